/*
 * Three-argument function returning a result, invoked through transform.
 */
package app.func;

@FunctionalInterface
public interface TriFunction<T, O, P, R> {
    R transform(T entry, O request, P listener);
}
