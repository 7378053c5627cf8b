/*
 * Runs a bank deposit form: it shows company bank accounts, deposit channels and promotions from a
 * JSON config, works out the allowed amount range, and sets the deposit time to the current
 * minute. onCreateView must run first. It inflates the binding and, unless the fragment is in
 * maintenance, requests the deposit page. applyDepositConfig then fills the form from a config
 * object and needs that binding, the activity and the fragment's arguments. A receipt comes from
 * the camera (request code 1) or a picked file (request code 0). Its path is resolved or copied to
 * cache, images are re-encoded under about 1 MB, and the result is kept as the multipart part in
 * receiptPart.
 */
package app.deposit.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.bankcard.BankCard;
import app.games.AppConfig;
import app.games.BaseFragment;
import app.net.ApiClient;
import app.ui.binding.AccountFormBinding;
import app.ui.misc.ImageFailureLogger;
import app.ui.misc.ImageLoader;
import app.ui.misc.MaintenanceFragment;
import app.util.AppHelper;

import com.live.jim.R;
import com.ixvevel.lg.Deposit.DepositActivity;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BankDepositFragment extends BaseFragment {

    /**
     * Set to the current moment in applyDepositConfig; the fields below are read from it there.
     */
    public Calendar calendar;
    public DatePickerDialog.OnDateSetListener dateSetListener;
    public TimePickerDialog.OnTimeSetListener timeSetListener;

    /**
     * The date and time parts of the deposit time. month is 1-based here because
     * applyDepositConfig adds 1 to Calendar.MONTH.
     */
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    /**
     * Text of the form "yyyy-MM-dd HH:mm", built with zero-padded parts in applyDepositConfig and
     * shown in subtitleText.
     */
    public String depositTime = "";

    public AccountFormBinding binding;
    /**
     * The URI returned by the file picker in onActivityResult, request code 0.
     */
    public Uri selectedUri;

    /**
     * All three lists are replaced by new empty lists on each applyDepositConfig call before being
     * filled, and each one backs a spinner adapter.
     */
    public ArrayList<BankCard> bankAccounts;
    public ArrayList<BankItem> depositChannels;
    public ArrayList<PaymentOption> promotions;

    /**
     * Index of the entry that applyDepositConfig shows and takes limits from, which is the first
     * one in each list.
     */
    public static final int INITIAL_VALUE = 0;
    public TimePickerDialog timePickerDialog;

    /**
     * Filesystem path of the picked receipt, either resolved from its URI or the path of a copy in
     * the cache.
     */
    public String selectedPath;
    /**
     * File name of the receipt, underlined and shown in couponText after a pick.
     */
    public SpannableString selectedFileName;

    /**
     * The multipart body part built by uploadReceipt. It stays null until a receipt has been
     * picked (an image is re-encoded first), and is null again when that copy can't be written.
     */
    public MultipartBody.Part receiptPart;
    /**
     * Shown through MaintenanceFragment under the key "maintenance_msg" when the fragment is built
     * in maintenance.
     */
    public String maintenanceMessage = "";

    /**
     * The range shown as the amount hint. These strings are compared with Double.parseDouble, so
     * they must hold numbers; "0" is the default before any config arrives.
     */
    public String minAmount = "0";
    public String maxAmount = "0";
    /**
     * Limits of the first deposit channel, taken from its "min" and "max" config values.
     */
    public String selectedChannelMin = "0";
    public String selectedChannelMax = "0";
    /**
     * Limits of the first company bank account, taken from its minDeposit and maxDeposit.
     */
    public String bankMinLimit = "0";
    public String bankMaxLimit = "0";

    /**
     * Used as the folder name under DCIM for camera images in createImageUri.
     */
    public String appPackage = "com.live.jim";

    /**
     * Camera and storage permissions; hasPermissions reports true only when every entry it is
     * given is granted.
     */
    public String[] requiredPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Cleared whenever the fragment resumes.
     */
    public boolean pendingPicker = false;

    /**
     * Given by the three-argument constructor or, when still null, taken from the activity in
     * onCreateView.
     */
    public Host callback;
    public boolean isMaintenance = false;

    static {
        AppConfig.getInstance().buildDefaultConfig().optString("webDomain");
    }

    /**
     * When isMaintenance is true, onCreateView skips the deposit-page request and shows
     * maintenanceMessage instead.
     */
    public BankDepositFragment(Host callback, boolean isMaintenance, String maintenanceMessage){
        this.callback = callback;
        this.isMaintenance = isMaintenance;
        this.maintenanceMessage = maintenanceMessage;
    }

    /**
     * The framework re-creates the fragment with this one; the callback is then its activity. A
     * fragment in maintenance has already put the maintenance message in its place.
     */
    public BankDepositFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the root is returned to the framework, which attaches it
        // itself.
        binding = AccountFormBinding.inflate(inflater, container, false);
        // Throws IllegalStateException when the fragment is not attached, before the cast below is
        // tried.
        requireActivity();
        if (callback == null) {
            // The activity must implement Host, or this cast throws ClassCastException.
            callback = (Host) requireActivity();
        }

        if (!isMaintenance) {
            // The callback holds this fragment and handles the deposit page response.
            ApiClient.getInstance().getApi().getDepositPage().enqueue(new DepositPageCallback(this));
        }else{
            // In maintenance the form panel is hidden and MaintenanceFragment is shown by the
            // host, which must be a DepositActivity for the cast below.
            binding.panelLayout.setVisibility(View.GONE);

            Bundle args = AppHelper.createStringBundle("maintenance_msg", maintenanceMessage);

            MaintenanceFragment dialog = new MaintenanceFragment();
            dialog.setArguments(args);

            ((DepositActivity)getActivity()).showFragment(dialog);
        }

        // Each listener is built with this fragment and keeps its own behaviour. The listeners are
        // set in both the maintenance and normal cases.
        binding.iconImage.setOnClickListener(new ProxyClickListener(this));
        binding.arrowImage.setOnClickListener(new ClickForwarder(this));
        binding.chevronImage.setOnClickListener(new DropdownClickForwarder(this));
        binding.submitButton.setOnClickListener(new CopyAccountListener(this));
        binding.couponImage.setOnClickListener(new TransferPermissionClickListener(this));
        binding.couponText.setOnClickListener(new PermissionClickListener(this));
        binding.badgeImage.setOnClickListener(new TransferSubmitClickListener(this));
        binding.avatarImage.setOnClickListener(new TransferPersonalInfoClickListener(this));
        binding.totalText.setOnClickListener(new TransferPersonalInfoListener(this));
        binding.section2Layout.setOnClickListener(new TransferAnimatedClickListener(this));

        // Returning "" drops the whole inserted text and returning null keeps it. So typing "AB12"
        // passes, while pasting "AB-12" inserts nothing, because one character fails.
        // Character.isLetterOrDigit also accepts non-Latin letters and digits.
        InputFilter alphacalendarFilter= (source, start, end, dest, dstart, dend) -> {
            for(int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        };

        // setFilters replaces every filter already on noteInput, including any set in the layout.
        binding.noteInput.setFilters(new InputFilter[]{alphacalendarFilter});

        return binding.getRoot();
    }

    /**
     * Fills the form from the deposit config. It needs fragment.binding set, an attached activity,
     * non-null arguments and a "maintenance" object in configs. Calling it again rebuilds the
     * lists and resets the amount, note, receipt label and deposit time.
     */
    public static void applyDepositConfig(BankDepositFragment fragment, JSONObject configs){
        JSONObject maintenance = configs.optJSONObject("maintenance");

        // In maintenance the method returns here, so the lists, limits and time keep their earlier
        // values.
        if(maintenance.optBoolean("maintenance") ){
            fragment.binding.panelLayout.setVisibility(View.GONE);

            Bundle args = AppHelper.createStringBundle("maintenance_msg", maintenance.optString("message"));

            MaintenanceFragment dialog = new MaintenanceFragment();
            dialog.setArguments(args);

            ((DepositActivity)fragment.getActivity()).showFragment(dialog);
            return;
        }else{
            fragment.binding.panelLayout.setVisibility(View.VISIBLE);
        }

        // Only its length is used: any saved card of the user switches the view in the same way as
        // the bypass_dep argument.
        JSONArray cardAccounts = configs.optJSONArray("user_bank_cards");

        // With bypass_dep set, or with at least one user card, the content layout is hidden and
        // the bottom and overlay layouts are shown. Otherwise the opposite is true.
        if(Boolean.valueOf(fragment.getArguments().getBoolean("bypass_dep"))){
            fragment.binding.contentLayout.setVisibility(View.GONE);
            fragment.binding.bottomLayout.setVisibility(View.VISIBLE);
            fragment.binding.overlayLayout.setVisibility(View.VISIBLE);
        }else{
            if(cardAccounts != null && cardAccounts.length() > 0){
                fragment.binding.contentLayout.setVisibility(View.GONE);
                fragment.binding.bottomLayout.setVisibility(View.VISIBLE);
                fragment.binding.overlayLayout.setVisibility(View.VISIBLE);
            }else{
                fragment.binding.contentLayout.setVisibility(View.VISIBLE);
                fragment.binding.bottomLayout.setVisibility(View.GONE);
                fragment.binding.overlayLayout.setVisibility(View.GONE);
            }
        }

        // Missing arrays come back as null. The length call on one then throws inside the try, and
        // the catch ends the filling, so that list and any later list stay empty.
        JSONArray companyBanks = configs.optJSONArray("company_banks");
        JSONArray channels = configs.optJSONArray("deposit_channels");
        JSONArray promos = configs.optJSONArray("promotions");

        // Cleared first so that a failed parse leaves empty lists rather than the previous
        // config's entries.
        fragment.bankAccounts = new ArrayList<>();
        fragment.depositChannels = new ArrayList<>();
        fragment.promotions = new ArrayList<>();

        try {

            if (companyBanks.length() > 0) {
                // Only filled when the array has entries. With none, the bank limits stay at their
                // earlier values.
                fragment.bankAccounts = BankCard.fromJsonArray(companyBanks, false);

                // ArrayAdapter shows each item's toString in the dropdownTV view of dropdown_item,
                // for both the closed spinner and its dropdown.
                ArrayAdapter<BankCard> arrayAdapter = new ArrayAdapter<>(fragment.binding.getRoot().getContext(),
                        R.layout.dropdown_item,         // resource
                        R.id.dropdownTV,     // textViewResourceId
                        fragment.bankAccounts);

                arrayAdapter.setDropDownViewResource(R.layout.dropdown_item);

                fragment.binding.countrySpinner.setAdapter(arrayAdapter);

                // The labels and limits describe the first account in the list.
                fragment.binding.emailLabel.setText(fragment.bankAccounts.get(INITIAL_VALUE).bankName);
                fragment.binding.addressLabel.setText(fragment.bankAccounts.get(INITIAL_VALUE).accountNumber);

                String tmpBankMinLimit = fragment.bankAccounts.get(INITIAL_VALUE).minDeposit;
                String tmpBankMaxLimit = fragment.bankAccounts.get(INITIAL_VALUE).maxDeposit;

                fragment.bankMinLimit = tmpBankMinLimit;
                fragment.bankMaxLimit = tmpBankMaxLimit;

                // A non-empty qrCode shows the QR section and section1 and loads the code into
                // statusImage. A null or empty one hides both sections.
                if (fragment.bankAccounts.get(INITIAL_VALUE).qrCode != null) {
                    if(!fragment.bankAccounts.get(INITIAL_VALUE).qrCode.isEmpty()) {

                        try {
                            String  base64Qr = fragment.bankAccounts.get(INITIAL_VALUE).qrCode;

                            // ImageFailureLogger, built around this loader, receives Picasso's
                            // success or failure callback for the QR load.
                            ImageLoader imageLoader = new ImageLoader(fragment.requireActivity());

                            ImageView imageView = fragment.binding.statusImage;

                            // The qrCode string is passed to Picasso as it is. A load exception is
                            // printed, and the sections are still shown.
                            Picasso.get().load(base64Qr).into(imageView, new ImageFailureLogger(imageLoader));
                            // The download listener gets the same string that was loaded.
                            fragment.binding.actionButton.setOnClickListener(new QrDownloadClickListener(fragment, base64Qr));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        fragment.binding.section3Layout.setVisibility(View.VISIBLE);
                        fragment.binding.section1Layout.setVisibility(View.VISIBLE);
                    }else{
                        fragment.binding.section3Layout.setVisibility(View.GONE);
                        fragment.binding.section1Layout.setVisibility(View.GONE);
                    }
                }else{
                    fragment.binding.section3Layout.setVisibility(View.GONE);
                    fragment.binding.section1Layout.setVisibility(View.GONE);
                }
            }

            if (channels.length() > 0) {
                for (int i = 0; i < channels.length(); i++) {
                    JSONObject channel = channels.getJSONObject(i);
                    // optString gives "" for a missing key, so a channel without "min" or "max"
                    // stores "".
                    fragment.depositChannels.add(new BankItem(
                            channel.optString("code"),
                            channel.optString("name"),
                            channel.optString("min"),
                            channel.optString("max")
                    ));
                }

                ArrayAdapter<BankItem> arrayAdapter = new ArrayAdapter<>(fragment.binding.getRoot().getContext(),
                        R.layout.dropdown_item,         // resource
                        R.id.dropdownTV,     // textViewResourceId
                        fragment.depositChannels);

                arrayAdapter.setDropDownViewResource(R.layout.dropdown_item);

                fragment.binding.regionSpinner.setAdapter(arrayAdapter);

                // BankItem keeps min as subtitle and max as extra, matching the constructor order
                // above.
                fragment.selectedChannelMin = fragment.depositChannels.get(INITIAL_VALUE).subtitle;
                fragment.selectedChannelMax = fragment.depositChannels.get(INITIAL_VALUE).extra;
            }

            if(promos.length()  > 0){
                for(int j = 0; j < promos.length() ; j ++) {
                    JSONObject promo = promos.getJSONObject(j);

                    // Each promotion keeps its name, promo code and "tnc" object; optJSONObject
                    // gives null when "tnc" is absent.
                    fragment.promotions.add(new PaymentOption(
                            promo.optString("name"),
                            promo.optString("promo_code"),
                            promo.optJSONObject("tnc")
                    ));
                }

                ArrayAdapter<PaymentOption> arrayAdapter = new ArrayAdapter<>(fragment.binding.getRoot().getContext(),
                        R.layout.dropdown_item,         // resource
                        R.id.dropdownTV,     // textViewResourceId
                        fragment.promotions);

                arrayAdapter.setDropDownViewResource(R.layout.dropdown_item);

                fragment.binding.typeSpinner.setAdapter(arrayAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Limits are compared as numbers, so bank min "9" with channel min "10" gives "10": the
        // result is the larger of the two minimums.
        if(Double.parseDouble(fragment.bankMinLimit) <= Double.parseDouble(fragment.selectedChannelMin)){
            fragment.minAmount = fragment.selectedChannelMin;
        }else{
            fragment.minAmount = fragment.bankMinLimit;
        }

        // This takes the smaller of the two maximums, again by number. Both values default to "0"
        // when the bank list or channel list is empty.
        if(Double.parseDouble(fragment.bankMaxLimit) >= Double.parseDouble(fragment.selectedChannelMax)){
            fragment.maxAmount = fragment.selectedChannelMax;
        }else{
            fragment.maxAmount = fragment.bankMaxLimit;
        }

        // The hint reads as the localized "min" label plus minAmount, " - ", and the "max" label
        // plus maxAmount. For example, limits 100 and 5000 give the min label, "100 - ", then the
        // max label and "5000".
        fragment.binding.inputField.setHint(fragment.requireActivity().getResources().getString(R.string.min) + fragment.minAmount + " - "
                                + fragment.requireActivity().getResources().getString(R.string.max) + fragment.maxAmount);

        // The listeners are set after the adapters. From here the bank spinner and channel spinner
        // handle later selections.
        fragment.binding.countrySpinner.setOnItemSelectedListener(new BankSpinnerSelectListener(fragment));
        fragment.binding.regionSpinner.setOnItemSelectedListener(new AmountSpinnerSelectListener(fragment));


        // The deposit time defaults to the moment the config is applied.
        fragment.calendar = Calendar.getInstance();

        fragment.year = fragment.calendar.get(Calendar.YEAR);
        // Calendar.MONTH starts at 0, so 1 is added for display.
        fragment.month = fragment.calendar.get(Calendar.MONTH) + 1;
        fragment.day = fragment.calendar.get(Calendar.DAY_OF_MONTH);
        fragment.hour = fragment.calendar.get(Calendar.HOUR_OF_DAY);
        fragment.minute = fragment.calendar.get(Calendar.MINUTE);

        String sMonth = String.valueOf(fragment.month);
        String sDay = String.valueOf(fragment.day);
        String sHour = String.valueOf(fragment.hour);
        String sMinute = String.valueOf(fragment.minute);

        // Each part below 10 gets a leading zero, so month 3 becomes "03" and minute 5 becomes
        // "05".
        if(fragment.month < 10){
            sMonth = new StringBuilder().append("0").append(fragment.month).toString();
        }

        if(fragment.day < 10){
            sDay = new StringBuilder().append("0").append(fragment.day).toString();
        }

        if(fragment.hour < 10){
            sHour = new StringBuilder().append("0").append(fragment.hour).toString();
        }

        if(fragment.minute < 10){
            sMinute = new StringBuilder().append("0").append(fragment.minute).toString();
        }

        // For example, hour 9 and minute 5 end the text with " 09:05".
        fragment.depositTime = fragment.year + "-" + sMonth + "-" + sDay + " " + sHour + ":" + sMinute;
        fragment.binding.subtitleText.setText(fragment.depositTime);

        // Tapping the time text starts the picker. The two listeners stored next receive the
        // chosen date and time.
        fragment.binding.subtitleText.setOnClickListener(new DateTimePickerListener(fragment));

        fragment.dateSetListener = new DatePickerListener(fragment);

        fragment.timeSetListener = new DepositTimeListener(fragment);

        // Clears the amount and note, and resets the receipt area to the upload icon with no file
        // name.
        fragment.binding.inputField.setText("");
        fragment.binding.noteInput.setText("");

        fragment.binding.couponText.setText("");
        fragment.binding.couponText.setVisibility(View.GONE);
        fragment.binding.couponImage.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false at the first permission not granted. A null context, a null array or an empty
     * array gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared each time the fragment resumes, whether or not a picker was opened.
        if (pendingPicker) {
            pendingPicker = false;
        }
    }

    /**
     * Reads the "_data" column of the first row that matches. It returns null when the provider
     * gives no cursor or no rows.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no
                // "_data" column.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            // The finally block closes the cursor on both return and exception.
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Maps a picked URI to a filesystem path. Document URIs from external storage (primary volume
     * only), downloads and media providers are handled. Plain content and file URIs are also
     * handled. Anything else, including non-primary volumes, downloads whose id is no number and
     * media documents other than image, video or audio, gives null.
     */
    public String resolveFilePath(Context context, Uri uri){
        if (DocumentsContract.isDocumentUri(context, uri)){
            // Then we check the type of uri
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())){
                final String docId = DocumentsContract.getDocumentId(uri);
                // A document id such as "primary:DCIM/a.jpg" splits into the volume "primary" and
                // the path "DCIM/a.jpg", which is joined to the external storage directory.
                final String[] split = docId.split(":");
                final String type = split[0];
                // This is for checking Internal Storage
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment
                            .getExternalStorageDirectory() + "/" + split[1];
                }
            }
            else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())){
                final String id = DocumentsContract.getDocumentId(uri);
                // Newer versions give ids such as "msf:42", which name no public download.
                if (!id.matches("\\d+")) {
                    return null;
                }
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                return getDataColumn(context, contentUri, null, null);
            }
            else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // An id such as "image:42" gives the table type "image" and the row id "42", used
                // below as the _id selection.
                final String[] split = docId.split(":");
                final String type = split[0];
                Uri contentUri = null;
                // A type other than image, video or audio has no table to look in, and gives null.
                switch (type) {
                    case "image":
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case "video":
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case "audio":
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        break;
                    default:
                        return null;
                }
                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{
                        split[1]
                };
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if ("content".equalsIgnoreCase(uri.getScheme())){

            // Other content URIs are queried directly for their "_data" column, which may give
            // null.
            return getDataColumn(context, uri, null, null);
        }
        else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file URI already carries the path.
            return uri.getPath();
        }
        return null;
    }

    /**
     * Copies a picked file that has no path on disk (one from a cloud or an SD card) into the
     * app's cache under its shown name, and returns the copy's path, or null when it can't be read.
     */
    public String copyToCache(Uri uri) {
        // The last path segment is the fallback name; the provider's display name replaces it when
        // one is given.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = requireContext().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        }
        // getName strips any directory part of the name, so the copy goes directly in the cache
        // directory. A later file with the same name overwrites it.
        File copy = new File(requireContext().getCacheDir(), new File(name).getName());
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return copy.getPath();
    }

    /**
     * Offers camera and folder, in that order, as the sources for a receipt.
     * ImageSourceDialogListener receives the chosen index together with the labels.
     */
    public void showPickerDialog() {

        CharSequence[] optionMenu = {requireContext().getResources().getString(R.string.camera),
                requireContext().getResources().getString(R.string.folder)};

        AlertDialog.Builder alert = new AlertDialog.Builder(requireActivity());

        alert.setTitle(requireContext().getResources().getString(R.string.upload_receipt));
        alert.setItems(optionMenu, new ImageSourceDialogListener(this, optionMenu));
        alert.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String filePath;
        // Adding 1 to a lastIndexOf result skips the separator itself.
        int START_SHIFT = 1;
        String extension;

        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    // The picked URI is kept so that a path can be resolved from it, or a cache
                    // copy made when no path exists.
                    selectedUri = data.getData();
                    selectedPath = resolveFilePath(requireActivity(), selectedUri);
                    // A provider that gives no path on disk has its file copied into the cache; a
                    // file that can't be read is not taken.
                    if (selectedPath == null) {
                        selectedPath = copyToCache(selectedUri);
                        if (selectedPath == null) {
                            break;
                        }
                    }
                    // START_SHIFT skips the separator itself. For "/sdcard/DCIM/a.JPG" this gives
                    // "a.JPG" and the extension "jpg" (lower-cased).
                    String fileName = selectedPath.substring(selectedPath.lastIndexOf("/") + START_SHIFT);
                    extension = selectedPath.substring(selectedPath.lastIndexOf(".") + START_SHIFT).toLowerCase(Locale.ROOT);

                    // The name is underlined over its full length and shown in place of the upload
                    // icon.
                    selectedFileName = new SpannableString(fileName);
                    selectedFileName.setSpan(new UnderlineSpan(), 0, selectedFileName.length(), 0);

                    binding.couponText.setText(selectedFileName);
                    binding.couponText.setVisibility(View.VISIBLE);
                    binding.couponImage.setVisibility(View.GONE);

                    // The gallery path also accepts PDFs. The camera path below accepts only image
                    // extensions.
                    if(extension.equals("img")
                            || extension.equals("jpg")
                            || extension.equals("jpeg")
                            || extension.equals("png")
                            || extension.equals("pdf")){
                        uploadReceipt(selectedPath, extension);
                    }
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera writes to cameraImageUri, so the path is resolved from that URI
                    // rather than from the result intent.
                    filePath = resolveFilePath(requireActivity(), cameraImageUri);
                    String fileName = filePath.substring(filePath.lastIndexOf("/") + START_SHIFT);
                    extension = filePath.substring(filePath.lastIndexOf(".") + START_SHIFT);

                    selectedFileName = new SpannableString(fileName);
                    selectedFileName.setSpan(new UnderlineSpan(), 0, selectedFileName.length(), 0);

                    binding.couponText.setText(selectedFileName);
                    binding.couponText.setVisibility(View.VISIBLE);
                    binding.couponImage.setVisibility(View.GONE);

                    // Only an image extension leads to an upload; any other file name is shown but
                    // no part is built.
                    if(extension.equals("img")
                            || extension.equals("jpg")
                            || extension.equals("jpeg")
                            || extension.equals("png")){
                        uploadReceipt(filePath, extension);
                    }
                }
                break;
        }
    }

    /**
     * Builds receiptPart from a file on disk. Decodable images are re-encoded as JPEG into the
     * cache first; other files, such as a PDF, are sent as they are.
     */
    public final void uploadReceipt(String filePath, String extension){
        // Quality drops by 5 before each encode, so the passes use 100, 95 and so on down to 5: at
        // most 20 passes.
        int INITIAL_QUALITY = 105;
        int MAX_FILE_SIZE = 1024000;
        int QUALITY_LIMIT = 5;

        File file = new File(filePath);

        ByteArrayOutputStream os = new ByteArrayOutputStream();

        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        int quality = INITIAL_QUALITY;
        // Starting at the limit makes the loop run at least once for any decodable image.
        int fileSize = MAX_FILE_SIZE;

        // re-encode with lower JPEG quality until the image is small enough; a PDF decodes to no
        // bitmap and is sent as it is
        while(bitmap != null && fileSize >= MAX_FILE_SIZE && quality > QUALITY_LIMIT) {
            try {
                // The buffer is emptied so that fileSize measures only the current encoding. For
                // example, 1.5 MB at quality 100 leads to a retry at 95.
                os.flush();
                os.reset();
            } catch (IOException e) {
                e.printStackTrace();
            }
            quality -= QUALITY_LIMIT;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            fileSize = os.toByteArray().length;
        }

        // The re-encoded JPEG bytes go to a copy of the same name in the app's cache, so the picked
        // file on disk is left as it was. When the copy can't be written, no receipt is kept.
        if (bitmap != null) {
            // The copy keeps the picked file's name even though it holds JPEG bytes, so a ".png"
            // name can carry JPEG data.
            file = new File(requireContext().getCacheDir(), file.getName());
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(os.toByteArray());
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                receiptPart = null;
                return;
            }
        }

        RequestBody requestFile;

        // A PDF gets a full MIME type. Any other file passes its bare extension, such as "jpg", as
        // the media type, which is no valid type and leaves the part without one.
        if(extension.equals("pdf")){
            requestFile = RequestBody.create(MediaType.parse("application/pdf"), file);
        }else{
            requestFile = RequestBody.create(MediaType.parse(extension), file);
        }

        // Becomes the filename in the Content-Disposition header; for a re-encoded image this is
        // the cache copy's name.
        String poFileName = file.getName();

        Headers.Builder headers = new Headers.Builder();

        // multipart form part named "rt" holding the receipt file
        StringBuilder disposition = new StringBuilder("form-data; name=");
        // For a file "a.jpg" this builds: form-data; name="rt"; filename="a.jpg".
        disposition.append('"').append("rt").append('"');

        if (poFileName != null) {
            disposition.append("; filename=");
            disposition.append('"').append(poFileName).append('"');
        }
        String dispositionValue = disposition.toString();
        headers.add("Content-Disposition", dispositionValue.trim());

        // The part is rebuilt each time a receipt is processed, replacing the previous one.
        receiptPart = MultipartBody.Part.create(headers.build(), requestFile);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only request code 10000 is handled. An empty result, as when the request is cancelled,
        // is ignored.
        if( requestCode == 10000 && grantResults.length > 0){
            boolean permissionGranted = false;

            // Every permission must be granted: the loop stops at the first denial with the flag
            // false.
            for(int i = 0; i < grantResults.length; i ++){
                if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
                    permissionGranted = true;
                }else{
                    permissionGranted = false;
                    break;
                }
            }

            if(permissionGranted){
                showPickerDialog();
            }
        }
    }
    /**
     * Wraps a text value as a request body with media type multipart/form-data.
     */
    public final RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"),  value);
    }

    /**
     * Read by onActivityResult for request code 1, so it must hold the capture target before the
     * camera returns.
     */
    public Uri cameraImageUri = null;

    /**
     * Creates an empty JPEG entry for the camera to write into and returns its URI. The display
     * name is "JPEG_" plus a yyyyMMdd_HHmmss timestamp and "_", placed under DCIM/ and the package
     * name.
     */
    public final Uri createImageUri() throws IOException {
        Uri result;
        String now = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String name = "JPEG_" + now +"_";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = requireActivity().getContentResolver();
            ContentValues cv = new ContentValues();
            cv.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            cv.put(MediaStore.MediaColumns.RELATIVE_PATH, AppHelper.newBuilderWith("DCIM/")
                    .append(appPackage).toString());
            // On Android 10 and later the entry is a MediaStore row in RELATIVE_PATH; opening and
            // closing its stream creates the empty file.
            result = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,cv);
            OutputStream fos = resolver.openOutputStream(result);
            fos.flush();
            fos.close();
        } else {
            String imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .toString() + File.separator + appPackage;
            File file = new File(imagePath);
            // mkdirs creates the DCIM/<package> folder and any missing parents.
            if (!file.exists()) {
                file.mkdirs();
            }
            File image = new File(imagePath, AppHelper.concatTwo(name, ".jpg"));
            FileOutputStream fos = new FileOutputStream(image);
            fos.flush();
            fos.close();
            getActivity().sendBroadcast( new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE , Uri.parse("file://" + image)));
            result =  Uri.parse("file://" + image);
        }
        return result;
    }


    // PAGE INNER CLASS --------------------------------

    public interface Host {}

}
