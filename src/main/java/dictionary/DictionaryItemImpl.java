package dictionary;

import javax.inject.Inject;

/**
 * The DictionaryItem that DictionaryModule provides.
 */
public class DictionaryItemImpl implements DictionaryItem {

    @Inject
    public DictionaryItemImpl() {
    }
}
