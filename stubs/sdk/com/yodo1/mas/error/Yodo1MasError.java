/* Stand-in for the Yodo1 MAS ad SDK's error (see com.yodo1.mas.Yodo1Mas). */
package com.yodo1.mas.error;

public class Yodo1MasError {

    public static final Yodo1MasError NO_AD = new Yodo1MasError("No ad to show: this build has no ad network");

    private final String message;

    public Yodo1MasError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
