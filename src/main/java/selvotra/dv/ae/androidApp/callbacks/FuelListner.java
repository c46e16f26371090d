/*
 * Single-method callback interface whose implementer handles onfuelitemclick.
 */
package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ModelFlues;

public interface FuelListner {
    /**
     * Receives a ModelFlues.
     */
    public void onfuelitemclick(ModelFlues modelFlues);
}
