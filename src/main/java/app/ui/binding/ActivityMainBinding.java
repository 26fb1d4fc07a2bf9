/*
 * Binds the main screen's views to a MainViewModel and sends clicks on five of them to an
 * AdEventListener item. Setters and onFieldChange record what changed as bits in mDirtyFlags,
 * under the lock on this, then call requestRebind. executeBindings takes and clears those bits and
 * reads only the observable fields whose masks match. It registers each field under its local
 * field id, so later changes come back through onFieldChange, and writes only the views those
 * fields feed. The full-rebind bit 0x100, set by the constructor and invalidateAll, matches every
 * mask and is the only bit that attaches the click listeners.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.velmero.vpn.R;
import com.velmero.vpn.viewModels.main.MainViewModel;
import com.velmero.vpn.webServices.model.country.City;

import de.hdodenhof.circleimageview.CircleImageView;

import app.vpn.ui.generated.callback.ClickHandler;
import app.activity.callback.AdEventListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

public class ActivityMainBinding extends MainBindingBase implements ClickHandler.ClickHandlerOwner {
  /**
   * Maps the layout ids of views that carry no binding expression to slots 13 to 22 of the
   * bindings array, so mapBindings can place them by id.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Dirty bits 0-5: observable fields of the view model, 6: item, 7: view model, 8: full rebind
  public long mDirtyFlags = -1L;

  // views
  public final ConstraintLayout rootLayout;

  /**
   * Held in this class rather than the base; it comes from bindings slot 4 and shows the server
   * address or the waiting text.
   */
  public final AppCompatTextView tvServerAddress;

  // listeners
  public final View.OnClickListener ivActionClickListener;

  public final View.OnClickListener ivFlowerClickListener;

  public final View.OnClickListener ivMenuDownloadClickListener;

  public final View.OnClickListener tvActionClickListener;

  public final View.OnClickListener lottieActionClickListener;

  static {
    sViewsWithIds.put(R.id.lottie_start, 13);
    sViewsWithIds.put(R.id.tvConnected, 14);
    sViewsWithIds.put(R.id.lottie_flower, 15);
    sViewsWithIds.put(R.id.divider, 16);
    sViewsWithIds.put(R.id.lottie_download, 17);
    sViewsWithIds.put(R.id.lottie_upload, 18);
    sViewsWithIds.put(R.id.tvTitle, 19);
    sViewsWithIds.put(R.id.tvPremium, 20);
    sViewsWithIds.put(R.id.tvSelectServer, 21);
    sViewsWithIds.put(R.id.flAdView, 22);
  }

  public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
    // The array has 23 slots: slots 0 to 12 are views with expressions and slots 13 to 22 come
    // from sViewsWithIds, so the count must grow with either set.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }

  private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the local field count and matches the observable fields tracked in onFieldChange, ids 0
    // to 5. Each index must match the slot that view was given, or the cast fails.
    super(bindingComponent, root, 6
        , (View) bindings[16]
        , (FrameLayout) bindings[22]
        , (AppCompatImageView) bindings[2]
        , (CircleImageView) bindings[11]
        , (ImageView) bindings[10]
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[17]
        , (LottieAnimationView) bindings[15]
        , (LottieAnimationView) bindings[13]
        , (LottieAnimationView) bindings[8]
        , (AppCompatTextView) bindings[18]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[6]
        , (TextView) bindings[20]
        , (TextView) bindings[12]
        , (AppCompatTextView) bindings[21]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[19]
        , (AppCompatTextView) bindings[7]
        );
    // These views are already placed in bindings, so their tags are cleared and left free.
    this.ivAction.setTag(null);
    this.ivCountryFlag.setTag(null);
    this.ivFlower.setTag(null);
    this.ivMenuDownload.setTag(null);
    this.lottieAction.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvServerAddress = (AppCompatTextView) bindings[4];
    this.tvServerAddress.setTag(null);
    this.ivBackground.setTag(null);
    this.tvByteIn.setTag(null);
    this.tvIp.setTag(null);
    this.tvAction.setTag(null);
    this.tvDuration.setTag(null);
    this.tvByteOut.setTag(null);
    // Stores this binding on the root view under the dataBinding key, so it can be looked up from
    // that view later.
    root.setTag(R.id.dataBinding, this);
    // listeners
    ivActionClickListener = new ClickHandler(this, 2);
    ivFlowerClickListener = new ClickHandler(this, 5);
    ivMenuDownloadClickListener = new ClickHandler(this, 1);
    tvActionClickListener = new ClickHandler(this, 4);
    lottieActionClickListener = new ClickHandler(this, 3);
    synchronized(this) {
      // Only the full-rebind bit, so the first executeBindings pass sets every view and attaches
      // the click listeners.
      mDirtyFlags = 0x100L;
    }
    // Schedules the first binding pass rather than running executeBindings inside the constructor.
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    // Replaces any pending bits with the full-rebind bit alone; since every view mask includes
    // 0x100, the next pass rewrites all views and reattaches the listeners.
    synchronized(this) {
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  /**
   * Calls the item's method for the clicked view's id; nothing without an item.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Read once into a local so the null check and the call use the same object even if setItem
    // runs in between.
    AdEventListener item = mItem;
    if (item == null) {
      return;
    }
    // Ids 2 and 4 both call onLoaded, so ivAction and tvAction act the same; an id outside 1 to 5
    // does nothing.
    switch (sourceId) {
      case 1:
        item.onDismissed();
        break;
      case 2:
      case 4:
        item.onLoaded();
        break;
      case 3:
        item.onShown();
        break;
      case 5:
        item.onFailed();
        break;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit waits for executeBindings, including the item-only bit 0x40.
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  /**
   * Id 2 is the item and id 4 the view model; any other id returns false. The view model is
   * assigned directly and marks 0x80, which every view mask in executeBindings includes. A value
   * of the wrong type throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setItem((AdEventListener) variable);
    }
    else if (4 == variableId) {
      this.mViewModel = (MainViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      // Tells listeners on this binding that variable 4 changed; the view update itself waits for
      // the scheduled pass.
      notifyPropertyChanged(4);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Marks only 0x40. No view mask in executeBindings includes that bit, so setting the item alone
   * changes no view.
   */
  @Override
  public void setItem(AdEventListener item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Each local field id is the slot given to updateRegistration in executeBindings and sets bit
    // 1 << id: 0 byteOutText, 1 durationText, 2 flagDrawable, 3 serverAddress, 4 selectedCity, 5
    // byteInText. Only fieldId 0 counts as a change; any other fieldId returns false with no bit
    // set. For example, a durationText change arrives as local field 1 and sets 0x2. The next pass
    // then matches only mask 0x182 and rewrites tvDuration alone.
    switch (localFieldId) {
      case 0 : {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
            changed = true;
          }
        }
        return changed;
      }
      case 1 : {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
            changed = true;
          }
        }
        return changed;
      }
      case 2 : {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x4L;
            changed = true;
          }
        }
        return changed;
      }
      case 3 : {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x8L;
            changed = true;
          }
        }
        return changed;
      }
      case 4 : {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x10L;
            changed = true;
          }
        }
        return changed;
      }
      case 5 : {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x20L;
            changed = true;
          }
        }
        return changed;
      }
    }
    // A local field id above 5 has no registration here and reports no change.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Takes the bits and clears them under the lock, so a change that lands while this pass runs
    // sets a fresh bit and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Read once so every mask below works from the same view model; a null view model makes every
    // read value null, so the city views show the waiting text.
    MainViewModel viewModel = mViewModel;
    String viewModelByteOutTextGet;
    String viewModelDurationTextGet;
    Drawable viewModelFlagDrawableGet;
    City viewModelSelectedCityGet;
    boolean viewModelSelectedCityEmpty;
    String flagImage;
    boolean flagImageNull;
    String viewModelByteInTextGet;

    // 0x1bf is every bit from 0 to 8 except the item bit 0x40, so an item-only change skips all
    // reads.
    if ((dirtyFlags & 0x1bfL) != 0L) {
        // Each field's mask is the full-rebind bit 0x100, the view model bit 0x80 and that field's
        // own bit, here 0x1 for byteOutText.
        if ((dirtyFlags & 0x181L) != 0L) {
                ObservableField viewModelByteOutText;
                if (viewModel != null) {
                    // read viewModel.byteOutText
                    viewModelByteOutText = viewModel.byteOutText;
                } else {
                    viewModelByteOutText = null;
                }
                // Registers the observable as local field 0, so a later change to it calls
                // onFieldChange with that id.
                updateRegistration(0, viewModelByteOutText);
                if (viewModelByteOutText != null) {
                    viewModelByteOutTextGet = (String) viewModelByteOutText.get();
                } else {
                    viewModelByteOutTextGet = null;
                }
        } else {
                viewModelByteOutTextGet = null;
        }
        if ((dirtyFlags & 0x182L) != 0L) {
                ObservableField viewModelDurationText;
                if (viewModel != null) {
                    // read viewModel.durationText
                    viewModelDurationText = viewModel.durationText;
                } else {
                    viewModelDurationText = null;
                }
                updateRegistration(1, viewModelDurationText);
                if (viewModelDurationText != null) {
                    viewModelDurationTextGet = (String) viewModelDurationText.get();
                } else {
                    viewModelDurationTextGet = null;
                }
        } else {
                viewModelDurationTextGet = null;
        }
        if ((dirtyFlags & 0x184L) != 0L) {
                ObservableField viewModelFlagDrawable;
                if (viewModel != null) {
                    // read viewModel.flagDrawable
                    viewModelFlagDrawable = viewModel.flagDrawable;
                } else {
                    viewModelFlagDrawable = null;
                }
                updateRegistration(2, viewModelFlagDrawable);
                if (viewModelFlagDrawable != null) {
                    viewModelFlagDrawableGet = (Drawable) viewModelFlagDrawable.get();
                } else {
                    viewModelFlagDrawableGet = null;
                }
        } else {
                viewModelFlagDrawableGet = null;
        }
        // 0x198 adds both selectedCity 0x10 and serverAddress 0x08, because the server address
        // text depends on whether a city is selected.
        long selectedCityFlags = dirtyFlags & 0x198L;
        if (selectedCityFlags != 0L) {
                ObservableField viewModelSelectedCity;
                if (viewModel != null) {
                    // read viewModel.selectedCity
                    viewModelSelectedCity = viewModel.selectedCity;
                } else {
                    viewModelSelectedCity = null;
                }
                updateRegistration(4, viewModelSelectedCity);
                if (viewModelSelectedCity != null) {
                    viewModelSelectedCityGet = (City) viewModelSelectedCity.get();
                } else {
                    viewModelSelectedCityGet = null;
                }
                viewModelSelectedCityEmpty = viewModelSelectedCityGet == null;
                if (selectedCityFlags != 0L) {
                    // Derived bits above bit 8: 0x800 means a city is selected, so the server
                    // address must be read, and 0x1000 means none is.
                    dirtyFlags |= viewModelSelectedCityEmpty ? 0x1000L : 0x800L;
                }
                // 0x190 leaves out the serverAddress bit, so a server address change alone does
                // not recompute the city name or flag image.
                if ((dirtyFlags & 0x190L) != 0L) {
                    if (viewModelSelectedCityEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            // 0x2000 asks for the name/country text below; 0x4000 marks the empty
                            // case, which the waiting text covers.
                            dirtyFlags |= 0x2000L;
                    }
                }
                long cityFlagImageFlags = dirtyFlags & 0x190L;
                if (cityFlagImageFlags != 0L) {
                    if (viewModelSelectedCityGet != null) {
                        // read viewModel.selectedCity.get().flagImage
                        flagImage = viewModelSelectedCityGet.getFlagImage();
                    } else {
                        flagImage = null;
                    }
                    flagImageNull = flagImage == null;
                    if (cityFlagImageFlags != 0L) {
                        // 0x200 or 0x400 records whether the city has a flag image; a null one is
                        // replaced by an empty string before loadImage.
                        dirtyFlags |= flagImageNull ? 0x400L : 0x200L;
                    }
                } else {
                    flagImageNull = false;
                    flagImage = null;
                }
        } else {
                // With no city or server change, these defaults leave the city views untouched,
                // since their masks also fail below.
                viewModelSelectedCityGet = null;
                viewModelSelectedCityEmpty = false;
                flagImageNull = false;
                flagImage = null;
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
                ObservableField viewModelByteInText;
                if (viewModel != null) {
                    // read viewModel.byteInText
                    viewModelByteInText = viewModel.byteInText;
                } else {
                    viewModelByteInText = null;
                }
                updateRegistration(5, viewModelByteInText);
                if (viewModelByteInText != null) {
                    viewModelByteInTextGet = (String) viewModelByteInText.get();
                } else {
                    viewModelByteInTextGet = null;
                }
        } else {
                viewModelByteInTextGet = null;
        }
    } else {
        viewModelByteOutTextGet = null;
        viewModelFlagDrawableGet = null;
        flagImageNull = false;
        viewModelDurationTextGet = null;
        viewModelByteInTextGet = null;
        viewModelSelectedCityGet = null;
        viewModelSelectedCityEmpty = false;
        flagImage = null;
    }
    String cityNameAndCountry;
    if ((dirtyFlags & 0x2000L) != 0L) {
        String viewModelSelectedCityCountry;
        String viewModelSelectedCityName;
        if (viewModelSelectedCityGet != null) {
            viewModelSelectedCityCountry = viewModelSelectedCityGet.getCountry();
            viewModelSelectedCityName = viewModelSelectedCityGet.getName();
        } else {
            viewModelSelectedCityCountry = null;
            viewModelSelectedCityName = null;
        }
        // For example, name Paris and country France give Paris/France for tvIp.
        cityNameAndCountry = viewModelSelectedCityName + "/" + viewModelSelectedCityCountry;
    } else {
        cityNameAndCountry = null;
    }
    String viewModelServerAddressGet;
    // Only when a city is selected is serverAddress read and registered as local field 3; with
    // none, the waiting text replaces it below.
    if ((dirtyFlags & 0x800L) != 0L) {
        ObservableField viewModelServerAddress;
        if (viewModel != null) {
            // read viewModel.serverAddress
            viewModelServerAddress = viewModel.serverAddress;
        } else {
            viewModelServerAddress = null;
        }
        updateRegistration(3, viewModelServerAddress);
        if (viewModelServerAddress != null) {
            viewModelServerAddressGet = (String) viewModelServerAddress.get();
        } else {
            viewModelServerAddressGet = null;
        }
    } else {
        viewModelServerAddressGet = null;
    }
    long flagImageFlags = dirtyFlags & 0x190L;
    if (flagImageFlags != 0L) {
        if (flagImageNull) {
            // A selected city without a flag image passes an empty string, not null, to loadImage.
            flagImage = "";
        }
    } else {
        flagImage = null;
    }
    long cityFlags = dirtyFlags & 0x198L;
    if (cityFlags != 0L) {
        if (viewModelSelectedCityEmpty) {
            // With no city selected, tvServerAddress shows the waiting text whatever serverAddress
            // holds.
            viewModelServerAddressGet = "Please wait...";
        }
    } else {
        viewModelServerAddressGet = null;
    }
    if (flagImageFlags != 0L) {
        if (viewModelSelectedCityEmpty) {
            // tvIp shows the same waiting text when no city is selected, in place of the
            // name/country text.
            cityNameAndCountry = "Please wait...";
        }
    } else {
        cityNameAndCountry = null;
    }
    // batch finished
    if ((dirtyFlags & 0x100L) != 0L) {
        this.ivAction.setOnClickListener(ivActionClickListener);
        this.ivFlower.setOnClickListener(ivFlowerClickListener);
        this.ivMenuDownload.setOnClickListener(ivMenuDownloadClickListener);
        this.lottieAction.setOnClickListener(lottieActionClickListener);
        this.tvAction.setOnClickListener(tvActionClickListener);
    }
    // Worked case: selectedCity changes to a city with name, country and flag image, setting 0x10.
    // Mask 0x198 reads the city and adds 0x800, and mask 0x190 adds 0x2000 and 0x200. This block
    // then loads the flag and writes the name/country text, and the next block writes the freshly
    // read server address.
    if (flagImageFlags != 0L) {
        ImageBindingAdapter.loadImage(this.ivCountryFlag, flagImage);
        TextViewBindingAdapter.setText(this.tvIp, cityNameAndCountry);
    }
    if (cityFlags != 0L) {
        TextViewBindingAdapter.setText(this.tvServerAddress, viewModelServerAddressGet);
    }
    if ((dirtyFlags & 0x184L) != 0L) {
        // A null drawable from flagDrawable clears the background.
        this.ivBackground.setBackground(viewModelFlagDrawableGet);
    }
    if ((dirtyFlags & 0x1a0L) != 0L) {
        TextViewBindingAdapter.setText(this.tvByteIn, viewModelByteInTextGet);
    }
    if ((dirtyFlags & 0x182L) != 0L) {
        TextViewBindingAdapter.setText(this.tvDuration, viewModelDurationTextGet);
    }
    if ((dirtyFlags & 0x181L) != 0L) {
        TextViewBindingAdapter.setText(this.tvByteOut, viewModelByteOutTextGet);
    }
  }
}
