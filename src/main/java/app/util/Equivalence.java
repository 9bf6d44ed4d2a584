package app.util;

/**
 * Decides whether two elements count as the same for the CollectionUtils operations that take it.
 */
public abstract class Equivalence<E> {
    public abstract boolean equivalent(E a, E b);
}
