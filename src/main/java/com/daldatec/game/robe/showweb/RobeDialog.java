package com.daldatec.game.robe.showweb;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the web page given by the extra "URL".
 */
public class RobeDialog extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WebView web = new WebView(this);
		// With a WebViewClient set, links open in this WebView instead of a browser.
		web.setWebViewClient(new WebViewClient());
		// The "URL" extra is required: with no extras, getExtras returns null.
		web.loadUrl(getIntent().getExtras().getString("URL"));
		setContentView(web);
	}
}
