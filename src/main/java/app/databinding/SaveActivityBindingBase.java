/*
 * Declares the save screen binding's view references and two variables, and leaves view lookup and
 * variable handling to a concrete subclass. The constructor receives views that were already
 * located and stores each one in a final field. setModel and setHandler let the caller supply the
 * SaveModel and SaveActivity.ClickHandler, and mModel and mHandler are the fields declared for
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalmera.mememaker.view.SaveActivity;

import app.model.SaveModel;

public abstract class SaveActivityBindingBase extends ViewDataBinding {
  public final ConstraintLayout alignmentLayout;

  public final ConstraintLayout borderLayout;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout headerLayout;

  public final ImageView image1;

  public final ImageView image10;

  public final ImageView image2;

  public final ImageView image3;

  public final ImageView image4;

  public final ImageView image5;

  public final ImageView image6;

  public final ImageView image7;

  public final ImageView image8;

  public final ImageView image9;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final TextView text5;

  /**
   * Public and not final, so any code can read or replace them; they stay null until something
   * sets them.
   */
  public SaveModel mModel;

  public SaveActivity.ClickHandler mHandler;

  public SaveActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout alignmentLayout, ConstraintLayout borderLayout,
      ConstraintLayout footerLayout, ConstraintLayout headerLayout, ImageView image1,
      ImageView image10, ImageView image2, ImageView image3, ImageView image4, ImageView image5,
      ImageView image6, ImageView image7, ImageView image8, ImageView image9, TextView text1,
      TextView text2, TextView text3, TextView text4, TextView text5) {
    // _localFieldCount tells the ViewDataBinding base how many observable fields a subclass will
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.alignmentLayout = alignmentLayout;
    this.borderLayout = borderLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.image1 = image1;
    this.image10 = image10;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  /**
   * Has no body here, so each concrete binding decides how the model reaches the views.
   */
  public abstract void setModel(SaveModel model);

  public abstract void setHandler(SaveActivity.ClickHandler handler);
}
