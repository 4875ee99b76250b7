/*
 * Answers word lookups from a bundled XML dictionary resource. fetchWord returns a lazy Observable
 * whose callable lowercases the word, parses the whole resource into a DOM, and finds the first
 * word element whose name attribute equals that word. Each lexical element under the match becomes
 * one translation item. A found word gives error false plus its translations; a missing word gives
 * error true and no translation list.
 */
package app.lookup;

import android.content.Context;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.mvp.DataManager;
import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlWordLookupModel extends DataManager implements WordLookupModel {

    private PaketRepository packetDao;
    private UnitRxRepository unitDao;
    private WordRepository wordDao;
    private final Context context;

    @Inject
    XmlWordLookupModel(AppPreferences appPreferences,
                       ApiService network,
                       PaketRepository packetDao,
                       UnitRxRepository unitDao,
                       WordRepository wordDao, Context context) {
        super(appPreferences, network);

        this.packetDao = packetDao;
        this.unitDao = unitDao;
        this.wordDao = wordDao;
        this.context = context;
    }

    /**
     * Maps a lexical class attribute to a numeric id: "isim" gives 1, "fiil" gives 2, "sıfat" and
     * "zarf" both give 3, and any other value, including an absent attribute read as "", gives 0.
     */
    private int partOfSpeechId(String posName) {
        switch (posName) {
            case "isim":
                return 1;
            case "fiil":
                return 2;
            case "sıfat":
            case "zarf":
                return 3;
            default:
                break;
        }
        return 0;
    }

    @Override
    public Observable<ResponseObjects.WordLookupResponse> fetchWord(String word) {
        return Observable.fromCallable(() -> {
            // Locale.ROOT keeps lowercasing independent of the device locale; since @name is
            // compared exactly, only entries stored in lowercase can match, e.g. input "Apple"
            // looks up "apple".
            final String targetWord = word.toLowerCase(Locale.ROOT);

            // All parsing happens when the Observable is subscribed, on the subscriber's scheduler.
            ResponseObjects.WordLookupResponse responseObject = new ResponseObjects.WordLookupResponse();
            List<ResponseObjects.WordLookupResponse.TranslationItem> translations = new ArrayList<>();

            // try-with-resources closes the raw resource stream whether parsing succeeds or
            // throws.
            try (InputStream inputStream = context.getResources().openRawResource(R.raw.dictionary)) {
                InputSource inputSource = new InputSource(inputStream);

                XPathFactory xPathfactory = XPathFactory.newInstance();
                XPath xpath = xPathfactory.newXPath();
                // the word is bound as an XPath variable so quotes in it cannot change the query
                xpath.setXPathVariableResolver(variableName -> targetWord);
                // The resolver ignores the variable name, so $word, like any variable, resolves to
                // the lowercased word.
                String expression = "//word[@name=$word]";
                // Error is reset to false here and set to true only when no matching word element
                // is found.
                responseObject.setError(false);
                responseObject.setWord(targetWord);

                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                DocumentBuilder docBuilder = factory.newDocumentBuilder();
                Document doc = docBuilder.parse(inputSource);
                // NODE returns only the first match in document order, so a repeated name
                // contributes just its first entry; null means no match.
                Element wordElement = (Element) xpath.compile(expression).evaluate(doc, XPathConstants.NODE);

                if (wordElement != null) {
                    // getElementsByTagName searches all descendants, not just children, so nested
                    // lexical or meaning elements are included in document order.
                    NodeList lexicalList = wordElement.getElementsByTagName("lexical");
                    for (int i = 0; i < lexicalList.getLength(); i++) {
                        Element lexicalElement = (Element) lexicalList.item(i);
                        String lexicalClass = lexicalElement.getAttribute("class");
                        NodeList meaningList = lexicalElement.getElementsByTagName("meaning");

                        List<String> meanings = new ArrayList<>();
                        for (int j = 0; j < meaningList.getLength(); j++) {
                            Node meaningNode = meaningList.item(j);
                            String meaning = meaningNode.getTextContent();
                            meanings.add(StringUtils.trim(meaning));
                        }

                        // One item per lexical element: meanings " a " and "b" become the turkish
                        // text "a, b"; no meanings gives an empty string.
                        ResponseObjects.WordLookupResponse.TranslationItem translation = new ResponseObjects.WordLookupResponse.TranslationItem();
                        translation.setEnglish(targetWord);
                        translation.setTurkish(String.join(", ", meanings));
                        translation.setPos(this.partOfSpeechId(lexicalClass));
                        translations.add(translation);
                    }
                    // The list is set only on a match; a word with no lexical elements gets an
                    // empty list.
                    responseObject.setTranslations(translations);

                    System.out.println("Lexical Meanings: " + "");
                } else {
                    // No match: the response carries the word and error true, with translations
                    // left unset.
                    System.out.println("Belirtilen kelime bulunamadı.");
                    responseObject.setError(true);
                }
            } catch (XPathExpressionException exp) {
                exp.printStackTrace();
            } catch (IOException | ParserConfigurationException | SAXException ex) {
                // I/O and parser failures reach the subscriber's error callback as RuntimeException.
                throw new RuntimeException(ex);
            }
            // Reached on success and after a caught XPathExpressionException; other checked
            // failures were rethrown above.
            return responseObject;
        });
    }
}
