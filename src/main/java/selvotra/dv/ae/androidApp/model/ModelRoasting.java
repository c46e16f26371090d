/*
 * Holder for one rostering row. All five values are set only by the constructor, and getters exist
 * for date, station, status and route.
 */
package selvotra.dv.ae.androidApp.model;

/**
 * One rostering request row: date, time, station, status and route.
 */
public class ModelRoasting {
    String date;
    String time;
    String station;
    String status;
    String route;

    public ModelRoasting(String date, String time, String station, String status, String route) {
        this.date = date;
        this.time = time;
        this.station = station;
        this.status = status;
        this.route = route;
    }

    public String getDate() {
        return date;
    }

    public String getStation() {
        return station;
    }

    public String getStatus() {
        return status;
    }

    public String getRoute() {
        return route;
    }
}
