/*
 * Stand-in for the Yodo1 MAS ad SDK, which no registry serves. Not the real SDK: init reports
 * success, and as there is no ad to show here, each interstitial show reports its error callback.
 */
package com.yodo1.mas;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.event.Yodo1MasAdEvent;

public class Yodo1Mas {

    private static final Yodo1Mas INSTANCE = new Yodo1Mas();

    private InterstitialListener interstitialListener;

    public static Yodo1Mas getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, InitListener listener) {
        listener.onMasInitSuccessful();
    }

    public void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /** Reports the failure on the main looper, to the listener set by then (callers may set it after this call). */
    public void showInterstitialAd(Activity activity) {
        post(() -> {
            if (interstitialListener != null) {
                interstitialListener.onAdError(new Yodo1MasAdEvent(), Yodo1MasError.NO_AD);
            }
        });
    }

    /** Runs the callback on the main looper after the caller's current step, as an SDK callback would. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public interface InitListener {
        void onMasInitSuccessful();

        void onMasInitFailed(Yodo1MasError error);
    }

    public interface InterstitialListener {
        void onAdOpened(Yodo1MasAdEvent event);

        void onAdError(Yodo1MasAdEvent event, Yodo1MasError error);

        void onAdClosed(Yodo1MasAdEvent event);
    }
}
