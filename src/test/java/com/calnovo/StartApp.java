/*
 * Runs under Robolectric with native graphics so the manifest, resources and drawing are real
 * enough to render the launcher screen without a device.
 */
package com.calnovo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the host does (`mvn -B test -Dtest=StartApp`): resolves the manifest's
 * MAIN/LAUNCHER activity, starts it, prints the text of each visible view and saves a PNG of the
 * screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// Takes the first match; a manifest with no launcher activity makes get(0) throw and fails
		// the test.
		ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
		System.out.println("Launching " + info.activityInfo.name);
		// setup() drives create, start and resume so the window is laid out before its size is
		// read for the bitmap.
		Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher)
				.setup().get();

		View root = activity.getWindow().getDecorView();
		printTexts(root);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/start-screen.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved to " + png);
		// The launcher activity installs a default uncaught-exception handler; clearing it keeps
		// it from reaching later tests in the same JVM.
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	private static void printTexts(View view) {
		// A hidden view is skipped with all its children, so only what is on screen is printed.
		if (!view.isShown()) {
			return;
		}
		// TextView subclasses such as Button are printed and not descended into.
		if (view instanceof TextView) {
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
