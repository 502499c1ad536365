/*
 * Edits one short text and returns it to the caller. The title and starting text come from the
 * "title" and "content" extras, and the send button returns the trimmed text under "mark" with
 * result code 233.
 */
package com.talvinor.officeapp.mvp.customerManagement.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.CharacterHandler;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;

public class EditActivity extends ShuiGeActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    protected void initView() {
        mCommonToolbarTitle.setText(getIntent().getStringExtra("title"));
        String nick = getIntent().getStringExtra("content");
        etContent.setText(nick);
        // When there is starting text, the cursor goes to its end and send is enabled; with no
        // starting text, send starts disabled.
        if (!TextUtils.isEmpty(nick)) {
            etContent.setSelection(nick.length());
            tvSend.setEnabled(true);
        } else {
            tvSend.setEnabled(false);
        }
        // Emoji are filtered out and input is capped at 20 characters. The filters are set after
        // setText, so they govern later edits, not the starting text.
        InputFilter[] filters = {CharacterHandler.emojiFilter, new InputFilter.LengthFilter(20)};
        etContent.setFilters(filters);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabling checks the untrimmed text, so "   " enables send, while onViewClicked
                // trims it to empty and does nothing.
                if (TextUtils.isEmpty(s.toString())) {
                    tvSend.setEnabled(false);
                } else {
                    tvSend.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        String content = etContent.getText().toString().trim();
        // Only non-empty trimmed text is returned; otherwise the screen stays open.
        if (!TextUtils.isEmpty(content)) {
            Intent i = new Intent();
            i.putExtra("mark", content);
            setResult(233, i);
            finish();
        }
    }
}
