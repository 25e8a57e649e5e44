/*
 * Saves LocalAgencia grid rows through the generic SlickGridEntityDAO. That class is given the
 * Local and LocalAgenciaEntity classes, the shared grid and a command built on the same grid, and
 * this class supplies only the step that persists one item.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localagencia.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Repository;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommandEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponentEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridEntityDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.localagencia.to.LocalAgenciaTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localagencia.model.LocalAgenciaEntity;
import com.dorrotec.validation.api.exception.ValidationException;

public class LocalAgenciaGridDAO extends SlickGridEntityDAO<LocalAgenciaEntity, Local, LocalAgenciaTO> 
{
	
	public LocalAgenciaGridDAO(SlickGridComponentEntity<LocalAgenciaEntity, Local, LocalAgenciaTO> slickGrid) 
	{
		super(Local.class, LocalAgenciaEntity.class, slickGrid, new SlickGridCommandEntity(slickGrid));
	}

	@Override
	protected void persist(LocalAgenciaEntity item) throws DAOException, ValidationException
	{	
		// Each item gets its own transaction. The type, e-mail, phone and partner links are
		// written before the entity itself is added, and then everything is committed. If any step
		// throws, commitTransaction is not reached.
		DAOFactory.getFactory().beginTransaction();
		item.setLocalTipoLocal();
		item.saveEmail();
		item.saveTelefone();
		item.saveParceiroLocal();
		Repository.get(entityClass).add(item);
		DAOFactory.getFactory().commitTransaction();
	}

}
