/*
 * Serializable holder of a filter data type's id, description and type code; compareTo gives lists
 * of types an order by description.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import java.io.Serializable;

/**
 * TO de {@link com.dorrotec.sim3g.entity.api.model.FiltroPesquisaTipoDado}.
 */
public class FiltroPesquisaTipoDadoTO implements Serializable, Comparable<FiltroPesquisaTipoDadoTO> {

	private static final long serialVersionUID = 1L;

	private long id;
	private String descricao;
	private String sglTipoDado;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoDado() {
		return sglTipoDado;
	}

	public void setSglTipoDado(String sglTipoDado) {
		this.sglTipoDado = sglTipoDado;
	}

	/**
	 * Sorts by descricao; a null descricao sorts first.
	 */
	@Override
	public int compareTo(FiltroPesquisaTipoDadoTO to) {
		if (this.descricao == null) {
			return to.getDescricao() == null ? 0 : -1;
		}
		// Non-null descriptions use String.compareTo, which is case-sensitive: "Zeta" sorts before
		// "alfa" because uppercase letters have lower code units.
		return to.getDescricao() == null ? 1 : this.descricao.compareTo(to.getDescricao());
	}

}
