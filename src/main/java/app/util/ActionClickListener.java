package app.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cloudinject.feature.App;

import rxc.internal.operators.CryptoBox;

public class ActionClickListener implements View.OnClickListener {
    final ActivationDialogManager owner;
    private String text;
    private int action;
    private Context mContext;

    public ActionClickListener(ActivationDialogManager owner, int action, String text, Context context) {
        this.owner = owner;
        this.text = text;
        this.action = action;
        this.mContext = context;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                IntentUtils.openLink(App.getContext(), this.text);
                return;
            case 1:
                BrowserLauncher.open(App.getContext(), this.text);
                return;
            case 2:
                IntentUtils.openLink(App.getContext(), CryptoBox.decrypt("805DC61EDA235195735FE6997D63C1417D38820AE9BFCA2D0FAE09C2953C63C22E5DC81493039CCE") + this.text + CryptoBox.decrypt("4D3F65F5ECC02D476B33A5FD0F8DF4AB5F257421ADA891333F04A3D48C4178BE"));
                return;
            case 3:
                ClipboardUtils.copy(this.text);
                Toast.makeText(App.getContext(), CryptoBox.decrypt("9717D0C529424CB872339577454CCE1D"), Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
