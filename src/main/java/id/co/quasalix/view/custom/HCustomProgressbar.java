/*
 * Image view used as a loading indicator that plays the anim_loading frame animation, with
 * showAnimation and hideAnimation toggling visibility and starting or stopping it.
 */
package id.co.quasalix.view.custom;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import id.co.quasalix.R;

public class HCustomProgressbar extends AppCompatImageView
{	
	
	public HCustomProgressbar(Context context)
	{
		this(context, null);
	}

	public HCustomProgressbar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// In the layout editor no drawable is loaded, so getDrawable stays null and both show and
		// hide return early.
		if (isInEditMode()) return;

		try
		{
			setImageResource(R.drawable.anim_loading);
		}
		catch(OutOfMemoryError e) 
		{
			// If decoding the animation frames runs out of memory, the view hides itself instead
			// of crashing.
			setVisibility(GONE);
		}

	}

	public void hideAnimation(){
		if(getDrawable() ==  null) return;
		setVisibility(GONE);
		// The cast relies on the drawable being the frame animation set in the constructor.
		AnimationDrawable frameAnimation = (AnimationDrawable) getDrawable();
		frameAnimation.stop();

	}

	public void showAnimation(){
		if(getDrawable() ==  null) return;
		setVisibility(VISIBLE);
		AnimationDrawable frameAnimation = (AnimationDrawable) getDrawable();
		frameAnimation.start();

	}
}
