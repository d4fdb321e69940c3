/*
 * Checks the management side under Robolectric: the owner's dashboard, the regional and area
 * managers' dashboards, a linked user's choice of company and a party's dashboard. Each test signs
 * in by number, waits until the screen's RecyclerView has its rows, then reads names through
 * names() and taps rows found with row(). A tap is checked by the next started intent's class and
 * the UserModel extra it carries. Searches are driven through the shared header, and a token the
 * server no longer knows must send the user back to LoginAct with token and role cleared.
 */
package com.zenvolia.spykerjeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvolia.spykerjeans.activity.ActivityCompanySelection;
import com.zenvolia.spykerjeans.activity.ActivityPayment;
import com.zenvolia.spykerjeans.activity.AreaManager_Dashboard;
import com.zenvolia.spykerjeans.activity.Company_Dashboard;
import com.zenvolia.spykerjeans.activity.Dashboard;
import com.zenvolia.spykerjeans.activity.LoginAct;
import com.zenvolia.spykerjeans.activity.OrderList;
import com.zenvolia.spykerjeans.activity.RegionalManager_Dashboard;
import com.zenvolia.spykerjeans.activity.ViewProfileActivity;
import com.zenvolia.spykerjeans.activity.adapter.DashboardAdapter;
import com.zenvolia.spykerjeans.activity.model.UserModel;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.AppPreferences;
import com.zenvolia.spykerjeans.databinding.ActivityCompanySelectionBinding;
import com.zenvolia.spykerjeans.databinding.CompanyDashboardBinding;
import com.zenvolia.spykerjeans.databinding.DashboardBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The management screens against the backend stand-in: the owner's, regional and area managers'
 * dashboards, a party's choice among its companies, and a party's dashboard.
 */
public class ManagementTest extends AppTest {

    @Test
    public void ownerDashboardShowsUserAndRegionalManagersAndOpensThem() throws Exception {
        signIn("9000000001");
        Dashboard activity = Robolectric.buildActivity(Dashboard.class).setup().get();
        DashboardBinding binding = binding(activity);
        // Waiting for two items ensures the regional managers have arrived before names are read.
        idleUntil(() -> binding.rvManager.getAdapter().getItemCount() == 2);

        assertEquals("Rajesh Mehta", binding.tvName.getText().toString());
        assertEquals("9000000001", binding.tvPhone.getText().toString());
        assertEquals(Arrays.asList("Anil Kapoor", "Sunita Rao"), names(binding.rvManager));

        // rlMain on a row opens that manager's dashboard with the user under "regionalManagerID";
        // row 1 is Sunita Rao, id 3.
        row(binding.rvManager, 1).findViewById(R.id.rlMain).performClick();
        Intent manager = nextStarted();
        assertEquals(RegionalManager_Dashboard.class.getName(), manager.getComponent().getClassName());
        assertEquals(3, ((UserModel) manager.getSerializableExtra("regionalManagerID")).USERID);

        // The row's photo opens a profile instead, with the user under "user"; row 0 is id 2.
        row(binding.rvManager, 0).findViewById(R.id.imgProfile).performClick();
        assertEquals(2, ((UserModel) nextStarted().getSerializableExtra("user")).USERID);

        binding.card.performClick();
        Intent profile = nextStarted();
        assertEquals(ViewProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The header card opens the signed-in user's own profile, so no extras are sent.
        assertNull(profile.getExtras());
    }

    @Test
    public void ownerDashboardShowsTheSameRowsAfterAReturn() throws Exception {
        signIn("9000000001");
        ActivityController<Dashboard> screen = Robolectric.buildActivity(Dashboard.class).setup();
        DashboardBinding binding = binding(screen.get());
        idleUntil(() -> binding.progress.getVisibility() == View.GONE);
        // A full stop-and-return cycle must not duplicate rows or lose them after the reload.
        screen.pause().stop().restart().start().resume();
        idleUntil(() -> binding.progress.getVisibility() == View.GONE);
        assertEquals(Arrays.asList("Anil Kapoor", "Sunita Rao"), names(binding.rvManager));
    }

    @Test
    public void dashboardSearchFiltersRegionalManagersByName() throws Exception {
        signIn("9000000001");
        DashboardBinding binding = binding(Robolectric.buildActivity(Dashboard.class).setup().get());
        idleUntil(() -> binding.rvManager.getAdapter().getItemCount() == 2);

        assertTrue(binding.header.btnSearch.isShown());
        binding.header.btnSearch.performClick();
        assertTrue(binding.header.edtSearch.isShown());
        // "KAP" finds Kapoor, so the match ignores case.
        binding.header.edtSearch.setText("KAP");
        idleUntil(() -> binding.rvManager.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Anil Kapoor"), names(binding.rvManager));

        // Tapping search again closes it and restores the full list.
        binding.header.btnSearch.performClick();
        idleUntil(() -> binding.rvManager.getAdapter().getItemCount() == 2);
    }

    @Test
    public void managerSearchPassesOverManagersWithoutLastName() throws Exception {
        // Anil has a null last name, built straight into the adapter without any request.
        DashboardAdapter adapter = new DashboardAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(
                new UserModel("Anil", null, "9000000002", "North"), new UserModel("Sunita", "Rao", "9000000003", "South"))));
        // The filter must step over the null last name without failing and keep only Sunita Rao.
        filter(adapter.getFilter(), "rao");
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void regionalManagerDashboardListsTheGivenManagersAreaManagersAndOpensThem() throws Exception {
        signIn("9000000001");
        UserModel anil = new UserModel("Anil", "Kapoor", "9000000002", "North");
        anil.USERID = 2;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegionalManager_Dashboard.class)
                .putExtra("regionalManagerID", anil);
        DashboardBinding binding = binding(Robolectric.buildActivity(RegionalManager_Dashboard.class, intent).setup().get());
        // The name is shown straight from the extra, before any request returns.
        assertEquals("Anil Kapoor", binding.tvName.getText().toString());
        idleUntil(() -> binding.rvManager.getAdapter() != null);
        assertEquals(Arrays.asList("Vikram Singh", "Pooja Sharma"), names(binding.rvManager));

        row(binding.rvManager, 0).findViewById(R.id.rlMain).performClick();
        Intent area = nextStarted();
        assertEquals(AreaManager_Dashboard.class.getName(), area.getComponent().getClassName());
        // Row 0, Vikram Singh, opens the area dashboard with id 4 under "areaManagerID".
        assertEquals(4, ((UserModel) area.getSerializableExtra("areaManagerID")).USERID);

        row(binding.rvManager, 1).findViewById(R.id.imgProfile).performClick();
        Intent profile = nextStarted();
        assertEquals(ViewProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The photo of row 1 opens the profile of id 5 under "user".
        assertEquals(5, ((UserModel) profile.getSerializableExtra("user")).USERID);
    }

    @Test
    public void regionalManagerDashboardWithoutManagerListsTheSignedInManagersOwn() throws Exception {
        signIn("9000000003");
        // Without the extra, the screen lists the signed-in manager's own area managers (user 3).
        DashboardBinding binding = binding(Robolectric.buildActivity(RegionalManager_Dashboard.class).setup().get());
        idleUntil(() -> binding.rvManager.getAdapter() != null);
        assertEquals(Arrays.asList("Karthik Iyer"), names(binding.rvManager));
    }

    @Test
    public void areaManagerDashboardListsTheGivenManagersPartiesAndOpensOne() throws Exception {
        signIn("9000000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AreaManager_Dashboard.class)
                .putExtra("areaManagerID", user(4));
        DashboardBinding binding = binding(Robolectric.buildActivity(AreaManager_Dashboard.class, intent).setup().get());
        idleUntil(() -> binding.rvManager.getAdapter() != null);
        assertEquals(Arrays.asList("Fashion Hub", "Style Point"), names(binding.rvManager));
        // The phone line joins the contact name and number with " | ".
        assertEquals("Neha Gupta | 9811100002", ((TextView) row(binding.rvManager, 1).findViewById(R.id.tvPhone)).getText().toString());

        row(binding.rvManager, 1).findViewById(R.id.rlMain).performClick();
        Intent party = nextStarted();
        assertEquals(Company_Dashboard.class.getName(), party.getComponent().getClassName());
        assertEquals("P1002", ((UserModel) party.getSerializableExtra("company")).PatyCode);
    }

    /** On the area manager's own list the search also matches the party code. */
    @Test
    public void areaManagerSearchMatchesPartyCode() throws Exception {
        signIn("9000000004");
        DashboardBinding binding = binding(Robolectric.buildActivity(AreaManager_Dashboard.class).setup().get());
        idleUntil(() -> binding.rvManager.getAdapter() != null);
        assertEquals(Arrays.asList("Fashion Hub", "Style Point"), names(binding.rvManager));

        binding.header.btnSearch.performClick();
        // Lower-case "p1002" matches the party code P1002, so this search also ignores case.
        binding.header.edtSearch.setText("p1002");
        idleUntil(() -> binding.rvManager.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Style Point"), names(binding.rvManager));
    }

    @Test
    public void companySelectionListsLinkedCompaniesAndOpensOne() throws Exception {
        signIn("9000000007");
        ActivityCompanySelection activity = Robolectric.buildActivity(ActivityCompanySelection.class).setup().get();
        ActivityCompanySelectionBinding binding = binding(activity);
        idleUntil(() -> binding.rvCompanyList.getAdapter() != null);
        // The linked user's three companies are listed in this order.
        assertEquals(Arrays.asList("Fashion Hub", "Style Point", "Denim World"), names(binding.rvCompanyList));

        row(binding.rvCompanyList, 2).findViewById(R.id.rlMain).performClick();
        Intent party = nextStarted();
        assertEquals(Company_Dashboard.class.getName(), party.getComponent().getClassName());
        // Row 2 is Denim World, whose party code P1003 travels under "company".
        assertEquals("P1003", ((UserModel) party.getSerializableExtra("company")).PatyCode);
    }

    @Test
    public void companyDashboardShowsPartyAndItsManagersAndOpensOrdersAndPayments() throws Exception {
        signIn("9000000008");
        CompanyDashboardBinding binding = binding(Robolectric.buildActivity(Company_Dashboard.class).setup().get());
        // The name is trimmed because the view's text may carry surrounding spaces.
        assertEquals("Style Point", binding.tvName.getText().toString().trim());
        assertEquals("Neha Gupta | 9811100002", binding.tvPhone.getText().toString());
        idleUntil(() -> binding.rvOrder.getAdapter() != null);
        // The party's managers are listed from the top down: owner, regional manager, area
        // manager.
        assertEquals(Arrays.asList("Rajesh Mehta", "Anil Kapoor", "Vikram Singh"), names(binding.rvOrder));

        binding.rlOrder.performClick();
        Intent orders = nextStarted();
        assertEquals(OrderList.class.getName(), orders.getComponent().getClassName());
        // Orders and payments both receive the party under "party".
        assertEquals("P1002", ((UserModel) orders.getSerializableExtra("party")).PatyCode);

        binding.rlPayment.performClick();
        Intent payments = nextStarted();
        assertEquals(ActivityPayment.class.getName(), payments.getComponent().getClassName());
        assertEquals("P1002", ((UserModel) payments.getSerializableExtra("party")).PatyCode);
    }

    /** A token the server no longer knows logs the user out, as the controllers do on a 401. */
    @Test
    public void staleTokenLogsOut() throws Exception {
        signIn("9000000001");
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        // Overwrites the session's valid token with one the server rejects.
        preferences.set(Constants.TOKEN, "Bearer stale");
        Robolectric.buildActivity(Dashboard.class).setup();

        Intent login = nextStarted();
        assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
        assertEquals("", preferences.getString(Constants.TOKEN));
        // Token and role are reset, as on an expired session.
        assertEquals(0, preferences.getInteger(Constants.ROLE));
    }

    /** A user as the lists hand it on: only the id matters to the next screen's request. */
    private static UserModel user(int id) {
        // All other fields keep their defaults.
        UserModel model = new UserModel();
        model.USERID = id;
        return model;
    }

    /** Lays the list out tall enough for every row and returns the shown names. */
    private static List<String> names(RecyclerView list) {
        // A 5000 px layout lets every holder be created; a position left out would give a null
        // holder and fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Names are trimmed because row text may carry surrounding spaces.
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvName)).getText().toString().trim());
        }
        return names;
    }

    private static View row(RecyclerView list, int position) {
        // Called only to lay the list out so the holder at that position exists.
        names(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
