/*
 * Writes the locação grid's rows to the database through SlickGridDAO's generic save flow, with
 * two changes. An update keeps the usuario already stored. A removal first deletes the locação's
 * locatários, so no locatário row is left pointing at a removed locação.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.locacao.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaLocatarioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.sim3g.modulo.agricolav2.api.locacao.to.ProjetoAgricolaLocacaoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class ProjetoAgricolaLocacaoGridDAO
extends SlickGridDAO<ProjetoAgrAreaLocacao, ProjetoAgricolaLocacaoTO> {

	public ProjetoAgricolaLocacaoGridDAO(SlickGridComponent<ProjetoAgricolaLocacaoTO> slickGrid)
			throws WSException {
		super(ProjetoAgrAreaLocacao.class, slickGrid);
	}

	@Override
	protected void persist(ProjetoAgrAreaLocacao t) throws DAOException, ValidationException {
		// When a stored row exists, its usuario overwrites the one from the grid, so an edit keeps
		// the saved usuario. A row not found keeps the usuario that add set from the facade's
		// user.
		ProjetoAgrAreaLocacao entityDB = (ProjetoAgrAreaLocacao)this.dao.findByPk(t.getPK());
		if (entityDB != null){
			t.setUsuario(entityDB.getUsuario());
		}
		super.persist(t);
	}

	@Override
	protected void remove(Long id)
			throws InstantiationException, IllegalAccessException, WSException, ValidationException {


		// Children first: the locação is loaded to reach its locatário list, each locatário is
		// removed, and then the parent goes through the default removal.
		ProjetoAgrAreaLocacao locacao = (ProjetoAgrAreaLocacao)this.dao.findByPk(id);
		removeLocatarios(locacao);
		super.remove(id);

	}

	private void removeLocatarios(ProjetoAgrAreaLocacao locacao) throws DAOException {

		IProjetoAgrAreaLocatarioDAO dao = (IProjetoAgrAreaLocatarioDAO)DAOFactory.getDao(ProjetoAgrAreaLocatario.class);
		List<ProjetoAgrAreaLocatario> locatarios = locacao.getProjetoAgrAreaLocatarioList();
		for(ProjetoAgrAreaLocatario locatario : locatarios){
			dao.remove(locatario);

		}

	}

}
