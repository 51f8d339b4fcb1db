/*
 * Declares the views of a mandate detail layout and its two variables, the mandate arguments and
 * an action handler, for a subclass to bind. Only the view references and the two getters are
 * concrete. Storing either variable is left to the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valdano.simulator.ui.mandate.fragment.mandateDetail.MandateDetailArgs;

import app.mandate.MandateActionHandler;

public abstract class MandateDetailBinding extends ViewDataBinding {
  public final TextView amountText;

  public final TextView bankNameText;

  public final TextView creationDateText;

  public final TextView dateText;

  public final TextView expiryDateText;

  public final TextView frequencyText;

  public final View headerDivider;

  public final ImageView logoImage;

  public final TextView mandateStatusText;

  public final TextView maxAmountText;

  public final TextView noteText;

  public final TextView payeeText;

  public final TextView payerText;

  public final TextView referenceText;

  public final RadioGroup radioGroup;

  public final ImageView statusImage;

  public final TextView umnText;

  public final TextView upiIdText;

  /**
   * Null until a subclass stores a value through setMandateArgs. getMandateArgs returns it as is.
   */
  protected MandateDetailArgs mandateArgs;

  protected MandateActionHandler mandateModel;

  /**
   * Subclasses must pass the views in this parameter order, which differs from the field order,
   * because each argument is assigned to its field by name.
   */
  public MandateDetailBinding(Object _bindingComponent, View _root,
      View headerDivider, ImageView logoImage, ImageView statusImage, RadioGroup radioGroup,
      TextView amountText, TextView bankNameText, TextView creationDateText, TextView dateText,
      TextView expiryDateText, TextView frequencyText, TextView mandateStatusText,
      TextView maxAmountText, TextView noteText, TextView payeeText, TextView payerText,
      TextView referenceText, TextView umnText, TextView upiIdText) {
    // 0 reserves no observed-field slots, so no LiveData or observable field is registered with
    // the base class.
    super(_bindingComponent, _root, 0);
    this.headerDivider = headerDivider;
    this.logoImage = logoImage;
    this.statusImage = statusImage;
    this.radioGroup = radioGroup;
    this.amountText = amountText;
    this.bankNameText = bankNameText;
    this.creationDateText = creationDateText;
    this.dateText = dateText;
    this.expiryDateText = expiryDateText;
    this.frequencyText = frequencyText;
    this.mandateStatusText = mandateStatusText;
    this.maxAmountText = maxAmountText;
    this.noteText = noteText;
    this.payeeText = payeeText;
    this.payerText = payerText;
    this.referenceText = referenceText;
    this.umnText = umnText;
    this.upiIdText = upiIdText;
  }

  public abstract void setMandateModel(MandateActionHandler mandateModel);

  public abstract void setMandateArgs(MandateDetailArgs mandateArgs);

  public MandateActionHandler getMandateModel() {
    return mandateModel;
  }

  public MandateDetailArgs getMandateArgs() {
    return mandateArgs;
  }
}
