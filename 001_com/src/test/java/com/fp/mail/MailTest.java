package com.fp.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import javax.mail.internet.MimeMessage;

import org.junit.Test;

public class MailTest {

    @Test
    public void sendsWithCopiesAndAttachments() throws Exception {
        GreenMail server = new GreenMail(ServerSetupTest.SMTP);
        server.start();
        try {
            Mail m = new Mail("Aviso", "<b>hola</b>", "para@localhost", "copia@localhost", "oculta@localhost", false);
            m.config("sistema@localhost", "localhost", ServerSetupTest.SMTP.getPort(), null, null, false, false);
            m.addAttachment("dato.txt", "adjunto".getBytes(), "text/plain");
            m.send();
            MimeMessage[] received = server.getReceivedMessages();
            assertEquals(3, received.length);
            assertEquals("Aviso", received[0].getSubject());
            String body = GreenMailUtil.getWholeMessage(received[0]);
            assertTrue(body.contains("<b>hola</b>") && body.contains("dato.txt"));
        } finally {
            server.stop();
        }
    }
}
