/*
 * Plugs parceiro banco saving into the generic SlickGridEntityDAO. It binds the DAO to Parceiro
 * and ParceiroBancoEntity, to the facade's grid, and to a command over that same grid.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirobanco.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Repository;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommandEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponentEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridEntityDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirobanco.to.ParceiroBancoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirobanco.model.ParceiroBancoEntity;
import com.dorrotec.validation.api.exception.ValidationException;

public class ParceiroBancoGridDAO extends SlickGridEntityDAO<ParceiroBancoEntity, Parceiro, ParceiroBancoTO> {

	public ParceiroBancoGridDAO(SlickGridComponentEntity<ParceiroBancoEntity, Parceiro, ParceiroBancoTO> slickGrid) {
		super(Parceiro.class, ParceiroBancoEntity.class, slickGrid, new SlickGridCommandEntity<>(slickGrid));
	}

	@Override
	protected void persist(ParceiroBancoEntity banco) throws DAOException, ValidationException {
		// The repository add and setParceiroTipoParceiro run inside one transaction. If either
		// throws, commitTransaction is not reached.
		DAOFactory.getFactory().beginTransaction();
		Repository.get(entityClass).add(banco);
		banco.setParceiroTipoParceiro();
		DAOFactory.getFactory().commitTransaction();
	}
}
