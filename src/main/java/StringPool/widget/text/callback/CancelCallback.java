package StringPool.widget.text.callback;

/** Called when a refresh layout's list reaches its end and asks for more (XSwipeRefreshLayout.setOnLoadListener). */
public interface CancelCallback {
    void onCancel();
}
