package dictionary;

/**
 * Named only by ProvideDictionaryFactory as the source of its dictionary; nothing calls a member
 * of it.
 */
public interface DictionarySource {
}
