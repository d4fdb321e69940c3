/*
 * Wraps the app's login, OTP, profile, driver and company-list API calls so that each returns a
 * LiveData a screen can observe. Every public method builds a Retrofit call from Spyker's shared
 * client, enqueues it, and returns a fresh MutableLiveData at once, before any reply has arrived;
 * the value is set later inside the callback. All methods handle replies the same way: a body
 * whose status_code is 401 triggers Spyker's Logout and sets nothing, and an HTTP error or a
 * missing body shows a dialog with the reason phrase. A transport failure shows a dialog built
 * from the Throwable, and any other body is posted. Most methods also take a ProgressBar, which is
 * made visible before enqueueing and hidden again in both callbacks.
 */
package com.zenvolia.spykerjeans.activity.controller;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.MutableLiveData;

import com.zenvolia.spykerjeans.activity.Parser.LoginParser;
import com.zenvolia.spykerjeans.activity.Parser.ManagerParser;
import com.zenvolia.spykerjeans.activity.Parser.VerifyOTPParser;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.model.UserModel;
import com.zenvolia.spykerjeans.activity.netowork.APIInterface;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state besides the log tag, so one instance can serve several screens. Each call gets
 * its own LiveData, so an observer only ever sees the reply to the request it subscribed to.
 */
public class LoginController {
    /**
     * getName gives the fully qualified name, so log lines are tagged
     * com.zenvolia.spykerjeans.activity.controller.LoginController.
     */
    private final String TAG = this.getClass().getName();

    /**
     * Sends only user.Phone to the Login endpoint; the other fields of the UserModel are not read
     * here. The returned LiveData stays empty on a 401 body, an HTTP error, a failure or an
     * exception while building the call, so observers only hear about replies that post a body.
     */
    public MutableLiveData<LoginParser> loginUser(final UserModel user, final ProgressBar progressBar) {
        // Created per call and returned before the request finishes, so callers must observe it;
        // reading getValue right after the call still gives null.
        MutableLiveData<LoginParser> loginData = new MutableLiveData<>();
        try {
            // Shown before enqueue so the spinner covers the whole round trip; each callback path
            // below hides it again.
            progressBar.setVisibility(View.VISIBLE);
            // create builds a new proxy from the shared Retrofit client on every call. If the
            // client or the proxy throws, control jumps to the catch below and nothing is
            // enqueued.
            Call<LoginParser> loginCall = Spyker.getRetrofitClient().create(APIInterface.class).Login(user.Phone);
            // enqueue runs the request off the calling thread and returns immediately, so the
            // return statement below normally runs before either callback.
            loginCall.enqueue(new Callback<LoginParser>() {
                // onResponse fires for every HTTP reply, including 4xx and 5xx codes; only
                // transport or conversion errors go to onFailure instead.
                @Override
                public void onResponse(Call<LoginParser> call, Response<LoginParser> response) {
                    Log.d(TAG, "LOGIN CONTROLLER RESPONSE--->" + response.toString());
                    // Hidden before branching so the spinner is cleared on every reply path,
                    // including the Logout and dialog ones.
                    progressBar.setVisibility(View.GONE);
                    // isSuccessful means an HTTP code from 200 to 299; a 2xx reply whose body
                    // could not be read as a LoginParser, or is null, falls through to the dialog
                    // branch.
                    if (response.isSuccessful() && response.body() != null) {
                        // Worked cases: status_code 200 with status true posts here; 200 with
                        // status false, or a code such as 422, skips both tests and posts in the
                        // last branch; only 401 posts nothing. Observers must therefore check
                        // status themselves to tell success from a server-side rejection.
                        if (response.body().status_code == 200 && response.body().status) {
                            // setValue is only legal on the main thread, so this relies on the
                            // callback being delivered there.
                            loginData.setValue(response.body());
                        } else if (response.body().status_code == 401) {
                            // Ends the session instead of posting, so the observer receives no
                            // value for this call.
                            Spyker.getInstance().Logout();
                        } else {
                            loginData.setValue(response.body());
                        }
                    } else {
                        // Also reached when the server answers with an HTTP 401 status line: only
                        // a 401 inside the body's status_code leads to Logout. response.message is
                        // the HTTP reason phrase, so any error body the server sends is not read.
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                // Posts nothing to the LiveData; the user only sees the dialog.
                @Override
                public void onFailure(Call<LoginParser> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    // String.valueOf turns a null message into the text "null", so Log.d always
                    // receives a string.
                    Log.d(TAG, String.valueOf(t.getMessage()));
                    Log.d(TAG, "LOGIN CONTROLLER ERROR MESSAGE--->" + t.toString());
                    // Retrofit routes network errors, timeouts, cancellation and body conversion
                    // errors here.
                    Spyker.getInstance().showDialog(t);
                }
            });
        } catch (Exception exception) {
            // If building the call throws, the spinner is hidden again and the still-empty
            // LiveData is returned, with no dialog and no log line.
            progressBar.setVisibility(View.GONE);
        }
        return loginData;
    }

    /**
     * Sends the phone and OTP to verifyLogin as given, with no checks here, and handles the reply
     * exactly as loginUser does. A rejected OTP that comes back in a 2xx body with status false is
     * still posted, so the observer must read status to know whether verification passed.
     */
    public MutableLiveData<VerifyOTPParser> verifyUser(String phone, String otp, final ProgressBar progressBar) {
        MutableLiveData<VerifyOTPParser> verifyData = new MutableLiveData<>();
        try {
            progressBar.setVisibility(View.VISIBLE);
            Call<VerifyOTPParser> loginCall = Spyker.getRetrofitClient().create(APIInterface.class).verifyLogin(phone, otp);
            loginCall.enqueue(new Callback<VerifyOTPParser>() {
                @Override
                public void onResponse(Call<VerifyOTPParser> call, Response<VerifyOTPParser> response) {
                    Log.d(TAG, "VERIFY CONTROLLER RESPONSE--->" + response.toString());
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        // As in loginUser, the first and last branches post the same body, so only
                        // status_code 401 keeps the value from being set.
                        if (response.body().status_code == 200 && response.body().status) {
                            verifyData.setValue(response.body());
                        } else if (response.body().status_code == 401) {
                            Spyker.getInstance().Logout();
                        } else {
                            verifyData.setValue(response.body());
                        }
                    } else {
                        // Reached for non-2xx codes or a missing body; the verify observer gets
                        // nothing in that case.
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                @Override
                public void onFailure(Call<VerifyOTPParser> call, Throwable t) {
                    Log.d(TAG, String.valueOf(t.getMessage()));
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "LOGIN CONTROLLER ERROR MESSAGE--->" + t.toString());
                    // Shown after the spinner is hidden and both log lines are written.
                    Spyker.getInstance().showDialog(t);
                }
            });
        } catch (Exception exception) {
            // Leaves the LiveData empty; no request was sent.
            progressBar.setVisibility(View.GONE);
        }
        return verifyData;
    }

    /**
     * Fetches the profile of the token's user and reuses VerifyOTPParser as its response type.
     * Unlike the methods above, its catch block leaves the progress bar visible if building the
     * call throws.
     */
    public MutableLiveData<VerifyOTPParser> viewUserProfile(String token, final ProgressBar progressBar) {
        MutableLiveData<VerifyOTPParser> verifyData = new MutableLiveData<>();
        try {
            progressBar.setVisibility(View.VISIBLE);
            // The token is passed straight to viewProfile. An expired token only triggers Logout
            // when it comes back as status_code 401 inside a 2xx body; an HTTP 401 status line
            // goes to the dialog branch instead.
            Call<VerifyOTPParser> loginCall = Spyker.getRetrofitClient().create(APIInterface.class).viewProfile(token);
            loginCall.enqueue(new Callback<VerifyOTPParser>() {
                @Override
                public void onResponse(Call<VerifyOTPParser> call, Response<VerifyOTPParser> response) {
                    Log.d(TAG, "VIEW PROFILE RESPONSE--->" + response.toString());
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().status_code == 200 && response.body().status) {
                            verifyData.setValue(response.body());
                        } else if (response.body().status_code == 401) {
                            Spyker.getInstance().Logout();
                        } else {
                            verifyData.setValue(response.body());
                        }
                    } else {
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                @Override
                public void onFailure(Call<VerifyOTPParser> call, Throwable t) {
                    Log.d(TAG, String.valueOf(t.getMessage()));
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "VIEW PROFILE ERROR MESSAGE--->" + t.toString());
                    Spyker.getInstance().showDialog(t);
                }
            });
        } catch (Exception exception) {
        }
        // Returned empty if building the call threw, since the catch above does nothing.
        return verifyData;
    }

    /**
     * Multipart variant taking RequestBody parts and an optional file part; it shows no progress
     * bar, so callers handle their own loading state. Argument order differs from the API call,
     * which takes the file right after the token.
     */
    public MutableLiveData<VerifyOTPParser> updateUserProfile(String token, RequestBody first_name, RequestBody last_name,
                                                              RequestBody email, MultipartBody.Part image) {
        MutableLiveData<VerifyOTPParser> verifyData = new MutableLiveData<>();
        try {
            // Builds the multipart request; each RequestBody and the file part are forwarded
            // exactly as the caller built them, with no content types set here.
            Call<VerifyOTPParser> loginCall =
                    Spyker.getRetrofitClient().create(APIInterface.class).save_updateProfile(token, image, first_name, last_name, email);
            loginCall.enqueue(new Callback<VerifyOTPParser>() {
                @Override
                public void onResponse(Call<VerifyOTPParser> call, Response<VerifyOTPParser> response) {
                    // The same log label is used by both updateUserProfile overloads and both
                    // addNewDriver overloads, so log lines alone do not tell these requests apart.
                    Log.d(TAG, "UPDATE PROFILE RESPONSE--->" + response.toString());
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().status_code == 200 && response.body().status) {
                            verifyData.setValue(response.body());
                        } else if (response.body().status_code == 401) {
                            Spyker.getInstance().Logout();
                        } else {
                            verifyData.setValue(response.body());
                        }
                    } else {
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                @Override
                public void onFailure(Call<VerifyOTPParser> call, Throwable t) {
                    Log.d(TAG, String.valueOf(t.getMessage()));
                    Log.d(TAG, "UPDATE PROFILE ERROR MESSAGE--->" + t.toString());
                    Spyker.getInstance().showDialog(t);
                }
            });
        } catch (Exception exception) {
        }
        return verifyData;
    }

    /**
     * Plain-string overload of the profile update, without a file part; like the multipart one it
     * touches no progress bar, and an exception while building the call leaves an empty LiveData.
     */
    public MutableLiveData<VerifyOTPParser> updateUserProfile(String token, String first_name,
                                                              String last_name, String email) {
        MutableLiveData<VerifyOTPParser> verifyData = new MutableLiveData<>();
        try {
            Call<VerifyOTPParser> loginCall =
                    Spyker.getRetrofitClient().create(APIInterface.class).save_updateProfile(token, first_name, last_name, email);
            loginCall.enqueue(new Callback<VerifyOTPParser>() {
                @Override
                public void onResponse(Call<VerifyOTPParser> call, Response<VerifyOTPParser> response) {
                    Log.d(TAG, "UPDATE PROFILE RESPONSE--->" + response.toString());
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().status_code == 200 && response.body().status) {
                            verifyData.setValue(response.body());
                        } else if (response.body().status_code == 401) {
                            Spyker.getInstance().Logout();
                        } else {
                            verifyData.setValue(response.body());
                        }
                    } else {
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                @Override
                public void onFailure(Call<VerifyOTPParser> call, Throwable t) {
                    Log.d(TAG, String.valueOf(t.getMessage()));
                    Log.d(TAG, "UPDATE PROFILE ERROR MESSAGE--->" + t.toString());
                    Spyker.getInstance().showDialog(t);
                }
            });
        } catch (Exception exception) {
        }
        return verifyData;
    }

    /**
     * Sends the docket number, mobile, names, email, truck number and file part in the same order
     * as this method's parameters. The progress bar is hidden in both callbacks, but the catch
     * below is empty, so an exception while building the call leaves it shown.
     */
    public MutableLiveData<VerifyOTPParser> addNewDriver(String token, RequestBody docket_no, RequestBody mobile, RequestBody first_name, RequestBody last_name, RequestBody email, RequestBody truck_no, MultipartBody.Part image, final ProgressBar progressBar) {
        MutableLiveData<VerifyOTPParser> verifyData = new MutableLiveData<>();
        try {
            progressBar.setVisibility(View.VISIBLE);
            Call<VerifyOTPParser> loginCall =
                    Spyker.getRetrofitClient().create(APIInterface.class).addDriverDetails(token, docket_no, mobile, first_name, last_name, email, truck_no, image);
            loginCall.enqueue(new Callback<VerifyOTPParser>() {
                @Override
                public void onResponse(Call<VerifyOTPParser> call, Response<VerifyOTPParser> response) {
                    // Logged under the update-profile label although the request is
                    // addDriverDetails.
                    Log.d(TAG, "UPDATE PROFILE RESPONSE--->" + response.toString());
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().status_code == 200 && response.body().status) {
                            verifyData.setValue(response.body());
                        } else if (response.body().status_code == 401) {
                            Spyker.getInstance().Logout();
                        } else {
                            verifyData.setValue(response.body());
                        }
                    } else {
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                @Override
                public void onFailure(Call<VerifyOTPParser> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, String.valueOf(t.getMessage()));
                    Log.d(TAG, "UPDATE PROFILE ERROR MESSAGE--->" + t.toString());
                    Spyker.getInstance().showDialog(t);
                }
            });
        } catch (Exception exception) {
        }
        return verifyData;
    }

    /**
     * Plain-string overload of addNewDriver with no file part; it resolves to the seven-argument
     * addDriverDetails and otherwise handles the reply like the multipart version.
     */
    public MutableLiveData<VerifyOTPParser> addNewDriver(String token, String docket_no, String mobile, String first_name, String last_name, String email, String truck_no, final ProgressBar progressBar) {
        MutableLiveData<VerifyOTPParser> verifyData = new MutableLiveData<>();
        try {
            progressBar.setVisibility(View.VISIBLE);
            Call<VerifyOTPParser> loginCall =
                    Spyker.getRetrofitClient().create(APIInterface.class).addDriverDetails(token, docket_no, mobile, first_name, last_name, email, truck_no);
            loginCall.enqueue(new Callback<VerifyOTPParser>() {
                @Override
                public void onResponse(Call<VerifyOTPParser> call, Response<VerifyOTPParser> response) {
                    Log.d(TAG, "UPDATE PROFILE RESPONSE--->" + response.toString());
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().status_code == 200 && response.body().status) {
                            verifyData.setValue(response.body());
                        } else if (response.body().status_code == 401) {
                            Spyker.getInstance().Logout();
                        } else {
                            verifyData.setValue(response.body());
                        }
                    } else {
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                @Override
                public void onFailure(Call<VerifyOTPParser> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, String.valueOf(t.getMessage()));
                    Log.d(TAG, "UPDATE PROFILE ERROR MESSAGE--->" + t.toString());
                    Spyker.getInstance().showDialog(t);
                }
            });
        } catch (Exception exception) {
        }
        return verifyData;
    }

    /**
     * Unlike the methods above, only status_code 401 is tested here: any other body is posted
     * whatever its status flag or code. For example, a body with status_code 400 and status false
     * still reaches the observer.
     */
    public MutableLiveData<VerifyOTPParser> ChangeDriver(String token, String docket_no, String mobile_no, final ProgressBar progressBar) {
        MutableLiveData<VerifyOTPParser> verifyData = new MutableLiveData<>();
        try {
            progressBar.setVisibility(View.VISIBLE);
            Call<VerifyOTPParser> loginCall =
                    Spyker.getRetrofitClient().create(APIInterface.class).changeDriver(token, docket_no, mobile_no);
            loginCall.enqueue(new Callback<VerifyOTPParser>() {
                @Override
                public void onResponse(Call<VerifyOTPParser> call, Response<VerifyOTPParser> response) {
                    // The change-driver label is also used by both VerifyDriver overloads below.
                    Log.d(TAG, "CHANGE DRIVER RESPONSE--->" + response.toString());
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().status_code == 401) {
                            Spyker.getInstance().Logout();
                        } else {
                            verifyData.setValue(response.body());
                        }
                    } else {
                        // A non-2xx reply or a missing body shows only the reason phrase and
                        // leaves the LiveData empty.
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                @Override
                public void onFailure(Call<VerifyOTPParser> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, String.valueOf(t.getMessage()));
                    Log.d(TAG, "CHANGE DRIVER ERROR MESSAGE--->" + t.toString());
                    Spyker.getInstance().showDialog(t);
                }
            });
        } catch (Exception exception) {
        }
        return verifyData;
    }

    /**
     * Sends the OTP with the new driver's fields. Argument order here matches DriverVerifyOTP
     * exactly, so reordering either side would silently swap fields.
     */
    public MutableLiveData<VerifyOTPParser> VerifyDriver(String token, String docket_no, String mobile, String otp, String first_name,
                                                         String last_name, String email, String truck_no, final ProgressBar progressBar) {
        // Submits the OTP together with the driver's details in one request. Because only 401 is
        // filtered out, a body reporting a wrong OTP is posted like a success, and the observer
        // must read its status to decide.
        MutableLiveData<VerifyOTPParser> verifyData = new MutableLiveData<>();
        try {
            progressBar.setVisibility(View.VISIBLE);
            Call<VerifyOTPParser> loginCall =
                    Spyker.getRetrofitClient().create(APIInterface.class).DriverVerifyOTP(token, docket_no, mobile, otp, first_name, last_name, email, truck_no);
            loginCall.enqueue(new Callback<VerifyOTPParser>() {
                @Override
                public void onResponse(Call<VerifyOTPParser> call, Response<VerifyOTPParser> response) {
                    Log.d(TAG, "CHANGE DRIVER RESPONSE--->" + response.toString());
                    // Cleared before the 401 check, so Logout never leaves the spinner running.
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().status_code == 401) {
                            Spyker.getInstance().Logout();
                        } else {
                            verifyData.setValue(response.body());
                        }
                    } else {
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                @Override
                public void onFailure(Call<VerifyOTPParser> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, String.valueOf(t.getMessage()));
                    Log.d(TAG, "CHANGE DRIVER ERROR MESSAGE--->" + t.toString());
                    Spyker.getInstance().showDialog(t);
                }
            });
        } catch (Exception exception) {
        }
        return verifyData;
    }


    /**
     * Multipart overload of VerifyDriver. It takes otp fourth, like the other overload, but passes
     * it last to DriverVerifyOTP.
     */
    public MutableLiveData<VerifyOTPParser> VerifyDriver(String token, RequestBody docket_no, RequestBody mobile, RequestBody otp, RequestBody first_name, RequestBody last_name, RequestBody email, RequestBody truck_no, MultipartBody.Part image, final ProgressBar progressBar) {
        MutableLiveData<VerifyOTPParser> verifyData = new MutableLiveData<>();
        try {
            progressBar.setVisibility(View.VISIBLE);
            Call<VerifyOTPParser> loginCall =
                    Spyker.getRetrofitClient().create(APIInterface.class).DriverVerifyOTP(token, docket_no, mobile, first_name, last_name, email, truck_no, image, otp);
            loginCall.enqueue(new Callback<VerifyOTPParser>() {
                @Override
                public void onResponse(Call<VerifyOTPParser> call, Response<VerifyOTPParser> response) {
                    Log.d(TAG, "CHANGE DRIVER RESPONSE--->" + response.toString());
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().status_code == 401) {
                            Spyker.getInstance().Logout();
                        } else {
                            // Posted whatever the status flag, as in the plain-string overload.
                            verifyData.setValue(response.body());
                        }
                    } else {
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                @Override
                public void onFailure(Call<VerifyOTPParser> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, String.valueOf(t.getMessage()));
                    Log.d(TAG, "CHANGE DRIVER ERROR MESSAGE--->" + t.toString());
                    Spyker.getInstance().showDialog(t);
                }
            });
        } catch (Exception exception) {
        }
        return verifyData;
    }

    /**
     * Returns the ManagerParser list for the given token; any body without a 401 status_code is
     * posted whatever its status flag.
     */
    public MutableLiveData<ManagerParser> getCompanyList(String token, final ProgressBar progressBar) {
        MutableLiveData<ManagerParser> companyList = new MutableLiveData<>();
        try {
            progressBar.setVisibility(View.VISIBLE);
            Call<ManagerParser> loginCall =
                    Spyker.getRetrofitClient().create(APIInterface.class).getCompanyList(token);
            loginCall.enqueue(new Callback<ManagerParser>() {
                @Override
                public void onResponse(Call<ManagerParser> call, Response<ManagerParser> response) {
                    Log.d(TAG, "COMPANY LIST RESPONSE--->" + response.toString());
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().status_code == 401) {
                            Spyker.getInstance().Logout();
                        } else {
                            companyList.setValue(response.body());
                        }
                    } else {
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                @Override
                public void onFailure(Call<ManagerParser> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, String.valueOf(t.getMessage()));
                    Log.d(TAG, "COMPANY LIST ERROR MESSAGE--->" + t.toString());
                    Spyker.getInstance().showDialog(t);
                }
            });
        } catch (Exception exception) {
        }
        // Empty until the callback runs; an observer attached after the reply still gets the
        // value, since LiveData hands its latest value to new observers.
        return companyList;
    }

}
