/*
 * Pauses the shared player in MainActivity when a call rings or goes off-hook, and restarts it
 * once the phone is idle again. Each broadcast received registers the phone listener with the
 * telephony service. The listener reads and drives the static MainActivity.mp directly, and keeps
 * its own flag recording whether it did the pausing.
 */
package com.talrovia.relaxrain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class CallReceiver extends BroadcastReceiver
{
	Context context;
	TelephonyManager telManager;
	
	private final PhoneStateListener phoneListener = new PhoneStateListener() 
	{
		// Set only when a ringing or off-hook state actually paused a playing player, so the idle
		// state after a call does not start sound the user had paused.
		boolean pausedByCall=false;
		
		@Override
		public void onCallStateChanged(int state, String incomingNumber) 
		{
			switch(state)
			{
			case TelephonyManager.CALL_STATE_IDLE:
				try
				{
					// Only start what a call paused and is not playing again; any exception from the
					// player is swallowed.
					if(pausedByCall && MainActivity.mp!=null && !MainActivity.mp.isPlaying())
					{
						MainActivity.mp.start();
					}
					pausedByCall=false;
				}
				catch(Exception ex)
				{ }
				
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				try
				{
					if(MainActivity.mp!=null && MainActivity.mp.isPlaying())
					{
						MainActivity.mp.pause();
						pausedByCall=true;
					}
				}
				catch(Exception ex)
				{
					
				}
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				try
				{
					if(MainActivity.mp!=null && MainActivity.mp.isPlaying())
					{
						MainActivity.mp.pause();
						pausedByCall=true;
					}
				}
				catch(Exception ex)
				{
					
				}
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		this.context=context;
		telManager=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		telManager.listen(phoneListener,PhoneStateListener.LISTEN_CALL_STATE);
		
	}
}
