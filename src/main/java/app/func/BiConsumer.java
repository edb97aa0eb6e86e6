/*
 * Two-argument callback with no result, invoked through acceptPair.
 */
package app.func;

@FunctionalInterface
public interface BiConsumer<T, O> {
    void acceptPair(T param1, O param2);
}
