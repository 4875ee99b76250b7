/*
 * Receives image search results: either an error message or the list of images found.
 */
package app.word.image;

import com.valvidor.vocabbuilder.data.network.ResponseObjects;

import java.util.List;

public interface ImageSearchView {

    void showError(String message);

    void showImages(List<ResponseObjects.ImageFormWeb> imageList);
}
