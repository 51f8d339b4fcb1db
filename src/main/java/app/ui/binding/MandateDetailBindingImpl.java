/*
 * Binds a mandate detail screen from a MandateDetailArgs value and routes taps on the radio
 * buttons and the revoke button to a MandateActionHandler. Each setter records a dirty bit in
 * pendingDirtyFlags under a lock and requests a rebind. executeBindings later takes and clears
 * those bits, derives colors, alpha, visibility and text from the mandate state, and pushes them
 * to the views. Bit 1 marks new args, bit 2 a new handler and bit 4 a full rebind. Taps go through
 * ClickListener objects into handleCallback, which reads the handler and args at tap time, so a
 * new handler needs no view update.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.valdano.simulator.BR;
import com.valdano.simulator.R;
import com.valdano.simulator.ui.mandate.fragment.mandateDetail.MandateDetailArgs;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.generated.callback.ClickListener;
import app.adapter.BindingAdapters;
import app.mandate.MandateActionHandler;

import java.util.Objects;

public final class MandateDetailBindingImpl extends MandateDetailBinding implements ClickListener.ClickCallback {
    /**
     * Maps the ids of six layout views that carry no binding expression to slots 22 to 27, so
     * mapBindings places those views in these slots of the array it returns.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor replaces it with 4 before the first bind.
     */
    public long pendingDirtyFlags = -(1L);
    public final Button revokeButton;
    public final RadioButton activeRadio;
    public final RadioButton pausedRadio;
    /**
     * Each of these listeners calls back into handleCallback with its own source id.
     */
    public final ClickListener revokeListener;
    public final ClickListener pauseListener;
    public final ClickListener activeListener;

    static {
        sViewsWithIds.put(R.id.cl_auto_status, 22);
        sViewsWithIds.put(R.id.divider2, 23);
        sViewsWithIds.put(R.id.cl_settings, 24);
        sViewsWithIds.put(R.id.tv_auto_pay_settings, 25);
        sViewsWithIds.put(R.id.divider3, 26);
        sViewsWithIds.put(R.id.tv_debit_from, 27);
    }

    public MandateDetailBindingImpl(DataBindingComponent representative, View root) {
        // mapBindings walks the root view once and returns the views by slot. The private
        // constructor then casts each slot to its view type, so the slot numbers must match the
        // layout.
        this(representative, root, mapBindings(root));
    }

    private MandateDetailBindingImpl(DataBindingComponent representative, View root, Object[] bindings) {
        // The order of these casts must follow the parameter order of the superclass constructor,
        // which stores each view in a named field.
        super(representative, root, ((View) bindings[4]),
                ((ImageView) bindings[18]),
                ((ImageView) bindings[1]),
                ((RadioGroup) bindings[7]),
                ((TextView) bindings[20]),
                ((TextView) bindings[12]),
                ((TextView) bindings[14]),
                ((TextView) bindings[11]),
                ((TextView) bindings[13]),
                ((TextView) bindings[16]),
                ((TextView) bindings[19]),
                ((TextView) bindings[15]),
                ((TextView) bindings[17]),
                ((TextView) bindings[10]),
                ((TextView) bindings[6]),
                ((TextView) bindings[5]),
                ((TextView) bindings[2]),
                ((TextView) bindings[3]));
        // Clearing the tags removes the binding markers that mapBindings used to find the views.
        this.headerDivider.setTag(null);
        this.logoImage.setTag(null);
        this.statusImage.setTag(null);
        this.radioGroup.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        Button revoke = (Button) bindings[21];
        this.revokeButton = revoke;
        revoke.setTag(null);
        RadioButton active = (RadioButton) bindings[8];
        this.activeRadio = active;
        active.setTag(null);
        RadioButton paused = (RadioButton) bindings[9];
        this.pausedRadio = paused;
        paused.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.referenceText.setTag(null);
        this.payerText.setTag(null);
        this.payeeText.setTag(null);
        this.frequencyText.setTag(null);
        this.bankNameText.setTag(null);
        this.maxAmountText.setTag(null);
        this.noteText.setTag(null);
        this.mandateStatusText.setTag(null);
        this.creationDateText.setTag(null);
        this.expiryDateText.setTag(null);
        this.upiIdText.setTag(null);
        this.umnText.setTag(null);

        // Storing the binding on the root under R.id.dataBinding lets data binding find it from
        // that view later.
        root.setTag(R.id.dataBinding, this);

        // These ids must match the branches of handleCallback: 3 revoke, 2 paused, 1 active.
        this.revokeListener = new ClickListener(this, 3);
        this.pauseListener = new ClickListener(this, 2);
        this.activeListener = new ClickListener(this, 1);

        // Only the constructor and invalidateAll set bit 4. The first executeBindings pass therefore
        // binds every view and attaches the revoke listener.
        synchronized (this) {
            this.pendingDirtyFlags = 4L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    private static Object[] mapBindings(View view) {
        // The size 28 must stay above the highest slot index used, which is 27.
        // The layout includes no binding layout, so no component is needed to map it.
        return ViewDataBinding.mapBindings(null, view, 28, null, sViewsWithIds);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending args or handler bits. Bit 4 alone
            // already makes executeBindings refresh every view from the current args.
            this.pendingDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two variable ids this layout declares. The cast throws
        // ClassCastException if the object is of another type.
        if (BR.mandateModel == variableId) {
            setMandateModel((MandateActionHandler) variable);
        }
        else if (BR.mandateArgs == variableId) {
            setMandateArgs((MandateDetailArgs) variable);
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Reports whether any setter or the initial bind has left work for executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can request a rebind.
        return false;
    }

    @Override
    public final void setMandateModel(MandateActionHandler handler) {
        // The handler is read only in handleCallback. Bit 2 alone therefore leaves every view
        // untouched in executeBindings, and the rebind request does no visible work.
        this.mandateModel = handler;
        synchronized (this) {
            this.pendingDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.mandateModel);
        super.requestRebind();
    }

    @Override
    public final void setMandateArgs(MandateDetailArgs value) {
        // Bit 1 falls inside the mask 5 that executeBindings tests, so new args refresh every
        // bound view on the next pass.
        this.mandateArgs = value;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // flags. A call made during a bind is therefore kept for the following pass.
            this.pendingDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.mandateArgs);
        super.requestRebind();
    }

    // Source ids: 1 active radio, 2 paused radio, 3 revoke button
    @Override
    public final void handleCallback(int sourceId) {
        // Each branch passes the current args with a fixed state string. A null handler or an
        // unknown id does nothing. The strings must match those compared in executeBindings.
        MandateActionHandler handler;
        // argsRadioButton only records, as 0 or 1, whether a handler is set.
        int argsRadioButton = 0;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    handler = this.mandateModel;
                    MandateDetailArgs args = this.mandateArgs;
                    argsRadioButton = handler != null ? 1 : 0;
                    if (argsRadioButton != 0) {
                        handler.handleAction(args, "REVOKED");
                        return;
                    }
                }
                return;
            }
            handler = this.mandateModel;
            MandateDetailArgs args = this.mandateArgs;
            argsRadioButton = handler != null ? 1 : 0;
            if (argsRadioButton != 0) {
                handler.handleAction(args, "PAUSED");
                return;
            }
            return;
        }
        handler = this.mandateModel;
        MandateDetailArgs args = this.mandateArgs;
        argsRadioButton = handler != null ? 1 : 0;
        if (argsRadioButton != 0) {
            handler.handleAction(args, "ACTIVE");
            return;
        }
    }

    @Override
    public final void executeBindings() {
        long flag;
        synchronized (this) {
            // Taking and clearing the flags in one locked step lets setters mark new work while
            // the views are being updated.
            flag = this.pendingDirtyFlags;
            this.pendingDirtyFlags = 0L;
        }
        MandateDetailArgs args = this.mandateArgs;
        // Mask 5 covers bit 1 (new args) and bit 4 (full rebind). With flags of only 2, as after
        // setMandateModel, every value below keeps its default and no view is touched.
        long argsDirty = flag & 5L;
        String merchantTransactionId;
        String state;
        int dateColor;
        float activeAlpha;
        int transactionIdVisibility;
        int referenceColor;
        int frequencyValueColor;
        boolean isPaused;
        boolean isActive;
        String maskedAccountNo;
        String merchantId;
        String maxAmount;
        String bankCode;
        String frequency;
        int accountLabelColor;
        int bankNameColor;
        String bankName;
        int frequencyColor;
        int payeeColor;
        String lastDebitText;
        if (argsDirty != 0L) {
            String date;
            String amount;
            // With null args, every field read from them stays null.
            if (args != null) {
                maskedAccountNo = args.getMaskedAccountNo();
                bankName = args.getBankName();
                date = args.getDate();
                merchantTransactionId = args.getMerchantTransactionId();
                amount = args.getAmount();
                frequency = args.getFrequency();
                maxAmount = args.getMaxAmount();
                bankCode = args.getBankCode();
                state = args.getState();
                merchantId = args.getMerchantId();
            } else {
                merchantId = null;
                maskedAccountNo = null;
                bankName = null;
                state = null;
                date = null;
                merchantTransactionId = null;
                amount = null;
                frequency = null;
                maxAmount = null;
                bankCode = null;
            }
            // amount must hold text that Double.parseDouble accepts; otherwise it throws and the
            // bind stops.
            double amountValue = Double.parseDouble(amount);
            if (frequency == null) {
                frequency = null;
            }
            // The comparison is exact and case-sensitive, so only "ACTIVE" and "PAUSED" set these
            // flags. A null state or any other value, such as "REVOKED", leaves both false.
            if (state != null) {
                isPaused = state.equals("PAUSED");
                isActive = state.equals("ACTIVE");
            } else {
                isActive = false;
                isPaused = false;
            }
            if (argsDirty != 0L) {
                if (isActive) {
                    flag |= 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L
                            | 0x100000L | 0x400000L | 0x1000000L;
                } else {
                    flag |= 8L | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L
                            | 0x80000L | 0x200000L | 0x800000L;
                }
            }
            // Example: an amount of "25050" gives 25050.0 / 100.0 = 250.5, which the format below
            // renders as "250.50".
            double rupeeAmount = amountValue / 100.0;
            // Every text color follows one rule: black when the mandate is active and
            // colorFillSecondary otherwise. A paused mandate therefore shows the same muted colors
            // as a revoked one.
            frequencyValueColor = isActive ? ViewDataBinding.getColorFromResource(this.noteText, R.color.black)
                    : ViewDataBinding.getColorFromResource(this.noteText, R.color.colorFillSecondary);
            payeeColor = isActive ? ViewDataBinding.getColorFromResource(this.payeeText, R.color.black)
                    : ViewDataBinding.getColorFromResource(this.payeeText, R.color.colorFillSecondary);
            bankNameColor = isActive ? ViewDataBinding.getColorFromResource(this.bankNameText, R.color.black)
                    : ViewDataBinding.getColorFromResource(this.bankNameText, R.color.colorFillSecondary);
            // Any state other than active dims the logo to 40 percent opacity.
            activeAlpha = isActive ? 1.0F : 0.4F;
            // 0 is View.VISIBLE and 8 is View.GONE, so the view showing merchantTransactionId
            // appears only for an active mandate.
            transactionIdVisibility = isActive ? 0 : 8;
            accountLabelColor = isActive ? ViewDataBinding.getColorFromResource(this.maxAmountText, R.color.black)
                    : ViewDataBinding.getColorFromResource(this.maxAmountText, R.color.colorFillSecondary);
            frequencyColor = isActive ? ViewDataBinding.getColorFromResource(this.frequencyText, R.color.black)
                    : ViewDataBinding.getColorFromResource(this.frequencyText, R.color.colorFillSecondary);
            if (isActive) {
                dateColor = ViewDataBinding.getColorFromResource(this.dateText, R.color.black);
            } else {
                dateColor = ViewDataBinding.getColorFromResource(this.dateText, R.color.colorFillSecondary);
            }
            if (isActive) {
                referenceColor = ViewDataBinding.getColorFromResource(this.referenceText, R.color.black);
            } else {
                referenceColor = ViewDataBinding.getColorFromResource(this.referenceText, R.color.colorFillSecondary);
            }
            // %.2f rounds to two decimals using the default locale, so the decimal separator can
            // differ between devices.
            String formattedAmount = String.format("%.2f", rupeeAmount);
            // The date fills the first format argument of the resource string, and the two-decimal
            // amount fills the second.
            lastDebitText = String.format(
                    this.payerText.getResources().getString(R.string.last_autopay_debit_made_on),
                    date, formattedAmount);
        } else {
            // These defaults never reach a view, because the block that writes views runs only
            // under the same mask 5.
            frequency = null;
            referenceColor = 0;
            lastDebitText = null;
            merchantId = null;
            isActive = false;
            bankCode = null;
            frequencyColor = 0;
            payeeColor = 0;
            maskedAccountNo = null;
            bankName = null;
            maxAmount = null;
            accountLabelColor = 0;
            bankNameColor = 0;
            isPaused = false;
            dateColor = 0;
            merchantTransactionId = null;
            state = null;
            frequencyValueColor = 0;
            activeAlpha = 0.0F;
            transactionIdVisibility = 0;
        }
        long visibilityDirty = flag & 5L;
        int visibility;
        if (visibilityDirty != 0L) {
            boolean isActiveOrPaused;
            // The status controls are visible for an active or paused mandate and GONE otherwise.
            // For example, state "REVOKED" hides the radio group, the revoke button, the header
            // divider and the creation and expiry date views.
            if (isActive) {
                isActiveOrPaused = true;
            } else {
                isActiveOrPaused = isPaused;
            }
            if (visibilityDirty != 0L) {
                flag |= isActiveOrPaused ? 0x40000L : 0x20000L;
            }
            visibility = isActiveOrPaused ? 0 : 8;
        } else {
            visibility = 0;
        }
        if ((flag & 5L) != 0L) {
            this.headerDivider.setVisibility(visibility);
            ImageView logo = this.logoImage;
            Objects.requireNonNull(logo, "<this>");
            // bankCode must be non-null. If it is null, requireNonNull throws NullPointerException
            // with the message "bankCode" before Glide is called.
            Objects.requireNonNull(bankCode, "bankCode");
            // Glide fetches a bank logo whose path ends in bankCode plus ".png" and loads it into
            // logoImage as a Drawable.
            RequestManager requestManager = Glide.with(logo);
            String logoUrl = "https://img.example/images/banks/64/64/" + bankCode + ".png";
            requestManager.as(Drawable.class)
                    .load(logoUrl).into(logo);
            // The merchant image is chosen from merchantId by the shared adapter.
            BindingAdapters.setMerchantImage(this.statusImage, merchantId);
            this.radioGroup.setVisibility(visibility);
            this.revokeButton.setVisibility(visibility);
            // setChecked is called only when the state differs, so a radio that already shows the
            // right value is not set again.
            if (this.activeRadio.isChecked() != isActive) {
                this.activeRadio.setChecked(isActive);
            }
            this.activeRadio.setOnClickListener(this.activeListener);
            // This must come after setOnClickListener, which makes the view clickable. Only the
            // radio for the other state stays clickable, so a tap always requests a change; when
            // the state is neither active nor paused, neither radio accepts taps.
            this.activeRadio.setClickable(isPaused);
            if (this.pausedRadio.isChecked() != isPaused) {
                this.pausedRadio.setChecked(isPaused);
            }
            this.pausedRadio.setOnClickListener(this.pauseListener);
            this.pausedRadio.setClickable(isActive);
            // The view held in amountText shows the masked account number.
            TextViewBindingAdapter.setText(this.amountText, maskedAccountNo);
            this.dateText.setTextColor(dateColor);
            this.referenceText.setTextColor(referenceColor);
            // maxAmount is passed to the shared adapter together with the prefix "Up to ₹".
            BindingAdapters.setFormattedText(this.referenceText, maxAmount, "Up to ₹", null);
            TextViewBindingAdapter.setText(this.payerText, lastDebitText);
            this.payeeText.setTextColor(payeeColor);
            this.frequencyText.setTextColor(frequencyColor);
            TextViewBindingAdapter.setText(this.bankNameText, bankName);
            this.bankNameText.setTextColor(bankNameColor);
            this.maxAmountText.setTextColor(accountLabelColor);
            TextViewBindingAdapter.setText(this.noteText, frequency);
            this.noteText.setTextColor(frequencyValueColor);
            BindingAdapters.setStatus(this.mandateStatusText, state);
            this.creationDateText.setVisibility(visibility);
            this.expiryDateText.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.upiIdText, merchantId);
            TextViewBindingAdapter.setText(this.umnText, merchantTransactionId);
            this.umnText.setVisibility(transactionIdVisibility);
            // View.setAlpha needs API level 11, hence the version check.
            if (Build.VERSION.SDK_INT >= 11) {
                this.logoImage.setAlpha(activeAlpha);
            }
        }
        // Bit 4 is set only by the constructor and invalidateAll, so no setter attaches the revoke
        // listener again.
        if ((flag & 4L) != 0L) {
            this.revokeButton.setOnClickListener(this.revokeListener);
        }
    }
}
