package app.util;

import com.cloudinject.feature.App;
import com.miletor.R;

/**
 * Where crash reports go: the report_url setting of res/values/settings.xml.
 */
public final class ReportConfig {
    public static final String REPORT_URL = App.getContext().getString(R.string.report_url);

    private ReportConfig() {
    }
}
