/*
 * Gives the controller tests a JSF request without a container. Before each test a mocked
 * FacesContext is installed as the current instance, and its ExternalContext hands out the shared
 * session map. Each message added to it is recorded by its summary in messages. Subclasses log in,
 * build beans with managed and seed rows with sql, and after each test the current instance is
 * cleared.
 */
package com.fp.frontend;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.fp.frontend.controller.LoginController;
import com.fp.persistence.commondb.PersistenceHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import org.junit.After;
import org.junit.Before;

/**
 * The JSF request that the controllers run in: its session map and the messages they add.
 */
public abstract class FacesTest {

    protected final Map<String, Object> session = new HashMap<>();
    protected final List<String> messages = new ArrayList<>();
    protected FacesContext faces;
    protected ExternalContext external;

    /**
     * FacesContext.setCurrentInstance is protected, so it can be called only from a subclass. This
     * abstract nested subclass exists just to reach it and is never instantiated.
     */
    private abstract static class Current extends FacesContext {
        static void set(FacesContext pContext) {
            setCurrentInstance(pContext);
        }
    }

    @Before
    public void request() {
        faces = mock(FacesContext.class);
        external = mock(ExternalContext.class);
        when(faces.getExternalContext()).thenReturn(external);
        when(external.getSessionMap()).thenReturn(session);
        // The FacesMessage is addMessage's second argument, at index 1. Its summary is what
        // MessageHelper fills with the text.
        doAnswer(i -> messages.add(((FacesMessage) i.getArgument(1)).getSummary())).when(faces).addMessage(any(), any());
        Current.set(faces);
    }

    @After
    public void release() {
        Current.set(null);
    }

    protected LoginController login(String pUser) {
        LoginController login = new LoginController();
        login.setUsercode(pUser);
        // Stored in the session map before login() runs, so the bean is already there for anything
        // login() or later calls read from the session.
        session.put("loginController", login);
        login.login();
        return login;
    }

    /**
     * What JSF does when it makes a managed bean.
     */
    protected static <C> C managed(C pBean) throws Exception {
        // getDeclaredMethods sees only methods declared on the bean's own class, not inherited
        // ones. setAccessible lets private @PostConstruct methods run.
        for (Method m : pBean.getClass().getDeclaredMethods()) {
            if (m.isAnnotationPresent(PostConstruct.class)) {
                m.setAccessible(true);
                m.invoke(pBean);
            }
        }
        return pBean;
    }

    protected static void sql(String... pSentences) {
        PersistenceHelper.beginTransaction();
        for (String s : pSentences) {
            PersistenceHelper.getEntityManager().createNativeQuery(s).executeUpdate();
        }
        PersistenceHelper.commitTransaction();
        // Committing and closing before returning means the seeded rows are in the database before
        // the code under test opens its own session. A failing statement throws out of the loop
        // before the commit.
        PersistenceHelper.closeSession();
    }
}
