package com.dorrotec.util.api.numberutils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Utilitário para formatação de valores do tipo <strong>Number</strong>.
 */
public class DecimalFormatUtils
{
	/**
	 * Formato pré-definido utilizado para evitar problemas de unidades e
	 * arredondamento.
	 */
	public final static String FORMATER_GERAL = "#0.00";

	/**
	 * Formatar Numeros
	 * 
	 * @param valor
	 * @return
	 */
	public static String formatar(Number valor)
	{
		return formatar(valor, FORMATER_GERAL);
	}

	/**
	 * Formatar Numeros
	 * 
	 * @param valor
	 * @param format
	 * @return
	 */
	public static String formatar(Number valor, String format)
	{
		// A null value is formatted as zero, giving "0.00" with the default pattern.
		valor = valor == null ? BigDecimal.valueOf(0) : valor;
		// Uses default-locale symbols and HALF_EVEN rounding. For example, 1234.5 becomes
		// "1234.50" or "1234,50" depending on locale.
		DecimalFormat decimalFormat = new DecimalFormat(format);
		return decimalFormat.format(valor);
	}

}
