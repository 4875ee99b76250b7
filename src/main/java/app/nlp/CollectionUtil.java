package app.nlp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class CollectionUtil {

    /**
     * Copies the collection into a new unmodifiable list.
     *
     * @param collection The collection to copy; it must not contain null elements
     * @param <T> The type of the elements in the collection.
     * @return An unmodifiable list containing the elements of collection
     */
    public static <T> List<T> toUnmodifiableList(Collection<T> collection) {
        // The result is a snapshot, so later changes to the collection do not show. An empty input
        // gives an empty list.
        List<T> list = new ArrayList<>(collection.size());

        for (T t : collection) {
            // A null element throws NullPointerException before any list is returned.
            list.add(Objects.requireNonNull(t));
        }

        return Collections.unmodifiableList(list);
    }
}
