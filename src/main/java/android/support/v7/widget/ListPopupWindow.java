package android.support.v7.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.util.PopupDataSetObserver;
import app.util.PopupScrollListener;

/**
 * The app's own form of the support library's list popup: a ListView in a PopupWindow under an
 * anchor view. Its list follows the adapter's data (PopupDataSetObserver) and, while the input
 * method is needed, a touch scroll re-runs the pending resize (PopupScrollListener).
 */
public class ListPopupWindow {
    public final PopupWindow mPopup;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Resizes the popup over the input method and shows it again. */
    public final Runnable mResizePopupRunnable = new Runnable() {
        @Override
        public void run() {
            if (mListView != null && mListView.isAttachedToWindow()
                    && mListView.getCount() > mListView.getChildCount()) {
                mPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                show();
            }
        }
    };

    private final Context mContext;
    private ListAdapter mAdapter;
    private ListView mListView;
    private View mAnchorView;
    private int mDropDownGravity;
    private AdapterView.OnItemClickListener mItemClickListener;

    public ListPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mContext = context;
        mPopup = new PopupWindow(context, attrs, defStyleAttr, defStyleRes);
        mPopup.setFocusable(true);
        mPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    /** Sets the list's adapter, once, before the first show. */
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        adapter.registerDataSetObserver(new PopupDataSetObserver(this));
    }

    public void setAnchorView(View anchor) {
        mAnchorView = anchor;
    }

    public void setDropDownGravity(int gravity) {
        mDropDownGravity = gravity;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopup.setOnDismissListener(listener);
    }

    public boolean isInputMethodNotNeeded() {
        return mPopup.getInputMethodMode() == PopupWindow.INPUT_METHOD_NOT_NEEDED;
    }

    public ListView getListView() {
        return mListView;
    }

    public boolean isShowing() {
        return mPopup.isShowing();
    }

    /** Shows the list under the anchor, or updates it when it is already showing. */
    public void show() {
        if (mListView == null) {
            mListView = new ListView(mContext);
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(mItemClickListener);
            mListView.setOnScrollListener(new PopupScrollListener(this));
            mPopup.setContentView(mListView);
        }
        int width = mAnchorView.getWidth() > 0 ? mAnchorView.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (mPopup.isShowing()) {
            mPopup.update(mAnchorView, 0, 0, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            mPopup.setWidth(width);
            mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopup.showAsDropDown(mAnchorView, 0, 0, mDropDownGravity);
        }
    }

    public void dismiss() {
        mPopup.dismiss();
        mHandler.removeCallbacks(mResizePopupRunnable);
    }
}
