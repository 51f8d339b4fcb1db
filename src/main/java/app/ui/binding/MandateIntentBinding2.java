package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.d0_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valdano.simulator.R;
import com.valdano.simulator.ui.mandate.intent.MandateIntentViewModel;

import adapters.TextViewAdapters;
import app.mandate.MandateIntentScreenData;
import qualatec.BindingAdapters;
import resources.DrawableResolver;

public final class MandateIntentBinding2 extends MandateIntentBinding {

    /**
     * Keys are ids of views with no bound expressions; values are their slots 15-23 in
     * mapBindings, after the bound views in slots 0-14.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // Writes the edited text of mboundView3 back into the view model.
    public final androidx.databinding.e_2 editTextTextListener = new androidx.databinding.e_2() {
        @Override
        public final void a() {
            // The edit is dropped when the view model, its intentHolder or merchantName is null.
            String text = mboundView3.getText().toString();
            MandateIntentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MandateIntentScreenData intentHolder = viewModel.intentHolder;
                if (intentHolder != null) {
                    d0_2<String> merchantName = intentHolder.merchantName;
                    if (merchantName != null) {
                        merchantName.j(text);
                    }
                }
            }
        }
    };

    /**
     * Every bit is set until the constructor replaces this with 0x400, the first-bind bit.
     */
    public long dirtyFlags = -1L;

    public final MaterialCardView mboundView1;

    public final TextView mboundView12;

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

    public MandateIntentBinding2(c bindingComponent, View root) {
        this(bindingComponent, root, bindViews(root));
    }

    private MandateIntentBinding2(c bindingComponent, View root, Object[] mapBindings) {
        // The casts and slot order must match the super constructor's parameter order. Slot 16
        // holds the clear view from VIEW_IDS.
        super(bindingComponent, root, (TextView) mapBindings[11], (TextView) mapBindings[8],
                (ImageView) mapBindings[16], (MaterialCardView) mapBindings[7], (TextView) mapBindings[6],
                (TextView) mapBindings[9], (TextView) mapBindings[10], (AppCompatImageView) mapBindings[2],
                (TextView) mapBindings[3], (TextView) mapBindings[4], (MaterialButton) mapBindings[14],
                (TextView) mapBindings[5]);
        this.mboundView11.setTag(null);
        this.mboundView8.setTag(null);
        this.materialCard.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView9.setTag(null);
        this.mboundView10.setTag(null);
        ((LinearLayoutCompat) mapBindings[0]).setTag(null);
        this.mboundView1 = (MaterialCardView) mapBindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (TextView) mapBindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ProgressBar) mapBindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.verifyButton.setTag(null);
        this.mboundView5.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the first-bind bit is set, so j0 loads every field (each mask includes 0x400)
            // and attaches the text watcher once.
            dirtyFlags = 0x400L;
        }
        q0();
    }

    private static Object[] bindViews(View root) {
        // 24 is the slot count: bound views at 0-14 plus the nine VIEW_IDS entries at 15-23.
        Object[] mapBindings = ViewDataBinding.n0(root, 24, VIEW_IDS);
        TextView amountText = (TextView) mapBindings[19];
        ImageView autopayLogo = (ImageView) mapBindings[18];
        AppCompatImageView bankLogo = (AppCompatImageView) mapBindings[22];
        TextView debitFromText = (TextView) mapBindings[21];
        View divider = (View) mapBindings[17];
        View divider2 = (View) mapBindings[23];
        TextView frequencyText = (TextView) mapBindings[20];
        Object phonepeSimulator = mapBindings[15];
        // Slot 15 can be null when that view is absent from the inflated layout.
        if (phonepeSimulator != null) {
            androidx.appcompat.widget.m_2.f((View) phonepeSimulator);
        }
        return mapBindings;
    }

    @Override
    public final boolean l0() {
        // Reports pending work while any dirty bit, including the first-bind bit, is still set.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(MandateIntentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x200 makes j0 re-read every field from the new view model, because every field mask
            // includes it.
            dirtyFlags |= 0x200L;
        }
        y(19);
        q0();
    }

    @Override
    public final boolean o0(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // localFieldId N maps to dirty bit 1 << N: slot 0 is nonBlankUrl (0x1), slot 8 is
        // merchantImageURL (0x100). Only fieldId 0 marks anything dirty.
        switch (localFieldId) {
            case 0 : {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                d0_2 data = (d0_2) object;
                return onTitleChanged(fieldId);
            }
            case 2 : {
                d0_2 data = (d0_2) object;
                return onSubtitleChanged(fieldId);
            }
            case 3 : {
                d0_2 data = (d0_2) object;
                return onHintChanged(fieldId);
            }
            case 4 : {
                d0_2 data = (d0_2) object;
                return onNoteChanged(fieldId);
            }
            case 5 : {
                d0_2 data = (d0_2) object;
                return onAmountChanged(fieldId);
            }
            case 6 : {
                d0_2 data = (d0_2) object;
                return onLimitChanged(fieldId);
            }
            case 7 : {
                d0_2 data = (d0_2) object;
                return onDebitChanged(fieldId);
            }
            case 8 : {
                d0_2 data = (d0_2) object;
                return onInputChanged(fieldId);
            }
            default:
                return false;
        }
    }
    /**
     * Sets 0x2, the bit j0 uses for slot 1, intentHolder.amount.
     */
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x40, the bit j0 uses for slot 6, intentHolder.frequency.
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
     * Sets 0x4, the bit j0 uses for slot 2, intentHolder.instrumentName.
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
     * Sets 0x8, the bit j0 uses for slot 3, intentHolder.instrumentType.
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
     * Sets 0x10, the bit j0 uses for slot 4, intentHolder.merchantName.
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
     * Sets 0x20, the bit j0 uses for slot 5, intentHolder.maxAmount.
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
     * Sets 0x80, the bit j0 uses for slot 7, intentHolder.merchantVpa.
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
     * Sets 0x100, the bit j0 uses for slot 8, intentHolder.merchantImageURL.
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
    public final void j0() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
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
            // 0x601 covers nonBlankUrl (0x1), the view model (0x200) and the first bind (0x400).
            long loadingFlags = dirtyFlags & 0x601L;
            int contentVisibility;
            if (loadingFlags != 0L) {
                b0_2 nonBlankUrl;
                if (viewModel != null) {
                    nonBlankUrl = viewModel.nonBlankUrl;
                } else {
                    nonBlankUrl = null;
                }
                t0(0, nonBlankUrl);
                boolean nonBlankUrlValue = ViewDataBinding.r0(nonBlankUrl != null ? (Boolean) nonBlankUrl.d() : null);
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
                // The value 8 is View.GONE and 0 is View.VISIBLE. A true nonBlankUrl hides the
                // content and shows the progress bar; false does the reverse.
                contentVisibility = nonBlankUrlValue ? 8 : 0;
                if (!nonBlankUrlValue) {
                    visibility = 8;
                }
            } else {
                // This value is not applied, because the visibility block below runs only for
                // 0x601.
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0x7feL) != 0L) {
                MandateIntentScreenData intentHolder;
                if (viewModel != null) {
                    intentHolder = viewModel.intentHolder;
                } else {
                    intentHolder = null;
                }
                // Each field is re-read when its own bit or 0x600 is set. The slot passed to t0
                // must equal the localFieldId o0 maps to that bit; for example, slot 1 goes with
                // 0x2.
                if ((dirtyFlags & 0x602L) != 0L) {
                    d0_2<String> amountData;
                    if (intentHolder != null) {
                        amountData = intentHolder.amount;
                    } else {
                        amountData = null;
                    }
                    t0(1, amountData);
                    if (amountData != null) {
                        amount = amountData.d();
                    } else {
                        amount = null;
                    }
                } else {
                    amount = null;
                }
                if ((dirtyFlags & 0x604L) != 0L) {
                    d0_2<String> instrumentNameData;
                    if (intentHolder != null) {
                        instrumentNameData = intentHolder.instrumentName;
                    } else {
                        instrumentNameData = null;
                    }
                    t0(2, instrumentNameData);
                    if (instrumentNameData != null) {
                        instrumentName = instrumentNameData.d();
                    } else {
                        instrumentName = null;
                    }
                } else {
                    instrumentName = null;
                }
                if ((dirtyFlags & 0x608L) != 0L) {
                    d0_2<String> instrumentTypeData;
                    if (intentHolder != null) {
                        instrumentTypeData = intentHolder.instrumentType;
                    } else {
                        instrumentTypeData = null;
                    }
                    t0(3, instrumentTypeData);
                    if (instrumentTypeData != null) {
                        instrumentType = instrumentTypeData.d();
                    } else {
                        instrumentType = null;
                    }
                } else {
                    instrumentType = null;
                }
                if ((dirtyFlags & 0x610L) != 0L) {
                    d0_2<String> merchantNameData;
                    if (intentHolder != null) {
                        merchantNameData = intentHolder.merchantName;
                    } else {
                        merchantNameData = null;
                    }
                    t0(4, merchantNameData);
                    if (merchantNameData != null) {
                        merchantName = merchantNameData.d();
                    } else {
                        merchantName = null;
                    }
                } else {
                    merchantName = null;
                }
                if ((dirtyFlags & 0x620L) != 0L) {
                    d0_2<String> maxAmountData;
                    if (intentHolder != null) {
                        maxAmountData = intentHolder.maxAmount;
                    } else {
                        maxAmountData = null;
                    }
                    t0(5, maxAmountData);
                    if (maxAmountData != null) {
                        maxAmount = maxAmountData.d();
                    } else {
                        maxAmount = null;
                    }
                } else {
                    maxAmount = null;
                }
                if ((dirtyFlags & 0x640L) != 0L) {
                    d0_2<String> frequencyData;
                    if (intentHolder != null) {
                        frequencyData = intentHolder.frequency;
                    } else {
                        frequencyData = null;
                    }
                    t0(6, frequencyData);
                    if (frequencyData != null) {
                        frequency = frequencyData.d();
                    } else {
                        frequency = null;
                    }
                } else {
                    frequency = null;
                }
                if ((dirtyFlags & 0x680L) != 0L) {
                    d0_2<String> merchantVpaData;
                    if (intentHolder != null) {
                        merchantVpaData = intentHolder.merchantVpa;
                    } else {
                        merchantVpaData = null;
                    }
                    t0(7, merchantVpaData);
                    if (merchantVpaData != null) {
                        merchantVpa = merchantVpaData.d();
                    } else {
                        merchantVpa = null;
                    }
                } else {
                    merchantVpa = null;
                }
                if ((dirtyFlags & 0x700L) != 0L) {
                    d0_2<String> merchantImageURLData;
                    if (intentHolder != null) {
                        merchantImageURLData = intentHolder.merchantImageURL;
                    } else {
                        merchantImageURLData = null;
                    }
                    t0(8, merchantImageURLData);
                    if (merchantImageURLData != null) {
                        merchantImageURL = merchantImageURLData.d();
                    } else {
                        merchantImageURL = null;
                    }
                } else {
                    merchantImageURL = null;
                }
            } else {
                merchantImageURL = null;
                amount = null;
                instrumentName = null;
                instrumentType = null;
                merchantName = null;
                frequency = null;
                merchantVpa = null;
                maxAmount = null;
            }
            // visibility is reused here: the progress bar takes the earlier value and visibility
            // becomes the content value.
            progressVisibility = visibility;
            visibility = contentVisibility;
        } else {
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
        // Amount goes to two views: bare in mboundView11 and with a rupee-sign prefix and note
        // suffix in mboundView12.
        if ((dirtyFlags & 0x602L) != 0L) {
            BindingAdapters.setText(this.mboundView11, amount, null, null);
            BindingAdapters.setText(this.mboundView12, amount, "Note: \u20b9", "will be paid as the first subscription debit.");
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            TextViewAdapters.setText(this.mboundView8, instrumentName);
        }
        // The card, mboundView1 and the verify button share one visibility, and the progress bar
        // gets the opposite one.
        if ((dirtyFlags & 0x601L) != 0L) {
            this.materialCard.setVisibility(visibility);
            this.mboundView1.setVisibility(visibility);
            this.mboundView13.setVisibility(progressVisibility);
            this.verifyButton.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            TextViewAdapters.setText(this.mboundView6, frequency);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            TextViewAdapters.setText(this.mboundView9, instrumentType);
        }
        // maxAmount feeds both the limit line and the "Up to" line, each with its own prefix.
        if ((dirtyFlags & 0x620L) != 0L) {
            BindingAdapters.setText(this.mboundView10, maxAmount, "Max. debit limit:", null);
            BindingAdapters.setText(this.mboundView5, maxAmount, "Up to \u20b9", null);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            AppCompatImageView merchantImage = this.mboundView2;
            // The account drawable is passed alongside the URL, which can be null when the holder
            // or field is missing.
            BindingAdapters.loadImage(merchantImage, merchantImageURL,
                    DrawableResolver.getDrawable(merchantImage.getContext(), R.drawable.ic_baseline_account_24));
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            // On the first pass this text is set before the watcher is attached below.
            TextViewAdapters.setText(this.mboundView3, merchantName);
        }
        // Runs only when the first-bind bit is set, so later passes do not attach the watcher
        // again.
        if ((dirtyFlags & 0x400L) != 0L) {
            TextViewAdapters.setTextWatcher(this.mboundView3, editTextTextListener);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            TextViewAdapters.setText(this.mboundView4, merchantVpa);
        }
    }
}
