/*
 * Sends one plain-text email over SMTP with SSL, logging in with the sender address and password
 * given at construction. Host and port start with fixed defaults. The setters change them only for
 * SendMail calls that come later, because each call builds its properties fresh. The inner
 * authenticator reads the same credential fields.
 */
package jte;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class MailsandER {

    private String senderemail;
    private String senderpassword;
    private String emailSMTPserver = "smtp.gmail.com";
    private String emailServerPort = "465";

    public MailsandER(String senderemail,String senderpassword)
    {
        this.senderemail=senderemail;
        this.senderpassword=senderpassword;
    }
    public void setEmailSMTPserver(String emailSMTPserver)
    {
        this.emailSMTPserver=emailSMTPserver;
    }
    public void setEmailServerPort(String emailServerPort)
    {
        this.emailServerPort=emailServerPort;
    }
    /**
     * Returns true only if Transport.send completes. Any exception from addressing, building or
     * sending is printed and becomes false.
     */
    public boolean SendMail(String reciverEmail,String subject,String body)
    {
        boolean vrati=false;
        Properties p=new Properties();
        p.put("mail.smtp.auth",true);
        // With SSL enabled here, the chosen port must accept an SSL connection directly.
        p.put("mail.smtp.ssl.enable",true);
        p.put("mail.smtp.host",emailSMTPserver);
        p.put("mail.smtp.port",emailServerPort);

        try{
            Authenticator auth = new SMTPAuthenticator();
            Session sec =Session.getInstance(p,auth);
            MimeMessage mes=new MimeMessage(sec);
            mes.setText(body);
            mes.setSubject(subject);
            mes.setFrom(new InternetAddress(this.senderemail));
            mes.addRecipient(Message.RecipientType.TO,new InternetAddress(reciverEmail));
            Transport.send(mes);
            vrati= true;

        }
        catch (Exception e)
        {
            System.out.println("problem oko mail snedera\n"+e);
            vrati= false;
        }
        return vrati;
    }

    private class SMTPAuthenticator extends Authenticator
    {
        /**
         * Called by the session when it needs to log in, and returns the stored fields.
         */
        public PasswordAuthentication getPasswordAuthentication()
        {
            return new PasswordAuthentication(senderemail,senderpassword);
        }
    }
}
