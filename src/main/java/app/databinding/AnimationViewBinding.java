/*
 * Binds the help panel so that its Feedback text sends feedback for the current home state.
 * setHomeState stores the state and sets bit 0. executeBindings then points one reused
 * FeedbackClickListener at that state and attaches it, or attaches null while no state is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zalmera.mememaker.view.HomeActivity;

/**
 * Binds layout_help: once the home state is set, the Feedback entry sends the feedback mail.
 */
public class AnimationViewBinding extends HelpLayoutBinding {
    public FeedbackClickListener feedbackListener;
    // bit 0: state changed, bit 1: full rebind
    public long dirtyFlags = -1L;

    public AnimationViewBinding(DataBindingComponent bindingComponent, View root) {
        // With no id table, both views come from layout tags: slot 0 is the container and slot 1
        // the feedback text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private AnimationViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.helpContainer.setTag(null);
        this.feedbackText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Full-rebind bit, so the first pass attaches the listener or clears it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setHomeState(HomeActivity.ShareHelper state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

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
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        HomeActivity.ShareHelper state = this.state;
        FeedbackClickListener feedback = null;
        // After construction flags is 2 and the state is null, so the text gets a null listener.
        // After setHomeState flags is 1 and 1 & 3 = 1, so the listener is created with that state
        // and attached.
        if ((flags & 3L) != 0 && state != null) {
            feedback = feedbackListener;
            if (feedback == null) {
                feedback = new FeedbackClickListener();
                feedbackListener = feedback;
            }
            feedback.state = state;
        }
        if ((flags & 3L) != 0) {
            feedbackText.setOnClickListener(feedback);
        }
    }

    public static class FeedbackClickListener implements View.OnClickListener {
        public HomeActivity.ShareHelper state;

        @Override
        public void onClick(View v) {
            // executeBindings assigns state before attaching this listener.
            HomeActivity.sendFeedback(state.homeActivity);
        }
    }
}
