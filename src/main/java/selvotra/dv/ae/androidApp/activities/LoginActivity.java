/*
 * Presents a sign-in screen that checks the entered username and password, makes sure runtime
 * permissions are granted, and then sends the credentials through WsInvokerSingleton.LoginVehical.
 * onCreate wires the views and the remember-me checkbox to MyPreferences, and prefills both fields
 * when the saved flag is set. The login button leads to VerifyLogin, which checks the input and
 * the permissions before driverlogin starts the request. On success the response is parsed by Gson
 * into DataConstants.userModel, its "token" is stored in DataConstants.AUTHKEY, and MainActivity
 * replaces this screen. The activity also registers itself in DataConstants.Currentcontext while
 * resumed and clears it on pause or destroy.
 */
package selvotra.dv.ae.androidApp.activities;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.model.UserModel;
import selvotra.dv.ae.androidApp.utils.CommonUtil;
import selvotra.dv.ae.androidApp.utils.DataConstants;
import selvotra.dv.ae.androidApp.utils.MyPreferences;
import selvotra.dv.ae.androidApp.utils.VolleyCallBack;
import selvotra.dv.ae.androidApp.utils.WsInvokerSingleton;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    /**
     * Request code compared in onRequestPermissionsResult; only permission results reported under
     * this code can start a login from there.
     */
    private static final int PERMISSIONS_REQUEST = 123;
    EditText etUsername, etPassword;
    Button btnLogin;
    /**
     * Request code that checkPermission passes to requestPermissions together with the Permission
     * array.
     */
    private static final int CODE_REQ_PERMISSIONS = 665;
    Context context;
    String[] Permission;
    /**
     * Shown together with llhrfix while a login request is in flight, with btnLogin hidden; every
     * success, failure and error path in driverlogin reverses all three.
     */
    ProgressBar progressloginbutton;
    LinearLayout llhrfix;
    CheckBox rememberMe;
    /**
     * Persists the remember-me flag, the saved username and password, and the login state across
     * launches.
     */
    MyPreferences objPrefs;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = LoginActivity.this;
        rememberMe = (CheckBox) findViewById(R.id.cbRememberMe);
        objPrefs = new MyPreferences(LoginActivity.this);
        // The stored login state is reset to false every time this screen is created, so reaching
        // it counts as being logged out.
        objPrefs.setLoginState(false);
        // Toggling the box saves the flag at once, before any login; driverlogin writes it again
        // together with the credentials when a response arrives.
        rememberMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rememberMe.isChecked()) {
                    objPrefs.setRemMe(true);
                } else {
                    objPrefs.setRemMe(false);
                }
            }
        });

        getSupportActionBar().hide();
        btnLogin = (Button) findViewById(R.id.btnLogin);
        progressloginbutton = (ProgressBar) findViewById(R.id.progressloginbutton);
        llhrfix = (LinearLayout) findViewById(R.id.llhrfix);
        etUsername = (EditText) findViewById(R.id.etUsername);
        etPassword = (EditText) findViewById(R.id.etPassword);
        llhrfix = (LinearLayout) findViewById(R.id.llhrfix);
        // Start in the idle state: no spinner, button visible.
        progressloginbutton.setVisibility(View.GONE);
        llhrfix.setVisibility(View.GONE);
        btnLogin.setVisibility(View.VISIBLE);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VerifyLogin();

            }
        });



        // Credentials are only prefilled when remember-me was saved as on; driverlogin's success
        // path is what writes them.
        if (objPrefs.getRemMe()) {
            rememberMe.setChecked(true);
            etUsername.setText(objPrefs.getUserName());
            etPassword.setText(objPrefs.getPassword());

        } else {
            rememberMe.setChecked(false);
        }

        // On API levels above 21 permissions are requested right at startup, and VerifyLogin
        // checks them again before each login attempt.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (!checkIfAlreadyhavePermission()) {
                requestForSpecificPermission();
            }
        }


    }




    /**
     * The callback runs asynchronously, so the caller must already have switched the UI to the
     * busy state; both fields are trimmed before sending.
     */
    public void driverlogin() {
        WsInvokerSingleton.getInstance().LoginVehical(LoginActivity.this, etUsername.getText().toString().trim()
                , etPassword.getText().toString().trim(), new VolleyCallBack() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        if (response != null) {
                            try {
                                // Credentials are saved only once the server has returned a
                                // non-null response; unchecking stores empty strings, which
                                // onCreate never uses because the flag is false.
                                if (rememberMe.isChecked()) {
                                    objPrefs.setRemMe(true);
                                    objPrefs.setUserName(etUsername.getText().toString().trim());
                                    objPrefs.setPassword(etPassword.getText().toString().trim());
                                } else {
                                    objPrefs.setRemMe(false);
                                    objPrefs.setUserName("");
                                    objPrefs.setPassword("");
                                }
                                DataConstants.userModel = new UserModel();
                                Gson gson = new Gson();
                                progressloginbutton.setVisibility(View.GONE);
                                llhrfix.setVisibility(View.GONE);
                                btnLogin.setVisibility(View.VISIBLE);
                                // Gson maps the whole response JSON onto UserModel, replacing the
                                // empty instance created just above.
                                DataConstants.userModel = gson.fromJson(response.toString(), UserModel.class);
                                // getString throws JSONException when "token" is absent; that
                                // lands in the catch below, so the user sees the unable-to-login
                                // toast and stays here, although userModel and the preferences
                                // have already been written.
                                DataConstants.AUTHKEY = response.getString("token");
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(intent);
                                // Finishing removes this screen from the back stack, so Back from
                                // MainActivity does not return to the login form.
                                finish();

                            } catch (Exception e) {
                                // The nested try repeats the same restore and toast if showing the
                                // first toast throws.
                                try {
                                    progressloginbutton.setVisibility(View.GONE);
                                    llhrfix.setVisibility(View.GONE);
                                    btnLogin.setVisibility(View.VISIBLE);
                                    e.printStackTrace();
                                    CommonUtil.showToast(getString(R.string.unable_to_login));
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    progressloginbutton.setVisibility(View.GONE);
                                    llhrfix.setVisibility(View.GONE);
                                    btnLogin.setVisibility(View.VISIBLE);
                                    CommonUtil.showToast(getString(R.string.unable_to_login));
                                }
                            }
                        } else {
                            // A null response is treated as a failed login: restore the idle UI
                            // and show the failure toast.
                            progressloginbutton.setVisibility(View.GONE);
                            llhrfix.setVisibility(View.GONE);
                            btnLogin.setVisibility(View.VISIBLE);
                            CommonUtil.showToast(getString(R.string.unable_to_login));
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        progressloginbutton.setVisibility(View.GONE);
                        llhrfix.setVisibility(View.GONE);
                        btnLogin.setVisibility(View.VISIBLE);
                        // Three toasts are queued in order: the error's localized message, its
                        // plain message, then a fixed text; the first two come from Throwable and
                        // can be null for errors built without a message.
                        CommonUtil.showToast(error.getLocalizedMessage());
                        CommonUtil.showToast(error.getMessage());
                        CommonUtil.showToast( "Server did not respond. Please try later.");
                        error.printStackTrace();
                    }
                });

    }

    /**
     * The username is trimmed before the emptiness check, so a value of only spaces fails and the
     * field shows the error text.
     */
    public boolean validateUserName() {
        if (etUsername.getText().toString().trim().isEmpty()) {
            etUsername.setError("" + getResources().getString(R.string.entrusername));
            return false;
        } else {
            return true;
        }

    }

    /**
     * Unlike validateUserName, the password is checked untrimmed, so only a completely empty field
     * fails here.
     */
    public boolean validatePassword() {
        if (etPassword.getText().toString().isEmpty()) {
            etPassword.setError("" + getResources().getString(R.string.entrpaswrd));
            return false;
        } else {
            return true;
        }

    }

    private void VerifyLogin() {
        // The && short-circuits: the password is only checked, and its error only shown, when the
        // username is valid, so at most one field error appears per tap.
        if (validateUserName() && validatePassword()) {

            // If any permission is missing, the request dialog is shown and no login starts on
            // this tap; the user has to tap again after granting.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                if (!checkIfAlreadyhavePermission()) {
                    requestForSpecificPermission();
                } else {
                    // Switch to the busy state before the asynchronous call so the button cannot
                    // be pressed twice.
                    progressloginbutton.setVisibility(View.VISIBLE);
                    llhrfix.setVisibility(View.VISIBLE);
                    btnLogin.setVisibility(View.GONE);
                    driverlogin();
                }
            }
        }
    }


    /**
     * Chooses a permission set by API level: up to R (30) and exactly S_V2 (32) it checks camera
     * and storage; S (31) and 33 and later take the last branch with camera, media images and
     * notifications.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            // The three results are summed: PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1,
            // so the sum equals GRANTED only when all are granted; for example 0 + -1 + 0 = -1
            // falls to the request branch.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) + ContextCompat
                    .checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    + ContextCompat
                    .checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {


                progressloginbutton.setVisibility(View.VISIBLE);
                llhrfix.setVisibility(View.VISIBLE);
                btnLogin.setVisibility(View.GONE);
                driverlogin();
            } else {
                ActivityCompat.requestPermissions(LoginActivity.this, Permission, CODE_REQ_PERMISSIONS);
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) + ContextCompat
                    .checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    + ContextCompat
                    .checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {


                progressloginbutton.setVisibility(View.VISIBLE);
                llhrfix.setVisibility(View.VISIBLE);
                btnLogin.setVisibility(View.GONE);
                driverlogin();
            } else {
                ActivityCompat.requestPermissions(LoginActivity.this, Permission, CODE_REQ_PERMISSIONS);
            }
        } else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) + ContextCompat
                    .checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
                    + ContextCompat
                    .checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED) {


                progressloginbutton.setVisibility(View.VISIBLE);
                llhrfix.setVisibility(View.VISIBLE);
                btnLogin.setVisibility(View.GONE);
                driverlogin();
            } else {
                ActivityCompat.requestPermissions(LoginActivity.this, Permission, CODE_REQ_PERMISSIONS);
            }
        }
    }

    private void clearReferences() {
        // The shared static is cleared only if it still points at this activity, so another
        // activity that has already registered itself keeps its entry.
        if (DataConstants.Currentcontext == this) DataConstants.Currentcontext = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearReferences();
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearReferences();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // context was set to this activity in onCreate, so resuming publishes this screen as the
        // current context.
        DataConstants.Currentcontext = context;
    }

    /**
     * Check permission at runtime
     */
    @SuppressLint("InlinedApi")
    private boolean checkIfAlreadyhavePermission() {
        // From TIRAMISU (33) the storage permissions are replaced by media images and
        // notifications; true only when all five checks report GRANTED. INTERNET and
        // ACCESS_NETWORK_STATE are install-time permissions, so the result rests on the other
        // three.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int permission_network = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
            int permission_camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int permission_network_state = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
            int permission_media_images = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
            int permission_notifications = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);

            return permission_network == PackageManager.PERMISSION_GRANTED &&
                    permission_network_state == PackageManager.PERMISSION_GRANTED &&
                    permission_camera == PackageManager.PERMISSION_GRANTED &&
                    permission_media_images == PackageManager.PERMISSION_GRANTED &&
                    permission_notifications == PackageManager.PERMISSION_GRANTED;
        } else {

            // Below 33 the same test uses camera and both storage permissions alongside the two
            // network permissions.
            int permission_network = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
            int permission_camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int permission_network_state = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
            int write_storage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int read_storage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

            return permission_network == PackageManager.PERMISSION_GRANTED &&
                    permission_network_state == PackageManager.PERMISSION_GRANTED &&
                    permission_camera == PackageManager.PERMISSION_GRANTED &&
                    write_storage == PackageManager.PERMISSION_GRANTED &&
                    read_storage == PackageManager.PERMISSION_GRANTED;
        }


    }


    private void requestForSpecificPermission() {
        // Asks for the union of both sets checked in checkIfAlreadyhavePermission in a single
        // dialog, under request code 102.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_MEDIA_IMAGES

        }, 102);
    }


    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results carrying PERMISSIONS_REQUEST (123) are acted on; results under any other
        // code go to super only.
        if (requestCode == PERMISSIONS_REQUEST) {
            for (int i = 0; i < permissions.length; i++) {

                // Each granted entry shows the toast, switches to the busy state and calls
                // driverlogin; denied entries are skipped without a message.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    CommonUtil.showToast(getResources().getString(R.string.all_permission_granted));
                    progressloginbutton.setVisibility(View.VISIBLE);
                    llhrfix.setVisibility(View.VISIBLE);
                    btnLogin.setVisibility(View.GONE);
                    driverlogin();
                }
            }
        }


    }



}
