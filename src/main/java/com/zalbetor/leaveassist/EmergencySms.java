/*
 * Shows the same fixed leave messages as the email screen and hands the chosen one to an SMS app.
 * onCreate binds the views and routes all four button clicks to onClick, which picks a contact,
 * steps the wrapping message index or sends. Previous and next copy the shown index into i, and
 * send reads it. A picked contact comes back in onActivityResult, which reads the contact row,
 * checks HAS_PHONE_NUMBER and copies the first phone number into the number field.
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

public class EmergencySms extends Activity implements View.OnClickListener {

EditText smset_contacts,Sms_from;
	Button smsbt_contacts;
	
	TextSwitcher SmsTextswitch;
	/**
	 * Holds the last phone number read from a picked contact.
	 */
	private String connumber;
	String SmsMessages[] = {
	   "  I would like to let you know that I would be coming an hour late to office since I have a personal issue on board. I would " +
  		"get you posted for my further delays at the earliest. Kindly contact me in case of emergency.",
        " I am sorry to inform you that I am not in a Position to attend the first couple of hours in the morning session due to some personal " +
        		"reasons. Kindly contact me in case of emergency."," I am afraid that I won’t be able to attend the office for the morning session since I " +
        				"have a family emergency to attend. I would definitely be back on board afternoon to meet up my tasks for the day. Please contact me for" +
        				" any urgent issues.",
        		" I hereby report my inability to attend the office for the morning session . Please inform my concerned section and my seniors.",
        		" I would like to inform you that I am in need of a half a day leave today after noon since I have a personal emergency. I kindly request you " +
        				"to grant me permission to avail half day leave today.",
        		" I may not be able to attend the office today afternoon since I have fallen sick and not been in good shape. Kindly excuse for the " +
        				"inconvenience caused.",
        		" I would be grateful if you grant me an additional one day leave, since I got some family emergency. Thank you for your understanding."};
/**
 * i is the index that send uses; smscurrentcount is the index on screen. Both start at 0, matching
 * the first message shown.
 */
int i;
/**
 * Bound for wrapping the index; with seven messages the indices run from 0 to 6.
 */
int smsmessagecounter = SmsMessages.length;
int smscurrentcount=0;
	
	@Override

   protected void onCreate(Bundle savedInstanceState) {

       super.onCreate(savedInstanceState);

       requestWindowFeature(Window.FEATURE_NO_TITLE);

       setContentView(R.layout.sms);
       Sms_from =findViewById(R.id.sms_from);
       smset_contacts = findViewById(R.id.smset_contact);
       Button smsbt_contacts = findViewById(R.id.sms_contact);
       SmsTextswitch = findViewById(R.id.sms_textSwitcher);
      Button smsnext = findViewById(R.id.bt_next);
      Button SmsSend = findViewById(R.id.bt_send);
      Button SmsPrevious = findViewById(R.id.smsprevious);
      // Must run after SmsTextswitch is bound on the line above.
      Initialisetextswitch();
  
      
      
      smsnext.setOnClickListener(this);
      smsbt_contacts.setOnClickListener(this);
     SmsSend.setOnClickListener(this);
     SmsPrevious.setOnClickListener(this);
    }

	 /**
	  * Request code for the contact picker, checked again in onActivityResult.
	  */
	 static final int PICK_CONTACT_REQUEST = 0;
	 
	 @Override
	 public void onClick(View v){
			
			switch(v.getId())
			{
				case R.id.sms_contact:
					Intent intent = new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI);
		            startActivityForResult(intent, PICK_CONTACT_REQUEST);
					break;
					
				case R.id.smsprevious:
					i=smscurrentcount;
					// Only the reset depends on the if; the decrement always runs, so 0 wraps to 6
					// and 4 goes to 3.
					if(smscurrentcount == 0)
					
						smscurrentcount= smsmessagecounter;
					    smscurrentcount--;
					    SmsTextswitch.setText( " Hi \n "+  SmsMessages[smscurrentcount]  + "\nRegards" );
					    i=smscurrentcount;
						break;
					case R.id.bt_next:
					// Wraps forward: from 6 the count reaches 7, which equals the length, so it
					// resets to 0.
					smscurrentcount ++;
					if(smscurrentcount == smsmessagecounter )
				
					smscurrentcount =0;
				
					SmsTextswitch.setText( " Hi \n "+  SmsMessages[smscurrentcount]  + "\nRegards" );
				 i=smscurrentcount;
				break;
				case R.id.bt_send:
				 
		
				// An empty number shows a toast and opens no SMS app.
				if(smset_contacts.getText().length() ==0 )
				{
					Toast.makeText(getApplicationContext(), "Please Enter the Phone Number",Toast.LENGTH_LONG).show();
					
				}
				else{	
					String from =Sms_from.getText().toString();
				String phoneNumber = smset_contacts.getText().toString();
			// ACTION_VIEW with an sms: URI opens a messaging app addressed to the number, and the
			// body is passed in the sms_body extra.
			Intent sendIntent = new Intent(Intent.ACTION_VIEW);

			sendIntent.setData(Uri.parse("sms:"+phoneNumber));

			// The body frames the message at index i and adds the sender name after the sign-off.
			sendIntent.putExtra("sms_body", " Hi \n "+  SmsMessages[i]  + "\nRegards\n"+from);

			startActivity(sendIntent);

			}
			break;
			}
		
	}
	   @Override
	   public void onActivityResult(int reqCode, int resultCode, Intent data) {
	        // The result is handled only for the picker request code and only when it is
	        // RESULT_OK.
	        super.onActivityResult(reqCode, resultCode, data);

	        switch (reqCode) {
	            case (PICK_CONTACT_REQUEST) :
	                if (resultCode == Activity.RESULT_OK) {
	                    Uri contactData = data.getData();
	                    // managedQuery leaves this cursor's lifecycle to the activity, so it is
	                    // not closed here.
	                    Cursor c =  managedQuery(contactData, null, null, null, null);
	                    if (c.moveToFirst()) {
	                        String id =c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
	 
	                        // HAS_PHONE_NUMBER is read as a string and compared with "1".
	                        String hasPhone =c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
	 
	                        if (hasPhone.equalsIgnoreCase("1")) {
	                            // Looks up the phone rows for that contact id and reads the number
	                            // from the first row.
	                            Cursor phones = getContentResolver().query(
	                            		ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
	                            phones.moveToFirst();
	                            String cNumber = phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
	                            // The phone cursor is closed once the number is read, and the
	                            // number is then kept in connumber and shown in the field.
	                            phones.close();
	                            connumber=cNumber;
	                            smset_contacts.setText(connumber);
	                            
	                        }
	                    }
	                }
	                break;
	        }
	    }
	    private void Initialisetextswitch()
		{
			
			// The factory provides the two white TextViews the switcher swaps between; setText
			// needs them in place first.
			SmsTextswitch.setFactory(new ViewSwitcher.ViewFactory() {
					
					@Override
					public View makeView() {
						TextView myText=new TextView(EmergencySms.this);
						myText.setTextColor(Color.WHITE);
						return myText;
					}
				});
			// Text is set once before the slide animations are attached and then set again after
			// them.
			SmsTextswitch.setText(" Hi \n "+  SmsMessages[0]  + "\nRegards");
				Animation in =AnimationUtils.loadAnimation(this,android.R.anim.slide_in_left);
				Animation out =AnimationUtils.loadAnimation(this,android.R.anim.slide_out_right);
				SmsTextswitch.setInAnimation(in);
				SmsTextswitch.setOutAnimation(out);
				SmsTextswitch.setText( " Hi \n "+  SmsMessages[0]  + "\nRegards" );
				
		}
		  

	    /**
	     * These overrides only call super.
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
