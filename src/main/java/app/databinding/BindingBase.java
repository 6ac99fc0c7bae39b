/*
 * Holds the home screen's views, passed once to the constructor in a fixed order, plus a
 * replaceable screen state and the binding of the included menu panel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmera.mememaker.view.HomeActivity;

/**
 * Base for the home screen binding: the views in the order HomeBinding passes them, and the
 * screen's state.
 */
public abstract class BindingBase extends ViewDataBinding {
    public final LottieAnimationView animationView;
    /**
     * NativeAdListener hides this frame when no ad loads; NativeAdLoadedListener replaces its
     * children with the loaded ad view.
     */
    public final FrameLayout flNativeLayout;
    public final ImageView galleryIcon;
    public final ImageView pickIcon;
    public final ImageView iconEmpty;
    public final ImageView iconEmpty2;
    public final ImageView comingSoonIcon;
    public final ImageView shareIcon;
    public final ImageView imgHomeBg;
    public final ImageView menuIcon;
    /**
     * The included menu panel's binding, which keeps its own state through its own setHomeState.
     */
    public final HelpLayoutBinding helpLayout;
    public HomeActivity.ShareHelper state;

    /**
     * Assigns by position. Eight ImageView parameters sit in a row, so swapped arguments still
     * compile but bind the wrong views.
     */
    public BindingBase(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView, FrameLayout flNativeLayout, ImageView galleryIcon, ImageView pickIcon, ImageView iconEmpty, ImageView iconEmpty2, ImageView comingSoonIcon, ImageView shareIcon, ImageView imgHomeBg, ImageView menuIcon, HelpLayoutBinding helpLayout) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.flNativeLayout = flNativeLayout;
        this.galleryIcon = galleryIcon;
        this.pickIcon = pickIcon;
        this.iconEmpty = iconEmpty;
        this.iconEmpty2 = iconEmpty2;
        this.comingSoonIcon = comingSoonIcon;
        this.shareIcon = shareIcon;
        this.imgHomeBg = imgHomeBg;
        this.menuIcon = menuIcon;
        this.helpLayout = helpLayout;
    }

    public abstract void setHomeState(HomeActivity.ShareHelper state);
}
