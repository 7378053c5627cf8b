/*
 * Shows a full-screen list of country names taken from a JSON array and reports the choice to an
 * OptionListener. Tapping a row dismisses the picker and passes that row's object. The support
 * button dismisses the picker and asks the listener for support. The close button only dismisses.
 * Each button tracks the tap first.
 */
package app.games.main.dialogs.deposit;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.ui.dialogs.FullScreenDialog;

import com.live.jim.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The home screen's country choice for a guest: the chosen country's object goes to the listener,
 * which reloads the landing for it; a guest whose country is missing can ask for support instead.
 */
public class CountryPicker extends FullScreenDialog {

    /**
     * Callbacks that run only after the picker has dismissed itself.
     */
    public interface OptionListener {
        void onCountrySelected(JSONObject country);

        void onSupportClick();
    }

    public final OptionListener listener;
    public final JSONArray countries;

    public CountryPicker(Context context, OptionListener listener, JSONArray countries) {
        super(context);
        this.listener = listener;
        // A null array becomes an empty one, so onCreate shows an empty list instead of failing on
        // countries.length().
        this.countries = countries == null ? new JSONArray() : countries;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_option_picker);
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < countries.length(); i++) {
            // The names are added in array order, so list position i maps back to index i of
            // countries. An entry without "name" shows as an empty row.
            names.add(countries.optJSONObject(i).optString("name"));
        }
        ListView list = findViewById(R.id.countryList);
        list.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_country, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            trackClick(view);
            // The picker is dismissed before the listener runs, so it is already closing when the
            // listener acts.
            dismiss();
            listener.onCountrySelected(countries.optJSONObject(position));
        });
        findViewById(R.id.supportBtn).setOnClickListener(v -> {
            trackClick(v);
            dismiss();
            listener.onSupportClick();
        });
        findViewById(R.id.dialog_close_button).setOnClickListener(v -> {
            trackClick(v);
            dismiss();
        });
    }
}
