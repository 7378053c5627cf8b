/*
 * Lists languages in a simple list widget, one row per LanguageItem showing its name. Each row's
 * click goes through LanguageClickListener to the LanguageSelectListener the adapter was built
 * with, carrying the item and its position.
 */
package app.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.binding.SimpleRowBinding;

import com.live.jim.R;

import java.util.ArrayList;

public class LanguageAdapter extends BaseAdapter {

    public ArrayList<LanguageItem> items;
    public LanguageSelectListener listener;
    public SimpleRowBinding binding;

    public LanguageAdapter(ArrayList<LanguageItem> items, LanguageSelectListener listener){
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        // The item is looked up before any reuse so the same object feeds both the text and the
        // click listener.
        LanguageItem item = this.items.get(pos);

        ViewHolder holder;
        if (view == null) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_language, parent, false);
            // The field keeps only the newest inflated binding; each row's own binding is held in
            // its ViewHolder tag.
            holder = new ViewHolder(binding = SimpleRowBinding.bind(v));
            v.setTag(holder);
            view = holder.root;
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.binding.titleText.setText(item.name);
        // A fresh listener per call means a reused row reports its current item, not the one it
        // first showed.
        holder.binding.layout.setOnClickListener(new LanguageClickListener(this, item, pos));

        return view;
    }

    @Override
    public long getItemId(int position){ return 0;}

    @Override
    public Object getItem(int position) {
        return null;
    }

    public static class ViewHolder {
        public View root;
        public SimpleRowBinding binding;
        public ViewHolder(SimpleRowBinding binding) {
            // The root is the same layout that receives the click listener.
            this.root = binding.layout;
            this.binding = binding;
        }
    }

    public interface LanguageSelectListener {
        void onLanguageSelected(LanguageItem item, int position);
    }
}
