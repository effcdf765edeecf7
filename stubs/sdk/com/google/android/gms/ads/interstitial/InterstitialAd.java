/* Stand-in for Google Mobile Ads' interstitial type: the app only declares fields of it, and shows its ads through Yodo1 MAS. */
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
