package com.free.fullmovie.games;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.free.fullmovie.R;

/**
 * Plays one game: its page, under the "url" extra, in a WebView titled with its name.
 */
public class OpenGameActivity extends AppCompatActivity {

	private static final String URL = "url";
	private static final String NAME = "name";

	public static Intent createInstance(Context context, String url, String name) {
		Intent intent = new Intent(context, OpenGameActivity.class);
		intent.putExtra(URL, url);
		intent.putExtra(NAME, name);
		return intent;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_game);
		setTitle(getIntent().getStringExtra(NAME));
		WebView webView = findViewById(R.id.web_view);
		// Games run in JavaScript; their links stay inside this WebView.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra(URL));
	}
}
