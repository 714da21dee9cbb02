/*
 * Tests the mail sender against an in-process SMTPS server: one case drives the command-line entry
 * point with seven arguments and checks the single delivered message field by field, and the other
 * checks that failed sends return false and deliver nothing.
 */
package jte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.security.Security;

import javax.mail.internet.MimeMessage;

import org.junit.Rule;
import org.junit.Test;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.DummySSLSocketFactory;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

public class MailsandERTest {

    static {
        // Runs once at class load so every SSL socket JavaMail opens uses GreenMail's dummy
        // factory, which accepts the local test server's certificate.
        Security.setProperty("ssl.SocketFactory.provider", DummySSLSocketFactory.class.getName());
    }

    private static final String PORT = String.valueOf(ServerSetupTest.SMTPS.getPort());

    /**
     * The rule starts a fresh server for each test, so the zero count checked in the second test
     * holds no mail from the first.
     */
    @Rule
    public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTPS);

    @Test
    public void mainSendsOneMailThroughTheGivenServer() throws Exception {
        greenMail.setUser("alice@example.com", "alice@example.com", "secret");
        Main.main(new String[] {"alice@example.com", "secret", "bob@example.com", "Hello", "First body",
                "127.0.0.1", PORT});
        MimeMessage[] received = greenMail.getReceivedMessages();
        assertEquals(1, received.length);
        assertEquals("Hello", received[0].getSubject());
        assertEquals("alice@example.com", received[0].getFrom()[0].toString());
        assertEquals("bob@example.com", received[0].getAllRecipients()[0].toString());
        assertEquals("First body", GreenMailUtil.getBody(received[0]));
    }

    @Test
    public void sendMailReturnsFalseOnWrongPasswordOrEmptyReceiver() {
        greenMail.setUser("alice@example.com", "alice@example.com", "secret");
        assertFalse(mailer("wrong").SendMail("bob@example.com", "Hello", "body"));
        // The password is right here, so this false comes from the empty receiver alone.
        assertFalse(mailer("secret").SendMail("", "Hello", "body"));
        assertEquals(0, greenMail.getReceivedMessages().length);
    }

    private static MailsandER mailer(String password) {
        MailsandER mailer = new MailsandER("alice@example.com", password);
        mailer.setEmailSMTPserver("127.0.0.1");
        mailer.setEmailServerPort(PORT);
        return mailer;
    }
}
