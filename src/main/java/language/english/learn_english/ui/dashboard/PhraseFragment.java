/*
 * Builds the phrase screen: fills a list of five phrase catalogs and shows them in a one-column
 * vertical grid through DashBoardAdapter, whose rows open PhraseActivity. It also gets
 * DashboardViewModel and observes its text with an observer whose body is empty, so the value does
 * not touch the view.
 */
package language.english.learn_english.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.common.ui.phrase.PhraseCatalog;

import java.util.ArrayList;
import java.util.List;

import language.english.learn_english.R;

public class PhraseFragment extends Fragment {

    private DashboardViewModel dashboardViewModel;
    private List<PhraseCatalog> phraseCatalogsList = new ArrayList<>();
    private RecyclerView  recyclerView;

    /**
     * Each entry takes a string resource, a drawable resource and an id equal to its list position
     * (0 to 4); the adapter sends both position and id, so new entries need ids that keep the two
     * aligned.
     */
    private void initPhrase() {
        PhraseCatalog greeting = new PhraseCatalog(R.string.phrase_greeting, R.drawable.banner_greeting, 0);
        phraseCatalogsList.add(greeting);

        PhraseCatalog travel = new PhraseCatalog(R.string.phrase_travel, R.drawable.banner_travel, 1);
        phraseCatalogsList.add(travel);

        PhraseCatalog shopping = new PhraseCatalog(R.string.phrase_shopping, R.drawable.banner_shopping, 2);
        phraseCatalogsList.add(shopping);

        PhraseCatalog restaurant = new PhraseCatalog(R.string.phrase_restaurant, R.drawable.banner_restautant, 3);
        phraseCatalogsList.add(restaurant);

        PhraseCatalog hotel = new PhraseCatalog(R.string.phrase_hotel, R.drawable.banner_hotel, 4);
        phraseCatalogsList.add(hotel);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the model to this fragment, so recreating the view
        // returns the same instance.
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // The fragment may outlive its view; its list is filled once.
        if (phraseCatalogsList.isEmpty()) initPhrase();
        recyclerView = root.findViewById(R.id.phrase_recycle_view);
        //填补网格的每一行
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1,
                GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DashBoardAdapter adapter = new DashBoardAdapter(getActivity(), phraseCatalogsList);
        recyclerView.setAdapter(adapter);
        // Bound to the view's lifecycle, so observation stops when this view is destroyed.
        dashboardViewModel.getText().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
            }
        });
        return root;
    }
}
