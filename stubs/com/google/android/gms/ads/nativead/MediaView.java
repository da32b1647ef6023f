// Stand-in for Google Mobile Ads' native media view (com.google.android.gms.ads.nativead.MediaView), named by
// the native ad layouts and their bindings: a plain frame, empty because no ad fills here.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only the two constructors. The real MediaView also has setMediaContent() and
 * setImageScaleType().
 */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
