/*
 * Lists the entries of the app's private preferences file in a searchable list. Each value can be
 * edited and saved back under its detected type, deleted, or reset to a companion previous value.
 * onCreate reads the entries, tags each with a value type, attaches any "_version1" companion,
 * hides the companions themselves, sorts by key and hands the list to the inner adapter. The
 * adapter keeps a full copy plus a filtered list driven by the search box. Row holders write
 * through the outer activity's prefs and save methods, and the delete-all button empties the file
 * and both lists.
 */
package com.valvidor.vocabbuilder.ui.debug;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

import app.mvp.PositionViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DebugPreferencesActivity extends BaseActivity {

    /**
     * The activity itself, used only to open the preferences file.
     */
    Context context3 = this;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSearch)
    SearchView searchView;
    @BindView(R.id.btn_delete_all)
    Button btnDeleteAll;
    /**
     * Set in onCreate before the adapter exists; every save, delete and clear goes through this
     * instance.
     */
    private SharedPreferences prefs;
    private Adapter adapter;

    /**
     * Wipes the whole file with a synchronous commit, then empties both the filtered and the full
     * list. This keeps a later search from bringing back removed entries.
     */
    private void clearAll(View view) {
        SharedPreferences.Editor e = prefs.edit();
        e.clear();
        e.commit();
        adapter.items.clear();
        adapter.allItems.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Orders entries by key ignoring case, so "apiKey" sorts before "Base", even though plain
     * string order puts uppercase 'B' ahead of 'a'.
     */
    private static int compareByKey(PreferenceEntry l1, PreferenceEntry l2) {
        return l1.getKey().compareToIgnoreCase(l2.getKey());
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_debug);


        // Binding must follow setContentView so the ids resolve; the returned unbinder is passed
        // to setUnbinder.
        setUnbinder(ButterKnife.bind(this));

        // MODE_PRIVATE opens the app's own "vocab_builder_pref" file, and the list shows only
        // entries from it.
        prefs = context3.getSharedPreferences("vocab_builder_pref", Context.MODE_PRIVATE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        btnDeleteAll.setOnClickListener(this::clearAll);

        List<PreferenceEntry> list = new ArrayList<>();
        Map<String, ?> valuse = prefs.getAll();
        for (Map.Entry<String, ?> item : valuse.entrySet()) {
            // Only these four stored classes get a type. A Float or a string set leaves type null,
            // so the row is still listed with its String.valueOf text, but it gets no
            // previous-value lookup and applyValue never writes it.
            PreferenceEntry.ValueType type = null;
            if (item.getValue() instanceof String) {
                type = PreferenceEntry.ValueType.STRING;
            } else if (item.getValue() instanceof Long) {
                type = PreferenceEntry.ValueType.LONG;
            } else if (item.getValue() instanceof Boolean) {
                type = PreferenceEntry.ValueType.BOOLEAN;
            } else if (item.getValue() instanceof Integer) {
                type = PreferenceEntry.ValueType.INTEGER;
            }

            PreferenceEntry pref = new PreferenceEntry();
            pref.setType(type);
            pref.setKey(item.getKey());
            // The editable text is the value's string form: a Long 42 becomes "42", and a Boolean
            // becomes "true" or "false".
            pref.setText(String.valueOf(item.getValue()));

            // The "_version1" key holds the previous value of the preference.
            if (pref.getType() != null && prefs.contains(pref.getKey() + "_version1")) {
                // The companion is read with the getter for the main entry's type, so it must hold
                // that same type, or the SharedPreferences getter throws ClassCastException. The
                // defaults are not reached because contains was checked first.
                pref.setPreviousVersion(true);
                switch (pref.getType()) {
                    case LONG:
                        pref.setPreviousValue(prefs.getLong(pref.getKey() + "_version1", 0));
                        break;
                    case INTEGER:
                        pref.setPreviousValue(prefs.getInt(pref.getKey() + "_version1", 0));
                        break;
                    case STRING:
                        pref.setPreviousValue(prefs.getString(pref.getKey() + "_version1", ""));
                        break;
                    case BOOLEAN:
                        pref.setPreviousValue(prefs.getBoolean(pref.getKey() + "_version1", false));
                        break;
                }

            }
            // Companion keys still pass through the conversion above but are kept out of the list,
            // so "score_version1" appears only as the previous value of "score".
            if (!pref.getKey().endsWith("_version1"))
                list.add(pref);
        }

        Collections.sort(list, (l1, l2) -> compareByKey(l1, l2));

        // The adapter gets its own copy, which filter clears and refills; its constructor copies
        // it again into the unfiltered list.
        adapter = new Adapter(new ArrayList<>(list));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Both submit and each text change refilter the list, so results follow typing live.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.filter(newText);
                return true;
            }
        });
        // Expands the search field and gives it focus so typing can start as soon as the screen
        // opens.
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
    }


    /**
     * These writers use apply, so the in-memory value changes at once while the disk write happens
     * in the background. Row holders call them only after their own input checks.
     */
    void saveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    void saveInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    void saveLong(String key, long value) {

        prefs.edit().putLong(key, value).apply();

    }

    void saveString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Feeds rows from the filtered list. Holders bind by position, so every change to items is
     * followed by notifyDataSetChanged.
     */
    public class Adapter extends RecyclerView.Adapter<PositionViewHolder> {

        private List<PreferenceEntry> items;
        /**
         * Unfiltered copy that every filter call rebuilds items from.
         */
        private List<PreferenceEntry> allItems;

        Adapter(List<PreferenceEntry> items) {
            this.items = items;
            allItems = new ArrayList<>();
            allItems.addAll(items);
        }


        /**
         * Binding is delegated to the holder's setPosition, which reads items at that position.
         */
        @Override
        public void onBindViewHolder(PositionViewHolder holder, int position) {
            holder.setPosition(position);
        }

        @Override
        public PositionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.playground_list_item, parent, false);
            return new ViewHolder(v);
        }

        /**
         * An empty query restores the full list. Otherwise it keeps entries whose lowercased key
         * contains the lowercased query, e.g. "Sync" keeps "lastSyncTime" but not "theme". Order
         * follows allItems, which is sorted by key.
         */
        public void filter(String text) {
            items.clear();
            if (text.isEmpty()) {
                items.addAll(allItems);
            } else {
                text = text.toLowerCase();
                for (PreferenceEntry item : allItems) {


                    if (item.getKey().toLowerCase().contains(text) || item.getKey().toLowerCase().contains(text)) {
                        items.add(item);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * One holder per visible row. Holders are reused, so setPosition reattaches every listener
         * to the entry now shown.
         */
        class ViewHolder extends PositionViewHolder {
            @BindView(R.id.prefKeyTxt)
            TextView prefKeyTxt;
            @BindView(R.id.txt_previous_version)
            TextView txtPreviousVersion;
            @BindView(R.id.img_restore)
            AppCompatImageView imgRestore;
            @BindView(R.id.img_remove)
            AppCompatImageView imgRemove;
            @BindView(R.id.lay_previous_version)
            ConstraintLayout layPreviousVersion;
            @BindView(R.id.prefValueEdt)
            EditText prefValueEdt;
            @BindView(R.id.saveImg)
            ImageView saveImg;

            ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, itemView);
            }

            /**
             * The save icon shows only while the value field has focus, and gaining focus also
             * asks the window to show the soft keyboard.
             */
            private void onFocusChanged(View view, boolean hasFocus) {
                if (hasFocus) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    saveImg.setVisibility(View.VISIBLE);
                } else {
                    saveImg.setVisibility(View.GONE);
                }

            }


            /**
             * Copies the previous value's string into the entry, then applyValue with isRestore
             * puts it in the field and saves it as if typed. The companion key itself is left
             * unchanged.
             */
            private void restorePreviousVersion(PreferenceEntry pref, View view) {
                pref.setText(pref.getPreviousValue().toString());
                applyValue(pref, true);

            }

            private void saveValue(PreferenceEntry pref, View view) {
                applyValue(pref, false);
            }


            /**
             * Deletes the key from the file and drops the row from the shown list.
             */
            private void removeEntry(PreferenceEntry pref, View view) {
                deletePref(pref);
                items.remove(pref);
                notifyDataSetChanged();
            }

            private void deletePref(PreferenceEntry pref) {

                prefs.edit().remove(pref.getKey()).apply();

            }


            /**
             * Every path reads the value back from the field, so a restore must first write it
             * there. The field text is stored on the entry before any type check, even if that
             * check later rejects it.
             */
            private void applyValue(PreferenceEntry pref, boolean isRestore) {

                if (isRestore) {
                    prefValueEdt.setText(pref.getText());
                }
                String text = prefValueEdt.getText().toString();
                pref.setText(text);
                // Entries of unknown type are never written.
                if (pref.getType() == null)
                    return;
                switch (pref.getType()) {
                    case LONG:
                        // isDigitsOnly returns true for an empty string, hence the separate empty
                        // check; it also rejects "-5", so only non-negative input passes. Digits
                        // that overflow, e.g. "99999999999999999999", still throw in parseLong and
                        // get the same message.
                        if (!text.isEmpty() && TextUtils.isDigitsOnly(prefValueEdt.getText())) {
                            try {
                                saveLong(pref.getKey(), Long.parseLong(pref.getText()));
                                showMessage("Kaydedildi");
                            } catch (NumberFormatException ex) {
                                showMessage("Long bir değer girin");
                            }
                        } else {
                            showMessage("Long bir değer girin");
                        }
                        break;
                    case INTEGER:

                        // Same rule as LONG, but "3000000000" passes the digit check and then
                        // fails parseInt because it exceeds the int range.
                        if (!text.isEmpty() && TextUtils.isDigitsOnly(prefValueEdt.getText())) {
                            try {
                                saveInt(pref.getKey(), Integer.parseInt(pref.getText()));
                                showMessage("Kaydedildi");
                            } catch (NumberFormatException ex) {
                                showMessage("Integer bir değer girin");
                            }
                        } else {
                            showMessage("Integer bir değer girin");
                        }
                        break;
                    case STRING:

                        // Any text, including an empty one, is accepted for strings.
                        saveString(pref.getKey(), pref.getText());
                        showMessage("Kaydedildi");

                        break;
                    case BOOLEAN:

                        // Only "true" or "false" is accepted, in any case and with surrounding
                        // spaces ignored, so " TRUE " saves true.
                        if (text.trim().equalsIgnoreCase("true") || text.trim().equalsIgnoreCase("false")) {
                            saveBoolean(pref.getKey(), pref.getText().trim().equalsIgnoreCase("true"));
                            showMessage("Kaydedildi");
                        } else {
                            showMessage("Boolean bir değer girin");
                        }

                        break;
                }

            }

            /**
             * Runs on every bind: it fills in the key and value, sets the keyboard type and
             * listeners, and shows the previous-value row only when a companion was loaded.
             */
            @Override
            public void setPosition(int position) {

                super.setPosition(position);

                PreferenceEntry pref = items.get(position);
                prefKeyTxt.setText(pref.getKey());

                prefValueEdt.setText(pref.getText());

                prefValueEdt.setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(view, hasFocus));

                // Numeric types get a number keyboard, while strings and booleans get a text
                // keyboard.
                if (pref.getType() == PreferenceEntry.ValueType.INTEGER || pref.getType() == PreferenceEntry.ValueType.LONG) {
                    prefValueEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (pref.getType() == PreferenceEntry.ValueType.BOOLEAN || pref.getType() == PreferenceEntry.ValueType.STRING) {
                    prefValueEdt.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                boolean showPrevious = pref.isPreviousVersion();

                if (showPrevious) {
                    layPreviousVersion.setVisibility(View.VISIBLE);

                    // The restore listener is attached only in this branch, where a companion
                    // value was loaded in onCreate.
                    imgRestore.setOnClickListener(view -> restorePreviousVersion(pref, view));
                    txtPreviousVersion.setText(pref.getPreviousValue().toString());
                } else {
                    layPreviousVersion.setVisibility(View.GONE);
                }

                // Each click saves the field's current text for this entry.
                saveImg.setOnClickListener(v -> saveValue(pref, v));


                imgRemove.setOnClickListener(v -> removeEntry(pref, v));


            }


        }

    }

}
