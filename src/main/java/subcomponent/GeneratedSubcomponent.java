/*
 * Gives a component one entry point that fills the injected members of a TemplateInfoFragment.
 */
package subcomponent;

import com.valdano.simulator.ui.template.templateInfo.TemplateInfoFragment;

/**
 * Injector of TemplateInfoFragment, implemented by the fragment component.
 */
public interface GeneratedSubcomponent {
  void injectTemplateInfoFragment(TemplateInfoFragment fragment);
}
