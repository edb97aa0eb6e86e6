package StringPool.base.widget.state;

import StringPool.widget.text.callback.CancelCallback;

/** The refresh layout's load-more listener as the news list names it: its release() is the layout's onCancel(). */
public interface StateCallback extends CancelCallback {
    void release();

    @Override
    default void onCancel() {
        release();
    }
}
