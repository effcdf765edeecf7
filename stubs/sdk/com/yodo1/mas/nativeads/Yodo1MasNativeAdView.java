/* Stand-in for the Yodo1 MAS ad SDK's native ad view (see com.yodo1.mas.Yodo1Mas): an empty view, no ad loads. */
package com.yodo1.mas.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.error.Yodo1MasError;

public class Yodo1MasNativeAdView extends FrameLayout {

    private Yodo1MasNativeAdListener listener;

    public Yodo1MasNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(Yodo1MasNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Yodo1Mas.post(() -> {
            if (listener != null) {
                listener.onNativeAdFailedToLoad(this, Yodo1MasError.NO_AD);
            }
        });
    }
}
