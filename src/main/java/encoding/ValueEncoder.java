package encoding;

import kotlinx.serialization.encoding.Encoder;

/** Holds the real Encoder handed to a generated serializer. */
public final class ValueEncoder
{
    public final Encoder encoder;

    public ValueEncoder(Encoder encoder)
    {
        this.encoder = encoder;
    }
}
