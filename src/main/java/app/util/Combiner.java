package app.util;

/**
 * Two-argument function. fold passes the running result as a and each element as b.
 */
public interface Combiner<R, A, B> {
    R apply(A a, B b);
}
