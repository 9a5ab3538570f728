/*
 * Shows one bundled HTML page for a chapter, with its name as the screen title. The page path is
 * built from the "folderName" and "s3" intent extras.
 */
package alnolin.biology.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import alnolin.biology.R;

public class WebviewActiivity extends AppCompatActivity {

    WebView webView;
    String url,folderName;
    TextView title_name;
    String title;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_actiivity);
        title_name = findViewById(R.id.title_name);
        webView = findViewById(R.id.webview);

        Intent intent = getIntent();
        title = intent.getStringExtra("s3");
        title_name.setText(title);

        folderName = intent.getStringExtra("folderName");
        webView.getSettings().setJavaScriptEnabled(true);
        url = "file:///android_asset/"+folderName+"/"+title+".html";
        webView.loadUrl(url);
        // A plain WebViewClient keeps links opening inside this WebView rather than in another
        // app.
        webView.setWebViewClient(new WebViewClient());



}
}
