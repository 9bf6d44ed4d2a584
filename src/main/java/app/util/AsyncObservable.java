/*
 * Helpers that run an Observable's subscription work on the RxJava io scheduler and deliver its
 * results to the observer on the Android main thread.
 */
package app.util;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

public class AsyncObservable<T> extends Observable<T> {

    public AsyncObservable(Observable.OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    /**
     * Applies the scheduling to the given observable rather than to this instance.
     */
    public void subscribeAsync(Observable<T> observable, Observer<T> observer) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same scheduling, applied to this observable.
     */
    public void subscribeAsync(Observer<T> observer) {
        subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
