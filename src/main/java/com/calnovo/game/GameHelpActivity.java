/*
 * Loads the local help page into a WebView whose client, given this activity, shows progressLayout
 * while the page loads and hides it when done; the return button only finishes the activity.
 */
package com.calnovo.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.calnovo.utils.GameHtmlSourceUtil;

/**
 * The help page, with a progress view while it loads.
 */
public class GameHelpActivity extends Activity implements View.OnClickListener {

	View progressLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_help);
		progressLayout = findViewById(R.id.progressLayout);

		WebView webView = (WebView) findViewById(R.id.webview);
		// Set before loadUrl so the client already sees the first page's start.
		webView.setWebViewClient(new WebHelpClient(this));
		webView.loadUrl(GameHtmlSourceUtil.GAME_BASE_URL + "game_help.html");

		findViewById(R.id.btn_return).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
