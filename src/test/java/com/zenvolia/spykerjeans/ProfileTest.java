/*
 * Robolectric tests that drive ViewProfileActivity and EditProfile through their view bindings and
 * check what the screens show, which intents they start, which toasts they raise, and what the
 * preferences and DataContext hold afterwards. Each test first calls signIn with a mobile number.
 * The reply it returns supplies the user model, the linked companies or the token that the test
 * needs later. Screens that fill themselves from a request are polled with idleUntil before
 * anything is asserted. One edit test feeds the intent started by the profile screen straight into
 * EditProfile, then brings the stopped profile back to see the saved values. The photo test reads
 * the stored result back through APIInterface.
 */
package com.zenvolia.spykerjeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvolia.spykerjeans.activity.EditProfile;
import com.zenvolia.spykerjeans.activity.LoginAct;
import com.zenvolia.spykerjeans.activity.Parser.VerifyOTPParser;
import com.zenvolia.spykerjeans.activity.ViewProfileActivity;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.model.UserModel;
import com.zenvolia.spykerjeans.activity.netowork.APIInterface;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.AppPreferences;
import com.zenvolia.spykerjeans.activity.util.DataContext;
import com.zenvolia.spykerjeans.activity.util.ImagePickerActivity;
import com.zenvolia.spykerjeans.databinding.EditProfileScreenBinding;
import com.zenvolia.spykerjeans.databinding.ProfileScreenBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The profile screens against the backend stand-in: the signed-in user's own profile with its
 * logout, another user's profile, and the edit of name, email and photo (user 10 only).
 */
public class ProfileTest extends AppTest {

    @Test
    public void ownProfileComesFromServerAndLogoutClearsTheSession() throws Exception {
        signIn("9000000001");
        // An empty UserModel is stored before logout so that the isEmpty check at the end proves
        // logout deleted stored users; without it the check would pass on an empty store.
        DataContext dataContext = new DataContext(RuntimeEnvironment.getApplication());
        dataContext.addUser(new UserModel());
        ProfileScreenBinding binding = binding(Robolectric.buildActivity(ViewProfileActivity.class).setup().get());
        // The name view starts empty and is filled only once the profile request answers, so the
        // asserts wait for it rather than reading the views straight after setup.
        idleUntil(() -> binding.tvName.getText().length() > 0);
        // These expected values are the server's data for the number signed in above; changing the
        // number means changing them too.
        assertEquals("Rajesh Mehta", binding.tvName.getText().toString());
        assertEquals("9000000001", binding.tvPhone.getText().toString());
        assertEquals("rajesh.mehta@example.com", binding.tvEmail.getText().toString());

        assertTrue(binding.btnLogout.isShown());
        binding.btnLogout.performClick();
        // Logout must start LoginAct, and the session must be reset: the token becomes "" and the
        // role 0, the values the asserts below read back.
        Intent login = nextStarted();
        assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        assertEquals("", preferences.getString(Constants.TOKEN));
        assertEquals(0, preferences.getInteger(Constants.ROLE));
        assertTrue(dataContext.getAllUsers().isEmpty());
    }

    /** Another user's profile shows logout only for a company stored on this device. */
    @Test
    public void givenUsersProfileShowsLogoutOnlyForAStoredCompany() throws Exception {
        // Three sign-ins in a row; the session left in place is the last one's, and the first two
        // replies are kept only as models to open other users' profiles with.
        UserModel otherCompany = signIn("9000000010").userModel;
        UserModel manager = signIn("9000000004").userModel;
        VerifyOTPParser reply = signIn("9000000007");
        // The signed-in user and its linked companies are stored in DataContext, which is what
        // makes the first company below count as stored and show logout.
        ArrayList<UserModel> stored = new ArrayList<>();
        stored.add(reply.userModel);
        stored.addAll(reply.companyList);
        new DataContext(RuntimeEnvironment.getApplication()).addUsers(stored);

        ProfileScreenBinding company = binding(profile(reply.companyList.get(0)));
        assertEquals("Style Point", company.tvName.getText().toString().trim());
        assertEquals("orders@stylepoint.example.com", company.tvEmail.getText().toString());
        assertTrue(company.btnLogout.isShown());

        // The type witness is needed because the binding is used directly in a chain, which leaves
        // Java no target type to infer it from. This company comes from another sign-in and was
        // never stored, so no logout is shown.
        assertFalse(ProfileTest.<ProfileScreenBinding>binding(profile(otherCompany)).btnLogout.isShown());
        ProfileScreenBinding managerProfile = binding(profile(manager));
        assertEquals("Vikram Singh", managerProfile.tvName.getText().toString());
        assertFalse(managerProfile.btnLogout.isShown());

        // Only the local model is changed, so this profile is opened with a null Phone to check
        // that the screen still shows the name and its title.
        manager.Phone = null;
        ProfileScreenBinding withoutPhone = binding(profile(manager));
        assertEquals("Vikram Singh", withoutPhone.tvName.getText().toString());
        assertEquals("Profile", withoutPhone.header.tvTitle.getText().toString());
    }

    @Test
    public void editedNameAndEmailAreSavedAndShownOnReturn() throws Exception {
        signIn("9000000010");
        // The controller is kept, not just the activity, so the same profile screen can be paused
        // and stopped while editing and then restarted and resumed as when the user comes back.
        ActivityController<ViewProfileActivity> profile = Robolectric.buildActivity(ViewProfileActivity.class).setup();
        ProfileScreenBinding profileBinding = binding(profile.get());
        idleUntil(() -> profileBinding.tvName.getText().length() > 0);
        assertTrue(profileBinding.header.imgEditProfile.isShown());
        profileBinding.header.imgEditProfile.performClick();
        // The intent that the edit icon starts is passed unchanged to EditProfile, so the phone
        // asserted below must arrive through whatever this intent carries.
        Intent edit = nextStarted();
        profile.pause().stop();

        EditProfile activity = Robolectric.buildActivity(EditProfile.class, edit).setup().get();
        EditProfileScreenBinding binding = binding(activity);
        assertEquals("9000000010", binding.edtPhone.getText().toString());
        binding.edFirstName.setText("Trend Makers");
        binding.edtEmail.setText("hello@trendmakers.example.com");
        binding.btnSave.performClick();
        // Save finishes the screen only after the server answers, so the toast is read after
        // waiting for isFinishing.
        idleUntil(activity::isFinishing);
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());

        profile.restart().resume();
        // The new name appears only once the returning profile screen has shown fresh data, so it
        // is awaited instead of asserted at once.
        idleUntil(() -> profileBinding.tvName.getText().toString().trim().equals("Trend Makers"));
        assertEquals("hello@trendmakers.example.com", profileBinding.tvEmail.getText().toString());
    }

    @Test
    public void invalidEntriesShowAMessageAndSendNothing() throws Exception {
        signIn("9000000010");
        EditProfile activity = Robolectric.buildActivity(EditProfile.class).setup().get();
        EditProfileScreenBinding binding = binding(activity);

        // With a name filled in, the email check is the one that fires. Emptying the name
        // afterwards makes the name message the latest toast, so each check is proven on its own.
        binding.edFirstName.setText("Trend");
        binding.edtEmail.setText("not-an-email");
        binding.btnSave.performClick();
        assertEquals("Please enter valid email", ShadowToast.getTextOfLatestToast());

        binding.edFirstName.setText("");
        binding.btnSave.performClick();
        assertEquals("Please enter first name", ShadowToast.getTextOfLatestToast());

        // A hidden spinner and an unfinished activity are this test's evidence that neither failed
        // save started a request.
        assertEquals(View.GONE, binding.progress.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void chosenPhotoIsSentWithNameAndEmail() throws Exception {
        String token = bearer(signIn("9000000010"));
        EditProfile activity = Robolectric.buildActivity(EditProfile.class).setup().get();
        EditProfileScreenBinding binding = binding(activity);

        binding.imgProfileImage.performClick();
        // Tapping the photo opens a choice dialog; item 1, the second entry, is the one that must
        // start ImagePickerActivity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's result is faked: a small file ending in .png is written to the cache and
        // returned under the "path" extra with RESULT_OK.
        File photo = new File(activity.getCacheDir(), "picked.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", Uri.fromFile(photo)));

        binding.edFirstName.setText("Trend Photo");
        binding.edtEmail.setText("photo@trendsetters.example.com");
        binding.btnSave.performClick();
        idleUntil(activity::isFinishing);

        // The profile is read back through the API with this session's token, so the asserts check
        // what the server stored, not what the screen shows.
        UserModel saved = api().viewProfile(token).execute().body().userModel;
        assertEquals("Trend Photo", saved.FirstName);
        assertEquals("photo@trendsetters.example.com", saved.Email);
        // The stored image name is the assert's failure message. The check is that the .png
        // extension of the picked file survived the upload.
        assertTrue(saved.Image, saved.Image.endsWith(".png"));
    }

    /**
     * Opens another user's profile: the model rides in the "user" extra, which compiles only
     * because UserModel is Serializable or Parcelable.
     */
    private static ViewProfileActivity profile(UserModel user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewProfileActivity.class).putExtra("user", user);
        return Robolectric.buildActivity(ViewProfileActivity.class, intent).setup().get();
    }

    private static APIInterface api() {
        return Spyker.getRetrofitClient().create(APIInterface.class);
    }

    /**
     * Forms the Authorization header value from the sign-in reply's token, the form viewProfile is
     * called with above.
     */
    private static String bearer(VerifyOTPParser reply) {
        return "Bearer " + reply.token;
    }
}
