package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class LifecycleAndCollectionsTest {

    public static class Observer {
        final List<String> calls = new ArrayList<>();

        void onStart() {
            calls.add("start");
        }

        void onOwner(LifecycleOwner owner) {
            calls.add("owner");
        }

        void onAny(LifecycleOwner owner, Lifecycle.Event event) {
            calls.add("any " + event);
        }
    }

    @Test
    public void lifecycleEventsReachTheirHandlersThenOnAny() throws Exception {
        Map<MethodReference, Lifecycle.Event> handlers = new LinkedHashMap<>();
        handlers.put(new MethodReference(MethodReference.CALL_TYPE_NO_ARG, Observer.class.getDeclaredMethod("onStart")), Lifecycle.Event.ON_START);
        handlers.put(new MethodReference(MethodReference.CALL_TYPE_PROVIDER, Observer.class.getDeclaredMethod("onOwner", LifecycleOwner.class)), Lifecycle.Event.ON_START);
        handlers.put(new MethodReference(MethodReference.CALL_TYPE_PROVIDER_WITH_EVENT,
                Observer.class.getDeclaredMethod("onAny", LifecycleOwner.class, Lifecycle.Event.class)), Lifecycle.Event.ON_ANY);
        LifecycleCallbackInfo info = new LifecycleCallbackInfo(handlers);
        Observer observer = new Observer();
        LifecycleOwner owner = () -> null;

        info.handleLifecycleEvent(owner, Lifecycle.Event.ON_START, observer);
        info.handleLifecycleEvent(owner, Lifecycle.Event.ON_STOP, observer);
        assertEquals(Arrays.asList("owner", "start", "any ON_START", "any ON_STOP"), observer.calls);
    }

    private static final Predicate<Integer> EVEN = new Predicate<Integer>() {
        @Override
        public boolean matches(Integer i) {
            return i % 2 == 0;
        }
    };

    @Test
    public void predicatesAndEquivalences() {
        List<Integer> numbers = Arrays.asList(2, 4, 5, 6);
        assertEquals(Arrays.asList(5), CollectionUtils.filter(CollectionUtils.not(EVEN), numbers));
        assertEquals(Arrays.asList(2, 4), CollectionUtils.partition(EVEN, numbers).first);
        assertEquals(Arrays.asList(5, 6), CollectionUtils.partition(EVEN, numbers).second);
        assertEquals(2, CollectionUtils.indexOf(CollectionUtils.not(EVEN), numbers));
        assertEquals(-1, CollectionUtils.indexOf(EVEN, null));

        String a = new String("x");
        String b = new String("x");
        assertSame(a, CollectionUtils.findEqual(b, Arrays.asList("y", a)));
        assertNull(CollectionUtils.findEqual("z", Arrays.asList("y", a)));
        assertEquals(Arrays.asList("x", "y"), CollectionUtils.unique(Arrays.asList("x", "y", "x")));
        assertEquals(Arrays.asList("x", "y"), CollectionUtils.removeAll(Arrays.asList("x", "x", "y"), Arrays.asList("x")));
        assertEquals(Arrays.asList(null, "y"), CollectionUtils.remove(new ArrayList<>(Arrays.asList(null, null, "y")), null));
        List<String> merged = new ArrayList<>(Arrays.asList("a"));
        assertEquals(Arrays.asList("a", "b"), CollectionUtils.mergeUnique(merged, Arrays.asList("a", "b", "b")));
    }

    @Test
    public void mappingAndFolding() {
        Mapper<Integer, String> length = String::length;
        assertEquals(Arrays.asList(1, 3), CollectionUtils.map(length, Arrays.asList("a", "abc")));
        assertEquals(Arrays.asList(), CollectionUtils.map(length, null));
        Combiner<Integer, Integer, Integer> plus = (sum, i) -> sum + i;
        assertEquals(Integer.valueOf(6), CollectionUtils.fold(plus, 0, Arrays.asList(1, 2, 3)));
        assertEquals(Integer.valueOf(9), CollectionUtils.fold(plus, 9, null));
    }
}
