/*
 * Binds the save screen to a SaveModel and a click handler, redoing only what a dirty-flag word
 * marks. Each setter stores its value, sets its bit and requests a rebind. executeBindings then
 * takes and clears the flags and sets the picture and path when the model or full bit is set. It
 * sets the click listeners when the handler or full bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zalmera.mememaker.R;
import com.zalmera.mememaker.view.SaveActivity;

import app.model.SaveModel;

/**
 * Binds the save screen: the model's picture and path, and the handler's back, home and share
 * clicks.
 */
public class ActivitySaveBinding extends SaveActivityBindingBase {
    /**
     * Views without expressions, found by id; mapBindings puts each in the given slot of its
     * 20-slot array, matching the constructor's casts of slots 7 to 19.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 7);
        sViewsWithIds.put(R.id.text1, 8);
        sViewsWithIds.put(R.id.alignmentLayout, 9);
        sViewsWithIds.put(R.id.borderLayout, 10);
        sViewsWithIds.put(R.id.footerLayout, 11);
        sViewsWithIds.put(R.id.image5, 12);
        sViewsWithIds.put(R.id.image6, 13);
        sViewsWithIds.put(R.id.image7, 14);
        sViewsWithIds.put(R.id.image8, 15);
        sViewsWithIds.put(R.id.image9, 16);
        sViewsWithIds.put(R.id.image10, 17);
        sViewsWithIds.put(R.id.text4, 18);
        sViewsWithIds.put(R.id.text5, 19);
    }
    /**
     * Created on the first pass that has a handler and then reused; later passes only swap their
     * value.
     */
    public BackListener backListener;
    public HomeListener homeListener;
    public ShareListener shareListener;
    // bit 0: model changed, bit 1: handler changed, bit 2: full rebind
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ActivitySaveBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ActivitySaveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[7], (ImageView) bindings[1], (ImageView) bindings[17], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[16], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[18], (TextView) bindings[19]);
        // Clears the layout tags mapBindings used to find the bound views.
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.image4.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Full-rebind bit, so the first pass sets every bound view even if no setter has run.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Bit 0 limits the next pass to the picture and path; property id 1 is reported.
     */
    @Override
    public void setModel(SaveModel model) {
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 1 limits the next pass to the click listeners; property id 2 is reported.
     */
    @Override
    public void setHandler(SaveActivity.ClickHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Local field count is 0, so no observable field can mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Reading and clearing under the same lock means a setter running meanwhile either lands
        // in this snapshot or leaves its bit for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        SaveModel model = mModel;
        SaveActivity.ClickHandler handler = mHandler;
        // Mask 5 is bits 0 and 2. After construction flags is 4 and 4 & 5 = 4, so the picture and
        // path are set, to null when there is no model. A later setModel alone gives 1, and 1 & 6
        // = 0 leaves the listeners alone.
        if ((flags & 5L) != 0) {
            image3.setImageBitmap(model == null ? null : model.picture);
            text2.setText(model == null ? null : model.path);
        }
        // Mask 6 is bits 1 and 2; a null handler leaves all three null, which removes any earlier
        // click listeners.
        if ((flags & 6L) != 0) {
            BackListener back = null;
            HomeListener home = null;
            ShareListener share = null;
            if (handler != null) {
                back = backListener == null ? (backListener = new BackListener()) : backListener;
                back.value = handler;
                home = homeListener == null ? (homeListener = new HomeListener()) : homeListener;
                home.value = handler;
                share = shareListener == null ? (shareListener = new ShareListener()) : shareListener;
                share.value = handler;
            }
            image1.setOnClickListener(back);
            image2.setOnClickListener(home);
            image4.setOnClickListener(share);
            text3.setOnClickListener(share);
        }
    }

    /**
     * executeBindings sets value before attaching this listener, so a click reaches the current
     * handler's onBack.
     */
    public static class BackListener implements View.OnClickListener {
        public SaveActivity.ClickHandler value;

        @Override
        public void onClick(View view) {
            value.onBack(view);
        }
    }

    public static class HomeListener implements View.OnClickListener {
        public SaveActivity.ClickHandler value;

        @Override
        public void onClick(View view) {
            value.onHome(view);
        }
    }

    public static class ShareListener implements View.OnClickListener {
        public SaveActivity.ClickHandler value;

        @Override
        public void onClick(View view) {
            value.onShare(view);
        }
    }
}
