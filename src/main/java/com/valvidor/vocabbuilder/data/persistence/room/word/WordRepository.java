/*
 * Runs WordDao calls lazily through RxJava 2. Each Observable is cold, so its DAO call happens
 * once per subscription, emits one result and completes, or errors with whatever the DAO throws.
 * Per-word lookups take a Word and read its ids only at subscription. getSessionWordsAsync chooses
 * one DAO query from a StudySession's mode. No scheduler is applied here, so the work runs on the
 * subscribing thread unless the caller adds subscribeOn.
 */
package com.valvidor.vocabbuilder.data.persistence.room.word;

import com.valvidor.vocabbuilder.data.model.StudySession;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Each public Async method wraps exactly one WordDao call in Observable.fromCallable; the private helpers
 * only forward arguments, with no checks or retries.
 */
public class WordRepository {

    /**
     * The repository's only state, injected once through the constructor.
     */
    private final WordDao wordDao;

    @Inject
    public WordRepository(WordDao wordDao) {
        this.wordDao = wordDao;
    }

    /**
     * The method reference is bound now, but countAllWords runs only when the Observable is
     * subscribed.
     */
    public Observable<Integer> countAllWordsAsync() {
        return Observable.fromCallable(wordDao::countAllWords);
    }

    public Observable<Integer> countWordsAsync() {
        return Observable.fromCallable(wordDao::countWords);
    }

    private Integer updateWord(Word item) throws Exception {
        return wordDao.updateWord(item);
    }

    /**
     * Each subscription performs the update again, so subscribing twice writes twice. The delete,
     * insert and other update methods below behave the same way.
     */
    public Observable<Integer> updateWordAsync(final Word item) {
        return Observable.fromCallable(() -> updateWord(item));
    }

    public Observable<Integer> countTotalWordsAsync(long _paketId){
        return Observable.fromCallable(()-> countTotalWords(_paketId));
    }

    private Integer countTotalWords(long _paketId) throws Exception {
        return wordDao.countTotalWords(_paketId);
    }

    public Observable<Integer> deleteWordAsync(final Word w) {
        return Observable.fromCallable(() -> deleteWord(w));
    }

    private Integer deleteWord(Word w) throws Exception {
        return wordDao.deleteWord(w);
    }

    public Observable<Integer> countSuggestedWordsAsync(long paketId) {
        return Observable.fromCallable(() -> countSuggestedWords(paketId));
    }

    private Integer countSuggestedWords(long paketId) throws Exception {
        return wordDao.countSuggestedWords(paketId);
    }

    public Observable<Integer> countStudyWordsAsync(long paketId) {
        return Observable.fromCallable(() -> countStudyWords(paketId));
    }

    private Integer countStudyWords(long paketId) throws Exception {
        return wordDao.countStudyWords(paketId);
    }

    public Observable<Integer> countByPaketAsync(long paketId) {
        return Observable.fromCallable(() -> countByPaket(paketId));
    }

    private Integer countByPaket(long paketId) throws Exception {
        return wordDao.countByPaket(paketId);
    }


    public Observable<Integer> updateUnitProgressAsync(long paketId, int unitId) {
        return Observable.fromCallable(() -> updateUnitProgress(paketId, unitId));
    }

    private Integer updateUnitProgress(long paketId, int unitId) throws Exception {
        return wordDao.updateUnitProgress(paketId, unitId);
    }

    public Observable<Integer> countTotalWordsByPaketAsync(long paketId) {
        return Observable.fromCallable(() -> countTotalWordsByPaket(paketId));
    }

    private Integer countTotalWordsByPaket(long paketId) throws Exception {
        return wordDao.countTotalWordsByPaket(paketId);
    }

    public Observable<Integer> updateCorrectCountAsync(final long kelimeId, final int dogruSayisi) {
        return Observable.fromCallable(() -> updateCorrectCount(kelimeId, dogruSayisi));
    }

    private Integer updateCorrectCount(long kelimeId, int dogruSayisi) throws Exception {
        return wordDao.updateCorrectCount(kelimeId, dogruSayisi);
    }

    public Observable<Integer> countLearnedWordsAsync(final long paketId) {
        return Observable.fromCallable(() -> countLearnedWords(paketId));
    }

    private Integer countLearnedWords(long paketId) throws Exception {
        return wordDao.countLearnedWords(paketId);
    }

    public Observable<Integer> deleteByPaketIdAsync(final long paketId) {
        return Observable.fromCallable(() -> deleteByPaketId(paketId));
    }

    private Integer deleteByPaketId(long paketId) throws Exception {
        return wordDao.deleteByPaketId(paketId);
    }

    public Observable<Integer> updateLevelAsync(final int level, final long kelimeId) {
        return Observable.fromCallable(() -> updateLevel(level, kelimeId));
    }

    private Integer updateLevel(int level, long kelimeId) throws Exception {
        return wordDao.updateLevel(level, kelimeId);
    }

    public Observable<List<String>> getEnglishTextsAsync(final Word item) {
        return Observable.fromCallable(() -> getEnglishTexts(item));

    }

    /**
     * Returns a raw List, so the List<String> element type of the Observable rests on what the DAO
     * returns. paketId and kelimeId are read from item at subscription, so changes made to item
     * before then are seen.
     */
    private List getEnglishTexts(Word item) throws Exception {
        return wordDao.getEnglishTexts(item.getPaketId(), item.getKelimeId());
    }

    public Observable<List<String>> getSynonymsAsync(final Word item) {
        return Observable.fromCallable(() -> getSynonyms(item));

    }

    private List getSynonyms(Word item) throws Exception {
        return wordDao.getSynonyms(item.getPaketId(), item.getKelimeId());
    }

    public Observable<List<String>> getExamplesAsync(final Word item) {
        return Observable.fromCallable(() -> getExamples(item));

    }

    private List getExamples(Word item) throws Exception {
        return wordDao.getExamples(item.getPaketId(), item.getKelimeId());
    }

    public Observable<List<String>> getUnitExamplesAsync(final Word item) {
        return Observable.fromCallable(() -> getUnitExamples(item));

    }

    /**
     * Adds item's unit id, so the lookup is keyed by package, unit and word. The same applies to
     * getUnitSynonyms.
     */
    private List getUnitExamples(Word item) throws Exception {
        return wordDao.getUnitExamples(item.getPaketId(), item.getUnitId(), item.getKelimeId());
    }

    public Observable<List<String>> getUnitSynonymsAsync(final Word item) {
        return Observable.fromCallable(() -> getUnitSynonyms(item));

    }

    private List getUnitSynonyms(Word item) throws Exception {
        return wordDao.getUnitSynonyms(item.getPaketId(), item.getUnitId(), item.getKelimeId());
    }

    public Observable<List<Word>> searchWordsAsync(String eng, long _paketId) {
        return Observable.fromCallable(() -> searchWords(eng, _paketId));
    }

    /**
     * Unlike searchWordsByEnglish, eng reaches the DAO unchanged, so any % wildcards must come
     * from the caller.
     */
    private List searchWords(String eng, long _paketId) throws Exception {
        return wordDao.searchWords(eng, _paketId);
    }

    /**
     * If the DAO returns null, RxJava 2's fromCallable signals a NullPointerException through
     * onError instead of emitting a value.
     */
    public Observable<Word> getWordAsync(final long paketId, final long kelimeId) {
        return Observable.fromCallable(() -> getWord(paketId,kelimeId));
    }

    private Word getWord(long paketId, long kelimeId) throws Exception {
        return wordDao.getWord(paketId, kelimeId);
    }

    /**
     * The switch on session.getMode() runs when this method is called, and a null mode throws at
     * that point. The word count and start time are read later, inside the callables. Any mode
     * other than the four listed falls to getSessionWords.
     */
    public Observable<List<Word>> getSessionWordsAsync(final StudySession session) {
        switch (session.getMode()) {
            case HARD_WORDS:
                return Observable.fromCallable(() -> getHardWords(session));
            case UNUTULANLAR:
                return Observable.fromCallable(() -> getStudyWords(session));
            case YANLIS_YAPILANLAR:
                return Observable.fromCallable(() -> getWrongWords(session));
            case OGRENILENLER_TEKRAR:
                return Observable.fromCallable(() -> getForgottenWords(session));
            default:
                return Observable.fromCallable(() -> getSessionWords(session));

        }
    }

    /**
     * The DAO's count argument is the session's word count.
     */
    private List getHardWords(final StudySession session) throws Exception {
        return wordDao.getHardWords(session.getWordCount());
    }

    /**
     * session.getStartTime() is the only argument given to the DAO, here and in the next two
     * helpers.
     */
    private List getStudyWords(final StudySession session) throws Exception {
        return wordDao.getStudyWords(session.getStartTime());
    }

    private List getWrongWords(final StudySession session) throws Exception {
        return wordDao.getWrongWords(session.getStartTime());
    }

    private List getForgottenWords(final StudySession session) throws Exception {
        return wordDao.getForgottenWords(session.getStartTime());
    }

    /**
     * Calls getWordsByPaketUnit with the session's start time as its first argument and its word
     * count as the second.
     */
    private List getSessionWords(StudySession session) throws Exception {
        return wordDao.getWordsByPaketUnit(session.getStartTime(), session.getWordCount());
    }

    public Observable<List<Word>> getAllWordsAsync() {
        return Observable.fromCallable(wordDao::getAllWords);
    }

    public Observable<List<Word>> searchWordsByEnglishAsync(String eng) {
        return Observable.fromCallable(() -> searchWordsByEnglish(eng));
    }

    /**
     * Wraps eng in % on both sides, so "cat" reaches the DAO as "%cat%". A null eng becomes
     * "%null%" through string concatenation.
     */
    private List searchWordsByEnglish(String eng) throws Exception {
        return wordDao.searchWordsByEnglish("%" + eng + "%");
    }

    public Observable<List<Word>> getWordsByPaketUnitAsync(final long paketId, final int unitId) {
        return Observable.fromCallable(() -> getWordsByPaketUnit(paketId, unitId));
    }

    private List getWordsByPaketUnit(long paketId, int unitId) throws Exception {
        return wordDao.getWordsByPaketUnit(paketId, unitId);
    }



    public Observable<Long> insertWordAsync(Word word) {
        return Observable.fromCallable(() -> insertWord(word));
    }

    private Long insertWord(Word item) throws Exception {
        return wordDao.insertWord(item);
    }

    public Observable<List<Long>> insertWordsAsync(List<Word> items) {
        return Observable.fromCallable(() -> insertWords(items));
    }

    /**
     * Sends the whole list to the DAO in a single call rather than one call per word.
     */
    private List insertWords(List<Word> items) throws Exception {
        return wordDao.insertWords(items);
    }
}
