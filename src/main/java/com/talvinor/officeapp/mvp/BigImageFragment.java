/*
 * Fragment that shows one image. newInstance stores an image path in the arguments under "url",
 * and initView reads it back and has Glide load it into the bound ImageView.
 */
package com.talvinor.officeapp.mvp;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.ShuiGeFragment;
import com.talvinor.officeapp.di.component.AppComponent;

public class BigImageFragment extends ShuiGeFragment {

    @BindView(R.id.image)
   ImageView ivImg;

    /**
     * Use this factory rather than the bare constructor, since initView only finds the path
     * through the arguments bundle.
     */
    public static BigImageFragment newInstance(String imageUrl) {
        BigImageFragment fragment = new BigImageFragment();
        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_big_img;
    }

    @Override
    protected void initView() {
        String url = null;
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        // Null arguments or an empty path leave the view as the layout draws it. Otherwise the
        // path is appended to ShuiGeApplication.getFileUrl() before loading.
        if(!TextUtils.isEmpty(url)){
            Glide.with(mActivity).load(ShuiGeApplication.getFileUrl() + url).into(ivImg);
        }
    }

    @Override
    protected void initData() {

    }

}
