/*
 * Value type holding a phone number and an email address, both possibly null, with value-based
 * equals, hashCode and toString, plus a serializer that can only write it out. Serialization uses
 * the names "telefon" and "email" at element indices 0 and 1, and toString uses the same labels,
 * so text and wire form agree. Reading one back is not supported, because the serializer's
 * deserialize always throws.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class Communication {
    public final String email;
    public final String phone;

    @Override // java.lang.Object
    public final String toString() {
        // The label "telefon" follows the serial name of element 0 rather than the field name
        // phone.
        StringBuilder sb = new StringBuilder("Communication(telefon=");
        sb.append(this.phone);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Argument order is phone, then email; both may be null.
     */
    public Communication(String phone, String email) {
        this.phone = phone;
        this.email = email;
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
        // Intrinsics.areEqual treats two nulls as equal, so two instances with both fields null
        // compare equal.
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
        String phone = this.phone;
        int emailHash = 0;
        // Null fields hash as 0. Example: phone "a" (hash 97) with email null gives 97 * 31 + 0 =
        // 3007, while swapping them gives 0 * 31 + 97 = 97, so field order matters.
        int phoneHash = (phone == null ? 0 : phone.hashCode()) * 31;
        String email = this.email;
        if (email != null) {
            emailHash = email.hashCode();
        }
        return phoneHash + emailHash;
    }

    /**
     * Write-only serializer; INSTANCE and descriptor are static state set once when the class
     * loads.
     */
    public static final class CommunicationSerializer implements GeneratedSerializer<Object> {
        public static final CommunicationSerializer INSTANCE = new CommunicationSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final Object deserialize(Decoder decoder) {
            // Any attempt to decode a Communication ends here with UnsupportedOperationException.
            throw new UnsupportedOperationException("app.Communication is only serialized");
        }

        static {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("app.Communication", INSTANCE, 2);
            // Neither element is optional, and serialize() writes both on every encode.
            serialDesc.addElement("telefon", false);
            serialDesc.addElement("email", false);
            descriptor = serialDesc;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            Communication value = (Communication) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Nullable element encoding lets a null phone or email be written as an explicit null
            // instead of failing.
            output.encodeNullableSerializableElement(serialDesc, 0, stringSerializer, value.phone);
            output.encodeNullableSerializableElement(serialDesc, 1, stringSerializer, value.email);
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One nullable string serializer per element, in index order, matching what serialize
            // writes.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
