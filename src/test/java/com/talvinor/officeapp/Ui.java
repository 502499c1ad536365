package com.talvinor.officeapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test support for screens: lay out, read the texts shown, tap list rows, follow started activities. */
public final class Ui {
    private Ui() {
    }

    /** Measures and lays out the activity's window (480x800), so lists bind their rows. */
    public static void layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** Waits until the list shows exactly these texts (row by row, in layout order). */
    public static void awaitTexts(Activity activity, View list, String... texts) {
        try {
            StandIn.await(() -> {
                layout(activity);
                return texts(list).equals(java.util.Arrays.asList(texts));
            });
        } catch (AssertionError e) {
            throw new AssertionError("list shows " + texts(list), e);
        }
    }

    /** The row view at an adapter position (after layout). */
    public static View row(Activity activity, RecyclerView list, int position) {
        layout(activity);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps the list row showing the given text. */
    public static void tapRow(Activity activity, View list, String text) {
        tapInRow(activity, list, text, 0);
    }

    /** Taps a view (by id; 0 for the row itself) of the list row showing the given text. */
    public static void tapInRow(Activity activity, View list, String text, int id) {
        layout(activity);
        RecyclerView recycler = recycler(list);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);
            if (texts(child).contains(text)) {
                (id == 0 ? child : child.findViewById(id)).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** The list itself, or the first list inside a view (an EasyRecyclerView). */
    public static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks a view and runs what the click posted (ButterKnife lets the next click through only then). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started (by any screen or the application), checked for its class. */
    public static Intent started(Class<?> expected) {
        Intent intent = started();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next activity started (by any screen or the application). */
    public static Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** Taps a view of the dialog shown last. */
    public static void tapInDialog(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the next started activity, which must be of the given class, as the system would. */
    public static <T extends Activity> T open(Class<T> expected) {
        Intent intent = started(expected);
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        return controller.get();
    }

    /** Forgets the event bus subscribers left by screens of earlier tests (the bus is process-wide). */
    public static void clearBus() {
        try {
            java.lang.reflect.Field f = org.simple.eventbus.EventBus.class.getDeclaredField("mSubscribers");
            f.setAccessible(true);
            ((List<?>) f.get(org.simple.eventbus.EventBus.getDefault())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Records what is posted to the event bus under the given tags. */
    public static class Events {
        public final List<Object> received = new ArrayList<>();
        public final List<String> tags = new ArrayList<>();

        public Events() {
            org.simple.eventbus.EventBus.getDefault().register(this);
        }

        @org.simple.eventbus.Subscriber(tag = "contact_people")
        void people(Object event) {
            tags.add("contact_people");
            received.add(event);
        }

        @org.simple.eventbus.Subscriber(tag = "contact_people_list")
        void peopleList(Object event) {
            tags.add("contact_people_list");
            received.add(event);
        }

        @org.simple.eventbus.Subscriber(tag = "contact_cc_list")
        void ccList(Object event) {
            tags.add("contact_cc_list");
            received.add(event);
        }
    }

    /** The text of a TextView by id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static <T extends View> T view(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    /** The first view of this class (and text, if given) at or under root, or null. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Answers the photo picker the screen started (picker) with one picked image file. */
    public static void pickPhoto(Activity screen, Intent picker) throws IOException {
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
    }
}
