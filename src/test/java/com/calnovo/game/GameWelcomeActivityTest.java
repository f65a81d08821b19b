package com.calnovo.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameWelcomeActivityTest {

	@After
	public void resetHandler() {
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	@Test
	public void launcherIntentOpensWelcomeScreenWithItsButtons() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
		Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();

		assertTrue(activity instanceof GameWelcomeActivity);
		assertEquals("开始游戏", ((Button) activity.findViewById(R.id.btn_start)).getText().toString());
		assertEquals("试玩游戏", ((Button) activity.findViewById(R.id.btn_try)).getText().toString());
		assertEquals("游戏帮助", ((Button) activity.findViewById(R.id.btn_help)).getText().toString());
	}
}
