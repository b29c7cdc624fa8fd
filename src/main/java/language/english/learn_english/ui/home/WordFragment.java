/*
 * Builds the word screen: fills a list of fifteen word catalogs and shows them two per row in a
 * vertical grid through HomeAdapter, whose rows open WordActivity. It also gets a HomeViewModel
 * scoped to this fragment.
 */
package language.english.learn_english.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.common.ui.word.WordCatalog;

import java.util.ArrayList;
import java.util.List;

import language.english.learn_english.R;

public class WordFragment extends Fragment {

    private HomeViewModel homeViewModel;
    private RecyclerView  recyclerView;
    private List<WordCatalog> wordCatalogList = new ArrayList<>();

    /**
     * Entries take a string resource, a drawable resource and an id equal to the list position, 0
     * to 14; the adapter passes both position and id to WordActivity, so reordering or inserting
     * entries means renumbering ids to keep them equal.
     */
    private void initWords() {
        WordCatalog number = new WordCatalog(R.string.word_number, R.drawable.word_number, 0);
        wordCatalogList.add(number);

        WordCatalog color = new WordCatalog(R.string.word_color, R.drawable.word_color, 1);
        wordCatalogList.add(color);

        WordCatalog food = new WordCatalog(R.string.word_food, R.drawable.word_food, 2);
        wordCatalogList.add(food);

        WordCatalog fruit = new WordCatalog(R.string.word_fruit, R.drawable.word_fruit, 3);
        wordCatalogList.add(fruit);

        WordCatalog animal = new WordCatalog(R.string.word_animal, R.drawable.word_animal, 4);
        wordCatalogList.add(animal);

        WordCatalog plant = new WordCatalog(R.string.word_plant, R.drawable.word_plant, 5);
        wordCatalogList.add(plant);

        WordCatalog family = new WordCatalog(R.string.word_family, R.drawable.word_family, 6);
        wordCatalogList.add(family);

        WordCatalog time = new WordCatalog(R.string.word_time, R.drawable.word_time, 7);
        wordCatalogList.add(time);

        WordCatalog body = new WordCatalog(R.string.word_body, R.drawable.word_body, 8);
        wordCatalogList.add(body);

        WordCatalog career = new WordCatalog(R.string.word_career, R.drawable.word_career, 9);
        wordCatalogList.add(career);

        WordCatalog weather = new WordCatalog(R.string.word_weather, R.drawable.word_waather, 10);
        wordCatalogList.add(weather);

        WordCatalog nature = new WordCatalog(R.string.word_nature, R.drawable.word_nature, 11);
        wordCatalogList.add(nature);

        WordCatalog transportation = new WordCatalog(R.string.word_transportation, R.drawable.word_transpotation, 12);
        wordCatalogList.add(transportation);

        WordCatalog clothes = new WordCatalog(R.string.word_clothes, R.drawable.word_clothes, 13);
        wordCatalogList.add(clothes);

        WordCatalog sport = new WordCatalog(R.string.word_sport, R.drawable.word_sport, 14);
        wordCatalogList.add(sport);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProvider(this) ties the instance to this fragment's store, so recreating the
        // view returns the same one.
        homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        // attachToRoot is false; the returned view is added to the container by the fragment
        // manager.
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // The fragment may outlive its view; its list is filled once.
        if (wordCatalogList.isEmpty()) initWords();
        recyclerView = root.findViewById(R.id.word_recycle_view);
        //填补网格的每一行
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2,
                GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Each new view's adapter gets this same list, and the isEmpty check keeps it at fifteen
        // entries instead of growing by fifteen per view.
        HomeAdapter adapter = new HomeAdapter(getActivity(), wordCatalogList);
        recyclerView.setAdapter(adapter);
        return root;
    }
}
