/*
 * Keeps process-wide mutable state that screens share by reading and writing static fields
 * directly: the current user and employee, captured camera bytes, a current Context, key strings,
 * and lists cached from API responses. Nothing synchronizes access, so writers and readers are
 * expected to use these fields from the same thread. Each list starts as an empty ArrayList, and
 * code can fill it in place or replace it with a new list. Replacing a list leaves any holder of
 * the old reference with stale contents.
 */
package selvotra.dv.ae.androidApp.utils;

import selvotra.dv.ae.androidApp.model.ApiModels.ALLRescueRequests;
import selvotra.dv.ae.androidApp.model.ApiModels.AllEarningModel;
import selvotra.dv.ae.androidApp.model.ApiModels.AllEmployesModel;
import selvotra.dv.ae.androidApp.model.ApiModels.AllRequestDriverModel;
import selvotra.dv.ae.androidApp.model.ApiModels.DriverStatusListModel;
import selvotra.dv.ae.androidApp.model.ApiModels.EmployeeModel;
import selvotra.dv.ae.androidApp.model.ApiModels.ExpenseModel;
import selvotra.dv.ae.androidApp.model.ApiModels.ExpenseSourceModel;
import selvotra.dv.ae.androidApp.model.ApiModels.ExpenseStatusModel;
import selvotra.dv.ae.androidApp.model.ApiModels.ExpenseTypeModel;
import selvotra.dv.ae.androidApp.model.ApiModels.FinesModel;
import selvotra.dv.ae.androidApp.model.ApiModels.FinesTypeModel;
import selvotra.dv.ae.androidApp.model.ApiModels.GetAllClockInModel;
import selvotra.dv.ae.androidApp.model.ApiModels.JobsHistoryModel;
import selvotra.dv.ae.androidApp.model.ApiModels.ModelJobWave;
import selvotra.dv.ae.androidApp.model.ApiModels.ModelJobsCycle;
import selvotra.dv.ae.androidApp.model.ApiModels.ModelLoad_out_Location;
import selvotra.dv.ae.androidApp.model.ApiModels.RescueRequestsModel;
import selvotra.dv.ae.androidApp.model.ApiModels.TranstionHistoryModel;
import selvotra.dv.ae.androidApp.model.ApiModels.VehicialModel;
import selvotra.dv.ae.androidApp.model.ApiModels.WalletTransactionModel;
import selvotra.dv.ae.androidApp.model.UserModel;
import selvotra.dv.ae.androidApp.model.ViewClockPunchImages;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DataConstants {

  /**
   * Null until some code assigns it. Readers must check for null before use.
   */
  public static UserModel userModel;

  /**
   * Raw image bytes handed from the camera to whoever reads them next. The array stays in memory
   * until the field is overwritten or cleared.
   */
  public static byte[] cameradata;

  /**
   * A static Context reference stays reachable for as long as the process lives.
   */
  public static Context Currentcontext;



  public static int NEW_CAMERA_INT = 1155;
  public static String AUTHKEY="";

  public static String USER_ONE_SIGNAL_ID = "";
  /**
   * Not thread-safe. Filling a list from a network callback while a screen iterates it can throw
   * ConcurrentModificationException.
   */
  public  static List<AllEmployesModel> allEmployesModelList = new ArrayList<>();
  public  static List<ExpenseModel> expenseModelList = new ArrayList<>();
  public  static List<AllRequestDriverModel> allRequestDriverModelList = new  ArrayList<>();
  public  static List<DriverStatusListModel> driverStatusListModelList = new  ArrayList<>();
  public  static List<FinesModel> finesModelList = new  ArrayList<>();
  public  static List<GetAllClockInModel> allClockInModelList = new  ArrayList<>();
  public  static List<JobsHistoryModel> jobsHistoryModelList = new  ArrayList<>();
  public  static List<VehicialModel> vehicialModelList = new  ArrayList<>();
  public  static List<RescueRequestsModel> rescueRequestsModelList = new  ArrayList<>();
  public  static List<ALLRescueRequests> allRescueRequestsList = new  ArrayList<>();
  public  static List<AllEarningModel> allEarningModelArrayList = new  ArrayList<>();
  public  static List<TranstionHistoryModel> transtionHistoryModelArrayList = new  ArrayList<>();
  public  static List<WalletTransactionModel> walletTransactionModelArrayList = new  ArrayList<>();
  public  static List<ExpenseStatusModel> expenseStatusModelArrayList = new  ArrayList<>() ;
  public  static List<ExpenseTypeModel> expenseTypeModelArrayList = new  ArrayList<>() ;
  public  static List<ExpenseSourceModel> expenseSourceModelArrayList = new  ArrayList<>() ;
  public  static List<FinesTypeModel> finesTypeModelArrayList = new  ArrayList<>() ;
  /**
   * Clock-in and clock-out images are kept in separate lists, so each flow must write to its own
   * list.
   */
  public static List<ViewClockPunchImages> viewClockPunchImages= new ArrayList<>();
  public static List<ViewClockPunchImages> viewClockPunchImagesClockout= new ArrayList<>();
  public static  List<ModelJobsCycle> jobsCycleList = new ArrayList<>();
  public static  List<ModelLoad_out_Location> load_out_locationList = new ArrayList<>();
  public static  List<ModelJobWave> modelJobWaveList = new ArrayList<>();
  /**
   * Starts as a default-constructed instance rather than null, so reads before login see that
   * object's default field values.
   */
  public static EmployeeModel employeeModel = new EmployeeModel();

}
