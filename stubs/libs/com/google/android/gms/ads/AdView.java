/*
 * Stand-in for Google Mobile Ads (not served here; ads are not rebuilt): the AdMob banner view.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
