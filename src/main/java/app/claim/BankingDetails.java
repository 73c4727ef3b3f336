/*
 * Holds four nullable banking strings as an immutable value and writes them out with
 * kotlinx.serialization; it can be serialized but not decoded. Equality and hashing compare all
 * four fields, and two nulls count as equal. The nested serializer describes the structure under
 * the serial name app.BankingDetails, with the elements in field order. The Serializer holder
 * exposes the same single instance.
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

public final class BankingDetails {

	public final String bic;
	public final String iban;
	public final String bank;
	public final String zahlungAn;

	public BankingDetails(String bic, String iban, String bank, String zahlungAn) {
		this.bic = bic;
		this.iban = iban;
		this.bank = bank;
		this.zahlungAn = zahlungAn;
	}

	@Override
	public String toString() {
		return "BankingDetails(bic=" + bic + ", iban=" + iban + ", bank=" + bank + ", zahlungAn=" + zahlungAn + ')';
	}

	@Override
	public int hashCode() {
		// Starts at 0 and folds in each field with factor 31, where a null adds 0. With only
		// zahlungAn set, the result is just zahlungAn.hashCode(); with all four null, it is 0.
		int result = 0;
		result = 31 * result + (bic == null ? 0 : bic.hashCode());
		result = 31 * result + (iban == null ? 0 : iban.hashCode());
		result = 31 * result + (bank == null ? 0 : bank.hashCode());
		result = 31 * result + (zahlungAn == null ? 0 : zahlungAn.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof BankingDetails))
			return false;
		BankingDetails that = (BankingDetails) other;
		if (!Intrinsics.areEqual(bic, that.bic))
			return false;
		if (!Intrinsics.areEqual(iban, that.iban))
			return false;
		if (!Intrinsics.areEqual(bank, that.bank))
			return false;
		if (!Intrinsics.areEqual(zahlungAn, that.zahlungAn))
			return false;
		return true;
	}

	public static final class BankingDetailsSerializer implements GeneratedSerializer<Object> {

		/**
		 * This single shared instance is also the descriptor's owner, so serializing with any
		 * other instance is never needed.
		 */
		public static final BankingDetails.BankingDetailsSerializer INSTANCE = new BankingDetails.BankingDetailsSerializer();

		@Override
		public KSerializer<?>[] childSerializers() {
			// Each of the four elements is a nullable string, in the same order as the
			// descriptor's element indices 0 to 3.
			KSerializer<?>[] fields = new KSerializer<?>[4];
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			fields[0] = BuiltinSerializersKt.getNullable(stringSerializer);
			fields[1] = BuiltinSerializersKt.getNullable(stringSerializer);
			fields[2] = BuiltinSerializersKt.getNullable(stringSerializer);
			fields[3] = BuiltinSerializersKt.getNullable(stringSerializer);
			return fields;
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return BankingDetails.BankingDetailsSerializer.descriptor;
		}

		@Override
		public void serialize(Encoder encoder, Object o) {
			BankingDetails value = (BankingDetails) o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			PluginGeneratedSerialDescriptor descriptor = BankingDetails.BankingDetailsSerializer.descriptor;
			// Elements are written by index in descriptor order. A null field is handed to the
			// encoder as null here rather than skipped, because none of the elements is marked
			// optional.
			CompositeEncoder out = encoder.beginStructure(descriptor);
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			out.encodeNullableSerializableElement(descriptor, 0, stringSerializer, value.bic);
			out.encodeNullableSerializableElement(descriptor, 1, stringSerializer, value.iban);
			out.encodeNullableSerializableElement(descriptor, 2, stringSerializer, value.bank);
			out.encodeNullableSerializableElement(descriptor, 3, stringSerializer, value.zahlungAn);
			out.endStructure(descriptor);
		}

		@Override
		public Object deserialize(Decoder decoder) {
			// Decoding always throws UnsupportedOperationException, so this type can be sent but
			// never read back through this serializer.
			throw new UnsupportedOperationException("app.BankingDetails is only serialized");
		}

		public static final PluginGeneratedSerialDescriptor descriptor;

		static {
			// The element count 4 must match the addElement calls below and the indices used in
			// serialize. The false flag marks every element as required.
			PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.BankingDetails", BankingDetails.BankingDetailsSerializer.INSTANCE, 4);
			serialDescriptor.addElement("bic", false);
			serialDescriptor.addElement("iban", false);
			serialDescriptor.addElement("bank", false);
			serialDescriptor.addElement("zahlungAn", false);
			descriptor = serialDescriptor;
		}
	}

    /** The serializer under the name BankingDetails.Serializer, which GlassClaimData uses. */
    public static final class Serializer {
        public static final BankingDetailsSerializer INSTANCE = BankingDetailsSerializer.INSTANCE;
    }
}
