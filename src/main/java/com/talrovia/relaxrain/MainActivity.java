/*
 * Shows one full-screen page per rain sound and plays the matching sound on a loop through the
 * static player mp, which CallReceiver also pauses and resumes. Paging, the previous and next
 * areas, and onResume all rebuild mp for the current page, so sounds must keep the adapter's page
 * order. The clock opens TimerActivity, which writes timeCnt. On return, onResume starts a
 * countdown of that length that pauses playback when it ends.
 */
package com.talrovia.relaxrain;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public class MainActivity extends Activity 
{
	/**
	 * Shared with CallReceiver; created in onResume, replaced in playNewSong, and released and
	 * cleared on back.
	 */
	static MediaPlayer mp;
	ImageView play_pause,img_prev,img_next,img_clock,share,img_timer;
	
	private ViewPager viewPager;
	private FullScreenImageAdapter adapter;
	/**
	 * Raw sound per page position, read by onResume; the order matches FullScreenImageAdapter's
	 * images and titles.
	 */
	int[]sounds={R.raw.forest_rain,R.raw.heavy_rain,R.raw.light_rain,
		R.raw.rain_on_tent,R.raw.rain_shower,R.raw.sprinkle,R.raw.thunder_storm,R.raw.wind_rain};
	
	RelativeLayout rlprev,rlnxt;
	 @Override
	    protected void onCreate(Bundle savedInstanceState)
	    {
	        super.onCreate(savedInstanceState);
	      
	        setContentView(R.layout.activity_main);
	        viewPager=(ViewPager)findViewById(R.id.pager);
	      getActionBar().hide();
	      rlprev=(RelativeLayout)findViewById(R.id.imgprevrel);
	      rlnxt=(RelativeLayout)findViewById(R.id.imgnxtrel);
	      play_pause=(ImageView)findViewById(R.id.imageButton1);
	      
	      img_prev=(ImageView)findViewById(R.id.img_prev);
	      img_next=(ImageView)findViewById(R.id.img_next);
	      tv_timer=(TextView)findViewById(R.id.textView2);
	      img_clock=(ImageView)findViewById(R.id.clock);
	      share=(ImageView)findViewById(R.id.share);
	      
	      tv_timer.setVisibility(View.INVISIBLE);
	        
	        adapter=new FullScreenImageAdapter(this);
	        viewPager.setAdapter(adapter);
	        viewPager.setCurrentItem(0);   //  sets current item
	    
	       viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) 
			{
				//for play new song same time
				playNewSong(position);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	       
	       // Changing the page also fires onPageSelected, so playNewSong runs for the new page
	       // from both paths.
	       rlnxt.setOnClickListener(new View.OnClickListener() 
	       {
			@Override
			public void onClick(View v) 
			{
				viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
				playNewSong(viewPager.getCurrentItem()); //for play new song same time
			}
		});
	       
	       rlprev.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
				playNewSong(viewPager.getCurrentItem());
			}
		});
	        
	       
	        img_clock.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					// Marks the coming leave hint as caused by this click, so onUserLeaveHint does
					// not count it as leaving the app and onResume rebuilds playback and the
					// countdown on return.
					ishomebuttonpressed=false;
					istimerbottonclicked=true;
					AudioManager audioManager=(AudioManager)getSystemService(AUDIO_SERVICE);
					// Sets music volume to two steps below maximum; onResume does the same.
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)-2,0);
					Intent i=new Intent(MainActivity.this,TimerActivity.class);
					 startActivity(i);
					 overridePendingTransition(R.anim.slide_up, R.anim.no_change);
				}
			});
	        
	        play_pause.setOnClickListener(new View.OnClickListener() 
	    	{
				@Override
				public void onClick(View v) 
				{
					if (mp!=null && mp.isPlaying()) {
						mp.pause();
						play_pause.setImageResource(R.drawable.pause);
					} else {
						mp.start();
						play_pause.setImageResource(R.drawable.play);
					}	
				}
			});
	        
	        share.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					goForShareApp();
				}
			});
	        
	  }
	 
 /**
  * Replaces mp with a looping player for the sound at pos and shows the play drawable. Nothing
  * happens while mp is null, so the first sound must come from onResume. Positions 0 and 1 hide
  * and show the previous area, and 6 and 7 show and hide the next area, so the arrows vanish at
  * each end of the eight pages.
  */
 private void playNewSong(int pos)
	{
		if(pos==0 && mp!=null)
		{
			mp.release();
			mp=null;
				
				mp=MediaPlayer.create(this, R.raw.forest_rain);
				mp.setLooping(true);
				mp.start();
				
				play_pause.setImageResource(R.drawable.play);
				
				rlprev.setVisibility(View.GONE);
			}
			
			if(pos==1 && mp!=null)
			{
				mp.release();
				mp=null;
					
					mp=MediaPlayer.create(this, R.raw.heavy_rain);
					mp.setLooping(true);
					mp.start();
					
					play_pause.setImageResource(R.drawable.play);

					rlprev.setVisibility(View.VISIBLE);
				}

			if(pos==2 && mp!=null)
			{
				mp.release();
				mp=null;
					
					mp=MediaPlayer.create(this, R.raw.light_rain);
					mp.setLooping(true);
					mp.start();
					
					play_pause.setImageResource(R.drawable.play);
				}
			if(pos==3 && mp!=null)
			{
				mp.release();
				mp=null;
					
					mp=MediaPlayer.create(this, R.raw.rain_on_tent);
					mp.setLooping(true);
					mp.start();
					
					play_pause.setImageResource(R.drawable.play);
				}
			if(pos==4 && mp!=null)
			{
				mp.release();
				mp=null;
					
					mp=MediaPlayer.create(this, R.raw.rain_shower);
					mp.setLooping(true);
					mp.start();
					
					play_pause.setImageResource(R.drawable.play);
				}
			if(pos==5 && mp!=null)
			{
				mp.release();
				mp=null;
					
					mp=MediaPlayer.create(this, R.raw.sprinkle);
					mp.setLooping(true);
					mp.start();
					
					play_pause.setImageResource(R.drawable.play);
				}

			if(pos==6 && mp!=null)
			{
				mp.release();
				mp=null;
					
					mp=MediaPlayer.create(this, R.raw.thunder_storm);
					mp.setLooping(true);
					mp.start();
					
					play_pause.setImageResource(R.drawable.play);

					rlnxt.setVisibility(View.VISIBLE);
				}

			if(pos==7 && mp!=null)
			{
				mp.release();
				mp=null;
					
					mp=MediaPlayer.create(this, R.raw.wind_rain);
					mp.setLooping(true);
					mp.start();
					
					play_pause.setImageResource(R.drawable.play);

					rlnxt.setVisibility(View.GONE);
				}			
	}
	 
	 static TextView tv_timer;
	 
	 CountDownTimer timer;
	 /**
	  * Countdown length in milliseconds, written by TimerActivity as 0, 600000, 1200000 or
	  * 1800000, and reset to 0 on back.
	  */
	 static int timeCnt=0;
	 
	 @Override
	 protected void onResume() {
		 super.onResume();
		 // Skipped after a leave hint such as pressing Home, so coming back restarts neither the
		 // sound nor the countdown; only a clock click clears the flag.
		 if(!ishomebuttonpressed)
		 {
		if(timer!=null)
		{
			// Cancels the earlier countdown so that only one can pause the player.
			timer.cancel();
		}
		 timer = new CountDownTimer(timeCnt, 1000) {
      		    public void onTick(long millisUntilFinished) 
      		    {
                 tv_timer.setVisibility(View.VISIBLE);

                // Splits the remaining time into whole minutes and leftover seconds: 605000 ms
                // gives 10 minutes and 605 − 600 = 5 seconds, shown as "10 min, 5 sec".
                tv_timer.setText("Time Remaining : " +String.format("%d min, %d sec",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
      		    }

      		    public void onFinish() 
      		    {
                     tv_timer.setVisibility(View.INVISIBLE);
                     if(mp!=null && mp.isPlaying()){
                    	mp.pause();
                         play_pause.setImageResource(R.drawable.pause);
                    }

      		    }
      		 }.start();
		 
		 try 
		{
			 // The player is always released and recreated for the current page, so returning from
			 // the timer screen restarts the sound from the beginning; any exception here is
			 // swallowed.
			 if(mp!=null)
			 {
				 mp.release();
				 mp=null;
			 }

				mp=MediaPlayer.create(this, sounds[viewPager.getCurrentItem()]);
				mp.start();
				
				AudioManager audioManager=(AudioManager)getSystemService(AUDIO_SERVICE);
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)-2,0);

				mp.setLooping(true);
				play_pause.setImageResource(R.drawable.play);
		}
		catch (Exception e) 
		{
			
		}
		 }
	 }
	 
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		
		// Frees the player and cancels the countdown, and zeroes the static timeCnt so a later
		// launch starts with no timer.
		if (mp!=null) 
		{
			mp.stop();
			mp.release();
			mp=null;
		}
		if(timer!=null)
		{
			timer.cancel();
		}
		timeCnt=0;
		Intent intent = new Intent(Intent.ACTION_MAIN);
		 intent.addCategory(Intent.CATEGORY_HOME);
		 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 startActivity(intent);

		 finish();
	}

 /**
  * Opens a chooser to send a plain-text message whose link is built from this app's package name.
  */
 protected void goForShareApp(){

			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");

			String shareBody = "Download this app : https://play.google.com/store/apps/details?id="
					+ getApplicationContext().getPackageName();
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"I have tried this app “Relax Rain - Sound Sleep” . This app really helped me to say bye bye to insomnia. You should also try this after a hectic stressful day");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Tell a friend"));
	}
/**
 * ishomebuttonpressed stops onResume from rebuilding; istimerbottonclicked marks that the next
 * leave hint comes from opening the timer.
 */
boolean ishomebuttonpressed=false,istimerbottonclicked=false;
@Override
protected void onUserLeaveHint() {
	// A leave hint after the clock click only clears that mark; any other leave hint sets
	// ishomebuttonpressed.
	if(!istimerbottonclicked){
	 ishomebuttonpressed=true;}
	else {istimerbottonclicked=false;
	}
	super.onUserLeaveHint();
}

	 
}
