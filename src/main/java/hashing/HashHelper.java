/*
 * Example: a value hashing to 5, with hash 2 and factor 31, gives (2 + 5) * 31 = 217; larger
 * results wrap around as int.
 */
package hashing;

/**
 * Step of a field-by-field hash code: adds the hash of one more value (0 for null) to the running
 * hash and multiplies by the factor for the next field.
 */
public final class HashHelper {
    private HashHelper() {
    }

    public static int combine(Object value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
