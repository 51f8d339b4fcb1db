/*
 * Static helpers that the layouts' binding classes call to format text and to load images with
 * Glide. None of them keeps state; each one writes straight to the view it is given.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Locale;

/**
 * The app's own binding adapters, called by the binding classes.
 */
public final class BindingAdapters {

    /**
     * Merchant images are fetched from this base path, with the merchant id and a .png extension
     * appended.
     */
    private static final String MERCHANT_IMAGE_URL = "https://img.merchants.example/images/merchants/64/64/";

    private BindingAdapters() {
    }

    /**
     * Shows value between an optional prefix and suffix, e.g. ("100", "Pay ₹", null) gives
     * "Pay ₹100" and ("100", "Max. debit limit:", null) gives "Max. debit limit: 100". A null
     * value clears the text.
     */
    public static void setFormattedText(TextView view, String value, String prefix, String suffix) {
        // Returning early also clears a recycled view, so it cannot keep showing an old value.
        if (value == null) {
            view.setText(null);
            return;
        }
        StringBuilder text = new StringBuilder();
        if (prefix != null) {
            text.append(prefix);
            // A currency sign or a trailing space joins the value directly.
            if (!prefix.isEmpty() && !prefix.endsWith(" ") && !prefix.endsWith("₹")) {
                text.append(' ');
            }
        }
        text.append(value);
        if (suffix != null) {
            // A suffix such as "%" gets a space before it, so ("5", null, "%") gives "5 %". An
            // empty suffix adds nothing.
            if (!suffix.isEmpty() && !suffix.startsWith(" ")) {
                text.append(' ');
            }
            text.append(suffix);
        }
        view.setText(text);
    }

    /**
     * Loads the image at url through Glide; the placeholder shows while it loads and when the url
     * is null or fails.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder) {
        // Glide.with(view) ties the request to the view's lifecycle, and into(view) replaces any
        // earlier load into the same view.
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void setMerchantImage(ImageView view, String merchantId) {
        // No placeholder or error drawable is set, so the view shows no image while loading or
        // after a failure.
        Glide.with(view).load(merchantImageUrl(merchantId)).into(view);
    }

    public static String merchantImageUrl(String merchantId) {
        // For example, id "M42" gives the base path followed by "M42.png". A null id is joined in
        // as the text "null".
        return MERCHANT_IMAGE_URL + merchantId + ".png";
    }

    /**
     * Shows a state such as "ACTIVE" as "Active".
     */
    public static void setStatus(TextView view, String state) {
        if (state == null || state.isEmpty()) {
            view.setText(null);
            return;
        }
        // Locale.ROOT keeps the case mapping the same whatever the device locale is. A one-letter
        // state such as "a" gives "A".
        view.setText(state.substring(0, 1).toUpperCase(Locale.ROOT)
                + state.substring(1).toLowerCase(Locale.ROOT));
    }
}
