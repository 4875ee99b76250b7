/*
 * Hosts the share pages for one word in a ViewPager and turns a page's layout into a shared JPEG.
 * onCreate reads the word from the intent extra "word", copies its ids, derives a part-of-speech
 * label and hands the word to a SharePagerAdapter. The page fragments call back into getPaketName
 * for their label and into shareImage, which renders the tapped layout to a bitmap, writes it
 * under VocabBuilder on external storage and opens a share chooser.
 */
package com.valvidor.vocabbuilder.ui.other.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import adapter.SharePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareInstagramActivity extends AppCompatActivity{

    private SharePagerAdapter pagerAdapter;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    final Context context = this;

    long paketId;
    String paketName;
    Integer unitId;
    long kelimeId;
    Word word;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_instagram);

        ButterKnife.bind(this);

        // Without a "word" extra this is null and the next line throws.
        word = getIntent().getParcelableExtra("word");
        kelimeId = word.getKelimeId();
        unitId = word.getUnitId();
        paketId = word.getPaketId();
        // paketId is cast to int for the switch; ids outside 1 to 6 leave paketName null, whereas
        // getPaketName returns an empty string for them.
        switch ((int) paketId){
            case 1:
                paketName = "verb";
                break;
            case 2:
                paketName = "noun";
                break;
            case 3:
                paketName = "adjective";
                break;
            case 4:
                paketName = "adverb";
                break;
            case 5:
                paketName = "phrasal verb";
                break;
            case 6:
                paketName = "conjunction";
                break;
        }

        // The adapter is created before setupPager because setupPager attaches it to the pager.
        pagerAdapter = new SharePagerAdapter(getSupportFragmentManager(), ShareInstagramActivity.this, word);
        setupPager(mViewPager);

    }

    private void setupPager(ViewPager pager){

        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);
        // Up to four pages on each side of the current one stay alive, so swiping back does not
        // rebuild them.
        pager.setOffscreenPageLimit(4);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Same mapping as onCreate, but reads the given word: paket id 3 gives "adjective" and id 9
     * gives "".
     */
    public String getPaketName(Word word){
        String paketName = "";
        switch ((int) word.getPaketId()){
            case 1:
                paketName = "verb";
                break;
            case 2:
                paketName = "noun";
                break;
            case 3:
                paketName = "adjective";
                break;
            case 4:
                paketName = "adverb";
                break;
            case 5:
                paketName = "phrasal verb";
                break;
            case 6:
                paketName = "conjunction";
                break;
        }

        return paketName;
    }

    /**
     * The view is drawn through its drawing cache and copied with Bitmap.createBitmap before the
     * cache is switched off, since disabling the cache can release the cached bitmap. The copy is
     * compressed to JPEG at quality 100 in memory and then written to <external
     * storage>/VocabBuilder/<fileName>.jpeg.
     */
    public void shareImage(View view, String fileName){

        // Enabling view to build a cache
        view.setDrawingCacheEnabled(true);

        // Building Cache bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        // Releasing the cache memory
        view.setDrawingCacheEnabled(false);

        String filePath = Environment.getExternalStorageDirectory() + "/VocabBuilder/" + fileName + ".jpeg";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File imagesFolder = new File(filePath);

        try {
            // mkdirs creates the VocabBuilder folder when needed; createNewFile returns false for
            // an existing file, and the stream then overwrites it, so sharing the same page again
            // replaces the earlier image.
            imagesFolder.getParentFile().mkdirs();
            imagesFolder.createNewFile();
            FileOutputStream fo = new FileOutputStream(imagesFolder);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                // Closing in finally releases the file even when the write throws.
                fo.close();
            }
        }
        catch (IOException e) {
            // A failed write is logged and nothing is shared.
            e.printStackTrace();
            return;
        }

        // The send intent carries a subject, hashtag text and a file URI of the saved JPEG; the
        // chooser lets the user pick the target app, and the toast then shows where the file was
        // saved.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, "Uygulamayı kullan: https://share.example/app\n\n");
        share.putExtra(Intent.EXTRA_TEXT, "#yds #yds2017 #ydshazirlik #vocabulary #ydskelime #ingilizce");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        share.setType("image/jpeg");
        startActivity(Intent.createChooser(share, "Paylaş Et..."));
        Toast.makeText(getApplicationContext(), "Görsel şuraya kaydedildi: " + imagesFolder.getPath(), Toast.LENGTH_SHORT).show();

    }

}
