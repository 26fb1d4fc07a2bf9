/*
 * Attaches a binding to the server list layout, placing the root in slot 0 and the title, back
 * button and list in slots 1 to 3 by id. The constructor and invalidateAll set the full-rebind bit
 * 0x2. The next executeBindings pass clears it, which is the only thing that ends a pending state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmero.vpn.R;
import com.velmero.vpn.viewModels.servers.ServerViewModel;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the server list screen. It has no bound expressions, so executeBindings only clears
 * the flags and changes no view.
 */
public class ServersBinding extends ServersBindingBase  {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  // views
  public final CoordinatorLayout rootLayout;

  static {
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.rv_servers, 3);
  }

  public ServersBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root and the three views in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ServersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, since no observable field is ever registered.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (RecyclerView) bindings[3]
        , (AppCompatTextView) bindings[1]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // Clears the flags under the same lock the other methods use, so hasPendingBindings turns
    // false.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
    // Id 4 is accepted and returns true; a value that is not a ServerViewModel throws
    // ClassCastException at the cast.
    if (4 == variableId) {
      ServerViewModel viewModel = (ServerViewModel) variable;
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
