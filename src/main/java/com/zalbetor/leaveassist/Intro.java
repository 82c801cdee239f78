/*
 * Home screen offering three leave categories: emergency, sick and privilege. Each click switches
 * the button to its pressed drawable and starts the category's screen through an action-string
 * intent. onPause restores all three normal drawables. onCreate also sets up the AdBuddiz SDK and
 * asks it to cache and show an ad.
 */
package com.zalbetor.leaveassist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

public class Intro extends Activity implements View.OnClickListener {
  Button bemerge ,bsick,bprivi;

	@Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_main);
        
        bemerge =findViewById(R.id.btemerg);
        bsick = findViewById(R.id.btsick) ;
        bprivi = findViewById(R.id.btprivi);
        
        bemerge.setOnClickListener(this);
        bsick.setOnClickListener(this);
        bprivi.setOnClickListener(this);
           
        
        // The publisher key is set before the SDK is asked to cache or show ads.
        AdBuddiz.setPublisherKey("YOUR_PUBLISHER_KEY");
        AdBuddiz.cacheAds(this); // this = current Activity
        AdBuddiz.showAd(this); 
    }
	@Override
	public void onClick(View v){
		
		switch(v.getId())
		{
			// Every case sets the pressed drawable first and then launches its screen by action
			// name.
			case R.id.btemerg:
				bemerge.setBackgroundResource(R.drawable.emerge1);
				
				Intent i = new Intent("com.zalbetor.leaveassist.EmergencyOption");
				startActivity(i);
				break;
			case R.id.btsick:
				bsick.setBackgroundResource(R.drawable.sick1);
				Intent sickIntent = new Intent("com.zalbetor.leaveassist.SickOption");
				startActivity(sickIntent);
				break;
			case R.id.btprivi:
				bprivi.setBackgroundResource(R.drawable.privi1);	
				Intent priviIntent = new Intent("com.zalbetor.leaveassist.PriviOption");
				startActivity(priviIntent);
		}
	}
	/**
	 * Resets all three buttons to their normal look as the screen is left.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		bemerge.setBackgroundResource(R.drawable.emerg);
		bsick.setBackgroundResource(R.drawable.sick);
		bprivi.setBackgroundResource(R.drawable.privi);
		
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
