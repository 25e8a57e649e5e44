/*
 * Lists thirteen fonts, each with a numeric id, the font name in its stored form and a plain
 * display label, and builds ComboTO entries from id and label. Lookup by id or by stored name
 * scans values() in declaration order and returns null when nothing matches.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration;

import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EFonte {
	ARIAL(1L, "Arial", "Arial"),
	/**
	 * Multi-word names are stored wrapped in single quotes while the label has none, so the two
	 * fields differ for these constants.
	 */
	ARIA_BLACK(2L, "'Arial Black'", "Arial Black"),
	COMIC_SANS_MS(3L, "'Comic Sans MS'", "Comic Sans MS"),
	COURIER_NEW(4L, "'Courier New'", "Courier New"),
	NARROW(5L, "Narrow", "Narrow"),
	GARAMOND(6L, "Garamond", "Garamond"),
	GEORGIA(7L, "Georgia", "Georgia"),
	IMPACT(8L, "Impact", "Impact"),
	SANS_SERIF(9L, "'Sans Serif'", "Sans Serif"),
	SERIF(10L, "Serif", "Serif"),
	TAHOMA(11L, "Tahoma", "Tahoma"),
	TREBUCHET_MS(12L, "'Trebuchet MS'", "Trebuchet MS"),
	VERDANA(13L, "Verdana", "Verdana");

	private long idx;
	private String fonte;
	private String descricao;

	private EFonte(long idx, String fonte, String descricao) {
		this.idx = idx;
		this.fonte = fonte;
		this.descricao = descricao;
	}

	// Getters
	public long getIdx() {
		return this.idx;
	}

	public String getFonte() {
		return this.fonte;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public ComboTO getComboTO() {
		return getComboTO(this);
	}

	// Métodos static
	public static EFonte getInstanceByFonte(final String fonte) {
		if (fonte != null) {
			for (final EFonte enumm : EFonte.values()) {
				// Compares against the stored form after trimming the argument: "'Arial Black'"
				// returns ARIA_BLACK, but "Arial Black" returns null.
				if (enumm.getFonte().equals(fonte.trim())) {
					return enumm;
				}
			}
		}

		return null;
	}

	public static EFonte getInstanceByIdx(final long idx) {
		for (final EFonte enumm : EFonte.values()) {
			if (enumm.getIdx() == idx) {
				return enumm;
			}
		}

		return null;
	}

	public static List<ComboTO> getComboTOList() {
		final List<ComboTO> retorno = new ArrayList<ComboTO>();

		for (final EFonte enumm : EFonte.values()) {
			retorno.add(getComboTO(enumm));
		}

		return retorno;
	}

	private static ComboTO getComboTO(EFonte enumm) {
		return new ComboTO(enumm.getIdx(), enumm.getDescricao());
	}
}
