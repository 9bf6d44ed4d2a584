package app.util;

/**
 * Calls equals on the second argument, so that argument must not be null.
 */
final class ReversedEquivalence<E> extends Equivalence<E> {
    @Override
    public boolean equivalent(final E as, final E bs) {
        return bs.equals(as);
    }
}
