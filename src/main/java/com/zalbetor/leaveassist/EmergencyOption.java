/*
 * Menu screen for an emergency leave notice that offers email or SMS and shows a banner ad. Each
 * button switches to its pressed drawable and opens the matching screen through an action-string
 * intent. onPause restores the normal drawables, so the buttons look unpressed when the user comes
 * back.
 */
package com.zalbetor.leaveassist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class EmergencyOption extends Activity {

	Button bmail,bsms;
	private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.option);
		bmail = findViewById(R.id.but);
		bsms = findViewById(R.id.but2);
		
		
		//Creating AdView 
		adView = new AdView(this);
		// The ad size and ad unit id must both be set before loadAd is called.
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		
		//Retrieving the layout and adding the AdView
		LinearLayout layout = findViewById(R.id.linearlayout);
		// The banner is created in code and appended to the layout's LinearLayout.
		layout.addView(adView);
		
		//Initiate a generic request
		AdRequest adRequest =new AdRequest.Builder().build();
				
		//Load the advertisement
		adView.loadAd(adRequest);
		
		bmail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				bmail.setBackgroundResource(R.drawable.mail1);
				
				// An implicit intent by action name; it resolves only if the manifest declares
				// that action for an activity.
				Intent i = new Intent("com.zalbetor.leaveassist.EmergencyEmail");
				startActivity(i);
			}
			
             });
		bsms.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				bsms.setBackgroundResource(R.drawable.sms1);	
				Intent it = new Intent("com.zalbetor.leaveassist.EmergencySms");
				startActivity(it);
			}
			
           });
		
		
	}
	/**
	 * Resets both buttons to their unpressed drawables as the screen is left.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		bmail.setBackgroundResource(R.drawable.mail);
		bsms.setBackgroundResource(R.drawable.sms);
		
	}

	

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
