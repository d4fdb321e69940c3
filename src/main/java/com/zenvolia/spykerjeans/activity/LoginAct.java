/*
 * Sends the typed mobile number to the server through LoginViewModel and moves to the OTP screen
 * when the server accepts it. A tap on the login button runs its checks in order. It first
 * requires a non-empty trimmed number, then requires Spyker to report a connection. Only then does
 * it hide the keyboard and observe the LiveData that makeLogin returns. A true status opens
 * OtpActivity with the number under "mobile" and finishes; a false one shows the server's message.
 */
package com.zenvolia.spykerjeans.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.Parser.LoginParser;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.model.UserModel;
import com.zenvolia.spykerjeans.activity.util.KeyBoardHandling;
import com.zenvolia.spykerjeans.activity.util.Util;
import com.zenvolia.spykerjeans.activity.viewmodel.LoginViewModel;
import com.zenvolia.spykerjeans.databinding.LoginBinding;

/**
 * The launcher: asks the server to send an OTP to the mobile number typed in, then hands the
 * number to OtpActivity.
 */
public class LoginAct extends BaseActivity {

    /**
     * Set once in onCreate; the click listener reads the number field from it and hands its
     * progress bar to makeLogin.
     */
    LoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.login);

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so a number of only spaces counts as empty; final because the observer
                // passes it on to OtpActivity.
                final String mobile = binding.editUsername.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    Util.showValidation(LoginAct.this, "Please enter mobile number");
                } else if (Spyker.getInstance().isNetworkAvailable()) {
                    KeyBoardHandling.hideSoftKeyboard(LoginAct.this);
                    // The result is observed with this activity as owner, so nothing is delivered
                    // after the activity is destroyed.
                    UserModel userModel = new UserModel();
                    userModel.Phone = mobile;
                    // A new view model per tap, because LoginViewModel sends makeLogin only once.
                    new LoginViewModel().makeLogin(userModel, binding.progress).observe(LoginAct.this, new Observer<LoginParser>() {
                        @Override
                        public void onChanged(LoginParser loginParser) {
                            // A null result shows nothing and leaves the screen as it is.
                            if (loginParser != null) {
                                if (loginParser.status) {
                                    // OtpActivity starts this screen again on back, so this one
                                    // finishes.
                                    startActivity(new Intent(LoginAct.this, OtpActivity.class).putExtra("mobile", mobile));
                                    finish();
                                } else {
                                    Util.showValidation(LoginAct.this, loginParser.message);
                                }
                            }
                        }
                    });
                } else {
                    // Offline, no request is made and the typed number stays in the field.
                    Util.showValidation(LoginAct.this, getString(R.string.internet_connection));
                }
            }
        });
    }
}
