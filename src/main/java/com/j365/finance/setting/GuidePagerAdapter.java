/*
 * Supplies ViewPager pages from FunctionIntroduceActivity.GUIDE_IMAGES, one inflated guide_item
 * per image. The page count is that array's length. The page view itself serves as the key object,
 * so isViewFromObject just compares identity. Pages are added to the container when instantiated
 * and removed again in destroyItem.
 */
package com.j365.finance.setting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.j365.finance.R;

class GuidePagerAdapter extends PagerAdapter {   
	
    final FunctionIntroduceActivity activity;
	
	GuidePagerAdapter(FunctionIntroduceActivity activity) {
	    this.activity = activity;
    }
	
	/**
	 * Decodes a fresh bitmap for the image on every call, so position must lie within
	 * GUIDE_IMAGES. For example, with four images only position 3 shows the end button wired to
	 * GuidePageClickListener.
	 */
	public View createPage(ViewGroup container, int position) {
		final int imageResource = FunctionIntroduceActivity.GUIDE_IMAGES[position];
		final View view = LayoutInflater.from(container.getContext())
		        .inflate(R.layout.guide_item, container, false);
		final Bitmap bitmap = BitmapFactory.decodeResource(container.getResources(),
				imageResource);

		final View endBtn = view.findViewById(R.id.end);
		((ImageView)view.findViewById(R.id.background)).setImageBitmap(bitmap);
		// only the last page shows the end button
		if (position == FunctionIntroduceActivity.GUIDE_IMAGES.length - 1) {
			endBtn.setVisibility(View.VISIBLE);
			endBtn.setOnClickListener(new GuidePageClickListener(GuidePagerAdapter.this));
		} else {
			endBtn.setVisibility(View.GONE);
		}
		// ViewPager needs instantiateItem to add the view itself. Because inflate was given false,
		// this line is the only place it gets attached.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return FunctionIntroduceActivity.GUIDE_IMAGES.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createPage(container, position);
	}
}
