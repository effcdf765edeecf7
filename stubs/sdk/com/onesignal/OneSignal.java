/*
 * Stand-in for the OneSignal push SDK, which no registry serves. Not the real SDK: there is no push
 * service here, so a permission request answers at once, through its continuation, that
 * notifications were not granted.
 */
package com.onesignal;

public final class OneSignal {

    private static final Notifications NOTIFICATIONS = new Notifications();

    private OneSignal() {
    }

    public static Notifications getNotifications() {
        return NOTIFICATIONS;
    }

    public static final class Notifications {

        public void requestPermission(boolean fallbackToSettings, Continue<Boolean> continuation) {
            continuation.resume(false);
        }
    }
}
