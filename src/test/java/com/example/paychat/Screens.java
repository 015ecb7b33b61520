/*
 * Captures what the test screen shows. windows reads every root view the window manager holds,
 * keeps the shown ones and orders them by window type. texts walks those views depth-first for
 * non-empty text. shot draws them onto one white bitmap, applying each window's dim and gravity,
 * and writes a PNG. prepareNativeGraphics must run first on the main thread.
 */
package com.example.paychat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * What the user sees: the texts of all shown windows, and a picture of them stacked in order.
 */
public class Screens {

    /**
     * Native graphics must first be used on the main thread: image loaders decode on their own
     * threads, and a first use there aborts the process.
     */
    public static void prepareNativeGraphics() {
        // Any bundled image works here; decoding and drawing it once is what sets up native
        // graphics on this thread.
        Bitmap image = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.mipmap.occupation_map);
        new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).drawBitmap(image, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    @SuppressWarnings("unchecked")
    static List<View> windows() throws Exception {
        // WindowManagerGlobal's private mViews list holds the root view of each window added in
        // the process: activities, dialogs and popups.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> shown = new ArrayList<>();
        for (View v : (List<View>) views.get(instance)) {
            // Windows that were added but are hidden are left out of both the texts and the
            // picture.
            if (v.isShown()) {
                shown.add(v);
            }
        }
        // in window-type order: the activity below, dialogs and popups above
        shown.sort((a, b) -> ((WindowManager.LayoutParams) a.getLayoutParams()).type - ((WindowManager.LayoutParams) b.getLayoutParams()).type);
        return shown;
    }

    public static List<String> texts() throws Exception {
        List<String> texts = new ArrayList<>();
        for (View w : windows()) {
            collect(w, texts);
        }
        return texts;
    }

    /**
     * Walks depth-first in child order and skips hidden subtrees, so texts come out in the order
     * they are drawn.
     */
    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        // EditTexts count too, since they are TextViews; hints are not read, only text that is
        // there.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    public static void shot(String file) throws Exception {
        List<View> ws = windows();
        // The lowest window, normally the activity, sets the picture size. With no shown window,
        // get(0) throws.
        View base = ws.get(0);
        int width = base.getWidth(), height = base.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View w : ws) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            // A dimming window first darkens everything drawn so far. For example, dimAmount 0.5
            // gives black at alpha 127.
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
            }
            int x = lp.x, y = lp.y;
            int h = lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK, v = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            // Offsets follow gravity against the base size. A 600-wide dialog centered on 720 gets
            // x = 60 plus lp.x.
            if (h == Gravity.CENTER_HORIZONTAL) x += (width - w.getWidth()) / 2;
            if (h == Gravity.RIGHT || h == Gravity.END) x = width - w.getWidth() - x;
            if (v == Gravity.CENTER_VERTICAL) y += (height - w.getHeight()) / 2;
            // Bottom gravity measures lp.y up from the bottom: y = height - window height - lp.y.
            if (v == Gravity.BOTTOM) y = height - w.getHeight() - y;
            canvas.save();
            canvas.translate(x, y);
            w.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
