/*
 * Loads a paged payment list and the list of payment types, and submits a new payment record with
 * an image part as multipart data, using asynchronous Retrofit calls on Spyker's shared client.
 * Each method shows the supplied ProgressBar, enqueues its call and immediately returns a new
 * MutableLiveData that the callback fills later. Parsed bodies are set on that LiveData, including
 * server-reported errors other than status_code 401. A 401 calls Logout, while HTTP errors and
 * network failures show a dialog and set nothing.
 */
package com.zenvolia.spykerjeans.activity.controller;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zenvolia.spykerjeans.activity.Parser.PaymentParser;
import com.zenvolia.spykerjeans.activity.Parser.PaymentTypeParser;
import com.zenvolia.spykerjeans.activity.Parser.VerifyOTPParser;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.netowork.APIInterface;

import org.jetbrains.annotations.NotNull;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentController {

    /**
     * The fully qualified class name serves as the log tag for every request in this controller.
     */
    private final String TAG = getClass().getName();

    /*****API CONTROLLER TO GET PAYMENT LIST*****/
    public MutableLiveData<PaymentParser> getPaymentList(String token, int page, int perPage, ProgressBar progressBar, String partyCode, String status) {
        // Each request gets its own holder, so loading page 1 and then page 2 yields two separate
        // LiveData objects, and observers must subscribe to each one.
        MutableLiveData<PaymentParser> mutableLiveData = new MutableLiveData<>();

        try {
            // The bar is made visible before the call is built, and either callback hides it when
            // the request ends.
            progressBar.setVisibility(View.VISIBLE);
            // partyCode and status are passed through unchanged as filters alongside page and
            // perPage.
            Call<PaymentParser> paymentList = Spyker.getRetrofitClient().create(APIInterface.class).paymentList(token,page,perPage,partyCode,status);
            paymentList.enqueue(new Callback<PaymentParser>() {
                @Override
                public void onResponse(@NonNull Call<PaymentParser> call, @NotNull Response<PaymentParser> response) {
                    Log.d(TAG, "PAYMENT API RESPONSE--->" + response.toString());
                    progressBar.setVisibility(View.GONE);
                    // A non-successful HTTP reply, or one whose body could not be parsed, skips
                    // the status checks and goes to the dialog.
                    if (response.isSuccessful() && response.body() != null) {
                        // For example, status_code 200 with status true is set here, status_code
                        // 200 with status false reaches the final branch and is set too, and
                        // status_code 401 triggers Logout with no value set.
                        if (response.body().status_code == 200 && response.body().status) {
                            mutableLiveData.setValue(response.body());
                        } else if (response.body().status_code == 401) {
                            Spyker.getInstance().Logout();
                        } else {
                            mutableLiveData.setValue(response.body());
                        }
                    } else {
                        // The dialog shows the HTTP reason phrase, because there is no usable body
                        // on this branch.
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PaymentParser> call, @NonNull Throwable throwable) {
                    // Transport or parsing failures are logged, the bar is hidden and the
                    // throwable is passed to the dialog.
                    Log.d(TAG, String.valueOf(throwable.getMessage()));
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "PAYMENT API CONTROLLER ERROR MESSAGE--->" + throwable.toString());
                    Spyker.getInstance().showDialog(throwable);
                }
            });
        } catch (Exception ex) {
        }
        // This is returned before the reply arrives. If anything in the try block threw, no
        // request was queued and this LiveData stays empty.
        return mutableLiveData;
    }

    /******API CONTROLLER TO GET PAYMENT TYPE LIST*****/
    public MutableLiveData<PaymentTypeParser> paymentTypeList(String token, ProgressBar progressBar) {
        MutableLiveData<PaymentTypeParser> mutableLiveData = new MutableLiveData<>();

        try {
            progressBar.setVisibility(View.VISIBLE);
            // Only the token is sent, and the type list has no paging.
            Call<PaymentTypeParser> paymentTypeList = Spyker.getRetrofitClient().create(APIInterface.class).paymentTypeList(token);
            paymentTypeList.enqueue(new Callback<PaymentTypeParser>() {
                @Override
                public void onResponse(@NonNull Call<PaymentTypeParser> call, @NotNull Response<PaymentTypeParser> response) {
                    Log.d(TAG, "PAYMENT API RESPONSE--->" + response.toString());
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().status_code == 200 && response.body().status) {
                            mutableLiveData.setValue(response.body());
                        } else if (response.body().status_code == 401) {
                            Spyker.getInstance().Logout();
                        } else {
                            mutableLiveData.setValue(response.body());
                        }
                    } else {
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PaymentTypeParser> call, @NonNull Throwable throwable) {
                    Log.d(TAG, String.valueOf(throwable.getMessage()));
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "PAYMENT API CONTROLLER ERROR MESSAGE--->" + throwable.toString());
                    Spyker.getInstance().showDialog(throwable);
                }
            });
        } catch (Exception ex) {
        }
        return mutableLiveData;
    }

    /******API CONTROLLER TO ADD PAYMENT DETAILS*****/
    public MutableLiveData<VerifyOTPParser> addPaymentDetails(String token, RequestBody partyCode, MultipartBody.Part paymentImage, RequestBody amount, RequestBody paymentType, RequestBody dateTime, RequestBody remarks, RequestBody chequeRtgs, ProgressBar progressBar) {
        MutableLiveData<VerifyOTPParser> mutableLiveData = new MutableLiveData<>();
        try {
            progressBar.setVisibility(View.VISIBLE);
            // Every value except the token arrives as a RequestBody or MultipartBody.Part already
            // built by the caller, so amount, payment type and date are neither converted nor
            // checked here.
            Call<VerifyOTPParser> addPay = Spyker.getRetrofitClient().create(APIInterface.class).addPaymentDetails(token, partyCode, paymentImage, amount, paymentType, dateTime, remarks, chequeRtgs);
            addPay.enqueue(new Callback<VerifyOTPParser>() {
                @Override
                public void onResponse(@NonNull Call<VerifyOTPParser> call, @NotNull Response<VerifyOTPParser> response) {
                    Log.d(TAG, "PAYMENT API RESPONSE--->" + response.toString());
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().status_code == 200 && response.body().status) {
                            mutableLiveData.setValue(response.body());
                        } else if (response.body().status_code == 401) {
                            Spyker.getInstance().Logout();
                        } else {
                            // A rejected submission is still set here, so observers must check
                            // status before treating the payment as recorded.
                            mutableLiveData.setValue(response.body());
                        }
                    } else {
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<VerifyOTPParser> call, @NonNull Throwable throwable) {
                    Log.d(TAG, String.valueOf(throwable.getMessage()));
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "PAYMENT API CONTROLLER ERROR MESSAGE--->" + throwable.toString());
                    Spyker.getInstance().showDialog(throwable);
                }
            });
        } catch (Exception ex) {
        }
        // The LiveData is returned while the upload is still running, and it gets a value only if
        // the server answers with a parsed body whose status_code is not 401.
        return mutableLiveData;
    }
}
