/*
 * Keeps an ordered list of MenuItemImpl entries behind the android.view.Menu interface, with
 * sub-menus, shortcuts, intent options and checkable groups left out. Adding, removing or clearing
 * items, and an item's own title, visibility or enabled setter, all call onItemsChanged, which
 * tells every registered MenuAdapter to refresh. A selection runs from item.invoke() through
 * dispatchMenuItemSelected to the MenuCallback, when one is set. Presenter state is saved and
 * restored by list position, so presenters must be registered in the same order before a restore.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu of plain items, kept in order. Selections go to the callback; presenters (MenuAdapter)
 * are told when the items change and save and restore their state through the menu.
 */
public class MenuBuilder implements Menu {
    /**
     * Prefix of each presenter's Bundle key; the presenter's index is appended, so the third
     * presenter saves under this prefix followed by 2.
     */
    private static final String PRESENTER_KEY = "android:menu:presenters:";

    private final Context context;
    /**
     * Kept sorted by order, with equal orders left in insertion order (see add).
     */
    private final List<MenuItemImpl> items = new ArrayList<>();
    /**
     * Registration order matters because it decides each presenter's saved-state key.
     */
    private final List<MenuAdapter> presenters = new ArrayList<>();
    /**
     * May be null, in which case every selection reports unhandled.
     */
    private MenuCallback callback;

    public MenuBuilder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setCallback(MenuCallback callback) {
        this.callback = callback;
    }

    boolean dispatchMenuItemSelected(MenuItem item) {
        // False when no callback is set, so an invoked item then reports the selection as not
        // handled.
        return callback != null && callback.onMenuItemSelected(this, item);
    }

    public void addMenuPresenter(MenuAdapter presenter) {
        presenters.add(presenter);
        // Adding the same presenter twice registers it twice, so it then receives each change
        // notice twice.
        presenter.initForMenu(this);
    }

    public void removeMenuPresenter(MenuAdapter presenter) {
        // Removes one occurrence only; a presenter that was never registered leaves the list
        // unchanged.
        presenters.remove(presenter);
    }

    /** Each presenter's state goes under its place in the list. */
    public void savePresenterStates(Bundle outState) {
        // Keys depend only on list position, so restorePresenterStates must see the presenters in
        // the same order for each to get its own Bundle back.
        for (int i = 0; i < presenters.size(); i++) {
            outState.putBundle(PRESENTER_KEY + i, presenters.get(i).saveState());
        }
    }

    public void restorePresenterStates(Bundle state) {
        for (int i = 0; i < presenters.size(); i++) {
            Bundle presenterState = state.getBundle(PRESENTER_KEY + i);
            // A presenter with no Bundle under its index is skipped and keeps its current state.
            if (presenterState != null) {
                presenters.get(i).restoreState(presenterState);
            }
        }
    }

    void onItemsChanged() {
        for (MenuAdapter presenter : presenters) {
            presenter.notifyDataSetChanged();
        }
    }

    List<MenuItemImpl> getVisibleItems() {
        // Builds a new list on each call, so callers can change it without touching the menu's
        // items.
        List<MenuItemImpl> visible = new ArrayList<>();
        for (MenuItemImpl item : items) {
            if (item.isVisible()) {
                visible.add(item);
            }
        }
        return visible;
    }

    public boolean performItemAction(MenuItem item) {
        // A null item (for example findItem found nothing) or one of another class returns false;
        // otherwise the item decides, and a disabled item refuses.
        return item instanceof MenuItemImpl && ((MenuItemImpl) item).invoke();
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        MenuItemImpl item = new MenuItemImpl(this, groupId, itemId, order, title);
        // Walks back from the end past every item with a larger order, so the new item lands after
        // any with an equal order.
        int i = items.size();
        // Example: orders [0, 0, 5, 9] and a new order 5 step back once from 4 to 3, then stop at
        // the 5, giving [0, 0, 5, new 5, 9].
        while (i > 0 && items.get(i - 1).getOrder() > order) {
            i--;
        }
        items.add(i, item);
        onItemsChanged();
        return item;
    }

    @Override
    public MenuItem add(CharSequence title) {
        // Menu.NONE is 0, so title-only items share group, id and order 0 and go after every
        // existing order-0 item.
        return add(NONE, NONE, NONE, title);
    }

    @Override
    public MenuItem add(int titleRes) {
        return add(context.getText(titleRes));
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return add(groupId, itemId, order, context.getText(titleRes));
    }

    @Override
    public SubMenu addSubMenu(CharSequence title) {
        // Every addSubMenu overload ends up here, so any sub-menu request throws.
        throw new UnsupportedOperationException("sub-menus are not supported");
    }

    @Override
    public SubMenu addSubMenu(int titleRes) {
        return addSubMenu(context.getText(titleRes));
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        return addSubMenu(title);
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return addSubMenu(titleRes);
    }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics,
                                Intent intent, int flags, MenuItem[] outSpecificItems) {
        // Nothing is added for intents, so the count of added items is always 0.
        return 0;
    }

    @Override
    public void removeItem(int id) {
        // Drops every item with that id, not just the first, and presenters are told even when
        // nothing matched.
        items.removeIf(item -> item.getItemId() == id);
        onItemsChanged();
    }

    @Override
    public void removeGroup(int groupId) {
        items.removeIf(item -> item.getGroupId() == groupId);
        onItemsChanged();
    }

    @Override
    public void clear() {
        items.clear();
        onItemsChanged();
    }

    /**
     * Checkable groups are ignored; items report themselves as never checkable.
     */
    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        // Each item's setVisible notifies presenters itself, so a group of three items sends three
        // change notices.
        for (MenuItemImpl item : items) {
            if (item.getGroupId() == group) {
                item.setVisible(visible);
            }
        }
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        for (MenuItemImpl item : items) {
            if (item.getGroupId() == group) {
                item.setEnabled(enabled);
            }
        }
    }

    @Override
    public boolean hasVisibleItems() {
        // Builds the whole visible list just to test whether it is empty.
        return !getVisibleItems().isEmpty();
    }

    @Override
    public MenuItem findItem(int id) {
        // When ids repeat, the first match in order wins; null when none matches.
        for (MenuItemImpl item : items) {
            if (item.getItemId() == id) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int index) {
        // The index counts hidden items too, unlike the list from getVisibleItems.
        return items.get(index);
    }

    @Override
    public void close() {
        // A plain menu has no panel of its own; MenuPopup.dismiss() closes the popup that shows it.
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        // Key shortcuts are never handled.
        return false;
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        // An unknown id gives null from findItem, which performItemAction turns into false; flags
        // are ignored.
        return performItemAction(findItem(id));
    }

    /**
     * Ignored, as no shortcuts are kept.
     */
    @Override
    public void setQwertyMode(boolean isQwerty) {
    }
}
