/*
 * Renders a RecyclerView list of WalletEntry rows, one card per platform wallet showing a balance,
 * a title and an icon. onCreateViewHolder inflates the row layout and wraps its views in an
 * InfoRowBinding held by PlatformViewHolder, and onBindViewHolder fills that binding from the
 * entry at the given position. Each bind attaches a new ItemClickListener that carries the
 * adapter, the entry and its position. Each bind also picks the card border from the entry's
 * selected and highlighted flags, so a change to those flags shows only after the row is bound
 * again.
 */
package app.bankcard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.InfoRowBinding;
import app.ui.misc.ImageLoader;
import app.util.AppHelper;

import com.live.jim.R;

import java.util.ArrayList;

public class PlatformWalletAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The constructor stores this list by reference, and getItemCount and every bind read it at
     * call time, so anyone changing it must tell the adapter.
     */
    public ArrayList<WalletEntry> items;
    public PlatformWalletAdapter.ItemListener listener;

    public interface ItemListener {
    }

    public PlatformWalletAdapter(Context context, ArrayList<WalletEntry> items, PlatformWalletAdapter.ItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelper.inflateLayout(parent, R.layout.list_item_platform_wallet, parent, false);
        // missingId always holds the ID of the view being looked up, so when a lookup returns null
        // the exception at the end of the method names that view.
        int missingId = R.id.platformBalTitle;
        TextView balanceTitle = (TextView) view.findViewById(R.id.platformBalTitle);
        if (balanceTitle != null) {
            missingId = R.id.platformIV;
            ImageView platformIcon = (ImageView) view.findViewById(R.id.platformIV);
            if (platformIcon != null) {
                // The row layout's root must be a LinearLayout for this cast to succeed, and the
                // same root is passed twice into the binding.
                LinearLayout layout = (LinearLayout) view;
                missingId = R.id.platformTitle;
                TextView platformTitle = (TextView) view.findViewById(R.id.platformTitle);
                if (platformTitle != null) {
                    InfoRowBinding binding = new InfoRowBinding(layout, balanceTitle, platformIcon, layout, platformTitle);
                    return new PlatformViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((PlatformViewHolder) holder).binding.titleText.setText(items.get(position).balance);
        ((PlatformViewHolder) holder).binding.detailText.setText(items.get(position).title);
        String logoImgName = items.get(position).logoUrl;

        // The icon is chosen in this order: type "MWALLET" gets the coins drawable whatever
        // logoUrl holds; otherwise a null or empty logoUrl gets the logo drawable; otherwise the
        // URL is loaded. type must not be null, or equals throws.
        if (items.get(position).type.equals("MWALLET")) {
            ((PlatformViewHolder) holder).binding.iconImage.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coins_image, null));
        } else if (logoImgName == null || logoImgName.isEmpty()) {
            ((PlatformViewHolder) holder).binding.iconImage.setImageDrawable(this.context.getResources().getDrawable(R.drawable.logo, null));
        } else {
            // The logo drawable is passed for both fallback arguments, so the logo is the only
            // image ImageLoader can fall back on.
            new ImageLoader(this.context).load(logoImgName, R.drawable.logo, R.drawable.logo, ((PlatformViewHolder) holder).binding.iconImage);
        }

        ((PlatformViewHolder) holder).binding.footerLayout.setOnClickListener(new ItemClickListener(this, items.get(position), position));

        // selected wins over highlighted: an entry with both true gets the yellow border, one with
        // only highlighted true gets the light blue border, and one with neither gets the white
        // border.
        if (items.get(position).selected) {
            ((PlatformViewHolder) holder).binding.footerLayout.setBackgroundResource(R.drawable.darkblue_rounded_corner_yellow_border);
        } else if (items.get(position).highlighted) {
            ((PlatformViewHolder)holder).binding.footerLayout.setBackgroundResource(R.drawable.darkblue_rounded_corner_lightblue_border);
        } else {
            ((PlatformViewHolder)holder).binding.footerLayout.setBackgroundResource(R.drawable.darkblue_rounded_corner_white_border);
        }

    }

    public class PlatformViewHolder extends RecyclerView.ViewHolder {
        public InfoRowBinding binding;

        public PlatformViewHolder(InfoRowBinding binding) {
            // The holder's item view is the binding's root layout.
            super(binding.layout);
            this.binding = binding;
        }
    }
}
