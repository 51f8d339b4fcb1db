/*
 * Turns a view click into a numbered callback on the binding that owns it.
 */
package app.ui.generated.callback;

import android.view.View;

/**
 * A click listener made by a binding: each click calls the binding back with the source id it
 * was made with, so one binding can tell its clickable views apart.
 */
public final class ClickListener implements View.OnClickListener {

    final ClickCallback mListener;
    final int mSourceId;

    public ClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The view argument is dropped; only the source id reaches the callback.
        mListener.handleCallback(mSourceId);
    }

    public interface ClickCallback {
        void handleCallback(int sourceId);
    }
}
