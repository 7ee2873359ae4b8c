// Stand-in for the chart library's component base (com.github.mikephil.charting.components.ComponentBase); not the library itself.
package com.github.mikephil.charting.components;

/**
 * A part of a chart that can be switched off (it is then not drawn).
 */
public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
