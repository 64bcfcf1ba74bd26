/*
 * Holds the views of a map information layout: five labels, eight value texts, two buttons, an
 * image, a divider, three guidelines and a MapView. The protected constructor takes every view
 * already located by a subclass and stores each in a public final field. Nothing here binds data,
 * so content and click handling are left to whoever holds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class MapInfoBinding extends ViewDataBinding {

  @NonNull
  public final Button button;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  /**
   * The three guidelines are layout anchors only and carry no content to set.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView imageView;

  /**
   * A MapView shows nothing until its owner forwards lifecycle calls such as onCreate, onResume
   * and onPause to it and requests a map; holding it here does none of that.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final TextView valueSix;

  @NonNull
  public final TextView valueSeven;

  @NonNull
  public final TextView valueEight;

  @NonNull
  public final View divider;

  @NonNull
  public final Button button2;

  protected MapInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      TextView labelFive, Guideline guidelineStart, Guideline guidelineMiddle,
      Guideline guidelineEnd, ImageView imageView, MapView mapView, TextView valueOne,
      TextView valueTwo, TextView valueThree, TextView valueFour, TextView valueFive,
      TextView valueSix, TextView valueSeven, TextView valueEight, View divider, Button button2) {
    // localFieldCount tells ViewDataBinding how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.guidelineStart = guidelineStart;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineEnd = guidelineEnd;
    this.imageView = imageView;
    this.mapView = mapView;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.valueSeven = valueSeven;
    this.valueEight = valueEight;
    this.divider = divider;
    this.button2 = button2;
  }

}
