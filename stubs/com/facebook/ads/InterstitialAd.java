// Stand-in for the Facebook Audience Network SDK, which no registry here serves: a full-screen
// ad. It serves no ads, so it never loads and never shows.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * The listener is ignored, so no callback ever fires, unlike in the SDK.
     */
    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean show() {
        return false;
    }
}
