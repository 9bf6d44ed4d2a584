package app.util;

import java.io.IOException;
import java.util.Map;

/**
 * Posts a form through ReportClient on the io scheduler and hands the body, or the failure, to the
 * callback on the main thread.
 */
public final class ApiClient {
    private ApiClient() {
    }

    public static void post(final String address, final Map<String, String> params, final ResultCallback callback) {
        new AsyncObservable<String>(subscriber -> {
            String body = ReportClient.post(address, 0, params);
            if (body == null) {
                subscriber.onError(new IOException("no valid answer from " + address));
            } else {
                subscriber.onNext(body);
            }
        }).subscribeAsync(callback);
    }
}
