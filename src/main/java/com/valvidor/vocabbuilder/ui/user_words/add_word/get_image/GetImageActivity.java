/*
 * Searches the web for images matching the "search_term" intent extra and shows the results in a
 * two-column grid. The image the user picks is returned to the caller. onCreate injects the
 * presenter, binds the views, attaches the presenter and then starts the search. The presenter's
 * callback switches between the loading layout, the no-result layout and the grid. A picked image
 * comes back through ImageAdapter's listener and is returned with RESULT_OK. Either
 * add-from-device button instead returns resultCode 11. In every result, the word extra is
 * included when one was read.
 */
package com.valvidor.vocabbuilder.ui.user_words.add_word.get_image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import theme.ThemeHelper;

import app.word.image.GridSpacingItemDecoration;
import app.word.image.ImageSearchDataSource;
import app.word.image.ImageSearchPresenter;
import app.word.image.ImageSearchView;

public class GetImageActivity extends BaseActivity implements ImageAdapter.ImageSelectionListener {

    @Inject
    LinearLayoutManager layoutManager;

    @Inject
    ImageSearchPresenter<Object, ImageSearchDataSource> presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lay_no_result)
    LinearLayout layNoResults;
    @BindView(R.id.lay_loading)
    LinearLayout layLoading;
    @BindView(R.id.txtNoContentMessage)
    TextView txtNoContentMessage;
    @BindView(R.id.txt_add_from_galery_bottom)
    MaterialButton btnAddFromGaleryBottom;

    private ImageAdapter adapter;

    Context context=this;
    /**
     * Read from the "word" extra only when searchImages gets past its early returns. It is then
     * copied into every result intent when it is non-null.
     */
    Word word;

    // result code telling the caller to pick an image from the device instead
    int resultCode= 11;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTheme().applyStyle(new ThemeHelper(this).getCurrentTheme().getStyleResId(), true);
        setContentView(R.layout.activity_get_image);

        // Injection must come before attachView, because presenter is null until injected. Binding
        // must come before searchImages, because the search touches the bound layouts.
        getActivityComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);

        searchImages();

        recyclerView.setLayoutManager(new GridLayoutManager(GetImageActivity.this, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 6, false));

    }

    @Override
    public void onImageSelected(ResponseObjects.ImageFormWeb image, int position) {
        finishWithImage(image);
    }

    /**
     * Returns RESULT_OK with the chosen image under "image". The word is added only if one was
     * read, so the caller must handle a result that has no "word" extra.
     */
    private void finishWithImage(ResponseObjects.ImageFormWeb image) {
        Intent intent = new Intent();
        intent.putExtra("image", image);
        if (word != null)
        intent.putExtra("word", word);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Each call builds a new adapter that replaces the previous one. The listener is set before
     * the adapter is attached, so a click never reaches a null listener.
     */
    public void showResults(List<ResponseObjects.ImageFormWeb> imageFormWebs) {
        adapter = new ImageAdapter(this, imageFormWebs);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Takes the term from the extras. A missing bundle, a missing key or an empty string all leave
     * it empty, since StringUtils.isEmpty treats null as empty. In that case the activity
     * finishes. When isProgressShowing() returns false, only the no-content message is set: no
     * search starts and word is not read.
     */
    public void searchImages() {

        String searchTerm = "";
        Intent i =getIntent();
        Bundle b = i.getExtras();
        if(b!=null){
            searchTerm =(String)b.get("search_term");
        }

        if (StringUtils.isEmpty(searchTerm)){
            finish();
            return;
        }

        if (!isProgressShowing()){
            txtNoContentMessage.setText("İnternete bağlanılamıyor. Resimlerin yüklenmesi için internete bağlanın veya cihazınızdan bir resim ekleyin.");
            return;
        }


        if (i.hasExtra("word"))
        word = i.getParcelableExtra("word");

        layLoading.setVisibility(View.VISIBLE);
        layNoResults.setVisibility(View.GONE);
        // On success, both status layouts are hidden and the grid gets the images. On error, the
        // no-result layout is shown along with the presenter's message.
        presenter.searchImage(searchTerm, new ImageSearchView() {
            @Override
            public void showImages(List<ResponseObjects.ImageFormWeb> images) {
                layLoading.setVisibility(View.GONE);
                layNoResults.setVisibility(View.GONE);
                showResults(images);

                // Logs each result's source and URL at error level.
                for (ResponseObjects.ImageFormWeb im : images){
                    Log.e("#DEBUG: ", im.getSource() + " : " + im.getUrl());
                }


            }

            @Override
            public void showError(String message) {
                layLoading.setVisibility(View.GONE);
                layNoResults.setVisibility(View.VISIBLE);
                showMessage(message);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Does the same as txtAddFromDeviceClicked. Both return resultCode 11 with the optional word
     * and no image.
     */
    @OnClick(R.id.txt_add_from_galery_bottom)
    public void txtAddFromDeviceBottomClicked(View view){

        Intent intent = new Intent();
        if (word != null)
            intent.putExtra("word", word);
        setResult(resultCode, intent);
        finish();


    }
    @OnClick(R.id.txt_add_from_galery)
    public void txtAddFromDeviceClicked(View view){

        Intent intent = new Intent();
        if (word != null)
            intent.putExtra("word", word);
        setResult(resultCode, intent);
        finish();


    }
}
