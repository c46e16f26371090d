/*
 * Holds one route-job history row decoded by Gson: route and station details, stop counts, driver
 * and vehicle, fuel, dispatch and clock times, meal times, and status ids with their names. Each
 * field is matched to a JSON key by @SerializedName and has a matching getter and setter, with no
 * computation or validation between them. Gson decodes by key, so the scattered placement of
 * fields among the accessors has no effect. As a Serializable class, an instance can be handed on
 * whole through Java serialization.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Integer fields such as RouteId, StopsAllocated and Fuel fall back to 0, and strings to null,
 * whenever the JSON omits a key or gives null. Gson creates the object with the implicit
 * no-argument constructor and only sets the keys it finds.
 */
public class JobsHistoryModel implements Serializable {
    @SerializedName("DCPId")
    @Expose
    int DCPId;
    @SerializedName("RouteJobCycleName")
    @Expose
    String RouteJobCycleName;

    public int getDCPId() {
        return DCPId;
    }

    /**
     * The parameter has the same name as the field, so this. is required. Without it the
     * assignment would only overwrite the parameter, and the field would keep its old value.
     */
    public void setDCPId(int DCPId) {
        this.DCPId = DCPId;
    }

    public String getRouteJobCycleName() {
        return RouteJobCycleName;
    }

    public void setRouteJobCycleName(String routeJobCycleName) {
        RouteJobCycleName = routeJobCycleName;
    }

    public String getRouteJobPadName() {
        return RouteJobPadName;
    }

    public void setRouteJobPadName(String routeJobPadName) {
        RouteJobPadName = routeJobPadName;
    }

    public String getRouteJobWaveName() {
        return RouteJobWaveName;
    }

    public void setRouteJobWaveName(String routeJobWaveName) {
        RouteJobWaveName = routeJobWaveName;
    }

    @SerializedName("RouteJobPadName")
    @Expose
    String RouteJobPadName;

    @SerializedName("RouteJobWaveName")
    @Expose
    String RouteJobWaveName;
    /**
     * The JSON key is Mealout with a lowercase o, unlike MealReturn, and key matching is
     * case-sensitive. A response spelling it MealOut leaves this field null.
     */
    @SerializedName("Mealout")
    @Expose
    String Mealout;

    public String getMealout() {
        return Mealout;
    }

    public void setMealout(String mealout) {
        Mealout = mealout;
    }

    public String getMealReturn() {
        return MealReturn;
    }

    public void setMealReturn(String mealReturn) {
        MealReturn = mealReturn;
    }

    @SerializedName("MealReturn")
    @Expose
    String MealReturn;
    @SerializedName("RowNum")
    @Expose
    int RowNum;

    public int getRowNum() {
        return RowNum;
    }

    public void setRowNum(int rowNum) {
        RowNum = rowNum;
    }

    public int getTotalRecords() {
        return TotalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        TotalRecords = totalRecords;
    }

    @SerializedName("TotalRecords")
    @Expose
    int TotalRecords;
    @SerializedName("RouteJobId")
    @Expose
    int RouteJobId;
    @SerializedName("JobCode")
    @Expose
    String JobCode;

    public int getRouteJobId() {
        return RouteJobId;
    }

    public void setRouteJobId(int routeJobId) {
        RouteJobId = routeJobId;
    }

    public String getJobCode() {
        return JobCode;
    }

    public void setJobCode(String jobCode) {
        JobCode = jobCode;
    }

    /**
     * PayrollId is a String here, though FinesModel maps the same key to an int. A numeric JSON
     * value still decodes here as its text, so 1005 becomes "1005".
     */
    public String getPayrollId() {
        return PayrollId;
    }

    public void setPayrollId(String payrollId) {
        PayrollId = payrollId;
    }

    @SerializedName("PayrollId")
    @Expose
    String PayrollId;
    /**
     * StationId is numeric while StationName is text; both are kept as sent and are not checked
     * against each other.
     */
    @SerializedName("StationId")
    @Expose
    int StationId;



    public int getStationId() {
        return StationId;
    }

    public void setStationId(int stationId) {
        StationId = stationId;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getPOCID() {
        return POCID;
    }

    /**
     * setPOCID and setPOC each use this. because their parameters shadow the fields of the same
     * names.
     */
    public void setPOCID(String POCID) {
        this.POCID = POCID;
    }

    public String getPOC() {
        return POC;
    }

    public void setPOC(String POC) {
        this.POC = POC;
    }

    @SerializedName("StationName")
    @Expose
    String StationName;
    @SerializedName("POCID")
    @Expose
    String POCID;
    @SerializedName("POC")
    @Expose
    String POC;
    @SerializedName("RouteId")
    @Expose
    int RouteId;
    @SerializedName("RouteName")
    @Expose
    String RouteName;
    @SerializedName("RouteTypeId")
    @Expose
    int RouteTypeId;
    /**
     * StopsAllocated, StopsDelivered and undelivered are three independent values from the server.
     * The class does not derive undelivered as StopsAllocated minus StopsDelivered, so with 20
     * allocated and 18 delivered it holds whatever was sent, not necessarily 2.
     */
    @SerializedName("StopsAllocated")
    @Expose
    int StopsAllocated;
    @SerializedName("StopsDelivered")
    @Expose
    int StopsDelivered;
    /**
     * The key undelivered is all lowercase, unlike its neighbours, and must be matched exactly.
     */
    @SerializedName("undelivered")
    @Expose
    int undelivered;
    @SerializedName("RouteType")
    @Expose
    String RouteType;
    /**
     * RouteHours, AdditionalFuel, DispatchTime and the clock times are strings, so Gson accepts
     * any text or number for them and nothing here checks a format.
     */
    @SerializedName("RouteHours")
    @Expose
    String RouteHours;
    @SerializedName("RouteJobTypeId")
    @Expose
    int RouteJobTypeId;
    @SerializedName("RouteJobType")
    @Expose
    String RouteJobType;
    @SerializedName("MerchantRoute")
    @Expose
    String MerchantRoute;



    public int getRouteId() {
        return RouteId;
    }

    public void setRouteId(int routeId) {
        RouteId = routeId;
    }

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
    }

    public int getRouteTypeId() {
        return RouteTypeId;
    }

    public void setRouteTypeId(int routeTypeId) {
        RouteTypeId = routeTypeId;
    }


    public int getStopsAllocated() {
        return StopsAllocated;
    }

    public void setStopsAllocated(int stopsAllocated) {
        StopsAllocated = stopsAllocated;
    }

    public int getStopsDelivered() {
        return StopsDelivered;
    }

    public void setStopsDelivered(int stopsDelivered) {
        StopsDelivered = stopsDelivered;
    }

    public int getUndelivered() {
        return undelivered;
    }

    public void setUndelivered(int undelivered) {
        this.undelivered = undelivered;
    }

    public String getRouteType() {
        return RouteType;
    }

    public void setRouteType(String routeType) {
        RouteType = routeType;
    }

    public String getRouteHours() {
        return RouteHours;
    }

    public void setRouteHours(String routeHours) {
        RouteHours = routeHours;
    }

    public int getRouteJobTypeId() {
        return RouteJobTypeId;
    }

    public void setRouteJobTypeId(int routeJobTypeId) {
        RouteJobTypeId = routeJobTypeId;
    }

    public String getRouteJobType() {
        return RouteJobType;
    }

    public void setRouteJobType(String routeJobType) {
        RouteJobType = routeJobType;
    }

    public String getMerchantRoute() {
        return MerchantRoute;
    }

    public void setMerchantRoute(String merchantRoute) {
        MerchantRoute = merchantRoute;
    }

    @SerializedName("DriverId")
    @Expose
    int DriverId;
    @SerializedName("Driver")
    @Expose
    String Driver;
    /**
     * VehicleId is a String here, while FinesModel holds it as an int. Gson reads a number or a
     * quoted value into it as text.
     */
    @SerializedName("VehicleId")
    @Expose
    String VehicleId;
    @SerializedName("Vehicle")
    @Expose
    String Vehicle;
    @SerializedName("PlateNo")
    @Expose
    String PlateNo;
    /**
     * VehicleTypeId and VCTypeName are likewise a separate id and name, with no link between them
     * enforced.
     */
    @SerializedName("VehicleTypeId")
    @Expose
    int VehicleTypeId;
    @SerializedName("VCTypeName")
    @Expose
    String VCTypeName;
    @SerializedName("AdditionalFuel")
    @Expose
    String AdditionalFuel;

    public int getDriverId() {
        return DriverId;
    }

    public void setDriverId(int driverId) {
        DriverId = driverId;
    }

    public String getDriver() {
        return Driver;
    }

    public void setDriver(String driver) {
        Driver = driver;
    }

    public String getVehicleId() {
        return VehicleId;
    }

    public void setVehicleId(String vehicleId) {
        VehicleId = vehicleId;
    }

    public String getVehicle() {
        return Vehicle;
    }

    public void setVehicle(String vehicle) {
        Vehicle = vehicle;
    }

    public String getPlateNo() {
        return PlateNo;
    }

    public void setPlateNo(String plateNo) {
        PlateNo = plateNo;
    }

    public int getVehicleTypeId() {
        return VehicleTypeId;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        VehicleTypeId = vehicleTypeId;
    }

    public String getVCTypeName() {
        return VCTypeName;
    }

    /**
     * this. is needed because the parameter shadows the field of the same name.
     */
    public void setVCTypeName(String VCTypeName) {
        this.VCTypeName = VCTypeName;
    }

    public String getAdditionalFuel() {
        return AdditionalFuel;
    }

    public void setAdditionalFuel(String additionalFuel) {
        AdditionalFuel = additionalFuel;
    }

    public int getFuel() {
        return Fuel;
    }

    public void setFuel(int fuel) {
        Fuel = fuel;
    }

    public String getDispatchTime() {
        return DispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        DispatchTime = dispatchTime;
    }

    public String getClockOutTime() {
        return ClockOutTime;
    }

    public void setClockOutTime(String clockOutTime) {
        ClockOutTime = clockOutTime;
    }

    public int getProviderRate() {
        return ProviderRate;
    }

    public void setProviderRate(int providerRate) {
        ProviderRate = providerRate;
    }

    public int getRJStatusId() {
        return RJStatusId;
    }

    /**
     * The same shadowing applies as in setVCTypeName: dropping this. would leave RJStatusId
     * unchanged.
     */
    public void setRJStatusId(int RJStatusId) {
        this.RJStatusId = RJStatusId;
    }

    public String getRouteJobStatusName() {
        return RouteJobStatusName;
    }

    public void setRouteJobStatusName(String routeJobStatusName) {
        RouteJobStatusName = routeJobStatusName;
    }

    public int getRouteJobOpStatusId() {
        return RouteJobOpStatusId;
    }

    public void setRouteJobOpStatusId(int routeJobOpStatusId) {
        RouteJobOpStatusId = routeJobOpStatusId;
    }

    public String getRouteJobOpStatusName() {
        return RouteJobOpStatusName;
    }

    public void setRouteJobOpStatusName(String routeJobOpStatusName) {
        RouteJobOpStatusName = routeJobOpStatusName;
    }

    public String getClockInTime() {
        return ClockInTime;
    }

    public void setClockInTime(String clockInTime) {
        ClockInTime = clockInTime;
    }

    /**
     * Fuel is an int while AdditionalFuel is a String. A fractional fuel value therefore fails
     * Gson's int reading and aborts the parse, whereas the same text in AdditionalFuel is kept as
     * is.
     */
    @SerializedName("Fuel")
    @Expose
    int Fuel;
    @SerializedName("DispatchTime")
    @Expose
    String DispatchTime;
    @SerializedName("ClockOutTime")
    @Expose
    String ClockOutTime;
    @SerializedName("ProviderRate")
    @Expose
    int ProviderRate;
    /**
     * The status ids and their names come as separate keys. Setting an id does not update its
     * name, so the pair can disagree after a setter call.
     */
    @SerializedName("RJStatusId")
    @Expose
    int RJStatusId;
    @SerializedName("RouteJobStatusName")
    @Expose
    String RouteJobStatusName;
    @SerializedName("RouteJobOpStatusId")
    @Expose
    int RouteJobOpStatusId;
    @SerializedName("RouteJobOpStatusName")
    @Expose
    String RouteJobOpStatusName;
    @SerializedName("ClockInTime")
    @Expose
    String ClockInTime;
}
