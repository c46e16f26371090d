/*
 * Holds the app's custom permission names as string constants, each prefixed with the application
 * package.
 */
package selvotra.dv.ae.androidApp;

public final class Manifest {
    
  public static final class permission {
    public static final String C2D_MESSAGE = "selvotra.dv.ae.androidApp.permission.C2D_MESSAGE";
    public static final String MAPS_RECEIVE = "selvotra.dv.ae.androidApp.permission.MAPS_RECEIVE";
  }
}
