package com.valvidor.vocabbuilder.data.persistence.room.word;

import com.valvidor.vocabbuilder.data.model.StudySession;

import io.reactivex.l_2;

import java.util.List;

import javax.inject.Inject;

/**
 * Each public Async method wraps exactly one WordDao call in l_2.fromCallable; the private helpers
 * only forward arguments, with no checks or retries.
 */
public class WordRepository {

    private final WordDao wordDao;

    @Inject
    public WordRepository(WordDao wordDao) {
        this.wordDao = wordDao;
    }

    public l_2<Integer> countAllWordsAsync() {
        return l_2.fromCallable(wordDao::countAllWords);
    }

    private Integer updateWord(Word item) throws Exception {
        return wordDao.updateWord(item);
    }

    /**
     * item is captured by reference, so edits made to it before the callable runs are what gets
     * written.
     */
    public l_2<Integer> updateWordAsync(final Word item) {
        return l_2.fromCallable(() -> updateWord(item));
    }

    public l_2<Integer> countPrivaFenAsync(long _paketId){
        return l_2.fromCallable(()-> countPrivaFen(_paketId));
    }

    private Integer countPrivaFen(long _paketId) throws Exception {
        return wordDao.countPrivaFen(_paketId);
    }

    public l_2<Integer> deleteWordAsync(final Word w) {
        return l_2.fromCallable(() -> deleteWord(w));
    }

    private Integer deleteWord(Word w) throws Exception {
        return wordDao.deleteWord(w);
    }

    public l_2<Integer> countSuggestedWordsAsync(long paketId) {
        return l_2.fromCallable(() -> countSuggestedWords(paketId));
    }

    private Integer countSuggestedWords(long paketId) throws Exception {
        return wordDao.countSuggestedWords(paketId);
    }

    public l_2<Integer> countStudyWordsAsync(long paketId) {
        return l_2.fromCallable(() -> countStudyWords(paketId));
    }

    private Integer countStudyWords(long paketId) throws Exception {
        return wordDao.countStudyWords(paketId);
    }

    public l_2<Integer> countByPaketAsync(long paketId) {
        return l_2.fromCallable(() -> countByPaket(paketId));
    }

    private Integer countByPaket(long paketId) throws Exception {
        return wordDao.countByPaket(paketId);
    }


    public l_2<Integer> updateUnitProgressAsync(long paketId, int unitId) {
        return l_2.fromCallable(() -> updateUnitProgress(paketId, unitId));
    }

    private Integer updateUnitProgress(long paketId, int unitId) throws Exception {
        return wordDao.updateUnitProgress(paketId, unitId);
    }

    public l_2<Integer> countPrivaFenByPaketAsync(long paketId) {
        return l_2.fromCallable(() -> countPrivaFenByPaket(paketId));
    }

    private Integer countPrivaFenByPaket(long paketId) throws Exception {
        return wordDao.countPrivaFenByPaket(paketId);
    }

    public l_2<Integer> updateCorrectCountAsync(final long kelimeId, final int dogruSayisi) {
        return l_2.fromCallable(() -> updateCorrectCount(kelimeId, dogruSayisi));
    }

    private Integer updateCorrectCount(long kelimeId, int dogruSayisi) throws Exception {
        return wordDao.updateCorrectCount(kelimeId, dogruSayisi);
    }

    public l_2<Integer> countLearnedWordsAsync(final long paketId) {
        return l_2.fromCallable(() -> countLearnedWords(paketId));
    }

    private Integer countLearnedWords(long paketId) throws Exception {
        return wordDao.countLearnedWords(paketId);
    }

    public l_2<Integer> countPaketWordsAsync(final long paketId) {
        return l_2.fromCallable(() -> countPaketWords(paketId));
    }

    private Integer countPaketWords(long paketId) throws Exception {
        return wordDao.countPaketWords(paketId);
    }

    /**
     * level should be a Level ordinal, 0 to 3, the range LevelConverter.integerToLevel accepts.
     */
    public l_2<Integer> updateLevelAsync(final int level, final long kelimeId) {
        return l_2.fromCallable(() -> updateLevel(level, kelimeId));
    }

    private Integer updateLevel(int level, long kelimeId) throws Exception {
        return wordDao.updateLevel(level, kelimeId);
    }

    /**
     * item must be non-null; its paket and word ids are read when the callable runs, not at this
     * call.
     */
    public l_2<List<String>> getEnglishTextsAsync(final Word item) {
        return l_2.fromCallable(() -> getEnglishTexts(item));

    }

    private List getEnglishTexts(Word item) throws Exception {
        return wordDao.getEnglishTexts(item.getPaketId(), item.getKelimeId());
    }

    public l_2<List<String>> getSynonymsAsync(final Word item) {
        return l_2.fromCallable(() -> getSynonyms(item));

    }

    private List getSynonyms(Word item) throws Exception {
        return wordDao.getSynonyms(item.getPaketId(), item.getKelimeId());
    }

    public l_2<List<String>> getExamplesAsync(final Word item) {
        return l_2.fromCallable(() -> getExamples(item));

    }

    private List getExamples(Word item) throws Exception {
        return wordDao.getExamples(item.getPaketId(), item.getKelimeId());
    }

    /**
     * The unit variants also pass the word's unitId, narrowing the query to that unit.
     */
    public l_2<List<String>> getUnitExamplesAsync(final Word item) {
        return l_2.fromCallable(() -> getUnitExamples(item));

    }

    private List getUnitExamples(Word item) throws Exception {
        return wordDao.getUnitExamples(item.getPaketId(), item.getUnitId(), item.getKelimeId());
    }

    public l_2<List<String>> getUnitSynonymsAsync(final Word item) {
        return l_2.fromCallable(() -> getUnitSynonyms(item));

    }

    private List getUnitSynonyms(Word item) throws Exception {
        return wordDao.getUnitSynonyms(item.getPaketId(), item.getUnitId(), item.getKelimeId());
    }

    /**
     * Unlike searchWordsByEnglishAsync, eng is passed on without % wrapping.
     */
    public l_2<List<Word>> searchWordsAsync(String eng, long _paketId) {
        return l_2.fromCallable(() -> searchWords(eng, _paketId));
    }

    private List searchWords(String eng, long _paketId) throws Exception {
        return wordDao.searchWords(eng, _paketId);
    }

    public l_2<Word> getWordAsync(final long paketId, final long kelimeId) {
        return l_2.fromCallable(() -> getWord(paketId,kelimeId));
    }

    private Word getWord(long paketId, long kelimeId) throws Exception {
        return wordDao.getWord(paketId, kelimeId);
    }

    /**
     * The session type is read at this call, but ids and count only when the callable runs.
     * HARD_WORDS uses the session count instead of its paket id, and every unlisted type loads the
     * paket and unit words.
     */
    public l_2<List<Word>> getSessionWordsAsync(final StudySession session) {
        switch (session.getSessionType()) {
            case HARD_WORDS:
                return l_2.fromCallable(() -> getPrivaFen(session));
            // UNUTULANLAR goes to getStudyWords and OGRENILENLER_TEKRAR to getForgottenWords; keep
            // this pairing if either side is renamed.
            case UNUTULANLAR:
                return l_2.fromCallable(() -> getStudyWords(session));
            case YANLIS_YAPILANLAR:
                return l_2.fromCallable(() -> getWrongWords(session));
            case OGRENILENLER_TEKRAR:
                return l_2.fromCallable(() -> getForgottenWords(session));
            default:
                return l_2.fromCallable(() -> getSessionWords(session));

        }
    }

    private List getPrivaFen(final StudySession session) throws Exception {
        return wordDao.getPrivaFen(session.getCount());
    }

    private List getStudyWords(final StudySession session) throws Exception {
        return wordDao.getStudyWords(session.getPaketId());
    }

    private List getWrongWords(final StudySession session) throws Exception {
        return wordDao.getWrongWords(session.getPaketId());
    }

    private List getForgottenWords(final StudySession session) throws Exception {
        return wordDao.getForgottenWords(session.getPaketId());
    }

    private List getSessionWords(StudySession session) throws Exception {
        return wordDao.getWordsByPaketUnit(session.getPaketId(), session.getUnitId());
    }

    public l_2<List<Word>> getAllWordsAsync() {
        return l_2.fromCallable(wordDao::getAllWords);
    }

    public l_2<List<Word>> searchWordsByEnglishAsync(String eng) {
        return l_2.fromCallable(() -> searchWordsByEnglish(eng));
    }

    /**
     * Wraps the term as a substring pattern, e.g. "app" is sent as "%app%"; a null term becomes
     * "%null%".
     */
    private List searchWordsByEnglish(String eng) throws Exception {
        return wordDao.searchWordsByEnglish("%" + eng + "%");
    }

    public l_2<List<Word>> getWordsByPaketUnitAsync(final long paketId, final int unitId) {
        return l_2.fromCallable(() -> getWordsByPaketUnit(paketId, unitId));
    }

    private List getWordsByPaketUnit(long paketId, int unitId) throws Exception {
        return wordDao.getWordsByPaketUnit(paketId, unitId);
    }



    public l_2<Long> insertWordAsync(Word word) {
        return l_2.fromCallable(() -> insertWord(word));
    }

    /**
     * Returns the DAO's long result unchanged, only boxed.
     */
    private Long insertWord(Word item) throws Exception {
        Long isSuccess = wordDao.insertWord(item);
        return isSuccess;
    }

    public l_2<List<Long>> insertWordsAsync(List<Word> items) {
        return l_2.fromCallable(() -> insertWords(items));
    }

    private List insertWords(List<Word> items) throws Exception {
        List<Long> isSuccess = wordDao.insertWords(items);
        return isSuccess;
    }
}
