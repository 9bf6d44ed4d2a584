/*
 * Produces a Drawable for a URL from a cache file in the app cache directory, named by the MD5 of
 * the URL. A fresh, non-empty file is decoded at once. Otherwise the file is downloaded, and
 * CachedFileSubscriber decodes the result and emits it to the same subscriber.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.cloudinject.feature.App;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rxc.internal.operators.CryptoBox;

class CachedDrawableOnSubscribe implements Observable.OnSubscribe<Drawable> {
    final DrawableManager manager;
    final String url;

    CachedDrawableOnSubscribe(DrawableManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void call(Subscriber<? super Drawable> subscriber) {
        try {
            File cacheFile = new File(App.getContext().getCacheDir(), Md5Util.md5(url));
            //缓存文件存在，小于3天，展示
            if (cacheFile.exists() && cacheFile.length() > 0 && (System.currentTimeMillis() - cacheFile.lastModified()) < (1000 * 60 * 60 * 24 * 3)) {
                Log.d(CryptoBox.decrypt("E85F941F852633C41413CBA935905FDF"), CryptoBox.decrypt("2ADFAB91DFF1C8C9195C18FD780C8C510ABFF01592C65094"));
                //缓存文件存在，展示
                final Drawable d = manager.loadFromFile(cacheFile);
                subscriber.onNext(d);
            } else {
                //下载文件，并保存
                Log.d(CryptoBox.decrypt("E85F941F852633C41413CBA935905FDF"), CryptoBox.decrypt("2ADFAB91DFF1C8C9195C18FD780C8C510D85BB8FFE8957C3"));
                // The freshness limit is 1000*60*60*24*3 = 259200000 ms, so a file last modified
                // 72 hours ago or more is deleted and fetched again.
                FileUtils.deleteFile(cacheFile);
                FileDownloader.download(url, cacheFile.getAbsolutePath(), 0, new CachedFileSubscriber(this, subscriber, cacheFile));
            }
        } catch (Exception e) {
            // Any exception thrown while setting up ends in onError with a fixed message, and the
            // original exception is not attached.
            subscriber.onError(new Exception(CryptoBox.decrypt("2ADFAB91DFF1C8C9CD0F943DC54D0DB7C1120881046F3755")));
        }
    }
}
