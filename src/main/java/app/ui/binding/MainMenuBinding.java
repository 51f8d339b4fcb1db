/*
 * Holds the main menu RecyclerView for a layout with no variables, so the superclass gets zero
 * observable slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainMenuBinding extends ViewDataBinding {

    public final RecyclerView mainMenuList;
    public MainMenuBinding(Object _bindingComponent, View _root, RecyclerView mainMenuList
    ) {
        super(_bindingComponent, _root, 0);
        this.mainMenuList = mainMenuList;
    }

}
