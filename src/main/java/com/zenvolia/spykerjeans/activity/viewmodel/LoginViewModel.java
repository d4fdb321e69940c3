/*
 * Gives screens login, OTP checks, profile access, the company list and driver actions as
 * LiveData, each produced by LoginController. Every method calls the controller only when its
 * backing field is null and afterwards returns the stored LiveData, so the arguments of later
 * calls are not used. Some overloads share one field: the RequestBody and String forms of
 * updateUserProfile, addNewDriver and VerifyDriver. For each pair, whichever form runs first
 * decides the result, and the other form then returns that same LiveData. Each field lives as long
 * as this object, so repeating an action with new input needs a new LoginViewModel.
 */
package com.zenvolia.spykerjeans.activity.viewmodel;

import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvolia.spykerjeans.activity.Parser.LoginParser;
import com.zenvolia.spykerjeans.activity.Parser.ManagerParser;
import com.zenvolia.spykerjeans.activity.Parser.VerifyOTPParser;
import com.zenvolia.spykerjeans.activity.controller.LoginController;
import com.zenvolia.spykerjeans.activity.model.UserModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LoginViewModel {

    /**
     * A single controller serves every request below.
     */
    private LoginController loginController= new LoginController();
    private MutableLiveData<LoginParser> usersMutableLiveData;
    private MutableLiveData<VerifyOTPParser> verifyusersMutableLiveData;
    private MutableLiveData<VerifyOTPParser> viewUserProfile;
    private MutableLiveData<VerifyOTPParser> updateUserProfile;
    private MutableLiveData<VerifyOTPParser> addNewDriver;
    private MutableLiveData<VerifyOTPParser> ChangeDriver;

    private MutableLiveData<VerifyOTPParser> VerifyDriver;

    /**
     * Holds the cached company list. The field shares its name with the getCompanyList method,
     * which Java allows because fields and methods live in separate namespaces.
     */
    private MutableLiveData<ManagerParser> getCompanyList;

    /**
     * A second call with another UserModel gets the first call's LiveData, whatever it holds.
     */
    public LiveData<LoginParser> makeLogin (UserModel user, ProgressBar progressBar){
        if(usersMutableLiveData==null)
            usersMutableLiveData=loginController.loginUser(user,progressBar);
        return usersMutableLiveData;
    }

    public LiveData<ManagerParser> getCompanyList (String token, ProgressBar progressBar){
        if(getCompanyList==null)
            getCompanyList=loginController.getCompanyList(token,progressBar);
        return getCompanyList;
    }

    /**
     * mobile and otp are sent only the first time; entering a second OTP on the same object
     * returns the LiveData from the first check.
     */
    public LiveData<VerifyOTPParser> verigyLogin (String mobile,String otp,ProgressBar progressBar){
        if(verifyusersMutableLiveData==null)
            verifyusersMutableLiveData=loginController.verifyUser(mobile,otp,progressBar);
        return verifyusersMutableLiveData;
    }

    /**
     * The profile is fetched once per view model. Later calls, even with another token, return the
     * first LiveData, so a refreshed profile needs a new object.
     */
    public LiveData<VerifyOTPParser> viewUserProfile (String token,ProgressBar progressBar){
        if(viewUserProfile==null)
            viewUserProfile=loginController.viewUserProfile(token,progressBar);
        return viewUserProfile;
    }

    /**
     * Multipart form that carries a profile image; it fills the same field as the String overload
     * below.
     */
    public LiveData<VerifyOTPParser> updateUserProfile (String token, RequestBody first_name, RequestBody last_name, RequestBody email, MultipartBody.Part image){
        if (updateUserProfile == null)
            updateUserProfile = loginController.updateUserProfile(token,first_name,last_name,email,image);
        return updateUserProfile;
    }

    /**
     * Text-only form with no progress bar argument. If the multipart form already ran on this
     * object, this returns that form's LiveData and these values are not sent.
     */
    public LiveData<VerifyOTPParser> updateUserProfile (String token,String first_name,String last_name,String email){
        if (updateUserProfile == null)
            updateUserProfile = loginController.updateUserProfile(token,first_name,last_name,email);
        return updateUserProfile;
    }

    /**
     * Multipart driver form with an image; it shares the addNewDriver field with the String form
     * below.
     */
    public LiveData<VerifyOTPParser> addNewDriver(String token,
                                                   RequestBody docket_no,
                                                   RequestBody mobile,
                                                   RequestBody first_name,
                                                   RequestBody last_name,
                                                   RequestBody email,
                                                   RequestBody truck_no,
                                                   MultipartBody.Part image,
                                                   ProgressBar progressBar) {
        if (addNewDriver == null)
            addNewDriver = loginController.addNewDriver(token,docket_no,mobile,first_name,last_name,email,truck_no,image, progressBar);
        return addNewDriver;
    }

    /**
     * Text-only driver form; it returns the multipart result instead if that form was called
     * first.
     */
    public LiveData<VerifyOTPParser> addNewDriver(String token,
                                                   String docket_no,
                                                   String mobile,
                                                   String first_name,
                                                   String last_name,
                                                   String email,
                                                   String truck_no,
                                                   ProgressBar progressBar) {
        if (addNewDriver == null)
            addNewDriver = loginController.addNewDriver(token,docket_no,mobile,first_name,last_name,email,truck_no,progressBar);
        return addNewDriver;
    }

    /**
     * mobile_no is used only on the first call. Changing the driver again through the same view
     * model returns the earlier result.
     */
    public LiveData<VerifyOTPParser> ChangeDriver(String token,
                                                   String docket_no,
                                                   String mobile_no,
                                                   ProgressBar progressBar) {
        if (ChangeDriver == null)
            ChangeDriver = loginController.ChangeDriver(token,docket_no,mobile_no,progressBar);
        return ChangeDriver;
    }

    /**
     * Text form of the driver OTP check, sending the driver's details along with the otp. It
     * shares the VerifyDriver field with the multipart form below, so only one of the two reaches
     * the controller per object.
     */
    public LiveData<VerifyOTPParser> VerifyDriver(String token,
                                                   String docket_no,
                                                   String mobile,
                                                   String otp,
                                                   String first_name,
                                                   String last_name,
                                                   String email,
                                                   String truck_no,
                                                   ProgressBar progressBar) {
        if (VerifyDriver == null)
            VerifyDriver = loginController.VerifyDriver(token,docket_no,mobile,otp,first_name,last_name,email,truck_no,progressBar);
        return VerifyDriver;
    }

    /**
     * Multipart form of the same check with an image; it returns the text form's LiveData if that
     * form ran first.
     */
    public LiveData<VerifyOTPParser> VerifyDriver(String token,
                                                   RequestBody docket_no,
                                                   RequestBody mobile,
                                                   RequestBody otp,
                                                   RequestBody first_name,
                                                   RequestBody last_name,
                                                   RequestBody email,
                                                   RequestBody truck_no,
                                                   MultipartBody.Part image,
                                                   ProgressBar progressBar) {
        if (VerifyDriver == null)
            VerifyDriver = loginController.VerifyDriver(token,docket_no,mobile,otp,first_name,last_name,email,truck_no,image,progressBar);
        return VerifyDriver;
    }


}
