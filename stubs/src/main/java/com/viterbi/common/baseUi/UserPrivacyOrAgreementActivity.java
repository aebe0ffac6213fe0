/*
 * Stand-in for com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity (the maker's base library,
 * not served by any registry): the "type" extra (a PRIVACY name) chooses the page; the agreement
 * shows the "app_terms" extra's address, the privacy policy the "app_privacy" one, in a WebView.
 */
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qygy.shzuolgj.R;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum PRIVACY {
        agreement, privacy
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_user_privacy);
        findViewById(R.id.vtb_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        boolean isAgreement = PRIVACY.agreement.name().equals(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.vtb_title))
                .setText(isAgreement ? R.string.vtb_agreement_title : R.string.vtb_privacy_title);
        String url = getIntent().getStringExtra(isAgreement ? "app_terms" : "app_privacy");
        WebView web = findViewById(R.id.vtb_web);
        web.setWebViewClient(new WebViewClient());
        if (TextUtils.isEmpty(url)) {
            web.loadData(getString(R.string.vtb_page_missing), "text/plain; charset=utf-8", "utf-8");
        } else {
            web.loadUrl(url);
        }
    }
}
