/*
 * Binds the home screen layout: sixteen views are looked up by tag or id, nine clickable views are
 * wired to five reusable click listeners, and the screen's ShareHelper state is handed on to the
 * included help layout. setHomeState stores the state, marks the binding dirty and requests a
 * rebind. executeBindings later reads and clears dirtyFlags under the lock, and it reassigns
 * listeners only when the state bit or the first-bind bit is set. Each listener acts on the
 * ShareHelper it was given at bind time. The included help binding is rebound at the end of every
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmera.mememaker.AppUtils;
import com.zalmera.mememaker.R;
import com.zalmera.mememaker.view.HomeActivity;

import app.common.core.image.ImagePicker;

public class HomeBinding extends BindingBase {
    /**
     * Include table read by mapBindings; the static block fills entry 0 so that slot 10 of the
     * 16-slot array becomes the layout_help binding.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(16);

    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Maps the ids of views that carry no binding tag to their slots in the objects array.
     */
    public static final SparseIntArray sparseIds;

    public HomeBinding.PickImageListener pickListener;
    public HomeBinding.GalleryClickListener galleryListener;
    public HomeBinding.ActionClickListener actionListener;
    public HomeBinding.MenuClickListener menuListener;
    public HomeBinding.ComingSoonListener comingSoonListener;
    /**
     * Pending-work bits: 1 means the help binding reported a change, 2 means a new state was set,
     * and 4 marks the first bind. executeBindings reassigns listeners only when bit 2 or bit 4
     * (mask 6) is set.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final TextView actionText;
    public final TextView footerText;

    public HomeBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and fills a 16-slot array from tags, the include entry
        // and sparseIds, which the private constructor then casts slot by slot.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, includes, sparseIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots 1, 2, 4, 6, 8 and 10 to 15 go to the base class, and slots 0, 3, 5, 7 and 9 go to
        // fields here. The 1 is the count of observed fields, whose only position, 0, is handled
        // by onFieldChange.
        super(bindingComponent, view, 1, (LottieAnimationView) objects[15], (FrameLayout) objects[12], (ImageView) objects[4], (ImageView) objects[2], (ImageView) objects[13], (ImageView) objects[14], (ImageView) objects[6], (ImageView) objects[8], (ImageView) objects[11], (ImageView) objects[1], (HelpLayoutBinding) objects[10]);
        // initBindings, called at the end of this constructor, overwrites this with 4.
        dirtyFlags = -1L;
        // Binding tags are needed only while mapBindings locates these views, so they are cleared
        // once the fields hold them.
        galleryIcon.setTag(null);
        pickIcon.setTag(null);
        comingSoonIcon.setTag(null);
        shareIcon.setTag(null);
        menuIcon.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        titleText = (TextView) objects[3];
        titleText.setTag(null);
        subtitleText = (TextView) objects[5];
        subtitleText.setTag(null);
        actionText = (TextView) objects[7];
        actionText.setTag(null);
        footerText = (TextView) objects[9];
        footerText.setTag(null);
        // Lets the data binding library find this binding again from its root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last so that the rebind it requests finds every field assigned.
        initBindings();
    }

    @Override
    public boolean onFieldChange(int position, Object obj, int typeId) {
        boolean changed = false;
        // Only position 0, the help binding, is observed; any other position, or any typeId other
        // than 0, reports no change, so no rebind follows.
        if (position != 0) {
            return false;
        }
        HelpLayoutBinding helpBinding = (HelpLayoutBinding) obj;
        if (typeId == 0) {
            synchronized (this) {
                // Bit 1 lies outside mask 6, so the next pass keeps the current listeners and only
                // rebinds the help layout.
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    public void initBindings() {
        // Replaces any earlier flags with the first-bind bit 4 alone.
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // The help binding is cast to its implementation class so its flags can be set directly to
        // 2 before both bindings request a rebind.
        AnimationViewBinding helpBindingImpl = (AnimationViewBinding) helpLayout;
        synchronized (helpBindingImpl) {
            helpBindingImpl.dirtyFlags = 2L;
        }
        helpBindingImpl.requestRebind();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock first; only when they are all zero does the
            // answer come from the help binding.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return helpLayout.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        long j2;
        HomeActivity.ShareHelper shareM;
        HomeBinding.GalleryClickListener galleryM = null;
        HomeBinding.PickImageListener pickImageListenerM = null;
        HomeBinding.MenuClickListener menuClickListenerM = null;
        HomeBinding.ActionClickListener actionClickListenerM = null;
        HomeBinding.ComingSoonListener comingSoonListenerM = null;

        // Flags are copied and cleared in one locked step, so a setHomeState call made during this
        // pass sets a bit that the next pass will see.
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // If state is null while bit 2 or 4 is set, every listener local stays null, and the block
        // below removes all nine click listeners and passes null to the help layout.
        shareM = this.state;
        // Listeners are created once and reused, only their target is updated
        if ((j2 & 6L) != 0 && shareM != null) {
            galleryM = this.galleryListener;
            if (galleryM == null) {
                HomeBinding.GalleryClickListener binding_privateGalleryClickListener = new HomeBinding.GalleryClickListener();
                this.galleryListener = galleryM = binding_privateGalleryClickListener;
            }
            galleryM.state = shareM;
            pickImageListenerM = this.pickListener;
            if (pickImageListenerM == null) {
                HomeBinding.PickImageListener binding_privatePickImageListener = new HomeBinding.PickImageListener();
                this.pickListener = pickImageListenerM = binding_privatePickImageListener;
            }
            pickImageListenerM.state = shareM;
            menuClickListenerM = this.menuListener;
            if (menuClickListenerM == null) {
                HomeBinding.MenuClickListener binding_privateMenuClickListener = new HomeBinding.MenuClickListener();
                this.menuListener = menuClickListenerM = binding_privateMenuClickListener;
            }
            menuClickListenerM.state = shareM;
            actionClickListenerM = this.actionListener;
            if (actionClickListenerM == null) {
                HomeBinding.ActionClickListener binding_privateActionClickListener = new HomeBinding.ActionClickListener();
                this.actionListener = actionClickListenerM = binding_privateActionClickListener;
            }
            actionClickListenerM.state = shareM;
            comingSoonListenerM = this.comingSoonListener;
            if (comingSoonListenerM == null) {
                HomeBinding.ComingSoonListener binding_privateComingSoonListener = new HomeBinding.ComingSoonListener();
                this.comingSoonListener = comingSoonListenerM = binding_privateComingSoonListener;
            }
            comingSoonListenerM.state = shareM;
        }
        // Each listener is shared by an icon and a text: pick by pickIcon and titleText, gallery
        // by galleryIcon and subtitleText, coming soon by comingSoonIcon and actionText, and share
        // by shareIcon and footerText.
        if ((j2 & 6L) != 0) {
            this.galleryIcon.setOnClickListener(galleryM);
            this.pickIcon.setOnClickListener(pickImageListenerM);
            this.comingSoonIcon.setOnClickListener(comingSoonListenerM);
            this.shareIcon.setOnClickListener(actionClickListenerM);
            this.menuIcon.setOnClickListener(menuClickListenerM);
            this.helpLayout.setHomeState(shareM);
            this.titleText.setOnClickListener(pickImageListenerM);
            this.subtitleText.setOnClickListener(galleryM);
            this.actionText.setOnClickListener(comingSoonListenerM);
            this.footerText.setOnClickListener(actionClickListenerM);
        }
        // Runs on every pass, including a pass triggered only by bit 1.
        this.helpLayout.executePendingBindings();
    }

    @Override
    public void setHomeState(HomeActivity.ShareHelper state) {
        // The state is stored before bit 2 is set, so the pass requested below reads the new
        // value.
        this.state = state;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * These listeners are created only when a non-null state is at hand, and they are given that
     * state before any view holds them.
     */
    public static class ComingSoonListener implements View.OnClickListener {
        public HomeActivity.ShareHelper state;
        @Override
        public void onClick(View v) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(state.context, "Coming Soon!", 0).show();
        }
    }

    public static class ActionClickListener implements View.OnClickListener {
        public HomeActivity.ShareHelper state;
        @Override
        public void onClick(View v) {
            state.shareApp();
        }
    }

    public static class MenuClickListener implements View.OnClickListener {
        public HomeActivity.ShareHelper state;

        @Override
        public void onClick(View v) {
            // Reaches the help binding through the activity's binding field, not through this
            // binding, and makes its help container visible.
            BindingBase binding = state.homeActivity.binding;
            HelpLayoutBinding someBinding = binding.helpLayout;
            someBinding.helpContainer.setVisibility(View.VISIBLE);
        }
    }

    public static class PickImageListener implements View.OnClickListener {
        public HomeActivity.ShareHelper state;

        @Override
        public void onClick(View v) {
            HomeActivity.ShareHelper shareHelper = state;
            // The picker opens only if AppUtils.checkPermissions passes; this path sets
            // pendingEdit and turns cropping off.
            if (AppUtils.checkPermissions(shareHelper.context, shareHelper.activity, true)) {
                HomeActivity.pendingEdit = true;
                shareHelper.homeActivity.cropEnabled = false;
                ImagePicker.showImagePicker(shareHelper.activity, "Select image");
            }
        }
    }

    public static class GalleryClickListener implements View.OnClickListener {
        public HomeActivity.ShareHelper state;

        @Override
        public void onClick(View v) {
            HomeActivity.ShareHelper shareHelper = state;
            if (AppUtils.checkPermissions(shareHelper.context, shareHelper.activity, true)) {
                // Same as the pick listener except that both flags are reversed: pendingEdit is
                // false and cropping is on.
                HomeActivity.pendingEdit = false;
                shareHelper.homeActivity.cropEnabled = true;
                ImagePicker.showImagePicker(shareHelper.activity, "Select image");
            }
        }
    }

    static {
        int[] iArr = {R.layout.layout_help};
        // Entry 0 describes includes in the root layout: layout_help fills slot 10, which the
        // constructor casts to HelpLayoutBinding.
        includes.layouts[0] = new String[]{"layout_help"};
        includes.indexes[0] = new int[]{10};
        includes.layoutIds[0] = iArr;
        // These five views have no binding tag and are found by id; they fill slots 11 to 15, all
        // of which are passed to the base class.
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.imgHomeBg, 11);
        sparseIds.put(R.id.flNativeLayout, 12);
        sparseIds.put(R.id.iconEmpty, 13);
        sparseIds.put(R.id.iconEmpty2, 14);
        sparseIds.put(R.id.animationView, 15);
    }
}
