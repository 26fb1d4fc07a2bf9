/*
 * Holds the city row's views and its two variables, mCity and mSelected, with getters. The
 * subclass must implement setCity and setSelected so that each change marks its dirty bit and
 * requests a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.velmero.vpn.webServices.model.country.City;

public abstract class CityItemBindingBase extends ViewDataBinding {
  /**
   * Read by executeBindings and by the checkbox's inverse listener, which writes back into it.
   */
  public City mCity;

  public boolean mSelected;

  public final AppCompatCheckBox checkBox;

  public final View divider;

  public final TextView tvActivate;

  public final TextView tvName;

  public CityItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, View divider, TextView tvActivate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.divider = divider;
    this.tvActivate = tvActivate;
    this.tvName = tvName;
  }

  public City getCity() {
    return mCity;
  }

  public boolean isSelected() {
    return mSelected;
  }

  public abstract void setCity(City city);

  public abstract void setSelected(boolean selected);
}
