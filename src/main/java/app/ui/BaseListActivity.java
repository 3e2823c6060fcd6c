package app.ui;

import androidx.activity.ComponentActivity;

/**
 * Base class of every screen: a ComponentActivity, so screens have a back dispatcher and a
 * lifecycle that players and callbacks can observe.
 */
public class BaseListActivity extends ComponentActivity {
}
