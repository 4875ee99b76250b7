package studyresult;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;

/**
 * The paket and unit a study screen works on.
 */
public class StudyResult {
    private Paket paket;
    private Unit unit;

    public Paket getPaket() {
        return paket;
    }

    public void setPaket(Paket paket) {
        this.paket = paket;
    }

    public Unit getUnit() {
        return unit;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    /**
     * The unit whose words are studied.
     */
    public Unit getWordGroup() {
        return unit;
    }
}
