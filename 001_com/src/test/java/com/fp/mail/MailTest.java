/*
 * Sends mail through local GreenMail servers. The first message has a copy, a blind copy and an
 * attachment; the next goes, with no copies, to a second server; the last uses credentials and
 * SSL. Before the SSL send the JVM's default TLS context is replaced by one that trusts
 * GreenMail's test certificate.
 */
package com.fp.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.InputStream;
import java.security.KeyStore;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;

public class MailTest {

    @Test
    public void sendsWithCopiesAndAttachments() throws Exception {
        GreenMail server = new GreenMail(ServerSetupTest.SMTP);
        // The second server listens on the next port, so messages sent to it can be told apart
        // from those on the first.
        ServerSetup otherSetup = new ServerSetup(ServerSetupTest.SMTP.getPort() + 1, null, ServerSetup.PROTOCOL_SMTP);
        GreenMail other = new GreenMail(otherSetup);
        server.start();
        other.start();
        try {
            Mail m = new Mail("Aviso", "<b>hola</b> canción", "para@localhost", "copia@localhost", "oculta@localhost", false);
            // The plain server is reached with null user and password and both flags false.
            m.config("sistema@localhost", "localhost", ServerSetupTest.SMTP.getPort(), null, null, false, false);
            m.addAttachment("dato.txt", "adjunto".getBytes(), "text/plain");
            m.send();
            MimeMessage[] received = server.getReceivedMessages();
            // GreenMail keeps one message per recipient: to, copy and blind copy make three.
            assertEquals(3, received.length);
            assertEquals("Aviso", received[0].getSubject());
            String body = GreenMailUtil.getWholeMessage(received[0]);
            assertTrue(body.contains("dato.txt"));
            // Body part 0 must hold the HTML text exactly, accented character included; the
            // attachment follows it.
            assertEquals("<b>hola</b> canción", ((MimeMultipart) received[0].getContent()).getBodyPart(0).getContent());
            m = new Mail("Otro", "texto", "para@localhost", null, null, false);
            m.config("sistema@localhost", "localhost", otherSetup.getPort(), null, null, false, false);
            m.send();
            assertEquals(1, other.getReceivedMessages().length);
            // The first server still holds three messages, so the port given to config decides
            // which server is used.
            assertEquals(3, server.getReceivedMessages().length);
        } finally {
            server.stop();
            other.stop();
        }
        // then a secure send with the credentials given to config, trusting the test server's certificate
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        try (InputStream in = GreenMail.class.getResourceAsStream("/greenmail.p12")) {
            // The keystore is opened with its password "changeit" so its certificate can be
            // trusted.
            trusted.load(in, "changeit".toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        // setDefault affects every later TLS connection in this JVM, including tests that run
        // after this one.
        SSLContext.setDefault(ssl);
        GreenMail secure = new GreenMail(ServerSetupTest.SMTPS);
        // The user and password here match those passed to config below.
        secure.setUser("envio@localhost", "envio", "clave");
        secure.start();
        try {
            Mail m = new Mail("Seguro", "texto", "para@localhost", null, null, false);
            // Unlike the plain sends above, the last two flags are true here.
            m.config("envio@localhost", "localhost", ServerSetupTest.SMTPS.getPort(), "envio", "clave", true, true);
            m.send();
            assertEquals(1, secure.getReceivedMessages().length);
        } finally {
            secure.stop();
        }
    }
}
