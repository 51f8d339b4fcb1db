/*
 * Declares one injection method, which the fragment component implements for
 * LinkInstrumentsIntentFragment.
 */
package dialog;

import com.valdano.simulator.ui.linkInstruments.LinkInstrumentsIntentFragment;

/**
 * Injector of LinkInstrumentsIntentFragment, implemented by the fragment component.
 */
public interface GeneratedDialogComponent {
  void injectLinkInstrumentsIntentFragment(LinkInstrumentsIntentFragment fragment);
}
