/*
 * Checks login through FacesTest's fake request. A known user leaves its TsafeUserDetail in the
 * session and a request for company 1. An unknown user gets a null outcome, nothing in the session
 * and a single error message.
 */
package com.fp.frontend.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fp.frontend.FacesTest;
import com.fp.persistence.pgeneral.safe.TsafeUserDetail;

import java.util.Arrays;

import org.junit.Test;

public class LoginControllerTest extends FacesTest {

    @Test
    public void knownUserLogsIn() {
        LoginController login = login("admin");
        assertEquals("admin", ((TsafeUserDetail) session.get("TSAFEUSERDETAIL")).getPk().getUsercode());
        assertEquals(Integer.valueOf(1), login.getRequest().getCompany());
    }

    @Test
    public void unknownUserGetsAnError() {
        LoginController login = new LoginController();
        login.setUsercode("nadie");
        assertNull(login.login());
        assertNull(session.get("TSAFEUSERDETAIL"));
        assertEquals(Arrays.asList("USUARIO nadie NO DEFINIDO"), messages);
    }
}
