package com.valdano.simulator.ui.base;

import ui.base.InjectableActivity;

/**
 * Base of the app's activities: InjectableActivity injects them through the graph and supplies
 * their view-model factory.
 */
public abstract class BaseActivity extends InjectableActivity {
}
