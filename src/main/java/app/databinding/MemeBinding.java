/*
 * Holds final references to the views of the meme editing screen and passes the observed-field
 * count straight on to ViewDataBinding. A concrete subclass inflates the layout, calls the
 * constructor once with every view in a fixed order, and later supplies the helper through
 * setMemeState. Apart from memeState, every field here is final, so the view set cannot change
 * after construction. Code outside the binding reaches views only through these public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.zalmera.mememaker.custom.AutoResizeTextView;
import com.zalmera.mememaker.view.MemeActivity;

/**
 * Abstract base for the meme screen binding. A concrete subclass supplies the views and implements
 * setMemeState.
 */
public abstract class MemeBinding extends ViewDataBinding {
    /**
     * adView is the only ad view and is filled from the first view parameter, ahead of all text
     * views.
     */
    public final AdView adView;
    /**
     * The seven AutoResizeTextView fields match the seven AutoResizeTextView parameters one to
     * one, in the order they are declared here.
     */
    public final AutoResizeTextView topTextView;
    public final AutoResizeTextView bottomTextView;
    public final AutoResizeTextView centerTextView;
    public final AutoResizeTextView leftTextView;
    public final AutoResizeTextView rightTextView;
    public final AutoResizeTextView captionTextView;
    public final AutoResizeTextView footerTextView;
    /**
     * topPanel and bottomPanel take the first two ConstraintLayout parameters. leftPanel and
     * rightPanel take the two passed after the seven EditTexts, so the four panels are not next to
     * each other in the argument list.
     */
    public final ConstraintLayout topPanel;
    public final ConstraintLayout bottomPanel;
    public final EditText topInput;
    public final EditText bottomInput;
    public final EditText captionInput;
    public final EditText leftInput;
    public final EditText rightInput;
    public final EditText footerInput;
    public final EditText extraInput;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    /**
     * Fourteen ImageView fields are filled from two runs of parameters that the Button splits. The
     * first nine go to the tab and align icons and backButton, and the last five go to the picture
     * fields.
     */
    public final ImageView borderTabIcon;
    public final ImageView alignCenterIcon;
    public final ImageView alignStartIcon;
    public final ImageView layoutsTabIcon;
    public final ImageView alignEndIcon;
    public final ImageView alignTabIcon;
    public final ImageView textColorTabIcon;
    public final ImageView fontTabIcon;
    /**
     * backButton is typed as an ImageView, not a Button, so it counts in the first run of nine
     * ImageView parameters as the ninth.
     */
    public final ImageView backButton;
    /**
     * saveButton is the only Button parameter. Its position marks where the icon ImageViews end
     * and the picture ImageViews begin.
     */
    public final Button saveButton;
    public final ImageView fullPicture;
    public final ImageView bottomPicture;
    public final ImageView leftPicture;
    public final ImageView rightPicture;
    public final ImageView topPicture;
    /**
     * The six RelativeLayout panels are filled in declaration order from relativeLayout through
     * relativeLayout6.
     */
    public final RelativeLayout colorPanel;
    public final RelativeLayout fontPanel;
    public final RelativeLayout alignPanel;
    public final RelativeLayout shadowPanel;
    public final RelativeLayout outlinePanel;
    public final RelativeLayout rotatePanel;
    /**
     * toolList and sizeSeekBar are each the only parameter of their type, so a wrong position for
     * either one fails to compile instead of binding silently.
     */
    public final RecyclerView toolList;
    public final SeekBar sizeSeekBar;
    /**
     * The eight TextView fields take textView through textView8 in order. Swapping two of these
     * arguments would still compile.
     */
    public final TextView borderTabLabel;
    public final TextView colorLabel;
    public final TextView layoutsTabLabel;
    public final TextView alignLabel;
    public final TextView alignTabLabel;
    public final TextView textColorTabLabel;
    public final TextView fontTabLabel;
    public final TextView flipLabel;
    /**
     * Holds the value passed to setMemeState. It starts null until a subclass stores one.
     */
    public MemeActivity.IconTintHelper memeState;

    /**
     * Views are assigned by position only. Many parameters share a type, so passing two of the
     * same kind in swapped order still compiles but binds the wrong views. For example, the
     * seventh AutoResizeTextView becomes footerTextView and the seventh EditText becomes
     * extraInput.
     */
    public MemeBinding(Object obj, View view, int i2, AdView adView, AutoResizeTextView autoResizeTextView, AutoResizeTextView autoResizeTextView2, AutoResizeTextView autoResizeTextView3, AutoResizeTextView autoResizeTextView4, AutoResizeTextView autoResizeTextView5, AutoResizeTextView autoResizeTextView6, AutoResizeTextView autoResizeTextView7, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, Button button, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RecyclerView recyclerView, SeekBar seekBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        // i2 is handed to ViewDataBinding unchanged as its count of observed local fields.
        super(obj, view, i2);
        // Every view field is final and set once here. Each one points at the view the caller
        // passed for the whole life of the binding.
        this.adView = adView;
        // Each assignment copies the reference the caller passed. Nothing is checked for null
        // here, so a null argument is stored as null.
        this.topTextView = autoResizeTextView;
        this.bottomTextView = autoResizeTextView2;
        this.centerTextView = autoResizeTextView3;
        this.leftTextView = autoResizeTextView4;
        this.rightTextView = autoResizeTextView5;
        this.captionTextView = autoResizeTextView6;
        this.footerTextView = autoResizeTextView7;
        this.topPanel = constraintLayout;
        this.bottomPanel = constraintLayout2;
        this.topInput = editText;
        this.bottomInput = editText2;
        this.captionInput = editText3;
        this.leftInput = editText4;
        this.rightInput = editText5;
        this.footerInput = editText6;
        this.extraInput = editText7;
        // These two panels are assigned from constraintLayout3 and constraintLayout4, matching
        // their late position in the parameter list.
        this.leftPanel = constraintLayout3;
        this.rightPanel = constraintLayout4;
        this.borderTabIcon = imageView;
        this.alignCenterIcon = imageView2;
        this.alignStartIcon = imageView3;
        this.layoutsTabIcon = imageView4;
        this.alignEndIcon = imageView5;
        this.alignTabIcon = imageView6;
        this.textColorTabIcon = imageView7;
        this.fontTabIcon = imageView8;
        // The ninth ImageView becomes backButton, so inserting a new icon before it would shift it
        // onto a different view.
        this.backButton = imageView9;
        this.saveButton = button;
        // Counting restarts after the Button: imageView10 is the first picture, and imageView14 is
        // the fifth, topPicture.
        this.fullPicture = imageView10;
        this.bottomPicture = imageView11;
        this.leftPicture = imageView12;
        this.rightPicture = imageView13;
        this.topPicture = imageView14;
        this.colorPanel = relativeLayout;
        this.fontPanel = relativeLayout2;
        this.alignPanel = relativeLayout3;
        this.shadowPanel = relativeLayout4;
        this.outlinePanel = relativeLayout5;
        this.rotatePanel = relativeLayout6;
        this.toolList = recyclerView;
        this.sizeSeekBar = seekBar;
        // The text labels close the parameter list. Adding a view type after them changes no
        // existing position.
        this.borderTabLabel = textView;
        this.colorLabel = textView2;
        this.layoutsTabLabel = textView3;
        this.alignLabel = textView4;
        this.alignTabLabel = textView5;
        this.textColorTabLabel = textView6;
        this.fontTabLabel = textView7;
        this.flipLabel = textView8;
    }

    /**
     * Implementations store the helper and schedule a rebind so that views using it refresh.
     */
    public abstract void setMemeState(MemeActivity.IconTintHelper iconTintHelper);
}
