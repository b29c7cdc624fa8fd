package language.english.learn_english.ui.home;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
