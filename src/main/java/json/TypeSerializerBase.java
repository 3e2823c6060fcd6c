/*
 * Holds the id resolver and property that subclasses use, and writes type ids through the
 * JsonGenerator, which places the prefix and suffix for the inclusion style set in the
 * WritableTypeId. Subclasses supply the rest of TypeSerializer's contract, while prefix and suffix
 * writing are final here.
 */
package json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;

/**
 * Base type serializer that writes type ids before and after a value.
 */
public abstract class TypeSerializerBase extends TypeSerializer
{
    public final TypeIdResolver idResolver;
    public final BeanProperty property;
    
    public TypeSerializerBase(TypeIdResolver idResolver, BeanProperty property)
    {
        this.idResolver = idResolver;
        this.property = property;
    }

    @Override
    public String getPropertyName() { return null; }

    @Override
    public final WritableTypeId writeTypePrefix(JsonGenerator g,
            WritableTypeId typeId) throws IOException
    {
        // The id is computed once and cached in typeId.id, so writeTypeSuffix reuses the same id
        // when it writes the id after the value.
        if (typeId.id == null) { // only generate if needed
            final Object value = typeId.forValue;
            final Class<?> valueClass = typeId.forValueType;
            // A known value type gives the id from the value and that type; otherwise the id comes
            // from the value alone.
            typeId.id = (valueClass == null)
                    ? idResolver.idFromValue(value)
                    : idResolver.idFromValueAndType(value, valueClass);
        }
        return g.writeTypePrefix(typeId);
    }

    @Override
    public final WritableTypeId writeTypeSuffix(JsonGenerator g, WritableTypeId typeId) throws IOException {
        return g.writeTypeSuffix(typeId);
    }
}
