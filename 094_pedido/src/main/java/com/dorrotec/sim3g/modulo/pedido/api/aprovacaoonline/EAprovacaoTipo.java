/*
 * Enumerates the two approval kinds, order and quotation, each with a code and a display label,
 * and turns them into combo entries for selection lists. Lookups go either by numeric id, which is
 * the constant's ordinal, or by code, and both return null when nothing matches.
 */
package com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline;

import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EAprovacaoTipo {

	PEDIDO("APROVACAO_PEDIDO", "Pedido") {
		@Override
		public ComboTO toComboTO() {
			return new ComboTO(this.ordinal(), this.getDescricao());
		}
	},

	COTA("APROVACAO_COTACAO", "Cotação") {
		@Override
		public ComboTO toComboTO() {
			return new ComboTO(this.ordinal(), this.getDescricao());
		}
	};

	private String sgl;
	private String descricao;

	private EAprovacaoTipo(String sgl, String descricao) {
		this.sgl = sgl;
		this.descricao = descricao;
	}

	public String getSgl() {
		return sgl;
	}

	public String getDescricao() {
		return descricao;
	}

	/**
	 * Compares the id with each ordinal, so 0 yields PEDIDO, 1 yields COTA, and null or any other
	 * value yields null. Reordering the constants changes these ids.
	 */
	public static EAprovacaoTipo getById(Long id) {
		if (id != null) {
			EAprovacaoTipo[] values = values();
			for (EAprovacaoTipo tipo : values) {
				if (Long.valueOf(tipo.ordinal()).compareTo(id) == 0) {
					return tipo;
				}
			}
			return null;
		} else {
			return null;
		}
	}

	public static EAprovacaoTipo getBySgl(String sgl) {
		EAprovacaoTipo[] values = values();
		for (EAprovacaoTipo tipo : values) {
			if (tipo.getSgl().equalsIgnoreCase(sgl)) {
				return tipo;
			}
		}
		return null;
	}

	public static List<ComboTO> getList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		EAprovacaoTipo[] values = values();
		for (EAprovacaoTipo eAprovacaoTipo : values) {
			retorno.add(eAprovacaoTipo.toComboTO());
		}
		return retorno;
	}

	public abstract ComboTO toComboTO();

}
