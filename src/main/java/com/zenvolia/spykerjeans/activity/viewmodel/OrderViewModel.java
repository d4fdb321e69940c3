/*
 * Exposes order lists, a single order's detail and the upload of driver photos with signature and
 * location, each as LiveData from OrderController. Each method calls the controller only while its
 * field is null and then returns the kept LiveData, so later page numbers, ids and uploads are not
 * sent. Orders and driver orders use separate fields, so loading one list does not block the
 * other.
 */
package com.zenvolia.spykerjeans.activity.viewmodel;

import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvolia.spykerjeans.activity.Parser.OrderDetailParser;
import com.zenvolia.spykerjeans.activity.Parser.OrderListParser;
import com.zenvolia.spykerjeans.activity.Parser.VerifyOTPParser;
import com.zenvolia.spykerjeans.activity.controller.OrderController;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrderViewModel {

    private OrderController orderController= new OrderController();
    private MutableLiveData<OrderListParser> orderMutableLiveData;

    private MutableLiveData<OrderDetailParser> orderDetailParserMutableLiveData;
    private MutableLiveData<VerifyOTPParser> uploadDriverImages;
    private MutableLiveData<OrderListParser> driverOrder;


    /**
     * partyCode and status are read only when orderMutableLiveData is still null. A new search
     * needs a new OrderViewModel.
     */
    public LiveData<OrderListParser> getOrders (String token, int page,int page_size, ProgressBar progressBar, String status, String partyCode) {
        if(orderMutableLiveData==null)
            orderMutableLiveData=orderController.getOrder(token,page,page_size,progressBar,status,partyCode);
        return orderMutableLiveData;
    }

    /**
     * The driver list takes no status or party filter, and page and page_size apply only to the
     * first call.
     */
    public LiveData<OrderListParser> getDriverOrders (String token, int page,int page_size, ProgressBar progressBar) {
        if(driverOrder==null)
            driverOrder=orderController.getDriverOrder(token,page,page_size,progressBar);
        return driverOrder;
    }

    /**
     * Only the first upload per object reaches the controller. A second set of images, order_id or
     * signature gets the first upload's LiveData.
     */
    public LiveData<VerifyOTPParser> uploadDriverImages (String token, MultipartBody.Part[] images, RequestBody order_id, MultipartBody.Part signature, RequestBody latitude, RequestBody longitude, RequestBody date_time, ProgressBar progressBar) {
        if(uploadDriverImages==null)
            uploadDriverImages=orderController.uploadPhotos(token,images,order_id,signature,latitude,longitude,date_time,progressBar);
        return uploadDriverImages;
    }

    /**
     * Holds the detail of one order per object: a later order_id gets the detail of the first
     * order requested.
     */
    public LiveData<OrderDetailParser> orderDetail(String token, String order_id, ProgressBar progressBar){
        if(orderDetailParserMutableLiveData==null)
            orderDetailParserMutableLiveData=orderController.orderDetail(token,order_id,progressBar);
        return orderDetailParserMutableLiveData;
    }



}
