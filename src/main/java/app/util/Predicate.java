package app.util;

/**
 * Lets a predicate serve as a Mapper to Boolean. Both apply and evaluate delegate to matches.
 */
public abstract class Predicate<A> implements Mapper<Boolean, A> {
    public abstract boolean matches(final A a);
    @Override
    public Boolean apply(A a) {return evaluate(a);}
    public Boolean evaluate(A a) {return matches(a);}
}
