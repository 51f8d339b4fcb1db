/*
 * Adds a search action to the template list screen's menu and sends every query change and
 * submission to TemplateListFragment.filterTemplates, so the list filters while the user types.
 * The other MenuProvider methods do nothing here.
 */
package app.ui.templatelist

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import com.valdano.simulator.R
import com.valdano.simulator.ui.template.templateList.TemplateListFragment

internal class TemplateSearchMenuProvider(private val fragment: TemplateListFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.template_list_menu, menu)
        val searchItem = menu.findItem(R.id.menu_search)
        // The cast works only if the menu item's action view is a SearchView; any other view
        // throws ClassCastException.
        val searchView = searchItem.actionView as SearchView

        searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Dropping focus after a submission ends the text entry while the filtered
                    // list stays visible.
                    searchView.clearFocus()
                    TemplateListFragment.filterTemplates(fragment, query)
                    // Returning false leaves SearchView free to perform its default handling after
                    // the filter has run.
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    TemplateListFragment.filterTemplates(fragment, newText)
                    return false
                }
            }
        )
    }

    /**
     * Returning false marks every item as unhandled here, so other handlers can still respond.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false

    override fun onPrepareMenu(menu: Menu) {
        // Do nothing
    }

    override fun onMenuClosed(menu: Menu) {
        // Do nothing
    }
}
