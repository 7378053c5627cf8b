/*
 * Shows the game types of one group as a side list and that group's products as a four-column grid
 * with a name filter, and launches games from either list. onCreate reads mainCode and gameTypeId
 * from the intent and starts loadGameTypes, whose response stores group and products; the first
 * response builds the side list through setupGameTypes, later ones only rebuild the grid through
 * loadGames. Picking a type that is not loadable makes it the selection and refetches, while a
 * loadable type or a product is launched through launchGame once the user is logged in and the
 * item is not under maintenance. launchGame opens h5 results through openLaunchUrl and app results
 * in a LaunchDialog. A login change sets resultCode to RESULT_OK, which onBackPressed hands back
 * to the caller.
 */
package com.ixvevel.lg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jim.R;

import app.games.core.BackClickListener;
import app.games.BaseActivity;
import app.games.PreferenceStore;
import app.games.AppUtils;
import app.games.list.GameItem;
import app.games.list.GamePlatform;
import app.games.list.GameListAdapter;
import app.live.menu.SideMenuAdapter;
import app.live.menu.SideMenuItem;
import app.net.ApiClient;
import app.ui.binding.SearchScreenBinding;
import app.ui.dialogs.LaunchDialog;
import app.ui.dialogs.LoginDialog;
import app.ui.dialogs.RegisterDialog;
import app.ui.dialogs.MessageDialog;
import app.games.dialogs.deposit.Country;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubGameActivity extends BaseActivity implements
        SideMenuAdapter.SideMenuListener, GameListAdapter.OnItemClickListener, RegisterDialog.LoginListener, LaunchDialog.LaunchDialogListener {

    /**
     * Raw product array and group object from the latest game-type response; setupGameTypes and
     * loadGames read them.
     */
    public JSONArray products;
    public JSONObject group;

    /**
     * Query values sent with every game-type request; gameTypeId is kept as text, first from the
     * intent's int extra and later from a picked type's id.
     */
    public String mainCode;
    public String gameTypeId;
    public SearchScreenBinding binding;
    /**
     * Position of selectedType in gameTypes; -1 when no type in the response matched gameTypeId.
     */
    public int selectedIndex = 0;
    public SideMenuItem selectedType = null;

    public SideMenuAdapter gameTypeAdapter;
    public ArrayList<SideMenuItem> gameTypes;

    public GameListAdapter gameAdapter;
    public ArrayList<GameItem> games;
    /**
     * Games whose names match the search text; after the first filter call the adapter shows this
     * list.
     */
    public ArrayList<GameItem> filteredGames;

    /**
     * Returned to the caller on back; stays RESULT_CANCELED unless onLoginStateChanged ran while
     * this screen was open.
     */
    public int resultCode = RESULT_CANCELED;

    /**
     * Records that the login state changed so the caller is told through the back result.
     */
    @Override
    public void onLoginStateChanged() {
        this.resultCode = RESULT_OK;
    }

    /**
     * Requests the group for mainCode and gameTypeId in the current language and depositSource's
     * code; the loading state is cleared in both callbacks.
     */
    public final void loadGameTypes() {
        setLoading(true);
        Call<ResponseBody> call = ApiClient.getInstance().getApi().getGameTypes(AppUtils.getInstance().getLanguageLocale(this), this.mainCode, this.gameTypeId, depositSource.code);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                setLoading(false);
                try {
                    final int httpCode = response.code();
                    // Any status from 200 to 203 counts as success; other codes go to
                    // showHttpError with the server's error body.
                    if (httpCode == HttpURLConnection.HTTP_OK
                            || httpCode == HttpURLConnection.HTTP_CREATED
                            || httpCode == HttpURLConnection.HTTP_ACCEPTED
                            || httpCode == HttpURLConnection.HTTP_NOT_AUTHORITATIVE
                    ) {
                        final String jsonData = response.body().string();
                        final JSONObject respObject = new JSONObject(jsonData);
                        // A body without a results object is ignored and leaves both lists
                        // unchanged.
                        if (respObject.has("results")) {
                            final JSONObject objResults = respObject.optJSONObject("results");
                            if (objResults != null) {
                                group = objResults.optJSONObject("group");
                                products = objResults.optJSONArray("products");
                                // The side list is built only once; later responses, such as after
                                // picking a non-loadable type, just rebuild the product grid for
                                // selectedType.
                                if (gameTypeAdapter == null) {
                                    setupGameTypes(SubGameActivity.this);
                                } else {
                                    loadGames(products, selectedType);
                                }
                            }
                        }
                    } else {
                        AppUtils.getInstance().showHttpError(SubGameActivity.this, response.errorBody(), httpCode, getResources().getString(R.string.gametype_listing_server_error));
                    }
                } catch (Exception e) {
                    AppUtils.getInstance().showToast(SubGameActivity.this, false, getResources().getString(R.string.gametype_listing_server_error) + e.getLocalizedMessage());
                    CrashLogger.logException(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                setLoading(false);
                AppUtils.getInstance().showFailure(getResources().getString(R.string.gametype_listing_fail), SubGameActivity.this, t);
            }
        });
    }

    /**
     * Asks the server how to start a game; gameCode is empty when a loadable game type is launched
     * directly instead of a product.
     */
    public final void launchGame(final String gameTypeId, final String gameCode) {
        setLoading(true);
        Call<ResponseBody> call = ApiClient.getInstance().getApi().launchGame(gameTypeId, gameCode);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                setLoading(false);
                try {
                    final int httpCode = response.code();
                    if (httpCode == HttpURLConnection.HTTP_OK
                            || httpCode == HttpURLConnection.HTTP_CREATED
                            || httpCode == HttpURLConnection.HTTP_ACCEPTED
                            || httpCode == HttpURLConnection.HTTP_NOT_AUTHORITATIVE
                    ) {
                        final String jsonData = response.body().string();
                        final JSONObject respObject = new JSONObject(jsonData);
                        if (respObject.has("results")) {
                            final JSONObject objResults = respObject.optJSONObject("results");
                            if (objResults != null) {
                                final String platform_type = objResults.optString("platform_type");
                                final String url = objResults.optString("url");
                                final String redirect = objResults.optString("redirect");
                                final String screen = objResults.optString("screen");
                                final JSONObject user = objResults.optJSONObject("user");
                                final JSONObject userWallet = user.optJSONObject("wallet");
                                final JSONObject platformWallet = objResults.optJSONObject("platform_wallet");
                                // h5 opens the url according to its redirect mode, app hands the
                                // whole results object to LaunchDialog, and any other
                                // platform_type does nothing.
                                if (platform_type.equalsIgnoreCase("h5")) {
                                    openLaunchUrl(url, redirect, screen);
                                } else if (platform_type.equalsIgnoreCase("app")) {
                                    new LaunchDialog(SubGameActivity.this, SubGameActivity.this, objResults).show();
                                }
                            }
                        }
                    } else {
                        AppUtils.getInstance().showHttpError(SubGameActivity.this, response.errorBody(), httpCode, getResources().getString(R.string.launch_game_sub_server_error));
                    }
                } catch (Exception e) {
                    AppUtils.getInstance().showToast(SubGameActivity.this, false, getResources().getString(R.string.launch_game_sub_server_error) + e.getLocalizedMessage());
                    CrashLogger.logException(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                setLoading(false);
                AppUtils.getInstance().showFailure(getResources().getString(R.string.launch_game_sub_fail), SubGameActivity.this, t);
            }
        });
    }

    /**
     * Works on the activity's fields: fills gameTypes from group.game_types, marks the entry whose
     * id equals gameTypeId, then shows the products and records selectedIndex.
     */
    public static void setupGameTypes(SubGameActivity parent) {
        parent.binding.gridList.setHasFixedSize(true);
        parent.binding.gridList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        parent.binding.gridList.setLayoutManager(new LinearLayoutManager(parent, RecyclerView.VERTICAL, false));
        parent.gameTypes = new ArrayList<>();
        final JSONArray typesArray = parent.group.optJSONArray("game_types");
        final String currentId = parent.gameTypeId;
        ArrayList<SideMenuItem> list = new ArrayList<>(typesArray.length());
        for (int i = 0; i < typesArray.length(); i++) {
            final JSONObject typeObj = typesArray.optJSONObject(i);
            if (typeObj != null) {
                // Compared as strings because gameTypeId is stored as text, so id 12 matches "12".
                final boolean isActive = String.valueOf(typeObj.optInt("id")).equalsIgnoreCase(currentId);
                var item = new SideMenuItem();
                item.selected = isActive;
                item.code = typeObj.optString("code", "");
                item.imageUrl = typeObj.optString("img", "");
                item.title = typeObj.optString("name", "");
                item.id = typeObj.optInt("id", 0);
                item.loadable = typeObj.optBoolean("loadable", false);
                item.platform = GamePlatform.fromJson(typeObj.optJSONObject("platform"));
                item.maintenance = typeObj.optBoolean("maintenance", false);
                item.maintenanceText = typeObj.optString("maintenance_text", "");
                // A platform image, when present, replaces the type's own img.
                if (item.platform != null) {
                    item.imageUrl = item.platform.imageUrl;
                }
                list.add(item);
            }
        }
        parent.gameTypes = list;
        // The adapter is created and attached only on the first call; afterwards it just receives
        // the new list.
        if (parent.gameTypeAdapter == null) {
            parent.gameTypeAdapter = new SideMenuAdapter(parent, list, parent, false);
            parent.binding.gridList.setAdapter(parent.gameTypeAdapter);
        } else {
            parent.gameTypeAdapter.setItems(list);
        }
        // If several entries are marked, the last one wins; if none are, selectedType keeps its
        // previous value.
        for (SideMenuItem type : parent.gameTypes) {
            if (type.selected) {
                parent.selectedType = type;
            }
        }
        parent.loadGames(parent.products, parent.selectedType);
        // indexOf gives -1 when selectedType is null or not in the new list; onItemClick checks
        // for that before clearing an old selection.
        parent.selectedIndex = parent.gameTypes.indexOf(parent.selectedType);
    }

    /**
     * Rebuilds the grid from productsArray with a fresh GameItem list and a new GameListAdapter
     * each time, so search text already typed is not reapplied.
     */
    public final void loadGames(JSONArray productsArray, SideMenuItem selectedType) {
        this.games = new ArrayList<>();
        this.binding.itemList.setHasFixedSize(true);
        this.binding.itemList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ArrayList<GameItem> list = new ArrayList<>(productsArray.length());
        for (int i = 0; i < productsArray.length(); i++) {
            final JSONObject gameObj = productsArray.optJSONObject(i);
            if (gameObj != null) {
                var item = new GameItem();
                // Only the first product starts selected.
                item.selected = (i == 0);
                item.code = gameObj.optString("code", "");
                item.name = gameObj.optString("name", "");
                item.image = gameObj.optString("img", "");
                item.gameTypeId = gameObj.optInt("game_type_id", 0);
                gameObj.optString("redirect", "");
                gameObj.optString("screen", "");
                item.maintenance = gameObj.optBoolean("maintenance", false);
                item.maintenanceText = gameObj.optString("maintenance_text", "");
                list.add(item);
            }
        }
        this.games = list;
        // The adapter gets the selected type's code, or an empty string when no type is selected.
        final String categoryCode = selectedType == null ? "" : selectedType.code;
        this.gameAdapter = new GameListAdapter(this, list, this.binding, categoryCode, this);
        this.binding.itemList.setAdapter(gameAdapter);
        this.binding.itemList.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        // Without a selected type the subtitle falls back to the group name, or "Games" if the
        // group has none.
        if (selectedType == null) {
            this.binding.subtitleText.setText(group.optString("name", "Games"));
        } else {
            this.binding.subtitleText.setText(selectedType.title);
        }
        // titleText shows the product count, e.g. 8 products gives "8".
        this.binding.titleText.setText(String.valueOf(this.games.size()));
        var recyclerView = this.binding.itemList;
        // The layout animation is set and scheduled after each rebuild so the new items animate
        // in.
        var anim = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_game_list_y);
        recyclerView.setLayoutAnimation(anim);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void openLogin() {
        this.dismissOverlays(this);
        new LoginDialog(this, this).show();
    }

    @Override
    public void showTextDialog(String title, String message) {
        final MessageDialog dialog = new MessageDialog(this, title, message);
        dialog.show();
    }

    @Override
    public void openRegister() {
        this.dismissOverlays(this);
        final RegisterDialog dialog = new RegisterDialog(this, this.depositSource, this);
        dialog.show();
    }

    /**
     * Hands resultCode back with an empty intent before the activity finishes.
     */
    @Override
    public void onBackPressed() {
        final Intent intent = new Intent();
        this.setResult(resultCode, intent);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mainCode = getIntent().getStringExtra("mainCode");
        // A missing gameTypeId extra becomes "0".
        this.gameTypeId = String.valueOf(getIntent().getIntExtra("gameTypeId", 0));
        // Errors reading the stored user country are only printed; the screen still loads.
        try {
            final String userStr = PreferenceStore.getInstance().loadUserCountry(this);
            userJson = new JSONObject(userStr);
            this.depositSource = Country.fromJson(userJson, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request starts before the view is inflated; its callback arrives later, after
        // binding has been set.
        loadGameTypes();
        this.binding = SearchScreenBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.bodyLayout.setOnClickListener(new BackClickListener(this));
        // Every edit re-filters the product grid by name.
        this.binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        this.binding.inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only clears focus and hides the keyboard; filtering already
                // happened as the text changed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.inputField.clearFocus();
                    final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.inputField.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Case-insensitive substring match on names, e.g. "ace" matches "Space Race"; empty text
     * restores every game.
     */
    private void filter(String text) {
        // Before the first products arrive there is no list to filter.
        if (this.gameAdapter == null) {
            return;
        }
        text = text.toLowerCase(Locale.getDefault());
        this.filteredGames = new ArrayList<>();
        if (text.length() == 0) {
            this.filteredGames.addAll(games);
        } else {
            for (GameItem item : this.games) {
                if (item.name.toLowerCase(Locale.getDefault()).contains(text)) {
                    this.filteredGames.add(item);
                }
            }
        }
        // Swaps the adapter's list directly; games stays intact so each later search starts from
        // the full set.
        this.gameAdapter.items = this.filteredGames;
        this.gameAdapter.notifyDataSetChanged();
    }

    /**
     * When a loadable type is selected, its click is replayed on every resume, which launches it
     * again if the user is logged in and it is not under maintenance.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.selectedType != null && selectedType.loadable) {
            this.gameTypeAdapter.listener.onItemClick(this.gameTypes.get(selectedIndex), selectedIndex);
            this.gameTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * WebView opens InAppBrowserActivity with url and screen, External hands the url to
     * openExternalUrl, and other values open nothing.
     */
    @Override
    public void openLaunchUrl(String url, String redirect, String screen) {
        if (redirect.equals("WebView")) {
            final Intent intent = new Intent(SubGameActivity.this, InAppBrowserActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("screen", screen);
            startActivity(intent);
        } else if (redirect.equals("External")) {
            openExternalUrl(url, false);
        } else if (redirect.equals("Redirect")) {
        }
    }

    /**
     * Products launch with their own game type id and code; logged-out users get the login dialog
     * instead, with overlays dismissed first.
     */
    @Override
    public void onItemClick(GameItem item, Integer position) { // product click
        final PreferenceStore store = PreferenceStore.getInstance();
        if (store.isLoggedIn(SubGameActivity.this)) {
            final String gameTypeId = String.valueOf(item.gameTypeId);
            final String gameCode = item.code;
            if (item.maintenance) {
                AppUtils.getInstance().showToast(SubGameActivity.this, false, item.maintenanceText);
            } else {
                this.launchGame(gameTypeId, gameCode);
            }
        } else {
            this.dismissOverlays(this);
            new LoginDialog(this, this).show();
        }
    }

    /**
     * A type that is not loadable becomes the new selection and triggers a refetch for its id; a
     * loadable type is itself a game and is launched with an empty game code.
     */
    @Override
    public void onItemClick(SideMenuItem item, int position) { // game type click
        if (!item.loadable) { // not direct game
            if (item.maintenance) {
                AppUtils.getInstance().showToast(SubGameActivity.this, false, item.maintenanceText);
            } else {
                final int oldIndex = selectedIndex;
                selectedIndex = position;
                // oldIndex is -1 when no type was selected, and then there is none to clear.
                if (oldIndex >= 0) {
                    gameTypes.get(oldIndex).selected = false;
                }
                gameTypes.get(position).selected = true;
                selectedType = gameTypes.get(position);
                // Must change before loadGameTypes, which sends it in the request.
                gameTypeId = String.valueOf(item.id);
                loadGameTypes();
            }
        } else {
            // Set even when the launch is blocked, so later requests use this type's id.
            gameTypeId = String.valueOf(item.id);
            final PreferenceStore store = PreferenceStore.getInstance();
            if (store.isLoggedIn(SubGameActivity.this)) {
                if (item.maintenance) {
                    AppUtils.getInstance().showToast(SubGameActivity.this, false, item.maintenanceText);
                } else {
                    launchGame(gameTypeId, "");
                }
            } else {
                this.dismissOverlays(this);
                new LoginDialog(this, this).show();
            }
        }
    }
}
