/*
 * Offers font sizes for selection, each carrying a numeric value and a text label, and builds
 * ComboTO entries from them. The numeric value, not the label, is the key used for lookup and as
 * the combo id.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration;

import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum ETamanho {
	
	/**
	 * The number and the label differ: T_6 stores 8 with label "6", and the numbers skip some
	 * values, such as 10 and 14.
	 */
	T_6(8L, "6"), 
	T_7(9L, "7"), 
	T_8(11L, "8"), 
	T_9(12L, "9"), 
	T_10(13L, "10"), 
	T_11(15L, "11"), 
	T_12(16L, "12"), 
	T_13(17L, "13"),
	T_14(19L, "14"), 
	T_15(21L, "15"), 
	T_16(22L, "16"), 
	T_17(23L, "17"), 
	T_18(24L, "18"), 
	T_20(26L, "20"),
	T_22(29L, "22"), 
	T_24(32L, "24"), 
	T_26(35L, "26"), 
	T_27(36L, "27"), 
	T_28(37L, "28"), 
	T_29(38L, "29"), 
	T_30(40L, "30"), 
	T_32(42L, "32"), 
	T_34(45L, "34"), 
	T_36(48L, "36");

	private long tamanho;
	private String tamanhoPt;

	private ETamanho(long tamanho, String tamanhoPt) {
		this.tamanho = tamanho;
		this.tamanhoPt = tamanhoPt;
	}

	public long getTamanho() {
		return this.tamanho;
	}

	public String getTamanhoPt() {
		return this.tamanhoPt;
	}

	public ComboTO getComboTO() {
		return getComboTO(this);
	}
	
	public static ETamanho getInstanceByTamanho(final long tamanho) {
		for (final ETamanho enumm : ETamanho.values()) {
			// A value not in the list, such as 10, returns null.
			if (enumm.getTamanho() == tamanho) {
				return enumm;
			}
		}

		return null;
	}

	public static List<ComboTO> getComboTOList() {
		final List<ComboTO> retorno = new ArrayList<ComboTO>();

		for (final ETamanho enumm : ETamanho.values()) {
			retorno.add(getComboTO(enumm));
		}

		return retorno;
	}

	private static ComboTO getComboTO(ETamanho enumm) {
		return new ComboTO(enumm.getTamanho(), enumm.getTamanhoPt());
	}
}
