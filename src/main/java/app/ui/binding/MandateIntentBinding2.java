/*
 * Binds a mandate intent screen's views to a MandateIntentViewModel through Android data binding.
 * Views are found once and stored in a slot array. Each observed LiveData owns one dirty bit, and
 * onFieldChange and setViewModel set bits that executeBindings later reads, clears and applies
 * only to the affected views. A Boolean LiveData on the view model switches between a progress bar
 * and the content views. The footer text is two-way: edits flow back into
 * intentHolder.merchantName through an inverse listener. dirtyFlags is the shared state and is
 * guarded by the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valdano.simulator.BR;
import com.valdano.simulator.R;
import com.valdano.simulator.ui.mandate.intent.MandateIntentViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.mandate.MandateIntentScreenData;
import app.adapter.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Concrete binding for the mandate intent layout; the base class holds the named view fields and
 * mViewModel that this class fills and reads.
 */
public final class MandateIntentBinding2 extends MandateIntentBinding {

    /**
     * Maps layout ids of views that have no binding expression to slots 15-23, so mapBindings
     * stores them after the bound views at 0-14.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // Writes the edited text of footerText back into the view model.
    public final androidx.databinding.InverseBindingListener editTextTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = footerText.getText().toString();
            // If the view model, its holder or the merchantName LiveData is null, the edit is
            // dropped and nothing is written.
            MandateIntentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MandateIntentScreenData intentHolder = viewModel.intentHolder;
                if (intentHolder != null) {
                    MutableLiveData<String> merchantName = intentHolder.merchantName;
                    if (merchantName != null) {
                        merchantName.setValue(text);
                    }
                }
            }
        }
    };

    /**
     * Pending-change bitmask read by executeBindings; it starts with every bit set, and the
     * constructor narrows it to the first-bind bit.
     */
    public long dirtyFlags = -1L;

    public final MaterialCardView mboundView1;

    public final TextView mboundView12;

    /**
     * Progress bar whose visibility is the opposite of the content views, both driven by
     * nonBlankUrl.
     */
    public final ProgressBar mboundView13;

    static {
        VIEW_IDS.put(R.id.phonepe_simulator, 15);
        VIEW_IDS.put(R.id.clear, 16);
        VIEW_IDS.put(R.id.divider, 17);
        VIEW_IDS.put(R.id.autopay_logo, 18);
        VIEW_IDS.put(R.id.amount_text, 19);
        VIEW_IDS.put(R.id.frequency_text, 20);
        VIEW_IDS.put(R.id.debit_from_text, 21);
        VIEW_IDS.put(R.id.bank_logo, 22);
        VIEW_IDS.put(R.id.divider2, 23);
    }

    public MandateIntentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bindViews(root));
    }

    /**
     * Receives the slot array from bindViews; each index names one view in the layout.
     */
    private MandateIntentBinding2(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // The base constructor gets the bound views by slot index, plus slot 16, a view without
        // bindings that was placed there through VIEW_IDS.
        super(bindingComponent, root, (TextView) mapBindings[11], (TextView) mapBindings[8],
                (ImageView) mapBindings[16], (MaterialCardView) mapBindings[7], (TextView) mapBindings[6],
                (TextView) mapBindings[9], (TextView) mapBindings[10], (AppCompatImageView) mapBindings[2],
                (TextView) mapBindings[3], (TextView) mapBindings[4], (MaterialButton) mapBindings[14],
                (TextView) mapBindings[5]);
        // Clearing the tags removes the layout's binding markers once the views have been
        // captured, so they are not read as binding tags later.
        this.amountText.setTag(null);
        this.titleText.setTag(null);
        this.detailCard.setTag(null);
        this.statusText.setTag(null);
        this.maxAmountText.setTag(null);
        this.dateText.setTag(null);
        ((LinearLayoutCompat) mapBindings[0]).setTag(null);
        this.mboundView1 = (MaterialCardView) mapBindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (TextView) mapBindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ProgressBar) mapBindings[13];
        this.mboundView13.setTag(null);
        this.chevronIcon.setTag(null);
        this.footerText.setTag(null);
        this.frequencyText.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        // Tagging the root with this binding lets the binding be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the first-bind bit is set, so executeBindings loads every field (each mask includes 0x400)
            // and attaches the text watcher once.
            dirtyFlags = 0x400L;
        }
        // Schedules the first executeBindings pass instead of binding synchronously inside the
        // constructor.
        requestRebind();
    }

    private static Object[] bindViews(View root) {
        // 24 is the slot count: bound views at 0-14 plus the nine VIEW_IDS entries at 15-23.
        // The layout includes no binding layout, so no component is needed to map it.
        Object[] mapBindings = ViewDataBinding.mapBindings(null, root, 24, null, VIEW_IDS);
        TextView amountText = (TextView) mapBindings[19];
        ImageView autopayLogo = (ImageView) mapBindings[18];
        AppCompatImageView bankLogo = (AppCompatImageView) mapBindings[22];
        TextView debitFromText = (TextView) mapBindings[21];
        View divider = (View) mapBindings[17];
        View divider2 = (View) mapBindings[23];
        TextView frequencyText = (TextView) mapBindings[20];
        // Slot 15 may be empty if the layout lacks that view, so its tag is cleared only when the
        // view was found.
        Object phonepeSimulator = mapBindings[15];
        if (phonepeSimulator != null) {
            ((View) phonepeSimulator).setTag(null);
        }
        return mapBindings;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero bit, including the first-bind bit, counts as pending work.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here, because 0x400 is in every field mask
            // and so forces a full refresh.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable id is accepted; any other id returns false so the caller
        // knows it was not consumed.
        if (BR.viewModel == variableId) {
            setViewModel((MandateIntentViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(MandateIntentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x200 makes executeBindings re-read every field from the new view model, because every field mask
            // includes it.
            dirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its viewModel property changed, apart from
        // scheduling the view refresh.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration for
        // that LiveData; slot 0 is the view model's nonBlankUrl and sets bit 0x1 inline.
        switch (localFieldId) {
            case 0 : {
                LiveData data = (LiveData) object;
                // Only fieldId 0, a change of the whole LiveData value, marks work; any other id
                // returns false and sets no bit.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                LiveData data = (LiveData) object;
                return onTitleChanged(fieldId);
            }
            case 2 : {
                LiveData data = (LiveData) object;
                return onSubtitleChanged(fieldId);
            }
            case 3 : {
                LiveData data = (LiveData) object;
                return onHintChanged(fieldId);
            }
            case 4 : {
                LiveData data = (LiveData) object;
                return onNoteChanged(fieldId);
            }
            case 5 : {
                LiveData data = (LiveData) object;
                return onAmountChanged(fieldId);
            }
            case 6 : {
                LiveData data = (LiveData) object;
                return onLimitChanged(fieldId);
            }
            case 7 : {
                LiveData data = (LiveData) object;
                return onDebitChanged(fieldId);
            }
            case 8 : {
                LiveData data = (LiveData) object;
                return onInputChanged(fieldId);
            }
            default:
                return false;
        }
    }
    /**
     * Sets 0x2, the bit executeBindings uses for slot 1, intentHolder.amount.
     */
    public final boolean onTitleChanged(int fieldId) {
        // A true return reports that this change needs a rebind; false leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x40, the bit executeBindings uses for slot 6, intentHolder.frequency.
     */
    public final boolean onLimitChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x4, the bit executeBindings uses for slot 2, intentHolder.instrumentName.
     */
    public final boolean onSubtitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x8, the bit executeBindings uses for slot 3, intentHolder.instrumentType.
     */
    public final boolean onHintChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x10, the bit executeBindings uses for slot 4, intentHolder.merchantName.
     */
    public final boolean onNoteChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x20, the bit executeBindings uses for slot 5, intentHolder.maxAmount.
     */
    public final boolean onAmountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x80, the bit executeBindings uses for slot 7, intentHolder.merchantVpa.
     */
    public final boolean onDebitChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x100, the bit executeBindings uses for slot 8, intentHolder.merchantImageURL.
     */
    public final boolean onInputChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change that arrives during this pass sets a
        // fresh bit and is handled by a later pass, not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so the whole pass works against one view model even if setViewModel runs
        // meanwhile.
        MandateIntentViewModel viewModel = this.mViewModel;
        int visibility = 0;
        String amount;
        String instrumentName;
        String instrumentType;
        String merchantName;
        String maxAmount;
        String frequency;
        String merchantVpa;
        String merchantImageURL;
        int progressVisibility;
        // Bits 0x1-0x100 track the observed fields, 0x200 the view model, 0x400 the first bind.
        if ((0x7ffL & dirtyFlags) != 0L) {
            // 0x601 combines nonBlankUrl's own bit, a new view model and the first bind; any of
            // them means the loading state must be re-read.
            long loadingFlags = dirtyFlags & 0x601L;
            int contentVisibility;
            if (loadingFlags != 0L) {
                LiveData<Boolean> nonBlankUrl;
                if (viewModel != null) {
                    nonBlankUrl = viewModel.nonBlankUrl;
                } else {
                    nonBlankUrl = null;
                }
                // Slot 0 ties nonBlankUrl to onFieldChange case 0. When there is no view model,
                // null is passed in place of a LiveData.
                updateLiveDataRegistration(0, nonBlankUrl);
                // safeUnbox turns a missing LiveData or a null value into false, so the content is
                // shown and the progress bar is hidden.
                boolean nonBlankUrlValue = ViewDataBinding.safeUnbox(nonBlankUrl != null ? nonBlankUrl.getValue() : null);
                if (loadingFlags != 0L) {
                    long flags;
                    long branchFlag;
                    if (nonBlankUrlValue) {
                        flags = dirtyFlags | 0x1000L;
                        branchFlag = 0x4000L;
                    } else {
                        flags = dirtyFlags | 0x800L;
                        branchFlag = 0x2000L;
                    }
                    dirtyFlags = flags | branchFlag;
                }
                // 8 and 0 are View.GONE and View.VISIBLE. A true nonBlankUrl hides the content and
                // shows the progress bar; false does the reverse.
                contentVisibility = nonBlankUrlValue ? 8 : 0;
                if (!nonBlankUrlValue) {
                    visibility = 8;
                }
            } else {
                contentVisibility = 0;
            }
            // Example: after setViewModel, dirtyFlags is 0x200, and 0x200 & 0x7fe is nonzero, so
            // the holder is read and every field block below runs, since each mask contains 0x200.
            if ((dirtyFlags & 0x7feL) != 0L) {
                MandateIntentScreenData intentHolder;
                if (viewModel != null) {
                    intentHolder = viewModel.intentHolder;
                } else {
                    intentHolder = null;
                }
                // Each field is re-read when its own bit or 0x600 is set. The slot passed to updateLiveDataRegistration
                // must equal the localFieldId onFieldChange maps to that bit; for example, slot 1 goes with
                // 0x2.
                if ((dirtyFlags & 0x602L) != 0L) {
                    LiveData<String> amountData;
                    if (intentHolder != null) {
                        amountData = intentHolder.amount;
                    } else {
                        amountData = null;
                    }
                    // Re-registering on every read moves the observer to whichever amount LiveData
                    // the current holder exposes.
                    updateLiveDataRegistration(1, amountData);
                    if (amountData != null) {
                        amount = amountData.getValue();
                    } else {
                        amount = null;
                    }
                } else {
                    amount = null;
                }
                if ((dirtyFlags & 0x604L) != 0L) {
                    LiveData<String> instrumentNameData;
                    if (intentHolder != null) {
                        instrumentNameData = intentHolder.instrumentName;
                    } else {
                        instrumentNameData = null;
                    }
                    updateLiveDataRegistration(2, instrumentNameData);
                    if (instrumentNameData != null) {
                        instrumentName = instrumentNameData.getValue();
                    } else {
                        instrumentName = null;
                    }
                } else {
                    instrumentName = null;
                }
                if ((dirtyFlags & 0x608L) != 0L) {
                    LiveData<String> instrumentTypeData;
                    if (intentHolder != null) {
                        instrumentTypeData = intentHolder.instrumentType;
                    } else {
                        instrumentTypeData = null;
                    }
                    updateLiveDataRegistration(3, instrumentTypeData);
                    if (instrumentTypeData != null) {
                        instrumentType = instrumentTypeData.getValue();
                    } else {
                        instrumentType = null;
                    }
                } else {
                    instrumentType = null;
                }
                if ((dirtyFlags & 0x610L) != 0L) {
                    LiveData<String> merchantNameData;
                    if (intentHolder != null) {
                        merchantNameData = intentHolder.merchantName;
                    } else {
                        merchantNameData = null;
                    }
                    updateLiveDataRegistration(4, merchantNameData);
                    if (merchantNameData != null) {
                        merchantName = merchantNameData.getValue();
                    } else {
                        merchantName = null;
                    }
                } else {
                    merchantName = null;
                }
                if ((dirtyFlags & 0x620L) != 0L) {
                    LiveData<String> maxAmountData;
                    if (intentHolder != null) {
                        maxAmountData = intentHolder.maxAmount;
                    } else {
                        maxAmountData = null;
                    }
                    updateLiveDataRegistration(5, maxAmountData);
                    if (maxAmountData != null) {
                        maxAmount = maxAmountData.getValue();
                    } else {
                        maxAmount = null;
                    }
                } else {
                    maxAmount = null;
                }
                if ((dirtyFlags & 0x640L) != 0L) {
                    LiveData<String> frequencyData;
                    if (intentHolder != null) {
                        frequencyData = intentHolder.frequency;
                    } else {
                        frequencyData = null;
                    }
                    updateLiveDataRegistration(6, frequencyData);
                    if (frequencyData != null) {
                        frequency = frequencyData.getValue();
                    } else {
                        frequency = null;
                    }
                } else {
                    frequency = null;
                }
                if ((dirtyFlags & 0x680L) != 0L) {
                    LiveData<String> merchantVpaData;
                    if (intentHolder != null) {
                        merchantVpaData = intentHolder.merchantVpa;
                    } else {
                        merchantVpaData = null;
                    }
                    updateLiveDataRegistration(7, merchantVpaData);
                    if (merchantVpaData != null) {
                        merchantVpa = merchantVpaData.getValue();
                    } else {
                        merchantVpa = null;
                    }
                } else {
                    merchantVpa = null;
                }
                if ((dirtyFlags & 0x700L) != 0L) {
                    LiveData<String> merchantImageURLData;
                    if (intentHolder != null) {
                        merchantImageURLData = intentHolder.merchantImageURL;
                    } else {
                        merchantImageURLData = null;
                    }
                    updateLiveDataRegistration(8, merchantImageURLData);
                    if (merchantImageURLData != null) {
                        merchantImageURL = merchantImageURLData.getValue();
                    } else {
                        merchantImageURL = null;
                    }
                } else {
                    merchantImageURL = null;
                }
            } else {
                // No field bit is set, so no field view is written below and these nulls are never
                // applied.
                merchantImageURL = null;
                amount = null;
                instrumentName = null;
                instrumentType = null;
                merchantName = null;
                frequency = null;
                merchantVpa = null;
                maxAmount = null;
            }
            // visibility held the progress bar's value until now; it is swapped so that visibility
            // carries the content value and progressVisibility the progress value. Example:
            // nonBlankUrl false gives progressVisibility 8 and visibility 0.
            progressVisibility = visibility;
            visibility = contentVisibility;
        } else {
            // Nothing is dirty in this branch, so every write below is skipped and these defaults
            // are not used.
            merchantImageURL = null;
            amount = null;
            progressVisibility = 0;
            instrumentName = null;
            instrumentType = null;
            merchantName = null;
            frequency = null;
            merchantVpa = null;
            maxAmount = null;
        }
        // Amount goes to two views: bare in amountText and with a rupee-sign prefix and note
        // suffix in mboundView12.
        if ((dirtyFlags & 0x602L) != 0L) {
            BindingAdapters.setFormattedText(this.amountText, amount, null, null);
            BindingAdapters.setFormattedText(this.mboundView12, amount, "Note: \u20b9", "will be paid as the first subscription debit.");
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, instrumentName);
        }
        // Visibility is written only when the loading inputs changed. A change to a text field
        // alone, such as bit 0x10, leaves the card, progress bar and button as they are.
        if ((dirtyFlags & 0x601L) != 0L) {
            this.detailCard.setVisibility(visibility);
            this.mboundView1.setVisibility(visibility);
            this.mboundView13.setVisibility(progressVisibility);
            this.actionButton.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            // statusText shows frequency and maxAmountText below shows instrumentType; each view
            // is written only when its own source bit or 0x600 is set.
            TextViewBindingAdapter.setText(this.statusText, frequency);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            TextViewBindingAdapter.setText(this.maxAmountText, instrumentType);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            // maxAmount feeds two views, each with its own label prefix and no suffix.
            BindingAdapters.setFormattedText(this.dateText, maxAmount, "Max. debit limit:", null);
            BindingAdapters.setFormattedText(this.subtitleText, maxAmount, "Up to \u20b9", null);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            AppCompatImageView merchantImage = this.chevronIcon;
            // The image is loaded from merchantImageURL, with the account drawable, resolved from
            // the view's own context, also passed to loadImage.
            BindingAdapters.loadImage(merchantImage, merchantImageURL,
                    AppCompatResources.getDrawable(merchantImage.getContext(), R.drawable.ic_baseline_account_24));
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            // Example: an edit in footerText runs editTextTextListener, which sets merchantName.
            // The LiveData then reports through onNoteChanged, which sets 0x10, and this line
            // writes the value back into footerText on the next pass.
            TextViewBindingAdapter.setText(this.footerText, merchantName);
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            // Only the after-change listener is supplied; the null before, on and after watchers
            // leave those callbacks unset. Gating on 0x400 keeps the watcher from being attached
            // again on later passes.
            TextViewBindingAdapter.setTextWatcher(this.footerText, null, null, null, editTextTextListener);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            // frequencyText receives merchantVpa, re-read only under bit 0x80 or a full refresh.
            TextViewBindingAdapter.setText(this.frequencyText, merchantVpa);
        }
    }
}
