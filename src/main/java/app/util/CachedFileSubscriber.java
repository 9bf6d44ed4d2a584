/*
 * Receives the download result for CachedDrawableOnSubscribe and forwards either a decoded
 * Drawable or an error to the subscriber that is waiting.
 */
package app.util;

import android.graphics.drawable.Drawable;

import java.io.File;

import rx.Subscriber;
import rxc.internal.operators.CryptoBox;

class CachedFileSubscriber extends ResultCallback<File> {
    final CachedDrawableOnSubscribe outer;
    final Subscriber subscriber;
    final File cacheFile;

    CachedFileSubscriber(CachedDrawableOnSubscribe outer, Subscriber subscriber, File cacheFile) {
        this.outer = outer;
        this.subscriber = subscriber;
        this.cacheFile = cacheFile;
    }

    @Override
    public void onNext(File file) {
        onFileReady(file);
    }

    @Override
    public void onError(Throwable t) {
        subscriber.onError(new Exception(CryptoBox.decrypt("22C8AA5FCE134FA8E4F944A493B48D8DFDB59523D7E62A0E")));
    }

    public void onFileReady(final File file) {
        // Checks the cache file it was given rather than the file argument, so an absent or empty
        // file yields onError. If decoding fails, onNext still runs, with null.
        if (cacheFile.exists() && cacheFile.length() > 0) {
            //如果文件缓存成功且存在，展示
            final Drawable d = outer.manager.loadFromFile(cacheFile);
            subscriber.onNext(d);
        } else {
            subscriber.onError(new Exception(CryptoBox.decrypt("2ADFAB91DFF1C8C9CD0F943DC54D0DB7C1120881046F3755")));
        }
    }
}
