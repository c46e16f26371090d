/*
 * Callback that Adapterdrawer calls when a row is tapped, passing the row's model and position.
 */
package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.Modeldrawer;

public interface Drawerlistner {
    public void ondraweritemclick(Modeldrawer modeldrawer, int position);
}
