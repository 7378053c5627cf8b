/*
 * Builds the avatar picker when the dialog is created. It reads the member's avatar_id from the
 * stored profile and collects the numbered avatar drawables until one is missing, marking the
 * member's own. The dialog passes itself to the grid adapter as its AvatarSelectListener. Confirm
 * sends selectedPosition plus one to the server, and on success the dialog closes and the
 * listener, cast to VipFragment, reloads the profile.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import app.bankcard.AvatarAdapter;
import app.bankcard.AvatarItem;
import app.bankcard.VipFragment;
import app.games.PreferenceStore;
import app.net.ApiClient;
import app.net.BaseCallback;
import app.ui.binding.DialogAvatarBinding;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Avatar choice: a grid of the avatar drawables (avatar_a1, avatar_a2...) with the member's own
 * marked. Confirm saves the chosen one and the profile behind is loaded again.
 */
public class AvatarDialog extends Dialog implements AvatarAdapter.AvatarSelectListener {
    /**
     * The profile screen that opened the dialog.
     */
    public interface AvatarDialogListener {
    }

    public Context context;
    public AvatarDialogListener callback;
    public DialogAvatarBinding binding;
    public ArrayList<AvatarItem> avatars;
    public int selectedPosition = 0;

    public AvatarDialog(Context context, AvatarDialogListener callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogAvatarBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int avatarId = 1;
        try {
            // If the stored profile is not valid JSON, the exception is logged and avatar 1 stays
            // the default; a profile without avatar_id also gives 1.
            avatarId = new JSONObject(PreferenceStore.getInstance().getUserProfileObject(context)).optInt("avatar_id", 1);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        avatars = new ArrayList<>();
        int resId;
        // The scan stops at the first index with no such drawable, where getIdentifier returns 0,
        // so the numbering must have no gaps; with avatar_a1 to avatar_a3 present, the list holds
        // three items.
        for (int i = 1; (resId = context.getResources().getIdentifier("avatar_a" + i, "drawable", context.getPackageName())) != 0; i++) {
            // Only the item whose number equals avatarId is marked; if avatarId is past the last
            // drawable, no item is marked.
            avatars.add(new AvatarItem(resId, i == avatarId));
        }
        // Grid positions count from 0 and avatar ids from 1, so avatar_id 3 starts the selection
        // at position 2.
        selectedPosition = avatarId - 1;
        binding.gridView.setAdapter(new AvatarAdapter(avatars, this));
        binding.closeImage.setOnClickListener(v -> dismiss());
        binding.confirmImage.setOnClickListener(v -> updateAvatar());
    }

    /**
     * Avatar ids count from 1, so the chosen grid position plus one is sent.
     */
    public final void updateAvatar() {
        ApiClient.getInstance().getApi().updateAvatar(String.valueOf(selectedPosition + 1)).enqueue(new BaseCallback<ResponseBody>(context) {
            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The callback must be a VipFragment; any other AvatarDialogListener makes the
                // cast on the next line throw.
                dismiss();
                ((VipFragment) callback).loadProfile();
            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response, String title, String errorString) {
                // A null response means the request never got an answer, which gives the fail
                // text; otherwise the server replied with an error, which gives the server-error
                // text.
                super.handleError(call, t, response, title, context.getString(response == null ? R.string.update_avatar_fail : R.string.update_avatar_server_error));
            }
        });
    }
}
