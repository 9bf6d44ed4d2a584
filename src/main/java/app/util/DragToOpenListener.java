package app.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drag to open: a touch on the anchor that moves past the touch slop shows the popup.
 */
class DragToOpenListener implements View.OnTouchListener {
    private final MenuPopup menuPopup;
    private final int touchSlop;
    private float downX, downY;

    DragToOpenListener(MenuPopup menuPopup, View anchorView) {
        this.menuPopup = menuPopup;
        this.touchSlop = ViewConfiguration.get(anchorView.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!menuPopup.menuPopupHelper.isShowing()
                        && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    menuPopup.show();
                    return true;
                }
                return menuPopup.menuPopupHelper.isShowing();
            default:
                return false;
        }
    }
}
