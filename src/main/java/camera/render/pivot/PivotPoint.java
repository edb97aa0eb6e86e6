/*
 * Holds a mutable pivotX/pivotY pair, both starting at 0.5.
 */
package camera.render.pivot;

public class PivotPoint {
    public float pivotX = 0.5f;
    public float pivotY = 0.5f;

    public PivotPoint() {
    }
}
