/*
 * Compares two numbers in two directions, MENOR and MAIOR, where each constant has its own compara
 * and a byte code, 0 or 1, that valueOF maps back to the constant. With both inputs non-null and
 * nonzero, compara combines them with DecimalUtils diminuir, mul by cem() and div, then negates
 * and rounds the result; otherwise it returns plus or minus cem(), chosen by which input is
 * nonzero and by its sign, or zero().
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.enums;

import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public enum EMetricaOperacaoComparacao {

	/**
	 * Divides by the first value; with one side missing or zero, the second value is checked
	 * first.
	 */
	MENOR((byte) 0) {
		@Override
		public Number compara(Number primeiroValor, Number segundoValor) {

			BigDecimal retorno;
			// Zero tests use doubleValue(), while the arithmetic uses new BigDecimal(toString()),
			// which throws NumberFormatException for a Double NaN or infinity.
			if (primeiroValor != null && segundoValor != null && segundoValor.doubleValue() != 0 && primeiroValor.doubleValue() != 0) {

				BigDecimal v1;
				if (primeiroValor != null) {
					v1 = new BigDecimal(primeiroValor.toString());
				} else {
					v1 = BigDecimal.ZERO;
				}

				BigDecimal v2 = new BigDecimal(segundoValor.toString());
				BigDecimal dif = DecimalUtils.diminuir(v1, v2);
				BigDecimal x = DecimalUtils.mul(dif, DecimalUtils.cem());
				if (DecimalUtils.zero().compareTo(v1) != 0) {
					x = DecimalUtils.div(x, v1);
				} else if (DecimalUtils.zero().compareTo(v1) == 0 && DecimalUtils.zero().compareTo(v2) == 0) {
					x = DecimalUtils.zero();
				} else {
					x = DecimalUtils.cem();
				}

				// The scaled value is negated before arrendonda rounds it with a second argument
				// of 0.
				retorno = DecimalUtils.arrendonda(x.negate(), 0);
			} else if (segundoValor != null && segundoValor.doubleValue() != 0) {
				retorno = segundoValor.doubleValue() > 0 ? DecimalUtils.cem() : DecimalUtils.cem().negate();
			} else if (primeiroValor != null && primeiroValor.doubleValue() != 0) {
				retorno = primeiroValor.doubleValue() > 0 ? DecimalUtils.cem().negate() : DecimalUtils.cem();
			} else {
				retorno = DecimalUtils.zero();
			}

			return retorno;
		}
	},

	/**
	 * Mirror of MENOR: it divides by the second value and, with one side missing or zero, checks
	 * the first value first.
	 */
	MAIOR((byte) 1) {
		@Override
		public Number compara(Number primeiroValor, Number segundoValor) {

			BigDecimal retorno;
			if (primeiroValor != null && segundoValor != null && segundoValor.doubleValue() != 0 && primeiroValor.doubleValue() != 0) {

				BigDecimal v1;
				if (primeiroValor != null) {
					v1 = new BigDecimal(primeiroValor.toString());
				} else {
					v1 = BigDecimal.ZERO;
				}

				BigDecimal v2 = new BigDecimal(segundoValor.toString());
				BigDecimal dif = DecimalUtils.diminuir(v2, v1);
				BigDecimal x = DecimalUtils.mul(dif, DecimalUtils.cem());
				if (DecimalUtils.zero().compareTo(v2) != 0) {
					x = DecimalUtils.div(x, v2);
				} else if (DecimalUtils.zero().compareTo(v1) == 0 && DecimalUtils.zero().compareTo(v2) == 0) {
					x = DecimalUtils.zero();
				} else {
					x = DecimalUtils.cem();
				}

				retorno = DecimalUtils.arrendonda(x.negate(), 0);
			} else if (primeiroValor != null && primeiroValor.doubleValue() != 0) {
				retorno = primeiroValor.doubleValue() > 0 ? DecimalUtils.cem() : DecimalUtils.cem().negate();
			} else if (segundoValor != null && segundoValor.doubleValue() != 0) {
				retorno = segundoValor.doubleValue() > 0 ? DecimalUtils.cem().negate() : DecimalUtils.cem();
			} else {
				retorno = DecimalUtils.zero();
			}

			return retorno;
		}
	};

	private Byte operadorLogico;

	EMetricaOperacaoComparacao(Byte operadorLogico) {

		this.operadorLogico = operadorLogico;
	}

	/**
	 * @return the operadorLogico
	 */
	public Byte getOperadorLogico() {
	
		return operadorLogico;
	}

	/**
	 * @param operadorLogico the operadorLogico to set
	 */
	public void setOperadorLogico(Byte operadorLogico) {
	
		// Enum constants are single shared instances, so a new code changes valueOF lookups for
		// every caller, and a null code makes valueOF throw NullPointerException.
		this.operadorLogico = operadorLogico;
	}

	public abstract Number compara(Number primeiroValor, Number segundoValor);

	/**
	 * Linear search over values(); returns the first constant whose code equals bean, or null when
	 * none does, for example for 2.
	 */
	public static EMetricaOperacaoComparacao valueOF(byte bean) {

		EMetricaOperacaoComparacao retorno = null;

		EMetricaOperacaoComparacao[] operadorLogicos = EMetricaOperacaoComparacao.values();

		for (EMetricaOperacaoComparacao comparacao : operadorLogicos) {

			if (comparacao.getOperadorLogico().byteValue() == bean) {

				retorno = comparacao;
				break;
			}
		}

		return retorno;
	}

}
