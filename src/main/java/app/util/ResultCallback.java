package app.util;

import rx.Subscriber;

/**
 * Receives one result through onNext, or a failure through onError.
 */
public abstract class ResultCallback<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }
}
