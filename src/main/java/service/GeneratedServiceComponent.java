/*
 * Gives a component one entry point that fills the injected members of a CheckCollectReqFragment.
 */
package service;

import com.valdano.simulator.ui.collect.checkCollectReq.CheckCollectReqFragment;

/**
 * Injector of CheckCollectReqFragment, implemented by the fragment component.
 */
public interface GeneratedServiceComponent {
  void injectCheckCollectReqFragment(CheckCollectReqFragment fragment);
}
