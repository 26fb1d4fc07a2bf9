/* Stand-in for the Google Mobile Ads SDK (no served version has both InterstitialAd and LoadAdError): only what the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner that loads like InterstitialAd and shows nothing. */
public final class AdView extends View {
  private AdSize adSize;
  private String adUnitId;
  /** True once a load answered with an ad. */
  public boolean loaded;

  public AdView(Context context) {
    super(context);
  }

  public AdSize getAdSize() {
    return adSize;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void loadAd(AdRequest request) {
    AdLoader.load(adUnitId, new AdLoader.Result() {
      @Override
      public void loaded() {
        loaded = true;
      }

      // A failed load is dropped here, whereas the real AdView passes the error to its AdListener.
      @Override
      public void failed(LoadAdError error) {
      }
    });
  }
}
