// Stand-in for the word data of the app's server: reads the plain package file (word-packages.txt next to
// this class in stubs/localserver) and gives LocalApiServer its packages, units and words in the JSON shape
// the app's Paket, Unit and Word classes read.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class WordPackages {

    public static class Package {
        long id;
        String title, type, studyTypes, forWhom, info, description;
        int demoUnits;
        final List<Unit> units = new ArrayList<>();
    }

    public static class Unit {
        int id;
        String title;
        final List<Word> words = new ArrayList<>();
    }

    public static class Word {
        long id;
        long paketId;
        int unitId;
        int posId;
        String eng, tr, example, exampleTr, synonym, englishDef;
        /** Name of the word's picture, images/NAME.png beside the data file; "" for none. */
        String image;
    }

    private final Map<Long, Package> packages = new LinkedHashMap<>();
    private final Path imageDir;

    public WordPackages(Path file) throws IOException {
        imageDir = file.resolveSibling("images");
        Package pkg = null;
        Unit unit = null;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            for (int i = 0; i < f.length; i++) f[i] = f[i].trim();
            switch (f[0]) {
                case "package":
                    pkg = new Package();
                    pkg.id = Long.parseLong(f[1]);
                    pkg.title = f[2];
                    pkg.type = f[3];
                    pkg.studyTypes = f[4];
                    pkg.forWhom = f[5];
                    pkg.info = f[6];
                    pkg.description = f[7];
                    pkg.demoUnits = Integer.parseInt(f[8]);
                    packages.put(pkg.id, pkg);
                    break;
                case "unit":
                    unit = new Unit();
                    unit.id = Integer.parseInt(f[1]);
                    unit.title = f[2];
                    pkg.units.add(unit);
                    break;
                case "word":
                    Word w = new Word();
                    w.id = Long.parseLong(f[1]);
                    w.eng = f[2];
                    w.tr = f[3];
                    w.posId = Integer.parseInt(f[4]);
                    w.example = f[5];
                    w.exampleTr = f[6];
                    w.synonym = f[7];
                    w.englishDef = f[8];
                    w.image = f.length > 9 ? f[9] : "";
                    w.paketId = pkg.id;
                    w.unitId = unit.id;
                    unit.words.add(w);
                    break;
                default:
                    throw new IOException("Unknown record in " + file + ": " + line);
            }
        }
    }

    public List<Package> all() {
        return new ArrayList<>(packages.values());
    }

    public Package get(long id) {
        return packages.get(id);
    }

    public List<Word> allWords() {
        List<Word> words = new ArrayList<>();
        for (Package p : packages.values()) {
            for (Unit u : p.units) words.addAll(u.words);
        }
        return words;
    }

    /**
     * The words whose English form is the given text, case and surrounding blanks ignored.
     */
    public List<Word> find(String eng) {
        List<Word> found = new ArrayList<>();
        if (eng == null) return found;
        for (Word w : allWords()) {
            if (w.eng.equalsIgnoreCase(eng.trim())) found.add(w);
        }
        return found;
    }

    private static boolean hasImages(Package p) {
        for (Unit u : p.units) {
            for (Word w : u.words) {
                if (!w.image.isEmpty()) return true;
            }
        }
        return false;
    }

    /**
     * The package's word pictures as the app's offline archive (data/ID.zip): entries ID/IMAGE.vocab, the
     * file the app looks for under Images/WordImages. Null for an unknown package or one without pictures.
     */
    public byte[] imageArchive(long id) throws IOException {
        Package p = packages.get(id);
        if (p == null || !hasImages(p)) return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Unit u : p.units) {
                for (Word w : u.words) {
                    if (w.image.isEmpty()) continue;
                    zip.putNextEntry(new ZipEntry(id + "/" + w.image + ".vocab"));
                    zip.write(Files.readAllBytes(imageDir.resolve(w.image + ".png")));
                    zip.closeEntry();
                }
            }
        }
        return bytes.toByteArray();
    }

    /**
     * A package in the shape of the app's Paket; with units and their words when withWords is set.
     */
    public static JsonObject toJson(Package p, boolean withWords) {
        JsonObject o = new JsonObject();
        o.addProperty("paketId", p.id);
        o.addProperty("paketTitle", p.title);
        o.addProperty("hasImage", hasImages(p));
        o.addProperty("unitCount", p.units.size());
        o.addProperty("demoUnitCount", p.demoUnits);
        o.addProperty("paketType", p.type);
        o.addProperty("paketBilgi", p.info);
        o.addProperty("eligibleStudyTypes", p.studyTypes);
        o.addProperty("paketAciklama", p.description);
        o.addProperty("paketGorsel", "");
        o.addProperty("paketFor", p.forWhom);
        int total = 0;
        JsonArray units = new JsonArray();
        for (Unit u : p.units) {
            total += u.words.size();
            JsonObject uo = new JsonObject();
            uo.addProperty("unitId", u.id);
            uo.addProperty("paketId", p.id);
            uo.addProperty("unitTitle", u.title);
            uo.addProperty("wordCount", u.words.size());
            JsonArray words = new JsonArray();
            for (Word w : u.words) words.add(toJson(w));
            uo.add("words", words);
            units.add(uo);
        }
        o.addProperty("totalWordCount", total);
        if (withWords) o.add("units", units);
        return o;
    }

    /**
     * A word in the shape of the app's Word, with no study data yet (level 0, never studied).
     */
    public static JsonObject toJson(Word w) {
        JsonObject o = new JsonObject();
        o.addProperty("word_id", w.id);
        o.addProperty("paket_id", w.paketId);
        o.addProperty("unit_id", w.unitId);
        o.addProperty("posId", w.posId);
        o.addProperty("eng", w.eng);
        o.addProperty("tr", w.tr);
        o.addProperty("example", w.example);
        o.addProperty("example_tr", w.exampleTr);
        o.addProperty("synonym", w.synonym);
        o.addProperty("englishDef", w.englishDef);
        o.addProperty("image", w.image);
        o.addProperty("correct_count", 0);
        o.addProperty("wrong_count", 0);
        o.addProperty("suggested_study", false);
        o.addProperty("is_hard_word", false);
        o.addProperty("level", "0");
        o.addProperty("study_date", 0);
        return o;
    }
}
