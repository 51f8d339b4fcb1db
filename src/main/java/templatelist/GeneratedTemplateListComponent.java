/*
 * Gives a component one entry point that fills the injected members of a TemplateListFragment.
 */
package templatelist;

import com.valdano.simulator.ui.template.templateList.TemplateListFragment;

/**
 * Injector of TemplateListFragment, implemented by the fragment component.
 */
public interface GeneratedTemplateListComponent {
  void injectTemplateListFragment(TemplateListFragment fragment);
}
