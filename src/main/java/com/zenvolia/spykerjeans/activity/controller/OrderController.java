/*
 * Fetches order lists, driver order lists and order details, and uploads driver photos, by sending
 * asynchronous Retrofit calls built from Spyker's shared client and handing each parsed body back
 * through a LiveData. Each method follows the same path. It shows the caller's ProgressBar,
 * enqueues the call, and returns a fresh MutableLiveData at once, before any response arrives. The
 * callback then hides the bar and does one of three things: sets the body, calls Logout on a
 * status_code of 401, or shows a dialog for HTTP errors and network failures. Callers must observe
 * the returned LiveData, because no result is ever returned directly.
 */
package com.zenvolia.spykerjeans.activity.controller;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zenvolia.spykerjeans.activity.Parser.OrderDetailParser;
import com.zenvolia.spykerjeans.activity.Parser.OrderListParser;
import com.zenvolia.spykerjeans.activity.Parser.VerifyOTPParser;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.netowork.APIInterface;

import org.jetbrains.annotations.NotNull;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderController {
    /**
     * The fully qualified class name is used as the log tag, so this controller's log lines can be
     * filtered by class.
     */
    private final String TAG = getClass().getName();

    /*****API CONTROLLER TO GET ORDER LIST*****/
    public MutableLiveData<OrderListParser> getOrder(String token, int page, int perPage, ProgressBar progressBar, String orderStatus, String partyCode) {
        // A new holder is made for each call. It stays empty until the callback sets it, and it is
        // never set after a 401, an HTTP error or a failure.
        MutableLiveData<OrderListParser> mutableLiveData = new MutableLiveData<>();

        try {
            // The bar is shown before the request is built so it covers the whole round trip; both
            // callbacks hide it again.
            progressBar.setVisibility(View.VISIBLE);
            // A new APIInterface proxy is created from the shared Retrofit client, and orderStatus
            // and partyCode are passed through unchanged next to the page number and page size.
            Call<OrderListParser> orderListParser = Spyker.getRetrofitClient().create(APIInterface.class).getOrderList(token,page,perPage,orderStatus,partyCode);
            // enqueue runs the request off the main thread, and on Android Retrofit delivers the
            // callbacks on the main thread, which is why setValue can be used below.
            orderListParser.enqueue(new Callback<OrderListParser>() {
                @Override
                public void onResponse(@NonNull Call<OrderListParser> call, @NotNull Response<OrderListParser> response) {
                    Log.d(TAG, "ORDER API RESPONSE--->" + response.toString());
                    progressBar.setVisibility(View.GONE);
                    // Only a successful HTTP reply with a parsed body reaches the status checks;
                    // anything else goes to the dialog branch and leaves the LiveData unset.
                    if (response.isSuccessful() && response.body() != null) {
                        // The outcome is read from the body, not from the HTTP code. For example,
                        // status_code 200 with status true is set here, and status_code 200 with
                        // status false falls to the last branch and is set as well. Status_code
                        // 401 ends the session without setting anything.
                        if (response.body().status_code == 200 && response.body().status) {
                            mutableLiveData.setValue(response.body());
                        } else if (response.body().status_code == 401) {
                            Spyker.getInstance().Logout();
                        } else {
                            // Other server-reported errors still reach observers, so they must
                            // check status and status_code before using the data.
                            mutableLiveData.setValue(response.body());
                        }
                    } else {
                        // For an HTTP-level error, the reason phrase from the response line is
                        // shown to the user.
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<OrderListParser> call, @NonNull Throwable throwable) {
                    // Network errors, timeouts and body-parsing failures arrive here. The message
                    // is logged, the bar is hidden and the throwable itself is handed to the
                    // dialog.
                    Log.d(TAG, String.valueOf(throwable.getMessage()));
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "ORDER API CONTROLLER ERROR MESSAGE--->" + throwable.toString());
                    Spyker.getInstance().showDialog(throwable);
                }
            });
        } catch (Exception ex) {
        }
        // This object is returned while the request is still in flight. If building or enqueuing
        // the call threw, the exception was dropped above and this LiveData never receives a
        // value.
        return mutableLiveData;
    }

    /*****API CONTROLLER TO GET DRIVER ORDER LIST*****/
    public MutableLiveData<OrderListParser> getDriverOrder(String token, int page, int perPage, ProgressBar progressBar) {
        MutableLiveData<OrderListParser> mutableLiveData = new MutableLiveData<>();

        try {
            progressBar.setVisibility(View.VISIBLE);
            // The flow is the same as getOrder, but the driver order endpoint takes only the token
            // and the paging values, with no status or party filter.
            Call<OrderListParser> orderListParser = Spyker.getRetrofitClient().create(APIInterface.class).getDriverOrderList(token,page,perPage);
            orderListParser.enqueue(new Callback<OrderListParser>() {
                @Override
                public void onResponse(@NonNull Call<OrderListParser> call, @NotNull Response<OrderListParser> response) {
                    Log.d(TAG, "ORDER API RESPONSE--->" + response.toString());
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().status_code == 200 && response.body().status) {
                            // As in getOrder, both a success body and a non-401 error body end up
                            // on the LiveData.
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
                public void onFailure(@NonNull Call<OrderListParser> call, @NonNull Throwable throwable) {
                    Log.d(TAG, String.valueOf(throwable.getMessage()));
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "ORDER API CONTROLLER ERROR MESSAGE--->" + throwable.toString());
                    Spyker.getInstance().showDialog(throwable);
                }
            });
        } catch (Exception ex) {
        }
        return mutableLiveData;
    }

    /******API CONTROLLER TO UPLOAD DRIVER PHOTOS*****/
    public MutableLiveData<VerifyOTPParser> uploadPhotos(String token, MultipartBody.Part orderImages[], RequestBody orderId, MultipartBody.Part signature, RequestBody latitude, RequestBody longitude, RequestBody dateTime, ProgressBar progressBar) {
        MutableLiveData<VerifyOTPParser> mutableLiveData = new MutableLiveData<>();
        try {
            progressBar.setVisibility(View.VISIBLE);
            // The image array, the signature part and the RequestBody values are passed to
            // uploadDriverImages exactly as the caller built them, so no conversion or checking
            // happens here. The reply is parsed as VerifyOTPParser, and its status and status_code
            // drive the same branches as the list calls.
            Call<VerifyOTPParser> verifyOTP = Spyker.getRetrofitClient().create(APIInterface.class).uploadDriverImages(token,orderImages,orderId,signature,latitude,longitude,dateTime);
            verifyOTP.enqueue(new Callback<VerifyOTPParser>() {
                @Override
                public void onResponse(@NonNull Call<VerifyOTPParser> call, @NotNull Response<VerifyOTPParser> response) {
                    Log.d(TAG, "ORDER API RESPONSE--->" + response.toString());
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().status_code == 200 && response.body().status) {
                            mutableLiveData.setValue(response.body());
                        } else if (response.body().status_code == 401) {
                            Spyker.getInstance().Logout();
                        } else {
                            // A rejected upload, for example status false with status_code 200, is
                            // still set here, so the screen must check status before treating the
                            // photos as saved.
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
                    Log.d(TAG, "ORDER API CONTROLLER ERROR MESSAGE--->" + throwable.toString());
                    Spyker.getInstance().showDialog(throwable);
                }
            });
        } catch (Exception ex) {
        }
        return mutableLiveData;
    }

    /*****API CONTROLLER TO GET ORDER DETAIL*****/
    public MutableLiveData<OrderDetailParser> orderDetail(String token, String orderId, ProgressBar progressBar) {
        MutableLiveData<OrderDetailParser> mutableLiveData = new MutableLiveData<>();

        try {
            progressBar.setVisibility(View.VISIBLE);
            // Details come from a single request keyed by the orderId string, with no paging.
            Call<OrderDetailParser> orderDetails = Spyker.getRetrofitClient().create(APIInterface.class).orderDetail(token,orderId);
            orderDetails.enqueue(new Callback<OrderDetailParser>() {
                @Override
                public void onResponse(@NonNull Call<OrderDetailParser> call, @NotNull Response<OrderDetailParser> response) {
                    Log.d(TAG, "ORDER DETAIL API RESPONSE--->" + response.toString());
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
                        // The dialog text comes from the HTTP response line, not from the body,
                        // which is null or unread on this branch.
                        Spyker.getInstance().showDialog(response.message().toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<OrderDetailParser> call, @NonNull Throwable throwable) {
                    Log.d(TAG, String.valueOf(throwable.getMessage()));
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "ORDER DETAIL API CONTROLLER ERROR MESSAGE--->" + throwable.toString());
                    Spyker.getInstance().showDialog(throwable);
                }
            });
        } catch (Exception ex) {
        }
        return mutableLiveData;
    }
}
