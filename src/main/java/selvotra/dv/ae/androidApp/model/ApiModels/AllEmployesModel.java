/*
 * Holds one employee row read by Gson. Every field is bound to the exact, case-sensitive key in
 * its SerializedName annotation and exposed through a matching getter and setter that copy the
 * value in or out unchanged. Field declarations sit between and after the accessors, but Gson
 * matches by key, not position, so moving them does not change which key fills which field. Ids
 * are primitive int and fall back to 0 when a key is missing or null, while text fields fall back
 * to null. The class is Serializable without a declared serialVersionUID, so any change to its
 * fields changes the computed one and older serialized copies no longer read back.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllEmployesModel implements Serializable {

    /**
     * RowNum and TotalRecords are copied per row from each JSON element. Nothing here counts rows
     * or checks that RowNum stays within TotalRecords.
     */
    @SerializedName("RowNum")
    @Expose
    int RowNum;
    @SerializedName("TotalRecords")
    @Expose
    int TotalRecords;
    @SerializedName("EmployeeId")
    @Expose
    int EmployeeId;
    @SerializedName("Email")
    @Expose
    String Email;

    /**
     * Field names start upper-case, so the lower-case parameter is a separate name, and the plain
     * assignment in each setter writes the field without needing this.
     */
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

    @SerializedName("StationName")
    @Expose
    String StationName;
    @SerializedName("StationId")
    @Expose
    int StationId;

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

    @SerializedName("VehicleId")
    @Expose
    int VehicleId;
    @SerializedName("VehicleCode")
    @Expose
    String VehicleCode;
    @SerializedName("PlateNo")
    @Expose
    String PlateNo;
    /**
     * Each id and its name, such as EmploymentStatusId and EmploymentStatusName, are separate
     * fields set independently. Nothing keeps them in step, so updating one leaves the other as it
     * was.
     */
    @SerializedName("EmploymentStatusId")
    @Expose
    int EmploymentStatusId;
    @SerializedName("EmploymentStatusName")
    @Expose
    String EmploymentStatusName;
    @SerializedName("IdCardNo")
    @Expose
    String IdCardNo;
    /**
     * VCTypeName is held as text, with its accessors named after it unchanged, and Gson fills it
     * only from that exact key.
     */
    @SerializedName("VCTypeName")
    @Expose
    String VCTypeName;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    /**
     * UserId and UserName sit alongside EmployeeId and StaffId as distinct fields read from
     * distinct keys, and none is derived from another.
     */
    @SerializedName("UserId")
    @Expose
    int UserId;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    @SerializedName("UserName")
    @Expose
    String UserName;
    @SerializedName("StaffId")
    @Expose
    int StaffId;
    @SerializedName("StaffName")
    @Expose
    String StaffName;

    public String getVCTypeName() {
        return VCTypeName;
    }

    public void setVCTypeName(String vcTypeName) {
        VCTypeName = vcTypeName;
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


    /**
     * FirstName and LastName are stored apart and never joined here. Any display name has to be
     * built by the caller, which must allow for either one being null.
     */
    @SerializedName("EmployeeCode")
    @Expose
    String EmployeeCode;
    @SerializedName("FirstName")
    @Expose
    String FirstName;
    @SerializedName("LastName")
    @Expose
    String LastName;
    @SerializedName("EmployeeTypeId")
    @Expose
    int EmployeeTypeId;
    @SerializedName("EmployeeTypeName")
    @Expose
    String EmployeeTypeName;
    @SerializedName("CityId")
    @Expose
    int CityId;
    @SerializedName("CityName")
    @Expose
    String CityName;
    /**
     * Phone and document numbers are Strings, so a value sent as JSON text keeps its leading zeros
     * and plus sign. A bare JSON number is turned into its text form instead.
     */
    @SerializedName("ContactNo")
    @Expose
    String ContactNo;
    @SerializedName("MobileNo")
    @Expose
    String MobileNo;
    @SerializedName("PassportNo")
    @Expose
    String PassportNo;
    /**
     * ProfileImage holds only the text from the JSON. Nothing here loads, decodes or validates it.
     */
    @SerializedName("ProfileImage")
    @Expose
    String ProfileImage;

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
}
