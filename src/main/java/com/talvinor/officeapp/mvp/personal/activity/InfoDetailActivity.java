/*
 * Shows one message's title and content, taken from an InfoBean passed as the serializable "info"
 * extra. No presenter is injected, so setupActivityComponent is empty.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.InfoBean;

public class InfoDetailActivity extends ShuiGeActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText(R.string.sys_prompt);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_detail;
    }

    @Override
    protected void initView() {

        // If the extra is missing, both text views keep their layout defaults. A value of another
        // type would fail the cast.
        InfoBean infoBean = (InfoBean) getIntent().getSerializableExtra("info");
        if (infoBean != null) {

            tvContent.setText(infoBean.content);
            tvTitle.setText(infoBean.msgTitle);
        }
    }

    @Override
    protected void initData() {

    }

}
