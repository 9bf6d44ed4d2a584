package app.util;

import android.widget.Toast;

import com.cloudinject.feature.App;

import rxc.internal.operators.CryptoBox;

class RequestCallback extends ResultCallback {
    final ActivationDialogManager owner;
    final String code;
    RequestCallback(ActivationDialogManager owner, String code) {
        this.owner = owner;
        this.code = code;
    }
    @Override
    public void onNext(Object obj) {
        handleResponse((String) obj);
    }
    @Override
    public void onError(Throwable th) {
        Logger.log(CryptoBox.decrypt("805A980004A00CAD21E07C9FCCC62F896256420CAD72102C"), ErrorFormatter.format(App.getContext(), th));
        Toast.makeText(App.getContext(), CryptoBox.decrypt("4F80A23F73A8074A5B2DDB8468A8947B9BFBDB6DE651A666EE6BEA864CDCBF0352ECE5842984AD86"), Toast.LENGTH_SHORT).show();
        if (owner.pending.get()) {
            owner.showDialog();
        }
    }
    public void handleResponse(String str) {
        ParsedResponse parsedResponse = ParsedResponse.parse(str);
        if (parsedResponse.isSuccess()) {
            owner.suppressed = true;
            Preferences.saveToken(code);
            owner.clearDialogs();
        } else {
            owner.showDialog();
        }
        Toast.makeText(App.getContext(), parsedResponse.getResult().getText(), Toast.LENGTH_LONG).show();
    }
}
