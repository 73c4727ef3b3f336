package arraytypes;

/**
 * Base of compat.LegacyArrayAlias. The library class it stands for is not part of this build, and
 * neither the alias nor any caller uses a member of it.
 */
public class BaseArray {
}
