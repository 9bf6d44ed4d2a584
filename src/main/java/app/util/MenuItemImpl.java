/*
 * Holds one entry of a MenuBuilder: a fixed id, group and order, plus a title, visibility and
 * enabled flag that can change. The title, visibility and enabled setters call back into the
 * owning menu's onItemsChanged so its presenters refresh. The other MenuItem setters do nothing
 * and return this, and the getters for icons, intents, shortcuts, check state and action views
 * report nothing. invoke() is the path by which a selection reaches the menu's callback.
 */
package app.util;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * An item of a MenuBuilder. invoke() hands an enabled item to the menu's callback.
 */
public class MenuItemImpl implements MenuItem {
    /**
     * Owning menu, needed for change notices, resource titles and dispatching selections.
     */
    private final MenuBuilder menu;
    private final int id;
    private final int group;
    private final int order;
    private CharSequence title;
    private boolean visible = true;
    private boolean enabled = true;

    /**
     * Parameters run group, then id, then order; MenuBuilder.add passes groupId before itemId to
     * match.
     */
    MenuItemImpl(MenuBuilder menu, int group, int id, int order, CharSequence title) {
        this.menu = menu;
        this.group = group;
        this.id = id;
        this.order = order;
        this.title = title;
    }

    public boolean invoke() {
        // A disabled item returns false without reaching the callback; an enabled one returns what
        // the menu's dispatch returns, which is false when no callback is set.
        return enabled && menu.dispatchMenuItemSelected(this);
    }

    @Override
    public int getItemId() {
        return id;
    }

    @Override
    public int getGroupId() {
        return group;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        // Presenters are notified even when the new title equals the old one.
        menu.onItemsChanged();
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        // Resolves the string resource through the owning menu's context.
        return setTitle(menu.getContext().getText(title));
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        // The condensed title is not kept; getTitleCondensed returns the full title.
        return this;
    }

    @Override
    public CharSequence getTitleCondensed() {
        return title;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        return this;
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        return this;
    }

    @Override
    public Drawable getIcon() {
        // Icons are not stored, so this is always null whatever setIcon was given.
        return null;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        return this;
    }

    @Override
    public Intent getIntent() {
        return null;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        return this;
    }

    @Override
    public char getNumericShortcut() {
        return 0;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return 0;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        return this;
    }

    @Override
    public boolean isCheckable() {
        // Checkable and checked stay false because their setters store nothing.
        return false;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        return this;
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        this.visible = visible;
        // Presenters are told so that anything built from the menu's visible list can be re-read.
        menu.onItemsChanged();
        return this;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        menu.onItemsChanged();
        return this;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        // The listener is not kept; clicks reach code only through invoke and the menu's callback.
        return this;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public void setShowAsAction(int actionEnum) {
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        return this;
    }

    @Override
    public MenuItem setActionView(View view) {
        return this;
    }

    @Override
    public MenuItem setActionView(int resId) {
        return this;
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        return this;
    }

    @Override
    public ActionProvider getActionProvider() {
        return null;
    }

    @Override
    public boolean expandActionView() {
        // No action view is ever kept, so expanding and collapsing always report false.
        return false;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public MenuItem setOnActionExpandListener(OnActionExpandListener listener) {
        return this;
    }

    @Override
    public String toString() {
        // A null title gives an empty string rather than the text "null".
        return title == null ? "" : title.toString();
    }
}
