/*
 * Callbacks the paket list presenter drives: showing the pakets, showing one paket's units, and
 * confirming that a word was saved.
 */
package welrilor;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;

import app.mvp.BaseView;

import java.util.List;

public interface PaketListView extends BaseView {


    void showPakets(List<Paket> pakets);
    void showUnits(List<Unit> unitList);
    void showWordSaved();


}
