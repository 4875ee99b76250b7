package tagger;

import java.io.IOException;
import java.io.InputStream;

import io.reactivex.Observable;
import opennlp.tools.postag.POSModel;
import opennlp.tools.postag.POSTaggerME;

/**
 * The app's part-of-speech tagger (OpenNLP maxent), set up once at start-up from the English POS model
 * on the class path.
 */
public final class PosTagger {

    private static final String MODEL = "/en-pos-maxent.bin";

    private static final PosTagger INSTANCE = new PosTagger();

    private volatile POSTaggerME tagger;

    private PosTagger() {
    }

    public static PosTagger getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the model on the subscribing thread, once; emits whether the tagger is ready (false when
     * the model is not on the class path).
     */
    public Observable<Boolean> initialize() throws IOException {
        return Observable.fromCallable(() -> {
            if (tagger == null) {
                InputStream in = PosTagger.class.getResourceAsStream(MODEL);
                if (in == null) {
                    return false;
                }
                try {
                    tagger = new POSTaggerME(new POSModel(in));
                } finally {
                    in.close();
                }
            }
            return true;
        });
    }

    /**
     * Whether initialize has loaded the model.
     */
    public boolean isReady() {
        return tagger != null;
    }

    /**
     * Penn Treebank tags (NN, VBD, JJ, ...) for the tokens of one sentence; needs isReady().
     */
    public String[] tag(String[] tokens) {
        return tagger.tag(tokens);
    }
}
