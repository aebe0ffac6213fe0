/*
 * Stand-in for com.viterbi.common.baseUi.FeedbackActivity (the maker's base library, not served by
 * any registry): a text box and a send button. An empty text is refused; otherwise the text is
 * appended, with the time, to feedback.txt in the app's files, as no feedback server can be had.
 */
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qygy.shzuolgj.R;
import com.viterbi.common.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FeedbackActivity extends AppCompatActivity {
    public static final String FEEDBACK_FILE = "feedback.txt";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtils.init(this);
        setContentView(R.layout.vtb_activity_feedback);
        ((TextView) findViewById(R.id.vtb_title)).setText(R.string.vtb_feedback_title);
        findViewById(R.id.vtb_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final EditText text = findViewById(R.id.vtb_feedback_text);
        findViewById(R.id.vtb_feedback_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = text.getText().toString().trim();
                if (content.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.vtb_feedback_empty));
                    return;
                }
                if (save(content)) {
                    ToastUtils.showShort(getString(R.string.vtb_feedback_saved));
                    finish();
                } else {
                    ToastUtils.showShort(getString(R.string.vtb_feedback_failed));
                }
            }
        });
    }

    private boolean save(String content) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        File file = new File(getFilesDir(), FEEDBACK_FILE);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(time + "\n" + content + "\n\n");
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
