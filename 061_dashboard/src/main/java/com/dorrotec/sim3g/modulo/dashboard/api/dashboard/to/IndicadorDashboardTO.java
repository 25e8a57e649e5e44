/*
 * Carries an indicator's id, parent id, a display text and a filter-display flag, filled either
 * from an Indicador entity or directly. Both the entity constructor and refreshInfo go through
 * populateInfo, so they map fields the same way.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Indicador;

public class IndicadorDashboardTO {
	private long id;
	private long idSuperior;
	private String descricao;
	private boolean idnExibirFiltros;

	public IndicadorDashboardTO() {
		super();
	}

	public IndicadorDashboardTO(final Indicador i,final boolean titulo) {
		populateInfo(i,titulo);
	}
	public IndicadorDashboardTO(final long pk,final String descricao) {
		super();
		this.id = pk;
		this.descricao = descricao;
	}

	/**
	 * idSuperior is written only when a parent exists, so on refresh it keeps its previous value,
	 * or 0 on a new object.
	 */
	private void populateInfo(final Indicador i,final boolean titulo) {
		id = i.getPK();
		
		if (titulo) {
			descricao = i.getTitulo();
		} else {
			descricao = i.getDescricao();
		}
		
		if (i.getIndicadorSuperior() != null) {
			idSuperior = i.getIndicadorSuperior().getPK();
		}

		// True only when the entity value is exactly 1; 0 or 2 both give false.
		idnExibirFiltros = (i.getIdnExibirFiltros() == 1 ? true : false);
	}

	/**
	 * Reloads the entity by the current id through the DAO, repopulates this object and returns it
	 * for chaining. A DAOException is thrown before any field changes.
	 */
	public IndicadorDashboardTO refreshInfo(final boolean titulo) throws DAOException {
		final Indicador i = DAOFactory.getDao(Indicador.class).findByPk(id);

		populateInfo(i,titulo);
		return this;
	}

	public long getId() {
		return id;
	}

	public void setId(final long id) {
		this.id = id;
	}

	public long getIdSuperior() {
		return idSuperior;
	}

	public void setIdSuperior(final long idSuperior) {
		this.idSuperior = idSuperior;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public boolean isIdnExibirFiltros() {
		return idnExibirFiltros;
	}

	public void setIdnExibirFiltros(final boolean idnExibirFiltros) {
		this.idnExibirFiltros = idnExibirFiltros;
	}
}
