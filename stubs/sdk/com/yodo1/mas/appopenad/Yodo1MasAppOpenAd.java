/* Stand-in for the Yodo1 MAS ad SDK's app-open ad (see com.yodo1.mas.Yodo1Mas): no ad loads here. */
package com.yodo1.mas.appopenad;

import android.app.Activity;

import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.error.Yodo1MasError;

public class Yodo1MasAppOpenAd {

    private static final Yodo1MasAppOpenAd INSTANCE = new Yodo1MasAppOpenAd();

    private Yodo1MasAppOpenAdListener listener;

    public static Yodo1MasAppOpenAd getInstance() {
        return INSTANCE;
    }

    public void setAdListener(Yodo1MasAppOpenAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(Activity activity) {
        Yodo1Mas.post(() -> {
            if (listener != null) {
                listener.onAppOpenAdFailedToLoad(this, Yodo1MasError.NO_AD);
            }
        });
    }

    public void showAd(Activity activity) {
        Yodo1Mas.post(() -> {
            if (listener != null) {
                listener.onAppOpenAdFailedToOpen(this, Yodo1MasError.NO_AD);
            }
        });
    }
}
