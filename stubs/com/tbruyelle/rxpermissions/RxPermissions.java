/*
 * Stand-in for the RxPermissions SDK (com.tbruyelle.rxpermissions, RxJava 1 flavour), which no
 * package registry serves. Answers runtime-permission requests from the platform: a permission
 * already granted is reported at once; the others are asked for together through a headless
 * support Fragment added to the activity, and each is reported from the system's answer
 * (denied for good = !granted && !shouldShowRequestPermissionRationale).
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.AsyncSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissionsFragment";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    /** The activity must be a FragmentActivity (it hosts the fragment that receives the answer). */
    public RxPermissions(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("RxPermissions needs a FragmentActivity, got " + activity);
        }
        this.activity = (FragmentActivity) activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true if every permission ends up granted. Asks when subscribed. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(new Func1<Permission, Boolean>() {
            @Override
            public Boolean call(Permission permission) {
                return permission.granted;
            }
        });
    }

    /** Emits one Permission per name, in the given order, then completes. Asks when subscribed. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Func0<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                List<Observable<Permission>> answers = new ArrayList<>();
                List<String> toAsk = new ArrayList<>();
                ResultFragment fragment = null;
                for (String name : permissions) {
                    if (isGranted(name)) {
                        answers.add(Observable.just(new Permission(name, true, false)));
                        continue;
                    }
                    if (fragment == null) fragment = fragment();
                    AsyncSubject<Permission> answer = fragment.pending.get(name);
                    if (answer == null) { // not already being asked: ask now
                        answer = AsyncSubject.create();
                        fragment.pending.put(name, answer);
                        toAsk.add(name);
                    }
                    answers.add(answer);
                }
                if (!toAsk.isEmpty()) {
                    fragment.requestPermissions(toAsk.toArray(new String[toAsk.size()]), REQUEST_CODE);
                }
                return Observable.concat(Observable.from(answers));
            }
        });
    }

    private ResultFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** Headless, retained fragment that asks the system and hands each answer to its subject. */
    public static class ResultFragment extends Fragment {
        final Map<String, AsyncSubject<Permission>> pending = new HashMap<>();

        public ResultFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                answer(permissions[i], granted);
            }
            if (permissions.length == 0) { // the request was interrupted: report the current state
                for (String name : new ArrayList<>(pending.keySet())) {
                    answer(name, ContextCompat.checkSelfPermission(getActivity(), name) == PackageManager.PERMISSION_GRANTED);
                }
            }
        }

        private void answer(String name, boolean granted) {
            AsyncSubject<Permission> answer = pending.remove(name);
            if (answer == null) return;
            answer.onNext(new Permission(name, granted, !granted && shouldShowRequestPermissionRationale(name)));
            answer.onCompleted();
        }
    }
}
