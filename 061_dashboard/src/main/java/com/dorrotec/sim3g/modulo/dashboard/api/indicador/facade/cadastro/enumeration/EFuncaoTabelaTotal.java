/*
 * Enumerates the aggregate functions offered for table totals, tying together an id, a
 * three-letter code, a message key and a Kendo aggregate name. Constants can be found by id or by
 * code, and getComboTOList feeds a selection list with the id and the localized description.
 * Lookups return null for unknown input.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration;

import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EFuncaoTabelaTotal {
	SOMA(1L, "SOM", "standard.dashboard.soma", "sum"),
	MEDIA(2L, "MED", "standard.dashboard.media", "average"),
	QUANTIDADE(3L, "QTD", "standard.dashboard.quantidade", "count"),
	MINIMO(4L, "MIN", "standard.dashboard.minimo", "min"),
	MAXIMO(5L, "MAX", "standard.dashboard.maximo", "max");

	private long idx;
	private String sglFuncao;
	/**
	 * Holds a message key, not text; getDescricao resolves it.
	 */
	private String descricao;
	private String kendoAggregate;

	private EFuncaoTabelaTotal(long idx, String sglFuncao, String descricao, String kendoAggregate) {
		this.idx = idx;
		this.sglFuncao = sglFuncao;
		this.descricao = descricao;
		this.kendoAggregate = kendoAggregate;
	}

	// Getters
	public long getIdx() {
		return this.idx;
	}

	public String getSglFuncao() {
		return this.sglFuncao;
	}

	public String getDescricao() {
		// Resolved through AppMessages on every call, so combo labels reflect the lookup at the
		// time the list is built rather than at class initialization.
		return AppMessages.get(this.descricao);
	}

	public String getKendoAggregate() {
		return this.kendoAggregate;
	}

	public ComboTO getComboTO() {
		return getComboTO(this);
	}

	// Métodos static
	public static EFuncaoTabelaTotal getInstanceBySigla(final String sglFuncao) {
		if (sglFuncao != null) {
			for (final EFuncaoTabelaTotal enumm : EFuncaoTabelaTotal.values()) {
				// Case-sensitive after trimming the argument: for example, " MED" gives MEDIA and
				// "med" gives null.
				if (enumm.getSglFuncao().equals(sglFuncao.trim())) {
					return enumm;
				}
			}
		}

		return null;
	}

	public static EFuncaoTabelaTotal getInstanceByIdx(final long idx) {
		for (final EFuncaoTabelaTotal enumm : EFuncaoTabelaTotal.values()) {
			if (enumm.getIdx() == idx) {
				return enumm;
			}
		}

		return null;
	}

	public static List<ComboTO> getComboTOList() {
		final List<ComboTO> retorno = new ArrayList<ComboTO>();

		for (final EFuncaoTabelaTotal enumm : EFuncaoTabelaTotal.values()) {
			retorno.add(getComboTO(enumm));
		}

		return retorno;
	}

	private static ComboTO getComboTO(EFuncaoTabelaTotal enumm) {
		return new ComboTO(enumm.getIdx(), enumm.getDescricao());
	}
}
