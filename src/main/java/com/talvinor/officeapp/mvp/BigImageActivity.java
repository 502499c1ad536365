/*
 * Shows images full screen in a pager, one fragment per entry built by
 * BigImageFragment.newInstance, with a position counter at the bottom. onCreate finishes right
 * away when the list is missing or empty. Otherwise it keeps the start index within range and
 * jumps to it only on first creation. The counter is hidden when there is only one image and
 * changes on each page selection.
 */
package com.talvinor.officeapp.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvinor.officeapp.R;

import java.util.ArrayList;

/**
 * 查看大图：全屏左右滑动浏览，底部显示"当前/总数"。
 * extras：image_urls(ArrayList<String>，文件id，由BigImageFragment拼下载地址)，image_index(打开的页)
 */
public class BigImageActivity extends AppCompatActivity {

    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    private ArrayList<String> mUrls;
    private TextView tvIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_big_image);

        mUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        if (mUrls == null || mUrls.isEmpty()) {
            finish();
            return;
        }
        // 越界的下标(如只传一张图却带着列表位置)夹到有效范围内
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // With 3 images, index 5 becomes min(5, 2) = 2 and -1 becomes max(0, -1) = 0.
        index = Math.max(0, Math.min(index, mUrls.size() - 1));

        ViewPager vpImage = (ViewPager) findViewById(R.id.vp_image);
        tvIndicator = (TextView) findViewById(R.id.tv_indicator);
        vpImage.setAdapter(new ImagePagerAdapter());
        vpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        // After recreation the ViewPager restores its own saved page, so applying the extra again
        // would undo the user's swipes.
        if (savedInstanceState == null) {
            vpImage.setCurrentItem(index, false);
        }
        tvIndicator.setVisibility(mUrls.size() > 1 ? View.VISIBLE : View.GONE);
        // Set directly as well, because starting on page 0 causes no page change and so no
        // onPageSelected call.
        updateIndicator(vpImage.getCurrentItem());
    }

    private void updateIndicator(int position) {
        // Positions start at zero, so position 0 of 4 images shows 1/4.
        tvIndicator.setText((position + 1) + "/" + mUrls.size());
    }

    /**
     * A state adapter removes fragments that are off screen and keeps only their saved state,
     * which limits memory use for long lists.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        ImagePagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            return BigImageFragment.newInstance(mUrls.get(position));
        }

        @Override
        public int getCount() {
            return mUrls.size();
        }
    }
}
