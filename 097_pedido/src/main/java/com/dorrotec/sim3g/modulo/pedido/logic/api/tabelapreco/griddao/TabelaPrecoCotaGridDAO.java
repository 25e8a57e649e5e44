/*
 * Grid DAO for the TabelaPrecoCota links of one price table, with Cota as the related class and a
 * delete-by-ids query limited to the table given to the constructor.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.griddao;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCota;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoCotaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.util.api.exception.WSException;

/**
 * Tabela de Preco Cota SlickGridDAO
 * 
 * @see #SlickGridDAO
 */
public class TabelaPrecoCotaGridDAO extends SlickGridDAO<TabelaPrecoCota, TabelaPrecoCotaTO> {

	/**
	 * Put into the deleteByIds text through its string form.
	 */
	private Identity<TabelaPrecoEntity> tabelaPreco;

	/**
	 * Construtor
	 * 
	 * @param idTabelaPreco
	 * @param slickGrid
	 * @throws WSException
	 */
	public TabelaPrecoCotaGridDAO(
			Identity<TabelaPrecoEntity> idTabelaPreco,
			SlickGridComponent<TabelaPrecoCotaTO> slickGrid) throws WSException {
		super(TabelaPrecoCota.class, slickGrid, true);
		this.tabelaPreco = idTabelaPreco;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO#getVinculoClass()
	 */
	public Class<?> getVinculoClass() {
		return TabelaPrecoCota.class;
	}

	/**
	 * @return  the second
	 */
	public Class<?> getSecond() {
		// Returns Cota, the class on the other side of the link.
		return Cota.class;
	}

	public String deleteByIds() {
		// Deletes only this table's links whose cota id is among the values bound to :ID.
		return "delete from TabelaPrecoCota where idTabelaPreco = "
				+ tabelaPreco + " AND idCota IN  ( :ID ) ";
	}
}
