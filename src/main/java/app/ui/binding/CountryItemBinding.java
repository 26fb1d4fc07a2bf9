/*
 * Binds one country row: the flag image and the name come from the CountryDetails returned by
 * getCountry on the bound Country. Bits are 0x1 for a country change and 0x2 for a full rebind.
 * executeBindings reads both values when either bit is set and writes the flag and the name
 * together. Nothing observable is registered, so only setCountry and invalidateAll trigger
 * updates.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velmero.vpn.R;
import com.velmero.vpn.webServices.model.country.Country;
import com.velmero.vpn.webServices.model.country.CountryDetails;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.DataBindingComponent;

public class CountryItemBinding extends CountryItemBindingBase  {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;

    static {
        // divider and rv_sub_servers have no expressions and are placed by id in slots 3 and 4;
        // slots 1 and 2 hold the flag and the name.
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.rv_sub_servers, 4);
    }

    public CountryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CountryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, matching an onFieldChange that reports no change for any field.
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (CircleImageView) bindings[1]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[2]
        );
        this.flagImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x2 is the full-rebind bit and a country change sets 0x1, so the mask 0x3 in
            // executeBindings covers both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with the full-rebind bit so the next pass rewrites the flag
            // and the name.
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
        // Only id 3 is accepted; a value that is not a Country throws ClassCastException.
        if (3 == variableId) {
            setCountry((Country) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCountry(Country country) {
        this.mCountry = country;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
        Country country = mCountry;
        boolean countryCountryImageNull = false;
        String countryCountryImageOrEmpty = null;
        long countryFlags = dirtyFlags & 0x3L;
        String countryCountryImage;
        String countryCountryName;

        if (countryFlags != 0L) {
            CountryDetails countryCountry;
            // A null country or null details give a null name and a null image; the null image
            // becomes an empty string below.
            if (country != null) {
                // read country.country
                countryCountry = country.getCountry();
            } else {
                countryCountry = null;
            }

            if (countryCountry != null) {
                // read country.country.image
                countryCountryImage = countryCountry.getImage();
                // read country.country.name
                countryCountryName = countryCountry.getName();
            } else {
                countryCountryName = null;
                countryCountryImage = null;
            }

            if (countryCountryImage == null) {
                countryCountryImageNull = true;
            }
            if (countryFlags != 0L) {
                // 0x8 marks a missing image and 0x4 a present one; only the null test decides the
                // value passed on.
                dirtyFlags |= countryCountryImageNull ? 0x8L : 0x4L;
            }
        } else {
            countryCountryName = null;
            countryCountryImage = null;
        }
        long bindFlags = dirtyFlags & 0x3L;
        if (bindFlags != 0L) {
            // read country.country.image ?? ""
            countryCountryImageOrEmpty = countryCountryImageNull ? "" : countryCountryImage;
        }
        // batch finished
        if (bindFlags != 0L) {
            // Both views are written together, so a country change with the same name still
            // reloads the image.
            ImageBindingAdapter.loadImage(this.flagImage, countryCountryImageOrEmpty);
            TextViewBindingAdapter.setText(this.tvName, countryCountryName);
        }
    }
}
