/*
 * Plain Dialog subclass built with a theme resource; adds no behavior.
 */
package com.calnovo.share;

import android.app.Dialog;
import android.content.Context;

public final class GameDialog extends Dialog {
	public GameDialog(Context context, int themeResId) {
		super(context, themeResId);
	}
}
