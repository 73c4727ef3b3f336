package app.claim;

import encoding.Encoding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Claim contact channels, serialized as telefon and email. Either may be null.
 */
public final class Communication {
    public final String email;
    public final String phone;

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Communication(telefon=");
        sb.append(this.phone);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(')');
        return sb.toString();
    }

    public Communication(String str, String str2) {
        this.phone = str;
        this.email = str2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Communication)) {
            return false;
        }
        Communication communication = (Communication) other;
        if (!Intrinsics.areEqual(this.phone, communication.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, communication.email)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.phone;
        int i = 0;
        // Null counts as 0, so both fields null gives a hash of 0.
        int r0 = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.email;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return r0 + i;
    }

    public static final class CommunicationSerializer implements x5.e_2 {
        public static final CommunicationSerializer INSTANCE = new CommunicationSerializer();
        public static final x5.i_2 descriptor;

        @Override
        public final void d() {
        }

        static {
            x5.i_2 pluginGeneratedSerialDescriptor = new x5.i_2("app.Communication", INSTANCE, 2);
            // Neither element is optional, and b() writes both on every encode.
            pluginGeneratedSerialDescriptor.g("telefon", false);
            pluginGeneratedSerialDescriptor.g("email", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final void b(w5.b_2 encoder, Object obj) {
            Communication value = (Communication) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            x5.i_2 serialDesc = descriptor;
            w5.a_2 output = Encoding.beginStructure(encoder, serialDesc, "output", serialDesc, "serialDesc");
            x5.l stringSerializer = x5.l.b;
            // Index 0 is the phone and index 1 the email, matching registration order.
            output.i(serialDesc, 0, stringSerializer, value.phone);
            output.i(serialDesc, 1, stringSerializer, value.email);
            output.e(serialDesc);
        }

        @Override
        public final u5.a_2<?>[] c() {
            x5.l stringSerializer = x5.l.b;
            return new u5.a_2[]{f5.c_2.f(stringSerializer), f5.c_2.f(stringSerializer)};
        }

        @Override
        public final v5.b_2 a() {
            return descriptor;
        }
    }
}
