/*
 * Holds the views and the two variables of a link-instruments screen: a link state that receives
 * clicks, and a view model that supplies a loading flag and an icon URL. The implementation's
 * setters store each variable and schedule a rebind. The getters return what was stored, which is
 * null until a setter runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.link.LinkState;

import com.google.android.material.button.MaterialButton;
import com.valdano.simulator.ui.linkInstruments.LinkInstrumentsIntentViewModel;

public abstract class LinkInstrumentsBinding extends ViewDataBinding {
  public final ImageView actionImage;

  public final AppCompatImageView instrumentIcon;

  public final MaterialButton linkButton;

  public final ProgressBar progressBar;

  public LinkState mLinkState;

  public LinkInstrumentsIntentViewModel mViewModel;

  public LinkInstrumentsBinding(Object _bindingComponent, View _root,
      MaterialButton linkButton, ImageView actionImage, AppCompatImageView instrumentIcon,
      ProgressBar progressBar) {
    // The 1 reserves one observed-field slot in the base class. The implementation uses it for the
    // view model's loading LiveData.
    super(_bindingComponent, _root, 1);
    this.linkButton = linkButton;
    this.actionImage = actionImage;
    this.instrumentIcon = instrumentIcon;
    this.progressBar = progressBar;
  }

  public abstract void setLinkState(LinkState linkState);

  public abstract void setViewModel(LinkInstrumentsIntentViewModel viewModel);

  public LinkState getLinkState() {
    return mLinkState;
  }

  public LinkInstrumentsIntentViewModel getViewModel() {
    return mViewModel;
  }
}
