package com.talvinor.officeapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.mvp.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: `mvn -q test -Dtest=StartExample`. Robolectric plays the device: it starts the
 * stand-in backend, creates ShuiGeApplication from the manifest, opens the manifest's launcher
 * activity and prints what that screen shows; then signs in from it as a user would (账号密码登录,
 * phone and password, 登录) and prints what the main screen's tabs show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Test
    public void start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("stand-in backend: " + standIn.server.baseUrl());
        System.out.println("application: " + app.getClass().getName() + ", AppComponent: "
                + (((ShuiGeApplication) app).getAppComponent() != null));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity launcher = Robolectric.buildActivity(screen, launch).setup().get();
        print(launcher.getClass().getSimpleName() + " (launcher)", launcher.getWindow().getDecorView());

        Ui.click(launcher.findViewById(R.id.ll_login));
        Activity login = open();
        print(login.getClass().getSimpleName(), login.getWindow().getDecorView());
        System.out.println("  typed 13800000001 / abc123, tapped 登录");
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("abc123");
        Ui.click(login.findViewById(R.id.tv_login));
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        MainActivity main = (MainActivity) open();
        System.out.println(main.getClass().getSimpleName() + ", signed in as "
                + ((ShuiGeApplication) app).getUserInfo().userName + ":");
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_home);
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            View tab = tabs.get(i).getView();
            settle(main, tab);
            print("  tab " + pager.getAdapter().getPageTitle(i), tab);
        }
    }

    /** Waits until the tab's texts have stayed the same for half a second (its replies are in). */
    private static void settle(Activity activity, View tab) {
        List<String> last = null;
        for (int same = 0, round = 0; same < 10 && round < 200; round++) {
            Ui.layout(activity);
            List<String> now = Ui.texts(tab);
            same = now.equals(last) ? same + 1 : 0;
            last = now;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static Activity open() throws ClassNotFoundException {
        Intent intent = Ui.started();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** One line: the screen's visible texts, the long ones cut. */
    private static void print(String title, View view) {
        StringBuilder line = new StringBuilder(title).append(":");
        for (String text : Ui.texts(view)) {
            line.append(" [").append(text.length() > 24 ? text.substring(0, 24) + "…" : text).append("]");
        }
        System.out.println(line.length() > 160 ? line.substring(0, 160) + " …" : line);
    }
}
