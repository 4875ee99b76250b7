/*
 * Injectable data layer for the packet screen. It takes preferences, the API service, and the
 * word, unit, packet and hard-word repositories, and passes them to StudyRepositoryImpl without
 * adding behavior.
 */
package app.packet;

import app.raltarix.HardWordRepository;
import app.mvp.StudyRepositoryImpl;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Inject;

public class PacketRepository extends StudyRepositoryImpl implements PacketDataManager {
   
    @Inject
    PacketRepository(AppPreferences appPreferences,
                     ApiService apiService,
                     WordRepository wordRepository,
                     UnitRxRepository unitRepository,
                     PaketRepository paketRepository,
                     HardWordRepository hardWordRepository) {

        // The argument order must match StudyRepositoryImpl's constructor. The seventh slot
        // receives null because this constructor has no dependency to supply for it.
        super(
                appPreferences,
                apiService,
                wordRepository,
                unitRepository,
                paketRepository,
                hardWordRepository,
                null
        );

    }
}
