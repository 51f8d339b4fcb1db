/*
 * Declares one injection method, which the fragment component implements for
 * CollectRequestFragment.
 */
package fragment;

import com.valdano.simulator.ui.collect.collectRequests.CollectRequestFragment;

/**
 * Injector of CollectRequestFragment, implemented by the fragment component.
 */
public interface GeneratedFragmentComponent {
  void injectCollectRequestFragment(CollectRequestFragment fragment);
}
