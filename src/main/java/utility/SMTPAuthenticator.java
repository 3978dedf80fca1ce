/*
 * Supplies the username and password of the settings idc.smtp.user and idc.smtp.password whenever a mail session requests SMTP credentials.
 */
package utility;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

//SMTP인증
public class SMTPAuthenticator extends Authenticator{
	
	@Override
	public PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(System.getProperty("idc.smtp.user", "mailer@mail.example"),System.getProperty("idc.smtp.password", "SMTP_PASSWORD"));
	}
}
