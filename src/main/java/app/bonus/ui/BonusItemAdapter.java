/*
 * Feeds a JSON array of promotion entries to a RecyclerView, one row per entry, each with the
 * article's image and a button. Each row's button gets a BonusItemClickListener bound to that
 * entry's article, which hands the article to the ItemClickListener.
 */
package app.bonus.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.games.AppUtils;
import app.ui.binding.LogoButtonBinding;
import app.util.AppHelper;

import com.live.jim.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class BonusItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ItemClickListener listener;
    /**
     * Each entry holds an article object with an img field; the dialog replaces this array and
     * calls notifyDataSetChanged when the group changes.
     */
    public JSONArray items;

    public interface ItemClickListener {
        void onItemClick(JSONObject jSONObject);
    }

    public BonusItemAdapter(Context context, ItemClickListener itemClickListener, JSONArray jSONArray) {
        this.listener = itemClickListener;
        this.context = context;
        this.items = jSONArray;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public LogoButtonBinding binding;

        public ItemViewHolder(LogoButtonBinding logoButtonBinding) {
            super(logoButtonBinding.rootLayout);
            this.binding = logoButtonBinding;
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the array length, so items must be set before the list asks for a count.
        return this.items.length();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        JSONObject optJSONObject = this.items.optJSONObject(i).optJSONObject("article");
        // A new listener is attached on every bind, so a recycled row opens the article for its
        // current position.
        itemViewHolder.binding.confirmButton.setOnClickListener(new BonusItemClickListener(this, optJSONObject));
        // A missing img field passes an empty string to loadImage.
        AppUtils.getInstance().loadImage(optJSONObject.optString("img", ""), itemViewHolder.binding.logoImage, this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout; id holds the view under check, so the exception names
        // the first one missing.
        View inflate = AppHelper.inflateLayout(viewGroup, R.layout.list_item_bonus, viewGroup, false);
        int id = R.id.bonus_item_IV;
        ImageView imageView = (ImageView) inflate.findViewById(R.id.bonus_item_IV);
        if (imageView != null) {
            id = R.id.getNowBtn;
            Button button = (Button) inflate.findViewById(R.id.getNowBtn);
            if (button != null) {
                return new ItemViewHolder(new LogoButtonBinding((RelativeLayout) inflate, imageView, button));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
