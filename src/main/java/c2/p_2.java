package c2;

/**
 * Base type serializer that writes type ids before and after a value.
 */
public abstract class p_2 extends b2.f
{
    public final n_2 a;
    public final R1.c b;
    
    public p_2(n_2 idResolver, R1.c property)
    {
        this.a = idResolver;
        this.b = property;
    }

    @Override
    public String b() { return null; }

    @Override
    public final P1.b_2 e(J1.f g,
            P1.b_2 typeId)
    {
        // The id is computed once and cached in typeId.c, so f reuses the same id when it writes
        // the id after the value.
        if (typeId.c == null) { // only generate if needed
            final Object value = typeId.a;
            final Class<?> valueClass = typeId.b;
            typeId.c = (valueClass == null)
                    ? a.b(value)
                    : a.c(value, valueClass);
        }
        final Object id = typeId.c;
        final J1.m_2 valueShape = typeId.f;

        // On this path typeId.g is false, so f closes only the value's own object or array and no
        // wrapper.
        if (g.k()) {
            // Generator writes the type id itself, no wrapper needed
            typeId.g = false;
            g.T(id);
        } else {
            final String idStr = (id instanceof String) ? (String) id : String.valueOf(id);
            typeId.g = true;

            int inclusion = typeId.e;
            // Values other than objects cannot take inclusions 3 or 4; they become 1. The change
            // is written back to typeId.e so f closes the same wrapper that e opened.
            if (valueShape != J1.m_2.START_OBJECT) {
                if (inclusion == 0) {
                    throw new NullPointerException();
                }
                if (inclusion == 3 || inclusion == 4) {
                    typeId.e = 1;
                    inclusion = 1;
                }
            }

            switch (q.Shape.index(inclusion)) {

            case 1:
                g.N();
                g.u(idStr);
                break;

            // This returns early because the value's object is already open. Falling through would
            // open a second object below.
            case 2:
                g.O(typeId.a);
                g.u(typeId.d);
                g.R(idStr);
                return typeId;

            case 3:
            case 4:
                break;

            default:
                g.J();
                g.R(idStr);
                break;
            }
        }

        if (valueShape == J1.m_2.START_OBJECT) {
            g.O(typeId.a);
        } else if (valueShape == J1.m_2.START_ARRAY) {
            g.J();
        }

        return typeId;
    }

    @Override
    public final P1.b_2 f(J1.f g, P1.b_2 typeId) {
        // First: we may have written value object itself; if so, close:
        final J1.m_2 valueShape = typeId.f;

        // The value is closed before the wrapper, the reverse of the order used in e.
        if (valueShape == J1.m_2.START_OBJECT) {
            g.s();
        } else if (valueShape == J1.m_2.START_ARRAY) {
            g.r();
        }
        if (typeId.g) { // should we close type wrapper?
            switch (q.Shape.index(typeId.e)) {

            case 0:
                g.r();
                break;

            case 2:
            case 3:
                // No actual wrapper
                break;

            // This reads the id cached in typeId.c by e, so it is not resolved a second time.
            case 4: {
                // Id is written as a property after the value
                final Object id = typeId.c;
                final String idStr = (id instanceof String) ? (String) id : String.valueOf(id);
                g.u(typeId.d);
                g.R(idStr);
                break;
            }

            default:
                g.s();
                break;
            }
        }
        return typeId;
    }
}
