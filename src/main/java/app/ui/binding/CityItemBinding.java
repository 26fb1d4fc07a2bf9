/*
 * Binds one city row: the checkbox shows City.getSelected, tvName shows the name, and the divider
 * is visible only when the selected flag is true. Ticking the checkbox writes the new state back
 * to the city. Bits in mDirtyFlags are 0x1 city, 0x2 selected and 0x4 full rebind. With no
 * observable fields, only setCity, setSelected and invalidateAll mark bits; executeBindings clears
 * them and updates the matching views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmero.vpn.R;
import com.velmero.vpn.webServices.model.country.City;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class CityItemBinding extends CityItemBindingBase {
    /**
     * tvActivate has no expression and is placed in slot 4 by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // listeners
    public InverseBindingListener checkBoxCheckedAttrChanged = new InverseBindingListener() {
        /**
         * Writes the checkbox state back to the city.
         */
        @Override
        public void onChange() {
            City city = mCity;
            if (city != null) {
                city.setSelected(checkBox.isChecked());
            }
        }
    };

    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.tvActivate, 4);
    }

    public CityItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is registered, so onFieldChange never sees a change.
        super(bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[2]
                , (View) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.checkBox.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x4 is the full-rebind bit, which the masks 0x5, 0x4 and 0x6 below all include.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 3 takes a City and id 1 a Boolean; a null Boolean throws when unboxed for
        // setSelected, and a wrong type throws ClassCastException.
        if (3 == variableId) {
            setCity((City) variable);
        }
        else if (1 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCity(City city) {
        this.mCity = city;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        City city = mCity;
        boolean selected = mSelected;
        int selectedViewVISIBLEViewGONE = View.VISIBLE;
        boolean cityGetSelected;
        String cityGetName;

        // Reads the city on a city change or a full rebind; a null city leaves the name null and
        // the checkbox unchecked. For example, setCity(null) sets 0x1, so the pass clears tvName
        // and unchecks the box.
        if ((dirtyFlags & 0x5L) != 0L && city != null) {
            // read city.getSelected()
            cityGetSelected = city.getSelected();
            // read city.getName()
            cityGetName = city.getName();
        } else {
            cityGetName = null;
            cityGetSelected = false;
        }
        long selectedFlags = dirtyFlags & 0x6L;
        if (selectedFlags != 0L) {
            if (selectedFlags != 0L) {
                dirtyFlags |= selected ? 0x10L : 0x8L;
            }
            // read selected ? View.VISIBLE : View.GONE
            if (!selected) {
                // The divider stays VISIBLE when selected and becomes GONE otherwise.
                selectedViewVISIBLEViewGONE = View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0L) {
            CompoundButton checkBox = this.checkBox;
            // Writes the checkbox only when its state differs, so a rebind with an unchanged city
            // leaves the view as it is.
            if (checkBox.isChecked() != cityGetSelected) {
                checkBox.setChecked(cityGetSelected);
            }
            TextViewBindingAdapter.setText(this.tvName, cityGetName);
        }
        // Listeners go on once per full rebind, passing null as the plain checked-change listener
        // so only the inverse listener runs.
        if ((dirtyFlags & 0x4L) != 0L) {
            CompoundButton checkBox = this.checkBox;
            InverseBindingListener checkedAttrChanged = this.checkBoxCheckedAttrChanged;
            if (checkedAttrChanged == null) {
                checkBox.setOnCheckedChangeListener(null);
            } else {
                CompoundButtonBindingAdapter.setListeners(checkBox, null, checkedAttrChanged);
            }
        }
        // Both the selected bit 0x2 and the full-rebind bit reach here; for example,
        // setSelected(false) hides the divider with GONE.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.divider.setVisibility(selectedViewVISIBLEViewGONE);
        }
    }
}
