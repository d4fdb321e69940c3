/*
 * Base screen that creates the shared AppPreferences and DataContext in onCreate, builds PageTitle
 * objects for header bindings, and clears a photo folder on external storage. Subclasses must call
 * super.onCreate before using either field, since both are null until then.
 */
package com.zenvolia.spykerjeans.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvolia.spykerjeans.activity.model.PageTitle;
import com.zenvolia.spykerjeans.activity.util.AppPreferences;
import com.zenvolia.spykerjeans.activity.util.DataContext;
import com.zenvolia.spykerjeans.activity.util.Util;

import java.io.File;

public class BaseActivity extends AppCompatActivity {
    AppPreferences appPreferences;
    DataContext dataContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataContext = new DataContext(this);
        appPreferences = new AppPreferences(this);
    }

    /**
     * Flags not taken as parameters are set to false; the three overloads differ only in how many
     * flags the caller supplies.
     */
    public PageTitle setPageTitle(String pageTitle,boolean isVisible){
        PageTitle title = new PageTitle();
        title.title = pageTitle;
        title.isVisible = isVisible;
        title.isAddPayment = false;
        title.isSearch = false;
        return title;
    }
    public PageTitle setPageTitle(String pageTitle,boolean isVisible,boolean isAddPayment){
        PageTitle title = new PageTitle();
        title.title = pageTitle;
        title.isVisible = isVisible;
        title.isAddPayment = isAddPayment;
        title.isSearch = false;
        return title;
    }
    public PageTitle setPageTitle(String pageTitle,boolean isVisible,boolean isAddPayment,boolean isSearch){
        PageTitle title = new PageTitle();
        title.title = pageTitle;
        title.isVisible = isVisible;
        title.isAddPayment = isAddPayment;
        title.isSearch = isSearch;
        return title;
    }
    public void deletePhotoDirectory(){
        try {
            //directory path spyker
            File directory;
            // Up to Android 10 the folder sits at the root of shared external storage; later
            // versions use the app's own external files folder of that name.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
                 directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/spyker/");
            } else {
                 directory = new File(String.valueOf(getApplicationContext().getExternalFilesDir("spyker")));
            }

            if (directory.isDirectory()) {
                // Only direct entries are deleted; File.delete returns false for a non-empty
                // directory, so a subfolder, and then the folder itself, would stay.
                String[] files = directory.list();
                for (int i = 0; i < files.length; i++) {
                    new File(directory, files[i]).delete();
                    Log.d("DELETE FILES-->", "" + i);
                }
                directory.delete();
                Log.d("DELETE FOLDER-->", "DELETE SUCCESS");
            }
        }catch (Exception e){
            // Any failure, including a null listing, is shown to the user as the exception text.
            Util.showValidation(this,e.toString());
        }
    }
}
