/* Stand-in for the Google Mobile Ads SDK (no served version has both InterstitialAd and LoadAdError): only what the app calls. */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
  private String adUnitId;
  private AdListener adListener;
  private boolean loaded;
  /** True once show() ran on a loaded ad. */
  public boolean shown;

  /**
   * The context is ignored here, unlike the SDK's InterstitialAd, which needs it to display the
   * ad.
   */
  public InterstitialAd(Context context) {
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void loadAd(AdRequest request) {
    AdLoader.load(adUnitId, new AdLoader.Result() {
      @Override
      public void loaded() {
        loaded = true;
        if (adListener != null) {
          adListener.onAdLoaded();
        }
      }

      @Override
      public void failed(LoadAdError error) {
        if (adListener != null) {
          adListener.onAdFailedToLoad(error);
        }
      }
    });
  }

  /** A loaded ad counts as shown and closed at once. */
  public void show() {
    if (!loaded) {
      return;
    }
    shown = true;
    if (adListener != null) {
      adListener.onAdClosed();
    }
  }
}
