/*
 * Checks the ControlAcceso filter with mocked servlet objects. Without a user in the session, or
 * with a user whose changepassword is "Y", the request is forwarded to /login.xhtml. A user with
 * "N" passes down the chain and is not forwarded.
 */
package com.fp.frontend.filter;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.fp.persistence.pgeneral.safe.TsafeUserDetail;

import javax.servlet.FilterChain;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Test;

public class ControlAccesoTest {

    private final HttpServletRequest request = mock(HttpServletRequest.class);
    private final ServletResponse response = mock(ServletResponse.class);
    private final FilterChain chain = mock(FilterChain.class);
    private final RequestDispatcher login = mock(RequestDispatcher.class);

    /**
     * With a null argument no session is stubbed, so getSession(false) returns Mockito's default
     * null, which is the logged-out case. Otherwise the session holds a TsafeUserDetail under
     * TSAFEUSERDETAIL with the given flag.
     */
    private void filterWith(String pChangepassword) throws Exception {
        when(request.getRequestDispatcher("/login.xhtml")).thenReturn(login);
        if (pChangepassword != null) {
            TsafeUserDetail user = new TsafeUserDetail();
            user.setChangepassword(pChangepassword);
            HttpSession session = mock(HttpSession.class);
            when(session.getAttribute("TSAFEUSERDETAIL")).thenReturn(user);
            when(request.getSession(false)).thenReturn(session);
        }
        new ControlAcceso().doFilter(request, response, chain);
    }

    @Test
    public void withoutUserShowsLogin() throws Exception {
        filterWith(null);
        verify(login).forward(request, response);
        verify(chain, never()).doFilter(request, response);
    }

    @Test
    public void pendingPasswordChangeShowsLogin() throws Exception {
        // Only the forward is checked here; whether the chain also runs is not asserted.
        filterWith("Y");
        verify(login).forward(request, response);
    }

    @Test
    public void loggedInUserPasses() throws Exception {
        filterWith("N");
        verify(chain).doFilter(request, response);
        verify(login, never()).forward(request, response);
    }
}
