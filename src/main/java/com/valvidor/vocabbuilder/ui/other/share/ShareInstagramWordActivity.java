/*
 * Shows one word on the first-page share layout as a standalone activity, without a pager: its
 * HTML-rendered English text, a part-of-speech label and a picture from external storage. onCreate
 * binds the views, wires the share button, reads the word from the "word" intent extra and fills
 * the views. Tapping the share button renders the share layout to a JPEG with a fixed name, writes
 * it and opens a share chooser.
 */
package com.valvidor.vocabbuilder.ui.other.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareInstagramWordActivity extends Activity implements View.OnClickListener{

    @BindView(R.id.txt_first_engeng)
    TextView txtEng;

    @BindView(R.id.txt_first_pos)
    TextView txtPos;

    @BindView(R.id.img_first)
    CircleImageView kelimeResimImg;

    @BindView(R.id.share_layout)
    ConstraintLayout kelimePaylasLayout;

    @BindView(R.id.paylas2)
    Button paylas;

    final Context context = this;

    long paketId;
    Integer unitId;
    long kelimeId;
    String paketName;
    Word word;

    /**
     * The bitmap comes from kelimePaylasLayout, not from the tapped button passed in as view.
     */
    private void onShareClick(View view){

        getDrawingBitmap(kelimePaylasLayout);

    }

    /**
     * Uses the same cache-copy and JPEG steps as ShareInstagramActivity.shareImage, but with one
     * fixed file name, so each share overwrites wordpicture.jpeg.
     */
    public void getDrawingBitmap(View view) {

        // Enabling view to build a cache
        view.setDrawingCacheEnabled(true);

        // Building Cache bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        // Releasing the cache memory
        view.setDrawingCacheEnabled(false);

        String filePath = Environment.getExternalStorageDirectory() + "/VocabBuilder/wordpicture.jpeg";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File imagesFolder = new File(filePath);

        try {
            imagesFolder.getParentFile().mkdirs();
            imagesFolder.createNewFile();
            FileOutputStream fo = new FileOutputStream(imagesFolder);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }
        }
        catch (IOException e) {
            // A failed write is logged and reported; the share does not go ahead.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Görsel kaydedilemedi.", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, "Uygulamayı kullan: https://share.example/app\n\n");
        share.putExtra(Intent.EXTRA_TEXT, "#yds #yds2017 #ydshazirlik #vocabulary #ydskelime #ingilizce");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        share.setType("image/jpeg");
        startActivity(Intent.createChooser(share, "Paylaş Et..."));
        Toast.makeText(getApplicationContext(), "Görsel şuraya kaydedildi: " + imagesFolder.getPath(), Toast.LENGTH_SHORT).show();

    }

    /**
     * Reacts only to a view with id paylas by showing a toast; the bound share button uses id
     * paylas2 and has its own listener set in onCreate.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.paylas:
                Toast.makeText(getApplicationContext(), "Paylaş tıklandı.", Toast.LENGTH_SHORT).show();
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_instagram_page_one);
        ButterKnife.bind(this);

        // Wiring the listener before the word is read is fine because the lambda runs only on a
        // tap, after onCreate has finished.
        paylas.setOnClickListener(view -> onShareClick(view));

        // Without a "word" extra this is null and the next line throws.
        word = getIntent().getParcelableExtra("word");
        kelimeId = word.getKelimeId();
        unitId = word.getUnitId();
        paketId = word.getPaketId();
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

        // For a paket id outside 1 to 6, paketName is still null, which TextView shows as empty
        // text.
        txtPos.setText(paketName);
        txtEng.setText(Html.fromHtml(word.getEng()));

        // For paket id 4 and image "quickly" the picture is read from <external
        // storage>/VocabBuilder/Images/4/quickly.vocab, with the launcher icon shown until it
        // loads.
        String photoPath = Environment.getExternalStorageDirectory() +
                "/VocabBuilder/Images/" + paketId + "/" + word.getImage() + ".vocab";
        Picasso.with(getApplicationContext())
                .load(new File(photoPath))
                .fit()
                .placeholder(R.mipmap.ic_launcher)
                .into(kelimeResimImg);

    }

}
