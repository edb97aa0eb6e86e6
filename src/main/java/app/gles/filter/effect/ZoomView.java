/*
 * Combines five child filter programs into one GL filter and passes each lifecycle call on to them
 * in a fixed order: actionHandler, adCardsBinding, earningsSnapshot, emptyScreenBinding, then
 * cleanViewHolder. Some children get sizes reduced by scaleFactor, and the rest get the full frame
 * size. Every forwarding step checks its child for null first. After destroyProgram sets the
 * fields to null, later calls skip those children.
 */
package app.gles.filter.effect;

import android.content.Context;

import app.crypto.xor.StringDecoder;
import app.gl.uniform.GlFilterProgram;
import app.gl.util.GlUtils;
import support.text.StringPool;

public class ZoomView extends GlFilterProgram {

    public ActionHandler actionHandler;
    public AdCardsBinding adCardsBinding;
    public EarningsSnapshot earningsSnapshot;
    public EcLayoutEmptyScreenBinding emptyScreenBinding;
    public CleanViewHolder cleanViewHolder;
    // Intermediate filters work at this fraction of the frame size
    public float scaleFactor = 0.5f;

    public ZoomView(Context context) {
        super(context, null, null);
        // Only actionHandler is built from the context parameter, a decoded string and asset text.
        // The other four children take the inherited context field instead.
        actionHandler = new ActionHandler(context, StringDecoder.decode(new byte[0], 69), GlUtils.readAssetText(context, StringPool.decode(new byte[0], 43)));
        adCardsBinding = new AdCardsBinding(this.context);
        earningsSnapshot = new EarningsSnapshot(this.context);
        emptyScreenBinding = new EcLayoutEmptyScreenBinding(this.context);
        cleanViewHolder = new CleanViewHolder(this.context);
    }

    /**
     * Allocates this program's own buffers first, then each child's. The int cast truncates the
     * scaled size, so a 1080x1920 frame at 0.5 gives 540x960, and an odd width of 1081 also gives
     * 540.
     */
    @Override
    public void allocateFramebuffers(int i, int i2) {
        super.allocateFramebuffers(i, i2);
        ActionHandler actionHandler2 = this.actionHandler;
        if (actionHandler2 != null) {
            actionHandler2.allocateFramebuffers(i, i2);
        }
        AdCardsBinding adCardsBinding2 = this.adCardsBinding;
        if (adCardsBinding2 != null) {
            // adCardsBinding, earningsSnapshot and emptyScreenBinding get the reduced size here.
            // actionHandler above and cleanViewHolder below get the full size.
            float f = this.scaleFactor;
            adCardsBinding2.allocateFramebuffers((int) (((float) i) * f), (int) (f * ((float) i2)));
        }
        EarningsSnapshot earningsSnapshot2 = this.earningsSnapshot;
        if (earningsSnapshot2 != null) {
            float f2 = this.scaleFactor;
            earningsSnapshot2.allocateFramebuffers((int) (((float) i) * f2), (int) (f2 * ((float) i2)));
        }
        EcLayoutEmptyScreenBinding emptyScreenBinding2 = this.emptyScreenBinding;
        if (emptyScreenBinding2 != null) {
            float f3 = this.scaleFactor;
            emptyScreenBinding2.allocateFramebuffers((int) (((float) i) * f3), (int) (f3 * ((float) i2)));
        }
        CleanViewHolder cleanViewHolder2 = this.cleanViewHolder;
        if (cleanViewHolder2 != null) {
            cleanViewHolder2.allocateFramebuffers(i, i2);
        }
    }

    /**
     * Destroys each child and then nulls its field. A second call, or a later resize, allocate or
     * release, then passes over children that are already destroyed instead of calling into them
     * again.
     */
    @Override
    public void destroyProgram() {
        super.destroyProgram();
        ActionHandler actionHandler2 = this.actionHandler;
        if (actionHandler2 != null) {
            actionHandler2.destroyProgram();
            this.actionHandler = null;
        }
        AdCardsBinding adCardsBinding2 = this.adCardsBinding;
        if (adCardsBinding2 != null) {
            adCardsBinding2.destroyProgram();
            this.adCardsBinding = null;
        }
        EarningsSnapshot earningsSnapshot2 = this.earningsSnapshot;
        if (earningsSnapshot2 != null) {
            earningsSnapshot2.destroyProgram();
            this.earningsSnapshot = null;
        }
        EcLayoutEmptyScreenBinding emptyScreenBinding2 = this.emptyScreenBinding;
        if (emptyScreenBinding2 != null) {
            emptyScreenBinding2.destroyProgram();
            this.emptyScreenBinding = null;
        }
        CleanViewHolder cleanViewHolder2 = this.cleanViewHolder;
        if (cleanViewHolder2 != null) {
            cleanViewHolder2.destroyProgram();
            this.cleanViewHolder = null;
        }
    }

    /**
     * Does not call the superclass. Only adCardsBinding and emptyScreenBinding receive the scaled
     * size here, for example 540x960 for a 1080x1920 frame. actionHandler, earningsSnapshot and
     * cleanViewHolder get i and i2 unchanged.
     */
    @Override
    public void onSizeChanged(int i, int i2) {
        ActionHandler actionHandler2 = this.actionHandler;
        if (actionHandler2 != null) {
            actionHandler2.onSizeChanged(i, i2);
        }
        AdCardsBinding adCardsBinding2 = this.adCardsBinding;
        if (adCardsBinding2 != null) {
            float f = this.scaleFactor;
            adCardsBinding2.onSizeChanged((int) (((float) i) * f), (int) (f * ((float) i2)));
        }
        EarningsSnapshot earningsSnapshot2 = this.earningsSnapshot;
        if (earningsSnapshot2 != null) {
            earningsSnapshot2.onSizeChanged(i, i2);
        }
        EcLayoutEmptyScreenBinding emptyScreenBinding2 = this.emptyScreenBinding;
        if (emptyScreenBinding2 != null) {
            float f2 = this.scaleFactor;
            emptyScreenBinding2.onSizeChanged((int) (((float) i) * f2), (int) (f2 * ((float) i2)));
        }
        CleanViewHolder cleanViewHolder2 = this.cleanViewHolder;
        if (cleanViewHolder2 != null) {
            cleanViewHolder2.onSizeChanged(i, i2);
        }
    }

    /**
     * Releases buffers but keeps every child program and its field. allocateFramebuffers can
     * therefore run again afterwards with the same children.
     */
    @Override
    public void releaseFramebuffers() {
        super.releaseFramebuffers();
        ActionHandler actionHandler2 = this.actionHandler;
        if (actionHandler2 != null) {
            actionHandler2.releaseFramebuffers();
        }
        AdCardsBinding adCardsBinding2 = this.adCardsBinding;
        if (adCardsBinding2 != null) {
            adCardsBinding2.releaseFramebuffers();
        }
        EarningsSnapshot earningsSnapshot2 = this.earningsSnapshot;
        if (earningsSnapshot2 != null) {
            earningsSnapshot2.releaseFramebuffers();
        }
        EcLayoutEmptyScreenBinding emptyScreenBinding2 = this.emptyScreenBinding;
        if (emptyScreenBinding2 != null) {
            emptyScreenBinding2.releaseFramebuffers();
        }
        CleanViewHolder cleanViewHolder2 = this.cleanViewHolder;
        if (cleanViewHolder2 != null) {
            cleanViewHolder2.releaseFramebuffers();
        }
    }

    /**
     * Stores the full size in the inherited width and height fields directly rather than through
     * the superclass. It then hands that same unscaled size to every child. scaleFactor is applied
     * only in allocateFramebuffers and onSizeChanged.
     */
    @Override
    public void setFrameSize(int i, int i2) {
        this.width = i;
        this.height = i2;
        ActionHandler actionHandler2 = this.actionHandler;
        if (actionHandler2 != null) {
            actionHandler2.setFrameSize(i, i2);
        }
        AdCardsBinding adCardsBinding2 = this.adCardsBinding;
        if (adCardsBinding2 != null) {
            adCardsBinding2.setFrameSize(i, i2);
        }
        EarningsSnapshot earningsSnapshot2 = this.earningsSnapshot;
        if (earningsSnapshot2 != null) {
            earningsSnapshot2.setFrameSize(i, i2);
        }
        EcLayoutEmptyScreenBinding emptyScreenBinding2 = this.emptyScreenBinding;
        if (emptyScreenBinding2 != null) {
            emptyScreenBinding2.setFrameSize(i, i2);
        }
        CleanViewHolder cleanViewHolder2 = this.cleanViewHolder;
        if (cleanViewHolder2 != null) {
            cleanViewHolder2.setFrameSize(i, i2);
        }
    }
}
