/*
 * Wraps a reflected lifecycle handler together with the number of arguments it takes, and calls it
 * on a target with the matching arguments. Equality and the hash use only the call type and the
 * method's name, so same-named methods from different classes with the same call type count as
 * equal.
 */
package app.util;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A lifecycle handler method: it takes no argument, the owner, or the owner and the event
 * (CALL_TYPE_NO_ARG, CALL_TYPE_PROVIDER, CALL_TYPE_PROVIDER_WITH_EVENT).
 */
class MethodReference {
    static final int CALL_TYPE_NO_ARG = 0;
    static final int CALL_TYPE_PROVIDER = 1;
    static final int CALL_TYPE_PROVIDER_WITH_EVENT = 2;

    final int callType;
    final Method method;

    MethodReference(int callType, Method method) {
        this.callType = callType;
        this.method = method;
        // Made accessible once here so that non-public handlers can be called on every event.
        this.method.setAccessible(true);
    }

    void invoke(LifecycleOwner source, Lifecycle.Event event, Object target) {
        try {
            // A call type other than the three constants calls nothing and returns quietly.
            switch (callType) {
                case CALL_TYPE_NO_ARG:
                    method.invoke(target);
                    break;
                case CALL_TYPE_PROVIDER:
                    method.invoke(target, source);
                    break;
                case CALL_TYPE_PROVIDER_WITH_EVENT:
                    method.invoke(target, source, event);
                    break;
            }
        } catch (InvocationTargetException e) {
            // Passes on the handler's own exception as the cause instead of the reflection
            // wrapper.
            throw new RuntimeException("Failed to call observer method", e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MethodReference)) return false;
        MethodReference that = (MethodReference) o;
        return callType == that.callType && method.getName().equals(that.method.getName());
    }

    @Override
    public int hashCode() {
        return 31 * callType + method.getName().hashCode();
    }
}
