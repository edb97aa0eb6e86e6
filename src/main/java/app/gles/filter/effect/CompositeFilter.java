/*
 * Wraps two AspectShaderProgram passes behind one GlFilterProgram and forwards the lifecycle to
 * them: allocateFramebuffers, initProgram, releaseFramebuffers and destroyProgram each run the
 * superclass step first, then the first pass, then the second. Sizes reach the children in two
 * ways: setFrameSize copies width and height into both, while onSizeChanged gives each a scale
 * along one axis. Every forward is guarded by a null check, because destroyProgram clears both
 * references.
 */
package app.gles.filter.effect;

import android.content.Context;

import app.gl.uniform.AspectShaderProgram;
import app.gl.uniform.GlFilterProgram;

import java.util.Objects;

public class CompositeFilter extends GlFilterProgram {
    public AspectShaderProgram firstFilter;
    public AspectShaderProgram secondFilter;

    /**
     * Both passes are built from the same shader sources as this program, so all three compile the
     * same code.
     */
    public CompositeFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
        this.firstFilter = new AspectShaderProgram(context, vertexShader, fragmentShader);
        this.secondFilter = new AspectShaderProgram(this.context, vertexShader, fragmentShader);
    }

    /**
     * Passes null sources to the superclass and lets each child use its own one-argument
     * constructor.
     */
    public CompositeFilter(Context context) {
        super(context, null, null);
        this.firstFilter = new AspectShaderProgram(context);
        this.secondFilter = new AspectShaderProgram(this.context);
    }

    @Override
    public void allocateFramebuffers(int i, int i2) {
        super.allocateFramebuffers(i, i2);
        AspectShaderProgram AspectShaderProgram = this.firstFilter;
        if (AspectShaderProgram != null) {
            AspectShaderProgram.allocateFramebuffers(i, i2);
        }
        AspectShaderProgram AspectShaderProgram2 = this.secondFilter;
        if (AspectShaderProgram2 != null) {
            AspectShaderProgram2.allocateFramebuffers(i, i2);
        }
    }

    @Override
    public void destroyProgram() {
        super.destroyProgram();
        AspectShaderProgram AspectShaderProgram = this.firstFilter;
        if (AspectShaderProgram != null) {
            AspectShaderProgram.destroyProgram();
            // Clearing the reference makes the null checks in the other methods skip this pass
            // from now on, so a second destroy does not reach it again.
            this.firstFilter = null;
        }
        AspectShaderProgram AspectShaderProgram2 = this.secondFilter;
        if (AspectShaderProgram2 != null) {
            AspectShaderProgram2.destroyProgram();
            this.secondFilter = null;
        }
    }

    /**
     * Does not call the superclass. The first pass gets (0, height) and the second (width, 0); for
     * example, 720 by 1280 gives (0, 1280) and (720, 0).
     */
    @Override
    public void onSizeChanged(int i, int i2) {
        AspectShaderProgram AspectShaderProgram = this.firstFilter;
        if (AspectShaderProgram != null) {
            Objects.requireNonNull(AspectShaderProgram);
            this.firstFilter.setScale(0.0f, i2);
        }
        AspectShaderProgram AspectShaderProgram2 = this.secondFilter;
        if (AspectShaderProgram2 != null) {
            Objects.requireNonNull(AspectShaderProgram2);
            this.secondFilter.setScale(i, 0.0f);
        }
    }

    @Override
    public void initProgram() {
        super.initProgram();
        AspectShaderProgram AspectShaderProgram = this.firstFilter;
        if (AspectShaderProgram != null) {
            AspectShaderProgram.initProgram();
        }
        AspectShaderProgram AspectShaderProgram2 = this.secondFilter;
        if (AspectShaderProgram2 != null) {
            AspectShaderProgram2.initProgram();
        }
    }

    @Override
    public void releaseFramebuffers() {
        super.releaseFramebuffers();
        AspectShaderProgram AspectShaderProgram = this.firstFilter;
        if (AspectShaderProgram != null) {
            AspectShaderProgram.releaseFramebuffers();
        }
        AspectShaderProgram AspectShaderProgram2 = this.secondFilter;
        if (AspectShaderProgram2 != null) {
            AspectShaderProgram2.releaseFramebuffers();
        }
    }

    @Override
    public void setFrameSize(int i, int i2) {
        // Fields are written directly rather than through the superclass or the children's
        // setFrameSize.
        this.width = i;
        this.height = i2;
        // Both passes share this filter's frame size.
        GlFilterProgram firstProgram = this.firstFilter;
        if (firstProgram != null) {
            firstProgram.width = i;
            firstProgram.height = i2;
        }
        GlFilterProgram secondProgram = this.secondFilter;
        if (secondProgram != null) {
            secondProgram.width = i;
            secondProgram.height = i2;
        }
    }
}
