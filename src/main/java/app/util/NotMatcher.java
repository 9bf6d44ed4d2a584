package app.util;

/**
 * Matches exactly what the given predicate does not.
 */
final class NotMatcher<E> extends Predicate<E> {
    private final Predicate<E> matcher;

    NotMatcher(final Predicate<E> matcher) {
        this.matcher = matcher;
    }

    @Override
    public boolean matches(final E e) {
        return !matcher.matches(e);
    }
}
