/*
 * Collects a four-character one-time code in four single-character boxes, sends it with the mobile
 * number passed in the launching intent, and opens the screen chosen by the role in the reply.
 * clickOtp wires box highlighting and automatic focus movement, and both a filled fourth box and
 * the save button lead into verifyOtp. On success the token, role and user JSON are written to
 * appPreferences before any dashboard starts. A 30-second countdown, started on creation and again
 * after each accepted resend, keeps the resend link disabled and makes the back key do nothing
 * while timerStart is true.
 */
package com.zenvolia.spykerjeans.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.Parser.LoginParser;
import com.zenvolia.spykerjeans.activity.Parser.VerifyOTPParser;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.model.UserModel;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.KeyBoardHandling;
import com.zenvolia.spykerjeans.activity.util.Util;
import com.zenvolia.spykerjeans.activity.viewmodel.LoginViewModel;
import com.zenvolia.spykerjeans.databinding.ActivityOtpBinding;

import java.util.ArrayList;

public class OtpActivity extends BaseActivity {
    ActivityOtpBinding binding;
    Context context;
    /**
     * Read from the intent extra "mobile" and sent by both the verify request and the resend
     * request.
     */
    String mobileNo = "";
    View focusView;
    /**
     * Scratch state written by verifyOtp: true when some box is empty, and focusView then holds
     * the first empty box.
     */
    boolean validation;
    /**
     * Set by timer() and cleared only in the countdown's onFinish; onBackPressed reads it.
     */
    boolean timerStart = false;
    /**
     * Kept so that timer() and onDestroy can cancel the running countdown.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mobileNo = getIntent().getStringExtra("mobile");
        if (mobileNo != null && !TextUtils.isEmpty(mobileNo)) {
            mobileNo = getIntent().getStringExtra("mobile");
        }
        // The binding must exist before timer() and clickOtp run, because both reach views through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp);
        // Started at once, so for the first 30 seconds resend stays disabled and the back key is
        // ignored.
        timer();
        clickOtp();

        ResendButtonClick();
    }

    private void clickOtp() {
        // Each box shows the pressed background while focused, and on losing focus returns to the
        // normal one only if it is empty, so filled boxes keep the highlighted look.
        binding.ed1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.ed1.setBackgroundResource(R.drawable.press_otp);
                } else {
                    if (binding.ed1.getText().length() == 0) {
                        binding.ed1.setBackgroundResource(R.drawable.normal_otp);
                    }
                }
            }
        });

        binding.ed2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.ed2.setBackgroundResource(R.drawable.press_otp);
                } else {
                    if (binding.ed2.getText().length() == 0) {
                        binding.ed2.setBackgroundResource(R.drawable.normal_otp);
                    }
                }
            }
        });

        binding.ed3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.ed3.setBackgroundResource(R.drawable.press_otp);
                } else {
                    if (binding.ed3.getText().length() == 0) {
                        binding.ed3.setBackgroundResource(R.drawable.normal_otp);
                    }
                }
            }
        });

        binding.ed4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.ed4.setBackgroundResource(R.drawable.press_otp);
                } else {
                    if (binding.ed4.getText().length() == 0) {
                        binding.ed4.setBackgroundResource(R.drawable.normal_otp);
                    }
                }
            }
        });


        // The watchers form a chain: one character moves focus to the next box and an emptied box
        // moves focus back, so typing "1", "2", "3", "4" steps from the first box to the fourth.
        binding.ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first box only moves forward; it has no earlier box to return to when
                // cleared.
                if (s.length() == 1) {
                    binding.ed2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        binding.ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    binding.ed3.requestFocus();
                }
                // Deleting the only character in a box (length back to 0) returns focus to the
                // previous box.
                if (s.length() == 0) {
                    binding.ed1.requestFocus();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }

        });

        binding.ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    binding.ed4.requestFocus();
                }
                if (s.length() == 0) {
                    binding.ed2.requestFocus();


                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        binding.ed4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {

                    // Filling the last box submits at once, with no button press needed.
                    verifyOtp();
                }
                if (s.length() == 0) {
                    binding.ed3.requestFocus();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The manual submit runs the same validation, request and routing as the fourth box.
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyOtp();
            }
        });
    }

    /**
     * Checks the four boxes and verifies the code they hold, for both the fourth box and the save
     * button.
     */
    private void verifyOtp() {
        // Boxes are checked in order and the first empty one wins; with the first and third filled
        // and the second empty, focus goes to the second box.
        if (TextUtils.isEmpty(binding.ed1.getText())) {
            validation = true;
            focusView = binding.ed1;
        } else if (TextUtils.isEmpty(binding.ed2.getText())) {
            validation = true;
            focusView = binding.ed2;
        } else if (TextUtils.isEmpty(binding.ed3.getText())) {
            validation = true;
            focusView = binding.ed3;
        } else if (TextUtils.isEmpty(binding.ed4.getText())) {
            validation = true;
            focusView = binding.ed4;
        } else {
            validation = false;
        }
        if (validation) {
            focusView.requestFocus();
            Util.showValidation(context, getString(R.string.required_otp));
        } else {
            KeyBoardHandling.hideSoftKeyboard(OtpActivity.this);
            if (Spyker.getInstance().isNetworkAvailable()) {
                // The boxes are joined in order, so "1", "2", "3", "4" become "1234".
                String otp = binding.ed1.getText().toString() + binding.ed2.getText().toString() + binding.ed3.getText().toString() + binding.ed4.getText().toString();
                LoginViewModel loginViewModel = new LoginViewModel();
                // The button stays disabled until the observer receives a response, which stops
                // repeated submits from it while a request is pending.
                binding.btnSave.setEnabled(false);
                // Observing with this activity as lifecycle owner delivers the result only while
                // the screen is active, and each call builds a fresh view model and observer.
                loginViewModel.verigyLogin(mobileNo, otp, binding.progress).observe(OtpActivity.this, new Observer<VerifyOTPParser>() {
                    @Override
                    public void onChanged(VerifyOTPParser verifyOTPParser) {
                        binding.btnSave.setEnabled(true);
                        // A null result only re-enables the button; no message is shown.
                        if (verifyOTPParser != null) {
                            if (verifyOTPParser.status) {

                                // The token is stored already prefixed with "Bearer ", so whatever
                                // reads TOKEN gets the full value.
                                appPreferences.set(Constants.TOKEN, "Bearer " + verifyOTPParser.token);
                                appPreferences.set(Constants.ROLE, verifyOTPParser.userModel.RoleID);
                                // The finally block means routing still runs even if serializing
                                // the user to JSON throws.
                                try {
                                    String userJson = new Gson().toJson(verifyOTPParser.userModel);
                                    appPreferences.set(Constants.USER, userJson);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    // Every dashboard starts with NEW_TASK and CLEAR_TASK, which
                                    // removes this screen and anything beneath it from the task. A
                                    // RoleID other than 2 to 6 starts nothing and leaves the user
                                    // on this screen.
                                    if (verifyOTPParser.userModel.RoleID == 2) {
                                        startActivity(new Intent(OtpActivity.this, Dashboard.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                                    } else if (verifyOTPParser.userModel.RoleID == 3) {
                                        startActivity(new Intent(OtpActivity.this, RegionalManager_Dashboard.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                                    } else if (verifyOTPParser.userModel.RoleID == 4) {
                                        startActivity(new Intent(OtpActivity.this, AreaManager_Dashboard.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                                    } else if (verifyOTPParser.userModel.RoleID == 5) {
                                        startActivity(new Intent(OtpActivity.this, Driver_Dashboard.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                                    } else if (verifyOTPParser.userModel.RoleID == 6) {

                                        // For RoleID 6 with a non-empty company list, the
                                        // signed-in user goes first and the companies follow; two
                                        // companies give a list of three, handed to
                                        // dataContext.addUsers before the selection screen opens.
                                        if (verifyOTPParser.companyList != null && verifyOTPParser.companyList.size() > 0) {
                                            ArrayList<UserModel> userModels = new ArrayList<>();
                                            userModels.clear();
                                            userModels.add(verifyOTPParser.userModel);
                                            userModels.addAll(verifyOTPParser.companyList);
                                            dataContext.addUsers(userModels);
                                            startActivity(new Intent(OtpActivity.this, ActivityCompanySelection.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                        } else {


                                            startActivity(new Intent(OtpActivity.this, Company_Dashboard.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                                        }
                                    }
                                }
                            } else {
                                // A rejected code shows the server's message and leaves the boxes
                                // as they are.
                                Util.showValidation(OtpActivity.this, verifyOTPParser.message);

                            }
                        }
                    }
                });
            } else {
                Util.showValidation(OtpActivity.this, getString(R.string.internet_connection));

            }

        }
    }


    private void ResendButtonClick() {
        binding.tvResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a network nothing is cleared and no request is sent.
                if (Spyker.getInstance().isNetworkAvailable()) {

                    // Clearing the later boxes fires their watchers, which move focus backwards;
                    // requesting focus on the first box afterwards makes the cursor end there.
                    binding.ed1.setText("");
                    binding.ed2.setText("");
                    binding.ed3.setText("");
                    binding.ed4.setText("");

                    binding.ed1.requestFocus();
                    UserModel userModel = new UserModel();
                    LoginViewModel loginViewModel = new LoginViewModel();
                    userModel.Phone = mobileNo;
                    // Resending repeats the login request with only the phone number set on a new
                    // UserModel.
                    loginViewModel.makeLogin(userModel, binding.progress).observe(OtpActivity.this, new Observer<LoginParser>() {
                        @Override
                        public void onChanged(LoginParser loginParser) {
                            if (loginParser != null) {
                                try {
                                    if (loginParser.status) {
                                        Util.showValidation(OtpActivity.this, loginParser.message);
                                        // Only an accepted resend restarts the countdown; a
                                        // rejected one shows the message and leaves the resend
                                        // link enabled.
                                        timer();
                                    } else {
                                        Util.showValidation(OtpActivity.this, loginParser.message);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    });
                } else {
                    Util.showValidation(OtpActivity.this, getString(R.string.internet_connection));
                }
            }
        });
    }

    private void timer() {
        timerStart = true;
        // The countdown runs for 30 seconds and ticks once a second. The integer division shows
        // whole seconds, so 29,400 ms remaining is shown as 29. A running countdown is replaced.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                binding.tvResend.setEnabled(false);
                binding.tvMinutes.setText("Didn't receive the OTP? \n Request for a new one in " + millisUntilFinished / 1000 + " Seconds");
            }

            public void onFinish() {
                // The final text is set here because the last onTick can arrive with more than a
                // second left, so the display would not otherwise reach 0.
                binding.tvMinutes.setText("Didn't receive the OTP? \n Request for a new one in " + 0 + " Seconds");
                timerStart = false;
                binding.tvResend.setEnabled(true);

            }
        }.start();

    }

    /** The countdown is stopped with the screen, so it no longer holds this activity. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate always calls timer(), so countDownTimer is set by the time this runs.
        countDownTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the resend countdown is running
        if (!timerStart) {
            // Finishing first and then starting the login screen replaces this screen rather than
            // stacking on top of it.
            finish();
            startActivity(new Intent(this, LoginAct.class));
        }
    }
}
