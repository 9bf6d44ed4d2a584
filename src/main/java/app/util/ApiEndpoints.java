package app.util;

import com.cloudinject.feature.App;
import com.miletor.R;

/**
 * The activation server's address: the activate_url setting of res/values/settings.xml.
 */
public final class ApiEndpoints {
    public static final String ACTIVATE = App.getContext().getString(R.string.activate_url);

    private ApiEndpoints() {
    }
}
