/*
 * Two callbacks, cameraopen and removeitem, each given an int type.
 */
package selvotra.dv.ae.androidApp.callbacks;

public interface DriverClockInListner {
    public void cameraopen(int type);
    public void removeitem(int type);
}
