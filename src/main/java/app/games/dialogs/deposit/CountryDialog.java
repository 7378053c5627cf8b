package app.games.dialogs.deposit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.live.jim.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The country choice a guest makes before the lobby loads: lists the countries the version check
 * returned and hands the chosen country's object to the listener.
 */
public class CountryDialog extends Dialog {

    public interface CountryListener {
        void onCountrySelected(JSONObject country);
    }

    public final CountryListener listener;
    public final JSONArray countries;

    public CountryDialog(Context context, CountryListener listener, JSONArray countries) {
        super(context);
        this.listener = listener;
        // A null list shows an empty dialog instead of failing.
        this.countries = countries == null ? new JSONArray() : countries;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_country);
        // The guest cannot dismiss it without choosing, because the lobby waits for a country.
        setCancelable(false);
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < countries.length(); i++) {
            // The names keep the array's order, so a clicked position maps straight back to its
            // object.
            names.add(countries.optJSONObject(i).optString("name"));
        }
        ListView list = findViewById(R.id.countryList);
        list.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_country, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissed before the listener runs, so the listener may open another dialog.
            dismiss();
            listener.onCountrySelected(countries.optJSONObject(position));
        });
    }
}
