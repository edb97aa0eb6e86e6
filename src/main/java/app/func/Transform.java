/*
 * Maps one input value to a result through apply.
 */
package app.func;

@FunctionalInterface
public interface Transform<T, R> {
    R apply(T param);
}
