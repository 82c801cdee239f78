/*
 * Shows a set of fixed leave-request messages one at a time, lets the user fill in a recipient by
 * typing or by picking a contact, and hands the shown message to an email app. onCreate binds the
 * views and makes this activity the one click listener for all four buttons, and onClick routes
 * each click by view id. Previous and next move a wrapping index over eMessages and copy it into
 * i, and send reads i to build the body. The contact picker's result comes back in
 * onActivityResult, which looks up that contact's email rows and fills the address field.
 */
package com.zalbetor.leaveassist;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.util.Log;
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

public class EmergencyEmail extends Activity implements View.OnClickListener {
/**
     *     EDITTEXT TO STORE EMAIL ADDRESS
     *   eMessages - MESSAGES STORED IN ARRAY
     *   emessagecounter - MESSAGE COUNT
     */
 EditText eemail,from;
 TextSwitcher eTextswitch;
   String eMessages[] = {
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
    * Upper bound for wrapping the message index; with seven messages the valid indices are 0 to 6.
    */
   int emessagecounter = eMessages.length;
  /**
   * ecurrentcount is the index being shown and i is the copy that send reads; both start at 0,
   * which matches the first message shown, so sending before any navigation uses message 0.
   */
  int ecurrentcount = 0,i;
	 private static final String DEBUG_TAG = null;
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	     super.onCreate(savedInstanceState);
	       
// Window features must be requested before setContentView adds content, otherwise Android throws.
requestWindowFeature(Window.FEATURE_NO_TITLE);

	     setContentView(R.layout.email);
	     eemail = findViewById(R.id.et);
	     from = findViewById(R.id.from_name);
	     eTextswitch =findViewById(R.id.textSwitcher);
	     	    
	     Button Search = findViewById(R.id.search);
	     Button next = findViewById(R.id.buttonnext);
	     Button Previous = findViewById(R.id.buttonprevious);
	     Button Send =findViewById(R.id.button2);
	     // Has to run after eTextswitch is bound just above, because it configures that view.
	     InitialiseTextSwitch();
	     
	     Search.setOnClickListener(this);
	     next.setOnClickListener(this);
	     Send.setOnClickListener(this);
	     Previous.setOnClickListener(this);
	     
	   
	 }
	
	 /**
	  * Request code passed to the contact picker and matched again in onActivityResult.
	  */
	 private static final int CONTACT_RESULT = 0;
	 
	 private void InitialiseTextSwitch()
	{
		
	// The factory supplies the two TextViews that the switcher alternates between; it must be set
	// before setText, which writes into the next child view.
	eTextswitch.setFactory(new ViewSwitcher.ViewFactory() {
				
				@Override
				public View makeView() {
					TextView myText=new TextView(EmergencyEmail.this);
					myText.setTextColor(Color.WHITE);
					return myText;
				}
			});
			Animation in =AnimationUtils.loadAnimation(this,android.R.anim.slide_in_left);
			Animation out =AnimationUtils.loadAnimation(this,android.R.anim.slide_out_right);
			eTextswitch.setInAnimation(in);
			eTextswitch.setOutAnimation(out);
			// Shows message 0 in the same greeting and sign-off frame that previous and next use.
			eTextswitch.setText( " Hi \n "+ eMessages[0]  + "\nRegards" );
	}
	 @Override
	 public void onClick(View v){
			
			switch(v.getId())
			{
				case R.id.search:
					Intent contactPickerIntent;
					contactPickerIntent= new Intent(Intent.ACTION_PICK,
	                        ContactsContract.Contacts.CONTENT_URI);
					startActivityForResult(contactPickerIntent,CONTACT_RESULT);
					break;
					
				case R.id.buttonprevious:
					i=ecurrentcount;
					// The braceless if guards only the reset, so the decrement always runs: from 0
					// the index becomes 7 and then 6, the last message, and from 3 it becomes 2.
					if(ecurrentcount == 0)
					
						ecurrentcount= emessagecounter;
					    ecurrentcount--;
					    eTextswitch.setText( " Hi \n "+  eMessages[ecurrentcount]  + "\nRegards" );
					    i=ecurrentcount;
								
				break;
					case R.id.buttonnext:
					// Steps forward and wraps: from 6 it reaches 7, which equals the count, so it
					// resets to 0.
					ecurrentcount ++;
					if(ecurrentcount == emessagecounter )
				
				ecurrentcount =0;
				
				eTextswitch.setText( " Hi \n "+  eMessages[ecurrentcount]  + "\nRegards" );
				 i=ecurrentcount;
				
				break;
				case R.id.button2:
					
            
		 	
			String email= eemail.getText().toString();
			// An empty address shows a toast and starts no email.
			if(eemail.getText().length() ==0 )
			{
				Toast.makeText(getApplicationContext(), "Please Enter the EmailID",Toast.LENGTH_LONG).show();
				
			}
			else{
				String fromName=from.getText().toString();
				    // EXTRA_EMAIL takes an array of addresses, so the single address is wrapped in
				    // one.
				    String[] emailaddress = {email};
					final Intent emailIntent = new Intent( android.content.Intent.ACTION_SEND);
					
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, emailaddress);
					emailIntent.putExtra( android.content.Intent.EXTRA_SUBJECT,"I will be on Leave");
					emailIntent.setType("plain/text");
					// The body repeats the on-screen frame for the message at index i and adds the
					// sender's name after the sign-off.
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, " Hi \n "+  eMessages[i]  + "\nRegards\n" +fromName);
				 // Opens an email app with the fields filled in; the user sends the message from
				 // there.
				 startActivity(emailIntent);
			}
			break;
			}
		
	}
	 
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	     // Any result other than RESULT_OK, such as backing out of the picker, is only logged.
	     if (resultCode == Activity.RESULT_OK) {
	         switch (requestCode) {
	         case CONTACT_RESULT:
	                 Cursor emails = null;
	                 String emailAddress = "";
	                 String name ="";
	                 try {
	                     // The contact's id is the last path segment of the returned URI, and it
	                     // filters the email rows by CONTACT_ID.
	                     Uri result = data.getData();
	                     Log.v(DEBUG_TAG, "Got a contact result: "
	                             + result.toString());

	                     // get the contact id from the Uri
	                     String id = result.getLastPathSegment();

	                     // query for everything email
	                     emails = getContentResolver().query(Email.CONTENT_URI,
	                              null,
	                              Email.CONTACT_ID + "=?",
	                              new String[]{id},
	                              null);

	                     // Column positions are looked up once and then used to read from the
	                     // first row.
	                     int emailIdx = emails.getColumnIndex(Email.DATA);
	                     int nameId = emails.getColumnIndex(Email.DISPLAY_NAME);
	                     // get the user's email address
	                     if (emails.moveToFirst()) {
	                         // When a contact has several email rows, only the first is used.
	                         emailAddress = emails.getString(emailIdx);
	                         name = emails.getString(nameId);                     
	                         Log.v(DEBUG_TAG, "Got email: " 
	                                 + emailAddress);
	                     } else {
	                         Log.w(DEBUG_TAG, "No results");
	                        
	                     }
	                 } catch (Exception e) {
	                     // Any failure, such as a null result intent, is logged, and the finally
	                     // block still runs.
	                     Log.e(DEBUG_TAG, "Failed to get email data", e);
	                    
	                 } finally {
	                     // The cursor is closed on both the success path and the failure path.
	                     if (emails != null) {
	                         emails.close();
	                     }
	                     // Sets the field even when nothing was found, so an address left from an
	                     // earlier pick is replaced by an empty string.
	                     eemail.setText(emailAddress);
	                           // The toast appears only when nothing was read, which covers both
	                           // an empty result and a failed lookup.
	                           if (emailAddress.length() == 0 && name.length()==0) {
	                       Toast.makeText(this, "No Email for Selected Contact",
	                              Toast.LENGTH_LONG).show();
	                         
	                            }
	                 }
	                 break;
	         }
	     } else {
	         Log.w(DEBUG_TAG, "Warning: activity result not ok");
	         
	     }
	 }
	 

	 

	    /**
	     * These lifecycle overrides only call super and add no behaviour.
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
