/*
 * Screen listing the user's saved bank cards. onCreateView inflates the layout, checks every
 * required child view and builds FragmentBankCardBinding. onViewCreated then shows loading,
 * enqueues getUserBankCards with a BankCardsCallback and wires the add-bank button. On success the
 * callback calls applyResponse, which stores the limit and the raw card array, switches to the
 * with-cards layout and either creates the adapter or swaps its list. binding must be set in
 * onCreateView before applyResponse runs.
 */
package app.bankcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.games.BaseFragment;
import app.ui.binding.FragmentBankCardBinding;
import app.net.ApiClient;
import app.ui.misc.LoadingDialog;

import com.live.jim.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankCardsFragment extends BaseFragment implements BankCardAdapter.BankCardSelectListener {
    /**
     * Set at the end of onCreateView; null before then.
     */
    public FragmentBankCardBinding binding;
    public CardSelectListener listener;
    public BankCardAdapter adapter;
    public ArrayList<BankCard> cards;
    /**
     * Account limit from results "limit", 0 when absent, and shown in promptTV.
     */
    public int limit = 0;
    /**
     * The raw "user_bank_cards" array from the latest response; cards is rebuilt from it.
     */
    public JSONArray cardsJson;

    public BankCardsFragment() {

    }

    public BankCardsFragment(CardSelectListener listener) {
        this.listener = listener;

    }

    /**
     * Static, taking the fragment explicitly, so BankCardsCallback can apply results to the
     * instance it holds; it touches binding views, so it needs onCreateView to have run.
     */
    public static void applyResponse(BankCardsFragment fragment, JSONObject results) {
        fragment.limit = results.optInt("limit");
        // optJSONArray gives null when the key is absent or not an array; BankCard.fromJsonArray
        // then throws on length(), and the exception ends in the callback's catch after the
        // layouts below have already switched.
        fragment.cardsJson = results.optJSONArray("user_bank_cards");

        // The with-cards layout is shown even when the array is empty.
        fragment.binding.noBankCardLayout.setVisibility(View.GONE);
        fragment.binding.withBankCardLayout.setVisibility(View.VISIBLE);
        // The limit is turned into a string and filled into the acc_limit resource text.
        String limitStr = String.format(fragment.getString(R.string.acc_limit), String.valueOf(fragment.limit));
        fragment.binding.promptTV.setText(limitStr);

        // These settings and a new LinearLayoutManager are applied again on every response, not
        // only the first.
        fragment.binding.bankCardRecyclerView.setHasFixedSize(true);
        fragment.binding.bankCardRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        fragment.binding.bankCardRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        // Passing false leaves every card unhighlighted, so no row is drawn as selected.
        fragment.cards = BankCard.fromJsonArray(fragment.cardsJson, false);
        // The first response creates and attaches the adapter; later ones reuse it, replace its
        // list and redraw every row.
        if (fragment.adapter == null) {
            fragment.adapter = new BankCardAdapter(fragment.getContext(), fragment.cards, fragment);
            fragment.binding.bankCardRecyclerView.setAdapter(fragment.adapter);
        } else {
            fragment.getContext();
            // Assigning the field directly keeps the adapter's first context, unlike updateCards,
            // which also replaces it.
            fragment.adapter.cards = fragment.cards;
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCardSelected(BankCard card, int pos) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        new LoadingDialog(this.getContext());
        // Loading is shown before the request is enqueued, so the callback's showLoading(false)
        // always comes after it.
        this.showLoading(true);
        ApiClient.getInstance().getApi().getUserBankCards().enqueue(new BankCardsCallback(this));
        binding.addBankLayout.setOnClickListener(new AddAccountClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_card, container, false);
        // Same scheme as the adapter's rows: missingId always names the view about to be looked
        // up, so the error below reports the first missing one.
        int missingId = R.id.addBankLayout;
        ConstraintLayout addBankLayout = (ConstraintLayout) view.findViewById(R.id.addBankLayout);
        if (addBankLayout != null) {
            missingId = R.id.addIV;
            ImageView addIV = (ImageView) view.findViewById(R.id.addIV);
            if (addIV != null) {
                missingId = R.id.bankAccountTitle1;
                TextView bankAccountTitle1 = (TextView) view.findViewById(R.id.bankAccountTitle1);
                if (bankAccountTitle1 != null) {
                    missingId = R.id.bankAccountTitle2;
                    TextView bankAccountTitle2 = (TextView) view.findViewById(R.id.bankAccountTitle2);
                    if (bankAccountTitle2 != null) {
                        missingId = R.id.bankCardRecyclerView;
                        RecyclerView bankCardRecyclerView = (RecyclerView) view.findViewById(R.id.bankCardRecyclerView);
                        if (bankCardRecyclerView != null) {
                            missingId = R.id.guideline1;
                            Guideline guideline1 = (Guideline) view.findViewById(R.id.guideline1);
                            if (guideline1 != null) {
                                missingId = R.id.guideline2;
                                Guideline guideline2 = (Guideline) view.findViewById(R.id.guideline2);
                                if (guideline2 != null) {
                                    missingId = R.id.guideline3;
                                    Guideline guideline3 = (Guideline) view.findViewById(R.id.guideline3);
                                    if (guideline3 != null) {
                                        missingId = R.id.noBankCardLayout;
                                        ConstraintLayout noBankCardLayout = (ConstraintLayout) view.findViewById(R.id.noBankCardLayout);
                                        if (noBankCardLayout != null) {
                                            missingId = R.id.promptTV;
                                            TextView promptTV = (TextView) view.findViewById(R.id.promptTV);
                                            if (promptTV != null) {
                                                missingId = R.id.textView1;
                                                TextView textView1 = (TextView) view.findViewById(R.id.textView1);
                                                if (textView1 != null) {
                                                    missingId = R.id.textView2;
                                                    TextView textView2 = (TextView) view.findViewById(R.id.textView2);
                                                    if (textView2 != null) {
                                                        missingId = R.id.textView3;
                                                        TextView textView3 = (TextView) view.findViewById(R.id.textView3);
                                                        if (textView3 != null) {
                                                            missingId = R.id.titleTV;
                                                            TextView titleTV = (TextView) view.findViewById(R.id.titleTV);
                                                            if (titleTV != null) {
                                                                missingId = R.id.withBankCardLayout;
                                                                LinearLayout withBankCardLayout = (LinearLayout) view.findViewById(R.id.withBankCardLayout);
                                                                if (withBankCardLayout != null) {
                                                                    // The inflated root must itself be a
                                                                    // ConstraintLayout; a different root type throws
                                                                    // ClassCastException here rather than the
                                                                    // missing-view error.
                                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                    binding = new FragmentBankCardBinding(rootLayout, addBankLayout, addIV, bankAccountTitle1,
                                                                            bankAccountTitle2, bankCardRecyclerView, guideline1, guideline2,
                                                                            guideline3, noBankCardLayout, promptTV, textView1, textView2,
                                                                            textView3, titleTV, withBankCardLayout);
                                                                    return rootLayout;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message gives the full resource name of
        // that ID.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Declares no methods; it only types the listener passed to the one-argument constructor.
     */
    public interface CardSelectListener {
    }


}
