/*
 * Base for scene-page fragments. onCreateView inflates the layout through data binding, and falls
 * back to a plain inflate when the layout is not a binding layout. onViewCreated then fetches the
 * view model and runs initView, initObserver and initData, in that order. The view model is made
 * lazily by getViewModel and cached. One lazily created loading dialog is shared by showLoading,
 * hideLoading and setCanceledOnTouchOutside.
 */
package app.scenes.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.base.LoadingBackKeyListener;
import app.ui.base2.BaseViewModel;
import app.ui.loading.LoadingDialog;
import kotlinx.coroutines.CoroutineScope;

/**
 * A fragment of the scene pages: inflates the binding of {@link #getLayoutId()}, gets its view model from
 * {@link #getViewModel()} and then calls initView, initObserver and initData.
 */
public abstract class BaseBindingFragment extends Fragment {

    private ViewDataBinding mBinding;
    private BaseViewModel mModel;

    protected abstract int getLayoutId();

    @Nullable
    protected abstract BaseViewModel getViewModel();

    public ViewDataBinding getMBinding() {
        return mBinding;
    }

    /**
     * Caches the first non-null result; if getViewModel returns null, it is asked again on the
     * next call.
     */
    public BaseViewModel getMModel() {
        if (mModel == null) {
            mModel = getViewModel();
        }
        return mModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // DataBindingUtil.inflate gives null for a layout without a layout root. The view is then
        // inflated plainly and getMBinding stays null, so subclasses must allow for that.
        if (mBinding == null) {
            return inflater.inflate(getLayoutId(), container, false);
        }
        // Binds to the view's lifecycle rather than the fragment's, so LiveData in the binding
        // stops with the view; the fragment can outlive its view on the back stack.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is made before the init steps, so all three can rely on getMModel.
        getMModel();
        initView();
        initObserver();
        initData();
    }

    protected abstract void initView();

    protected void initObserver() {
    }

    protected abstract void initData();

    private LoadingDialog mLoadingDialog;

    private LoadingDialog loadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(requireContext());
        }
        return mLoadingDialog;
    }

    public void showLoading(String msg) {
        loadingDialog().setMessage(msg);
        // mLoadingDialog is non-null here because loadingDialog() just ensured it, and a dialog
        // already showing only gets its new message.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        // Before any showLoading no dialog exists, so this does nothing instead of creating one.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        // loadingDialog() creates the dialog if needed, so this may run before showLoading.
        loadingDialog().setOnKeyListener(LoadingBackKeyListener.INSTANCE);
        mLoadingDialog.setCanceledOnTouchOutside(cancel);
    }

    /** The fragment's own coroutine scope. */
    public CoroutineScope getScope() {
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    /** The coroutine scope of the fragment's view. */
    public CoroutineScope getViewScope() {
        // getViewLifecycleOwner throws when the fragment has no view (before onCreateView or after
        // onDestroyView), so call this only while the view exists.
        return LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
    }
}
