/*
 * Holds the application's fixed values: preference keys, URI prefixes, notification ids, storage
 * folders, user-facing error messages, and the web service endpoints that requests are built from.
 * The endpoint fields come in two groups: relative paths starting with '/', meant to be joined to
 * one of the base prefixes declared further down, and complete addresses that already include the
 * host. Paths ending in '=' are completed by appending a value after the '='. Every member is
 * static, so the storage folder strings and the SDK level are computed once, when the class is
 * first loaded.
 */
package selvotra.dv.ae.androidApp.utils;

import android.os.Build;
import android.os.Environment;

import java.io.File;

/**
 * Used for all constants in the application.
 */
@SuppressWarnings("ALL")
public class Constants {

    /**
     * Name of a preferences file. DataHandlerUtil reads and writes under its own separate file
     * name, so keys stored through it are not found under this name.
     */
    public static final String PREF_NAME = "MyPreferences";

    /**
     * One declaration holds several constants. The stored key text does not always match the field
     * name: KEY_USER_ID stores under "USER_ID", so readers and writers must both use the constant
     * rather than a typed literal. The two APP_ROOT values are plain names, not paths.
     */
    public static final String KEY_USER_IS_LOGGED_IN = "KEY_USER_IS_LOGGED_IN",
            KEY_USER_PROFILE_IMAGE = "KEY_USER_PROFILE_IMAGE", KEY_USER_ID = "USER_ID",
            KEY_DRAWER_FRAGMENT_ID = "KEY_DRAWER_FRAGMENT_ID",
            APP_ROOT_PATH = "MainlandUS",
            APP_ROOT_PROFILE = "MainlandUSProfile";
    public static final String KEY_IDEA_TO_BE_SPONSOR = "KEY_IDEA_TO_BE_SPONSOR";
    public static final String KEY_SUGGESTION_ID = "KEY_SUGGESTION_ID";
    public static final String KEY_SPONSORSHIP_TYPE = "KEY_SPONSORSHIP_TYPE";
    public static final String KEY_LANGUAGE = "KEY_LANGUAGE", FILE_PREFIX = "file://",
            DRAWABLE_PREFIX = "drawable://";
    public static final String BUSINESS_WHATSAPP_STRING = "Business Whatsapp", NORMAL_WHATSAPP_STRING = "Normal Whatsapp";
    /**
     * The ids are kept distinct because posting a notification with an id that is already showing
     * replaces that notification instead of adding a second one.
     */
    public static final int NOTIFICATION_ID = 100, NOTIFICATION_ID_BIG_IMAGE = 101;
    public static final int DEFAULT_TIMEOUT = 60000;
    /**
     * Evaluated once during class initialization. The result ends with '/', which FOLDER_TEMP
     * builds on.
     */
    public static final String FOLDER_ROOT = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/" + "MainlandUSPDriver/";
    /**
     * Refers to FOLDER_ROOT, which is declared above, so it is already set when this initializer
     * runs. Appending File.separator after a root that already ends in '/' puts two slashes before
     * "temp".
     */
    public static final String FOLDER_TEMP = FOLDER_ROOT + File.separator + "temp";
    /**
     * Captured at class load. SDK_INT does not change while the process runs, so the cached copy
     * stays accurate.
     */
    public static final int MY_DEVICE_VERSION_CODE = Build.VERSION.SDK_INT;
    /**
     * Shown when the server side fails. RESPONSE_CLIENT_SIDE below covers a failure to reach the
     * server at all.
     */
    public static final String RESPONSE_SERVER_SIDE = "Server error. Please try later. If problem persists, contact your administrator. Error code: ??.";
    public static final String RESPONSE_CLIENT_SIDE = "Unable to connect to Server. Please try later. If problem persists, contact your administrator. Error code: ??.";
    /**
     * These endpoint fields are not final. They can be reassigned at runtime, and because they are
     * not compile-time constants, other classes read the current value instead of an inlined copy.
     */
    public static String API_GET_ALL_DELIVERY_JOBS = "/api/ShipmentDeliveryJob/GetAllDeliveryJobs";
    public static String  API_GET_DRIVER_LOGIN = "/api/Account/DriverLogin";
    public static String API_GET_SHIPMENT_BY_TRACKING_NO = "/api/Shipment/GetShipmentByTrackingNo";
    public static String API_GET_UPDATE_DELIVERY_SHIPMENT_JOBS = "/api/ShipmentDeliveryJob/UpdateDeliveryJob";
    public static String API_POST_ADD_DELIVERY_COMMENT = "/api/Shipment/PostShipmentComments";
    public static String API_POST_PAYMENT_METHORD_DELIVERY = "/api/Shipment/UpdatePaymentMethods";
    public static String API_GET_ALL_DELIVERY_JOB_STATUS = "/api/ShipmentDeliveryJob/GetAllDeliveryJobStatusAvailable";
    public static String API_GET_ALL_SHIPMENT_STATUS  = "/api/Shipment/GetAllShipmentTrackingStatusAvailable";
    /**
     * The shipment id is appended directly. For example, appending 42 yields
     * "/api/Shipment/AddShipmentProofOfDelivery?ShipmentID=42".
     */
    public static String API_POST_PROOF_OF_DELIVERY = "/api/Shipment/AddShipmentProofOfDelivery?ShipmentID=";
    public static String API_POST_PICKUP_REUQEST   = "/api/Shipment/GetAllPickupRequest";
    public static String API_POST_RECIEVE_PICKUP_REQUEST   = "/api/Shipment/UpdatePickupRequest";
    public static String API_POST_PICKUP_BY_DRIVER = "/api/Shipment/UpdatePickUpShipment";
    public static String API_POST_GET_UPDATE_TOKEN = "/api/FirebaseDriver/SaveDriverToken";
    /**
     * Action string that a service intent carries. The sender and the service must use the same
     * text for the action to match.
     */
    public static final String ACTION_START_LOCATION_SERVICE = "startLocationService";
    /**
     * Base addresses that relative paths are joined to. Three separate hosts are declared, and
     * each relative path is meant for one of them.
     */
    public static final String WEB_SERVICE_PREFIX = "https://staging.courier-a.example/";
    public static final String WEB_SERVICE_PREFIXX = " https://backend.courier-c.example/api/";
    public static final String WEB_SERVICE_PREFIX_CLIENT = "https://portal.courier-b.example/";
    /**
     * Connection error texts shown to the user, declared together.
     */
    public static final String ERROR_INTERNET_NOT_FOUND = "Not connected to WiFi network", ERROR_WIFI_NOT_CONNECTED = "WiFi is not enabled";
    /**
     * Language labels and prefix fragments share this declaration with the service error messages.
     * WEB_SERVICE_API_PREFIX supplies the "/api/" segment when a path is assembled piece by piece.
     */
    public static final String STATUS_ENGLISH_TYPE = "English", STATUS_ARABIC_TYPE = "Arabic", WEB_SERVICE_API_PREFIX = "/api/", WEB_SERVICE_PREFIX_ENCODED = "/",
            ERROR_SERVICE_NO_INTERNET = "Unable to connect to server. Please check your internet connection.",
            ERROR_SERVICE_REQUEST_RESPONDE = "Request error. Please try later.",
            ERROR_SERVICE_SENDING_REQUEST = "Unable to send request. Please try later.",
            ERROR_SERVICE_NOT_RESPONDE = "Server did not respond. Please try later.";

    /**
     * Both COD queries end in an id parameter. The parameter names differ in spelling and case
     * ("Driver_ID" and "driver_Id"), so each must be completed exactly as written.
     */
    public static String API_GET_COD_PENDING = "/api/Shipment/GetAllUnpaidShipmentsForDriverCOD?Driver_ID=";
    public static String API_GET_SHIPMENTS_FOR_COD_RETURN = "/api/Shipment/GetAllUnpaidShipmentsForDriver?driver_Id=";
    /**
     * A tag string rather than a path, despite its API_ prefix.
     */
    public static String API_GET_COD_PENDING_TAG= "COD_PENDING_TAG";

    /**
     * Completed by appending the employee id after '='.
     */
    public static String GET_SHIPMENTS_WITH_DRIVER = "/api/Shipment/ShipmentsWithDriver?employeeId=";

    /**
     * Each job kind has a fetch path and an update path, declared in pairs.
     */
    public static String GET_OPT_COLLECION_JOBS = "/api/Shipment/GetAllCollectionJobs";
    public static String POST_UPDATE_COLLECTION_JOB = "/api/Shipment/UpdateCollectionJob";

    public static String GET_OPT_RETURN_JOBS = "/api/Shipment/GetAllReturnReports";
    public static String POST_UPDATE_RETURN_JOBS = "/api/Shipment/UpdateReturnReport";

    /**
     * Completed by appending the return report id, in the same way as the shipment-id upload
     * paths.
     */
    public static String API_POST_PROOF_OF_RETURN= "/api/Shipment/AddReturnPORFile?ReturnReportId=";

    public static String API_POST_PLACE_ORDER_BY_BOOKING_COUPON = "/api/Shipment/PlaceOrderByBookingCoupon";
    public static String API_POST_ADD_SHIPMENT_TO_DRIVER_CART = "/api/Shipment/AddShipmentToDriverCart";
    public static String API_GET_SHIPMENT_IN_DRIVER_CART = "/api/Shipment/GetDriverCartByDriverID";
    public static String API_POST_MAKE_OUTSCAN_SHIPMENT_BY_DRIVER = "/api/Shipment/MakeOutScanShipment";
    /**
     * A path segment used to locate proof-of-delivery files, not an endpoint to call.
     */
    public static String API_PROOF_OF_DELIVERY_PATH= "/PrfDlvry/";
    /**
     * Completed with the shipment id. The delete endpoint below takes no id in its path.
     */
    public static String API_POST_PROOF_OF_PICKUP= "/api/Shipment/AddShipmentPickUpFile?ShipmentID=";
    public static String API_DELETE_PROOF_OF_PICKUP= "/api/Shipment/DeleteShipmentPickupFileByID";
    /**
     * From here on the values are complete addresses that include the host, so they are used as
     * they are instead of being joined to a base prefix.
     */
    public static String API_GET_AUTH_TOKEN=" https://backend.courier-c.example/api/GetAuthToken";
    public static String API_GET_All_products=" https://backend.courier-c.example/api/api/ProductInventory/GetAllProducts";
    public static String API_GET_ALL_Stock_Inventary=" https://backend.courier-c.example/api/api/ProductInventory/GetAllProductStock";
    public static String API_GET_PRODUCT_STATIONS=" https://backend.courier-c.example/api/api/ProductInventory/ProductStations";
    public static String API_GET_SALES_PERSON=" https://backend.courier-c.example/api/api/ProductInventory/AllShipperSalesPerson";
    public static String API_GET_ALL_SHIPMENET_TRACKING_STATUS=" https://backend.courier-c.example/api/api/ShipmentAPI/GetAllShipmentTrackingStatusAvailable";
    /**
     * This and API_GET_ALL_PRODUCTS_BY_STATION_ID hold the same text. Both are completed by
     * appending a product station id.
     */
    public static String API_GET_ALL_PRODDUCTS_INVENTARYSALES=" https://backend.courier-c.example/api/api/ProductInventory/AllProductStocksByProductStationIdforinventorysale?productStationId=";
    public static String API_GET_PRODUCT_INVENTARY_EXPORT_TO_EXCEL=" https://backend.courier-c.example/api/api/ProductInventory/InventoryExportToExcel?stationId=";
    public static String API_GET_INVENTARY_SALES=" https://backend.courier-c.example/api/api/ProductInventory/GetAllInventorySales";
    public static String API_GET_ALL_PRODUCTS_BY_STATION_ID=" https://backend.courier-c.example/api/api/ProductInventory/AllProductStocksByProductStationIdforinventorysale?productStationId=";
    public static String API_GET_ALL_TRACKING_STATUS=" https://backend.courier-c.example/api/api/ShipmentAPI/GetAllShipmentTrackingStatusAvailable";

    /**
     * Driver, vehicle, expense, fine and route endpoints on the same host, used as full addresses.
     */
    public static String API_POST_VEHICIAL_LOGIN=" https://backend.courier-c.example/api/Account/Login";
    public static String API_GET_Employee_by_id=" https://backend.courier-c.example/api/Employees/GetEmployeeById";
    public static String API_POST_AddUpDriverNotification=" https://backend.courier-c.example/api/Drivers/AddUpDriverNotification";
    public static String API_POST_Employees_GetAllEmployees=" https://backend.courier-c.example/api/Employees/GetAllEmployees";
    public static String API_POST_Expense_GetAllExpense=" https://backend.courier-c.example/api/Expense/GetAllExpense";
    public static String API_POST_Fine_GetAllFine=" https://backend.courier-c.example/api/Fine/GetAllFine";
    public static String API_POST_Documents_AddDocument=" https://backend.courier-c.example/api/HandOverFileAttachments/UploadVehicleHandOverAttachments";

    public static String API_POST_getallrequestDriver=" https://backend.courier-c.example/api/Drivers/getallrequestDriver";
    public static String API_GET_getallDriverRequestStatuslist=" https://backend.courier-c.example/api/Drivers/getallDriverRequestStatuslist";
    public static String API_POST_UpdateRequestDrivert=" https://backend.courier-c.example/api/Drivers/UpdateRequestDriver";
    public static String API_POST_GetAllFine=" https://backend.courier-c.example/api/Fine/GetAllFine";
    public static String API_POST_AddDriverClockPunch=" https://backend.courier-c.example/api/Drivers/AddDriverClockPunch";
    public static String API_POST_DriverClockPunch=" https://backend.courier-c.example/api/Drivers/GetAllDriverClockPunch";
    public static String API_POST_getallRoutejob=" https://backend.courier-c.example/api/Routes/getallRoutejob";
    public static String API_POST_GetAllVehicleAllocationHistory=" https://backend.courier-c.example/api/Vehicles/GetAllVehiclesHandOver";
    public static String API_GET_getallRescueRequestStatus=" https://backend.courier-c.example/api/Routes/getallRescueRequestStatus";
    public static String API_POST_getallRescueRequestsOfDriver=" https://backend.courier-c.example/api/Routes/getallRescueRequestsOfDriver";
    public static String API_POST_UpdateRescueRequestStatus=" https://backend.courier-c.example/api/Routes/UpdateRescueRequestStatus";
    public static String API_POST_GetEarningsByDriverIds =" https://backend.courier-c.example/api/PayRoll/GetEarningsByDriverIds";
    public static String API_POST_UPLOAD_EXPENSE_ATTATCHMENTS =" https://backend.courier-c.example/api/Expense/UploadExpenseAttachments";
    public static String API_POST_Add_Expense_By_Driver =" https://backend.courier-c.example/api/Expense/AddExpenseByDriver";
    public static String API_POST_GetAllDriversWallet =" https://backend.courier-c.example/api/Drivers/GetAllDriversWallet";
    public static String API_GET_GetAllDriversWalletTransaction =" https://backend.courier-c.example/api/Drivers/GetAllDriversWalletTransaction";
    public static String API_POST_ClockOutByDriver =" https://backend.courier-c.example/api/Routes/ClockOutByDriver";

    /**
     * Lookup lists for expense sources, types and statuses, and for fine statuses and types.
     */
    public static String API_GET_Expense_GetAllExpenseSource =" https://backend.courier-c.example/api/Expense/GetAllExpenseSource";
    public static String API_GET_Expense_GetAllExpenseType =" https://backend.courier-c.example/api/Expense/GetAllExpenseType";
    public static String API_GET_Expense_GetAllExpenseStatus =" https://backend.courier-c.example/api/Expense/GetAllExpenseStatus";
    public static String API_Fine_GetAllFineStatus =" https://backend.courier-c.example/api/Fine/GetAllFineStatus";
    public static String API_Fine_GetAllFineType =" https://backend.courier-c.example/api/Fine/GetAllFineType";
  public static String API_ADD_CLOCK_PUNCH_FILE=" https://backend.courier-c.example/api/Drivers/AddDriverClockPunchFile";

    public static String API_POST_GetDriverClockPunchById=" https://backend.courier-c.example/api/Drivers/GetDriverClockPunchById";
    /**
     * Cycle, pad and wave lists for route jobs.
     */
    public static String API_GET_GetAllRouteJobCycle=" https://backend.courier-c.example/api/Routes/GetAllRouteJobCycle";
    public static String API_GET_GetAllRouteJobPad=" https://backend.courier-c.example/api/Routes/GetAllRouteJobPad";
    public static String API_GET_GetAllRouteJobWave=" https://backend.courier-c.example/api/Routes/GetAllRouteJobWave";
    public static String API_Post_GetClockPunchByEmployeeId=" https://backend.courier-c.example/api/Drivers/GetClockPunchByEmployeeId";
    public static String API_Post_UpdateMealOutAndReturn=" https://backend.courier-c.example/api/Drivers/UpdateMealOutAndReturn";

}
