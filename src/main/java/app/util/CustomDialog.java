package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cloudinject.customview.FeatureButton;
import com.cloudinject.customview.FeatureLinearLayout;
import com.cloudinject.feature.ann.Dex2C;

import rxc.internal.operators.CryptoBox;

/**
 * Content is inflated from a plugin layout. Its own buttons take listeners directly and never call
 * setButton, so ButtonDialog.show() finds no AlertDialog buttons to wire.
 */
@Dex2C
public class CustomDialog extends ButtonDialog {
    private FeatureButton positiveButton, negativeButton, neutralButton;
    private FeatureLinearLayout backgroundLayout;
    private View contentView, mView;
    private String color;
    private TextView titleView, summaryView, headerTextView, messageView;
    private ImageView iconView;
    private Context mContext;

    public CustomDialog(Context ctx) {
        // A null color is passed on to the feature views as is.
        this(ctx, null);
    }

    public CustomDialog(Context ctx, String color) {
        super(ctx);
        this.color = color;
        mContext = ctx;
        initViews();
    }

    private void initViews() {
        // A transparent window lets the rounded corners of the background layout show through.
        if (getWindow() != null)
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The plugin must already be registered; a null result throws NullPointerException on the
        // next line.
        PluginPackage pluginPackage = PluginManager.getInstance().getPlugin(CryptoBox.decrypt("F07AC86EE27AF30EC4D5F3842B47F8242D0033CFD814F4F49F9828F46A1D9785"));
        int layoutId = pluginPackage.getFinder().getLayoutId(CryptoBox.decrypt("485C1F3488C571E962E1F7AA3CA9A6A4078968CAF681E2F3FFA858B1AC88E1C3"));
        // Inflated with the plugin's context so the finder's ids resolve against its resources.
        contentView = LayoutInflater.from(pluginPackage.getContext()).inflate(layoutId, null, false);
        summaryView = contentView.findViewById(pluginPackage.getFinder().getViewId(CryptoBox.decrypt("54B0008214EDD945")));
        titleView = contentView.findViewById(pluginPackage.getFinder().getViewId(CryptoBox.decrypt("B6EBA40A4703ACD3033570C754E3495A")));
        messageView = contentView.findViewById(pluginPackage.getFinder().getViewId(CryptoBox.decrypt("EA7043B83408558C57F40141D684601E")));
        positiveButton = contentView.findViewById(pluginPackage.getFinder().getViewId(CryptoBox.decrypt("54F1A687613DE487106C41AC0B2EDC92")));
        negativeButton = contentView.findViewById(pluginPackage.getFinder().getViewId(CryptoBox.decrypt("54F1A687613DE487B7090A478FDB4059")));
        neutralButton = contentView.findViewById(pluginPackage.getFinder().getViewId(CryptoBox.decrypt("54F1A687613DE487D99311F51858570F")));
        backgroundLayout = contentView.findViewById(pluginPackage.getFinder().getViewId(CryptoBox.decrypt("CC1DD7C95D48200E76B7A77265F8F0C0")));
        // Buttons stay hidden until their setter is called, so unused buttons take no space.
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        neutralButton.setVisibility(View.GONE);
        // Color is applied only here; setColor afterwards changes the field but does not recolor
        // these views.
        positiveButton.setColor(color);
        negativeButton.setColor(color);
        neutralButton.setColor(color);
        backgroundLayout.setColor(color);
        iconView = contentView.findViewById(pluginPackage.getFinder().getViewId(CryptoBox.decrypt("8407BD21379D7C5C")));
        headerTextView = contentView.findViewById(pluginPackage.getFinder().getViewId(CryptoBox.decrypt("78A8BA434B411331")));
        headerTextView.setText(PackageUtils.getTitle(mContext));
        summaryView.setText(PackageUtils.getSummary(mContext));
        Drawable drawable = PackageUtils.getIcon(mContext);
        // With no icon, the layout's default image is kept.
        if (drawable != null)
            iconView.setImageDrawable(drawable);

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        // Four x/y radius pairs, clockwise from top-left; every corner gets 10 px.
        background.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        background.setColor(Color.parseColor(CryptoBox.decrypt("10A98633697E4106")));
        backgroundLayout.setBackground(background);
    }

    @Override
    public void setMessage(String message) {
        // Null when the plugin layout lacks this id; the call is then ignored.
        if (messageView != null)
            messageView.setText(message);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null)
            titleView.setText(title);
    }

    @Override
    public void setPositiveButton(String text, View.OnClickListener listener) {
        if (positiveButton == null)
            return;
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(text);
        // Set directly on the view, so a click does not dismiss the dialog by itself.
        positiveButton.setOnClickListener(listener);
    }

    @Override
    public void setNegativeButton(String text, View.OnClickListener listener) {
        if (negativeButton == null)
            return;
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
    }

    @Override
    public void setNeutralButton(String text, View.OnClickListener listener) {
        if (neutralButton == null)
            return;
        neutralButton.setVisibility(View.VISIBLE);
        neutralButton.setText(text);
        neutralButton.setOnClickListener(listener);
    }

    @Override
    public void setView(View view) {
        // Only stored here. show() applies it in place of the whole plugin layout, header and
        // buttons included.
        mView = view;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public void show() {
        // The view is chosen on every show, so a view set later takes effect on the next show.
        if (mView == null)
            super.setView(contentView);
        else
            super.setView(mView);
        super.show();
    }
}
