package app.claim;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value of four nullable strings. equals and hashCode both cover all four fields.
 */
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
		int result = 0;
		// The hash folds the fields in declaration order with multiplier 31, and a null field adds
		// 0. Keep it in step with equals.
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

	/**
	 * Encodes the four fields by index. Each index must match the element name registered at the
	 * same position in the descriptor below.
	 */
	public static final class BankingDetailsSerializer implements x5.e_2 {

		public static final BankingDetails.BankingDetailsSerializer INSTANCE = new BankingDetails.BankingDetailsSerializer();

		@Override
		public u5.a_2<?>[] c() {
			u5.a_2<?>[] fields = new u5.a_2<?>[4];
			x5.l stringSerializer = x5.l.b;
			fields[0] = f5.c_2.f(stringSerializer);
			fields[1] = f5.c_2.f(stringSerializer);
			fields[2] = f5.c_2.f(stringSerializer);
			fields[3] = f5.c_2.f(stringSerializer);
			return fields;
		}

		@Override
		public v5.b_2 a() {
			return BankingDetails.BankingDetailsSerializer.descriptor;
		}

		@Override
		public void b(w5.b_2 encoder, Object o) {
			BankingDetails value = (BankingDetails) o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			x5.i_2 descriptor = BankingDetails.BankingDetailsSerializer.descriptor;
			w5.a_2 out = p.b_2.b(encoder, descriptor, "output", descriptor, "serialDesc");
			x5.l stringSerializer = x5.l.b;
			// Indices 0 to 3 correspond to bic, iban, bank and zahlungAn. Changing one side only
			// breaks decoding of stored or sent data.
			out.i(descriptor, 0, stringSerializer, value.bic);
			out.i(descriptor, 1, stringSerializer, value.iban);
			out.i(descriptor, 2, stringSerializer, value.bank);
			out.i(descriptor, 3, stringSerializer, value.zahlungAn);
			out.e(descriptor);
		}

		@Override
		public void d() {
		}

		public static final x5.i_2 descriptor;

		static {
			// The serial name is "app.BankingDetails" and the element count is 4. Both must stay
			// in step with the writes above.
			x5.i_2 serialDescriptor = new x5.i_2("app.BankingDetails", BankingDetails.BankingDetailsSerializer.INSTANCE, 4);
			serialDescriptor.g("bic", false);
			serialDescriptor.g("iban", false);
			serialDescriptor.g("bank", false);
			serialDescriptor.g("zahlungAn", false);
			descriptor = serialDescriptor;
		}
	}

    /** The serializer under the name BankingDetails.Serializer, which GlassClaimData uses. */
    public static final class Serializer {
        public static final BankingDetailsSerializer INSTANCE = BankingDetailsSerializer.INSTANCE;
    }
}
