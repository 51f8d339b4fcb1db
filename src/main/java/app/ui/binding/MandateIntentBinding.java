/*
 * Abstract data-binding base for a mandate intent screen. It holds twelve view references and the
 * MandateIntentViewModel variable, and leaves setViewModel to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valdano.simulator.ui.mandate.intent.MandateIntentViewModel;

public abstract class MandateIntentBinding extends ViewDataBinding {

    public final TextView amountText;
    public final ImageView bankIcon;
    public final AppCompatImageView chevronIcon;
    public final MaterialCardView detailCard;
    public final TextView statusText;
    public final MaterialButton actionButton;
    public final TextView dateText;
    public final TextView footerText;
    public final TextView frequencyText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView maxAmountText;

    /**
     * Stays null until setViewModel or a subclass assigns it.
     */
    public MandateIntentViewModel mViewModel;

    /**
     * The parameters come in a different order from the field declarations, so a subclass must
     * pass each view in parameter order.
     */
    public MandateIntentBinding(Object obj, View view, TextView amountText, TextView titleText,
            ImageView bankIcon, MaterialCardView detailCard, TextView statusText,
            TextView maxAmountText, TextView dateText, AppCompatImageView chevronIcon,
            TextView footerText, TextView frequencyText, MaterialButton actionButton, TextView subtitleText) {
        // Nine is the number of observable local fields this binding tracks, which sizes its
        // listener slots in ViewDataBinding.
        super(obj, view, 9);
        this.amountText = amountText;
        this.titleText = titleText;
        this.bankIcon = bankIcon;
        this.detailCard = detailCard;
        this.statusText = statusText;
        this.maxAmountText = maxAmountText;
        this.dateText = dateText;
        this.chevronIcon = chevronIcon;
        this.footerText = footerText;
        this.frequencyText = frequencyText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(MandateIntentViewModel viewModel);

    /**
     * Returns whatever mViewModel currently holds, which may be null.
     */
    public MandateIntentViewModel getViewModel() {
        return mViewModel;
    }
}
