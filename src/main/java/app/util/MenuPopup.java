package app.util;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.MenuRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ListView;

/**
 * Menu popup anchored to a view. Item clicks go through MenuClickListener and dismissal through
 * PopupDismissListener to the listeners set here.
 */
public class MenuPopup {
    private final Context mContext;
    private final MenuBuilder menu;
    private final View anchorView;
    final MenuPopupHelper menuPopupHelper;
    MenuItemClickListener menuItemClickListener;
    // Callbacks.
    PanelCallback panelCallback;
    private View.OnTouchListener dragToOpenListener;

    public MenuPopup(@NonNull Context context, @NonNull View view) {
        this(context, view, Gravity.NO_GRAVITY);
    }

    public MenuPopup(@NonNull Context context, @NonNull View view, int gravity) {
        // Uses the theme's popup menu style attribute; 0 means no explicit style resource.
        this(context, view, gravity, android.R.attr.popupMenuStyle, 0);
    }

    public MenuPopup(@NonNull Context context, @NonNull View view, int gravity, @AttrRes int popupStyleAttr,
                     @StyleRes int popupStyleRes) {
        mContext = context;
        anchorView = view;
        menu = new MenuBuilder(context);
        // Selections are forwarded to menuItemClickListener, which may still be null at this
        // point.
        menu.setCallback(new MenuClickListener(this));
        menuPopupHelper = new MenuPopupHelper(context, menu, view, false, popupStyleAttr, popupStyleRes);
        menuPopupHelper.setGravity(gravity);
        // Dismiss listener.
        menuPopupHelper.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * Sets the gravity used to align the popup window to the anchor view.
     *
     * @param gravity the popup's gravity
     */
    public void setGravity(int gravity) {
        menuPopupHelper.setGravity(gravity);
    }

    /**
     * Returns the gravity used to align the popup window to its anchor view.
     * <p>
     * If gravity is not explicitly set, defaults to {@link Gravity#NO_GRAVITY}.
     *
     * @return the gravity value
     */
    public int getGravity() {
        return menuPopupHelper.getGravity();
    }

    /**
     * Returns an {@link View.OnTouchListener} that can be added to the source view to implement drag-to-open behavior.
     *
     * @return a touch listener that controls drag to open behavior
     */
    @NonNull
    public View.OnTouchListener getDragToOpenListener() {
        if (dragToOpenListener == null) {
            // Created once on first request and reused afterwards.
            dragToOpenListener = new DragToOpenListener(this, anchorView);
        }
        return dragToOpenListener;
    }

    /**
     * Returns the {@link Menu} associated with the popup. Populate the menu with
     * custom menu items, then call {@link #show()} to show the popup menu.
     *
     * @return the {@link Menu} associated with the popup
     * @see #inflate(int)
     */
    @NonNull
    public Menu getMenu() {
        return menu;
    }

    /**
     * Returns a {@link MenuInflater} with this popup menu's context.
     *
     * @return a {@link MenuInflater} with this popup menu's context
     */
    @NonNull
    public MenuInflater getMenuInflater() {
        // A new inflater on every call.
        return new MenuInflaterImpl(mContext);
    }

    /**
     * Inflate a menu resource into this PopupMenu. This is equivalent to calling
     * menuInflater.inflate(menuRes, popupMenu.getMenu()).
     *
     * @param menuRes Menu resource to inflate
     * @see #getMenuInflater()
     */
    public void inflate(@MenuRes int menuRes) {
        getMenuInflater().inflate(menuRes, menu);
    }

    /**
     * Show the menu popup anchored to the view specified during construction.
     *
     * @see #dismiss()
     */
    public void show() {
        // Populate the menu through getMenu or inflate before showing.
        menuPopupHelper.show();
    }

    /**
     * Dismiss the menu popup.
     *
     * @see #show()
     */
    public void dismiss() {
        menuPopupHelper.dismiss();
    }

    /**
     * Registers a listener that will be called when the user selects a menu
     * item.
     *
     * @param callback the menu's callback
     */
    public void setOnMenuItemClickListener(@Nullable MenuItemClickListener callback) {
        // May be null; clicks are then reported unhandled.
        menuItemClickListener = callback;
    }

    /**
     * Sets a listener that's notified when the PopupMenu is dismissed.
     *
     * @param callback the listener to be notified
     */
    public void setPanelCallback(@Nullable PanelCallback callback) {
        // May be null; dismissal then notifies no one.
        panelCallback = callback;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    ListView getListView() {
        // The list view exists only while the popup is showing; otherwise this returns null.
        if (!menuPopupHelper.isShowing()) {
            return null;
        }
        return menuPopupHelper.getListView();
    }

}
