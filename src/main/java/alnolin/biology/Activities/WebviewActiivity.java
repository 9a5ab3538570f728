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

    WebView webwiev;
    String url,folderName;
    TextView title_name;
    String s3;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_actiivity);
        title_name = findViewById(R.id.title_name);
        webwiev = findViewById(R.id.webview);

        Intent intent = getIntent();
        s3 = intent.getStringExtra("s3");
        title_name.setText(s3);

        folderName = intent.getStringExtra("folderName");
        webwiev.getSettings().setJavaScriptEnabled(true);
        url = "file:///android_asset/"+folderName+"/"+s3+".html";
        webwiev.loadUrl(url);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webwiev.setWebViewClient(new WebViewClient());



}
}
