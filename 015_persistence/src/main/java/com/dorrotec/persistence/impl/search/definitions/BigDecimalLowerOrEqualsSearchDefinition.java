/*
 * A lower-or-equal condition on decimal values. The constructor rounds the search value to at most
 * 6 decimals (1.2345678 becomes 1.234568) and strips trailing zeros. verify decodes the record's
 * length byte, that many unscaled bytes and the scale byte after them into a BigDecimal and
 * compares numerically, so 1.50 stored with scale 2 still equals a search for 1.5.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.utils.NumberConvertUtil;
import com.dorrotec.util.api.key.KeyUtils;

import java.math.BigDecimal;
import java.math.BigInteger;

public class BigDecimalLowerOrEqualsSearchDefinition extends ASearchDefinition implements ISearchDefinition {

	private byte[] dados;
	private int escala;
	private boolean acceptNull;

	public BigDecimalLowerOrEqualsSearchDefinition(BigDecimal v) {
		this(v, false);
	}

	public BigDecimalLowerOrEqualsSearchDefinition(BigDecimal valor, boolean acceptNull) {
		if (valor.scale() > 6) {
			valor = valor.setScale(6, BigDecimal.ROUND_HALF_UP);
		}
		long mantissa = valor.unscaledValue().longValue();
		int escala = valor.scale();
		while (mantissa % 10 == 0 && mantissa != 0) {// remove zeros a direita
			mantissa /= 10;
			escala--;
		}

		if (mantissa == 0) {
			escala = 0;
		}
		byte[] dadosDoDat = java.math.BigInteger.valueOf(mantissa).toByteArray();

		this.dados = dadosDoDat;
		this.escala = escala;
		this.acceptNull = acceptNull;
	}

	public boolean verify(byte[] b, int off) {

		// The search value is rebuilt on every call; dados {15} with escala 1 gives 1.5.
		BigDecimal val = new BigDecimal(new BigInteger(dados));
		val = val.movePointLeft(escala);

		byte tam = b[off];
		byte[] array = new byte[tam];
		for (int i = 0; i < array.length; i++) {
			int j = off + i + 1;
			array[i] = b[j];
		}
		byte escal = b[off + tam + 1];

		BigDecimal val2 = new BigDecimal(new BigInteger(array));
		val2 = val2.movePointLeft(escal);

		// A result of zero or more means the record is at most the search value: 1.0 and 1.5 match
		// a search for 1.5, and 1.6 does not.
		return val.compareTo(val2) >= 0;
	}

	public boolean verifyNull() {
		return acceptNull;
	}

	public StringBuilder persistenceToString() {
		return KeyUtils.generateKey(acceptNull,dados, escala);
	}

	@Override
	public String persistenceToSQL() {
		BigDecimal numb = NumberConvertUtil.toBigDecimal(dados, escala);
		String sql = String.format(" <= %s ", numb);
		return sql;
	}
}
