/*
 * Binds a list of WordItem objects into rows showing a picture, the origin text and the target
 * text, and reports row taps by position. onCreateViewHolder inflates the row layout, MyHolder
 * finds its three views once, and onBindViewHolder delegates to bindView, which reads the item at
 * that position from the list held by reference. The listener given to setOnItemClickListener
 * receives the tapped position.
 */
package language.english.learn_english.ui.word;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.vocabulary.category.WordItem;

import java.util.ArrayList;

import language.english.learn_english.R;

public class WordContentAdapter extends RecyclerView.Adapter<WordContentAdapter.MyHolder>{

   private ArrayList<WordItem> mWordList;
   private Context mContext;
   /**
    * Null until setOnItemClickListener is called; taps before that are ignored by the check in
    * bindView.
    */
   private WordContentAdapter.OnItemClickListener mListener;

   public interface OnItemClickListener{
      void onItemClick(int position);
   }

   public void setOnItemClickListener(WordContentAdapter.OnItemClickListener listener){
      mListener = listener;
   }

   public WordContentAdapter(Context context, ArrayList<WordItem> list){
      this.mContext = context;
      this.mWordList = list;
   }

   public class MyHolder extends RecyclerView.ViewHolder{

      public TextView textView_origin;
      public TextView textView_target;
      public ImageView imageView;

      public MyHolder(@NonNull View itemView) {
         super(itemView);

         imageView = itemView.findViewById(R.id.word_pic);
         textView_origin = itemView.findViewById(R.id.text_origin);
         textView_target = itemView.findViewById(R.id.text_target);
      }

      /**
       * A new click listener is attached on every bind, replacing the one from the view's previous
       * position, so a recycled row reports the position it now shows.
       */
      public void bindView(int position){

         WordItem wordItem = mWordList.get(position);
         imageView.setImageResource(wordItem.imageResId);
         textView_origin.setText(wordItem.originText);
         textView_target.setText(wordItem.targetText);

         //need to set onclick for the item - for playing audio
         itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (mListener!=null){
                  mListener.onItemClick(position);
               }
            }
         });

      }
   }

   @Override
   @NonNull
   public WordContentAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the row to the parent itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.word_content_item_view, parent, false);
      return new MyHolder(view);
   }
   @Override
   public void onBindViewHolder(@NonNull WordContentAdapter.MyHolder holder, int position) {

      holder.bindView(position);

   }

   @Override
   public int getItemCount() {
      // The list is held by reference, so this returns its current size.
      return mWordList.size();
   }

}
