/*
 * Single-method callback interface whose implementer handles onroastitemclick.
 */
package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ModelRoasting;

public interface Roastinglistner {
    /**
     * Takes a ModelRoasting.
     */
    public void onroastitemclick(ModelRoasting modelRoasting);
}
