/*
 * Callbacks the word-entry presenter calls on the main thread: show a loading indicator, show the
 * loaded pakets and units, and close the dialog.
 */
package app.word.entry;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;

import app.mvp.BaseView;

import java.util.List;

public interface WordEntryView extends BaseView {

    void showLoading();

    void showPakets(List<Paket> pakets);

    void showUnits(List<Unit> units);

    void closeDialog();
}
