/*
 * Data binding for a scan layout that contains one included header with its own binding. A 16-slot
 * array is filled from the root, the include and fourteen mapped views, then passed to the base
 * binding. Invalidation, pending checks, the lifecycle owner and binding execution are each
 * forwarded to the included binding so the two stay in step.
 */
package app.scan.binding;

import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;
import text.cipher.StringCipher;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.module.common.CommonLayouts;
import app.ui.common.header.IncludedItemBinding;
import app.module.feature.scan.ScanViewIds;

import com.vellafen.baselib.view.selector.SelectorImageView;

public class SmartScanBinding extends DetailBinding {

    /**
     * Declares one include inside slot 0: layout CommonLayouts.open_include_header, with its
     * binding placed in slot 1. Its tag name is decrypted when the class initializes.
     */
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;

    static {
        includes = new IncludedLayouts(16);
        includes.setIncludes(0, new String[]{StringCipher.decrypt(new byte[]{112, 0, 101, 11, 84, 61, 83, 48, 92, 41, 77, 40, 119, 31, 122, 27, 127, 26, 104}, 31)}, new int[]{1}, new int[]{CommonLayouts.open_include_header});
        viewIds = new SparseIntArray();
        // Slots 2 to 15 hold fourteen views; with the root at 0 and the include at 1, all 16 slots
        // are used.
        viewIds.put(ScanViewIds.content_layout, 2);
        viewIds.put(ScanViewIds.scan_iv, 3);
        viewIds.put(ScanViewIds.scanning_layout, 4);
        viewIds.put(ScanViewIds.scanning_size, 5);
        viewIds.put(ScanViewIds.scanning_size_tv, 6);
        viewIds.put(ScanViewIds.scanning_unit_tv, 7);
        viewIds.put(ScanViewIds.scanning_desc_tv, 8);
        viewIds.put(ScanViewIds.content_smart_btn_nor, 9);
        viewIds.put(ScanViewIds.normal_layout, 10);
        viewIds.put(ScanViewIds.content_smart_btn_iv, 11);
        viewIds.put(ScanViewIds.content_smart_btn, 12);
        viewIds.put(ScanViewIds.nor_desc_tv, 13);
        viewIds.put(ScanViewIds.title_setting_iv, 14);
        viewIds.put(ScanViewIds.title_remind_iv, 15);
    }

    public SmartScanBinding(BindingComponent BindingComponent, View view) {
        this(BindingComponent, view, mapBindings(BindingComponent, view, 16, includes, viewIds));
    }

    // The views are mapped once and handed to the base binding.
    private SmartScanBinding(BindingComponent BindingComponent, View view, Object[] bindings) {
        // The third argument, 1, is the count of local observed fields, which matches the single
        // include that onFieldChange handles as localFieldId 0.
        super(BindingComponent, view, 1, (ConstraintLayout) bindings[2], (TextView) bindings[12]
                , (ImageView) bindings[11], (TextView) bindings[9], (TextView) bindings[13], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[8], (ConstraintLayout) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (IncludedItemBinding) bindings[1], (SelectorImageView) bindings[15], (SelectorImageView) bindings[14]);
        this.footerLayout.setTag(null);
        // setContainedBinding links the include to this binding so it is rebound along with it.
        if (this.includedBinding != null) {
            setContainedBinding(this.includedBinding);
        }
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            this.dirtyFlags = 2l;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
        return;

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so the include's own state also counts: with dirtyFlags at 0
        // but the header pending, this still returns true.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return onChangeFooterLayout((IncludedItemBinding) object, fieldId);
        }
        return false;

    }

    private boolean onChangeFooterLayout(IncludedItemBinding includedItemBinding, int fieldId) {

        switch (fieldId) {
            case 0:
                // Example: after executeBindings leaves dirtyFlags at 0, a header change with
                // fieldId 0 makes it 1, so hasPendingBindings returns true. Other fieldIds return
                // false and leave the flags alone.
                synchronized (this) {
                    this.dirtyFlags |= 1l;
                }
                return true;
        }
        return false;

    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner so its observers follow the same lifecycle.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Clears this binding's flags first, then runs the include's pending bindings through the
        // base helper.
        executeBindingsOn(this.includedBinding);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return true;
    }
}
