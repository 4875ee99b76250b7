package app.serialize;

import app.jsontype.TypeSerializer;
import app.types.ArrayJavaType;
import app.types.CollectionJavaType;
import app.types.CollectionLikeJavaType;
import app.types.MapJavaType;
import app.types.MapLikeJavaType;
import app.types.ReferenceJavaType;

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
                ArrayJavaType elementType, BeanDescription beanDesc,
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
            CollectionLikeJavaType type, BeanDescription beanDesc, JsonSerializer<Object> elementValueSerializer,
            TypeSerializer elementTypeSerializer,
            JsonSerializer<Object> defaultValueSerializer);

    /**
     * Method called to find a serializer for given array type
     */
    public JsonSerializer<?> findArraySerializer(SerializationConfig provider,
            ArrayJavaType type, BeanDescription beanDesc,
            TypeSerializer elementTypeSerializer, JsonSerializer<Object> elementValueSerializer);

    /**
     * Method called to find a serializer for given Map-like type.
     */
    public JsonSerializer<?> findMapLikeSerializer(SerializationConfig provider,
            MapLikeJavaType type, BeanDescription beanDesc,
            TypeSerializer keyTypeSerializer, JsonSerializer<Object> elementValueSerializer);

    /**
     * Method called to find a serializer for given Collection type.
     */
    public JsonSerializer<?> findCollectionSerializer(SerializationConfig provider,
            CollectionJavaType type, BeanDescription beanDesc,
            TypeSerializer contentTypeSerializer, JsonSerializer<Object> contentValueSerializer);

    /**
     * Method called to find a serializer for given reference type.
     */
    public JsonSerializer<?> findReferenceSerializer(SerializationConfig provider,
            ReferenceJavaType refType, BeanDescription beanDesc,
            JsonSerializer<Object> contentValueSerializer,
            TypeSerializer contentTypeSerializer,
            JsonSerializer<Object> defaultSerializer);

    /**
     * Method called to find a serializer for given Map type
     */
    public JsonSerializer<?> findMapSerializer(SerializationConfig provider,
            MapJavaType type, BeanDescription beanDesc,
            TypeSerializer keyTypeSerializer, JsonSerializer<Object> elementValueSerializer);
}
