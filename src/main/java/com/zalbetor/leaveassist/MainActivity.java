/*
 * Splash screen that shows a layout and, about one second later, opens Intro from a background
 * thread. onPause finishes it, so going back never returns to the splash.
 */
package com.zalbetor.leaveassist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class MainActivity extends Activity {


	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	  
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_main);
Thread timer = new Thread(){
	public void run(){
		try{
			sleep(1000);
		}catch(InterruptedException e){
			e.printStackTrace();
		}
		finally{
	// Sits in finally, so Intro opens even if the sleep is interrupted.
	Intent ourIntent = new Intent("com.zalbetor.leaveassist.Intro");
			startActivity(ourIntent);
		
		}
		
	}
};
timer.start();
    }



	@Override
	protected void onPause() {
		super.onPause();
				// Finishing here removes the splash from the back stack once Intro covers it.
				finish();
		
	}
}
