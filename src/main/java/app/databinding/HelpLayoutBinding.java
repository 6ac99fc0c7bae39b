/*
 * Holds the menu panel and its Feedback text, plus the home state that its subclass binds to the
 * Feedback click.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalmera.mememaker.view.HomeActivity;

/**
 * Base for the menu panel binding (layout_help): the panel itself and its Feedback entry.
 */
public abstract class HelpLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout helpContainer;
    /**
     * AnimationViewBinding attaches the feedback click listener here.
     */
    public final TextView feedbackText;
    /**
     * Not final: AnimationViewBinding replaces it in setHomeState and reads it in each binding
     * pass.
     */
    public HomeActivity.ShareHelper state;

    public HelpLayoutBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout helpContainer, TextView feedbackText) {
        super(bindingComponent, root, localFieldCount);
        this.helpContainer = helpContainer;
        this.feedbackText = feedbackText;
    }

    public abstract void setHomeState(HomeActivity.ShareHelper state);
}
