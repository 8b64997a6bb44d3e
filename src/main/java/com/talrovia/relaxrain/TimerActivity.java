/*
 * Lets the user pick a sleep-timer length from a list and hands it to MainActivity by writing its
 * static timeCnt, which MainActivity reads on resume. The chosen row is kept in checkmark_pos,
 * which TimerAdapter reads to draw the check mark.
 */
package com.talrovia.relaxrain;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

public class TimerActivity extends Activity 
{
	RelativeLayout rl;
	Button done;
	ListView lv;
	TimerAdapter adapter;
	static int checkmark_pos=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timer);
		getActionBar().hide();
		
		rl=(RelativeLayout)findViewById(R.id.timerrelay);
		lv=(ListView)findViewById(R.id.listView1);
		done=(Button)findViewById(R.id.button1);
		
		adapter=new TimerAdapter(this);
		lv.setAdapter(adapter);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				setTimer(position);
				checkmark_pos=position;
				adapter.notifyDataSetChanged();
			}
		});
		
		done.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				onBackPressed();
				overridePendingTransition(R.anim.no_change,R.anim.slide_down);
			}
		});
	}

	/**
	 * Positions follow TimerAdapter's labels. Positions 1 to 3 give 10, 20 and 30 minutes in
	 * milliseconds (600000 = 10 × 60 × 1000). Position 0 turns the timer off and resets the label.
	 * Any other position leaves timeCnt unchanged.
	 */
	private void setTimer(int position) 
	{
		switch (position) 
		{
		
		case 0:
			MainActivity.timeCnt=0;
			MainActivity.tv_timer.setText("Timer");
			break;

		case 1:
			MainActivity.timeCnt=600000;
			break;
			
		case 2:
			MainActivity.timeCnt=1200000;
			break;
			
		case 3:
			MainActivity.timeCnt=1800000;
			break;
		}
	}
}
