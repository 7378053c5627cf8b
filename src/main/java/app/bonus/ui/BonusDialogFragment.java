/*
 * Runs a full-screen promotions dialog: it requests the promotions for a code, lists group names
 * in one RecyclerView and the selected group's items in another, and covers the item list with a
 * detail page when an item is picked. onViewCreated starts the request; PromotionsCallback stores
 * promotions and groups, then calls bindGroups, which fills the group list and calls setupItems
 * for the group at selectedIndex. detailFragment is the child page shown in the frame layout:
 * onItemClick adds it, and onBack or setupItems removes it and shows the item list again. The
 * binding from onCreateView must exist before any of these run.
 */
package app.bonus.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.games.AppUtils;
import app.util.AppHelper;
import app.ui.binding.DialogBonusBinding;
import app.ui.dialogs.FullScreenFragment;
import app.live.menu.GroupMenuAdapter;
import app.live.menu.SideMenuItem;
import app.net.ApiClient;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.live.jim.R;
import com.ixvevel.lg.AppDelegate;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class BonusDialogFragment extends FullScreenFragment implements GroupMenuAdapter.GroupMenuListener, BonusItemAdapter.ItemClickListener, BonusDetailFragment.BackListener {
    /**
     * Promotion code sent with the request; kept in the arguments too, so a dialog the system
     * re-creates through the no-argument constructor reads it back.
     */
    public String code;
    public DialogBonusBinding binding;
    public BonusDetailFragment detailFragment;
    /**
     * Group names for the side list, one per promotion group, built by PromotionsCallback.
     */
    public ArrayList<SideMenuItem> groups;
    public GroupMenuAdapter groupAdapter;
    public BonusItemAdapter itemAdapter;
    /**
     * Starts as an empty array; PromotionsCallback replaces it with the server's promotions, whose
     * entries each hold the items array that setupItems reads.
     */
    public JSONArray promotions = new JSONArray();
    /**
     * Index into promotions of the group whose items setupItems shows; the group list scrolls to
     * this position.
     */
    public int selectedIndex = 0;

    public BonusDialogFragment() {
    }

    public BonusDialogFragment(String code) {
        this.code = code;
        setArguments(AppHelper.createStringBundle("code", code));
    }

    /**
     * Static so the callback can call it with the dialog. The first call creates the group
     * adapter, and later calls swap its items and refresh it. It then loads the selected group's
     * items.
     */
    public static void bindGroups(BonusDialogFragment bonusDialogFragment, ArrayList<SideMenuItem> arrayList) {
        bonusDialogFragment.binding.listTwo.setHasFixedSize(true);
        bonusDialogFragment.binding.listTwo.setOverScrollMode(View.OVER_SCROLL_NEVER);
        bonusDialogFragment.binding.listTwo.setLayoutManager(new LinearLayoutManager(bonusDialogFragment.getActivity()));
        if (bonusDialogFragment.groupAdapter == null) {
            bonusDialogFragment.groupAdapter = new GroupMenuAdapter(arrayList, bonusDialogFragment);
            bonusDialogFragment.binding.listTwo.setAdapter(bonusDialogFragment.groupAdapter);
        } else {
            GroupMenuAdapter groupMenuAdapter = bonusDialogFragment.groupAdapter;
            groupMenuAdapter.items = arrayList;
            groupMenuAdapter.notifyDataSetChanged();
        }
        bonusDialogFragment.binding.listTwo.scrollToPosition(bonusDialogFragment.selectedIndex);
        bonusDialogFragment.setupItems();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_bonus, (ViewGroup) null, false);
        // Each required view is checked in turn; i holds the ID under test, so the exception names
        // the first view that is missing.
        int i = R.id.bonusContentRV;
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.bonusContentRV);
        if (recyclerView != null) {
            i = R.id.bonusFL;
            FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.bonusFL);
            if (frameLayout != null) {
                i = R.id.bonusSideMenuRV;
                RecyclerView recyclerView2 = (RecyclerView) inflate.findViewById(R.id.bonusSideMenuRV);
                if (recyclerView2 != null) {
                    i = R.id.dialogBackground;
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.dialogBackground);
                    if (constraintLayout != null) {
                        i = R.id.dialog_close_button;
                        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.dialog_close_button);
                        if (linearLayout != null) {
                            i = R.id.headerGL;
                            Guideline guideline = (Guideline) inflate.findViewById(R.id.headerGL);
                            if (guideline != null) {
                                i = R.id.leftSideGL;
                                Guideline guideline2 = (Guideline) inflate.findViewById(R.id.leftSideGL);
                                if (guideline2 != null) {
                                    i = R.id.titleIV;
                                    ImageView imageView = (ImageView) inflate.findViewById(R.id.titleIV);
                                    if (imageView != null) {
                                        this.binding = new DialogBonusBinding((ConstraintLayout) inflate, recyclerView, frameLayout, recyclerView2, constraintLayout, linearLayout, guideline, guideline2, imageView);
                                        // The close button dismisses the whole dialog, not just
                                        // the detail page.
                                        linearLayout.setOnClickListener(new CloseClickListener(this));
                                        return this.binding.rootLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the dialog window from the bitmap of the panel's background, so that background
        // must be a BitmapDrawable for the cast to work. This runs on every start.
        resizeWindowToBitmap(((BitmapDrawable) this.binding.panelLayout.getBackground()).getBitmap(), 0.87d, 0);
    }

    @Override
    public void onBack() {
        AppDelegate.playSound("click");
        // If no item was ever clicked, Back only plays the click sound.
        if (this.detailFragment != null) {
            // Shows the item list again after the detail page hid it.
            this.binding.listOne.setVisibility(View.VISIBLE);
            FragmentManager manager = getChildFragmentManager();
            Objects.requireNonNull(manager);
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this.detailFragment);
            transaction.commit();
        }
    }

    @Override
    public void onItemClick(JSONObject jSONObject) {
        AppDelegate.playSound("click");
        // INVISIBLE hides the list but keeps its space while the detail page covers it.
        this.binding.listOne.setVisibility(View.INVISIBLE);
        // The detail page gets this dialog's onBack as its listener, so a back tap on the page
        // lands here.
        this.detailFragment = new BonusDetailFragment(this::onBack, jSONObject);
        FragmentManager manager = getChildFragmentManager();
        Objects.requireNonNull(manager);
        FragmentTransaction transaction = manager.beginTransaction();
        // Replace swaps out any detail page already in the frame. The tag lets onViewCreated find
        // the page again after re-creation.
        transaction.replace(this.binding.frameLayout.getId(), this.detailFragment, "BONUS_FRAGMENT_TAG");
        transaction.commit();
    }

    /**
     * Shows the items array of the group at selectedIndex, reusing the adapter when one exists,
     * and returns to the top of the list.
     */
    public final void setupItems() {
        this.binding.listOne.setHasFixedSize(true);
        this.binding.listOne.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.binding.listOne.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (this.itemAdapter == null) {
            this.itemAdapter = new BonusItemAdapter(getActivity(), this, this.promotions.optJSONObject(this.selectedIndex).optJSONArray("items"));
            this.binding.listOne.setAdapter(this.itemAdapter);
        } else {
            BonusItemAdapter bonusItemAdapter = this.itemAdapter;
            bonusItemAdapter.items = this.promotions.optJSONObject(this.selectedIndex).optJSONArray("items");
            bonusItemAdapter.notifyDataSetChanged();
        }
        this.binding.listOne.scrollToPosition(0);
        // A list that is not visible means a detail page covers it, so switching groups closes
        // that page and the new items show.
        if (this.binding.listOne.getVisibility() != View.VISIBLE && this.detailFragment != null) {
            this.binding.listOne.setVisibility(View.VISIBLE);
            FragmentManager manager = getChildFragmentManager();
            Objects.requireNonNull(manager);
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this.detailFragment);
            transaction.commit();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A dialog re-created by the system takes its code back, and Back removes the detail page
        // the framework restored.
        if (getArguments() != null) {
            this.code = getArguments().getString("code");
        }
        // The lookup gives null when no detail page was saved.
        this.detailFragment = (BonusDetailFragment) getChildFragmentManager().findFragmentByTag("BONUS_FRAGMENT_TAG");
        // The loading indicator stays up until the callback hides it on success or error.
        setLoadingVisible(Boolean.TRUE);
        // The request carries the device language locale and the code; the callback holds this
        // dialog so it can update it when the response arrives.
        ApiClient.getInstance().getApi().getPromotions(AppUtils.getInstance().getLanguageLocale(getActivity()), this.code).enqueue(new PromotionsCallback(this, getActivity()));
    }
}
