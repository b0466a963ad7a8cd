/*
 * Robolectric test that CircleViewPager passes destroyItem the same item position it used in
 * instantiateItem. Pages tags each page with its position and logs "position=tag" on destroy. The
 * test pages past the end and back without animation, then checks that every log entry pairs equal
 * numbers.
 */
package com.callevex.ui.widget;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleViewPagerTest {

    /** Pages that remember their item index, as a positional adapter's do. */
    static class Pages extends PagerAdapter {
        /**
         * Entries such as "2=2", one for each destroyed page, in destroy order.
         */
        final List<String> destroyed = new ArrayList<>();

        public int getCount() {
            return 3;
        }

        public Object instantiateItem(ViewGroup container, int position) {
            View page = new View(container.getContext());
            // The tag records the position this page was built for, so destroyItem can compare it
            // with the position it is handed.
            page.setTag(position);
            container.addView(page);
            return page;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            destroyed.add(position + "=" + ((View) object).getTag());
            container.removeView((View) object);
        }

        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Test
    public void pagesAreDestroyedUnderTheItemIndexTheyWereMadeFor() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CircleViewPager pager = new CircleViewPager(activity);
        activity.setContentView(pager);
        Pages pages = new Pages();
        pager.setAdapter(pages);
        // Runs pending main-looper tasks so that work the pager queued after setAdapter is done
        // before paging starts.
        shadowOf(Looper.getMainLooper()).idle();

        // past the last item onto the copy of the first, then back to the real first page
        pager.setCurrentItem(3, false);
        pager.setCurrentItem(4, false);
        pager.setCurrentItem(1, false);

        // At least three destroys, so the loop below checks real entries and cannot pass on an
        // empty log.
        assertTrue(pages.destroyed.size() >= 3);
        for (String destroyed : pages.destroyed) {
            String[] indexAndTag = destroyed.split("=");
            // Compares tag and position as strings, and uses the entry itself as the failure
            // message, for example "0=2".
            assertEquals(destroyed, indexAndTag[1], indexAndTag[0]);
        }
    }
}
