/* Stand-in for the Google Mobile Ads SDK (no served version has both InterstitialAd and LoadAdError): only what the app calls. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Answers a load on the main thread: loaded when an ad unit id is set, failed when it is empty. */
final class AdLoader {
  private AdLoader() {
  }

  interface Result {
    void loaded();

    void failed(LoadAdError error);
  }

  static void load(final String adUnitId, final Result result) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (adUnitId == null || adUnitId.isEmpty()) {
          result.failed(new LoadAdError("No ad unit id is set"));
        } else {
          result.loaded();
        }
      }
    });
  }
}
