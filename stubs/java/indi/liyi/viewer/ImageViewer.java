/*
 * Stand-in for indi.liyi.viewer's ImageViewer (working replacement): the overlay view a layout
 * places for a full-screen image viewer. The app only binds it from its layout and calls
 * nothing on it, so it is a plain container that shows nothing of its own.
 */
package indi.liyi.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ImageViewer extends FrameLayout {

    public ImageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
