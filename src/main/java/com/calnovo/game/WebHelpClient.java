/*
 * WebViewClient for the help activity that shows its progress layout while a page loads and hides
 * it once loading finishes or fails.
 */
package com.calnovo.game;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebHelpClient extends WebViewClient
{
	final GameHelpActivity activity;
	
	WebHelpClient(GameHelpActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
		this.activity.progressLayout.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}


	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);
		this.activity.progressLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl)
	{
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Hiding here as well means a failed load does not leave the progress layout shown over
		// the page.
		this.activity.progressLayout.setVisibility(View.GONE);
	}
}
