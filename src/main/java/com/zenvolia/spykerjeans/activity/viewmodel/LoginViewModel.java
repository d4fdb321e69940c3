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

/**
 * Every method below runs its controller request only while its field is null. After that it
 * returns the first LiveData and ignores later arguments, so retrying with new input needs a new
 * LoginViewModel.
 */
public class LoginViewModel {

    private LoginController loginController= new LoginController();
    private MutableLiveData<LoginParser> usersMutableLiveData;
    private MutableLiveData<VerifyOTPParser> verifyusersMutableLiveData;
    private MutableLiveData<VerifyOTPParser> viewUserProfile;
    private MutableLiveData<VerifyOTPParser> updateUserProfile;
    /**
     * Both addNewDriver overloads write this one field. Whichever overload is called first decides
     * which request runs, and the other overload then returns that result without sending
     * anything.
     */
    private MutableLiveData<VerifyOTPParser> addNewDriver;
    private MutableLiveData<VerifyOTPParser> ChangeDriver;

    /**
     * Both VerifyDriver overloads share this field. After the text-field variant runs, the
     * document-upload variant returns the earlier result, and the reverse is also true.
     */
    private MutableLiveData<VerifyOTPParser> VerifyDriver;

    private MutableLiveData<ManagerParser> getCompanyList;

    /**
     * Only the first call logs in. A second attempt with different credentials gets the first
     * attempt's LiveData back.
     */
    public LiveData<LoginParser> makeLogin (UserModel user, ProgressBar progressBar){
        if(usersMutableLiveData==null)
            usersMutableLiveData=loginController.loginUser(user,progressBar);
        return usersMutableLiveData;
    }

    public LiveData<ManagerParser> getCompanyList (String user_id, ProgressBar progressBar){
        if(getCompanyList==null)
            getCompanyList=loginController.getCompanyList(user_id,progressBar);
        return getCompanyList;
    }

    /**
     * The OTP is sent only on the first call. Re-entering a different otp on the same view model
     * does not verify it again.
     */
    public LiveData<VerifyOTPParser> verigyLogin (String user_id,String otp,ProgressBar progressBar){
        if(verifyusersMutableLiveData==null)
            verifyusersMutableLiveData=loginController.verifyUser(user_id,otp,progressBar);
        return verifyusersMutableLiveData;
    }

    public LiveData<VerifyOTPParser> viewUserProfile (String user_id,ProgressBar progressBar){
        if(viewUserProfile==null)
            viewUserProfile=loginController.viewUserProfile(user_id,progressBar);
        return viewUserProfile;
    }

    /**
     * This overload and the String overload share updateUserProfile, so only the first one called
     * sends a request.
     */
    public LiveData<VerifyOTPParser> updateUserProfile (String user_id, RequestBody profile_picture, RequestBody first_name, RequestBody last_name, MultipartBody.Part email){
        if (updateUserProfile == null)
            updateUserProfile = loginController.updateUserProfile(user_id,profile_picture,first_name,last_name,email);
        return updateUserProfile;
    }

    public LiveData<VerifyOTPParser> updateUserProfile (String user_id,String first_name,String last_name,String email){
        if (updateUserProfile == null)
            updateUserProfile = loginController.updateUserProfile(user_id,first_name,last_name,email);
        return updateUserProfile;
    }

    public LiveData<VerifyOTPParser> addNewDriver(String managerId,
                                                   RequestBody first_name,
                                                   RequestBody last_name,
                                                   RequestBody email,
                                                   RequestBody mobile,
                                                   RequestBody driver_truck_no,
                                                   RequestBody driver_age,
                                                   MultipartBody.Part profile_photo,
                                                   ProgressBar progressBar) {
        if (addNewDriver == null)
            addNewDriver = loginController.addNewDriver(managerId,first_name,last_name,email,mobile,driver_truck_no,driver_age,profile_photo, progressBar);
        return addNewDriver;
    }

    public LiveData<VerifyOTPParser> addNewDriver(String managerId,
                                                   String first_name,
                                                   String last_name,
                                                   String email,
                                                   String mobile,
                                                   String driver_truck_no,
                                                   String age,
                                                   ProgressBar progressBar) {
        if (addNewDriver == null)
            addNewDriver = loginController.addNewDriver(managerId,first_name,last_name,email,mobile,driver_truck_no,age,progressBar);
        return addNewDriver;
    }

    /**
     * status is used only on the first call. Toggling a driver again through the same view model
     * returns the earlier result.
     */
    public LiveData<VerifyOTPParser> ChangeDriver(String regionalManagerId,
                                                   String driverId,
                                                   String status,
                                                   ProgressBar progressBar) {
        if (ChangeDriver == null)
            ChangeDriver = loginController.ChangeDriver(regionalManagerId,driverId,status,progressBar);
        return ChangeDriver;
    }

    public LiveData<VerifyOTPParser> VerifyDriver(String regionalManagerId,
                                                   String driverId,
                                                   String first_name,
                                                   String last_name,
                                                   String email,
                                                   String mobile,
                                                   String driver_truck_no,
                                                   String age,
                                                   ProgressBar progressBar) {
        if (VerifyDriver == null)
            VerifyDriver = loginController.VerifyDriver(regionalManagerId,driverId,first_name,last_name,email,mobile,driver_truck_no,age,progressBar);
        return VerifyDriver;
    }

    public LiveData<VerifyOTPParser> VerifyDriver(String regionalManagerId,
                                                   RequestBody driver_id,
                                                   RequestBody rc_book,
                                                   RequestBody driving_license,
                                                   RequestBody adhar_card,
                                                   RequestBody pan_card,
                                                   RequestBody bank_acount_no,
                                                   RequestBody ifsc_code,
                                                   MultipartBody.Part other_doc,
                                                   ProgressBar progressBar) {
        if (VerifyDriver == null)
            VerifyDriver = loginController.VerifyDriver(regionalManagerId,driver_id,rc_book,driving_license,adhar_card,pan_card,bank_acount_no,ifsc_code,other_doc,progressBar);
        return VerifyDriver;
    }


}
