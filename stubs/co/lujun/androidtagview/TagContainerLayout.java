// Stand-in for the AndroidTagView library's TagContainerLayout: shows a list of tags, one text view each.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class TagContainerLayout extends LinearLayout {
    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<String> list) {
        removeAllViews();
        for (String tag : list) {
            TextView view = new TextView(getContext());
            view.setText(tag);
            addView(view);
        }
    }
}
