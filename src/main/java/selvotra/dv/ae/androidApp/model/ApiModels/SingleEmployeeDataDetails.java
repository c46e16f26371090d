/*
 * Carries one employee's profile as Gson decodes it from JSON. It holds identity and names,
 * contact numbers, and passport and ID card numbers. It also holds the employee's type, employment
 * status, location, city, station, vehicle and staff member, each as an id paired with a display
 * name or code. Gson maps every field from the exact key in its @SerializedName and assigns it by
 * reflection without calling the setters, so changing a setter has no effect on parsing. Unlike
 * the other models here, this class does not implement Serializable, so passing an instance to
 * Java object serialization throws NotSerializableException.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleEmployeeDataDetails {




    /**
     * The key is "RowNum", without the underscore used in the document and wallet models; Gson
     * matches keys exactly, including case and punctuation.
     */
    @Expose
    @SerializedName("RowNum")
    int RowNum;

    /**
     * This count is repeated on every record, as in the other models, rather than held by a
     * wrapper object.
     */
    @Expose
    @SerializedName("TotalRecords")
    int TotalRecords;




    /**
     * Fields are package-private, so classes in this package can read and write them without going
     * through the accessors.
     */
    @Expose
    @SerializedName("LastName")
    String LastName;

    @Expose
    @SerializedName("PassportNo")
    String PassportNo;

    /**
     * EmployeeId is numeric while UserId below is a String. Gson's int handling accepts a quoted
     * numeric value such as "42", but a non-numeric string fails the parse of the whole object.
     */
    @Expose
    @SerializedName("EmployeeId")
    int EmployeeId;

    @Expose
    @SerializedName("UserId")
    String UserId;

    @Expose
    @SerializedName("EmployeeCode")
    String EmployeeCode;

    @Expose
    @SerializedName("FirstName")
    String FirstName;

    /**
     * Each id field (type, location, station, vehicle, employment status, city, staff) reads 0
     * when its key is absent or null, so a real 0 is indistinguishable from a missing one.
     */
    @Expose
    @SerializedName("EmployeeTypeId")
    int EmployeeTypeId;

    @Expose
    @SerializedName("EmployeeTypeName")
    String EmployeeTypeName;

    @Expose
    @SerializedName("LocationId")
    int LocationId;

    @Expose
    @SerializedName("Email")
    String Email;

    @Expose
    @SerializedName("ContactNo")
    String ContactNo;

    @Expose
    @SerializedName("MobileNo")
    String MobileNo;

    /**
     * This is kept as whatever text the JSON holds; nothing here loads it or checks that it points
     * at an image.
     */
    @Expose
    @SerializedName("ProfileImage")
    String ProfileImage;

    /**
     * StationId and StationName are filled independently, so the name can be null while the id is
     * set, and the reverse.
     */
    @Expose
    @SerializedName("StationId")
    int StationId;

    @Expose
    @SerializedName("StationName")
    String StationName;

    @Expose
    @SerializedName("VehicleId")
    int VehicleId;

    @Expose
    @SerializedName("VehicleCode")
    String VehicleCode;

    @Expose
    @SerializedName("VCTypeName")
    String VCTypeName;

    @Expose
    @SerializedName("EmploymentStatusId")
    int EmploymentStatusId;

    @Expose
    @SerializedName("EmploymentStatusName")
    String EmploymentStatusName;

    @Expose
    @SerializedName("UserName")
    String UserName;

    /**
     * Identity numbers are Strings, so leading zeros, letters and separators survive exactly as
     * sent.
     */
    @Expose
    @SerializedName("IdCardNo")
    String IdCardNo;
    /**
     * PlateNo, VehicleCode and VCTypeName are each filled only from their own keys, so any of them
     * may be null even when VehicleId is nonzero.
     */
    @Expose
    @SerializedName("PlateNo")
    String PlateNo;

    @Expose
    @SerializedName("CityId")
    int CityId;

    @Expose
    @SerializedName("CityName")
    String CityName;

    @Expose
    @SerializedName("LocationName")
    String LocationName;

    @Expose
    @SerializedName("StaffId")
    int StaffId;

    @Expose
    @SerializedName("StaffName")
    String StaffName;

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

    public int getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(int employeeId) {
        EmployeeId = employeeId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public int getEmployeeTypeId() {
        return EmployeeTypeId;
    }

    public void setEmployeeTypeId(int employeeTypeId) {
        EmployeeTypeId = employeeTypeId;
    }

    public String getEmployeeTypeName() {
        return EmployeeTypeName;
    }

    public void setEmployeeTypeName(String employeeTypeName) {
        EmployeeTypeName = employeeTypeName;
    }

    public int getLocationId() {
        return LocationId;
    }

    public void setLocationId(int locationId) {
        LocationId = locationId;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public int getCityId() {
        return CityId;
    }

    public void setCityId(int cityId) {
        CityId = cityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getPassportNo() {
        return PassportNo;
    }

    public void setPassportNo(String passportNo) {
        PassportNo = passportNo;
    }

    public String getProfileImage() {
        return ProfileImage;
    }

    public void setProfileImage(String profileImage) {
        ProfileImage = profileImage;
    }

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

    public int getVehicleId() {
        return VehicleId;
    }

    public void setVehicleId(int vehicleId) {
        VehicleId = vehicleId;
    }

    public String getVehicleCode() {
        return VehicleCode;
    }

    public void setVehicleCode(String vehicleCode) {
        VehicleCode = vehicleCode;
    }

    public String getPlateNo() {
            return PlateNo;
        }

    public void setPlateNo(String plateNo) {
        PlateNo = plateNo;
    }

    public String getVCTypeName() {
        return VCTypeName;
    }

    /**
     * The parameter has exactly the field's name, so this. is needed to reach the field; without
     * it the body would assign the parameter to itself and leave the field unchanged. The other
     * setters avoid the clash through the parameter's lower-case first letter.
     */
    public void setVCTypeName(String VCTypeName) {
        this.VCTypeName = VCTypeName;
    }

    public int getEmploymentStatusId() {
        return EmploymentStatusId;
    }

    public void setEmploymentStatusId(int employmentStatusId) {
        EmploymentStatusId = employmentStatusId;
    }

    public String getEmploymentStatusName() {
        return EmploymentStatusName;
    }

    public void setEmploymentStatusName(String employmentStatusName) {
        EmploymentStatusName = employmentStatusName;
    }

    public String getIdCardNo() {
        return IdCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        IdCardNo = idCardNo;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getStaffId() {
        return StaffId;
    }

    public void setStaffId(int staffId) {
        StaffId = staffId;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }
}
