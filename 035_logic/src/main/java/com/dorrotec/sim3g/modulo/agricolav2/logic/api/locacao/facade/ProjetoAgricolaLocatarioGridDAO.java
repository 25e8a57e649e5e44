/*
 * Saves the locatário grid through SlickGridDAO's generic flow and changes only persist, so that
 * an update keeps the usuario already stored. Removal uses the default, with no cascade.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.locacao.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.sim3g.modulo.agricolav2.api.locacao.to.ProjetoAgricolaLocatarioTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class ProjetoAgricolaLocatarioGridDAO extends SlickGridDAO<ProjetoAgrAreaLocatario, ProjetoAgricolaLocatarioTO> {

	public ProjetoAgricolaLocatarioGridDAO(SlickGridComponent<ProjetoAgricolaLocatarioTO> slickGrid)
			throws WSException {
		super(ProjetoAgrAreaLocatario.class, slickGrid);

	}

	@Override
	protected void persist(ProjetoAgrAreaLocatario t) throws DAOException, ValidationException {
		// A locatário not yet stored keeps the usuario that addLocatario set from the facade's
		// user.
		ProjetoAgrAreaLocatario entityDB = (ProjetoAgrAreaLocatario)this.dao.findByPk(t.getPK());
		if (entityDB != null){
			t.setUsuario(entityDB.getUsuario());
		}
		super.persist(t);
	}

}
