/*
 * Shows the affiliate guidelines as a numbered list. onCreateView binds the single ListView, shows
 * loading and requests the guidelines in the user's language locale through a GuidelineCallback,
 * which calls loadGuidelines with the parsed array. guidelines and adapter hold the last loaded
 * list and the adapter showing it.
 */
package app.affiliate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.games.AppUtils;
import app.games.BaseFragment;
import app.ui.binding.OptionListBinding;
import app.net.ApiClient;

import com.live.jim.R;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public class GuidelineFragment extends BaseFragment
{
    /**
     * Set in onCreateView before the request is sent, because loadGuidelines needs optionList.
     */
    public OptionListBinding binding;
    public GuidelineAdapter adapter;
    public ArrayList<GuidelineItem> guidelines;

    /**
     * Entries that are not objects are skipped. The adapter is created on the first load of each
     * view and reused afterwards, with its list swapped and a redraw requested.
     */
    public static void loadGuidelines(GuidelineFragment fragment, JSONArray guidelineArray)
    {
        GuidelineFragment parent = fragment;
        // The capacity is the array length; the list may end up shorter when entries are skipped.
        ArrayList<GuidelineItem> guidelines = new ArrayList<>(guidelineArray.length());
        for(int s = 0 ; s < guidelineArray.length() ; s ++)
        {
            JSONObject guidelineObj = guidelineArray.optJSONObject(s);
            if(guidelineObj != null)
            {
                GuidelineItem guidelineItem = new GuidelineItem();
                guidelineItem.title = guidelineObj.optString("title", "");
                guidelineItem.content = guidelineObj.optString("content", "");
                guidelines.add(guidelineItem);
            }
        }
        parent.guidelines = guidelines;
        // The check is on the ListView rather than on the adapter field, so a newly created view,
        // whose list has no adapter yet, gets a fresh adapter tied to its own context.
        if(parent.binding.optionList.getAdapter() == null)
        {
            parent.adapter = new GuidelineAdapter(parent.requireContext(), parent.guidelines);
            parent.binding.optionList.setAdapter(parent.adapter);
        }
        else
        {
            parent.adapter.items = guidelines;
            parent.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_guideline, container, false);
        int id = R.id.guidelineLV;
        ListView optionList = rootView.findViewById(id);
        if(optionList != null)
        {
            binding = new OptionListBinding((ConstraintLayout) rootView, optionList);
            // Cleared by the callback on both success and failure.
            showLoading(true);
            // The locale is read once each time the view is created and is sent with the request.
            String languageLocale = AppUtils.getInstance().getLanguageLocale(requireContext());
            Call<ResponseBody> call = ApiClient.getInstance().getApi().getGuidelines(languageLocale);
            // The request is enqueued only after binding is set, since the callback's
            // loadGuidelines reads it.
            call.enqueue(new GuidelineCallback(this));
            return binding.root;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
