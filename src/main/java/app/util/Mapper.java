package app.util;

/**
 * One-argument function from A to R.
 */
public interface Mapper<R, A> {
    R apply(A a);
}
