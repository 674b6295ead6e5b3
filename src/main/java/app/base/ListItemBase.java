/*
 * Empty abstract base, generic over a ValueSupplier subtype, with no members.
 */
package app.base;

import adapter.ValueSupplier;

public abstract class ListItemBase<T extends ValueSupplier> {
}
