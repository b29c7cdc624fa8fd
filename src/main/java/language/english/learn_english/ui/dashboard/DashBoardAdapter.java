/*
 * Binds a list of PhraseCatalog entries to rows inflated from phrase_item_view: each row shows the
 * catalog's drawable as its background and its name as text, and a tap starts PhraseActivity with
 * the row position, name and catalog id. The adapter keeps the list it is given, not a copy, so
 * its count and bound data follow that list.
 */
package language.english.learn_english.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import app.base.common.ui.phrase.PhraseCatalog;

import java.util.List;

import language.english.learn_english.R;
import language.english.learn_english.ui.phrase.PhraseActivity;

public class DashBoardAdapter extends RecyclerView.Adapter<DashBoardAdapter.MyHolder> {

    private Context mContext;
    private List<PhraseCatalog> mPhraseCatalogList;

    public class MyHolder extends RecyclerView.ViewHolder {

        public View imageView;
        public TextView textView;

        public MyHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.phrase_content_item);
            textView = view.findViewById(R.id.phrase_item_text);
            // Placeholder click that toasts the position; bindView sets a new listener on this
            // same view, so once a row is bound a tap opens the activity instead.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(mContext, "item click" + getPosition(), Toast.LENGTH_LONG).show();
                }
            });
        }

        /**
         * Context.getDrawable(int) needs API 21, hence the Lollipop requirement here and on
         * onBindViewHolder.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void bindView(final int position) {
            final PhraseCatalog phraseCatalog = mPhraseCatalogList.get(position);
            imageView.setBackground(mContext.getDrawable(phraseCatalog.drawableId));
            textView.setText(phraseCatalog.phraseCatalogName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到phrase show activity
                    Intent intent = PhraseActivity.getEntryIntent(mContext, position, phraseCatalog.phraseCatalogName, phraseCatalog.catalogId);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    public DashBoardAdapter(Context context, List<PhraseCatalog> phrases) {
        mContext = context;
        mPhraseCatalogList = phrases;
    }

    @Override
    @NonNull
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.phrase_item_view, parent, false);
        return new MyHolder(view);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.bindView(position);
    }



    @Override
    public int getItemCount() {
        // Read from the shared list on every call.
        return mPhraseCatalogList.size();
    }
}
