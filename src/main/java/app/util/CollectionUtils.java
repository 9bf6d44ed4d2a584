package app.util;

import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class CollectionUtils {

    /**
     * Holds the three values in the given order.
     */
    public static <A, B, C> Triple<A, B, C> triple(final A a, final B b, final C c) {
        return new Triple<A, B, C>(a, b, c);
    }

    public static <E> Predicate<E> not(final Predicate<E> matcher) {
        return new NotMatcher<E>(matcher);
    }

    /**
     * If min is greater than max, max wins. For example, clamp(15, 0, 10) is 10 and clamp(-3, 0,
     * 10) is 0.
     */
    public static int clamp(final int n, final int min, final int max) {
        return Math.min(Math.max(min, n), max);
    }

    /**
     * With no arguments this returns Integer.MIN_VALUE.
     */
    public static int max(final int... ints) {
        int max = Integer.MIN_VALUE;
        for (final int i: ints) {
            max = Math.max(max, i);
        }
        return max;
    }

    /**
     * Returns the first match, or null if there is none. A null element that matches is
     * indistinguishable from no match.
     */
    public static <E> E find(final Predicate<E> predicate, final List<E> es) {
        if (!isNullOrEmpty(es)) {
            for (final E e: es) {
                if (predicate.matches(e)) return e;
            }
        }
        return null;
    }

    public static <E> E findEqual(final E match, final List<E> es) {
        return find(new EquivalentPredicate<E>(new ObjectEquivalence<E>(), match), es);
    }

    /**
     * A null or empty list gives -1, because count treats null as size 0.
     */
    public static <E> int indexOf(final Predicate<E> predicate, final List<E> es) {
        final int n = count(es);
        int i = 0;
        while ((i < n) && !predicate.matches(es.get(i))) {
            i++;
        }
        return (i == n) ? -1 : i;
    }

    /**
     * Keys are compared by identity (==), not equals, and the first pair with that key wins.
     */
    public static <K, V> V lookup(final K k, final List<Pair<K, V>> pairs) {
        if (!isNullOrEmpty(pairs)) {
            for (final Pair<K, V> p: pairs) {
                if (k == p.first) return p.second;
            }
        }
        return null;
    }


    /**
     * A key that is absent also yields null, as SparseArray.get does.
     */
    public static <E> E getOrNull(final int i, final SparseArray<E> array) {
        return isNullOrEmpty(array) ? null : array.get(i);
    }

    /**
     * Keeps the first element of each equivalent group, in input order, and always returns a new
     * list. Each element is checked against every kept one, so the cost grows with the square of
     * the size.
     */
    public static <E> List<E> unique(final Equivalence<E> eq, final List<E> es) {
        final List<E> result = new ArrayList<E>();
        if (!isNullOrEmpty(es)) {
            for (final E e: es) {
                if (find(new EquivalentPredicate<E>(eq, e), result) == null) {
                    result.add(e);
                }
            }
        }
        return result;
    }

    public static <E> List<E> unique(final List<E> es) {
        return unique(new ReversedEquivalence<E>(), es);
    }

    public static boolean isNullOrEmpty(final Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean isNullOrEmpty(final T[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNullOrEmpty(final SparseArray<?> sparseArray) {
        return sparseArray == null  || sparseArray.size() == 0;
    }

    public static boolean isNullOrEmpty(final SparseIntArray sparseIntArray) {
        return sparseIntArray == null  || sparseIntArray.size() == 0;
    }

    public static boolean isNullOrEmpty(final int[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNullOrEmpty(final long[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNullOrEmpty(final CharSequence sequence) {
        return sequence == null || sequence.length() == 0;
    }

    public static boolean isNullOrEmpty(final Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean notEmpty(final Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static <T> boolean notEmpty(final T[] array) {
        return array != null && array.length > 0;
    }

    public static boolean notEmpty(final SparseArray<?> sparseArray) {
        return sparseArray != null  && sparseArray.size() > 0;
    }

    public static boolean notEmpty(final SparseIntArray array) {
        return array != null  && array.size() > 0;
    }

    public static boolean notEmpty(final int[] array) {
        return array != null && array.length > 0;
    }

    public static boolean notEmpty(final long[] array) {
        return array != null && array.length > 0;
    }

    public static boolean notEmpty(final CharSequence sequence) {
        return sequence != null && sequence.length() > 0;
    }

    public static boolean notEmpty(final Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    public static int size(final Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int size(final CharSequence sequence) {
        return sequence == null ? 0 : sequence.length();
    }

    public static <T> int size(final T[] array) {
        return array == null ? 0 : array.length;
    }

    public static int size(final int[] array) {
        return array == null ? 0 : array.length;
    }

    public static int size(final long[] array) {
        return array == null ? 0 : array.length;
    }

    public static int size(final Map<?, ?> map) {
        return map == null ? 0 : map.size();
    }

    public static int size(final SparseArray<?> sparseArray) {
        return sparseArray == null ? 0 : sparseArray.size();
    }

    public static int size(final SparseIntArray sparseIntArray) {
        return sparseIntArray == null ? 0 : sparseIntArray.size();
    }

    public static int count(final Collection<?> collection) {
        return size(collection);
    }

    public static int count(final CharSequence sequence) {
        return size(sequence);
    }

    public static <T> int count(final T[] array) {
        return size(array);
    }

    public static int count(final int[] array) {
        return size(array);
    }

    public static int count(final Map<?, ?> map) {
        return size(map);
    }

    public static int count(final SparseArray<?> sparseArray) {
        return size(sparseArray);
    }

    public static int count(final SparseIntArray sparseIntArray) {
        return size(sparseIntArray);
    }

    public static <T> boolean contains(final T element, final T[] ts) {
        return !isNullOrEmpty(ts) && Arrays.asList(ts).contains(element);
    }

    public static <T> boolean contains(final T e, final Collection<T> ts) {
        return !isNullOrEmpty(ts) && ts.contains(e);
    }

    /**
     * Swaps in place. Indices out of range throw, as get and set do.
     */
    public static <T> void swap(final List<T> list, final int index1, final int index2) {
        final T temp = list.get(index1);
        list.set(index1, list.get(index2));
        list.set(index2, temp);
    }

    public static <T> void swap(final T[] array, final int index1, final int index2) {
        final T temp = array[index1];
        array[index1] = array[index2];
        array[index2] = temp;
    }

    /**
     * Moves one element from startIndex to endIndex and shifts the ones between by one place.
     * Moving forward, [a,b,c,d] with 0 to 2 gives [b,c,a,d]. Moving back, [a,b,c,d] with 3 to 1
     * gives [a,d,b,c].
     */
    public static <T> void move(final List<T> list, final int startIndex, final int endIndex) {
        final T holder = list.get(startIndex);
        int forward = (startIndex < endIndex) ? 1 : -1;
        for (int i = startIndex; i != endIndex; i += forward) {
            list.set(i, list.get(i + forward));
        }
        list.set(endIndex, holder);
    }

    public static <T> void move(final T[] array, final int startIndex, final int endIndex) {
        final T holder = array[startIndex];
        int forward = (startIndex < endIndex) ? 1 : -1;
        for (int i = startIndex; i != endIndex; i += forward) {
            array[i] = array[i + forward];
        }
        array[endIndex] = holder;
    }

    /**
     * Adds to the given list in place. A new list is created only when es is null.
     */
    public static <E> List<E> add(final List<E> es, final E e) {
        final List<E> result = es == null ? new ArrayList<E>() : es;
        result.add(e);
        return result;
    }

    /**
     * Removes only the first equivalent element, in place, and returns the same list. A null list
     * is returned unchanged.
     */
    public static <E> List<E> remove(final Equivalence<E> eq, final List<E> es, final E e) {
        final int n = count(es);
        int i = 0;
        while ((i < n) && !eq.equivalent(es.get(i), e)) {
            i++;
        }
        if (i < n) {
            es.remove(i);
        }
        return es;
    }

    public static <E> List<E> remove(final List<E> es, final E e) {
        return remove(new NullSafeEquivalence<E>(), es, e);
    }

    /**
     * Splits at the first element that fails the predicate. This is not a filter, because later
     * matches stay in the second list. For example, with "is even" on [2,4,5,6] the result is
     * ([2,4], [5,6]).
     */
    public static <E> Pair<List<E>, List<E>> partition(final Predicate<E> p, final List<E> es) {
        return Pair.create(takeWhile(p, es), dropWhile(p, es));
    }

    /**
     * Always returns a copy. n is capped at the list size, and n of zero or less gives an empty
     * list.
     */
    public static <E> List<E> take(final int n, final List<E> es) {
        final List<E> result = new ArrayList<E>();
        if (isNullOrEmpty(es) || n <= 0) return result;
        final List<E> taken = es.subList(0, Math.min(n, count(es)));
        result.addAll(taken);
        return result;
    }

    /**
     * n is clamped to the string length, so take(10, "abc") is "abc" and take(-1, "abc") is "".
     */
    public static String take(final int n, final String str) {
        return str.substring(0, clamp(n, 0, count(str)));
    }

    /**
     * Which n entries are kept depends on the iteration order of the map. The result is always a
     * HashMap.
     */
    public static <K, V> Map<K, V> take(int n, final Map<K, V> map) {
        final Map<K, V> result = new HashMap<K, V>();
        for (final Map.Entry<K, V> e: map.entrySet()) {
            if (n-- > 0) {
                result.put(e.getKey(), e.getValue());
            }
        }
        return result;
    }

    public static <E> List<E> takeWhile(final Predicate<E> predicate, final List<E> es) {
        int n = count(es), i = 0;
        while ((i < n) && predicate.matches(es.get(i))) {
            i++;
        }
        return take(i, es);
    }

    /**
     * Returns a copy. A negative n counts as 0, and an n at or past the size gives an empty list.
     */
    public static <E> List<E> drop(final int n, final List<E> es) {
        final List<E> result = new ArrayList<E>();
        if (es == null || n > count(es)) return result;
        final List<E> dropped = es.subList(Math.max(0, n), count(es));
        result.addAll(dropped);
        return result;
    }

    public static String drop(final int n, final String str) {
        // Same bounds as the list version. drop(5, "abc") and drop(3, "abc") are both "".
        return (str == null || n > count(str)) ? "" : str.substring(Math.max(0, n));
    }

    public static <E> List<E> dropWhile(final Predicate<E> predicate, final List<E> list) {
        int n = 0;
        final int count = count(list);
        while (n < count && predicate.matches(list.get(n))) {
            n++;
        }
        return drop(n, list);
    }


    public static <E> E element(final LinkedList<E> list) {
        return isNullOrEmpty(list) ? null : list.element();
    }

    /**
     * Returns a new list without the head, leaving the input untouched. A null or empty input is
     * returned as the same reference.
     */
    public static <E> LinkedList<E> tail(final LinkedList<E> list) {
        if (isNullOrEmpty(list)) return list;
        final LinkedList<E> tail = new LinkedList<E>(list);
        tail.remove();
        return tail;
    }

    /**
     * A non-empty list is changed in place. An empty one is left alone and a new list is returned.
     */
    public static <E> LinkedList<E> prepend(final E e, final LinkedList<E> list) {
        final LinkedList<E> result = isNullOrEmpty(list) ? new LinkedList<E>() : list;
        result.addFirst(e);
        return result;
    }

    public static <E> E first(final List<E> list) {
        return isNullOrEmpty(list) ? null : list.get(0);
    }

    /**
     * Needs at least two elements. Otherwise the result is null.
     */
    public static <E> E second(final List<E> list) {
        return size(list) < 2 ?  null : list.get(1);
    }

    public static <E> E last(final List<E> list) {
        return isNullOrEmpty(list) ? null : list.get(lastIndex(list));
    }

    public static int lastIndex(final List<?> list) {
        return isNullOrEmpty(list) ? -1 : list.size() - 1;
    }

    public static <E> E firstOf(final Collection<E> es) {
        return isNullOrEmpty(es) ? null : es.iterator().next();
    }

    /**
     * Always returns a new, changeable ArrayList, even for null input.
     */
    public static <E> List<E> toList(final Collection<? extends E> es) {
        return isNullOrEmpty(es) ? new ArrayList<E>() : new ArrayList<E>(es);
    }

    /**
     * The returned list is fixed-size and cannot be changed.
     */
    public static <T> List<T> singletonList(final T t) {
        return Collections.singletonList(t);
    }

    public static <T> List<T> toList(final T[] array) {
        final List<T> list = new ArrayList<T>();
        if (!isNullOrEmpty(array)) {
            for (final T t: array) {
                list.add(t);
            }
        }
        return list;
    }

    public static List<Integer> toList(final int[] array) {
        final List<Integer> list = new ArrayList<Integer>();
        if (!isNullOrEmpty(array)) {
            for (final int i: array) {
                list.add(i);
            }
        }
        return list;
    }

    public static List<Long> toList(final long[] array) {
        final List<Long> list = new ArrayList<Long>();
        if (!isNullOrEmpty(array)) {
            for (final long i: array) {
                list.add(i);
            }
        }
        return list;
    }

    public static <E> List<Pair<Integer, E>> toPairList(final SparseArray<E> sparseArray) {
        final List<Pair<Integer, E>> list = new ArrayList<Pair<Integer, E>>();
        if (!isNullOrEmpty(sparseArray)) {
            for (int i = 0; i < sparseArray.size(); i++) {
                list.add(Pair.create(sparseArray.keyAt(i), sparseArray.valueAt(i)));
            }
        }
        return list;
    }

    public static List<Pair<Integer, Integer>> toPairList(final SparseIntArray sparseIntArray) {
        final List<Pair<Integer, Integer>> list = new ArrayList<Pair<Integer, Integer>>();
        if (!isNullOrEmpty(sparseIntArray)) {
            for (int i = 0; i < sparseIntArray.size(); i++) {
                list.add(Pair.create(sparseIntArray.keyAt(i), sparseIntArray.valueAt(i)));
            }
        }
        return list;
    }

    public static int[] toIntArray(final List<Integer> list) {
        final int length = count(list);
        final int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    /**
     * Each value is narrowed with an int cast, so values outside the int range wrap. For example,
     * 4294967297L becomes 1. A null list gives null.
     */
    public static List<Integer> toIntegerList(final List<Long> longList) {
        if (longList == null) return null;
        List<Integer> result = new ArrayList<Integer>();
        for (final long l : longList) {
            result.add(Integer.valueOf((int) l));
        }
        return result;
    }

    /**
     * A null list gives null, not an empty list.
     */
    public static List<Long> toLongList(final List<Integer> intList) {
        if (intList == null) return null;
        List<Long> result = new ArrayList<Long>();
        for (final int i : intList) {
            result.add(Long.valueOf(i));
        }
        return result;
    }

    public static <E> List<E> nonNull(final List<E> es) {
        return es == null ? new ArrayList<E>() : es;
    }

    /**
     * The empty array created here is an Object[] at runtime, not an array of E's own class.
     */
    public static <E> E[] nonNull(final E[] es) {
        return es == null ? (E[]) new Object[0] : es;
    }

    public static int[] nonNull(final int[] ints) {
        return ints == null ? new int[0] : ints;
    }

    /**
     * Stops at the shorter list. Zipping [1,2,3] with [a,b] gives [(1,a),(2,b)].
     */
    public static <A, B> List<Pair<A, B>> zip(final List<A> listA, final List<B> listB) {
        final List<Pair<A, B>> list = new ArrayList<Pair<A, B>>();
        if (isNullOrEmpty(listA) || isNullOrEmpty(listB)) return list;
        final Iterator<A> itA = listA.iterator();
        final Iterator<B> itB = listB.iterator();
        while (itA.hasNext() && itB.hasNext()) {
            list.add(Pair.create(itA.next(), itB.next()));
        }
        return list;
    }

    /**
     * The result relies on o1.equals, so an asymmetric equals can make the answer depend on
     * argument order.
     */
    public static boolean nullSafeEquals(final Object o1, final Object o2) {
        if (o1 == null && o2 == null) {
            return true;
        }
        if (o1 == null) {
            return false;
        }
        return o1.equals(o2);
    }

    /**
     * A null or empty prefix matches any string, including null.
     */
    public static boolean startsWith(final String prefix, final String string) {
        if (isNullOrEmpty(prefix)) {
            return true;
        }
        if (isNullOrEmpty(string)) {
            return false;
        }
        return string.startsWith(prefix);
    }

    public static <E> boolean startsWith(final List<E> prefix, final List<E> list) {
        if (isNullOrEmpty(prefix)) {
            return true;
        }
        if (isNullOrEmpty(list)) {
            return false;
        }
        // Compares the prefix with a copy of the first count(prefix) elements, using List.equals.
        return nullSafeEquals(prefix, take(count(prefix), list));
    }

    /**
     *  Copies the elements of {@code a} into the start of {@code t}.
     */
    public static <T> void fill(final T[] t, final Object[] a) {
        // t must have at least a.length slots. Each element is cast without a check.
        for (int i = 0; i < a.length; i++) {
            t[i] = (T) a[i];
        }
    }

    /**
     * Appends to listA in place when it is not null, so the caller's list is changed.
     */
    public static <T> List<T> concat(final List<T> listA, final List<T> listB) {
        final List<T> result = nonNull(listA);
        result.addAll(nonNull(listB));
        return result;
    }

    /**
     * The result is an Object[] at runtime, whatever T is.
     */
    public static <T> T[] concat(final T[] a1, final T[] a2) {
        //noinspection unchecked
        final T[] concat = (T[]) new Object[count(a1) + count(a2)];
        int i = 0;
        for (final T t: a1) {
            concat[i++] = t;
        }
        for (final T t: a2) {
            concat[i++] = t;
        }
        return concat;
    }

    public static int[] concat(final int[] a1, final int[] a2) {
        final int[] concat = new int[count(a1) + count(a2)];
        int i = 0;
        for (final int t: a1) {
            concat[i++] = t;
        }
        for (final int t: a2) {
            concat[i++] = t;
        }
        return concat;
    }

    /**
     * Appends to listA, in place, each element of listB that has no equivalent in listA. Because
     * listA grows during the loop, repeats within listB are added at most once. If listA is null
     * or empty, listB (or a new list) is returned instead and listA is left unchanged.
     */
    public static <T> List<T> mergeUnique(
            final Equivalence<T> eq, final List<T> listA, final List<T> listB) {
        final List<T> listBB = nonNull(listB);
        if (isNullOrEmpty(listA)) {
            return listBB;
        }
        for (final T b: listBB) {
            boolean found = false;
            for (final T a: listA) {
                if (eq.equivalent(a, b)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                listA.add(b);
            }
        }
        return listA;
    }

    public static  <T> List<T> mergeUnique(final List<T> listA, final List<T> listB) {
        return mergeUnique(new ValueEquivalence<T>(), listA, listB);
    }

    /**
     * Works on a copy of listA. Each element of listB removes one equivalent occurrence only, so
     * [x,x,y] minus [x] gives [x,y].
     */
    public static  <T> List<T> removeAll(final Equivalence<T> eq, final List<T> listA, final List<T> listB) {
        List<T> result = toList(listA);
        for (final T b: listB) {
            result = remove(eq, result, b);
        }
        return result;
    }

    public static <T> List<T> removeAll(final List<T> listA, final List<T> listB) {
        return removeAll(new ObjectEquivalence<T>(), listA, listB);
    }


    /**
     * A null input list maps to an empty list.
     */
    public static<A, B> List<B> map(final Mapper<B, A> mapper, final List<A> as) {
        final List<B> result = new ArrayList<B>();
        for (final A a: nonNull(as)) {
            result.add(mapper.apply(a));
        }
        return result;
    }

    public static <E> List<E> filter(final Predicate<E> predicate, final List<E> es) {
        final List<E> result = new ArrayList<E>();
        for (final E e: es) {
            if (predicate.matches(e)) {
                result.add(e);
            }
        }
        return result;
    }

    /**
     * Left fold starting from z. An empty or null collection returns z unchanged. For example,
     * adding over [1,2,3] from 0 gives 6.
     */
    public static <S, E> S fold(final Combiner<S, S, E> f, S z, final Collection<E> es) {
        if (!isNullOrEmpty(es)) {
            for (final E e: es) {
                z = f.apply(z, e);
            }
        }
        return z;
    }

    /**
     * The list must already be sorted by cmp. When e is absent, binarySearch returns -(insertion
     * point) - 1, so -3 gives index 2. An equal element, when present, makes e go in at that
     * element's index.
     */
    public static <E> List<E> insertSorted(final Comparator<E> cmp, final E e, final List<E> list) {
        final int i = Collections.binarySearch(list, e, cmp);
        final int index = i < 0 ? -i - 1 : i;
        list.add(index, e);
        return list;
    }

    /**
     * Sorts the given list in place. Any exception thrown while sorting is swallowed, and the list
     * is returned anyway.
     */
    public static <E> List<E> sorted(final Comparator<E> comparator, final List<E> list) {
        final List<E> result = nonNull(list);
        try {
            Collections.sort(result, comparator);
        } catch (final Exception ignored) {
            // do nothing
        }
        return result;
    }

    /**
     * The int total wraps on overflow, and a null element throws when it is unboxed.
     */
    public static int sum(final Integer[] s) {
        int result = 0;
        for (final int i: s) {
            result += i;
        }
        return result;
    }

    public static long sum(final Long[] s) {
        long result = 0;
        for (final long i: s) {
            result += i;
        }
        return result;
    }

    public static int sum(final List<Integer> list) {
        int result = 0;
        for (final int l: list) {
            result += l;
        }
        return result;
    }

    /**
     * The unused second parameter only tells this overload apart from sum(List<Integer>), which
     * has the same erasure.
     */
    public static long sum(final List<Long> list, final Long dummy) {
        long result = 0;
        for (final long l: list) {
            result += l;
        }
        return result;
    }

    public static int valueOrZero(final Integer i) {
        return i == null ? 0 : i.intValue();
    }

    /**
     * Adds the same reference n times. An n of zero or less gives an empty list.
     */
    public static <E> List<E> repeat(int n, final E e) {
        final List<E> es = new ArrayList<E>();
        while (n-- > 0) {
            es.add(e);
        }
        return es;
    }

    /**
     * Stops at the first exception and returns the elements made so far.
     */
    public static <E> List<E> generate(int n, final Callable<E> callable) {
        final List<E> es = new ArrayList<E>();
        while (n-- > 0) {
            try {
                es.add(callable.call());
            } catch (final Exception ignored) {
                return es;
            }
        }
        return es;
    }

    public static String nullToEmpty(final String sequence) {
        return sequence == null ? "" : sequence;
    }

    public static String orEmpty(final String sequence) {
        return sequence == null ? "" : sequence;
    }

    public static int toInt(final boolean b) {
        return b ? 1 : 0;
    }
}
