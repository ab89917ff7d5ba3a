package com.fp.frontend.controller;

import com.fp.common.helper.Constant;
import com.fp.dto.Request;
import com.fp.frontend.helper.MessageHelper;
import com.fp.persistence.commondb.PersistenceHelper;
import com.fp.persistence.pgeneral.safe.TsafeUserDetail;
import com.fp.persistence.pgeneral.safe.TsafeUserDetailKey;

import java.io.Serializable;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;

/**
 * STAND-IN SIGN-IN: there is no sign-in service here. A user code with a current TsafeUserDetail row
 * logs in, with no password; the session then holds that row under "TSAFEUSERDETAIL", and this bean
 * gives the company, user and language of every request of the session.
 */
@ManagedBean(name = "loginController")
@SessionScoped
public class LoginController implements Serializable {

    private static final long serialVersionUID = 1L;
    private String usercode;
    private Integer company;

    /**
     * The login of the calling session.
     */
    public static LoginController getInstance() {
        return (LoginController) FacesContext.getCurrentInstance().getExternalContext().getSessionMap().get("loginController");
    }

    public String login() {
        try {
            TsafeUserDetail detail = PersistenceHelper.getEntityManager().find(TsafeUserDetail.class,
                    new TsafeUserDetailKey(usercode, Constant.getDefaultExpiryTimestamp()));
            if (detail == null) {
                FacesContext.getCurrentInstance().addMessage(null,
                        new FacesMessage(FacesMessage.SEVERITY_ERROR, "USUARIO " + usercode + " NO DEFINIDO", null));
                return null;
            }
            company = detail.getCompanycode();
            FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put("TSAFEUSERDETAIL", detail);
            return "/pages/parameters.xhtml?faces-redirect=true";
        } catch (Exception e) {
            MessageHelper.setMessageError(e);
            return null;
        } finally {
            PersistenceHelper.closeSession();
        }
    }

    public Request getRequest() {
        Request request = new Request();
        request.setCompany(company);
        request.setUser(usercode);
        request.setLanguage("ES");
        return request;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String pUsercode) {
        usercode = pUsercode;
    }
}
