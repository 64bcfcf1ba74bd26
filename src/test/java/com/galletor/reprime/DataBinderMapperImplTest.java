/*
 * Goes through every layout resource in R.layout and asks the generated DataBinderMapperImpl for
 * the layout id it maps under the tag "layout/<name>_0". Each mapped layout is inflated with
 * DataBindingUtil inside the app theme, and each must produce a binding. Exactly 116 layouts must
 * be mapped.
 */
package com.galletor.reprime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Every layout the app's mapper knows inflates through DataBindingUtil into its binding. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyMapperLayoutInflatesIntoItsBinding() throws Exception {
        // Wrapping the context in the app theme lets theme attributes that layouts reference
        // resolve during inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            int id = mapper.getLayoutId("layout/" + field.getName() + "_0");
            // An id of 0 means the mapper holds no binding for that tag, so plain layouts are
            // skipped.
            if (id == 0) continue;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
            assertNotNull(field.getName(), binding);
            count++;
        }
        // Adding or removing a bound layout changes this count.
        assertEquals(116, count);
    }
}
