/*
 * Drives each screen of the leave app under Robolectric, starting it from a manifest intent and
 * acting as a user would. Before each test a contacts provider is registered that answers from an
 * in-memory SQLite database, so contact picks return known rows and every phone or email cursor it
 * hands out can be checked for closing. Helpers click a view and take the intent it started, feed
 * a pick result back, and read the switcher's texts. The email and SMS tests then check the
 * message shown, how previous and next wrap, and the intent built on send.
 */
package com.zalbetor.leaveassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** One test a job of the app, each started as a user starts it: through the manifest's intents. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /** Stands in for the phone's contacts: contact 7 has two numbers and an email, 8 has neither. */
    public static class Contacts extends ContentProvider {
        /** The phone and email rows handed out; the screens must close each one. */
        static final List<Cursor> rows = new ArrayList<>();
        /**
         * In-memory database built in onCreate; it lives as long as this provider instance.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE contacts (_id INTEGER, has_phone_number TEXT)");
            db.execSQL("CREATE TABLE phones (contact_id INTEGER, data1 TEXT)");
            db.execSQL("CREATE TABLE emails (contact_id INTEGER, data1 TEXT, display_name TEXT)");
            // Contact 7 has numbers and an email; contact 8 has the flag '0' and no phone or email
            // rows, for the empty cases.
            db.execSQL("INSERT INTO contacts VALUES (7, '1'), (8, '0')");
            // Contact 7 has two numbers, so the tests can tell which one a screen keeps: 555-0107
            // is inserted first.
            db.execSQL("INSERT INTO phones VALUES (7, '555-0107'), (7, '555-0199')");
            db.execSQL("INSERT INTO emails VALUES (7, 'ravi@example.com', 'Ravi')");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A contact URI such as .../contacts/7 is answered from the contacts table by the id
            // in its last segment; this cursor is not recorded in rows.
            if (uri.getPathSegments().get(0).equals("contacts")) {
                return db.query("contacts", projection, "_id = ?", new String[] {uri.getLastPathSegment()}, null, null, sort);
            }
            // Other URIs end in the data kind, for example phones or emails, which names the
            // table; the caller's selection and args filter it by contact.
            Cursor cursor = db.query(uri.getLastPathSegment(), projection, selection, args, null, null, sort);
            // Recorded so pickContact can assert that the screen closed it.
            rows.add(cursor);
            return cursor;
        }

        /**
         * Type lookups and writes do nothing: getType and insert give null, delete and update
         * report zero rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void registerContacts() {
        // rows is static, so it is emptied before each test; otherwise cursors from an earlier
        // test would be checked again.
        Contacts.rows.clear();
        // Registers a new provider under the contacts authority, so each test starts from a fresh
        // in-memory database.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /** Resolves the intent through the manifest and starts the activity that answers it. */
    private ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        // With flags 0 the intent must match a manifest filter, or resolveActivity gives null and
        // the test fails here.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        // setup takes the activity through create, start, resume and visible, so its views exist
        // and their listeners are set.
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
    }

    private Activity open(Intent intent) throws Exception {
        return launch(intent).get();
    }

    /** Clicks the view and opens the screen that its intent resolves to. */
    private Activity press(Activity from, int id) throws Exception {
        return open(clickAndTakeIntent(from, id));
    }

    private Intent clickAndTakeIntent(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Gives null when the click started nothing; each call takes the intent off the queue, so
        // a later call sees only later starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void pickContact(Activity activity, int button, int contact) {
        Intent pick = clickAndTakeIntent(activity, button);
        // The pick button must ask for a contact from the contacts list.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "" + contact)));
        // Every phone or email cursor opened while handling the result must be closed by now.
        for (Cursor cursor : Contacts.rows) {
            assertTrue(cursor.isClosed());
        }
    }

    /** The switcher's children hold the texts; Robolectric may report the other one as current. */
    private static void assertShown(ViewGroup switcher, String message) {
        // Each child's text is followed by |, so for message M the match needs " Hi \n
        // M\nRegards|", text that ends right after Regards.
        String texts = "";
        for (int c = 0; c < switcher.getChildCount(); c++) {
            texts += ((TextView) switcher.getChildAt(c)).getText() + "|";
        }
        assertTrue(texts, texts.contains(" Hi \n " + message + "\nRegards|"));
    }

    /** Next and previous slide the messages in and out. */
    private static void assertSlides(ViewAnimator switcher) {
        assertNotNull(switcher.getInAnimation());
        assertNotNull(switcher.getOutAnimation());
    }

    private static int backgroundOf(Activity activity, int id) {
        // Reads the drawable resource that the view's background was created from.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static Intent action(String screen) {
        // Action names are the package plus the screen, for example
        // com.zalbetor.leaveassist.Intro.
        return new Intent("com.zalbetor.leaveassist." + screen);
    }

    @Test
    public void startShowsSplashThenOpensIntro() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.zalbetor.leaveassist");
        ActivityController<? extends Activity> splash = launch(launcher);
        // Right after setup the splash has started nothing.
        assertNull("Intro opens only after the delay", shadowOf(splash.get()).getNextStartedActivity());

        Intent next = null;
        // The delay is waited out on the real clock: started intents are checked every 50 ms,
        // giving up after 5 seconds, when next stays null and open fails.
        for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        Activity intro = open(next);
        assertTrue(intro instanceof Intro);
        assertTrue(intro.findViewById(R.id.btemerg).isShown());

        // Pausing the splash must finish it.
        splash.pause();
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void introButtonsOpenEachKindOfLeave() throws Exception {
        ActivityController<? extends Activity> controller = launch(action("Intro"));
        Activity intro = controller.get();
        assertTrue(press(intro, R.id.btemerg) instanceof EmergencyOption);
        // After its press the emergency button shows emerge1; pausing Intro puts each button back
        // on its normal drawable.
        assertEquals(R.drawable.emerge1, backgroundOf(intro, R.id.btemerg));
        // getClass rather than instanceof, since PriviOption is also a SickSms; the sick button
        // must open SickSms itself.
        assertEquals(SickSms.class, press(intro, R.id.btsick).getClass());
        assertTrue(press(intro, R.id.btprivi) instanceof PriviOption);

        controller.pause();
        assertEquals(R.drawable.emerg, backgroundOf(intro, R.id.btemerg));
        assertEquals(R.drawable.sick, backgroundOf(intro, R.id.btsick));
        assertEquals(R.drawable.privi, backgroundOf(intro, R.id.btprivi));
    }

    @Test
    public void emergencyOptionOpensEmailOrSmsAndHoldsTheBanner() throws Exception {
        Activity option = open(action("EmergencyOption"));
        ViewGroup layout = option.findViewById(R.id.linearlayout);
        // The banner must be the layout's last child.
        assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
        assertTrue(press(option, R.id.but) instanceof EmergencyEmail);
        assertEquals(R.drawable.mail1, backgroundOf(option, R.id.but));
        assertTrue(press(option, R.id.but2) instanceof EmergencySms);
    }

    @Test
    public void emergencyEmailCyclesAndSendsTheShownMessage() throws Exception {
        EmergencyEmail email = (EmergencyEmail) open(action("EmergencyEmail"));
        assertShown(email.eTextswitch, email.eMessages[0]);
        assertSlides(email.eTextswitch);

        // With no address, send starts nothing and only shows a toast.
        assertNull(clickAndTakeIntent(email, R.id.button2));
        assertEquals("Please Enter the EmailID", ShadowToast.getTextOfLatestToast());

        // Contact 7's only email fills the address field.
        pickContact(email, R.id.search, 7);
        assertEquals("ravi@example.com", email.eemail.getText().toString());
        email.from.setText("Asha");

        // Previous from the first message moves to eMessages[6].
        email.findViewById(R.id.buttonprevious).performClick();
        assertShown(email.eTextswitch, email.eMessages[6]);
        Intent sent = clickAndTakeIntent(email, R.id.button2);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("ravi@example.com", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("I will be on Leave", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the shown message framed by the greeting and Regards, with the name typed
        // into from on its own last line.
        assertEquals(" Hi \n " + email.eMessages[6] + "\nRegards\nAsha", sent.getStringExtra(Intent.EXTRA_TEXT));

        // Next from there comes back to the first message.
        email.findViewById(R.id.buttonnext).performClick();
        assertShown(email.eTextswitch, email.eMessages[0]);
        assertTrue(clickAndTakeIntent(email, R.id.button2).getStringExtra(Intent.EXTRA_TEXT).contains(email.eMessages[0]));
    }

    @Test
    public void emailOfAContactWithoutOneEmptiesTheAddress() throws Exception {
        EmergencyEmail email = (EmergencyEmail) open(action("EmergencyEmail"));
        email.eemail.setText("old@example.com");
        // Contact 8 has no email row, so the old address is cleared and a toast says so.
        pickContact(email, R.id.search, 8);
        assertEquals("", email.eemail.getText().toString());
        assertEquals("No Email for Selected Contact", ShadowToast.getTextOfLatestToast());
    }

    /** Checks an SMS screen: empty number, contact pick, previous wraps to the last, next back to the first. */
    private void assertSmsScreenSends(Activity sms, String[] messages) {
        assertShown(sms.findViewById(R.id.sms_textSwitcher), messages[0]);
        assertSlides(sms.findViewById(R.id.sms_textSwitcher));
        assertNull(clickAndTakeIntent(sms, R.id.bt_send));
        assertEquals("Please Enter the Phone Number", ShadowToast.getTextOfLatestToast());

        pickContact(sms, R.id.sms_contact, 7);
        // Contact 7 has two numbers; the first inserted, 555-0107, is the one expected.
        assertEquals("555-0107", ((EditText) sms.findViewById(R.id.smset_contact)).getText().toString());
        ((EditText) sms.findViewById(R.id.sms_from)).setText("Asha");

        sms.findViewById(R.id.smsprevious).performClick();
        // Previous from the first message wraps to the last one.
        assertShown(sms.findViewById(R.id.sms_textSwitcher), messages[messages.length - 1]);
        Intent sent = clickAndTakeIntent(sms, R.id.bt_send);
        // Sending opens a view intent on an sms: URI for the number, with the text carried in
        // sms_body.
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("sms:555-0107", sent.getDataString());
        assertEquals(" Hi \n " + messages[messages.length - 1] + "\nRegards\nAsha", sent.getStringExtra("sms_body"));

        sms.findViewById(R.id.bt_next).performClick();
        // Next after the last message wraps back to the first.
        assertTrue(clickAndTakeIntent(sms, R.id.bt_send).getStringExtra("sms_body").contains(messages[0]));
    }

    @Test
    public void emergencySmsCyclesAndSendsTheShownMessage() throws Exception {
        EmergencySms sms = (EmergencySms) open(action("EmergencySms"));
        assertSmsScreenSends(sms, sms.SmsMessages);
    }

    @Test
    public void sickSmsCyclesAndSendsTheShownMessage() throws Exception {
        // The SickOption action opens SickSms.
        SickSms sms = (SickSms) open(action("SickOption"));
        assertSmsScreenSends(sms, sms.SmsMessages);
    }

    @Test
    public void smsOfAContactWithoutNumberKeepsTheField() throws Exception {
        Activity sms = open(action("EmergencySms"));
        EditText number = sms.findViewById(R.id.smset_contact);
        number.setText("555-0100");
        // Contact 8 has the flag '0' and no phone rows, so the typed number stays.
        pickContact(sms, R.id.sms_contact, 8);
        assertEquals("555-0100", number.getText().toString());
    }

    @Test
    public void priviOptionShowsAndSendsItsOwnMessages() throws Exception {
        SickSms privi = (SickSms) open(action("PriviOption"));
        // A SickSms is opened too, so its first message can be compared with PriviOption's.
        String[] sick = ((SickSms) open(action("SickOption"))).SmsMessages;
        assertTrue(privi.SmsMessages.length > 0 && !privi.SmsMessages[0].equals(sick[0]));
        assertShown(privi.SmsTextswitch, privi.SmsMessages[0]);

        // The number is typed directly, so sending needs no contact pick.
        privi.smset_contacts.setText("555-0107");
        privi.findViewById(R.id.smsprevious).performClick();
        String last = privi.SmsMessages[privi.SmsMessages.length - 1];
        assertShown(privi.SmsTextswitch, last);
        assertTrue(clickAndTakeIntent(privi, R.id.bt_send).getStringExtra("sms_body").contains(last));
    }
}
