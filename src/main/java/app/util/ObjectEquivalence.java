package app.util;

/**
 * Plain equals comparison in which two nulls count as equivalent.
 */
final class ObjectEquivalence<T> extends Equivalence<T> {
    @Override
    public boolean equivalent(final T t, final T u) {
        return CollectionUtils.nullSafeEquals(t, u);
    }
}
