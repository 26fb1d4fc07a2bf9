/* Stand-in for the Google Mobile Ads SDK (no served version has both InterstitialAd and LoadAdError): only what the app calls. */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
  /** True once initialize ran; nothing else is set up. */
  public static boolean initialized;

  private MobileAds() {
  }

  public static void initialize(Context context) {
    initialized = true;
  }
}
