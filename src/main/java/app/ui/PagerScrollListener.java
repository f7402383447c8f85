package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import jo.p_2;

public final class PagerScrollListener extends ViewPager2.OnPageChangeCallback {

	public PagerScrollListener(p_2 scrollState) {
		
		super();
		this.scrollState = scrollState;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
		// Only state 1 sets the flag, and nothing here clears it.
		if (state == 1)
			this.scrollState.t = true;
		
	}

	public final p_2 scrollState;
	
}
