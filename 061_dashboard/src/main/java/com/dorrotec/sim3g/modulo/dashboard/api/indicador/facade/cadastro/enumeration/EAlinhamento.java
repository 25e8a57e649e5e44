/*
 * Defines the three alignment choices, each with a numeric id, a three-letter code and a localized
 * label, and turns them into ComboTO entries for selection lists. Lookups scan values() in
 * declaration order and return null when nothing matches, so callers must handle a missing
 * constant.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration;

import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EAlinhamento {
	/**
	 * Labels are fetched from AppMessages once, when the enum class is initialized, so they stay
	 * fixed afterwards.
	 */
	CENTRALIZADO(1L, "CEN", AppMessages.get("standard.dashboard.centralizado")),
	ESQUERDA(2L, "ESQ", AppMessages.get("standard.dashboard.esquerda")),
	DIREITA(3L, "DIR", AppMessages.get("standard.dashboard.direita"));

	private long idx;
	private String alinhamento;
	private String descricao;

	private EAlinhamento(long idx, String alinhamento, String descricao) {
		this.idx = idx;
		this.alinhamento = alinhamento;
		this.descricao = descricao;
	}

	// Getters
	public long getIdx() {
		return this.idx;
	}

	public String getAlinhamento() {
		return this.alinhamento;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public ComboTO getComboTO() {
		return getComboTO(this);
	}

	// Métodos static
	public static EAlinhamento getInstanceByAlinhamento(final String alinhamento) {
		if (alinhamento != null) {
			for (final EAlinhamento enumm : EAlinhamento.values()) {
				// Only the argument is trimmed and the match is case-sensitive: " ESQ " gives
				// ESQUERDA, while "esq" gives null.
				if (enumm.getAlinhamento().equals(alinhamento.trim())) {
					return enumm;
				}
			}
		}

		return null;
	}

	public static EAlinhamento getInstanceByIdx(final long idx) {
		for (final EAlinhamento enumm : EAlinhamento.values()) {
			if (enumm.getIdx() == idx) {
				return enumm;
			}
		}

		return null;
	}

	public static List<ComboTO> getComboTOList() {
		final List<ComboTO> retorno = new ArrayList<ComboTO>();

		for (final EAlinhamento enumm : EAlinhamento.values()) {
			retorno.add(getComboTO(enumm));
		}

		return retorno;
	}

	private static ComboTO getComboTO(EAlinhamento enumm) {
		return new ComboTO(enumm.getIdx(), enumm.getDescricao());
	}
}
