/*
 * Abstract base for the server list binding; its constructor passes the binding component, root
 * and local field count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ServersBindingBase extends ViewDataBinding {
  public ServersBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, RecyclerView rvServers, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
