package com.daldatec.game.robe.showweb;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the web page given by the extra "URL"; with the extra "POST", that form body is posted to it.
 */
public class RobeDialog extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WebView web = new WebView(this);
		web.setWebViewClient(new WebViewClient());
		String post = getIntent().getExtras().getString("POST");
		if (post == null) {
			web.loadUrl(getIntent().getExtras().getString("URL"));
		} else {
			web.postUrl(getIntent().getExtras().getString("URL"), post.getBytes());
		}
		setContentView(web);
	}
}
