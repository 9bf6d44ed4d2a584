package app.util;

/**
 * Matches elements equivalent to the stored object. The stored object is always passed first.
 */
final class EquivalentPredicate<E> extends Predicate<E> {
    final Equivalence<E> equivalence;
    final E object;

    EquivalentPredicate(final Equivalence<E> equivalence, final E object) {
        this.equivalence = equivalence;
        this.object = object;
    }

    @Override
    public boolean matches(final E e) {
        return equivalence.equivalent(object, e);
    }
}
