/*
 * Binds a list of GameItem objects to image cards in a RecyclerView, in one of two layouts chosen
 * by the constructor used. "main" mode sizes cards from the width and height of
 * DetailScreenBinding's contentItemList and varies the layout by category code. "sub" mode makes
 * square titled cards from SearchScreenBinding's itemList width. Each card image gets an
 * ItemClickListener, which passes the item and its position to the OnItemClickListener.
 */
package app.games.list;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.games.AppUtils;
import app.ui.binding.CardListBinding;
import app.ui.binding.DetailScreenBinding;
import app.ui.binding.SearchScreenBinding;
import app.util.AppHelper;

import com.live.jim.R;

import java.util.ArrayList;
import java.util.Objects;

public class GameListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<GameItem> items;
    public OnItemClickListener listener;
    /**
     * Compared case-insensitively in main mode; HG1, FG1 and SP1 get their own layouts.
     */
    public String categoryCode;
    /**
     * Set only by the main-mode constructor and read only in main mode; in sub mode it stays null.
     */
    public DetailScreenBinding sizeProvider;
    /**
     * Set only by the sub-mode constructor and read only in sub mode; in main mode it stays null.
     */
    public SearchScreenBinding subContainer;
    /**
     * Either "main" or "sub", fixed by the constructor that was called.
     */
    public String mode;
    
    public GameListAdapter(Context context, ArrayList<GameItem> gameList, DetailScreenBinding sizeProvider, String categoryCode, OnItemClickListener listener) {
        super();
        LayoutInflater.from(context);
        Activity activity = (Activity) context;
        this.context = context;
        this.items = gameList;
        this.listener = listener;
        this.categoryCode = categoryCode;
        this.sizeProvider = sizeProvider;
        this.mode = "main";
    }
    
    public GameListAdapter(Context context, ArrayList<GameItem> gameList, SearchScreenBinding subContainer, String categoryCode, OnItemClickListener listener) {
        super();
        LayoutInflater.from(context);
        Activity activity = (Activity) context;
        this.context = context;
        this.items = gameList;
        this.listener = listener;
        this.categoryCode = categoryCode;
        this.subContainer = subContainer;
        this.mode = "sub";
    }
    
    @Override
    public int getItemCount() {
        // Reads the list passed in, so changes to it show after the adapter is notified; a null
        // list throws here.
        return items.size();
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates GameViewHolder.
        GameViewHolder gameHolder = (GameViewHolder) holder;
        GameItem item = items.get(position);
        ViewGroup.LayoutParams params = gameHolder.cardImage.getLayoutParams();
        
        // Hidden first on every bind because holders are recycled; only the HG1/FG1 branch with a
        // platform image shows it again.
        gameHolder.iconLayout.setVisibility(View.GONE);
        
        if(mode.equalsIgnoreCase("main")){
            // Sizes come from the measured list, so they are 0 if it has not been laid out yet.
            // Example: a 720x400 list gives height 200 and width 720/3.6 = 200.0.
            int height = sizeProvider.contentItemList.getHeight() / 2;
            double width = sizeProvider.contentItemList.getWidth() / 3.6;
            gameHolder.titleView.setVisibility(View.GONE);
            gameHolder.subBtnImage.setVisibility(View.GONE);
            LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // HG1/FG1 cards are half-height and narrower: 720/4.2 = 171.4 gives width 171, and the
            // badge is 171/4 = 42 pixels square.
            if(this.categoryCode.equalsIgnoreCase("HG1") || this.categoryCode.equalsIgnoreCase("FG1")) {
                double narrowWidth = sizeProvider.contentItemList.getWidth() / 4.2;
                params.height = height;
                params.width = (int) narrowWidth;
                gameHolder.cardImage.setLayoutParams(params);
                
                GamePlatform platform = item.platform;
                if(platform != null){
                    if(!TextUtils.isEmpty(platform.imageUrl)) {
                        gameHolder.iconLayout.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams iconParams = gameHolder.iconLayout.getLayoutParams();
                        int iconSize = (int)narrowWidth/4;
                        iconParams.width = iconSize;
                        iconParams.height = iconSize;
                        gameHolder.iconLayout.setLayoutParams(iconParams);
                        AppUtils.getInstance().loadImage(item.platform.imageUrl, gameHolder.platformIcon, context);
                    }
                }
                
            }else if(this.categoryCode.equalsIgnoreCase("SP1")){
                gameHolder.subBtnImage.setVisibility(View.VISIBLE);
                height = sizeProvider.contentItemList.getHeight();
                params.width = (int) width;
                params.height = height;
                gameHolder.cardImage.setLayoutParams(params);
                if(this.categoryCode.equalsIgnoreCase("ES1")) {
                    Objects.requireNonNull(items.get(position));
                    gameHolder.subBtnImage.setImageResource(0);
                }
            }else{
                // Any other category gets full-height cards at width/3.6, with subBtnImage hidden.
                height = sizeProvider.contentItemList.getHeight();
                params.width = (int) width;
                params.height = height;
                gameHolder.cardImage.setLayoutParams(params);
            }
            gameHolder.rootLayout.setLayoutParams(rootParams);
        }else if(mode.equalsIgnoreCase("sub")){
            gameHolder.titleView.setVisibility(View.VISIBLE);
            gameHolder.subBtnImage.setVisibility(View.GONE);
            int height = subContainer.itemList.getWidth() / 4;
            int width = subContainer.itemList.getWidth() / 4;
            params.height = height;
            params.width = width;
            gameHolder.cardImage.setLayoutParams(params);
            gameHolder.titleView.setText(item.name);
        }
        
        
        // Runs in every mode, after the size has been set.
        AppUtils.getInstance().loadImage(item.image, gameHolder.cardImage, context);
        gameHolder.titleView.setText(item.name);
        // The listener keeps the position from bind time, not the holder's current adapter
        // position.
        gameHolder.cardImage.setOnClickListener(new ItemClickListener(this, item, position));
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever viewType is.
        View view = AppHelper.inflateLayout(parent, R.layout.item_game_list, parent, false);
        CardListBinding binding = CardListBinding.bind(view);
        return new GameViewHolder(binding);
    }
    
    public interface OnItemClickListener {
        /**
         * The position arrives boxed as an Integer, taken from the int kept by ItemClickListener.
         */
        void onItemClick(GameItem game, Integer position);
    }
    
    /**
     * Maps the binding's views onto the field names used in onBindViewHolder, for example
     * avatarImage to cardImage and footerLayout to iconLayout. As an inner class, each holder
     * keeps a reference to its adapter.
     */
    public class GameViewHolder extends RecyclerView.ViewHolder {
        public ImageView cardImage;
        public TextView titleView;
        public ImageView subBtnImage;
        public LinearLayout rootLayout;
        public RelativeLayout iconLayout;
        public ImageView platformIcon;
        
        public GameViewHolder(CardListBinding binding) {
            super(binding.rootLayout);
            rootLayout = binding.rootLayout;
            cardImage = binding.avatarImage;
            subBtnImage = binding.thumbnailImage;
            titleView = binding.titleText;
            iconLayout = binding.footerLayout;
            platformIcon = binding.badgeImage;
            cardImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }
}
