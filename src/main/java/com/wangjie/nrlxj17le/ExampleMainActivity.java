/*
 * Shows the example_main layout when the activity is created; it does nothing else.
 */
package com.wangjie.nrlxj17le;

import android.app.Activity;
import android.os.Bundle;

public class ExampleMainActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.example_main);
	}
}
