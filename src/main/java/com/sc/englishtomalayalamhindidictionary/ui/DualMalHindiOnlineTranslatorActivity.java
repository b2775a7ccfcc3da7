/*
 * Loads a web translation of the entered English text into the WebView whenever the button is
 * pressed or the target language changes. The text passed in the "headtranslation" extra is
 * translated once when the screen opens. Empty input shows the message view and loads nothing.
 */
package com.sc.englishtomalayalamhindidictionary.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.sc.englishtomalayalamhindidictionary.R;

/** Shows an online translation of the text of the extra "headtranslation" into Malayalam or Hindi. */
public class DualMalHindiOnlineTranslatorActivity extends AppCompatActivity {
    private EditText input;
    private RadioGroup language;
    private View message;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translator);
        input = findViewById(R.id.translate_input);
        language = findViewById(R.id.translate_language);
        message = findViewById(R.id.translate_message);
        webView = findViewById(R.id.translate_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps navigation inside this WebView instead of handing links to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        input.setText(getIntent().getStringExtra("headtranslation"));
        findViewById(R.id.translate_button).setOnClickListener(v -> translate());
        language.setOnCheckedChangeListener((group, checkedId) -> translate());
        // Translates the extra's text at once; a missing extra leaves the input empty, so only the
        // message shows.
        translate();
    }

    private void translate() {
        String text = input.getText().toString().trim();
        message.setVisibility(text.isEmpty() ? View.VISIBLE : View.GONE);
        if (text.isEmpty()) {
            return;
        }
        // Any selection other than Hindi, including no selection, gives Malayalam.
        String target = language.getCheckedRadioButtonId() == R.id.translate_hindi ? "hi" : "ml";
        // Uri.encode escapes the text for the query string, so "good morning" is sent as
        // good%20morning; every call reloads the page.
        webView.loadUrl("https://translate.google.com/?sl=en&tl=" + target + "&text=" + Uri.encode(text) + "&op=translate");
    }
}
