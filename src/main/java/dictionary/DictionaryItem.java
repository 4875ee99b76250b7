package dictionary;

/**
 * Named only by DictionaryModule and BindDictionaryItemFactory, which bind DictionaryItemImpl to
 * it; nothing calls a member of it.
 */
public interface DictionaryItem {
}
