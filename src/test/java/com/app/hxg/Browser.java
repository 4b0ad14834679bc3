package com.app.hxg;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Plays the browser's part, which Robolectric's WebView doesn't: keeps the last client a WebView
 * is given, so that a page load can be finished on it with a title.
 */
@Implements(WebView.class)
public class Browser extends ShadowWebView {
	public static WebViewClient client;

	@Implementation
	protected void setWebViewClient(WebViewClient webViewClient) {
		super.setWebViewClient(webViewClient);
		// Static, so it holds the client last set on any WebView. Callers reset it to null before
		// a call.
		client = webViewClient;
	}

	/** Finishes loading url on the last client, as a page whose title is title. */
	public static void finishPage(Context context, String url, String title) {
		// A throwaway WebView stands in for the loaded page, so getTitle() gives title.
		client.onPageFinished(new WebView(context) {
			@Override
			public String getTitle() {
				return title;
			}
		}, url);
	}
}
