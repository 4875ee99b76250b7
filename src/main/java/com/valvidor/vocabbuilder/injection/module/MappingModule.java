package com.valvidor.vocabbuilder.injection.module;

import com.valvidor.vocabbuilder.source.SourceItem;
import com.valvidor.vocabbuilder.source.SourceKey;
import com.valvidor.vocabbuilder.source.SourceSource;
import com.valvidor.vocabbuilder.source.SourceStore;
import com.valvidor.vocabbuilder.source.SourceValue;

public class MappingModule {

    /**
     * Hands back the same item, typed as SourceValue.
     */
    SourceValue bindItem(SourceItem item) {
        return item;
    }

    /**
     * Returns the same source instance, typed as SourceStore with unchanged key and value types.
     */
    SourceStore<SourceKey, SourceValue> bindList(
            SourceSource<SourceKey, SourceValue> source) {
        return source;
    }
}
