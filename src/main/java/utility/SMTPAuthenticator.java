/*
 * Supplies a fixed username and password whenever a mail session requests SMTP credentials.
 */
package utility;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

//SMTP인증
public class SMTPAuthenticator extends Authenticator{
	
	@Override
	public PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication("mailer@mail.example","SMTP_PASSWORD");
	}
}
