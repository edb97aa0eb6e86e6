/*
 * Three-argument callback with no result, invoked through acceptTriple.
 */
package app.func;

@FunctionalInterface
public interface TriConsumer<T, O, P> {
    void acceptTriple(T param1, O param2, P param3);
}
