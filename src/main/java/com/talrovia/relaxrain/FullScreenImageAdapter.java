package com.talrovia.relaxrain;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page per sound. images and titles are indexed by page position and must keep the same order
 * as MainActivity.sounds, which picks the sound for that position.
 */
public class FullScreenImageAdapter extends PagerAdapter {
	Context context;
	int[] images={R.drawable.forest_rain,R.drawable.heavy_rain,R.drawable.light_rain,
			R.drawable.rain_on_tent,R.drawable.rain_shower,R.drawable.sprinkle,R.drawable.thunder_storm,R.drawable.wind_rain};
	
	String[] titles={"Forest\nRain","Heavy\nRain","Light\nRain","Rain On\nTent","Rain\nShower","Sprinkle","Thunder\nStorm","Wind &\nRain"};
	
	public FullScreenImageAdapter(MainActivity mainActivity) 
	{
		context=mainActivity;
	}
	@Override  //  get no. of pics
	public int getCount() 
	{
		return images.length;
	}

	@Override  //   gets view from key(unique)
	public boolean isViewFromObject(View view, Object object) 
	{
		 // instantiateItem returns the inflated layout itself as the key, so the key is compared
		 // with the view directly.
		 return view == object;
	}
	
	@Override //gets layouts from xml and displays them
	public Object instantiateItem(ViewGroup container, int position) //returns the current view for an object
	{
	    	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        // attachToRoot is false because the view is added to the container explicitly below.
	        View viewLayout = inflater.inflate(R.layout.imgfullscreen, container,false);
	        
	        ImageView imgDisplay =(ImageView) viewLayout.findViewById(R.id.imgDisplay);
	        imgDisplay.setImageResource(images[position]);
	        
	        TextView tvHeader=(TextView)viewLayout.findViewById(R.id.tvheader);
	        tvHeader.setText(titles[position]);
	        
	        container.addView(viewLayout);
	        
	        return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) 
	{
	    container.removeView((View) object);
	}
}
