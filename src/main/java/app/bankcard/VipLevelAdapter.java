/*
 * Shows VIP levels from a JSON array, one card per object, in a RecyclerView. Each card switches
 * between a current-level layout, used when "isCurrentLevel" is true, and a default layout, used
 * otherwise. The chosen layout loads the "img" picture and shows the "detail" array through a
 * nested VipContentAdapter. Its info icon gets a click listener carrying this adapter, the level
 * object and its position. A JSON error while binding is printed and leaves the row as it was.
 */
package app.bankcard;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.games.AppUtils;
import app.ui.binding.TwoListBinding;

import app.util.AppHelper;

import com.live.jim.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class VipLevelAdapter extends RecyclerView.Adapter {
    public JSONArray levels;
    public Context context;
    public LevelClickListener listener;
    /**
     * Replaced on every bind, so after scrolling it refers only to the detail adapter of the last
     * bound row.
     */
    public VipContentAdapter detailAdapter;
    public Dialog loadingDialog;

    public VipLevelAdapter(Context context,JSONArray levels, LevelClickListener listener){
        this.levels = levels;
        this.context = context;
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        // The row count is the JSON array's length, so levels must be non-null before the list
        // lays out.
        return levels.length();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LevelViewHolder levelHolder = (LevelViewHolder) holder;
        try {
            // getJSONObject throws when the element at this position is not an object; the catch
            // below then skips binding this row.
            final JSONObject jsonObject = levels.getJSONObject(position);
            String imgUrl;
            // optJSONArray yields null when "detail" is missing or not an array, and that null is
            // passed straight to VipContentAdapter.
            detailAdapter = new VipContentAdapter(jsonObject.optJSONArray("detail"),context);


            imgUrl = jsonObject.optString("img");

            // A missing flag counts as false, so such a level shows the default layout.
            boolean isCurrentLevel = jsonObject.optBoolean("isCurrentLevel",false);
            if (isCurrentLevel) {
                // All four visibilities are written in both branches because a recycled holder
                // would otherwise keep the other state's layout.
                levelHolder.binding.mainLayout.setVisibility(View.VISIBLE);
                levelHolder.binding.currentLayout.setVisibility(View.VISIBLE);
                levelHolder.binding.defaultLayout.setVisibility(View.GONE);
                levelHolder.binding.footerLayout.setVisibility(View.GONE);
                if (imgUrl != null){
                    AppUtils.getInstance().loadImage(imgUrl,levelHolder.binding.currentIV,context);
                }

                levelHolder.binding.currentContentLV.setAdapter(detailAdapter);

                levelHolder.binding.currentInfoIV.setOnClickListener(new CurrentLevelInfoClickListener(this, jsonObject, position));
            } else {
                levelHolder.binding.mainLayout.setVisibility(View.GONE);
                levelHolder.binding.currentLayout.setVisibility(View.GONE);
                levelHolder.binding.defaultLayout.setVisibility(View.VISIBLE);
                levelHolder.binding.footerLayout.setVisibility(View.VISIBLE);
                if (imgUrl != null){
                    AppUtils.getInstance().loadImage(imgUrl,levelHolder.binding.defaultIV,context);
                }
                levelHolder.binding.defaultContentLV.setAdapter(detailAdapter);

                levelHolder.binding.defaultInfoIV.setOnClickListener(new DefaultLevelInfoClickListener(this, jsonObject, position));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A single layout holds both the current and default sections, so the view type argument
        // is not consulted.
        View view = AppHelper.inflateLayout(viewGroup, R.layout.vip_level_adapter, viewGroup, false);
        TwoListBinding binding = TwoListBinding.bind(view);
        return new LevelViewHolder(binding);
    }

    public class LevelViewHolder extends RecyclerView.ViewHolder {
        public TwoListBinding binding;
        public LevelViewHolder(TwoListBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Declares no methods; the listener passed in is only stored.
     */
    public interface LevelClickListener {
    }

}
