/*
 * Supplies avatar rows from a list of AvatarItem objects. getView inflates a row the first time,
 * caches its SplitBinding in a ViewHolder stored as the row's tag, and reuses that holder for
 * recycled rows. On every call it rebinds the image, the border that marks the chosen item and a
 * click listener for the current position. Selection lives in each item's chosen flag, which
 * AvatarClickListener changes before refreshing this adapter.
 */
package app.bankcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.SplitBinding;

import com.live.jim.R;

import java.util.ArrayList;

public class AvatarAdapter extends BaseAdapter {
  public ArrayList<AvatarItem> items;
  public AvatarSelectListener selectListener;
  /**
   * Holds the binding of the row inflated most recently, while each row reads its own binding from
   * its ViewHolder.
   */
  public SplitBinding binding;

  public static class ViewHolder {
    public View root;
    public SplitBinding binding;

    public ViewHolder(SplitBinding binding) {
      root = binding.leftPanel;
      this.binding = binding;
    }
  }

  public interface AvatarSelectListener {
  }

  public AvatarAdapter(ArrayList<AvatarItem> items, AvatarSelectListener selectListener) {
    this.items = items;
    this.selectListener = selectListener;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are plain positions, so an item's id changes if the list is reordered.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    AvatarItem item = items.get(position);
    if (convertView == null) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_avatar,
                                                                   parent,
                                                                   false);
      ConstraintLayout layout = (ConstraintLayout) view;
      int id = R.id.avatarImage;
      ImageView imageView = (ImageView) view.findViewById(id);
      if (imageView == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      this.binding = new SplitBinding((ConstraintLayout) view, layout, imageView);
      viewHolder = new ViewHolder(binding);
      viewHolder.root = this.binding.leftPanel;
      // The tag is set on root, which is the view this method returns, so a recycled convertView
      // carries its holder back to the else branch.
      viewHolder.root.setTag(viewHolder);
    } else {
      // Relies on convertView coming from this adapter, since only its rows carry a ViewHolder
      // tag.
      viewHolder = (ViewHolder) convertView.getTag();
    }

    // A new listener is made on every bind so a recycled row reports its current position and
    // item, not the ones it first showed.
    viewHolder.binding.leftPanel.setOnClickListener(new AvatarClickListener(this, item, position));
    viewHolder.binding.imageView.setImageResource(item.avatarResId);
    // Both branches set a border, so a recycled row never keeps the border of the item it showed
    // before.
    if (item.chosen) {
      viewHolder.binding.rightPanel.setBackgroundResource(R.drawable.avatar_chosen_border);
    } else {
      viewHolder.binding.rightPanel.setBackgroundResource(R.drawable.avatar_border);
    }

    return viewHolder.root;
  }
}
