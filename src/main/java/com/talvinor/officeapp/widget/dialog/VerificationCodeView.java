/*
 * An EditText that its constructor sets up for single-line numeric input capped at CODE_LENGTH
 * characters. A watcher hands the text to the listener whenever the length reaches that cap.
 */
package com.talvinor.officeapp.widget.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 验证码输入框：只能输入数字，输满CODE_LENGTH位时把验证码交给OnCodeFinishListener
 */
public class VerificationCodeView extends AppCompatEditText {
    public static final int CODE_LENGTH = 6;

    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        // Passing android.R.attr.editTextStyle as the default style keeps the normal EditText look
        // whether the view is built from XML or from code.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // This replaces any filter from XML, such as a maxLength attribute, so the cap is
        // CODE_LENGTH unless setFilters is called again.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setSingleLine(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves six characters, so deleting a digit and typing
                // another calls onComplete again with the new code.
                if (s.length() == CODE_LENGTH && onCodeFinishListener != null) {
                    onCodeFinishListener.onComplete(s.toString());
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public interface OnCodeFinishListener {
        /**
         * 验证码输满时调用
         */
        void onComplete(String content);
    }
}
