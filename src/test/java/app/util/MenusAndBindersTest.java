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
import android.widget.ListAdapter;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenusAndBindersTest {

    private static void tap(ListView list, int position) {
        float y = list.getChildAt(position).getY() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int observerCount(Object adapter) {
        Object observable = ReflectionHelpers.getField(adapter, "mDataSetObservable");
        return ReflectionHelpers.<List<?>>getField(observable, "mObservers").size();
    }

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
        popup.getMenu().add(0, 4, 4, "off").setEnabled(false);
        List<Object> events = new ArrayList<>();
        popup.setOnMenuItemClickListener(item -> events.add(item.getItemId()));
        popup.setPanelCallback(events::add);

        popup.show();
        ListAdapter adapter = popup.getListView().getAdapter();
        int observers = observerCount(adapter);
        popup.dismiss();
        popup.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(observers, observerCount(adapter));
        assertEquals(3, adapter.getCount());
        assertEquals("first", ((MenuItem) adapter.getItem(0)).getTitle());
        tap(popup.getListView(), 2);
        tap(popup.getListView(), 1);
        assertEquals(List.of(popup, 2, popup), events);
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
        PanelFeatureState panel = new PanelFeatureState(7);
        panel.initContext(activity);
        assertEquals(android.R.style.Animation_Dialog, panel.windowAnimations);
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
