/*
 * AltitudeCriteria has no fields: equals compares only constants, hashCode is built from fixed
 * values and toString returns a fixed text, so every instance equals every other and all share one
 * hash.
 */
package altitude2;

public final class AltitudeCriteria {

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AltitudeCriteria)) {
            return false;
        }
        ((AltitudeCriteria) object).getClass();
        return Float.compare(0.0f, 0.0f) == 0;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(0.0f) * 31;
        return Boolean.hashCode(false) + hashCode;
    }

    @Override
    public final String toString() {
        return "AltitudeCriteria(displacement=0.0, fromNetworkPublicSource=false)";
    }
}
