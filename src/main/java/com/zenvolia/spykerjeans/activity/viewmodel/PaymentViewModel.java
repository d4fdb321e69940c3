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

/**
 * Results are cached per field on the first call. The two paymentList overloads use separate
 * fields, so calling one does not block the other.
 */
public class PaymentViewModel {

    private PaymentController paymentController= new PaymentController();
    private MutableLiveData<PaymentParser> paymentMutableLiveData;
    private MutableLiveData<VerifyOTPParser> stringMutableLiveData;
    private MutableLiveData<PaymentTypeParser> paymentTypeParserMutableLiveData;


    /**
     * The first call decides the date range and page. Later calls with other dates return the same
     * LiveData.
     */
    public LiveData<PaymentParser> paymentList (String user_id, int pg_code, int page_size, ProgressBar progressBar, String startDate, String endDate) {
        if(paymentMutableLiveData==null)
            paymentMutableLiveData=paymentController.getPaymentList(user_id,pg_code,page_size,progressBar,endDate,startDate);
        // startDate and endDate are handed to the controller in the order endDate, startDate, so
        // that call defines which value is which.
        return paymentMutableLiveData;
    }

    public LiveData<PaymentTypeParser> paymentList (String user_id, ProgressBar progressBar) {
        if(paymentTypeParserMutableLiveData==null)
            paymentTypeParserMutableLiveData = paymentController.paymentTypeList(user_id,progressBar);
        return paymentTypeParserMutableLiveData;
    }

    /**
     * addOrder submits once per view model. Any further call returns the first submission's
     * LiveData and sends nothing.
     */
    public LiveData<VerifyOTPParser> addOrder(String user_id, RequestBody product_details, MultipartBody.Part screenshot,
                                                        RequestBody total_qty, RequestBody buyer_name, RequestBody contact_number,
                                                        RequestBody total_amount, RequestBody payment_mode, ProgressBar progressBar){
        if (stringMutableLiveData == null)
            stringMutableLiveData = paymentController.addPaymentDetails(user_id,product_details,screenshot,total_qty,buyer_name,contact_number,total_amount,payment_mode, progressBar);
        return stringMutableLiveData;
    }



}
