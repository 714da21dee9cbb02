package jte;

public class Main {

    /**
     * Arguments: SENDER PASSWORD RECEIVER SUBJECT BODY [SERVER PORT]; sends the mail and prints
     * whether it was sent.
     */
    public static void main(String[] args) {
        MailsandER mailer = new MailsandER(args[0], args[1]);
        if (args.length > 6) {
            mailer.setEmailSMTPserver(args[5]);
            mailer.setEmailServerPort(args[6]);
        }
        System.out.println(mailer.SendMail(args[2], args[3], args[4]));
    }
}
