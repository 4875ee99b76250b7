/*
 * Declares the word store's reads and writes that WordRepository exposes as Observables. They
 * cover counts, lookups by package, unit and word id, searches, word lists for the study modes,
 * and single or bulk inserts, updates and deletes. Its methods are synchronous and return plain
 * values.
 */
package com.valvidor.vocabbuilder.data.persistence.room.word;

import java.util.List;

public interface WordDao {

    int countAllWords();

    int countWords();

    List<Word> getAllWords();

    List<Word> getWordsByPaketUnit(long _paketId, int _unitId);

    /**
     * WordRepository passes eng already wrapped in % on both sides, so implementations receive a
     * pattern rather than the raw text.
     */
    List<Word> searchWordsByEnglish(String eng);

    List<Word> searchWords(String eng, long _paketId);

    /**
     * Takes the package id first and the word id second, the order the repository forwards from
     * its callers.
     */
    Word getWord(long _paketId, long _kelimeId);

    List<Word> getForgottenWords(long paketId);

    int countByPaket(long _paketId);

    int countTotalWords(long _paketId);

    List<Word> getHardWords(int count);

    List<Word> getStudyWords(long _paketId);

    List<Word> getWrongWords(long _paketId);

    List<String> getSynonyms(long _paketId, long _kelimeId);

    List<String> getEnglishTexts(long _paketId, long _kelimeId);

    List<String> getExamples(long _paketId, long _kelimeId);

    List<String> getUnitExamples(long _paketId, int _unitId, long _kelimeId);

    List<String> getUnitSynonyms(long _paketId, int _unitId, long _kelimeId);

    /**
     * Returns one id per inserted item; insertWordsAsync emits this list unchanged.
     */
    List<Long> insertWords(List<Word> items);

    int updateWord(Word w);

    long insertWord(Word word);

    int deleteWord(Word word);

    int updateLevel(int level, long kelimeId);

    int countLearnedWords(long _paketId);

    int countStudyWords(long _paketId);

    int countSuggestedWords(long _paketId);

    int countTotalWordsByPaket(long _paketId);

    int updateCorrectCount(long _kelimeId, int dogruSayisi);

    int deleteByPaketId(long _paketId);

    int updateUnitProgress(long _paketId, int _unitId);

}
