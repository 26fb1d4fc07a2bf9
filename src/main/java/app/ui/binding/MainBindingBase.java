/*
 * Holds the main screen's views together with the two bound variables, the MainViewModel and the
 * AdEventListener item. The constructor's view arguments are positional, so their order must match
 * the casts the subclass makes from its bindings array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velmero.vpn.viewModels.main.MainViewModel;

import app.activity.callback.AdEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MainBindingBase extends ViewDataBinding {
  /**
   * Has no setter here; the subclass assigns it in setVariable for id 4 and reads it once per
   * binding pass.
   */
  public MainViewModel mViewModel;

  /**
   * Receives the screen's clicks; while it is null, the click callback does nothing.
   */
  public AdEventListener mItem;

  public final View divider;

  public final FrameLayout flAdView;

  /**
   * ivAction, ivFlower, ivMenuDownload, lottieAction and tvAction each get a click listener in a
   * full rebind.
   */
  public final AppCompatImageView ivAction;

  public final CircleImageView ivCountryFlag;

  public final ImageView ivFlower;

  public final AppCompatImageView ivMenuDownload;

  public final LottieAnimationView lottieAction;

  /**
   * Its background is the view model's flagDrawable.
   */
  public final AppCompatImageView ivBackground;

  public final AppCompatTextView tvByteIn;

  public final TextView tvIp;

  public final AppCompatTextView tvAction;

  public final AppCompatTextView tvDuration;

  public final AppCompatTextView tvByteOut;

  public MainBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, FrameLayout flAdView, AppCompatImageView ivAction, CircleImageView ivCountryFlag,
      ImageView ivFlower, AppCompatImageView ivMenuDownload, AppCompatTextView lottieDownload,
      LottieAnimationView lottieFlower, LottieAnimationView lottieStart, LottieAnimationView lottieAction,
      AppCompatTextView lottieUpload, AppCompatImageView ivBackground, AppCompatTextView tvConnected,
      AppCompatTextView tvByteIn, TextView tvPremium, TextView tvIp, AppCompatTextView tvSelectServer,
      AppCompatTextView tvAction, AppCompatTextView tvDuration, AppCompatTextView tvTitle,
      AppCompatTextView tvByteOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.flAdView = flAdView;
    this.ivAction = ivAction;
    this.ivCountryFlag = ivCountryFlag;
    this.ivFlower = ivFlower;
    this.ivMenuDownload = ivMenuDownload;
    this.lottieAction = lottieAction;
    this.ivBackground = ivBackground;
    this.tvByteIn = tvByteIn;
    this.tvIp = tvIp;
    this.tvAction = tvAction;
    this.tvDuration = tvDuration;
    this.tvByteOut = tvByteOut;
  }

  public AdEventListener getItem() {
    return mItem;
  }

  /**
   * An implementation must mark the item's dirty bit and request a rebind so the change is
   * reported as pending.
   */
  public abstract void setItem(AdEventListener item);
}
