/*
 * Each public method starts an asynchronous Retrofit request through an APIInterface built from
 * Spyker's shared client. It shows the caller's ProgressBar and returns a new, empty
 * MutableLiveData at once, which the callback fills later. All four callbacks share one decision
 * path. A 2xx response with a body is published, unless the body's status_code is 401, which logs
 * out through Spyker and publishes nothing. Any other HTTP result, or a missing body, shows the
 * response message in a dialog, and a transport failure shows the Throwable in a dialog. Callers
 * get results only by observing the returned LiveData.
 */
package com.zenvolia.spykerjeans.activity.controller;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.MutableLiveData;

import com.zenvolia.spykerjeans.activity.Parser.CompanyHeadParser;
import com.zenvolia.spykerjeans.activity.Parser.ManagerParser;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.netowork.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardController {

    /**
     * Built from getClass(), so a subclass logs under its own class name rather than this one.
     */
    private final String TAG = getClass().getName();

    /**
     * page and perPage pass straight through to the request for paging; no range check is done
     * here.
     */
    public MutableLiveData<ManagerParser> getRegionalManager(final String authKey, int page, int perPage, final ProgressBar progressBar) {
        // A new LiveData is made on every call, so observers of an earlier call never see the
        // results of a later call, even with the same arguments.
        final MutableLiveData<ManagerParser> mManagerParser = new MutableLiveData<>();
        try {
            // The spinner is shown before the request is built, so each way out hides it again:
            // onResponse, onFailure, or the catch block below.
            progressBar.setVisibility(View.VISIBLE);
            // A fresh service proxy is created from the shared Retrofit client on every call; only
            // the client itself is reused.
            APIInterface api = Spyker.getRetrofitClient().create(APIInterface.class);
            Call<ManagerParser> call = api.getRegionalManager(authKey, page, perPage);
            call.enqueue(new Callback<ManagerParser>() {
                @Override
                public void onResponse(Call<ManagerParser> call, Response<ManagerParser> response) {
                    // Logs only the HTTP status line and URL from Response.toString(), not the
                    // parsed body.
                    Log.d(TAG, "GET REGIONAL MANAGER API RESPONSE--->" + response.toString());
                    progressBar.setVisibility(View.GONE);
                    // isSuccessful() means an HTTP 2xx code, and a 2xx reply can still have a null
                    // body, for example 204, which falls through to the dialog branch.
                    if (response.isSuccessful() && response.body() != null) {
                        // status_code here is read from the JSON body and is separate from the
                        // HTTP code. For example, HTTP 200 with a body status_code of 401 takes
                        // the logout branch, and the LiveData is never set.
                        if (response.body().status_code == 200 && response.body().status) {
                            // setValue, not postValue, is used, so this callback must run on the
                            // main thread.
                            mManagerParser.setValue(response.body());
                        } else if (response.body().status_code == 401) {
                            Spyker.getInstance().Logout();
                        } else {
                            // A body with status false, or with any code other than 200 or 401, is
                            // still published, so observers must check status and status_code
                            // themselves. For example, status_code 200 with status false lands
                            // here.
                            mManagerParser.setValue(response.body());
                        }
                    } else {
                        // message() is the HTTP reason phrase, and calling toString() on a String
                        // returns the same text.
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                @Override
                public void onFailure(Call<ManagerParser> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, String.valueOf(t.getMessage()));
                    Log.d(TAG, "GET REGIONAL MANAGER API CONTROLLER ERROR MESSAGE--->" + t.toString());
                    // Passes the Throwable itself, not its message, to the showDialog overload
                    // that takes one.
                    Spyker.getInstance().showDialog(t);
                }
            });
        } catch (Exception e) {
            // Only errors thrown while setting up the call land here, such as building the service
            // or the Call. In that case the empty LiveData is returned and no dialog is shown,
            // because enqueue reports its own failures through onFailure.
            progressBar.setVisibility(View.GONE);
        }
        // Returned before the request finishes, so the value is still unset at this point.
        return mManagerParser;
    }

    public MutableLiveData<ManagerParser> getAreaManager(final String authKey, String parentLocationId, int page, int perPage, final ProgressBar progressBar) {
        final MutableLiveData<ManagerParser> mManagerParser = new MutableLiveData<>();
        try {
            progressBar.setVisibility(View.VISIBLE);
            APIInterface api = Spyker.getRetrofitClient().create(APIInterface.class);
            // parentLocationId goes to the request as given and is not checked here; page and
            // perPage are passed straight through for paging, as in getRegionalManager.
            Call<ManagerParser> call = api.getAreaManager(authKey, parentLocationId, page, perPage);
            call.enqueue(new Callback<ManagerParser>() {
                @Override
                public void onResponse(Call<ManagerParser> call, Response<ManagerParser> response) {
                    Log.d(TAG, "GET AREA MANAGER API RESPONSE--->" + response.toString());
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().status_code == 200 && response.body().status) {
                            // Same publish rule as the regional call: a body with status_code 200
                            // and status true is published.
                            mManagerParser.setValue(response.body());
                        } else if (response.body().status_code == 401) {
                            Spyker.getInstance().Logout();
                        } else {
                            mManagerParser.setValue(response.body());
                        }
                    } else {
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                @Override
                public void onFailure(Call<ManagerParser> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, String.valueOf(t.getMessage()));
                    Log.d(TAG, "GET AREA MANAGER API CONTROLLER ERROR MESSAGE--->" + t.toString());
                    Spyker.getInstance().showDialog(t);
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
        }
        return mManagerParser;
    }

    public MutableLiveData<ManagerParser> getCompany(final String authKey, String parentLocationId, int page, int perPage, final ProgressBar progressBar) {
        final MutableLiveData<ManagerParser> mManagerParser = new MutableLiveData<>();
        try {
            progressBar.setVisibility(View.VISIBLE);
            APIInterface api = Spyker.getRetrofitClient().create(APIInterface.class);
            // The request takes the same arguments as the area manager call and parses into the
            // same ManagerParser type, so observers can handle both alike.
            Call<ManagerParser> call = api.getCompany(authKey, parentLocationId, page, perPage);
            call.enqueue(new Callback<ManagerParser>() {
                @Override
                public void onResponse(Call<ManagerParser> call, Response<ManagerParser> response) {
                    Log.d(TAG, "GET COMPANY API RESPONSE--->" + response.toString());
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().status_code == 200 && response.body().status) {
                            mManagerParser.setValue(response.body());
                        } else if (response.body().status_code == 401) {
                            Spyker.getInstance().Logout();
                        } else {
                            mManagerParser.setValue(response.body());
                        }
                    } else {
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                @Override
                public void onFailure(Call<ManagerParser> call, Throwable t) {
                    // Unlike the manager calls, this logs the message before hiding the spinner.
                    Log.d(TAG, String.valueOf(t.getMessage()));
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "GET COMPANY API CONTROLLER ERROR MESSAGE--->" + t.toString());
                    Spyker.getInstance().showDialog(t);
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
        }
        return mManagerParser;
    }

    public MutableLiveData<CompanyHeadParser> getHeaderCompany(final String authKey, String companyCode, final ProgressBar progressBar) {
        // The variable keeps the name mManagerParser, but it holds a CompanyHeadParser.
        final MutableLiveData<CompanyHeadParser> mManagerParser = new MutableLiveData<>();
        try {
            progressBar.setVisibility(View.VISIBLE);
            APIInterface api = Spyker.getRetrofitClient().create(APIInterface.class);
            // No paging arguments; the request is keyed only by the auth key and companyCode.
            Call<CompanyHeadParser> call = api.getCompanyHead(authKey, companyCode);
            call.enqueue(new Callback<CompanyHeadParser>() {
                @Override
                public void onResponse(Call<CompanyHeadParser> call, Response<CompanyHeadParser> response) {
                    // This message text matches getCompany's, so log lines from the two calls can
                    // only be told apart by the URL inside response.toString().
                    Log.d(TAG, "GET COMPANY API RESPONSE--->" + response.toString());
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().status_code == 200 && response.body().status) {
                            mManagerParser.setValue(response.body());
                        } else if (response.body().status_code == 401) {
                            // As in the other callbacks, logout is the only action on a body 401,
                            // so any observer of this LiveData gets no value.
                            Spyker.getInstance().Logout();
                        } else {
                            mManagerParser.setValue(response.body());
                        }
                    } else {
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                @Override
                public void onFailure(Call<CompanyHeadParser> call, Throwable t) {
                    Log.d(TAG, String.valueOf(t.getMessage()));
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "GET COMPANY API CONTROLLER ERROR MESSAGE--->" + t.toString());
                    Spyker.getInstance().showDialog(t);
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
        }
        // As with the other methods, the caller must observe this LiveData to get the header data.
        return mManagerParser;
    }
}
