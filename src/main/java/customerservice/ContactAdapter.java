/*
 * Feeds a RecyclerView with one card per JSON contact object in a JSONArray. onCreateViewHolder
 * inflates the card, checks that its four child views exist and wraps them in an IconLabelBinding.
 * onBindViewHolder fills the image, name and contact number from the object at that index and
 * attaches a ContactItemClickListener that carries the object. The listener field is how a click
 * reaches the owning screen, since the click handler reads it back from the adapter.
 */
package customerservice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.games.AppUtils;
import app.ui.binding.IconLabelBinding;

import com.live.jim.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<
        ContactAdapter.ContactViewHolder> {

    public Context context;
    /**
     * Read live by getItemCount and onBindViewHolder. CustomerServiceFragment replaces it and
     * calls notifyDataSetChanged when new chats arrive.
     */
    public JSONArray contacts;
    public ContactListener listener;


    /**
     * Declares no methods; it only types the listener field, which the click handler casts to
     * CustomerServiceFragment.
     */
    public interface ContactListener {
    }

    public ContactAdapter(Context context, JSONArray contacts, ContactListener listener) {
        this.context = context;
        this.contacts = contacts;
        this.listener = listener;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_item_customer_service,
                parent,
                false
        );

        // viewId tracks the last lookup, so the exception after the chain names the first view the
        // layout lacks.
        int viewId = R.id.contactNowBtn;
        android.widget.ImageView contactNowBtn = rootView.findViewById(viewId);

        if (contactNowBtn != null) {
            viewId = R.id.csContactNo;
            android.widget.TextView csContactNo = rootView.findViewById(viewId);

            if (csContactNo != null) {
                viewId = R.id.csImage;
                android.widget.ImageView csImage = rootView.findViewById(viewId);

                if (csImage != null) {
                    viewId = R.id.csName;
                    android.widget.TextView csName = rootView.findViewById(viewId);

                    if (csName != null) {
                        IconLabelBinding iconLabelBinding = new IconLabelBinding(
                                (ConstraintLayout) rootView,
                                contactNowBtn,
                                csContactNo,
                                csImage,
                                csName
                        );

                        return new ContactViewHolder(iconLabelBinding);
                    }
                }
            }
        }

        String missingResourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + missingResourceName);
    }


    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, final int position) {

        try {
            final JSONObject item = contacts.getJSONObject(position);

            // optString returns an empty string for a missing key, so a contact without img gets
            // the bundled logo. Setting the logo explicitly also replaces a picture left over from
            // a recycled card.
            String imgUrl = item.optString("img");
            if ( imgUrl != null && !imgUrl.isEmpty()) {
                AppUtils.getInstance().loadImage(imgUrl, holder.binding.iconTwo, context);
            }
            else {
                holder.binding.iconTwo.setImageDrawable(context.getResources().getDrawable(R.drawable.logo, null));
            }

            String name = item.optString("name");
            holder.binding.labelTwo.setText(name);

            holder.binding.iconOne.setOnClickListener(new ContactItemClickListener(
                    this, item, position));


            String contactNo = AppUtils.getStringOrNull(item, "contact_no");
            // INVISIBLE keeps the number's space in the layout. The VISIBLE call in the other
            // branch is needed because a recycled card may have been hidden.
            if (contactNo == null || contactNo.isEmpty()) {
                holder.binding.labelOne.setVisibility(View.INVISIBLE);
            } else {
                holder.binding.labelOne.setText(contactNo);
                holder.binding.labelOne.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return contacts.length();
    }

    public class ContactViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        public IconLabelBinding binding;
        public ContactViewHolder(@NonNull IconLabelBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
         }
    }
}
