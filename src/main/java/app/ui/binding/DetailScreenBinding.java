/*
 * Inflates the home layout and resolves sixty of its views once, so screen code reads fields
 * instead of repeating id lookups. Unlike the other bindings, the constructor takes the root view
 * itself and performs every lookup, one assignment per field, each using the id named like the
 * field it fills. inflate builds the tree with no parent and hands its root to the constructor;
 * getRoot returns that root for display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jim.R;

/**
 * Holds the home screen (MainActivity) views: header, side menu, game and live lists, bottom bar,
 * language list and the loading cover.
 */
public final class DetailScreenBinding {
    /**
     * root is the inflated view itself, cast to ConstraintLayout; every other field comes from a
     * Views.require call on that view.
     */
    public final ConstraintLayout root;
    public final LinearLayout affiliateLayout;
    public final TextView affiliateTV;
    public final LinearLayout announcementLayout;
    public final TextView announcementTV;
    public final LinearLayout bonusBtn;
    public final ImageView bonusImg;
    public final TextView bonusTV;
    public final ConstraintLayout constraintLayoutBalance;
    public final RecyclerView contentItemList;
    /**
     * copyIdBtn is the only Button field; the other fields named with Btn are LinearLayouts or
     * ImageViews.
     */
    public final Button copyIdBtn;
    public final LinearLayout countryBtn;
    public final ImageView countryImg;
    public final TextView countryNameLbl;
    public final ImageView depositImgBtn;
    /**
     * firstItemTxt through fifthItemTxt are five separate TextViews, each bound to its own id
     * rather than held in a list.
     */
    public final TextView firstItemTxt;
    public final TextView secondItemTxt;
    public final TextView thirdItemTxt;
    public final TextView fourthItemTxt;
    public final TextView fifthItemTxt;
    public final ImageView headerIconImage;
    public final LinearLayout headerProfileContainer;
    public final LinearLayout headerProfileLoginContainer;
    public final ImageView homeBG;
    public final LinearLayout languageBtn;
    /**
     * languageList is a ListView, while contentItemList, liveItemList and lobbySideMenu are
     * RecyclerViews, so they take different adapter types.
     */
    public final ListView languageList;
    public final LinearLayout languageListLayout;
    public final TextView languageTV;
    public final ImageView liveGirlIv;
    public final RecyclerView liveItemList;
    public final LinearLayout liveListLayout;
    public final ImageView livePlayBtn;
    public final RecyclerView lobbySideMenu;
    public final ImageView loginBtn;
    public final TextView loginStatus;
    /**
     * marquee is a plain TextView field; nothing in this binding sets it to scroll.
     */
    public final TextView marquee;
    public final LinearLayout messageLayout;
    public final LinearLayout missionBtn;
    public final ImageView missionImg;
    public final TextView missionTV;
    public final ImageView moneyIcon;
    public final LinearLayout moreLayout;
    public final LinearLayout rebateLayout;
    public final LinearLayout referNEarnLayout;
    /**
     * refreshLayout is typed ImageView despite its name and holds the view with id refreshLayout.
     */
    public final ImageView refreshLayout;
    public final ImageView registerBtn;
    public final ImageView scrollDownIV;
    public final ImageView scrollUpIV;
    public final LinearLayout settingsBtn;
    public final TextView settingsTV;
    public final LinearLayout supportLayout;
    /**
     * unreadDotIV and unreadMissionDotIV are two separate images, each bound to its own id.
     */
    public final ImageView unreadDotIV;
    public final ImageView unreadMissionDotIV;
    public final TextView userBalanceTV;
    public final TextView userIDTV;
    public final ProgressBar userLvlBar;
    public final TextView userLvlTV;
    public final LinearLayout walletBtn;
    public final TextView walletNameLbl;
    /**
     * wholeLayout is a FrameLayout found by id, distinct in type from the ConstraintLayout root.
     */
    public final FrameLayout wholeLayout;
    public final ImageView withdrawImgBtn;

    /**
     * Because all fields are final, the compiler rejects this constructor if any field is left
     * unassigned, so adding a field means adding its lookup here. The order of the assignments
     * doesn't matter, since each one names its target.
     */
    public DetailScreenBinding(View view) {
        // The cast throws ClassCastException before any lookup runs if the view passed isn't a
        // ConstraintLayout.
        this.root = (ConstraintLayout) view;
        // Each line passes the root and one id to Views.require and stores the result in the field
        // of the same name.
        this.affiliateLayout = Views.require(view, R.id.affiliateLayout);
        this.affiliateTV = Views.require(view, R.id.affiliateTV);
        this.announcementLayout = Views.require(view, R.id.announcementLayout);
        this.announcementTV = Views.require(view, R.id.announcementTV);
        this.bonusBtn = Views.require(view, R.id.bonusBtn);
        this.bonusImg = Views.require(view, R.id.bonusImg);
        this.bonusTV = Views.require(view, R.id.bonusTV);
        this.constraintLayoutBalance = Views.require(view, R.id.constraintLayoutBalance);
        this.contentItemList = Views.require(view, R.id.contentItemList);
        this.copyIdBtn = Views.require(view, R.id.copyIdBtn);
        this.countryBtn = Views.require(view, R.id.countryBtn);
        this.countryImg = Views.require(view, R.id.countryImg);
        this.countryNameLbl = Views.require(view, R.id.countryNameLbl);
        this.depositImgBtn = Views.require(view, R.id.depositImgBtn);
        this.firstItemTxt = Views.require(view, R.id.firstItemTxt);
        this.secondItemTxt = Views.require(view, R.id.secondItemTxt);
        this.thirdItemTxt = Views.require(view, R.id.thirdItemTxt);
        this.fourthItemTxt = Views.require(view, R.id.fourthItemTxt);
        this.fifthItemTxt = Views.require(view, R.id.fifthItemTxt);
        this.headerIconImage = Views.require(view, R.id.headerIconImage);
        this.headerProfileContainer = Views.require(view, R.id.headerProfileContainer);
        this.headerProfileLoginContainer = Views.require(view, R.id.headerProfileLoginContainer);
        this.homeBG = Views.require(view, R.id.homeBG);
        this.languageBtn = Views.require(view, R.id.languageBtn);
        this.languageList = Views.require(view, R.id.languageList);
        this.languageListLayout = Views.require(view, R.id.languageListLayout);
        this.languageTV = Views.require(view, R.id.languageTV);
        this.liveGirlIv = Views.require(view, R.id.liveGirlIv);
        this.liveItemList = Views.require(view, R.id.liveItemList);
        this.liveListLayout = Views.require(view, R.id.liveListLayout);
        this.livePlayBtn = Views.require(view, R.id.livePlayBtn);
        this.lobbySideMenu = Views.require(view, R.id.lobbySideMenu);
        this.loginBtn = Views.require(view, R.id.loginBtn);
        this.loginStatus = Views.require(view, R.id.loginStatus);
        this.marquee = Views.require(view, R.id.marquee);
        this.messageLayout = Views.require(view, R.id.messageLayout);
        this.missionBtn = Views.require(view, R.id.missionBtn);
        this.missionImg = Views.require(view, R.id.missionImg);
        this.missionTV = Views.require(view, R.id.missionTV);
        this.moneyIcon = Views.require(view, R.id.moneyIcon);
        this.moreLayout = Views.require(view, R.id.moreLayout);
        this.rebateLayout = Views.require(view, R.id.rebateLayout);
        this.referNEarnLayout = Views.require(view, R.id.referNEarnLayout);
        this.refreshLayout = Views.require(view, R.id.refreshLayout);
        this.registerBtn = Views.require(view, R.id.registerBtn);
        this.scrollDownIV = Views.require(view, R.id.scrollDownIV);
        this.scrollUpIV = Views.require(view, R.id.scrollUpIV);
        this.settingsBtn = Views.require(view, R.id.settingsBtn);
        this.settingsTV = Views.require(view, R.id.settingsTV);
        this.supportLayout = Views.require(view, R.id.supportLayout);
        this.unreadDotIV = Views.require(view, R.id.unreadDotIV);
        this.unreadMissionDotIV = Views.require(view, R.id.unreadMissionDotIV);
        this.userBalanceTV = Views.require(view, R.id.userBalanceTV);
        this.userIDTV = Views.require(view, R.id.userIDTV);
        // userLvlBar is the only ProgressBar in this binding.
        this.userLvlBar = Views.require(view, R.id.userLvlBar);
        this.userLvlTV = Views.require(view, R.id.userLvlTV);
        this.walletBtn = Views.require(view, R.id.walletBtn);
        this.walletNameLbl = Views.require(view, R.id.walletNameLbl);
        this.wholeLayout = Views.require(view, R.id.wholeLayout);
        this.withdrawImgBtn = Views.require(view, R.id.withdrawImgBtn);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DetailScreenBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the caller attaches the root itself; the tree
        // is fully built before the constructor looks anything up.
        return new DetailScreenBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
