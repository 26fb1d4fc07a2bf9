/*
 * Each handler forwards clicks to its owner binding with the fixed source id given at
 * construction, so one owner can tell its views apart.
 */
package app.vpn.ui.generated.callback;

import android.view.View;

/**
 * Click listener of a bound view: hands the click and the view's source id to its owner binding.
 */
public final class ClickHandler implements View.OnClickListener {
  public final ClickHandlerOwner mListener;

  public final int mSourceId;

  public ClickHandler(ClickHandlerOwner listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    mListener._internalCallbackOnClick(mSourceId, view);
  }

  /**
   * Implemented by the binding; sourceId says which handler fired.
   */
  public interface ClickHandlerOwner {
    void _internalCallbackOnClick(int sourceId, View view);
  }
}
