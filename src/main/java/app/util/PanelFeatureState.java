package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.miletor.R;

/**
 * Holds one panel's menu state: the themed context, adapter, views, position and saved state.
 */
public final class PanelFeatureState {

    public int featureId;

    public boolean isOpen;
    public boolean isDismissed;
    public boolean isPrepared;
    public boolean isListViewShown;
    boolean wasOpen;
    public boolean isEnabled;

    public boolean keepOpen;

    MenuAdapter adapter;

    public MenuBuilder menuBuilder;

    public View anchorView;

    public Context context;

    public int windowAnimations;

    public int gravity;
    public int x;
    public int y;

    public int background;

    // inflated views
    public ViewGroup decorView;
    public View listView;

    // for saving instance state
    Bundle pendingState;
    public Bundle presenterState;

    public PanelFeatureState(int featureId) {
        this.featureId = featureId;
        this.isDismissed = false;
    }

    /**
     * Needs an anchor; an existing list view is shown whatever it holds, and otherwise adapter
     * must be non-null and have at least one item.
     */
    public boolean canShow() {
        if (anchorView == null) {
            return false;
        }
        if (listView != null) {
            return true;
        }
        // Only show when the list view adapter isn't empty
        return adapter.getAdapter().getCount() > 0;
    }

    public void clearAdapter() {
        // Detaches the adapter from the builder before dropping it, so the builder does not keep
        // the old presenter.
        if (menuBuilder != null) {
            menuBuilder.removeMenuPresenter(adapter);
        }
        adapter = null;
    }

    public void initContext(Context context) {
        TypedValue outValue = new TypedValue();
        Resources.Theme widgetTheme;

        // Works on a copy so the style overlays leave the caller's theme unchanged.
        widgetTheme = context.getResources().newTheme();
        widgetTheme.setTo(context.getTheme());

        // First apply the actionBarPopupTheme
        widgetTheme.resolveAttribute(R.attr.actionBarPopupTheme, outValue, true);
        if (outValue.resourceId != 0) {
            widgetTheme.applyStyle(outValue.resourceId, true);
        }

        // Now apply the panelMenuListTheme
        widgetTheme.resolveAttribute(R.attr.panelMenuListTheme, outValue, true);
        if (outValue.resourceId != 0) {
            widgetTheme.applyStyle(outValue.resourceId, true);
        } else {
            widgetTheme.applyStyle(R.style.Theme_AppCompat_CompactMenu, true);
        }

        // The wrapper's theme is replaced by the prepared copy, so this context carries both
        // overlays.
        context = new ThemeContextWrapper(context, 0);
        context.getTheme().setTo(widgetTheme);

        this.context = context;

        // Cache some theme values
        final TypedArray ta = context.obtainStyledAttributes(R.styleable.AppCompatTheme);
        background = ta.getResourceId(R.styleable.AppCompatTheme_panelBackground, 0);
        windowAnimations = ta.getResourceId(
                R.styleable.AppCompatTheme_android_windowAnimationStyle, 0);
        ta.recycle();
    }

    public void setMenuBuilder(MenuBuilder builder) {
        // Setting the same builder again does nothing; otherwise the adapter moves from the old
        // builder to the new one.
        if (builder == menuBuilder) {
            return;
        }

        if (menuBuilder != null) {
            menuBuilder.removeMenuPresenter(adapter);
        }

        menuBuilder = builder;
        if (builder != null && adapter != null) {
            builder.addMenuPresenter(adapter);
        }
    }

    public MenuView createItemView(MenuItemImpl item) {
        if (menuBuilder == null) {
            // No menu to show in this panel, so we have no root view.
            return null;
        }

        // The adapter is made once, so item's callback is set only on the first call.
        if (adapter == null) {
            adapter = new MenuAdapter(context,
                    R.layout.abc_list_menu_item_layout);
            adapter.setCallback(item);
            menuBuilder.addMenuPresenter(adapter);
        }

        return adapter.getMenuView(decorView);
    }

    Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState();
        savedState.featureId = featureId;
        savedState.isOpen = isOpen;

        // Without a builder menuState stays null, and SavedState writes the Bundle only while the
        // panel is open.
        if (menuBuilder != null) {
            savedState.menuState = new Bundle();
            menuBuilder.savePresenterStates(savedState.menuState);
        }

        return savedState;
    }

    void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        featureId = savedState.featureId;
        // The saved open flag goes to wasOpen, not isOpen; the views belong to the old instance
        // and are cleared.
        wasOpen = savedState.isOpen;
        pendingState = savedState.menuState;

        // Reset state
        anchorView = null;
        decorView = null;
    }

    void restorePendingState() {
        // Pending state waits until a builder exists and is applied once, then dropped.
        if (menuBuilder != null && pendingState != null) {
            menuBuilder.restorePresenterStates(pendingState);
            pendingState = null;
        }
    }
}
