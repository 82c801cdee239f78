/*
 * An Android screen for choosing one of several fixed sick-leave messages, picking or typing a
 * recipient's phone number, and handing the text to the device's messaging app. onCreate loads the
 * layout and sends all button clicks to the single onClick handler. The previous and next buttons
 * move smscurrentcount around the message array with wrap-around and copy it into i, and send
 * reads i so the message sent is the one on screen. The contact picker's result comes back through
 * onActivityResult, which writes the chosen contact's phone number into the recipient field.
 */
package com.zalbetor.leaveassist;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

/**
 * A single click handler serves all four buttons and tells them apart by view id, so each button
 * needs its own case in onClick.
 */
public class SickSms extends Activity implements View.OnClickListener {

    /**
     * Valid indexes run from 0 to length minus one; every display and send wraps the chosen entry
     * as " Hi \n " plus the message plus "\nRegards".
     */
    String[] SmsMessages = {
            " As I have fallen sick and bed ridden, I may not be able to attend the office today. I will do my utmost to complete all outstanding tasks and projects before the stipulated time once I get back to work. ",
            " I am writing this letter to inform you my leave of absence for medical reasons, as I have not been in good shape for a while and my doctor has advised me to take some days off from work. For any urgency please don’t hesitate to contact me on my phone or email.",
            " I am sorry to inform you that I am not in a Position to attend the office today as per Doctor’s opinion. On the other hand I am relieved that I could meet the deadline set to me for the reports I had to submit. Thank you for your understanding.",
            " It is with great regret that I submit this letter as formal notification of my indefinite leave of absence due to unforeseen illness. It is my plan to return to full-time work as soon as possible and I will keep you apprised of my situation and availability.",
            " With due regard and respect, I would like to inform you that due to fever, I am not in a position to attend my duty for a couple of days. I will be grateful to you for the same and will resume my services as soon as i am fit to do so."
    };
    /**
     * It animates between the TextViews produced by the factory set in Initialisetextswitch.
     */
    TextSwitcher SmsTextswitch;
    /**
     * It holds the last phone number taken from the contact picker.
     */
    private String connumber;
    EditText Sms_from, smset_contacts;
    Button smsbt_contacts;
    /**
     * This works only because field initializers run in declaration order, so SmsMessages already
     * exists here. Adding or removing messages changes the wrap points automatically.
     */
    int smsmessagecounter = SmsMessages.length, smscurrentcount = 0, i;
    /**
     * onActivityResult uses this code to recognise the result from the contact picker.
     */
    static final int PICK_CONTACT_REQUEST = 0; // The request code

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws at
        // runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sms);
        Sms_from = findViewById(R.id.sms_from);
        smset_contacts = findViewById(R.id.smset_contact);
        final Button smsbt_contacts = findViewById(R.id.sms_contact);
        SmsTextswitch = findViewById(R.id.sms_textSwitcher);
        final Button smsnext = findViewById(R.id.bt_next);
        final Button SmsSend = findViewById(R.id.bt_send);
        final Button SmsPrevious = findViewById(R.id.smsprevious);
        // SmsTextswitch is assigned a few lines above, and that must happen first because this
        // method uses it straight away.
        Initialisetextswitch();
        // setting on click listener for all the buttons above
        smsnext.setOnClickListener(this);
        smsbt_contacts.setOnClickListener(this);
        SmsSend.setOnClickListener(this);
        SmsPrevious.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sms_contact:
                // ACTION_PICK on the contacts URI opens the system contact chooser, and the chosen
                // contact's URI comes back in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, PICK_CONTACT_REQUEST);
                break;

            case R.id.smsprevious:
                i = smscurrentcount;
                // It wraps backwards: at index 0 the count becomes the array length, 5, so the
                // decrement below gives 4, the last message.
                if (smscurrentcount == 0) {

                    smscurrentcount = smsmessagecounter;
                }
                smscurrentcount--;
                SmsTextswitch.setText(" Hi \n " + SmsMessages[smscurrentcount]
                        + "\nRegards");
                // i mirrors the displayed index so that bt_send sends the text the user is looking
                // at.
                i = smscurrentcount;
                break;

            case R.id.bt_next:
                // It wraps forwards: from 4 the increment gives 5, which equals the length, so the
                // index resets to 0.
                smscurrentcount++;
                if (smscurrentcount == smsmessagecounter) {
                    smscurrentcount = 0;
                }
                SmsTextswitch.setText(" Hi \n " + SmsMessages[smscurrentcount]
                        + "\nRegards");
                i = smscurrentcount;
                break;

            case R.id.bt_send:
                // With no number entered, a toast is shown and the break skips launching the
                // messaging app.
                if (smset_contacts.getText().length() == 0) {
                    Toast.makeText(getApplicationContext(),
                            "Please Enter the Phone Number",
                            Toast.LENGTH_LONG).show();
                    break;
                }
                String from = Sms_from.getText().toString();
                String phoneNumber = smset_contacts.getText().toString();
                // An ACTION_VIEW intent with an sms: URI opens a messaging app with the number
                // filled in, and the sms_body extra fills in the text. The user still sends it
                // there, and the sender name from Sms_from is added after Regards.
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setData(Uri.parse("sms:" + phoneNumber));
                sendIntent.putExtra("sms_body", " Hi \n " + SmsMessages[i]
                        + "\nRegards\n" + from);
                startActivity(sendIntent);
                break;

            default:
                break;
        }
    }

    /**
     * For a successful pick, it reads the contact's id and phone flag, then looks up that
     * contact's phone rows to fill the recipient field.
     */
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Check which request we are responding to
        switch (reqCode) {
            case (PICK_CONTACT_REQUEST):
                if (resultCode == RESULT_OK) {

                    Uri contactData = data.getData();
                    // managedQuery ties this cursor to the activity's lifecycle, which is why it
                    // is not closed here.
                    Cursor c = managedQuery(contactData, null, null, null, null);
                    if (c.moveToFirst()) {
                        String id = c.getString(c
                                .getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasPhone = c
                                .getString(c
                                        .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        // HAS_PHONE_NUMBER is "1" when the contact has at least one number;
                        // contacts without one leave the field unchanged.
                        if (hasPhone.equalsIgnoreCase("1")) {
                            // It selects the phone data rows for this contact id, and only the
                            // first row's number is used, so for a contact with several numbers
                            // the first returned wins.
                            Cursor phones = getContentResolver()
                                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                            null,
                                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = "
                                                    + id, null, null);
                            phones.moveToFirst();
                            String cNumber = phones
                                    .getString(phones
                                            .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // This cursor comes straight from the ContentResolver and is not
                            // managed, so it is closed once the number has been read.
                            phones.close();
                            connumber = cNumber;
                            smset_contacts.setText(connumber);
                        }
                    }

                }
                break;
        }
    }

    private void Initialisetextswitch() {
        // The factory must be set before any setText call, because the switcher builds its two
        // child TextViews from it.
        SmsTextswitch.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = new TextView(SickSms.this);
                myText.setTextColor(Color.WHITE);
                return myText;
            }
        });
        // Setting the first message before the animations are attached shows it without a slide.
        SmsTextswitch.setText(" Hi \n " + SmsMessages[0] + "\nRegards");
        // Declare the in and out animations and initialize them
        Animation in = AnimationUtils.loadAnimation(this,
                android.R.anim.slide_in_left);
        Animation out = AnimationUtils.loadAnimation(this,
                android.R.anim.slide_out_right);

        // set the animation type's to textSwitcher
        SmsTextswitch.setInAnimation(in);
        SmsTextswitch.setOutAnimation(out);
        // It repeats the first message now that the slide-in and slide-out animations are in
        // place.
        SmsTextswitch.setText(" Hi \n " + SmsMessages[0] + "\nRegards");
    }

    /**
     * These lifecycle overrides only pass control to the superclass.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {

        super.onStop();

    }

}
