/*
 * Walks the education picker: a school list filtered to the stored area, a profession list for the
 * chosen school, and the input screen that receives both choices. The server is seeded with three
 * schools, two of them in the SC / CD area, each with its professions. A marked row is bold and in
 * the important_for_content colour; an unmarked one is not bold and uses colorW3.
 */
package com.evratix.thinksnsplus.modules;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StandIn;
import com.evratix.thinksnsplus.data.beans.EducationSchoolBean;
import com.evratix.thinksnsplus.modules.certification.education.EducationActivity;
import com.evratix.thinksnsplus.modules.certification.education.EducationListFragment;
import com.evratix.thinksnsplus.modules.certification.input.CertificationInputActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EducationTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("{'schools':["
                + "{'id':1,'name':'North','country':'CN','province':'SC','city':'CD','children':[{'id':11,'name':'Math'},{'id':12,'name':'Art'}]},"
                + "{'id':2,'name':'South','country':'CN','province':'SC','city':'CD','children':[{'id':21,'name':'Law'}]},"
                + "{'id':3,'name':'Far','country':'CN','province':'GD','city':'GZ','children':[{'id':31,'name':'Sea'}]}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Idles the main looper so the list is laid out before the view holder is looked up; a
     * position not yet laid out would give a null holder.
     */
    private TextView row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_area);
    }

    private void assertMarked(TextView row, boolean marked) {
        // A null typeface counts as not bold.
        assertEquals(marked, row.getTypeface() != null && row.getTypeface().getStyle() == Typeface.BOLD);
        assertEquals(ContextCompat.getColor(row.getContext(), marked ? R.color.important_for_content : R.color.colorW3), row.getCurrentTextColor());
    }

    @Test
    public void picksSchoolThenProfessionAndOpensTheInputWithThem() throws Exception {
        EducationSchoolBean stored = new EducationSchoolBean();
        stored.setCountry("CN");
        stored.setProvince("SC");
        stored.setCity("CD");
        stored.setSchool_name("South");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EducationActivity.class);
        // The cast selects the Parcelable overload of putExtra.
        intent.putExtra(EducationListFragment.KEY_NEED_DATA, (android.os.Parcelable) stored);
        intent.putExtra(EducationListFragment.KEY_CURRENT_LEVEL, EducationListFragment.LEVEL_SCHOOL);
        Activity schools = Robolectric.buildActivity(EducationActivity.class, intent).setup().get();
        RecyclerView list = schools.findViewById(R.id.swipe_target);
        // Only North and South share the stored country, province and city, so two rows are
        // expected.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("North", row(schools, 0).getText().toString());
        assertMarked(row(schools, 0), false);
        // South is marked because it matches the stored school's name.
        assertMarked(row(schools, 1), true);

        ((android.view.View) row(schools, 0).getParent()).performClick();
        // The click opens a new screen at the profession level, and the test builds that screen
        // from the recorded intent.
        Intent next = shadowOf(schools).getNextStartedActivity();
        assertEquals(EducationListFragment.LEVEL_PRO, next.getIntExtra(EducationListFragment.KEY_CURRENT_LEVEL, 0));
        Activity professions = Robolectric.buildActivity(EducationActivity.class, next).setup().get();
        RecyclerView proList = professions.findViewById(R.id.swipe_target);
        // North has two professions, Math and Art.
        StandIn.waitFor(() -> proList.getAdapter().getItemCount() == 2);
        TextView determine = professions.findViewById(R.id.tv_toolbar_right);
        assertEquals(professions.getString(R.string.determine), determine.getText().toString());
        // Determine stays disabled until a profession is picked.
        assertFalse(determine.isEnabled());
        ((android.view.View) row(professions, 1).getParent()).performClick();
        // Picking Art marks its row, leaves Math unmarked and enables determine.
        assertMarked(row(professions, 1), true);
        assertMarked(row(professions, 0), false);
        assertTrue(determine.isEnabled());

        // Determine opens the input screen, which shows the school chosen on the first screen and
        // the profession picked here.
        determine.performClick();
        Intent input = shadowOf(professions).getNextStartedActivity();
        assertEquals(CertificationInputActivity.class.getName(), input.getComponent().getClassName());
        Activity inputScreen = Robolectric.buildActivity(CertificationInputActivity.class, input).setup().get();
        assertEquals("North", ((TextView) inputScreen.findViewById(R.id.tv_school)).getText().toString());
        assertEquals("Art", ((TextView) inputScreen.findViewById(R.id.tv_pro)).getText().toString());
    }
}
