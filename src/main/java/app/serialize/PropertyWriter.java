package app.serialize;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ser.impl.PropertySerializerMap;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedClass;
import com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.util.Annotations;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Base class for property writers whose value is not read directly
 * but computed by {@link #extractValue}.
 */
public abstract class PropertyWriter extends BeanPropertyWriter
{
    protected PropertyWriter() {}

    /**
     * @param propDef Logical property definition for this property
     * @param member Annotations of the containing context
     * @param declaredType Declared type for the property
     * @param ser Serializer to use, if known statically; null if not
     * @param typeSer Type serializer to use for property values, if needed
     * @param contentType Type used with 'typeSer' if any.
     * @param inclusion Inclusion settings from which suppression of nulls
     *    and values is derived
     * @param includeInViews List of views that should include this
     *    property; null means *no* views assigned.
     */
    protected PropertyWriter(
            BeanPropertyDefinition propDef,
            Annotations member,
            JavaType declaredType, JsonSerializer<?> ser,
            TypeSerializer typeSer, JavaType contentType,
            JsonInclude.Value inclusion,
            Class<?>[] includeInViews) {
        // Both inclusion arguments come from the same Value. A null inclusion therefore means no
        // inclusion rule and a suppressable value of Boolean.FALSE.
        super(propDef,
                propDef.getPrimaryMember(),
                member, declaredType, ser, typeSer, contentType,
                hasInclusionRule(inclusion), getSuppressableValue(inclusion), includeInViews);
    }

    /**
     * True for any value inclusion other than ALWAYS and USE_DEFAULTS, for example NON_NULL or
     * NON_EMPTY. A null Value counts as no rule.
     */
    protected static boolean hasInclusionRule(JsonInclude.Value inclusion) {
        if (inclusion == null) {
            return false;
        }
        // check suppression setting
        JsonInclude.Include v = inclusion.getValueInclusion();
        return (v != JsonInclude.Include.ALWAYS) && (v != JsonInclude.Include.USE_DEFAULTS);
    }
    
    /**
     * Returns what the write methods test against. Null turns off value suppression, EMPTY_MARKER
     * hands the decision to the serializer's isEmpty, and any other object is compared with
     * equals. NON_NULL maps to null because nulls are handled before this check runs.
     */
    protected static Object getSuppressableValue(JsonInclude.Value inclusion) {
        if (inclusion == null) {
            // With no inclusion settings, the write methods treat a non-null value equal to
            // Boolean.FALSE as suppressable.
            return Boolean.FALSE;
        } else {
            JsonInclude.Include v = inclusion.getValueInclusion();
            if ((v == JsonInclude.Include.ALWAYS)
                    || (v == JsonInclude.Include.NON_NULL)
                    || (v == JsonInclude.Include.USE_DEFAULTS)) {
                return null;
            }
            return BeanPropertyWriter.MARKER_FOR_EMPTY;
        }
    }

    /*
    /**********************************************************
    /* Public API, extension
    /**********************************************************
     */

    public abstract PropertyWriter rebuild(
            MapperConfig<?> config, AnnotatedClass intr, BeanPropertyDefinition propDef, JavaType declType);

    /*
    /**********************************************************
    /* Public API, serialization
    /**********************************************************
     */
    
    @Override
    public void serializeAsField(Object bean,
            JsonGenerator gen, SerializerProvider prov)
                throws Exception
    {
        // A null value writes nothing, not even the field name, unless a null serializer is set.
        Object value = extractValue(bean, gen, prov);

        if (value == null) {
            if (_nullSerializer!=null) {
                gen.writeFieldName(_name);
                _nullSerializer.serialize(null, gen, prov);
            }
            return;
        }

        // Without a static serializer the lookup uses the runtime class, so values of different
        // classes can get different serializers.
        JsonSerializer<Object> ser = _serializer;
        if (ser == null) { // serializer must be located by type
            Class<?> cls = value.getClass();
            PropertySerializerMap map = _dynamicSerializers;
            ser = map.serializerFor(cls);
            if (ser == null) {
                ser = _findAndAddDynamic(map, cls, prov);
            }
        }
        // and then see if we must suppress certain values (default, empty)
        if (_suppressableValue != null) {
            // EMPTY_MARKER is a sentinel and is compared by identity. The emptiness test needs the
            // resolved serializer, which is why the lookup above runs first.
            if (BeanPropertyWriter.MARKER_FOR_EMPTY == _suppressableValue) {
                if (ser.isEmpty(prov, value)) {
                    return;
                }
            } else if (_suppressableValue.equals(value)) {
                return;
            }
        }
        // For non-nulls: simple check for direct cycles
        if ((value == bean) && _handleSelfReference(bean, gen, prov, ser)) {
            return;
        }

        // The field name is written only after every skip check, so a suppressed value never
        // leaves a dangling name.
        gen.writeFieldName(_name);
        TypeSerializer typeSer = _typeSerializer;
        if (typeSer == null) {
            ser.serialize(value, gen, prov);
        } else {
            ser.serializeWithType(value, gen, prov, typeSer);
        }
    }

    @Override
    public void serializeAsElement(Object bean,
            JsonGenerator gen, SerializerProvider prov)
                throws Exception
    {
        Object value = extractValue(bean, gen, prov);
        // As an element the slot must always be filled, so a null writes JSON null instead of
        // being skipped.
        if (value == null) { // nulls need specialized handling
            if (_nullSerializer != null) {
                _nullSerializer.serialize(null, gen, prov);
            } else {
                gen.writeNull();
            }
            return;
        }

        JsonSerializer<Object> ser = this._serializer;
        if (ser == null) { // serializer must be located by type
            Class<?> cls = value.getClass();
            PropertySerializerMap map = _dynamicSerializers;
            ser = map.serializerFor(cls);
            if (ser == null) {
                ser = _findAndAddDynamic(map, cls, prov);
            }
        }
        // and then see if we must suppress certain values (default, empty)
        if (_suppressableValue != null) {
            if (BeanPropertyWriter.MARKER_FOR_EMPTY == _suppressableValue) {
                if (ser.isEmpty(prov, value)) {
                    // A suppressed value writes a placeholder rather than nothing, so later
                    // elements keep their positions.
                    serializeAsPlaceholder(bean, gen, prov);
                    return;
                }
            } else if (_suppressableValue.equals(value)) {
                serializeAsPlaceholder(bean, gen, prov);
                return;
            }
        }
        // For non-nulls: simple check for direct cycles
        if ((value == bean) && _handleSelfReference(bean, gen, prov, ser)) {
            return;
        }

        if (_typeSerializer == null) {
            ser.serialize(value, gen, prov);
        } else {
            ser.serializeWithType(value, gen, prov, _typeSerializer);
        }
    }

    /*
    /**********************************************************
    /* Extension points
    /**********************************************************
     */

    protected abstract Object extractValue(Object bean,
            JsonGenerator gen, SerializerProvider prov)
        throws Exception;
}
