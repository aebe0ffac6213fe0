/*
 * Stand-in for com.viterbi.common.baseUi.AboutActivity (the maker's base library, not served by any
 * registry): shows the app's icon, name and version.
 */
package com.viterbi.common.baseUi;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qygy.shzuolgj.R;

public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_about);
        ((TextView) findViewById(R.id.vtb_title)).setText(R.string.vtb_about_title);
        findViewById(R.id.vtb_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        PackageManager pm = getPackageManager();
        ApplicationInfo info = getApplicationInfo();
        ((ImageView) findViewById(R.id.vtb_about_icon)).setImageDrawable(info.loadIcon(pm));
        ((TextView) findViewById(R.id.vtb_about_name)).setText(info.loadLabel(pm));
        String version;
        try {
            version = pm.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        ((TextView) findViewById(R.id.vtb_about_version))
                .setText(getString(R.string.vtb_about_version, version == null ? "" : version));
    }
}
