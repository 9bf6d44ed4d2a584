/*
 * Groups lifecycle callback methods by the event they handle and invokes them when an event
 * arrives. The constructor turns the method-to-event map into an event-to-methods index once.
 * handleLifecycleEvent then runs the handlers for the exact event first, followed by those
 * registered for ON_ANY.
 */
package app.util;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LifecycleCallbackInfo {

    final Map<MethodReference, Lifecycle.Event> callbacks;
    final Map<Lifecycle.Event, List<MethodReference>> eventToHandlers;

    LifecycleCallbackInfo(Map<MethodReference, Lifecycle.Event> callbacks) {
        this.callbacks = callbacks;
        eventToHandlers = new HashMap<>();
        // Methods that share an event end up in one list, in the map's iteration order.
        for (Map.Entry<MethodReference, Lifecycle.Event> entry : callbacks.entrySet()) {
            Lifecycle.Event event = entry.getValue();
            List<MethodReference> methodReferences = eventToHandlers.get(event);
            if (methodReferences == null) {
                methodReferences = new ArrayList<>();
                eventToHandlers.put(event, methodReferences);
            }
            methodReferences.add(entry.getKey());
        }
    }

    public void handleLifecycleEvent(LifecycleOwner source, Lifecycle.Event event,
                                     Object mWrapped) {

        List<MethodReference> methodReferences = eventToHandlers.get(event);
        invokeCallbacks(methodReferences, source, event, mWrapped);
        // Now, handle on any event
        methodReferences = eventToHandlers.get(Lifecycle.Event.ON_ANY);
        // ON_ANY handlers receive the real event, not ON_ANY. If the event is ON_ANY itself, the
        // same list runs twice.
        invokeCallbacks(methodReferences, source, event, mWrapped);
    }

    private static void invokeCallbacks(List<MethodReference> handlers,
                                        LifecycleOwner lifecycleOwner,
                                        Lifecycle.Event event,
                                        Object mWrapped) {
        if (handlers == null) return;
        // Walks from last to first, so handlers run in reverse of insertion order. A null list
        // means no handler is registered for the event.
        for (int i = handlers.size() - 1; i >= 0; i--) {
            handlers.get(i).invoke(lifecycleOwner, event, mWrapped);
        }
    }

}
