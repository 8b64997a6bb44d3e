/*
 * Builds the timer-length rows for TimerActivity's list, one per label, and marks the row whose
 * index equals TimerActivity.checkmark_pos.
 */
package com.talrovia.relaxrain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class TimerAdapter extends BaseAdapter
{
	Context context;
	/**
	 * The order must match the positions that TimerActivity.setTimer handles.
	 */
	String[] time ={"Timer off","10 min","20 min","30 min"};
	
	public	TimerAdapter(TimerActivity timer)
	{
		context=timer;
	}
	
	@Override
	public int getCount() 
	{
		return time.length;
	}

	@Override
	public Object getItem(int position) 
	{
		return null;
	}

	@Override
	public long getItemId(int position) 
	{
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is not reused. The check mark is
        // only ever set, never cleared, and notifyDataSetChanged redraws every row against the
        // current checkmark_pos.
        View viewLayout = inflater.inflate(R.layout.timer, parent,false);
		
		TextView tv=(TextView)viewLayout.findViewById(R.id.tv_timer);
		ImageView iv=(ImageView)viewLayout.findViewById(R.id.iv_checkmark);
		
		tv.setText(time[pos]);

		if(TimerActivity.checkmark_pos==pos)
		{
			System.out.println("pos"+pos);
			iv.setImageResource(R.drawable.check_mark);
		}
		
		return viewLayout;
	}
}
