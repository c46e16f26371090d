package selvotra.dv.ae.androidApp.fragments;

/**
 * Shows the photo URLs handed in under "KEY" (a punch's clock-out photos), as ViewClockIn does.
 */
public class ViewClockOut extends ViewClockIn {
}
