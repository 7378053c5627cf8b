/*
 * Shows a report screen with a horizontal row of five category tabs, a time-range spinner and four
 * totals: win, valid betting, amount and rebate. onCreateView inflates the layout and collects its
 * views into a FragmentReportBinding. onViewCreated then uses that binding to wire the tab list,
 * spinner and dropdown icon, so the binding must exist first, which the fragment lifecycle ensures
 * by calling onCreateView before onViewCreated. Tapping a tab moves the selected flag between
 * TopMenuItem objects and writes a fixed set of totals chosen by the tab's position value.
 */
package app.bankcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jim.R;

import app.games.BaseFragment;
import app.ui.binding.FragmentReportBinding;
import topmenu.TopMenuAdapter;
import topmenu.TopMenuItem;

import java.util.ArrayList;

/**
 * Receives tab taps from TopMenuAdapter through onItemClick, since onViewCreated passes this
 * fragment to the adapter as its listener.
 */
public class ReportFragment extends BaseFragment implements TopMenuAdapter.OnMenuItemClickListener {

    /**
     * Set only in onCreateView when every required view is found; all other methods read views
     * through it.
     */
    public FragmentReportBinding binding;
    /**
     * Index into tabs of the highlighted tab; starts at 0 to match the first tab, the only one
     * created with selected true.
     */
    public int selectedTab = 0;
    public ArrayList<TopMenuItem> tabs;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Each TopMenuItem gets a label, a position from 1 to 5 that onItemClick switches on, and
        // its initial selected flag; only Live Casino starts selected.
        tabs = new ArrayList<>();
        tabs.add(new TopMenuItem("Live Casino", 1, true));
        tabs.add(new TopMenuItem("Slots", 2, false));
        tabs.add(new TopMenuItem("Sports", 3, false));
        tabs.add(new TopMenuItem("Fishing", 4, false));
        tabs.add(new TopMenuItem("P2P Game", 5, false));

        // The tab strip scrolls horizontally and is not reversed.
        binding.topMenuLV.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        TopMenuAdapter adapter = new TopMenuAdapter(binding.root.getContext(), tabs, this);
        binding.topMenuLV.setAdapter(adapter);


        String[] spinnerStr = {"All Time", "Today", "Yesterday", "Within One Month"};
        // Each spinner entry is inflated from dropdown_item and its label is placed in the
        // dropdownTV view inside it; the four labels appear in array order.
        ArrayAdapter arrayAdapter = new ArrayAdapter(binding.root.getContext(), R.layout.dropdown_item, R.id.dropdownTV, spinnerStr);
        binding.timeSettingSpinner.setAdapter(arrayAdapter);

        // The dropdown icon gets its own click listener, constructed with this fragment.
        binding.dropdownIV1.setOnClickListener(new TimeSpinnerClickListener(this));

        // Shows the totals for the first tab, matching selectedTab = 0, before any tap.
        updateTotals("RM 100", "RM 100", "RM 100", "RM 100");
    }

    @Override
    public void onItemClick(TopMenuItem topMenuItem, int index) {
        // The old index must be saved before selectedTab is overwritten, otherwise the previous
        // tab's flag could not be cleared. Tapping the already selected tab clears then sets the
        // same flag, leaving it selected.
        int lastTab = selectedTab;
        selectedTab = index;
        // index must lie within tabs, or get throws IndexOutOfBoundsException.
        tabs.get(lastTab).selected = false;
        tabs.get(selectedTab).selected = true;

        // The branch uses the item's position value, not the list index; with the list built in
        // onViewCreated, index 2 is Sports with position 3 and shows RM 300. A position outside 1
        // to 5 leaves the totals as they were.
        if (topMenuItem.position == 1) {
            updateTotals("RM 100", "RM 100", "RM 100", "RM 100");

        } else if (topMenuItem.position == 2) {
            updateTotals("RM 200", "RM 200", "RM 200", "RM 200");

        } else if (topMenuItem.position == 3) {
            updateTotals("RM 300", "RM 300", "RM 300", "RM 300");

        } else if (topMenuItem.position == 4) {
            updateTotals("RM 400", "RM 400", "RM 400", "RM 400");

        } else if (topMenuItem.position == 5) {
            updateTotals("RM 500", "RM 500", "RM 500", "RM 500");

        }
    }

    /**
     * Writes the four strings in the order win, valid betting, amount, rebate; it needs binding,
     * so it can only run after onCreateView.
     */
    public final void updateTotals(String totalWin, String totalValidBetting, String totalAmount, String totalRebate) {
        binding.totalWinTV.setText(totalWin);
        binding.totalValidBettingTV.setText(totalValidBetting);
        binding.totalAmountTV.setText(totalAmount);
        binding.totalRebateTV.setText(totalRebate);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_individual_report, viewGroup, false);
        // i always holds the id of the view about to be looked up, so if a lookup returns null the
        // exception at the end names that view's resource; for example, a layout without
        // totalRebateTV stops the chain with i set to totalRebateTV.
        int i = R.id.contentLVLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.contentLVLayout);
        if (constraintLayout != null) {
            i = R.id.dropdownIV1;
            ImageView imageView = (ImageView) inflate.findViewById(R.id.dropdownIV1);
            if (imageView != null) {
                i = R.id.spinnerLayout;
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.spinnerLayout);
                if (linearLayout != null) {
                    i = R.id.timeSettingSpinner;
                    Spinner spinner = (Spinner) inflate.findViewById(R.id.timeSettingSpinner);
                    if (spinner != null) {
                        i = R.id.timeSettingTitle;
                        TextView textView = (TextView) inflate.findViewById(R.id.timeSettingTitle);
                        if (textView != null) {
                            i = R.id.topMenuLV;
                            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.topMenuLV);
                            if (recyclerView != null) {
                                i = R.id.totalAmountLayout;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate.findViewById(R.id.totalAmountLayout);
                                if (constraintLayout2 != null) {
                                    i = R.id.totalAmountTV;
                                    TextView textView2 = (TextView) inflate.findViewById(R.id.totalAmountTV);
                                    if (textView2 != null) {
                                        i = R.id.totalAmountTitle;
                                        TextView textView3 = (TextView) inflate.findViewById(R.id.totalAmountTitle);
                                        if (textView3 != null) {
                                            i = R.id.totalDetailsLayout;
                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate.findViewById(R.id.totalDetailsLayout);
                                            if (constraintLayout3 != null) {
                                                i = R.id.totalRebateLayout;
                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate.findViewById(R.id.totalRebateLayout);
                                                if (constraintLayout4 != null) {
                                                    i = R.id.totalRebateTV;
                                                    TextView textView4 = (TextView) inflate.findViewById(R.id.totalRebateTV);
                                                    if (textView4 != null) {
                                                        i = R.id.totalRebateTitle;
                                                        TextView textView5 = (TextView) inflate.findViewById(R.id.totalRebateTitle);
                                                        if (textView5 != null) {
                                                            i = R.id.totalValidBettingLayout;
                                                            ConstraintLayout constraintLayout5 = (ConstraintLayout) inflate.findViewById(R.id.totalValidBettingLayout);
                                                            if (constraintLayout5 != null) {
                                                                i = R.id.totalValidBettingTV;
                                                                TextView textView6 = (TextView) inflate.findViewById(R.id.totalValidBettingTV);
                                                                if (textView6 != null) {
                                                                    i = R.id.totalValidBettingTitle;
                                                                    TextView textView7 = (TextView) inflate.findViewById(R.id.totalValidBettingTitle);
                                                                    if (textView7 != null) {
                                                                        i = R.id.totalWinLayout;
                                                                        ConstraintLayout constraintLayout6 = (ConstraintLayout) inflate.findViewById(R.id.totalWinLayout);
                                                                        if (constraintLayout6 != null) {
                                                                            i = R.id.totalWinTV;
                                                                            TextView textView8 = (TextView) inflate.findViewById(R.id.totalWinTV);
                                                                            if (textView8 != null) {
                                                                                i = R.id.totalWinTitle;
                                                                                TextView textView9 = (TextView) inflate.findViewById(R.id.totalWinTitle);
                                                                                if (textView9 != null) {
                                                                                    // Reached only after all nineteen lookups succeed;
                                                                                    // the cast requires the layout's root element to be
                                                                                    // a ConstraintLayout.
                                                                                    this.binding = new FragmentReportBinding((ConstraintLayout) inflate, constraintLayout, imageView, linearLayout, spinner, textView, recyclerView, constraintLayout2, textView2, textView3, constraintLayout3, constraintLayout4, textView4, textView5, constraintLayout5, textView6, textView7, constraintLayout6, textView8, textView9);
                                                                                    return inflate;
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since the success path returns above;
        // getResourceName turns i into the resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
