/*
 * Stand-in for the CityPicker SDK (com.zaaach.citypicker), which no package registry serves.
 * Shows a support DialogFragment, built in code, listing the located city row and the hot cities;
 * a tapped city goes to OnPickListener.onPick. Until a location arrives through locateComplete
 * the located row reads "locating" and asks for one through onLocate() (on opening and on tap).
 */
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a picker dialog that lists only the located row and the hot cities passed to
 * setHotCities, and reports a tap through OnPickListener.onPick. Unlike the published CityPicker,
 * it has no full alphabetical list of every city, no side index bar and no search box.
 */
public class CityPicker {
    private static final String TAG = "CityPicker";
    /** The state callers pass to locateComplete for a found location; any other is a failure. */
    private static final int LOCATE_SUCCESS = 132;

    private final FragmentActivity activity;
    private final List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;
    private boolean animation = true;
    private LocatedCity located;
    private boolean locateFailed;
    private PickerDialog dialog;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        animation = enable;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities.clear();
        if (cities != null) hotCities.addAll(cities);
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Opens the picker (once: a second call while it is open does nothing). */
    public void show() {
        if (dialog != null) return;
        dialog = new PickerDialog();
        dialog.picker = this;
        activity.getSupportFragmentManager().beginTransaction().add(dialog, TAG).commitAllowingStateLoss();
    }

    /** The location asked for by onLocate(): shown in the located row (state 132 = found). */
    public void locateComplete(final LocatedCity city, final int state) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean found = state == LOCATE_SUCCESS && city != null;
                located = found ? city : null;
                locateFailed = !found;
                if (dialog != null) dialog.showLocated();
            }
        });
    }

    private String locatedText() {
        return located != null ? located.getName() : locateFailed ? "定位失败，点击重试" : "正在定位…";
    }

    private void locate() {
        locateFailed = false;
        if (dialog != null) dialog.showLocated();
        if (listener != null) listener.onLocate();
    }

    /** The picker's dialog; public so the platform can re-create it (it then just closes). */
    public static class PickerDialog extends DialogFragment {
        CityPicker picker;
        private TextView locatedRow;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (picker == null) { // re-created by the system without its picker: nothing to show
                setShowsDialog(false);
                dismissAllowingStateLoss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(getActivity(), getTheme());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setWindowAnimations(picker.animation ? android.R.style.Animation_Dialog : android.R.style.Animation);
            Context ctx = dialog.getContext();

            LinearLayout list = new LinearLayout(ctx);
            list.setOrientation(LinearLayout.VERTICAL);
            LinearLayout titleBar = new LinearLayout(ctx);
            titleBar.addView(text(ctx, "选择城市", 18, Color.BLACK), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView cancel = text(ctx, "取消", 16, Color.GRAY);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().cancel();
                }
            });
            titleBar.addView(cancel);
            list.addView(titleBar);

            list.addView(text(ctx, "当前定位城市", 13, Color.GRAY));
            locatedRow = text(ctx, picker.locatedText(), 16, Color.BLACK);
            locatedRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (picker.located != null) pick(0, picker.located);
                    else picker.locate();
                }
            });
            list.addView(locatedRow);

            list.addView(text(ctx, "热门城市", 13, Color.GRAY));
            for (int i = 0; i < picker.hotCities.size(); i++) {
                final int position = i + 1;
                final HotCity city = picker.hotCities.get(i);
                TextView row = text(ctx, city.getName(), 16, Color.BLACK);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pick(position, city);
                    }
                });
                list.addView(row);
            }
            ScrollView scroll = new ScrollView(ctx);
            scroll.addView(list);
            dialog.setContentView(scroll);
            if (picker.located == null) picker.locate();
            return dialog;
        }

        @Override
        public void onStart() {
            super.onStart();
            if (getDialog() != null) {
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        void showLocated() {
            if (locatedRow != null) locatedRow.setText(picker.locatedText());
        }

        private void pick(int position, City city) {
            dismissAllowingStateLoss();
            if (picker.listener != null) picker.listener.onPick(position, city);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            if (picker != null && picker.listener != null) picker.listener.onCancel();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            if (picker != null && picker.dialog == this) picker.dialog = null;
        }

        private static TextView text(Context ctx, String text, int sp, int color) {
            TextView view = new TextView(ctx);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, ctx.getResources().getDisplayMetrics());
            view.setPadding(pad, pad, pad, pad);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(color);
            view.setText(text);
            return view;
        }
    }
}
