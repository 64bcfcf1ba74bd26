package pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The app's base pager, a plain ViewPager that its pagers extend. */
public class BaseViewPager extends ViewPager {
    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
