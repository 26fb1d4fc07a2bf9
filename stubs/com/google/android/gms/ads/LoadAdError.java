/* Stand-in for the Google Mobile Ads SDK (no served version has both InterstitialAd and LoadAdError): only what the app calls. */
package com.google.android.gms.ads;

/**
 * This stub carries only a message; the SDK's LoadAdError also has a code and a domain.
 */
public final class LoadAdError {
  private final String message;

  public LoadAdError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "LoadAdError: " + message;
  }
}
