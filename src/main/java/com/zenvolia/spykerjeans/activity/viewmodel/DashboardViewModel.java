/*
 * Wraps DashboardController so a screen can ask for regional managers, area managers, companies
 * and a company head, each as a LiveData. Every getter calls the controller only while its own
 * field is still null. After that it keeps and returns the same LiveData, so the token, ids,
 * paging and progress bar passed in later calls are not used. The four caches are separate, so
 * fetching one list does not affect the others, and a fresh request needs a fresh
 * DashboardViewModel.
 */
package com.zenvolia.spykerjeans.activity.viewmodel;

import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvolia.spykerjeans.activity.Parser.CompanyHeadParser;
import com.zenvolia.spykerjeans.activity.Parser.ManagerParser;
import com.zenvolia.spykerjeans.activity.controller.DashboardController;

public class DashboardViewModel {

    /**
     * One controller per view model; all four requests go through it.
     */
    private DashboardController dashboardController= new DashboardController();
    private MutableLiveData<ManagerParser> usersMutableLiveData;
    private MutableLiveData<ManagerParser> areaManagerMutableLiveData;
    private MutableLiveData<ManagerParser> companyMutableLiveData;
    private MutableLiveData<CompanyHeadParser> companyHeadParserMutableLiveData;

    /**
     * Example: a call with page 1 and then a call with page 2 both return the page 1 LiveData.
     */
    public LiveData<ManagerParser> getRegionalManager (String token, int page, int page_size, ProgressBar progressBar) {
        if(usersMutableLiveData==null)
            usersMutableLiveData=dashboardController.getRegionalManager(token,page,page_size,progressBar);
        return usersMutableLiveData;
    }

    public LiveData<ManagerParser> getAreaManager (String token, String regional_manager_id,int page, int page_size, ProgressBar progressBar) {
        if(areaManagerMutableLiveData==null)
            areaManagerMutableLiveData=dashboardController.getAreaManager(token,regional_manager_id,page,page_size,progressBar);
        return areaManagerMutableLiveData;
    }
    public LiveData<ManagerParser> getCompany (String token, String territory_manager_id,int page, int page_size, ProgressBar progressBar) {
        if(companyMutableLiveData==null)
            companyMutableLiveData=dashboardController.getCompany(token,territory_manager_id,page,page_size,progressBar);
        return companyMutableLiveData;
    }
    public LiveData<CompanyHeadParser> getHeadCompany (String token, String company_lc_code, ProgressBar progressBar) {
        if(companyHeadParserMutableLiveData==null)
            companyHeadParserMutableLiveData=dashboardController.getHeaderCompany(token,company_lc_code,progressBar);
        return companyHeadParserMutableLiveData;
    }


}
