package app.util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

/**
 * Presents a MenuBuilder's visible items as rows of the given layout (a TextView), in a MenuView
 * or any list that takes its adapter. A row click is performed through this adapter's menu; a
 * disabled item's row takes no click.
 */
public class MenuAdapter extends BaseAdapter {
    private static final String KEY_POSITION = "position";

    private final Context context;
    private final int itemLayoutRes;
    private MenuBuilder menu;
    private MenuView menuView;

    public MenuAdapter(Context context, int itemLayoutRes) {
        this.context = context;
        this.itemLayoutRes = itemLayoutRes;
    }

    void initForMenu(MenuBuilder menu) {
        this.menu = menu;
        notifyDataSetChanged();
    }

    /** Items are performed through this adapter's menu, so the item is not kept. */
    public void setCallback(MenuItemImpl callback) {
    }

    public ListAdapter getAdapter() {
        return this;
    }

    public MenuView getMenuView(ViewGroup root) {
        if (menuView == null) {
            menuView = new MenuView(context);
            menuView.setAdapter(this);
            menuView.setOnItemClickListener((parent, view, position, id) -> performItemAction(position));
        }
        return menuView;
    }

    boolean performItemAction(int position) {
        return menu.performItemAction(getItem(position));
    }

    Bundle saveState() {
        Bundle state = new Bundle();
        if (menuView != null) {
            state.putInt(KEY_POSITION, menuView.getFirstVisiblePosition());
        }
        return state;
    }

    void restoreState(Bundle state) {
        if (menuView != null && state.containsKey(KEY_POSITION)) {
            menuView.setSelection(state.getInt(KEY_POSITION));
        }
    }

    @Override
    public int getCount() {
        return menu == null ? 0 : menu.getVisibleItems().size();
    }

    @Override
    public MenuItemImpl getItem(int position) {
        return menu.getVisibleItems().get(position);
    }

    @Override
    public boolean isEnabled(int position) {
        return getItem(position).isEnabled();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(itemLayoutRes, parent, false));
        MenuItemImpl item = getItem(position);
        row.setText(item.getTitle());
        row.setEnabled(item.isEnabled());
        return row;
    }
}
