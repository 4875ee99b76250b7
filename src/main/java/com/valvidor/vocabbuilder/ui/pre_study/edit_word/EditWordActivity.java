/*
 * Edits one vocabulary word passed in through the launching intent under the key "word". onCreate
 * themes the screen, injects the presenter, binds the views and attaches the presenter, then fills
 * the fields and loads the word's stored picture. Tapping the picture opens the gallery picker,
 * and onActivityResult resolves the chosen file path, decodes it, shows it and has saveImage write
 * it to the same path the picture is loaded from. The save menu item copies the field texts back
 * into the word and hands it to the presenter's deleteWord. onSyncSuccess, called back through
 * PaketView, reports the update and closes the screen.
 */
package com.valvidor.vocabbuilder.ui.pre_study.edit_word;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.MemoryPolicy;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.inject.Inject;

import theme.ThemeHelper;

import app.words.PaketView;
import app.words.WordDataSource;
import app.words.WordView;

public class EditWordActivity extends BaseActivity implements PaketView {

    private Context context = this;

    @Inject
    WordView<PaketView, WordDataSource> presenter;
    @BindView(R.id.kelimeTur)
    EditText synonymEdt, exampleTrEdt, exampleEdt, kelimeEng, kelimeTur;
    @BindView(R.id.kelimeGorsel)
    CircleImageView kelimeGorsel;
    /**
     * Parcelable read from the intent in onCreate; populateViews, the save handler and saveImage
     * all dereference it, so the intent must carry it.
     */
    private Word word;
    /**
     * Request code for the gallery pick; onActivityResult has a parameter of the same name and
     * compares it against this field through this.requestCode.
     */
    int requestCode = 1;
    String imagePath;
    private Bitmap selectedBitmap;

    private void onImageClicked(View v) {
        pickImage();
    }

    /**
     * Needs word and the bound views, so onCreate calls it last. The picture path is built from
     * the word: paketId 3 and image "apple" give <external
     * storage>/VocabBuilder/Images/3/apple.vocab, the same file saveImage writes. Picasso's memory
     * cache is skipped for both reading and storing, so a file rewritten at that path is decoded
     * again instead of showing an earlier copy. A missing file shows the add-photo drawable.
     */
    private void populateViews() {
        kelimeEng.setText(word.getEng());
        kelimeTur.setText(word.getTr());
        exampleEdt.setText(word.getExample());
        exampleTrEdt.setText(word.getExampleTr());
        synonymEdt.setText(word.getSynonym());
        String savedImagePath = Environment.getExternalStorageDirectory() + "/VocabBuilder/Images/" + word.getPaketId() + "/" + word.getImage() + ".vocab";
        Picasso.with(context).load(new File(savedImagePath)).fit().error(R.drawable.baseline_add_photo_alternate_white_48).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(kelimeGorsel);
        kelimeGorsel.setOnClickListener(v -> onImageClicked(v));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTheme().applyStyle(new ThemeHelper(this).getCurrentTheme().getStyleRes(), true);
        setContentView(R.layout.activity_edit_word);
        // Injection and binding come before attachView and populateViews, which use the presenter
        // and the EditText fields.
        getActivityComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        word = getIntent().getParcelableExtra("word");
        setupToolbar();
        populateViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_word, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.save_changes) {
            // Only the five text fields are copied back; the picture is written to disk separately
            // by saveImage when it is picked.
            final String eng = kelimeEng.getText().toString();
            final String tr = kelimeTur.getText().toString();
            final String example = exampleEdt.getText().toString();
            final String exampleTr = exampleTrEdt.getText().toString();
            final String synonym = synonymEdt.getText().toString();
            word.setEng(eng);
            word.setTr(tr);
            word.setExample(example);
            word.setExampleTr(exampleTr);
            word.setSynonym(synonym);
            presenter.deleteWord(word);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        // A layout without a toolbar view leaves the action bar as it is.
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Kelime düzenle");
        }
    }

    @Override
    public void onSyncSuccess() {
        showMessage("Kelime güncellendi.");
        finish();
    }

    public void pickImage() {
        final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, requestCode);
    }

    /**
     * Writes selectedBitmap as a PNG into the word's picture file, creating only the last
     * directory level with mkdir when it is absent. With no bitmap it logs and returns after that
     * directory step, so nothing is written. Write failures are logged and shown as a message, and
     * the stream is closed in finally with close errors ignored.
     */
    public void saveImage() {
        String path = Environment.getExternalStorageDirectory().toString();
        OutputStream fOut = null;
        path += "/VocabBuilder/Images/" + word.getPaketId();
        File file = new File(path, word.getImage() + ".vocab");
        File fileDirectory = new File(path);
        if (!fileDirectory.exists()) {
            fileDirectory.mkdir();
        }
        if (selectedBitmap == null) {
            Log.e("Görsel kayıt", "Görsel seçilmedi, başarısız!");
            return;
        }
        try {
            fOut = new FileOutputStream(file);
            selectedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
        } catch (Exception e) {
            Log.e("Görsel kayıt", "Görsel kaydedilemedi, başarısız!", e);
            showMessage("Görsel kaydedilemedi.");
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String[] filePathColumns;
        Cursor imageCursor;
        Uri imageUri;
        try {
            // Any other outcome for this request, including a cancelled picker or null data, shows
            // the no-selection message.
            if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
                imageUri = data.getData();
                // The MediaStore DATA column holds the file path of the chosen image, which
                // BitmapFactory then decodes directly.
                filePathColumns = new String[]{MediaStore.Images.Media.DATA};
                imageCursor = getContentResolver().query(imageUri, filePathColumns, null, null, null);
                try {
                    if (imageCursor != null) {
                        imageCursor.moveToFirst();
                    }
                    final int columnIndex = imageCursor.getColumnIndex(filePathColumns[0]);
                    imagePath = imageCursor.getString(columnIndex);
                } finally {
                    if (imageCursor != null) {
                        imageCursor.close();
                    }
                }
                // Decode, display and save run in this order so that saveImage sees the new
                // bitmap; a null decode result makes saveImage log and return.
                selectedBitmap = BitmapFactory.decodeFile(imagePath);
                kelimeGorsel.setImageBitmap(selectedBitmap);
                saveImage();
            } else {
                showMessage("Resim seçmediniz.");
            }
        } catch (Exception e) {
            showMessage("Bir şeyler ters gitti. Daha sonra tekrar deneyin.");
        }
    }
}
