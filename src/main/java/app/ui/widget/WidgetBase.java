/*
 * Abstract class that declares no members, state or behaviour.
 */
package app.ui.widget;

public abstract class WidgetBase {
}
