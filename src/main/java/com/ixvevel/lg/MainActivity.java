/*
 * Runs the main lobby screen: it loads a landing payload from the member or guest endpoint and
 * stores its announcements, groups, user info and country in shared fields. bindHome then turns
 * that state into the marquee, the side menu of groups, the game list for the selected group, the
 * header and the language label, and it may show a one-time announcement popup. A side-menu click
 * swaps the game list through setupGameList, which picks a layout and background from the group
 * code and sends the LC1 group to setupLiveList. A game click either starts launchGame, whose
 * result opens a URL or a LaunchDialog, or opens SubGameActivity with request code 10. An OK
 * result for that request sets needsRefresh, and onPostResume then fetches the landing again.
 * Language and country changes save the new value and refresh the landing as well.
 */
package com.ixvevel.lg;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import app.util.AppHelper;
import com.bumptech.glide.Glide;

import app.games.main.ChipScrollListener;
import app.games.main.LanguageCallback;
import app.games.AppUtils;
import app.games.AppConfig;
import app.games.main.MorePanelClickListener;
import app.games.main.SettingsClickListener;
import app.games.main.RegisterClickListener;
import app.games.main.BonusClickListener;
import app.games.main.BalanceClickListener;
import app.games.main.AffiliatePanelClickListener;
import app.games.main.DepositClickListener;
import app.games.main.ReferPanelClickListener;
import app.games.main.AnnouncementPanelClickListener;
import app.games.MenuToggleListener;
import app.games.main.MissionClickListener;
import app.games.GameClickListener;
import app.games.CopyUserIdListener;
import app.games.CountryClickListener;
import app.games.DismissRunnable;
import app.games.WithdrawClickListener;
import app.games.MessageClickListener;
import app.games.BaseActivity;
import app.games.main.WalletButtonListener;
import app.games.main.MoneyIconClickListener;
import app.games.main.RefreshClickListener;
import app.games.main.ScrollUpClickListener;
import app.games.main.ScrollDownClickListener;
import app.games.main.RebatePanelClickListener;
import app.games.main.LoginClickListener;
import app.games.main.AvatarClickListener;
import app.games.main.SupportPanelClickListener;
import app.games.PreferenceStore;

import app.net.ApiClient;

import app.language.LanguageAdapter;
import app.language.LanguageItem;

import app.games.list.GameItem;
import app.games.list.GameListAdapter;
import app.games.list.GamePlatform;

import app.live.menu.LiveItemAdapter;
import app.live.menu.SideMenuItem;
import app.live.menu.SideMenuAdapter;

import app.ui.binding.DetailScreenBinding;

import app.ui.dialogs.LaunchDialog;
import app.ui.dialogs.MessageDialog;
import app.ui.dialogs.RegisterDialog;
import app.ui.dialogs.ToastDialog;
import c.f.a.w0.announcement.AnnouncementFragment;
import app.games.main.dialogs.deposit.CountryPicker;
import app.games.dialogs.deposit.Country;
import app.settings.password.SettingsDialogFragment;
import app.games.main.dialogs.support.SupportDialog;

import com.live.jim.R;
import com.ixvevel.lg.CustomerService.CustomerServiceActivity;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each interface is implemented here so the activity can pass itself as the listener to the
 * adapters and dialogs it creates, and their callbacks all land in the methods below.
 */
public class MainActivity extends BaseActivity implements
        SideMenuAdapter.SideMenuListener,
        GameListAdapter.OnItemClickListener,
        LiveItemAdapter.LiveItemListener,
        CountryPicker.OptionListener,
        SettingsDialogFragment.SettingsListener,
        RegisterDialog.LoginListener, LanguageAdapter.LanguageSelectListener, LaunchDialog.LaunchDialogListener {
    public LanguageAdapter languageAdapter;
    public SideMenuAdapter sideMenuAdapter;
    public GameListAdapter gameItemAdapter;
    public LiveItemAdapter liveItemAdapter;
    public DetailScreenBinding binding;
    /**
     * Both codes are taken from the launchGame response before its branch is chosen, because
     * openLaunchUrl reads them right away to fill the fromPW and toPW extras.
     */
    public String walletCode, platformWalletCode;
    /**
     * Holds the code of the selected group. fetchLanding sets it from groupsData at
     * selectedGroupIndex, a side-menu click replaces it, and onItemClick sends it to
     * SubGameActivity.
     */
    public String mainCode = "";
    /**
     * Set from getPackageName() in onCreate before anything reads it; it resolves avatar drawables
     * and picks the layout mapping in setupGameList.
     */
    public String packageName;
    /**
     * Set or cleared only by onActivityResult for request code 10; onPostResume reads it once and
     * resets it after starting a refetch.
     */
    public boolean needsRefresh = false;

    /**
     * Comes from the landing field announcement_pop_up; bindHome shows the popup only while
     * AppDelegate.announcementShown is still false.
     */
    public boolean showAnnouncementPopup = false;

    /**
     * Parsed side-menu groups, replaced as a whole on every bindHome; the selected flags in it are
     * kept in step with selectedGroupIndex.
     */
    public ArrayList<SideMenuItem> groups;

    /**
     * Static, so the list built in onCreate stays readable from the static bindHome and is shared
     * across activity instances; a new onCreate replaces it.
     */
    public static ArrayList<LanguageItem> languages;

    /**
     * Static reference to the item list of the group now shown; setupGameList points it at that
     * group's own list rather than at a copy.
     */
    public static ArrayList<GameItem> currentGameItems;

    public ArrayList<GameItem> liveItems;
    /**
     * The live item at selectedLiveIndex after the last non-empty setupLiveList call; an empty
     * list leaves the previous value in place.
     */
    public GameItem selectedLiveItem;


    /**
     * Static, but it works only on the given activity: it reads the state left by onCreate or
     * fetchLanding (depositSource, announcements, groupsData, selectedGroupIndex, userInfo) and
     * rebuilds every lobby view from it.
     */
    public static void bindHome(MainActivity activity) {
        AppUtils.getInstance().loadImage(activity.depositSource.imageUrl, activity.binding.countryImg, activity);
        activity.binding.countryNameLbl.setText(activity.depositSource.code);
        if (activity.announcements == null || activity.announcements.length() == 0) {
            Log.d("Warning", "There are no announcement yet");
        } else {
            // Each announcement adds its title, two tabs, its description and three tabs; two
            // announcements (T1, D1) and (T2, D2) give "T1\t\tD1\t\t\tT2\t\tD2\t\t\t".
            String sb = "";
            for (int i = 0; i < activity.announcements.length(); i++) {
                JSONObject announcement = activity.announcements.optJSONObject(i);
                sb = AppHelper.newBuilderWith(sb).append(announcement.optString("title")).append("\t\t").append(announcement.optString("description")).append("\t\t\t").toString();
            }
            activity.binding.marquee.setText(sb);
            // A TextView set to marquee only scrolls while it is selected, so without this the
            // joined text would stay still.
            activity.binding.marquee.setSelected(true);
        }

        activity.binding.lobbySideMenu.setHasFixedSize(true);
        activity.binding.lobbySideMenu.setOverScrollMode(View.OVER_SCROLL_NEVER);
        activity.binding.lobbySideMenu.setLayoutManager(new LinearLayoutManager(
                activity, LinearLayoutManager.VERTICAL, false));

        // Reset before parsing; the finished list replaces it further down.
        activity.groups = new ArrayList<>();

        activity.binding.scrollUpIV.setOnClickListener(new ScrollUpClickListener(activity));

        activity.binding.scrollDownIV.setOnClickListener(new ScrollDownClickListener(activity));

        JSONArray parentItems = activity.groupsData;
        // Null group entries are skipped, so the list can be shorter than the JSON array; the
        // first JSON entry gets selected=true while parsing.
        ArrayList<SideMenuItem> groupItems = new ArrayList<>(parentItems.length());
        for (int i = 0; i < parentItems.length(); i++) {
            JSONObject parentItem = parentItems.optJSONObject(i);
            if (parentItem != null) {
                boolean selected = (i == 0);
                SideMenuItem item = new SideMenuItem();
                item.selected = selected;
                item.code = parentItem.optString("code", "");
                item.imageUrl = parentItem.optString("img", "");
                item.title = parentItem.optString("name", "");

                // Each group carries its games in group_items; a null game entry is skipped, and
                // the first game is marked as selected.
                JSONArray items = parentItem.optJSONArray("group_items");
                ArrayList<GameItem> list = new ArrayList<>(items.length());
                for (int j = 0; j < items.length(); j++) {
                    JSONObject jItem = items.optJSONObject(j);
                    if (jItem != null) {
                        boolean childSelected = (j == 0);
                        GameItem childItem = new GameItem();
                        childItem.selected = childSelected;
                        childItem.code = jItem.optString("code", "");
                        childItem.name = jItem.optString("name", "");
                        childItem.image = jItem.optString("img", "");
                        childItem.secondImage = jItem.optString("img2", "");
                        childItem.type = jItem.optString("type", "");
                        // Uses game_type_id when present and otherwise falls back to id, then to
                        // 0: {"id":7} gives 7, while {"game_type_id":3,"id":7} gives 3.
                        childItem.gameTypeId = jItem.optInt("game_type_id", jItem.optInt("id", 0));
                        childItem.loadable = jItem.optBoolean("loadable", false);
                        // The nested platform object is handed to GamePlatform.fromJson as it is,
                        // which may be null when the key is missing.
                        childItem.platform = GamePlatform.fromJson(jItem.optJSONObject("platform"));
                        childItem.maintenance = jItem.optBoolean("maintenance", false);
                        childItem.maintenanceText = jItem.optString("maintenance_text", "");
                        list.add(childItem);
                    }
                }

                item.items = list;
                groupItems.add(item);
            }
        }

        activity.groups = groupItems;

        // The adapter is created on the first bind only; later landing refreshes push new items
        // into the same adapter, so the RecyclerView keeps one adapter instance.
        if (activity.sideMenuAdapter == null) {

            activity.sideMenuAdapter = new SideMenuAdapter(activity, groupItems, activity,
                    true);
            activity.binding.lobbySideMenu.setAdapter(activity.sideMenuAdapter);
        } else {

            activity.sideMenuAdapter.setItems(groupItems);
        }

        // Restores the earlier selection after a refresh: parsing marked group 0, so that flag is
        // cleared and the flag at selectedGroupIndex is set. With index 2, group 0 becomes false
        // and group 2 true; with index 0 the net result is still true.
        activity.binding.lobbySideMenu
                .scrollToPosition(activity.selectedGroupIndex);
        activity.groups.get(0).selected = false;
        activity.groups.get(activity.selectedGroupIndex).selected = true;
        // The listener is added on every bindHome call, after the one of the previous call is
        // removed, so a landing refresh does not attach one more.
        activity.binding.lobbySideMenu.clearOnScrollListeners();
        activity.binding.lobbySideMenu.addOnScrollListener(new ChipScrollListener(activity));

        // Show the games of the selected group
        activity.setupGameList(activity.groups.get(activity.selectedGroupIndex));
        // The game list is already set up for the selected group at this point, and only then is
        // refreshLayout called.
        activity.refreshLayout();

        // Finds the name for the locale saved under LANGUAGELOCALE. The loop does not stop early,
        // so the last match wins, and with no match the label is set to an empty string.
        if (languages != null && languages.size() > 0) {
            SharedPreferences prefs = activity.getSharedPreferences("USER_PREFERENCES",
                    Context.MODE_PRIVATE);
            String code = prefs.getString("LANGUAGELOCALE", "");
            String name = "";
            for (int i = 0; i < languages.size(); i++) {
                if (languages.get(i).locale.equalsIgnoreCase(code)) {
                    name = languages.get(i).name;
                }
            }
            activity.binding.languageTV.setText(name);
        }
        // The logged-in header hides the guest container and the country button; INVISIBLE keeps
        // the country button's space in the layout.
        if (PreferenceStore.getInstance().isLoggedIn(activity)) {
            activity.binding.headerProfileContainer.setVisibility(View.GONE);
            activity.binding.headerProfileLoginContainer.setVisibility(View.VISIBLE);
            activity.binding.constraintLayoutBalance.setVisibility(View.VISIBLE);
            activity.binding.countryBtn.setVisibility(View.INVISIBLE);
            activity.userInfo = activity.loadUserInfo(activity);
            // The avatar resource is found by name, "avatar_a" plus avatar_id (default 1), so
            // avatar_id 3 looks up avatar_a3; getIdentifier returns 0 when no such drawable
            // exists.
            int identifier = activity.getResources().getIdentifier("avatar_a" + activity.userInfo.optInt("avatar_id", 1), "drawable", activity.packageName);
            activity.binding.headerIconImage.setImageResource(identifier);
            activity.binding.userIDTV.setText(activity.userInfo.optString("username", ""));
            activity.binding.userBalanceTV.setText(activity.userInfo.optString("wallet_balance"));
            JSONObject tier = activity.userInfo.optJSONObject("tier");
            activity.binding.userLvlTV.setText(tier.optString("current_level_name"));
            // Progress runs from 0 to 100. A max-level tier is always full; otherwise
            // level_progress is read as a fraction and truncated, so 0.456 gives 45.
            activity.binding.userLvlBar.setMax(100);
            if (tier.optBoolean("is_max_level")) {
                activity.binding.userLvlBar.setProgress(  100);
            } else {
                int progress = (int) (tier.optDouble("level_progress", 0) * 100.0);
                activity.binding.userLvlBar.setProgress(progress);
            }
            boolean hasUnreadMessages = activity.userInfo.optBoolean("inbox_unread_messages", false);
            boolean hasUnreadCampaign = activity.userInfo.optBoolean("unread_campaign", false);
            // The two dots are set apart from each other: one for unread inbox messages and one
            // for unread campaigns, each hidden with GONE when its flag is false or absent.
            if (hasUnreadMessages) {
                activity.binding.unreadDotIV.setVisibility(View.VISIBLE);
            } else {
                activity.binding.unreadDotIV.setVisibility(View.GONE);
            }
            if (hasUnreadCampaign) {
                activity.binding.unreadMissionDotIV.setVisibility(View.VISIBLE);
            } else {
                activity.binding.unreadMissionDotIV.setVisibility(View.GONE);
            }
            // Overrides the label chosen from preferences with the user's own locale; this loop
            // stops at the first match, and an empty or unknown locale leaves the label blank.
            if (languages != null && languages.size() > 0) {
                String userLocale = activity.userInfo.optString("locale", "");
                String languageName = "";
                if (!TextUtils.isEmpty(userLocale)) {
                    for (LanguageItem language : languages) {
                        if (language.locale.equalsIgnoreCase(userLocale)) {
                            languageName = language.name;
                            break;
                        }
                    }
                }
                activity.binding.languageTV.setText(languageName);
            }
            // The user's locale is written back to preferences, so the preference lookup above
            // finds the same locale on the next bind.
            PreferenceStore.getInstance().saveLocale(activity.userInfo.optString("locale", ""), activity);
            activity.refreshLayout();
            activity.applyLabels();
        } else {
            // Guest header: the balance shows 0.00 but its container is made INVISIBLE, and the
            // country picker button is shown so a guest can change deposit country.
            activity.binding.headerProfileContainer.setVisibility(View.VISIBLE);
            activity.binding.headerProfileLoginContainer.setVisibility(View.GONE);
            activity.binding.userBalanceTV.setText("0.00");
            activity.binding.constraintLayoutBalance.setVisibility(View.INVISIBLE);
            activity.binding.countryBtn.setVisibility(View.VISIBLE);
        }
        // Runs for both guest and member, after the header is set; it also hides wholeLayout.
        activity.applyLabels();
        // AppDelegate.announcementShown is a process-wide flag that is set right after the popup
        // is shown, so later landing refreshes or new lobby instances do not show it again.
        if (!AppDelegate.announcementShown) {
            if (activity.showAnnouncementPopup) {
                AnnouncementFragment announcementFragment = new AnnouncementFragment(activity.depositSource);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                announcementFragment.show(fragmentManager.beginTransaction(), "Announcement");
                AppDelegate.announcementShown = true;
            }
        }

    }

    /**
     * Called from bindHome and from side-menu clicks; each call builds a new GameListAdapter on
     * the group's own item list and then picks the layout manager and background from item.code.
     */
    public final void setupGameList(SideMenuItem item) {
        currentGameItems = new ArrayList<>();

        binding.contentItemList.setHasFixedSize(true);
        binding.contentItemList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        currentGameItems = item.items;
        gameItemAdapter = new GameListAdapter(this, currentGameItems, binding, item.code, this);
        binding.contentItemList.setAdapter(gameItemAdapter);
        // One package name gets a reduced mapping: HG1 and FG1 use a two-row horizontal grid, LC1
        // switches to the live list, and every other code uses a single horizontal row, all on
        // home_bg.
        if (packageName.equals("com.live.gog")) {
            switch (item.code) {
                case "HG1":
                case "FG1":
                    // With HORIZONTAL orientation the span count of a GridLayoutManager counts
                    // rows, so 2 lays the games out in two rows that scroll sideways.
                    binding.contentItemList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
                    binding.homeBG.setImageResource(R.drawable.home_bg);
                    binding.contentItemList.setVisibility(View.VISIBLE);
                    binding.liveListLayout.setVisibility(View.GONE);
                    break;
                // LC1 hides the game RecyclerView and sets no layout manager on it; the same items
                // go to setupLiveList and appear in the vertical live list.
                case "LC1":
                    binding.homeBG.setImageResource(R.drawable.home_bg);
                    binding.contentItemList.setVisibility(View.GONE);
                    binding.liveListLayout.setVisibility(View.VISIBLE);
                    setupLiveList(currentGameItems);
                    break;
                default:
                    binding.contentItemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    binding.homeBG.setImageResource(R.drawable.home_bg);
                    binding.contentItemList.setVisibility(View.VISIBLE);
                    binding.liveListLayout.setVisibility(View.GONE);
                    break;
            }

        } else {
            // Every other package maps each known group code to its own background; FG1 and HG1
            // use the two-row grid, and any code not listed falls to the default with hotgame_bg.
            switch (item.code) {
                case "SP1":
                    binding.contentItemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    binding.homeBG.setImageResource(R.drawable.sport_bg);
                    binding.contentItemList.setVisibility(View.VISIBLE);
                    binding.liveListLayout.setVisibility(View.GONE);
                    break;

                case "LC1":
                    binding.homeBG.setImageResource(R.drawable.live_bg);
                    binding.contentItemList.setVisibility(View.GONE);
                    binding.liveListLayout.setVisibility(View.VISIBLE);
                    setupLiveList(currentGameItems);
                    break;

                case "SL1":
                    binding.contentItemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    binding.homeBG.setImageResource(R.drawable.slot_bg);
                    binding.contentItemList.setVisibility(View.VISIBLE);
                    binding.liveListLayout.setVisibility(View.GONE);
                    break;

                case "FG1":
                    binding.contentItemList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
                    binding.homeBG.setImageResource(R.drawable.fish_bg);
                    binding.contentItemList.setVisibility(View.VISIBLE);
                    binding.liveListLayout.setVisibility(View.GONE);
                    break;

                case "HG1":
                    binding.contentItemList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
                    binding.homeBG.setImageResource(R.drawable.hotgame_bg);
                    binding.contentItemList.setVisibility(View.VISIBLE);
                    binding.liveListLayout.setVisibility(View.GONE);
                    break;

                case "P2P1":
                    binding.contentItemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    binding.homeBG.setImageResource(R.drawable.p2p_bg);
                    binding.contentItemList.setVisibility(View.VISIBLE);
                    binding.liveListLayout.setVisibility(View.GONE);
                    break;

                case "L1":
                    binding.contentItemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    binding.homeBG.setImageResource(R.drawable.lottery_bg);
                    binding.contentItemList.setVisibility(View.VISIBLE);
                    binding.liveListLayout.setVisibility(View.GONE);
                    break;

                case "SPL":
                    binding.contentItemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    binding.homeBG.setImageResource(R.drawable.special_bg);
                    binding.contentItemList.setVisibility(View.VISIBLE);
                    binding.liveListLayout.setVisibility(View.GONE);
                    break;

                case "SG1":
                    binding.contentItemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    binding.homeBG.setImageResource(R.drawable.skill_bg);
                    binding.contentItemList.setVisibility(View.VISIBLE);
                    binding.liveListLayout.setVisibility(View.GONE);
                    break;

                case "OT1":
                    binding.contentItemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    binding.homeBG.setImageResource(R.drawable.others_bg);
                    binding.contentItemList.setVisibility(View.VISIBLE);
                    binding.liveListLayout.setVisibility(View.GONE);
                    break;

                case "ES1":
                    binding.contentItemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    binding.homeBG.setImageResource(R.drawable.esport_bg);
                    binding.contentItemList.setVisibility(View.VISIBLE);
                    binding.liveListLayout.setVisibility(View.GONE);
                    break;

                default:
                    binding.contentItemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    binding.homeBG.setImageResource(R.drawable.hotgame_bg);
                    binding.contentItemList.setVisibility(View.VISIBLE);
                    binding.liveListLayout.setVisibility(View.GONE);
                    break;
            }
        }
        scrollToStart(binding.contentItemList);
    }

    /**
     * Shows loading and then calls the member landing endpoint when logged in, or the guest one
     * with the current locale and depositSource.code. Both paths end in bindHome on success.
     */
    public final void fetchLanding() {
        setLoading(true);
        String locale = AppUtils.getInstance().getLanguageLocale(this);
        (PreferenceStore.getInstance().isLoggedIn(this)
                ? ApiClient.getInstance().getApi().getMemberLanding()
                : ApiClient.getInstance().getApi().getGuestLanding(locale, depositSource.code))
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        setLoading(false);

                        try {
                            int statusCode = response.code();
                            // Only status codes 200 to 203 count as success; 204 and every other
                            // code go to the error branch, whose message depends on the login
                            // state.
                            if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203) {

                                // The body stream can be read only once, so its text is parsed
                                // right here into one JSONObject.
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                if (jsonObject.has("results")) {
                                    // landingResults changes only when the response has a results
                                    // key; if that key is missing nothing is rebound and the
                                    // previous state stays.
                                    landingResults = jsonObject.optJSONObject("results");

                                    if (landingResults != null) {
                                        // Announcements
                                        announcements = landingResults.optJSONArray("announcements");

                                        // Groups structure
                                        groupsData = landingResults.optJSONArray("groups");
                                        // mainCode is read from the raw groups array at the
                                        // remembered index, so a refresh keeps the code of the
                                        // group that was already selected.
                                        mainCode = groupsData.optJSONObject(selectedGroupIndex).optString("code");

                                        userCountry = landingResults.optJSONObject("user_country");
                                        userInfo = landingResults.optJSONObject("user_info");
                                        showAnnouncementPopup = landingResults.optBoolean("announcement_pop_up");
                                        // When user_info is present, the user and country are
                                        // saved and depositSource is rebuilt from user_country,
                                        // whose code has no default while img and name default to
                                        // "". Without user_info, depositSource stays as it was, so
                                        // a guest keeps the chosen country.
                                        if (userInfo != null) {
                                            PreferenceStore.getInstance().setUserObject(userInfo, MainActivity.this);
                                            PreferenceStore.getInstance().saveUserCountry(userCountry, MainActivity.this);
                                            depositSource = new Country(
                                                    userCountry.optString("code"),
                                                    userCountry.optString("img", ""),
                                                    userCountry.optString("name", "")
                                            );
                                            int identifier = getResources().getIdentifier("avatar_a" + userInfo.optInt("avatar_id", 1), "drawable", packageName);
                                            binding.headerIconImage.setImageResource(identifier);
                                        }
                                        // All shared fields are assigned before this call because
                                        // bindHome reads them instead of taking parameters.
                                        bindHome(MainActivity.this);
                                    }
                                }
                            } else {
                                if (PreferenceStore.getInstance().isLoggedIn(MainActivity.this)) {
                                    // AUTHENTICATED (logged-in user)
                                    AppUtils.getInstance()
                                            .showHttpError(MainActivity.this, response.errorBody(), statusCode,
                                                    getResources().getString(R.string.member_landing_server_error));
                                } else {
                                    // UNAUTHENTICATED (guest user)
                                    AppUtils.getInstance()
                                            .showHttpError(MainActivity.this, response.errorBody(), statusCode,
                                                    getResources().getString(R.string.guest_landing_server_error));
                                }
                                // wholeLayout is hidden here, in the catch block and in onFailure;
                                // on success bindHome hides it through applyLabels.
                                binding.wholeLayout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // Any exception from parsing or binding also hides the layout, shows
                            // its message as a toast and sends it to CrashLogger.
                            binding.wholeLayout.setVisibility(View.GONE);
                            AppUtils.getInstance()
                                    .showToast(MainActivity.this, false, e.getLocalizedMessage());
                            CrashLogger.logException(e);

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        binding.wholeLayout.setVisibility(View.GONE);
                        setLoading(false);
                        if (PreferenceStore.getInstance().isLoggedIn(MainActivity.this)) {
                            // AUTHENTICATED (logged-in user)
                            AppUtils.getInstance().showFailure(getResources().getString(R.string.member_landing_fail), MainActivity.this, t);
                        } else {
                            // UNAUTHENTICATED (guest user)
                            AppUtils.getInstance().showFailure(getResources().getString(R.string.guest_landing_fail), MainActivity.this, t);
                        }
                    }
                });
    }

    /**
     * The layout manager is replaced on every call, but the adapter is made only once; later calls
     * set its items field directly and call notifyDataSetChanged so the list redraws.
     */
    public final void setupLiveList(ArrayList<GameItem> items) {
        this.liveItems = items;
        binding.liveItemList.setHasFixedSize(true);
        binding.liveItemList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.liveItemList.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false));
        if (items != null && items.size() > 0) {
            if (liveItemAdapter == null) {
                liveItemAdapter = new LiveItemAdapter(this, items, this);
                binding.liveItemList.setAdapter(liveItemAdapter);
            } else {
                liveItemAdapter.items = items;
                liveItemAdapter.notifyDataSetChanged();
            }
            binding.livePlayBtn.setVisibility(View.VISIBLE);
            // Selection is restored the same way bindHome does it for groups: the flag on item 0
            // is cleared and the one at selectedLiveIndex is set. The second image of that item
            // then fills liveGirlIv.
            binding.liveItemList.scrollToPosition(selectedLiveIndex);
            liveItems.get(0).selected = false;
            liveItems.get(selectedLiveIndex).selected = true;
            scrollToStart(binding.liveItemList);
            GameItem item = items.get(selectedLiveIndex);
            AppUtils.getInstance().loadImage(item.secondImage, binding.liveGirlIv, this);
            selectedLiveItem = item;
        } else {
            // With no items the play button is hidden, and liveItems and selectedLiveItem keep the
            // values set here or before.
            binding.livePlayBtn.setVisibility(View.GONE);
        }
    }

    /**
     * gameTypeId is sent as a string; onItemClick passes an empty code for game types and the
     * item's own code for other items.
     */
    public final void launchGame(String gameTypeId, String code) {
        setLoading(true);
        ApiClient.getInstance()
                .getApi()
                .launchGame(gameTypeId, code)
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        setLoading(false);
                        try {
                            int statusCode = response.code();
                            if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203) {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                if (jsonObject.has("results")) {
                                    JSONObject results = jsonObject.optJSONObject("results");
                                    if (results != null) {
                                        // platform_type, url, redirect and screen are read as
                                        // strings; the user's wallet code and the platform wallet
                                        // code are stored before the branch because openLaunchUrl
                                        // needs them.
                                        String platformType = results.optString("platform_type");
                                        String url = results.optString("url");
                                        String redirect = results.optString("redirect");
                                        String screen = results.optString("screen");
                                        JSONObject resObj = results.optJSONObject("user");
                                        JSONObject wallet = resObj.optJSONObject("wallet");
                                        walletCode = wallet.optString("wallet_code");
                                        JSONObject platformWallet = results.optJSONObject("platform_wallet");
                                        platformWalletCode = platformWallet.optString("wallet_code");
                                        // Both checks ignore case. h5 opens the URL with redirect
                                        // as the launch type, app shows a LaunchDialog built from
                                        // the whole results object, and any other value only
                                        // stores the wallet codes.
                                        if (platformType.equalsIgnoreCase("h5")) {
                                            openLaunchUrl(url, redirect, screen);
                                        } else if (platformType.equalsIgnoreCase("app")) {
                                            LaunchDialog launchDialog = new LaunchDialog(MainActivity.this, MainActivity.this, results);
                                            launchDialog.show();
                                        }
                                    }
                                }
                            } else {
                                AppUtils.getInstance().showHttpError(MainActivity.this, response.errorBody(), statusCode, getResources().getString(R.string.launch_game_home_server_error));
                            }
                        } catch (Exception e) {
                            // Unlike fetchLanding, the exception text is added after the launch
                            // error string instead of standing alone.
                            AppUtils.getInstance().showToast(MainActivity.this, false, getResources().getString(R.string.launch_game_home_server_error) + e.getLocalizedMessage());
                            CrashLogger.logException(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        setLoading(false);
                        AppUtils.getInstance().showFailure(getResources().getString(R.string.launch_game_home_fail), MainActivity.this, t);
                    }
                });
    }

    /**
     * Picks between two support paths by the current country's useSupportDialog flag.
     */
    @Override
    public void onSupportClick() {
        if (depositSource.useSupportDialog) {
            SupportDialog dialog = new SupportDialog(this, depositSource);
            dialog.show();
        } else {
            // The toast dialog is dismissed after 2000 ms by a DismissRunnable posted to the main
            // looper, while CustomerServiceActivity starts at once with the country code as
            // selectedCountryCode.
            AppUtils utils = AppUtils.getInstance();
            ToastDialog dialog = new ToastDialog(this, getResources().getString(R.string.contact_cs), false, true);
            dialog.show();
            new Handler(Looper.getMainLooper()).postDelayed(new DismissRunnable(utils, dialog), 2000);
            Intent intent = new Intent(this, CustomerServiceActivity.class);
            intent.putExtra("selectedCountryCode", depositSource.code);
            startActivity(intent);
        }
    }

    @Override
    public void openLogin() {
        // The same call opens the login dialog from onItemClick when a guest taps a game that
        // needs login; the activity is passed in each of the four argument positions.
        AppHelper.openDialogForActivity(this, this, this, this);
    }

    @Override
    public void showTextDialog(String title, String description) {
        MessageDialog dialog = new MessageDialog(this, title, description);
        dialog.show();
    }

    @Override
    public void openRegister() {
        // Wallet info is requested before the registration dialog is shown.
        loadWalletInfo(this);
        // The dialog gets the current depositSource, so it uses the country shown in the header.
        RegisterDialog registerDialog = new RegisterDialog(this, depositSource, this);
        registerDialog.show();
    }

    /**
     * Logging in flips the header and then fetches the member landing to refill user data. Logging
     * out only resets the header to guest values and does not change the country button or
     * refetch.
     */
    @Override
    public void onLoginStateChanged() {
        if (PreferenceStore.getInstance().isLoggedIn(this)) {
            binding.headerProfileContainer.setVisibility(View.GONE);
            binding.headerProfileLoginContainer.setVisibility(View.VISIBLE);
            binding.constraintLayoutBalance.setVisibility(View.VISIBLE);
            fetchLanding();
        } else {
            binding.headerProfileContainer.setVisibility(View.VISIBLE);
            binding.headerProfileLoginContainer.setVisibility(View.GONE);
            binding.userBalanceTV.setText("0.00");
            binding.constraintLayoutBalance.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Re-reads each label from string resources, so once onLanguageSelected has changed the
     * configuration, the next bindHome shows the new language. It always sets loginStatus to the
     * guest text and hides wholeLayout.
     */
    public final void applyLabels() {
        binding.firstItemTxt.setText(R.string.affiliates);
        binding.secondItemTxt.setText(R.string.rebate);
        binding.thirdItemTxt.setText(R.string.message);
        binding.fourthItemTxt.setText(R.string.support);
        binding.fifthItemTxt.setText(R.string.more);
        binding.announcementTV.setText(R.string.announcement);
        binding.affiliateTV.setText(R.string.affiliate);
        binding.livePlayBtn.setImageResource(R.drawable.bet_now);
        binding.depositImgBtn.setImageResource(R.drawable.btn_deposit);
        binding.withdrawImgBtn.setImageResource(R.drawable.btn_withdraw);
        binding.loginStatus.setText(R.string.guest);
        binding.loginBtn.setImageResource(R.drawable.btn_login);
        binding.registerBtn.setImageResource(R.drawable.btn_register);
        binding.walletNameLbl.setText(R.string.wallet);
        binding.missionTV.setText(R.string.mission);
        binding.bonusTV.setText(R.string.bonus);
        binding.settingsTV.setText(R.string.settings);
        binding.copyIdBtn.setText(R.string.copy_id);
        binding.wholeLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCountrySelected(JSONObject country) {
        // The country is saved, depositSource is rebuilt from it, and a new landing is fetched,
        // which for a guest is sent with the new country code.
        PreferenceStore.getInstance().saveUserCountry(country, this);
        depositSource = Country.fromJson(country, true);
        fetchLanding();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is the one onItemClick uses for SubGameActivity. OK marks a refresh for
        // onPostResume, CANCELED clears it, and any other result leaves the flag unchanged.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            needsRefresh = true;
        } else if (requestCode == 10 && resultCode == RESULT_CANCELED) {
            needsRefresh = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DetailScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        packageName = getPackageName();
        // When the default config enables platform_wallet, the wallet button is shown and
        // bonusBtn's end is tied to walletBtn's start; otherwise the wallet button is removed and
        // bonusBtn is tied to settingsBtn.
        if (AppConfig.getInstance().buildDefaultConfig()
                .optBoolean("platform_wallet")) {
            binding.walletBtn.setVisibility(View.VISIBLE);
            ConstraintLayout constraintLayout = findViewById(R.id.topRightMenuBar);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            constraintSet.connect(R.id.bonusBtn, ConstraintSet.END, R.id.walletBtn, ConstraintSet.START, 0);
            constraintSet.applyTo(constraintLayout);
            constraintLayout.setConstraintSet(null);
            constraintLayout.requestLayout();
        } else {
            binding.walletBtn.setVisibility(View.GONE);
            ConstraintLayout constraintLayout = findViewById(R.id.topRightMenuBar);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            constraintSet.connect(R.id.bonusBtn, ConstraintSet.END, R.id.settingsBtn, ConstraintSet.START, 0);
            constraintSet.applyTo(constraintLayout);
            constraintLayout.setConstraintSet(null);
            constraintLayout.requestLayout();
        }

        // The language list comes from the launching intent's languageData extra. A member's
        // country and info are taken from the landingResults already present, a guest's country
        // from the stored country JSON. The first exception skips every later step in this block
        // and is only printed, so depositSource, announcements or groupsData can stay unset.
        try {
            languageData = new JSONArray(getIntent().getStringExtra("languageData"));
            if (PreferenceStore.getInstance().isLoggedIn(this)) {
                userCountry = landingResults.optJSONObject("user_country");
                userInfo = landingResults.optJSONObject("user_info");
                PreferenceStore.getInstance().saveUserCountry(userCountry, MainActivity.this);
                int id = getResources().getIdentifier("avatar_a" + userInfo.optInt("avatar_id", 1), "drawable", packageName);
                binding.headerIconImage.setImageResource(id);
            } else {
                String countryData = PreferenceStore.getInstance().loadUserCountry(this);
                userCountry = new JSONObject(countryData);
            }
            depositSource = Country.fromJson(userCountry, true);
            announcements = landingResults.optJSONArray("announcements");
            groupsData = landingResults.optJSONArray("groups");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null language entries are skipped; missing locale or name fields become empty strings.
        JSONArray languageCodes = languageData;
        ArrayList<LanguageItem> items = new ArrayList<>(languageCodes.length());
        for (int i = 0; i < languageCodes.length(); i++) {
            JSONObject item = languageCodes.optJSONObject(i);
            if (item != null) {
                LanguageItem languageItem = new LanguageItem();
                languageItem.locale = item.optString("locale", "");
                languageItem.name = item.optString("name", "");
                items.add(languageItem);
            }
        }

        languages = items;
        // The adapter gets the selection callback as a method reference to onLanguageSelected, so
        // picking an item runs the same code as the listener interface.
        languageAdapter = new LanguageAdapter(languages, this::onLanguageSelected);
        binding.languageList.setAdapter(languageAdapter);
        // Each click listener gets the activity so it can call back into it; the GIF images for
        // bonus and mission are loaded with Glide in between.
        binding.refreshLayout.setOnClickListener(new RefreshClickListener(this));
        binding.walletBtn.setOnClickListener(new WalletButtonListener(this));
        binding.moneyIcon.setOnClickListener(new MoneyIconClickListener(this));
        binding.userBalanceTV.setOnClickListener(new BalanceClickListener(this));
        binding.headerIconImage.setOnClickListener(new AvatarClickListener(this));
        binding.loginBtn.setOnClickListener(new LoginClickListener(this));
        binding.registerBtn.setOnClickListener(new RegisterClickListener(this));
        binding.copyIdBtn.setOnClickListener(new CopyUserIdListener(this));
        binding.languageBtn.setOnClickListener(new MenuToggleListener(this));
        binding.settingsBtn.setOnClickListener(new SettingsClickListener(this));
        Glide.with(this)
                .asGif()
                .load(R.drawable.home_bonus_gif)
                .into(binding.bonusImg);
        binding.bonusBtn.setOnClickListener(new BonusClickListener(this));
        Glide.with(this)
                .asGif()
                .load(R.drawable.home_mission_gif)
                .into(binding.missionImg);
        binding.missionBtn.setOnClickListener(new MissionClickListener(this));
        binding.countryBtn.setOnClickListener(new CountryClickListener(this));
        binding.referNEarnLayout.setOnClickListener(new ReferPanelClickListener(this));
        binding.rebateLayout.setOnClickListener(new RebatePanelClickListener(this));
        binding.messageLayout.setOnClickListener(new MessageClickListener(this));
        binding.supportLayout.setOnClickListener(new SupportPanelClickListener(this));
        binding.moreLayout.setOnClickListener(new MorePanelClickListener(this));
        binding.affiliateLayout.setOnClickListener(new AffiliatePanelClickListener(this));
        binding.announcementLayout.setOnClickListener(new AnnouncementPanelClickListener(this));
        binding.depositImgBtn.setOnClickListener(new DepositClickListener(this));
        binding.withdrawImgBtn.setOnClickListener(new WithdrawClickListener(this));
        binding.livePlayBtn.setOnClickListener(new GameClickListener(this));
        // The first landing request is sent only after the views, adapters and listeners are
        // ready, because its success path calls bindHome, which uses them.
        fetchLanding();
    }

    /**
     * onResume runs before this and makes wholeLayout visible. It is hidden here unless a refresh
     * is due, and in that case fetchLanding hides it when it finishes.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        if (needsRefresh) {
            fetchLanding();
            // The flag is cleared after the request is queued, so a later resume does not refetch
            // again unless another OK result arrives.
            needsRefresh = false;
        } else {
            binding.wholeLayout.setVisibility(View.GONE);
        }
        binding.languageListLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.wholeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void openLaunchUrl(String url, String launchType, String screen) {
        // Launch types match case-sensitively, unlike platform_type in launchGame. WebView opens
        // InAppBrowserActivity with the platform wallet as fromPW and the user wallet as toPW, and
        // External hands the URL to openExternalUrl.
        if (launchType.equals("WebView")) {
            Intent intent = new Intent(this, InAppBrowserActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("screen", screen);
            intent.putExtra("fromPW", platformWalletCode);
            intent.putExtra("toPW", walletCode);
            startActivity(intent);
        } else if (launchType.equals("External")) {
            openExternalUrl(url, false);
        } else if (launchType.equals("Redirect")) {

        }
    }

    /**
     * Three paths by item type, where the "Game type" match ignores case. A loadable game type
     * needs login and then launches with an empty code. A non-loadable game type needs no login
     * and opens SubGameActivity. Any other type needs login and launches with its own code.
     */
    @Override
    public void onItemClick(GameItem item, Integer position) {
        if (item.type.equalsIgnoreCase("Game type")) {
            if (item.loadable) {
                if (PreferenceStore.getInstance().isLoggedIn(this)) {
                    // For loadable items maintenance is checked only after login, so a guest gets
                    // the login dialog even for a game under maintenance.
                    if (item.maintenance) {
                        AppUtils.getInstance().showToast(this, false, item.maintenanceText);
                    } else {
                        launchGame(String.valueOf(item.gameTypeId), "");
                    }
                } else {
                    AppHelper.openDialogForActivity(this, this, this, this);
                }
            } else {
                if (item.maintenance) {
                    AppUtils.getInstance().showToast(this, false, item.maintenanceText);
                } else {
                    // SubGameActivity gets the selected group's mainCode and the int gameTypeId;
                    // request code 10 makes its OK result trigger a landing refresh.
                    Intent intent = new Intent(this, SubGameActivity.class);
                    intent.putExtra("mainCode", mainCode);
                    intent.putExtra("gameTypeId", item.gameTypeId);
                    startActivityForResult(intent, 10);
                }
            }
        } else {
            if (PreferenceStore.getInstance().isLoggedIn(this)) {
                if (item.maintenance) {
                    AppUtils.getInstance().showToast(this, false, item.maintenanceText);
                } else {
                    launchGame(String.valueOf(item.gameTypeId), item.code);
                }
            } else {
                AppHelper.openDialogForActivity(this, this, this, this);
            }
        }
        // The language dropdown is closed after every game click, whichever branch ran.
        binding.languageListLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLanguageSelected(LanguageItem item, int position) {
        selectedLanguage = item;
        binding.languageTV.setText(item.name);
        PreferenceStore.getInstance().saveLocale(selectedLanguage.locale, this);
        if (binding.languageListLayout.getVisibility() == View.VISIBLE) {
            binding.languageListLayout.setVisibility(View.GONE);
        }
        Locale myLocale = new Locale(selectedLanguage.locale);
        Locale.setDefault(myLocale);
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, res.getDisplayMetrics());
        // A member's new locale goes to the server through updateLocale, and LanguageCallback
        // handles the reply. A guest fetches the landing again, which calls applyLabels through
        // bindHome.
        if (PreferenceStore.getInstance().isLoggedIn(this)) {
            setLoading(true);
            ApiClient.getInstance().getApi().updateLocale(AppUtils.getInstance().getLanguageLocale(this)).enqueue(new LanguageCallback(this, this));
        } else {
            fetchLanding();
        }
    }

    @Override
    public void onItemClick(SideMenuItem item, int position) {
        // Only a change of group does anything: the old and new flags are swapped, the game list
        // is rebuilt and mainCode is updated. Tapping the selected group again only closes the
        // language list.
        if (selectedGroupIndex != position) {
            AppHelper.logDebugConcat("Side menu click", position, "TEST");

            int previousIndex = selectedGroupIndex;
            selectedGroupIndex = position;
            groups.get(previousIndex).selected = false;
            groups.get(position).selected = true;
            setupGameList(item);
            mainCode = item.code;
        }
        binding.languageListLayout.setVisibility(View.GONE);
    }

}
