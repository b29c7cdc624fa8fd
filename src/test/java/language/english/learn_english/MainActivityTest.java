/*
 * Starts MainActivity under Robolectric and checks the application class, the three-item bottom
 * navigation, the Words fragment shown first and its 15 category rows. The second test swaps in
 * each tab fragment, detaches and reattaches it so that its view is destroyed and built again. It
 * then checks that the rebuilt list still holds the same count, so catalogs are not added twice.
 */
package language.english.learn_english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import language.english.learn_english.base.MyApplication;
import language.english.learn_english.ui.dashboard.PhraseFragment;
import language.english.learn_english.ui.home.WordFragment;

/**
 * The start: the application and the launcher come up with three tabs, Words first, listing the
 * 15 word categories.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithThreeTabsAndTheFifteenWordCategories() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main-looper messages posted during setup, so posted fragment work is done
        // before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getApplication() instanceof MyApplication);
        BottomNavigationView nav = activity.findViewById(R.id.main_nav_view);
        assertEquals(3, nav.getMenu().size());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container) instanceof WordFragment);

        RecyclerView list = activity.findViewById(R.id.word_recycle_view);
        assertEquals(15, list.getAdapter().getItemCount());
        // Measuring at exactly 480 by 4000 px and laying out the list gives it room for every row.
        // The child count then shows that 15 rows are actually bound, not merely counted by the
        // adapter.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        assertEquals(15, list.getChildCount());
    }

    @Test
    public void aTabWhoseViewIsRebuiltListsItsCatalogsOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        // Tabs, list ids and expected counts are parallel arrays: the word list has 15 entries and
        // the phrase list 5.
        Fragment[] tabs = {new WordFragment(), new PhraseFragment()};
        int[] lists = {R.id.word_recycle_view, R.id.phrase_recycle_view};
        int[] counts = {15, 5};
        for (int i = 0; i < tabs.length; i++) {
            manager.beginTransaction().replace(R.id.main_fragment_container, tabs[i]).commitNow();
            // Detach destroys the fragment's view but keeps the fragment; attach builds the view
            // again.
            manager.beginTransaction().detach(tabs[i]).commitNow();
            manager.beginTransaction().attach(tabs[i]).commitNow();
            RecyclerView list = tabs[i].getView().findViewById(lists[i]);
            // A count above 15 or 5 here would mean the rebuilt view added its catalogs a second
            // time.
            assertEquals(counts[i], list.getAdapter().getItemCount());
        }
    }
}
