/*
 * Collects a four-character one-time code from four single-character boxes and submits it with the
 * driver details passed in through the launching Intent. Focus and text listeners move the cursor
 * between the boxes. When the fourth box is filled or the save button is pressed, verifyOtp checks
 * the boxes and sends the code through LoginViewModel, either as plain fields or, when a photo
 * path was passed, as a multipart form with a profile picture. A 30-second CountDownTimer starts
 * on creation and restarts after each resend response; while it runs, the resend link is disabled
 * and back presses are blocked, and onDestroy cancels it.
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

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.Parser.VerifyOTPParser;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.KeyBoardHandling;
import com.zenvolia.spykerjeans.activity.util.Util;
import com.zenvolia.spykerjeans.activity.viewmodel.LoginViewModel;
import com.zenvolia.spykerjeans.databinding.ActivityOtpBinding;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DriverOtpActivity extends BaseActivity {

    ActivityOtpBinding binding;
    Context context;

    /**
     * Filled from Intent extras in onCreate; photo holds a file path, and an empty one selects the
     * request without a file part.
     */
    String mobileNo = "", docketNo = "", firstName = "", lastName = "", truckNo = "", email = "", photo = "";

    /**
     * True from each timer() call until onFinish; onBackPressed ignores back presses while it is
     * set.
     */
    boolean timerStart = false;
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        // These keys must match the extras that the launching screen puts in its Intent, or the
        // fields receive null.
        mobileNo = getIntent().getStringExtra("mobile");
        docketNo = getIntent().getStringExtra("docNo");
        firstName = getIntent().getStringExtra("firstname");
        lastName = getIntent().getStringExtra("lastname");
        email = getIntent().getStringExtra("email");
        photo = getIntent().getStringExtra("photo");
        truckNo = getIntent().getStringExtra("truck");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp);

        // The timer starts straight away, so resending stays disabled for the first 30 seconds
        // after this screen opens.
        timer();
        clickOtp();
        ResendButtonClick();
    }

    private void clickOtp() {
        // Each box shows the pressed drawable while focused and returns to the normal one on
        // losing focus only if it is still empty, so filled boxes keep the pressed look.
        binding.ed1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus) {
                    binding.ed1.setBackgroundResource(R.drawable.press_otp);
                } else {
                    if (binding.ed1.getText().length() == 0) {
                        binding.ed1.setBackgroundResource(R.drawable.normal_otp);
                    }
                }
            }
        });

        binding.ed2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus) {
                    binding.ed2.setBackgroundResource(R.drawable.press_otp);
                } else {
                    if (binding.ed2.getText().length() == 0) {
                        binding.ed2.setBackgroundResource(R.drawable.normal_otp);
                    }
                }
            }
        });
        binding.ed3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus) {
                    binding.ed3.setBackgroundResource(R.drawable.press_otp);
                } else {
                    if (binding.ed3.getText().length() == 0) {
                        binding.ed3.setBackgroundResource(R.drawable.normal_otp);
                    }
                }
            }
        });

        binding.ed4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus) {
                    binding.ed4.setBackgroundResource(R.drawable.press_otp);
                } else {
                    if (binding.ed4.getText().length() == 0) {
                        binding.ed4.setBackgroundResource(R.drawable.normal_otp);
                    }
                }
            }
        });


        // The first box only moves focus forward: typing one character sends focus to the second
        // box, and clearing it does nothing because there is no earlier box.
        binding.ed1.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 1) {
                    binding.ed2.requestFocus();
                }
            }
        });


        binding.ed2.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Length 1 means the box was filled and focus advances; length 0 means it was cleared,
            // for example by deleting, and focus moves back to the previous box.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    binding.ed3.requestFocus();
                }
                if (s.length() == 0) {
                    binding.ed1.requestFocus();
                }
            }
        });

        binding.ed3.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    binding.ed4.requestFocus();
                }

                if (s.length() == 0) {
                    binding.ed2.requestFocus();
                }
            }
        });

        binding.ed4.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The last box does not move focus forward; filling it starts verification straight
            // away, so if all four boxes hold text the code is submitted without pressing save.
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 1) {

                    verifyOtp();

                }

                if (s.length() == 0) {
                    binding.ed3.requestFocus();
                }
            }
        });

        // The save button checks the boxes and verifies exactly as the fourth box does.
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
        // Every branch below sets validation before it is read, and focusView wherever validation
        // is true.
        View focusView = null;
        boolean validation;

        // Boxes are checked in order and the first empty one wins; with boxes 1 and 3 empty, focus
        // goes to box 1 and the required-code message is shown.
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

            KeyBoardHandling.hideSoftKeyboard(DriverOtpActivity.this);

            if (Spyker.getInstance().isNetworkAvailable()) {
                // The boxes are joined in order with nothing between them, so 4, 7, 0 and 2 give
                // 4702.
                String otp = binding.ed1.getText().toString() + "" + binding.ed2.getText().toString() + "" + binding.ed3.getText().toString() + "" + binding.ed4.getText().toString();

                LoginViewModel vModel = new LoginViewModel();
                // The save button stays disabled until a response arrives, which blocks a second
                // submission from the button; each observer below re-enables it first.
                binding.btnSave.setEnabled(false);
                // An empty photo path sends plain string fields; any other value is read as a file
                // path and uploaded together with the fields as multipart parts.
                if (photo.isEmpty()) {
                    vModel.VerifyDriver(
                            appPreferences.getString(Constants.TOKEN),
                            docketNo,
                            mobileNo,
                            otp,
                            firstName,
                            lastName,
                            email,
                            truckNo,
                            binding.progress
                    ).observe(DriverOtpActivity.this, new Observer<VerifyOTPParser>() {
                        @Override
                        public void onChanged(VerifyOTPParser parser) {
                            binding.btnSave.setEnabled(true);
                            // A null response only re-enables the button and shows no message.
                            if (parser != null) {
                                if (parser.status) {
                                    Util.showValidation(DriverOtpActivity.this, parser.message);
                                    // On success the dashboard opens with CLEAR_TOP and NEW_TASK,
                                    // so if a dashboard already exists in the task, the activities
                                    // above it are closed.
                                    startActivity(new Intent(DriverOtpActivity.this, Driver_Dashboard.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));

                                } else {
                                    Util.showValidation(DriverOtpActivity.this, parser.message);
                                }
                            }
                        }
                    });
                } else {
                    File file = new File(photo);
                    // The file becomes the body of a form part named profile_pic that carries the
                    // file's own name; each text field becomes its own request body with the same
                    // media type.
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("profile_pic", file.getName(), requestFile);
                    RequestBody firstname = RequestBody.create(MediaType.parse("multipart/form-data"), firstName);
                    RequestBody lastname = RequestBody.create(MediaType.parse("multipart/form-data"), lastName);
                    RequestBody emaill = RequestBody.create(MediaType.parse("multipart/form-data"), email);
                    RequestBody docnoo = RequestBody.create(MediaType.parse("multipart/form-data"), docketNo);
                    RequestBody truckno = RequestBody.create(MediaType.parse("multipart/form-data"), truckNo);
                    RequestBody mobilee = RequestBody.create(MediaType.parse("multipart/form-data"), mobileNo);
                    RequestBody otpp = RequestBody.create(MediaType.parse("multipart/form-data"), otp);

                    vModel.VerifyDriver(
                            appPreferences.getString(Constants.TOKEN),
                            docnoo,
                            mobilee,
                            otpp,
                            firstname,
                            lastname,
                            emaill,
                            truckno,
                            body,
                            binding.progress
                    ).observe(DriverOtpActivity.this, new Observer<VerifyOTPParser>() {
                        @Override
                        public void onChanged(VerifyOTPParser parser) {
                            binding.btnSave.setEnabled(true);
                            if (parser != null) {
                                if (parser.status) {
                                    Util.showValidation(DriverOtpActivity.this, parser.message);
                                    startActivity(new Intent(DriverOtpActivity.this, Driver_Dashboard.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));

                                } else {
                                    Util.showValidation(DriverOtpActivity.this, parser.message);
                                }
                            }
                        }
                    });

                }
            } else {
                // Without a connection nothing is sent and the save button stays enabled, because
                // it is disabled only on the network path.
                Util.showValidation(DriverOtpActivity.this, getString(R.string.internet_connection));
            }

        }
    }

    private void ResendButtonClick() {

        binding.tvResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Spyker.getInstance().isNetworkAvailable()) {
                    // Clearing boxes 2 to 4 fires their watchers with length 0, and each moves
                    // focus one box back, so the explicit request below is what leaves focus on
                    // the first box; clearing box 4 does not start verification, which needs
                    // length 1.
                    binding.ed1.setText("");
                    binding.ed2.setText("");
                    binding.ed3.setText("");
                    binding.ed4.setText("");
                    binding.ed1.requestFocus();

                    // Resending calls addNewDriver with the same details but no code; the timer
                    // restarts only when a non-null response arrives, and its message is shown
                    // whatever its status.
                    new LoginViewModel().addNewDriver(
                            appPreferences.getString(Constants.TOKEN),
                            docketNo,
                            mobileNo,
                            firstName,
                            lastName,
                            email,
                            truckNo,
                            binding.progress).observe(DriverOtpActivity.this, new Observer<VerifyOTPParser>() {
                        @Override
                        public void onChanged(VerifyOTPParser parser) {
                            if (parser != null) {
                                timer();
                                Util.showValidation(DriverOtpActivity.this, parser.message);

                            }
                        }
                    });

                } else {
                    Util.showValidation(DriverOtpActivity.this, getString(R.string.internet_connection));
                }
            }
        });
    }

    private void timer() {
        timerStart = true;
        // This counts down 30000 ms in 1000 ms ticks. l / 1000 truncates, so 29999 ms shows 29.
        // Each call replaces a running timer with a new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(30000, 1000) {

            @Override
            public void onTick(long l) {
                // Disabling the link on each tick keeps it off for the whole countdown; only
                // onFinish turns it back on.
                binding.tvResend.setEnabled(false);
                String value = String.valueOf(l / 1000);
                binding.tvMinutes.setText("Didn't receive the OTP? \n Request for a new one in "
                        + value + " Seconds");
            }

            @Override
            public void onFinish() {
                // onFinish writes 0 itself, so the label ends at zero whatever the last tick
                // showed, and it lowers timerStart so that back presses finish the screen again.
                binding.tvMinutes.setText("Didn't receive the OTP? \n Request for a new one in " + "0" + " Seconds");
                timerStart = false;
                binding.tvResend.setEnabled(true);
            }
        }.start();
    }

    /** The countdown is stopped with the screen, so it no longer holds this activity. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer is assigned by the timer() call in onCreate, so it is set by the time
        // this runs.
        countDownTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        if (timerStart) {
            // back is ignored while the resend timer is running
        } else {
            finish();
        }
    }
}
