package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cloudinject.customview.FeatureButton;
import com.cloudinject.customview.FeatureLinearLayout;
import com.cloudinject.feature.App;
import com.cloudinject.feature.ann.Dex2C;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import rxc.internal.operators.CryptoBox;

@Dex2C
public class ActivationDialogManager {
    private static ActivationDialogManager instance;
    private static AtomicBoolean inProgress = new AtomicBoolean(false);
    AtomicBoolean pending;
    public Map<Activity, AlertDialog> dialogs;
    public volatile boolean suppressed = false;

    public static ActivationDialogManager getInstance() {
        if (instance == null)
            instance = new ActivationDialogManager();
        return instance;
    }

    private ActivationDialogManager() {
        this.pending = new AtomicBoolean(false);
        this.dialogs = new Hashtable<>();
    }

    public void show(DialogData dialogData) {
        if (this.suppressed) {
            return;
        }
        createDialog(dialogData);
        if (dialogData.getType() == 1) {
            Toast.makeText(App.getContext(), dialogData.getToastText(), Toast.LENGTH_SHORT).show();
            this.suppressed = true;
        } else if (EmptyUtils.isEmpty(Preferences.getActivationKey())) {
            showDialog();
        } else {
            this.pending.set(true);
            request(Preferences.getActivationKey());
        }
    }

    private View createView(DialogData data) {
        Context mContext = App.getContext();
        ResourceFinder resourceFinder = ResourcesProvider.getInstance().getFinder(CryptoBox.decrypt("F07AC86EE27AF30EC4D5F3842B47F8242D0033CFD814F4F49F9828F46A1D9785"));
        int keyId = resourceFinder.getLookup().getLayoutId(CryptoBox.decrypt("485C1F3488C571E9A5AB49A03A92E56C458163ABD3611D30"));
        View view = LayoutInflater.from(resourceFinder.getContext()).inflate(keyId, null, false);
        TextView appVersion = view.findViewById(resourceFinder.getLookup().getViewId(CryptoBox.decrypt("54B0008214EDD945")));
        final TextView textView = view.findViewById(resourceFinder.getLookup().getViewId(CryptoBox.decrypt("EA7043B83408558C57F40141D684601E")));
        final EditText editText = view.findViewById(resourceFinder.getLookup().getViewId(CryptoBox.decrypt("34DFA62279E55324696D1FB81E292E7C")));
        FeatureButton signInButton = view.findViewById(resourceFinder.getLookup().getViewId(CryptoBox.decrypt("53074F065178B82108406EBDE258E2AC")));
        FeatureButton neutralButton = view.findViewById(resourceFinder.getLookup().getViewId(CryptoBox.decrypt("54F1A687613DE487B7090A478FDB4059")));
        FeatureButton negativeButton = view.findViewById(resourceFinder.getLookup().getViewId(CryptoBox.decrypt("54F1A687613DE487D99311F51858570F")));
        FeatureLinearLayout clMain = view.findViewById(resourceFinder.getLookup().getViewId(CryptoBox.decrypt("CC1DD7C95D48200E76B7A77265F8F0C0")));
        signInButton.setColor(data.getColor());
        neutralButton.setColor(data.getColor());
        negativeButton.setColor(data.getColor());
        clMain.setColor(data.getColor());
        final ImageView mLogo = view.findViewById(resourceFinder.getLookup().getViewId(CryptoBox.decrypt("8407BD21379D7C5C")));
        TextView mAppName = view.findViewById(resourceFinder.getLookup().getViewId(CryptoBox.decrypt("78A8BA434B411331")));
        mAppName.setText(PackageUtils.getAppName(mContext));
        appVersion.setText(PackageUtils.getAppVersion(mContext));
        Drawable icon = PackageUtils.getAppIcon(mContext);
        if (icon != null) {
            mLogo.setImageDrawable(icon);
        }
        textView.setText(data.getMessage());
        editText.setText(EmptyUtils.isEmpty(Preferences.getActivationKey()) ? "" : Preferences.getActivationKey());
        signInButton.setText(EmptyUtils.isEmpty(data.getButtonText()) ? CryptoBox.decrypt("556E5023AD4A5DBA") : data.getButtonText());
        if (EmptyUtils.isNotEmpty(data.getNeutralText())) {
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(data.getNeutralText());
        } else {
            neutralButton.setVisibility(View.GONE);
        }
        if (EmptyUtils.isNotEmpty(data.getNegativeText())) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(data.getNegativeText());
        } else {
            negativeButton.setVisibility(View.GONE);
        }

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadii(new float[]{10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f});
        gradientDrawable.setColor(Color.parseColor(CryptoBox.decrypt("10A98633697E4106")));
        clMain.setBackground(gradientDrawable);

        signInButton.setOnClickListener(v -> onSubmit(editText, mContext, v));
        neutralButton.setOnClickListener(new ActionClickListener(this, data.getNeutralAction(), data.getNeutralData(), mContext));
        negativeButton.setOnClickListener(new ActionClickListener(this, data.getNegativeAction(), data.getNegativeData(), mContext));

        return view;
    }

    private void onSubmit(EditText editText, Context mContext, View view) {
        String key = editText.getText().toString();
        if (EmptyUtils.isEmpty(key)) {
            Toast.makeText(mContext, CryptoBox.decrypt("50FD1D84C447912A1ADC14C15FB56994"), Toast.LENGTH_SHORT).show();
            return;
        }
        request(key);
    }

    private AlertDialog createDialog(DialogData data) {
        Activity activity = App.getCurrentActivity();
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setView(createView(data));

        dialog.setCancelable(false);
        dialog.setOnDismissListener(dialogInterface -> onDismiss(dialogInterface));
        this.dialogs.put(activity, dialog);
        return dialog;
    }

    private void onDismiss(DialogInterface dialogInterface) {
        // closing the dialog without a successful activation ends the process
        if (!this.suppressed) {
            System.exit(Integer.parseInt(CryptoBox.decrypt("3996248F1B7DB6D6")));
        }
        clearDialogs();
    }

    private AlertDialog currentDialog() {
        return this.dialogs.get(App.getCurrentActivity());
    }

    final void clearDialogs() {
        if (!EmptyUtils.isEmptyMap(this.dialogs)) {
            for (AlertDialog alertDialog : this.dialogs.values()) {
                if (alertDialog != null) {
                    try {
                        alertDialog.dismiss();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        this.dialogs.clear();
    }

    final void showDialog() {
        AlertDialog currentDialog = currentDialog();
        if (currentDialog != null) {
            currentDialog.show();
            this.pending.set(false);
        }
        App.sExecutorService.execute(new DialogShownTask());
    }

    private void request(final String str) {
        Map<String, String> map = new Hashtable<>();
        map.put(CryptoBox.decrypt("53B24903AB99CAB8"), str.trim());
        ApiClient.post(ApiEndpoints.ACTIVATE, map, new RequestCallback(this, str));
    }
}
