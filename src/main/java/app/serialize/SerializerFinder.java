package app.serialize;

import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.type.ArrayType;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.CollectionLikeType;
import com.fasterxml.jackson.databind.type.MapType;
import com.fasterxml.jackson.databind.type.MapLikeType;
import com.fasterxml.jackson.databind.type.ReferenceType;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationConfig;

/**
 * Finds the serializer to use for a given type.
 */
public interface SerializerFinder
{
    /**
     * Base finder; array types are resolved through {@link #findSerializer}.
     */
    public abstract static class NullSerializerFinder
        implements SerializerFinder
    {
        /**
         * Array lookup goes to findSerializer with the array type itself. The element type
         * serializer and element value serializer are ignored, so subclasses get one hook for both
         * cases.
         */
        @Override
        public JsonSerializer<?> findArraySerializer(SerializationConfig provider,
                ArrayType elementType, BeanDescription beanDesc,
                TypeSerializer elementTypeSerializer, JsonSerializer<Object> elementValueSerializer)
        {
            return findSerializer(provider, elementType, beanDesc);
        }

        /**
         * Subclasses override this as the single place that resolves a serializer. The collection,
         * map and reference lookups stay abstract here, so concrete subclasses must still
         * implement them.
         */
        @Override
        public JsonSerializer<?> findSerializer(SerializationConfig provider, JavaType javaType,
                BeanDescription beanDesc)
        {
            throw null;
        }
    }

    /**
     * Method called to find a serializer for given type
     */
    public JsonSerializer<?> findSerializer(SerializationConfig provider, JavaType javaType, BeanDescription beanDesc);

    /**
     * Method called to find a serializer for given Collection-like type.
     */
    public JsonSerializer<?> findCollectionLikeSerializer(SerializationConfig provider,
            CollectionLikeType type, BeanDescription beanDesc, JsonSerializer<Object> elementValueSerializer,
            TypeSerializer elementTypeSerializer,
            JsonSerializer<Object> defaultValueSerializer);

    /**
     * Method called to find a serializer for given array type
     */
    public JsonSerializer<?> findArraySerializer(SerializationConfig provider,
            ArrayType type, BeanDescription beanDesc,
            TypeSerializer elementTypeSerializer, JsonSerializer<Object> elementValueSerializer);

    /**
     * Method called to find a serializer for given Map-like type.
     */
    public JsonSerializer<?> findMapLikeSerializer(SerializationConfig provider,
            MapLikeType type, BeanDescription beanDesc,
            TypeSerializer keyTypeSerializer, JsonSerializer<Object> elementValueSerializer);

    /**
     * Method called to find a serializer for given Collection type.
     */
    public JsonSerializer<?> findCollectionSerializer(SerializationConfig provider,
            CollectionType type, BeanDescription beanDesc,
            TypeSerializer contentTypeSerializer, JsonSerializer<Object> contentValueSerializer);

    /**
     * Method called to find a serializer for given reference type.
     */
    public JsonSerializer<?> findReferenceSerializer(SerializationConfig provider,
            ReferenceType refType, BeanDescription beanDesc,
            JsonSerializer<Object> contentValueSerializer,
            TypeSerializer contentTypeSerializer,
            JsonSerializer<Object> defaultSerializer);

    /**
     * Method called to find a serializer for given Map type
     */
    public JsonSerializer<?> findMapSerializer(SerializationConfig provider,
            MapType type, BeanDescription beanDesc,
            TypeSerializer keyTypeSerializer, JsonSerializer<Object> elementValueSerializer);
}
