/*
 * Binds a list of WordCatalog entries to rows inflated from word_item_view: each row shows the
 * catalog's image and name, and a tap starts WordActivity with the row position, name and catalog
 * id. The list reference is kept as given, so the count and bound data follow whatever the
 * caller's list holds.
 */
package language.english.learn_english.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.common.ui.word.WordCatalog;

import java.util.List;

import language.english.learn_english.R;
import language.english.learn_english.ui.word.WordActivity;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyHolder> {

    private Context mContext;
    private List<WordCatalog> mWordCatalogList;

    public class MyHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView textView;

        public MyHolder(View view) {
            super(view);
            imageView = view.findViewById (R.id.word_pic);
            textView = view.findViewById(R.id.word_text);
            // Placeholder click that toasts the position; bindView replaces it on this same view,
            // so bound rows open the word activity instead.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(mContext, "item click" + getPosition(), Toast.LENGTH_LONG).show();
                }
            });
        }

        public void bindView(final int position) {
            final WordCatalog wordCatalog = mWordCatalogList.get(position);
            // Sets the image as the view's content rather than its background, which needs no API
            // 21 call.
            imageView.setImageResource(wordCatalog.drawableId);
            textView.setText(wordCatalog.wordCatalogName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到word show
                    Intent intent = WordActivity.getEntryIntent(mContext, position, wordCatalog.wordCatalogName, wordCatalog.catalogId);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    public HomeAdapter(Context context, List<WordCatalog> words) {
        mContext = context;
        mWordCatalogList = words;
    }

    @Override
    @NonNull
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; the parent supplies its
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.word_item_view, parent, false);
        return new HomeAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeAdapter.MyHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // Read from the shared list on every call.
        return mWordCatalogList.size();
    }
}
