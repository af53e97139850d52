/*
 * Gives a ViewPager a fixed pair of pages: position 0 inflates the record button layout, and any
 * other position inflates the long record button layout. Each page's view is also the key object
 * handed back to the pager, which is why isViewFromObject compares by identity and destroyItem
 * removes that same object from the container.
 */
package co.torvalix.china.ui.task.adapt;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.torvalix.china.R;
import co.torvalix.china.views.RecordButton;

public class ViewpagerAdapt extends PagerAdapter {


	public Context mContent;

	public ViewpagerAdapt(Context mContent) {
		this.mContent = mContent;
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v;
		if (position==0){
			// The view is inflated without a parent, so instantiateItem must add it to the
			// container itself before returning it.
			v = LayoutInflater.from(mContent).inflate(R.layout.recordbutton,null,false);
			RecordButton recordButton = (RecordButton) v.findViewById(R.id.startorstop);
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});

		}else {
			v =  LayoutInflater.from(mContent).inflate(R.layout.longrecordbutton,null,false);
		}
		container.addView(v);
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
