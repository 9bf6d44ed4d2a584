package app.util;

/**
 * Plain equals comparison in which two nulls count as equivalent. mergeUnique uses it by default.
 */
final class ValueEquivalence<T> extends Equivalence<T> {

    @Override
    public boolean equivalent(final T t, final T u) {
        return CollectionUtils.nullSafeEquals(t, u);
    }
}
