/*
 * Collects the string keys that name word and packet fields, plus one shared flag. Every member is
 * a non-final static, so none is a compile-time constant, and each value is read when it is used
 * rather than inlined.
 */
package app.constants;

public class StorageKeys {

    // Word columns
    public static String wordId="kelimeID";
    public static String english="eng";
    public static String turkish="tur";
    public static String synonym="synonym";
    public static String example="example";
    public static String exampleTurkish="example_tur";
    public static String imagePath="img_path";
    public static String packetId="paketID";
    public static String partId="partID";
    public static String wrongCount="yanlis_sayisi";
    public static String correctCount="dogru_sayisi";
    public static String requiredStudy="zorunlu_calisma";
    public static String learningStatus="ogrenmeDurumu";
    public static String mandatoryWord="zorKelime";

    // Packet columns
    public static String packetKey="paketID";
    public static String packetName="paketAdi";
    public static String packetTag="paketTag";
    public static String levelCount="levelSay";
    public static String packetImage="paketGorsel";
    public static String hasImage="hasImage";
    public static String premiumPacketCount="paketPremiumSay";
    public static String packetDescription="paketAciklama";
    public static String packetInfo="paketBilgi";


    /**
     * Starts false, and no code here sets it; as a static it is shared by every reader in the
     * process.
     */
    public static boolean dataLoaded=false;


}
