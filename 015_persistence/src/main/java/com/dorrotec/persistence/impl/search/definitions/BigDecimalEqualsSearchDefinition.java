/*
 * An equality condition on decimal values, compared byte by byte against a record laid out as a
 * length byte, then that many two's-complement bytes of the unscaled value, then a scale byte. The
 * constructor brings the search value into that layout once, so verify never builds a BigDecimal.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.utils.NumberConvertUtil;
import com.dorrotec.util.api.key.KeyUtils;

import java.math.BigDecimal;

public class BigDecimalEqualsSearchDefinition extends ASearchDefinition implements ISearchDefinition {

	private int tamanho;
	private byte[] dados;
	private int escala;
	private boolean acceptNull;

	public BigDecimalEqualsSearchDefinition(BigDecimal v) {
		this(v, false);
	}

	public BigDecimalEqualsSearchDefinition(BigDecimal valor, boolean acceptNull) {
		if (valor.scale() > 6) {
			valor = valor.setScale(6, BigDecimal.ROUND_HALF_UP);
		}
		long mantissa = valor.unscaledValue().longValue();
		int escala = valor.scale();
		// Trailing zeros are stripped, so 1.50 (unscaled 150, scale 2) becomes 15 with scale 1 and
		// fits in one byte. A record matches only if it was stored in this same stripped form.
		while (mantissa % 10 == 0 && mantissa != 0) {// remove zeros a direita
			mantissa /= 10;
			escala--;
		}

		if (mantissa == 0) {
			escala = 0;
		}
		byte[] dadosDoDat = java.math.BigInteger.valueOf(mantissa).toByteArray();
		this.tamanho = dadosDoDat.length;

		this.dados = dadosDoDat;
		this.escala = escala;
		this.acceptNull = acceptNull;
	}
	
	public boolean verify(byte[] b, int off) {
		boolean result = false;
		if (b[off] == tamanho) {
			int start = off + 1, k = tamanho - 1;
			while (k >= 0 && b[start + k] == dados[k]) {
				k--;
			}
			// For 1.5 the record must read 1, 15, 1 from off onward.
			if (k == -1 && escala == b[tamanho + start]) {
				result = true;
			}
		}
		return result;
	}

	public boolean verifyNull() {
		return acceptNull;
	}

	public StringBuilder persistenceToString() {
		return KeyUtils.generateKey(acceptNull, tamanho, dados, escala);
	}

	@Override
	public String persistenceToSQL() {
		BigDecimal numb = NumberConvertUtil.toBigDecimal(dados, escala);
		String sql = String.format(" = %s ", numb);
		return sql;
	}

}
