/*
 * Binds the meme editing screen's views to a MemeActivity.IconTintHelper state and turns clicks
 * into text editing, tab switching, alignment, back and save actions. The constructor locates the
 * views through mapBindings, hands them to the MemeBinding base, marks a full rebind and schedules
 * one. setMemeState stores the state and sets bit 0 of mDirtyFlags. executeBindings later reads
 * and clears those flags under the same lock, fills one cached listener per kind with the state,
 * and attaches the listeners to the text views, tab icons and labels, buttons and pictures. Each
 * listener reaches back into the activity through value.activity, its binding and its adapters.
 */
package app.databinding;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zalmera.mememaker.AppUtils;
import com.zalmera.mememaker.view.MemeActivity;
import com.zalmera.mememaker.view.SaveActivity;

import app.picker.MemeAdapter;

public class MemeActivityBinding extends MemeBinding {

    /**
     * Pairs view ids with slots of the 51-entry bindings array. Slots 28 to 50 are filled from
     * this table. The lower slots, including slot 0 for the root layout, are left to mapBindings'
     * own lookup of the views that carry bindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalmera.mememaker.R.id.header, 28);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.tvTitle, 29);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.et_top, 30);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.et_top2, 31);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.et_center, 32);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.et_bottom, 33);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.et_bottom2, 34);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.et_right, 35);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.et_left, 36);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.rl_parent2, 37);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.rlBorderLayout2, 38);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.rl_parent, 39);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.rlBorderLayout, 40);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.rl_parent3, 41);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.rlBorderLayout3, 42);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.clAlignment, 43);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.cl_border, 44);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.tvBorder, 45);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.seekBarBorder, 46);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.tvProgressBorder, 47);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.rv, 48);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.footer, 49);
        sViewsWithIds.put(com.zalmera.mememaker.R.id.adView, 50);
    }
    // listeners
    public EditBottom2Listener mEditBottom2Listener;
    /**
     * One cached instance per listener kind. executeBindings() creates each one on first need and afterwards
     * only replaces its value, so repeated rebinds reuse the same objects.
     */
    public EditCenterListener mEditCenterListener;
    public ShadowTabListener mShadowTabListener;
    public DeleteTabListener mDeleteTabListener;
    public EditTopListener mEditTopListener;
    public AlignCenterListener mAlignCenterListener;
    public AlignEndListener mAlignEndListener;
    public AlignmentTabListener mAlignmentTabListener;
    public FlipTabListener mFlipTabListener;
    public EditBottomListener mEditBottomListener;
    public EditRightListener mEditRightListener;
    public EditLeftListener mEditLeftListener;
    public BorderTabListener mBorderTabListener;
    public BackListener mBackListener;
    public EditTop2Listener mEditTop2Listener;
    public AlignStartListener mAlignStartListener;
    public IconClickListener mIconClickListener;
    public SaveListener mSaveListener;
    // bit 0: memeState changed, bit 1: full rebind
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    /**
     * Maps the inflated hierarchy into 51 slots, and the private constructor then casts each slot
     * to its view type. Slot indices must stay in step with sViewsWithIds and the layout. A slot
     * holding another view type can throw ClassCastException, and an empty slot leaves a null
     * view.
     */
    public MemeActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, null, sViewsWithIds));
    }
    private MemeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are registered and
        // onFieldChange never has anything to react to. The casts follow the base constructor's
        // parameter order, not slot order: slot 50 comes first and slot 29 comes last.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[50]
            , (com.zalmera.mememaker.custom.AutoResizeTextView) bindings[10]
            , (com.zalmera.mememaker.custom.AutoResizeTextView) bindings[14]
            , (com.zalmera.mememaker.custom.AutoResizeTextView) bindings[9]
            , (com.zalmera.mememaker.custom.AutoResizeTextView) bindings[5]
            , (com.zalmera.mememaker.custom.AutoResizeTextView) bindings[6]
            , (com.zalmera.mememaker.custom.AutoResizeTextView) bindings[8]
            , (com.zalmera.mememaker.custom.AutoResizeTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (android.widget.SeekBar) bindings[46]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            );
        // Clears the plain tag of each view that gets click wiring below, now that mapping has
        // finished with it. Views reached only through sViewsWithIds keep their tags.
        this.topTextView.setTag(null);
        this.bottomTextView.setTag(null);
        this.centerTextView.setTag(null);
        this.leftTextView.setTag(null);
        this.rightTextView.setTag(null);
        this.captionTextView.setTag(null);
        this.footerTextView.setTag(null);
        this.borderTabIcon.setTag(null);
        this.alignCenterIcon.setTag(null);
        this.alignStartIcon.setTag(null);
        this.layoutsTabIcon.setTag(null);
        this.alignEndIcon.setTag(null);
        this.alignTabIcon.setTag(null);
        this.textColorTabIcon.setTag(null);
        this.fontTabIcon.setTag(null);
        this.backButton.setTag(null);
        this.saveButton.setTag(null);
        this.fullPicture.setTag(null);
        this.bottomPicture.setTag(null);
        this.leftPicture.setTag(null);
        this.rightPicture.setTag(null);
        this.topPicture.setTag(null);
        // Slot 0 is the layout's root view, which this class keeps itself rather than passing to
        // the base constructor.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.borderTabLabel.setTag(null);
        this.layoutsTabLabel.setTag(null);
        this.alignTabLabel.setTag(null);
        this.textColorTabLabel.setTag(null);
        this.fontTabLabel.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so a lookup of the
        // existing binding for this root returns this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the initial -1 with only the full-rebind bit, so the first executeBindings() runs the
                // listener block. Until setMemeState supplies a state, every listener that block
                // sets is null.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings() for a later pass instead of running it inside the
        // constructor.
        requestRebind();
    }

    /**
     * Reports whether any change is waiting for executeBindings(). The field starts at -1, so this is true even
     * before the constructor resets it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets bit 0 so the next executeBindings() rebuilds the listener wiring around the new state. Passing null
     * detaches every click listener on that next pass.
     */
    @Override
    public void setMemeState(MemeActivity.IconTintHelper MemeState) {
        this.memeState = MemeState;
        // Locked like executeBindings()'s read-and-clear, so a change made while a rebind is running stays set
        // for the following pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks before the rebind is scheduled. The listeners
        // themselves keep the old state until executeBindings() runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable local fields are registered and so no field change
        // can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Reads and clears the flags in one locked step. A setMemeState call that lands after this
        // point sets bit 0 again, which brings about a further pass. Example: after the
        // constructor and one setMemeState call the copy is 0x3 and the field goes back to 0.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the state once, so every listener built below gets the same object even if
        // setMemeState runs in the meantime.
        MemeActivity.IconTintHelper memeState = this.memeState;
        // Each local starts as null. If memeState is null they stay null, and the second block
        // detaches every click listener.
        FlipTabListener flipTab = null;
        EditBottomListener editBottom = null;
        EditRightListener editRight = null;
        EditLeftListener editLeft = null;
        BorderTabListener borderTab = null;
        BackListener back = null;
        EditTop2Listener editTop2 = null;
        AlignStartListener alignStart = null;
        IconClickListener iconClick = null;
        SaveListener save = null;
        EditBottom2Listener editBottom2 = null;
        EditCenterListener editCenter = null;
        ShadowTabListener shadowTab = null;
        DeleteTabListener deleteTab = null;
        EditTopListener editTop = null;
        AlignCenterListener alignCenter = null;
        AlignEndListener alignEnd = null;
        AlignmentTabListener alignmentTab = null;

        // Either flag bit starts the wiring: 0x1, 0x2 and 0x3 all pass the mask, while 0 skips
        // both blocks and leaves the current listeners in place.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (memeState != null) {
                        flipTab = mFlipTabListener;
                        if (flipTab == null) {
                            flipTab = new FlipTabListener();
                            mFlipTabListener = flipTab;
                        }
                        // A reused listener only has its value refreshed, so views that already
                        // hold it see the new state even before setOnClickListener runs again.
                        flipTab.value = memeState;
                        editBottom = mEditBottomListener;
                        if (editBottom == null) {
                            editBottom = new EditBottomListener();
                            mEditBottomListener = editBottom;
                        }
                        editBottom.value = memeState;
                        editRight = mEditRightListener;
                        if (editRight == null) {
                            editRight = new EditRightListener();
                            mEditRightListener = editRight;
                        }
                        editRight.value = memeState;
                        editLeft = mEditLeftListener;
                        if (editLeft == null) {
                            editLeft = new EditLeftListener();
                            mEditLeftListener = editLeft;
                        }
                        editLeft.value = memeState;
                        borderTab = mBorderTabListener;
                        if (borderTab == null) {
                            borderTab = new BorderTabListener();
                            mBorderTabListener = borderTab;
                        }
                        borderTab.value = memeState;
                        back = mBackListener;
                        if (back == null) {
                            back = new BackListener();
                            mBackListener = back;
                        }
                        back.value = memeState;
                        editTop2 = mEditTop2Listener;
                        if (editTop2 == null) {
                            editTop2 = new EditTop2Listener();
                            mEditTop2Listener = editTop2;
                        }
                        editTop2.value = memeState;
                        alignStart = mAlignStartListener;
                        if (alignStart == null) {
                            alignStart = new AlignStartListener();
                            mAlignStartListener = alignStart;
                        }
                        alignStart.value = memeState;
                        iconClick = mIconClickListener;
                        if (iconClick == null) {
                            iconClick = new IconClickListener();
                            mIconClickListener = iconClick;
                        }
                        iconClick.value = memeState;
                        save = mSaveListener;
                        if (save == null) {
                            save = new SaveListener();
                            mSaveListener = save;
                        }
                        save.value = memeState;
                        editBottom2 = mEditBottom2Listener;
                        if (editBottom2 == null) {
                            editBottom2 = new EditBottom2Listener();
                            mEditBottom2Listener = editBottom2;
                        }
                        editBottom2.value = memeState;
                        editCenter = mEditCenterListener;
                        if (editCenter == null) {
                            editCenter = new EditCenterListener();
                            mEditCenterListener = editCenter;
                        }
                        editCenter.value = memeState;
                        shadowTab = mShadowTabListener;
                        if (shadowTab == null) {
                            shadowTab = new ShadowTabListener();
                            mShadowTabListener = shadowTab;
                        }
                        shadowTab.value = memeState;
                        deleteTab = mDeleteTabListener;
                        if (deleteTab == null) {
                            deleteTab = new DeleteTabListener();
                            mDeleteTabListener = deleteTab;
                        }
                        deleteTab.value = memeState;
                        editTop = mEditTopListener;
                        if (editTop == null) {
                            editTop = new EditTopListener();
                            mEditTopListener = editTop;
                        }
                        editTop.value = memeState;
                        alignCenter = mAlignCenterListener;
                        if (alignCenter == null) {
                            alignCenter = new AlignCenterListener();
                            mAlignCenterListener = alignCenter;
                        }
                        alignCenter.value = memeState;
                        alignEnd = mAlignEndListener;
                        if (alignEnd == null) {
                            alignEnd = new AlignEndListener();
                            mAlignEndListener = alignEnd;
                        }
                        alignEnd.value = memeState;
                        alignmentTab = mAlignmentTabListener;
                        if (alignmentTab == null) {
                            alignmentTab = new AlignmentTabListener();
                            mAlignmentTabListener = alignmentTab;
                        }
                        alignmentTab.value = memeState;
                    }
        }
        // Uses the same mask as the block above, so listeners are attached exactly when they were
        // rebuilt, including the null case.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each text view opens a fixed EditText: topTextView opens topInput through
            // EditBottomListener, bottomTextView opens bottomInput, centerTextView opens
            // captionInput, leftTextView opens leftInput, rightTextView opens rightInput,
            // captionTextView opens footerInput through EditTopListener, and footerTextView opens
            // extraInput through EditTop2Listener.
            this.topTextView.setOnClickListener(editBottom);
            this.bottomTextView.setOnClickListener(editBottom2);
            this.centerTextView.setOnClickListener(editCenter);
            this.leftTextView.setOnClickListener(editLeft);
            this.rightTextView.setOnClickListener(editRight);
            this.captionTextView.setOnClickListener(editTop);
            this.footerTextView.setOnClickListener(editTop2);
            // Tab wiring: textColorTabIcon gets FlipTabListener, fontTabIcon gets
            // DeleteTabListener and layoutsTabIcon gets ShadowTabListener. Each of those listeners
            // tints exactly the icon and label it is attached to here, so changing a pairing means
            // changing the listener as well.
            this.borderTabIcon.setOnClickListener(borderTab);
            this.alignCenterIcon.setOnClickListener(alignCenter);
            this.alignStartIcon.setOnClickListener(alignStart);
            this.layoutsTabIcon.setOnClickListener(shadowTab);
            this.alignEndIcon.setOnClickListener(alignEnd);
            this.alignTabIcon.setOnClickListener(alignmentTab);
            this.textColorTabIcon.setOnClickListener(flipTab);
            this.fontTabIcon.setOnClickListener(deleteTab);
            this.backButton.setOnClickListener(back);
            this.saveButton.setOnClickListener(save);
            // The five pictures share one listener and reach the same call whichever of them
            // was clicked.
            this.fullPicture.setOnClickListener(iconClick);
            this.bottomPicture.setOnClickListener(iconClick);
            this.leftPicture.setOnClickListener(iconClick);
            this.rightPicture.setOnClickListener(iconClick);
            this.topPicture.setOnClickListener(iconClick);
                // Each tab label shares its icon's listener, so tapping the text selects the same
                // tab as tapping the icon.
                this.borderTabLabel.setOnClickListener(borderTab);
                this.layoutsTabLabel.setOnClickListener(shadowTab);
                this.alignTabLabel.setOnClickListener(alignmentTab);
                this.textColorTabLabel.setOnClickListener(flipTab);
                this.fontTabLabel.setOnClickListener(deleteTab);
        }
    }
    // Listener implementations
    public static class AlignmentTabListener implements View.OnClickListener {
        /**
         * Set by executeBindings() before the listener is attached; onClick dereferences it without a null
         * check.
         */
        public MemeActivity.IconTintHelper value;
        /**
         * Unlike the other tab listeners, it does not change the tool list's adapter. It shows
         * topPanel and makes the list invisible instead.
         */
        @Override
        public void onClick(View arg0) {
            MemeActivity.IconTintHelper handler = value;
            MemeAdapter adapter = handler.activity.memeAdapter;
            // move the meme adapter off its first selection before leaving its tab
            if (adapter.selectedIndex == 0) {
                // Example: an index of 0 becomes 2, notifyDataSetChanged redraws the list, and
                // selectMeme(2) applies that entry. Any other index skips all three steps.
                adapter.selectedIndex = 2;
                adapter.notifyDataSetChanged();
                handler.activity.selectMeme(2);
            }
            // Runs before the accent tint below, so this tab's icon and label receive their colour
            // last.
            handler.clearIconTint();
            // SRC_IN keeps the icon's shape and replaces its colours with the accent colour.
            handler.activity.binding.alignTabIcon.setColorFilter(
                    handler.context.getResources().getColor(com.zalmera.mememaker.R.color.colorAccent),
                    PorterDuff.Mode.SRC_IN);
            handler.activity.binding.alignTabLabel.setTextColor(
                    handler.context.getResources().getColor(com.zalmera.mememaker.R.color.colorAccent));
            // The list keeps its space in the layout while the alignment panel shows.
            handler.activity.binding.topPanel.setVisibility(View.VISIBLE);
            handler.activity.binding.toolList.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Applies one alignment value to all seven meme text views after passing the clicked icon to
     * selectAlignment. AlignStartListener and AlignCenterListener repeat this sequence with their
     * own values.
     */
    public static class AlignEndListener implements View.OnClickListener {
        public MemeActivity.IconTintHelper value;
        @Override
        public void onClick(View arg0) {
            MemeActivity.IconTintHelper handler = value;
            // The clicked view is passed on here, unlike the edit listeners, which ignore it.
            handler.selectAlignment(arg0);
            // All seven views get the same value. A text view added to the layout must be added to
            // all three alignment listeners, or it keeps its old alignment.
            handler.activity.binding.captionTextView.setTextAlignment(3);
            handler.activity.binding.centerTextView.setTextAlignment(3);
            handler.activity.binding.topTextView.setTextAlignment(3);
            handler.activity.binding.leftTextView.setTextAlignment(3);
            handler.activity.binding.rightTextView.setTextAlignment(3);
            handler.activity.binding.footerTextView.setTextAlignment(3);
            handler.activity.binding.bottomTextView.setTextAlignment(3);
        }
    }
    /**
     * Follows the same steps as AlignEndListener, with alignment value 4.
     */
    public static class AlignCenterListener implements View.OnClickListener {
        public MemeActivity.IconTintHelper value;
        @Override
        public void onClick(View arg0) {
            MemeActivity.IconTintHelper handler = value;
            handler.selectAlignment(arg0);
            handler.activity.binding.captionTextView.setTextAlignment(4);
            handler.activity.binding.centerTextView.setTextAlignment(4);
            handler.activity.binding.topTextView.setTextAlignment(4);
            handler.activity.binding.leftTextView.setTextAlignment(4);
            handler.activity.binding.rightTextView.setTextAlignment(4);
            handler.activity.binding.footerTextView.setTextAlignment(4);
            handler.activity.binding.bottomTextView.setTextAlignment(4);
        }
    }
    /**
     * Each Edit listener hands one fixed EditText to MemeActivity.startEditing. Which text view
     * leads to which EditText is decided only by the wiring in executeBindings(), and the clicked view itself is
     * ignored.
     */
    public static class EditTopListener implements View.OnClickListener {
        public MemeActivity.IconTintHelper value;
        @Override
        public void onClick(View arg0) {
            MemeActivity activity = value.activity;
            // A click on captionTextView arrives here and edits footerInput.
            MemeActivity.startEditing(activity, activity.binding.footerInput);
        }
    }
    /**
     * Selects the font tab. It may move the meme adapter off index 0, then tints fontTabIcon and
     * fontTabLabel and shows fontPanel in the shared tool list.
     */
    public static class DeleteTabListener implements View.OnClickListener {
        public MemeActivity.IconTintHelper value;
        @Override
        public void onClick(View arg0) {
            MemeActivity.IconTintHelper handler = value;
            MemeAdapter adapter = handler.activity.memeAdapter;
            // move the meme adapter off its first selection before leaving its tab
            if (adapter.selectedIndex == 0) {
                // Same reset as in AlignmentTabListener: 0 becomes 2 and that entry is applied.
                adapter.selectedIndex = 2;
                adapter.notifyDataSetChanged();
                handler.activity.selectMeme(2);
            }
            handler.clearIconTint();
            handler.activity.binding.fontTabIcon.setColorFilter(
                    handler.context.getResources().getColor(com.zalmera.mememaker.R.color.colorAccent),
                    PorterDuff.Mode.SRC_IN);
            handler.activity.binding.fontTabLabel.setTextColor(
                    handler.context.getResources().getColor(com.zalmera.mememaker.R.color.colorAccent));
            MemeActivity activity = handler.activity;
            // The shared RecyclerView switches adapters per tab. After the swap, each tab passes
            // that adapter's own stored selectedIndex.
            activity.binding.toolList.setAdapter(activity.fontPanel);
            MemeActivity activity1 = handler.activity;
            // scrollToPosition only moves the list into view and leaves the stored selection
            // unchanged.
            activity1.binding.toolList.scrollToPosition(activity1.fontPanel.selectedIndex);
        }
    }
    /**
     * Selects the layouts tab and puts memeAdapter back into the tool list. It skips the index-0
     * reset, so a meme selection of 0 survives this tab.
     */
    public static class ShadowTabListener implements View.OnClickListener {
        public MemeActivity.IconTintHelper value;
        @Override
        public void onClick(View arg0) {
            MemeActivity.IconTintHelper handler = value;
            handler.clearIconTint();
            handler.activity.binding.layoutsTabIcon.setColorFilter(
                    handler.context.getResources().getColor(com.zalmera.mememaker.R.color.colorAccent),
                    PorterDuff.Mode.SRC_IN);
            handler.activity.binding.layoutsTabLabel.setTextColor(
                    handler.context.getResources().getColor(com.zalmera.mememaker.R.color.colorAccent));
            MemeActivity activity = handler.activity;
            activity.binding.toolList.setAdapter(activity.memeAdapter);
            MemeActivity activity1 = handler.activity;
            // Scrolls to memeAdapter.selectedIndex, which the font, text colour and alignment tabs
            // may have moved from 0 to 2.
            activity1.binding.toolList.scrollToPosition(activity1.memeAdapter.selectedIndex);
        }
    }
    public static class EditCenterListener implements View.OnClickListener {
        public MemeActivity.IconTintHelper value;
        @Override
        public void onClick(View arg0) {
            MemeActivity activity = value.activity;
            // Reached from centerTextView, and edits captionInput.
            MemeActivity.startEditing(activity, activity.binding.captionInput);
        }
    }
    public static class EditBottom2Listener implements View.OnClickListener {
        public MemeActivity.IconTintHelper value;
        @Override
        public void onClick(View arg0) {
            MemeActivity activity = value.activity;
            // Reached from bottomTextView, and edits bottomInput.
            MemeActivity.startEditing(activity, activity.binding.bottomInput);
        }
    }
    public static class SaveListener implements View.OnClickListener {
        public MemeActivity.IconTintHelper value;
        @Override
        public void onClick(View arg0) {
            // The visibility checks run in order: shadowPanel, then outlinePanel. rotatePanel is chosen
            // whenever neither of those is visible, even if it is hidden as well.
            MemeActivity.IconTintHelper handler = value;
            // capture whichever meme layout is visible and hand it to the save screen
            AppUtils.finishedBitmap = AppUtils.viewToBitmap(handler.activity.binding.shadowPanel.getVisibility() == View.VISIBLE
                    ? handler.activity.binding.shadowPanel
                    : handler.activity.binding.outlinePanel.getVisibility() == View.VISIBLE ? handler.activity.binding.outlinePanel
                    : handler.activity.binding.rotatePanel);
            // Starts the save screen only after finishedBitmap is assigned, so SaveActivity finds
            // the image in the shared static field and not in the Intent. The result comes back to
            // the activity with request code 100.
            handler.activity.startActivityForResult(new Intent(handler.context, SaveActivity.class), 100);
        }
    }
    public static class IconClickListener implements View.OnClickListener {
        public MemeActivity.IconTintHelper value;
        /**
         * Only dismisses the keyboard. No picture is selected or changed here.
         */
        @Override
        public void onClick(View arg0) {
            // The clicked view is not passed on, so the five pictures using this listener cannot be
            // told apart here.
            MemeActivity.dismissKeyboard(value.activity);
        }
    }
    public static class AlignStartListener implements View.OnClickListener {
        public MemeActivity.IconTintHelper value;
        @Override
        public void onClick(View arg0) {
            MemeActivity.IconTintHelper handler = value;
            // Follows the same steps as AlignEndListener, with alignment value 2.
            handler.selectAlignment(arg0);
            handler.activity.binding.captionTextView.setTextAlignment(2);
            handler.activity.binding.centerTextView.setTextAlignment(2);
            handler.activity.binding.topTextView.setTextAlignment(2);
            handler.activity.binding.leftTextView.setTextAlignment(2);
            handler.activity.binding.rightTextView.setTextAlignment(2);
            handler.activity.binding.footerTextView.setTextAlignment(2);
            handler.activity.binding.bottomTextView.setTextAlignment(2);
        }
    }
    public static class EditTop2Listener implements View.OnClickListener {
        public MemeActivity.IconTintHelper value;
        @Override
        public void onClick(View arg0) {
            MemeActivity activity = value.activity;
            // Reached from footerTextView, and edits extraInput.
            MemeActivity.startEditing(activity, activity.binding.extraInput);
        }
    }
    public static class BackListener implements View.OnClickListener {
        public MemeActivity.IconTintHelper value;
        @Override
        public void onClick(View arg0) {
            // Hands the click to the activity's back handling, so the button acts as the system
            // back action does.
            value.activity.onBackPressed();
        }
    }
    public static class BorderTabListener implements View.OnClickListener {
        public MemeActivity.IconTintHelper value;
        @Override
        public void onClick(View arg0) {
            MemeActivity.IconTintHelper handler = value;
            handler.clearIconTint();
            // bottomPanel is made visible only by this listener, and none of the listeners here
            // hide it again.
            handler.activity.binding.bottomPanel.setVisibility(View.VISIBLE);
            handler.activity.binding.borderTabIcon.setColorFilter(
                    handler.context.getResources().getColor(com.zalmera.mememaker.R.color.colorAccent),
                    PorterDuff.Mode.SRC_IN);
            handler.activity.binding.borderTabLabel.setTextColor(
                    handler.context.getResources().getColor(com.zalmera.mememaker.R.color.colorAccent));
            MemeActivity activity = handler.activity;
            // Shows colorPanel in the shared list and scrolls to that adapter's own stored
            // selection.
            activity.binding.toolList.setAdapter(activity.colorPanel);
            MemeActivity activity1 = handler.activity;
            activity1.binding.toolList.scrollToPosition(activity1.colorPanel.selectedIndex);
        }
    }
    public static class EditLeftListener implements View.OnClickListener {
        public MemeActivity.IconTintHelper value;
        @Override
        public void onClick(View arg0) {
            MemeActivity activity = value.activity;
            // Reached from leftTextView, and edits leftInput.
            MemeActivity.startEditing(activity, activity.binding.leftInput);
        }
    }
    public static class EditRightListener implements View.OnClickListener {
        public MemeActivity.IconTintHelper value;
        @Override
        public void onClick(View arg0) {
            MemeActivity activity = value.activity;
            // Reached from rightTextView, and edits rightInput.
            MemeActivity.startEditing(activity, activity.binding.rightInput);
        }
    }
    public static class EditBottomListener implements View.OnClickListener {
        public MemeActivity.IconTintHelper value;
        @Override
        public void onClick(View arg0) {
            MemeActivity activity = value.activity;
            // Reached from topTextView, and edits topInput.
            MemeActivity.startEditing(activity, activity.binding.topInput);
        }
    }
    /**
     * Selects the text colour tab. It may move the meme adapter off index 0, then tints
     * textColorTabIcon and its label and shows textPanel in the tool list.
     */
    public static class FlipTabListener implements View.OnClickListener {
        public MemeActivity.IconTintHelper value;
        @Override
        public void onClick(View arg0) {
            MemeActivity.IconTintHelper handler = value;
            MemeAdapter adapter = handler.activity.memeAdapter;
            // move the meme adapter off its first selection before leaving its tab
            if (adapter.selectedIndex == 0) {
                // Same reset as the font and alignment tabs: 0 becomes 2, and the list and
                // selected meme follow.
                adapter.selectedIndex = 2;
                adapter.notifyDataSetChanged();
                handler.activity.selectMeme(2);
            }
            handler.clearIconTint();
            handler.activity.binding.textColorTabIcon.setColorFilter(
                    handler.context.getResources().getColor(com.zalmera.mememaker.R.color.colorAccent),
                    PorterDuff.Mode.SRC_IN);
            handler.activity.binding.textColorTabLabel.setTextColor(
                    handler.context.getResources().getColor(com.zalmera.mememaker.R.color.colorAccent));
            MemeActivity activity = handler.activity;
            activity.binding.toolList.setAdapter(activity.textPanel);
            MemeActivity activity1 = handler.activity;
            activity1.binding.toolList.scrollToPosition(activity1.textPanel.selectedIndex);
        }
    }
}
