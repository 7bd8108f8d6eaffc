/*
 * Opens the 玩法 tab and clicks each guide entry, following the started CommonActivity to check its
 * title and that it shows the string paired with that entry.
 */
package com.raldadex.cp.ssc4;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.raldadex.cp.ssc4.activity.CommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PlayGuideTest {
    @Test
    public void eachEntryShowsItsText() {
        Fragment guide = AppTestSupport.openTab("玩法");
        // entries[i] and texts[i] are paired by index, so both arrays must grow together.
        int[] entries = {R.id.introduce1, R.id.introduce2, R.id.introduce3, R.id.skill1, R.id.skill2, R.id.skill3, R.id.skill4};
        int[] texts = {R.string.introduce1, R.string.introduce2, R.string.introduce3, R.string.skill1, R.string.skill2, R.string.skill3, R.string.skill4};
        for (int i = 0; i < entries.length; i++) {
            guide.getView().findViewById(entries[i]).performClick();
            CommonActivity page = AppTestSupport.follow(guide.getActivity());
            assertEquals("玩法技巧", page.getTitle());
            assertEquals(page.getString(texts[i]), ((TextView) page.findViewById(R.id.tv_introduce)).getText().toString());
        }
    }
}
