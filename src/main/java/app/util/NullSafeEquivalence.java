package app.util;

/**
 * Two nulls are equivalent. A null and a non-null value are not.
 */
final class NullSafeEquivalence<E> extends Equivalence<E> {
    @Override
    public boolean equivalent(final E as, final E bs) {
        return CollectionUtils.nullSafeEquals(as, bs);
    }
}
