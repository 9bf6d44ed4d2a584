package app.util;

import com.cloudinject.feature.App;

import java.io.IOException;
import java.util.Map;

/**
 * Posts a form through ReportClient on a background thread and hands the body, or the failure, to
 * the callback.
 */
public final class ApiClient {
    private ApiClient() {
    }

    public static void post(final String address, final Map<String, String> params, final ResultCallback callback) {
        App.sExecutorService.execute(() -> {
            String body = ReportClient.post(address, 0, params);
            if (body == null) {
                callback.onError(new IOException("no valid answer from " + address));
            } else {
                callback.onNext(body);
            }
        });
    }
}
