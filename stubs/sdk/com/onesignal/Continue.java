/* Stand-in for the OneSignal push SDK's continuation helper (see com.onesignal.OneSignal). */
package com.onesignal;

import java.util.function.Consumer;

public final class Continue<R> {

    private final Consumer<Result<R>> onFinished;

    private Continue(Consumer<Result<R>> onFinished) {
        this.onFinished = onFinished;
    }

    public static <R> Continue<R> with(Consumer<Result<R>> onFinished) {
        return new Continue<>(onFinished);
    }

    void resume(R data) {
        onFinished.accept(new Result<>(data));
    }

    public static final class Result<R> {

        private final R data;

        Result(R data) {
            this.data = data;
        }

        public boolean isSuccess() {
            return true;
        }

        public R getData() {
            return data;
        }
    }
}
