/*
 * One-argument callback with no result; ad entries flow through it.
 */
package app.func;

@FunctionalInterface
public interface Consumer<T> {
    void accept(T param);
}
