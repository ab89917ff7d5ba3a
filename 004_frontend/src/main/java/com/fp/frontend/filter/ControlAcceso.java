/*
 * Servlet filter guarding every request under /pages/, letting it through only when the session
 * holds a user detail under TSAFEUSERDETAIL whose password-change flag is N. Any other request is
 * forwarded server-side to /login.xhtml; init and destroy do nothing.
 */
package com.fp.frontend.filter;

import com.fp.persistence.pgeneral.safe.TsafeUserDetail;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

@WebFilter(filterName = "ControlAcceso", urlPatterns = {"/pages/*"})
public class ControlAcceso implements Filter {

    @Override
    public void destroy() {
    }

    @Override
    public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain)
            throws IOException, ServletException {

        // Passing false means no session is created for anonymous visitors, so a missing session
        // leaves the user null and leads to the login page.
        HttpSession session = ((HttpServletRequest) req).getSession(false);
        TsafeUserDetail usuario = null;

        if(session != null){
        	usuario = (TsafeUserDetail) session.getAttribute("TSAFEUSERDETAIL");
        } 
        
        // Only a logged-in user with no pending password change may continue; everyone else goes to the login page
        if(usuario != null && usuario.getChangepassword().equalsIgnoreCase("N")){
        	chain.doFilter(req, resp);
        }else{
        	// A server-side forward, so the browser URL keeps its /pages/ path and the rest of the
        	// chain never runs.
        	req.getRequestDispatcher("/login.xhtml").forward(req, resp);
        }

    }

    @Override
    public void init(FilterConfig fConfig) throws ServletException {
    }

}
