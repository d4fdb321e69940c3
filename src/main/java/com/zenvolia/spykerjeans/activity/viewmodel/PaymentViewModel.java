/*
 * Gives screens payment lists, payment types and the adding of a payment record as LiveData from
 * PaymentController. Each method calls the controller once, while its field is still null, and
 * after that returns the stored LiveData. The two paymentList overloads return different types and
 * keep separate fields, so loading payment types does not affect the payment list.
 */
package com.zenvolia.spykerjeans.activity.viewmodel;

import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvolia.spykerjeans.activity.Parser.PaymentParser;
import com.zenvolia.spykerjeans.activity.Parser.PaymentTypeParser;
import com.zenvolia.spykerjeans.activity.Parser.VerifyOTPParser;
import com.zenvolia.spykerjeans.activity.controller.PaymentController;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PaymentViewModel {

    private PaymentController paymentController= new PaymentController();
    private MutableLiveData<PaymentParser> paymentMutableLiveData;
    private MutableLiveData<VerifyOTPParser> stringMutableLiveData;
    private MutableLiveData<PaymentTypeParser> paymentTypeParserMutableLiveData;


    /**
     * The first call decides the status, party and page. Later calls with other values return the
     * same LiveData.
     */
    public LiveData<PaymentParser> paymentList (String token, int page, int page_size, ProgressBar progressBar, String status, String party_code) {
        if(paymentMutableLiveData==null)
            paymentMutableLiveData=paymentController.getPaymentList(token,page,page_size,progressBar,party_code,status);
        return paymentMutableLiveData;
    }

    /**
     * This two-argument overload returns payment types, not payments; only its parameters tell it
     * apart from the list form.
     */
    public LiveData<PaymentTypeParser> paymentList (String token, ProgressBar progressBar) {
        if(paymentTypeParserMutableLiveData==null)
            paymentTypeParserMutableLiveData = paymentController.paymentTypeList(token,progressBar);
        return paymentTypeParserMutableLiveData;
    }

    /**
     * Sends the payment with its screenshot and text parts once. A second payment through the same
     * object is not sent and gets the first one's LiveData.
     */
    public LiveData<VerifyOTPParser> addOrder(String token, RequestBody party_code, MultipartBody.Part screenshot,
                                                        RequestBody amount, RequestBody payment_type, RequestBody date_time,
                                                        RequestBody remark, RequestBody cheque_rtgs, ProgressBar progressBar){
        if (stringMutableLiveData == null)
            stringMutableLiveData = paymentController.addPaymentDetails(token,party_code,screenshot,amount,payment_type,date_time,remark,cheque_rtgs, progressBar);
        return stringMutableLiveData;
    }



}
