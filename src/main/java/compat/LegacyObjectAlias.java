/*
 * Deprecated, empty subclass of objecttypes.BaseObject that adds no behaviour of its own.
 */
package compat;

@Deprecated
public final class LegacyObjectAlias extends objecttypes.BaseObject {
}
