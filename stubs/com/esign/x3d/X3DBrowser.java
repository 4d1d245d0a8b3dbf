/*
 * STAND-IN for the X3D browser, the renderer that shows the client's 3D view. The real
 * renderer is not part of this code and is not rebuilt: this stand-in only keeps the
 * component the view would be drawn in and the viewpoint it is given. Nothing is rendered.
 */
package com.esign.x3d;

import esign.Viewpoint;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class X3DBrowser {

    private final JComponent component = new JPanel();
    private Viewpoint viewpoint;

    /** The component the 3D view would be drawn in. */
    public JComponent getComponent() {
        return component;
    }

    /** Binds the viewpoint; a renderer would show the scene from it. */
    public void setViewpoint(Viewpoint viewpoint) {
        this.viewpoint = viewpoint;
    }

    public Viewpoint getViewpoint() {
        return viewpoint;
    }
}
