/* Stand-in for the Yodo1 MAS ad SDK's banner view (see com.yodo1.mas.Yodo1Mas): an empty view, no ad loads. */
package com.yodo1.mas.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.error.Yodo1MasError;

public class Yodo1MasBannerAdView extends FrameLayout {

    private Yodo1MasBannerAdListener listener;

    public Yodo1MasBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(Yodo1MasBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Yodo1Mas.post(() -> {
            if (listener != null) {
                listener.onBannerAdFailedToLoad(this, Yodo1MasError.NO_AD);
            }
        });
    }
}
