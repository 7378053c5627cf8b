/*
 * Shows the user's affiliate downlines in a searchable list. onCreateView binds the layout, shows
 * a loading state and enqueues the downline request with an AffiliateDownlineCallback. When that
 * replies, loadDownlines stores the parsed rows in the downlines field and shows them through a
 * new DownlineAdapter. search filters that stored list by username and swaps a filtered adapter
 * into the same ListView, leaving downlines untouched so that every search runs against the full
 * set. The keyboard's search action calls search, and the search icon gets its own listener.
 */
package app.affiliate;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.games.AppUtils;
import app.games.BaseFragment;
import app.ui.binding.SearchListBinding;
import app.net.ApiClient;

import com.live.jim.R;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public class AffiliateDownlineFragment extends BaseFragment
{
    /**
     * Set in onCreateView; loadDownlines and search both reach the list through it, so neither may
     * run before the view has been created.
     */
    public SearchListBinding binding;
    /**
     * Full, unfiltered result of the last load; null until the first successful response arrives.
     */
    public ArrayList<DownlineItem> downlines;

    /**
     * Static so the callback can pass the fragment in. Each call builds a fresh list and adapter,
     * replacing whatever was shown, including a filtered search result. Missing fields become
     * empty strings, and stake and commission are kept as the server's text without parsing.
     */
    public static void loadDownlines(AffiliateDownlineFragment fragment, JSONObject results)
    {
        AffiliateDownlineFragment parent = fragment;
        JSONArray downlineArray = results.optJSONArray("downlines");
        parent.downlines = new ArrayList<>();
        for(int s = 0 ; s < downlineArray.length() ; s ++)
        {
            JSONObject downline = downlineArray.optJSONObject(s);
            parent.downlines.add(new DownlineItem(downline.optString("code",""),
                    downline.optString("username",""),
                    downline.optString("total_valid_stake",""),
                    downline.optString("total_commission","")));
        }
        // The adapter takes its context from the bound root view, the same way search does.
        DownlineAdapter adapter = new DownlineAdapter(parent.binding.rootView.getContext(), parent.downlines);
        parent.binding.listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_downline, container, false);
        // id is reassigned before each lookup, so if a lookup fails, the exception at the end
        // names the first view that was not found.
        int id = R.id.downlineLV;
        ListView downlineLV = rootView.findViewById(id);
        if(downlineLV != null)
        {
            id = R.id.headerLayout;
            LinearLayout headerLayout = rootView.findViewById(id);
            if(headerLayout != null)
            {
                id = R.id.searchBtn;
                ImageView searchBtn = rootView.findViewById(id);
                if(searchBtn != null)
                {
                    id = R.id.searchET;
                    EditText searchET = rootView.findViewById(id);
                    if(searchET != null)
                    {
                        id = R.id.searchLayout;
                        LinearLayout searchLayout = rootView.findViewById(id);
                        if(searchLayout != null)
                        {
                            id = R.id.text1;
                            TextView reportRevenue = rootView.findViewById(id);
                            if(reportRevenue != null)
                            {
                                id = R.id.text2;
                                TextView reportOutcome = rootView.findViewById(id);
                                if(reportOutcome != null)
                                {
                                    id = R.id.text3;
                                    TextView reportTotal = rootView.findViewById(id);
                                    if(reportTotal != null)
                                    {
                                        id = R.id.text4;
                                        TextView reportStatus = rootView.findViewById(id);
                                        if(reportStatus != null)
                                        {
                                            // The binding is built before the request is enqueued
                                            // because the callback's loadDownlines reads
                                            // binding.listView.
                                            binding = new SearchListBinding((ConstraintLayout) rootView, downlineLV, headerLayout, searchBtn,
                                                    searchET, searchLayout, reportRevenue, reportOutcome, reportTotal, reportStatus);
                                            // The callback turns this off on both success and
                                            // failure.
                                            showLoading(true);
                                            Call<ResponseBody> call = ApiClient.getInstance().getApi().getDownlines();
                                            call.enqueue(new AffiliateDownlineCallback(this));
                                            // Only the keyboard's search action triggers a search;
                                            // other editor actions return false so their default
                                            // handling continues.
                                            binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener()
                                            {
                                                @Override
                                                public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
                                                {
                                                    if(actionId == EditorInfo.IME_ACTION_SEARCH)
                                                    {
                                                        search();
                                                        return true;
                                                    }
                                                    return false;
                                                }
                                            });
                                            // The search icon gets DownlineSearchClickListener
                                            // rather than calling search() directly.
                                            binding.searchIcon.setOnClickListener(new DownlineSearchClickListener(this));
                                            return binding.rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id then holds that view's resource id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Matching is a case-insensitive substring test on username, e.g. key "Ab" matches "xaby". An
     * empty key matches every row, so searching with an empty field restores the full list once it
     * has loaded.
     */
    public final void search()
    {
        // Focus is cleared and the keyboard hidden first so the filtered list is not covered.
        binding.searchInput.clearFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
        String key = binding.searchInput.getText().toString();
        ArrayList<DownlineItem> resultArray = new ArrayList<>();
        // Before the first response downlines is null, so the search finds nothing and the
        // not-found toast shows.
        if(downlines != null)
        {
            for(int i = 0 ; i < downlines.size() ; i ++)
            {
                if(downlines.get(i).username.toLowerCase().contains(key.toLowerCase()))
                    resultArray.add(downlines.get(i));
            }
        }
        // With no match the current list stays as it was and only a toast is shown.
        if(resultArray.size() > 0)
        {
            DownlineAdapter adapter = new DownlineAdapter(binding.rootView.getContext(), resultArray);
            binding.listView.setAdapter(adapter);
        }
        else
        {
            Context context = requireContext();
            AppUtils.getInstance().showToast(context, false, context.getString(R.string.user_not_found));
        }
    }
}
