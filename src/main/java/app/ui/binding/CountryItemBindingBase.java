/*
 * Holds the country row's views and the bound mCountry with its getter. setCountry is left to the
 * subclass, which must mark the country bit and request a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmero.vpn.webServices.model.country.Country;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CountryItemBindingBase extends ViewDataBinding {
  public Country mCountry;

  public final View divider;

  public final CircleImageView flagImage;

  /**
   * Placed by id only; no binding expression writes to it.
   */
  public final RecyclerView rvSubServers;

  public final TextView tvName;

  public CountryItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, CircleImageView flagImage, RecyclerView rvSubServers, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.flagImage = flagImage;
    this.rvSubServers = rvSubServers;
    this.tvName = tvName;
  }

  public Country getCountry() {
    return mCountry;
  }

  public abstract void setCountry(Country country);
}
