/*
 * Persists and deletes agricultural project areas edited in a SlickGrid, as the grid's DAO. Saving
 * either updates the stored area or inserts a new one with its project reloaded. Deleting runs the
 * exclusion business object inside a transaction, on behalf of the user given at construction.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.talhao.facade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.ExcluirProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.talhao.to.ProjetoAgricolaAreaTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class ProjetoAgricolaAreaGridDAO extends
		SlickGridDAO<ProjetoAgricolaArea, ProjetoAgricolaAreaTO> {

	/**
	 * User id sent as the USUARIO context entry when an area is deleted.
	 */
	private Long idUsuario;
	public ProjetoAgricolaAreaGridDAO(SlickGridComponent<ProjetoAgricolaAreaTO> slickGrid, Long idUsuario) throws WSException {
		super(ProjetoAgricolaArea.class, slickGrid);
		this.idUsuario = idUsuario;
	}
	
	@Override
	protected void persist(ProjetoAgricolaArea t) throws DAOException,
			ValidationException {
		// The primary key decides between update and insert: a stored row means an edit, none
		// means a new area.
		ProjetoAgricolaArea area = (ProjetoAgricolaArea) dao.findByPk(t.getPK());
		if (area != null) {
			// Only these editable fields are copied onto the loaded entity, so the project link
			// and any other stored fields stay as loaded.
			area.setDescricao(t.getDescricao());
			area.setTamanhoArea(t.getTamanhoArea());
			area.setVariedade(t.getVariedade());
			area.setEstagio(t.getEstagio());
			area.setNivelTecnologico(t.getNivelTecnologico());
			area.setNumeroART(t.getNumeroART());
			area.setAreaPropria(t.getAreaPropria());
			area.setAreaArrendada(t.getAreaArrendada());
			area.setIdnAreaArrendada(t.getIdnAreaArrendada());
			super.persist(area);
		}
		else {
			// For a new area the project is looked up by its key and attached before persisting.
			// If the lookup throws DAOException, the trace is printed and the area is persisted
			// with the project reference it already carried.
			try {
				IProjetoAgricolaDAO daoProjeto = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
				ProjetoAgricola projeto = (ProjetoAgricola) daoProjeto.findByPk(t.getProjetoAgricola().getPK());
				t.setProjetoAgricola(projeto);
			} catch (DAOException e) {
				e.printStackTrace();
			}
			super.persist(t);
			
		}
	}
	
	@Override
	protected void remove(Long id) throws InstantiationException,
			IllegalAccessException, WSException, ValidationException {
		ProjetoAgricolaArea area = (ProjetoAgricolaArea) dao.findByPk(id);
		try {
			DAOFactory.getFactory().beginTransaction();
			// The exclusion BO reads the area and the user from this context under the keys
			// PROJETOAGRICOLAAREA and USUARIO.
			Context context = new Context();
			context.set("PROJETOAGRICOLAAREA", area);
			// The user is a new Usuario carrying only its primary key.
			Usuario usuario = new Usuario();
			usuario.setPK(idUsuario);
			context.set("USUARIO", usuario);
			new ExcluirProjetoAgricolaAreaBO().execute(context);
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e1) {
			// Any failure rolls back the transaction. ValidationException and WSException are
			// rethrown unchanged; other exceptions are wrapped in RuntimeException.
			DAOFactory.getFactory().rollBackTransaction();
			e1.printStackTrace();
			if (e1 instanceof ValidationException) {
				throw (ValidationException) e1;
			}
			if (e1 instanceof WSException) {
				throw (WSException) e1;
			}
			throw new RuntimeException(e1);
		}
	}
	

}
