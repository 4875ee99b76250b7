/*
 * Two bindings that return their argument unchanged, exposing a SourceItem as SourceValue and a
 * SourceSource as SourceStore with the same key and value types.
 */
package com.valvidor.vocabbuilder.injection.module;

import source.SourceItem;
import source.SourceKey;
import source.SourceSource;
import source.SourceStore;
import source.SourceValue;

public class MappingModule {

    SourceValue bindItem(SourceItem item) {
        return item;
    }

    SourceStore<SourceKey, SourceValue> bindList(
            SourceSource<SourceKey, SourceValue> source) {
        return source;
    }
}
