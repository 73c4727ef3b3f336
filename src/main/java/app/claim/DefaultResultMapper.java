package app.claim;

public final class DefaultResultMapper implements m4.f {

    public static final DefaultResultMapper INSTANCE = new DefaultResultMapper();

    @Override
    public final Object a(Object input) {
        ResultPayload payload = (ResultPayload) input;
        m4.d_2 encoder = EncoderRegistry.encoderBuilder;
        return u4.m_2.h;
    }
}
