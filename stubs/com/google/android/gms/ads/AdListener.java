/* Stand-in for the Google Mobile Ads SDK (no served version has both InterstitialAd and LoadAdError): only what the app calls. */
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdClosed() {
  }

  public void onAdFailedToLoad(LoadAdError loadAdError) {
  }

  public void onAdLoaded() {
  }
}
