package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusAndBindersTest {

    @Test
    public void popupMenuShowsItemsAndReportsClicksAndDismissal() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Button anchor = new Button(activity);
        activity.setContentView(anchor);
        shadowOf(Looper.getMainLooper()).idle();

        MenuPopup popup = new MenuPopup(activity, anchor);
        popup.getMenu().add(0, 2, 2, "second");
        popup.getMenu().add(0, 1, 1, "first");
        popup.getMenu().add(0, 3, 3, "hidden").setVisible(false);
        List<Object> events = new ArrayList<>();
        popup.setOnMenuItemClickListener(item -> events.add(item.getItemId()));
        popup.setPanelCallback(events::add);

        popup.show();
        assertEquals(2, popup.getListView().getAdapter().getCount());
        assertEquals("first", ((MenuItem) popup.getListView().getAdapter().getItem(0)).getTitle());
        popup.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.get(0));
        assertSame(popup, events.get(1));
        assertNull(popup.getListView());

        View.OnTouchListener drag = popup.getDragToOpenListener();
        assertSame(drag, popup.getDragToOpenListener());
        drag.onTouch(anchor, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        drag.onTouch(anchor, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 200, 0, 0));
        assertNotNull(popup.getListView());
        popup.dismiss();
    }

    @Test
    public void panelStateIsSavedAndRestoredThroughAParcel() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MenuPopupHelper panel = new MenuPopupHelper(7);
        panel.initContext(activity);
        assertNotNull(panel.context);
        assertFalse(panel.canShow());

        MenuBuilder menu = new MenuBuilder(activity);
        panel.setMenuBuilder(menu);
        MenuItemImpl item = (MenuItemImpl) menu.add("one");
        MenuView view = panel.createItemView(item);
        assertSame(view, panel.createItemView(item));
        panel.anchorView = view;
        assertTrue(panel.canShow());
        menu.clear();
        assertFalse(panel.canShow());

        panel.isOpen = true;
        Parcel parcel = Parcel.obtain();
        panel.onSaveInstanceState().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SavedState state = SavedState.CREATOR.createFromParcel(parcel);
        assertEquals(7, state.featureId);
        assertTrue(state.isOpen);
        assertTrue(state.menuState.containsKey("android:menu:presenters:0"));

        panel.isOpen = false;
        parcel = Parcel.obtain();
        panel.onSaveInstanceState().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        state = SavedState.CREATOR.createFromParcel(parcel);
        assertFalse(state.isOpen);
        assertNull(state.menuState);
        panel.onRestoreInstanceState(state);
        assertNull(panel.anchorView);
    }

    @Test
    public void dialogFragmentAppliesItsStyle() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setStyle(DialogFragment.STYLE_NO_INPUT, android.R.style.Theme_Material_Dialog);
        fragment.show(activity.getSupportFragmentManager(), "dialog");
        activity.getSupportFragmentManager().executePendingTransactions();

        CompatDialog dialog = (CompatDialog) fragment.getDialog();
        int flags = dialog.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        assertEquals(android.R.style.Theme_Material_Dialog, fragment.getTheme());
    }

    static class Recorder extends CallbackBinderStub {
        final List<Object> calls = new ArrayList<>();

        @Override
        public void onResult(Bundle result) {
            calls.add(result == null ? null : result.getString("k"));
        }

        @Override
        public void onRequestContinued() {
            calls.add("continued");
        }

        @Override
        public void onError(int errorCode, String message) {
            calls.add(errorCode + ":" + message);
        }
    }

    @Test
    public void binderCallsArriveInTheOrderSent() throws RemoteException {
        Recorder stub = new Recorder();
        assertSame(stub, CallbackBinderStub.asInterface(stub));
        assertNull(CallbackBinderStub.asInterface(null));

        CallbackInterface proxy = new CallbackProxy(stub);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        proxy.onResult(bundle);
        proxy.onResult(null);
        proxy.onRequestContinued();
        proxy.onError(7, "bad");
        assertEquals(List.of("v", "continued", "7:bad"), List.of(stub.calls.get(0), stub.calls.get(2), stub.calls.get(3)));
        assertNull(stub.calls.get(1));

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        assertFalse(stub.onTransact(99, data, reply, 0));
    }
}
