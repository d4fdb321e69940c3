package com.zenvolia.spykerjeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvolia.spykerjeans.activity.model.UserModel;
import com.zenvolia.spykerjeans.activity.util.DataContext;
import com.zenvolia.spykerjeans.activity.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the screens rest on: Util's date conversions with Constants' formats, and DataContext. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void datesConvertBetweenTheServerAndDisplayFormats() {
        assertEquals("05 Mar 2020", Util.parseDate("2020-03-05"));
        assertEquals("05-03-2020", Util.parseDateDDMMYYYY("2020-03-05"));
        assertEquals("05 Mar 2020", Util.DeliveryparseDate("2020-03-05 14:30:00"));
        assertEquals("05 Mar 2020", Util.PaymentparseDate("2020-03-05T14:30:00.000000Z"));
        assertEquals(4, Util.Daybetween("2020-03-01", "2020-03-05", "yyyy-MM-dd"));
        assertTrue(Util.isValidEmail("amit@example.com") && !Util.isValidEmail("amit@"));
    }

    @Test
    public void dataContextStoresUsersOnceAndClearsThem() {
        DataContext dataContext = new DataContext(RuntimeEnvironment.getApplication());
        UserModel party = user(7, "P1001", 6, 2);
        dataContext.addUsers(new ArrayList<>(Arrays.asList(party, user(8, "P1002", 6, 0), party)));
        List<UserModel> stored = dataContext.getAllUsers();
        assertEquals(2, stored.size());
        assertEquals("P1001", stored.get(0).PatyCode);
        assertEquals(6, stored.get(0).RoleID);
        assertEquals(2, stored.get(0).PendingOrderCount);
        dataContext.deleteUsers();
        assertTrue(dataContext.getAllUsers().isEmpty());
    }

    private static UserModel user(int id, String partyCode, int role, int pendingOrders) {
        UserModel user = new UserModel();
        user.USERID = id;
        user.FirstName = "Party " + id;
        user.PatyCode = partyCode;
        user.RoleID = role;
        user.PendingOrderCount = pendingOrders;
        return user;
    }
}
