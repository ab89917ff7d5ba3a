/*
 * Builds a MIME email from a body string and optional attachments and sends it over SMTP through
 * JavaMail. Server settings come either from the "mail" properties loaded by init or from config,
 * and are kept in instance fields that send reads when it builds the session and transport. The
 * body and each attachment become parts of one shared MimeMultipart, so the order of calls decides
 * which parts survive. send falls back to building the body only when that multipart is still
 * null, and it creates a new session on every call.
 */
package com.fp.mail;

import com.fp.common.logger.APPLogger;
import com.fp.common.properties.PropertiesHandler;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

public class Mail {

	private String cont = null;
	private String to = null;
	private String cc;
	private String bcc;

	/**
	 * Holds the body part and the attachments in the order they were added; it stays null until
	 * manageContent or an addAttachment call creates it.
	 */
	private MimeMultipart mailData;
	private String from;
	private String subject = null;
	private String mailhost = null;
	private String user;
	private String password;
	/**
	 * Used twice in send: as the mail.smtp.port property, and as the port for the explicit connect
	 * on the authenticated plain-SMTP path.
	 */
	private int port;
	private boolean auth;

	private String mailer = "";

	/**
	 * When true, send adds SSL properties and gives the session an SMTPAuthenticator instead of
	 * connecting explicitly.
	 */
	private boolean smtps;

	/**
	 * Holds only the MIME type; manageContent appends the charset, so "text/html" becomes
	 * "text/html; charset=UTF-8".
	 */
	private String contentMessageType = "text/html";

	/**
	 * Used only for SMTPS sessions. It gives the credentials of this mail, from init or config.
	 */
	private class SMTPAuthenticator extends Authenticator {

		public PasswordAuthentication getPasswordAuthentication() {
			return new PasswordAuthentication(user, password);
		}
	}

	public Mail(String pSubject, String pMessage, String pTo) throws Exception {
		this(pSubject, pMessage, pTo, null, null, true);
	}

	public Mail(String pSubject, String pMessage, String pTo, String pCopy)
			throws Exception {
		this(pSubject, pMessage, pTo, pCopy, null, true);
	}

	public Mail(String pSubject, String pMessage, String pTo, String pCopy,
			String pBcc, boolean pInit) throws Exception {
		// With pInit false no server settings are loaded, so config has to supply sender, host,
		// port and credentials before send.
		if (pInit) {
			this.init();
		}
		this.to = pTo;
		this.subject = pSubject;
		this.cc = pCopy;
		this.bcc = pBcc;

		this.cont = pMessage;

		// A null message creates no body part, which leaves mailData as it was.
		if (this.cont != null) {
			this.manageContent();
		}

	}

	/**
	 * Unlike setCont, this rebuilds the multipart at once, which drops any attachments already
	 * added, so it has to come before addAttachment.
	 */
	public void setCuerpoMail(String pMessage) throws Exception {
		this.cont = pMessage;
		if (this.cont != null) {
			this.manageContent();
		}
	}

	/**
	 * Encodes the text in UTF-8 under the current content type, so setContentMessageType has
	 * to be called before this.
	 */
	private void manageContent() throws Exception {
		BodyPart content = new MimeBodyPart();

		ByteArrayDataSource bad = new ByteArrayDataSource(cont.getBytes(StandardCharsets.UTF_8),
				this.contentMessageType + "; charset=UTF-8");
		DataHandler dh = new DataHandler(bad);
		content.setDataHandler(dh);

		// A fresh multipart replaces the previous one, so the body is always the first part and
		// any earlier attachments are lost.
		mailData = new MimeMultipart();
		mailData.addBodyPart(content);
	}

	public String getContentMessageType() {
		return contentMessageType;
	}

	public void setContentMessageType(String pContentMessageType) {
		this.contentMessageType = pContentMessageType;
	}

	protected void init() throws Exception {
		PropertiesHandler ph = new PropertiesHandler("mail");
		from = ph.getValue("mail.from");

		mailhost = ph.getValue("mail.smtp.server");
		port = ph.getIntValue("mail.smtp.port");

		user = ph.getStringValue("mail.smtp.user");
		password = ph.getStringValue("mail.smtp.password");
		auth = ph.getBooleanValue("mail.smtp.auth");
		smtps = ph.getBooleanValue("mail.smtps");
	}

	public void config(String pFrom, String pMailhost, int pPort,
			String pUser, String pPassword, boolean pAuth, boolean pSMTPS)
			throws Exception {
		from = pFrom;
		mailhost = pMailhost;
		port = pPort;
		user = pUser;
		password = pPassword;
		auth = pAuth;
		smtps = pSMTPS;
	}

	public Mail() {

	}

	public void addAttachment(String pName, String pPath) throws Exception {
		// Any exception here is logged and not rethrown, so the mail is still sent, just without
		// this attachment.
		try {
			BodyPart attach = new MimeBodyPart();
			attach.setDataHandler(new DataHandler(
					new FileDataSource(pPath)));
			attach.setFileName(pName);
			// Creates the multipart when no body has been set yet, so attachments can also be
			// added to a mail that has no body.
			if (mailData == null) {
				mailData = new MimeMultipart();
			}
			mailData.addBodyPart(attach);

		} catch (Exception err) {
			APPLogger.getLogger().error(err);
		}
	}

	public void addAttachment(String pName, byte[] bytesAttachment,
			String contentType) throws Exception {
		try {
			BodyPart attach = new MimeBodyPart();

			ByteArrayDataSource bad = new ByteArrayDataSource(bytesAttachment,
					contentType);
			DataHandler dh = new DataHandler(bad);
			attach.setDataHandler(dh);

			attach.setFileName(pName);
			if (mailData == null) {
				mailData = new MimeMultipart();
			}
			mailData.addBodyPart(attach);

		} catch (Exception err) {
			APPLogger.getLogger().error(err);

		}
	}

	public void send() throws Exception {

		// The body is built from cont only when no multipart exists yet, for example after the
		// no-argument constructor followed by setCont.
		if (this.mailData == null) {
			this.manageContent();
		}

		// A copy of the JVM-wide system properties, so the settings of this send stay with it.
		Properties props = (Properties) System.getProperties().clone();

		props.put("mail.smtp.localhost", "mail.google.com");

		// Without a host, only the cloned system properties apply; the port, SSL and auth settings
		// below are then skipped as well.
		if (mailhost != null) {
			props.put("mail.smtp.host", mailhost);

			// The int port is stored as a string, so 465 gives "465"; auth is converted the same
			// way, to "true" or "false".
			props.setProperty("mail.smtp.port", "" + port);
			if (smtps) {
				props.put("mail.smtp.ssl", "true");
				props.put("mail.smtp.starttls.enable", "true");
				props.put("mail.smtp.socketFactory.class",
						"javax.net.ssl.SSLSocketFactory");
				props.put("mail.smtp.socketFactory.fallback", "false");

			}
			props.setProperty("mail.smtp.auth", "" + auth);

		}

		Session session = null;

		if (smtps) {
			SMTPAuthenticator authenticator = new SMTPAuthenticator();
			// A new session each send, with this send's settings.
			session = Session.getInstance(props, authenticator);
		} else {

			session = Session.getInstance(props, null);
		}

		Message msg = new MimeMessage(session);

		msg.setFrom(new InternetAddress(from));
		// The non-strict parse accepts a comma-separated list of addresses; cc and bcc are parsed
		// the same way.
		msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to,
				false));

		if (cc != null) {

			msg.setRecipients(Message.RecipientType.CC, InternetAddress.parse(
					this.cc, false));

		}

		if (bcc != null) {

			msg.setRecipients(Message.RecipientType.BCC,
					InternetAddress.parse(this.bcc, false));

		}

		msg.setSubject(subject);
		msg.setContent(mailData);

		// mailer is empty by default, so the header goes out with an empty value unless setMailer
		// was called.
		msg.setHeader("X-Mailer", mailer);
		msg.setSentDate(new Date());

		Transport t = null;

		// Plain SMTP with authentication connects explicitly with the configured credentials
		if (!smtps && auth) {

			t = session.getTransport("smtp");

			t.connect(mailhost, port, user, password);
			t.sendMessage(msg, msg.getAllRecipients());
			t.close();

		} else {

			// Used for SMTPS, where the session's authenticator supplies the credentials, and for
			// plain SMTP without auth; Transport.send opens and closes its own connection.
			Transport.send(msg);
		}

	}

	public String getBcc() {
		return bcc;
	}

	public void setBcc(String pBcc) {
		this.bcc = pBcc;
	}

	public String getCc() {
		return cc;
	}

	public void setCc(String pCc) {
		this.cc = pCc;
	}

	public String getCont() {
		return cont;
	}

	public void setCont(String pCont) {
		this.cont = pCont;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String pFrom) {
		this.from = pFrom;
	}

	public String getMailer() {
		return mailer;
	}

	public void setMailer(String pMailer) {
		this.mailer = pMailer;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String pSubject) {
		this.subject = pSubject;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String pTo) {
		this.to = pTo;
	}

	/**
	 * Sends one sample message over plain SMTP without authentication, which takes the
	 * Transport.send path; any failure is only logged.
	 */
	public static void main(String[] args) {
		try {
			Mail m = new Mail();
			m.config("notificacion@mail.example", "203.0.113.10", 26, null,
					null, false, false);
			m.setTo("pruebas@mail.example");
			m.setSubject("Prueba mail maia");
			m.setCont("texto de prueba de correo");
			m.send();

		} catch (Exception e) {
			APPLogger.getLogger().error(e);
		}

	}
}
