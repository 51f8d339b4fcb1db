/*
 * Declares a list-row binding that shows one AmountInfo as an icon, a title and a value. The three
 * views are fixed at construction, and the item is passed in through setAmountInfo.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import obdatec.adapter.AmountInfo;

public abstract class AmountItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final AppCompatImageView iconView;

  public final TextView titleText;

  public final TextView valueText;

  public AmountInfo mAmountInfo;

  public AmountItemBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView valueText, AppCompatImageView iconView) {
    // The 0 means no observable fields are tracked, so the row watches nothing inside an
    // AmountInfo and updates only through setAmountInfo or a full invalidation.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.valueText = valueText;
    this.iconView = iconView;
  }

  public abstract void setAmountInfo(AmountInfo amountInfo);
}
