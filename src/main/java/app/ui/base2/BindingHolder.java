package app.ui.base2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder of {@link BaseBindingAdapter}: keeps the binding of its item view and shows one item in
 * bindData. Written in Java so that the holders may take the item as Any or Any?.
 */
public abstract class BindingHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;

    /** The same binding, under the name some holders read it by. */
    public final ViewDataBinding mBinding;

    public BindingHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        mBinding = binding;
    }

    public abstract void bindData(Object item);
}
