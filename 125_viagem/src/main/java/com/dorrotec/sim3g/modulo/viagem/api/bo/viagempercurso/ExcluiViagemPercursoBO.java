/*
 * Deletes the percurso under PERCURSO. It is taken out of the trip's percurso list and out of its
 * vehicle's percurso list, then the trip under VIAGEM and that vehicle are persisted, and finally
 * the percurso itself is removed through its DAO.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IViagemPercursoDAO;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.exception.UtilsException;

/**
 * 
 * @param VIAGEM
 * @param PERCURSO
 */
public class ExcluiViagemPercursoBO implements ICommand {

	/* (non-Javadoc)
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
		ViagemPercurso percurso = (ViagemPercurso)contexto.get("PERCURSO");
        IDAOFactoryService daoFactory = DAOFactory.getFactory();
        IViagemPercursoDAO viagemPercursoDao = (IViagemPercursoDAO) daoFactory.getDaoByEntity(ViagemPercurso.class);
		Viagem viagem = (Viagem)contexto.get("VIAGEM");
        try {
			// Both list removals run before any write. A failure in either raises
			// BusinessObjectException with the key exception.bo.remove, and this command then
			// persists nothing.
			EntityListUtils.removeEntityFromList(percurso, viagem.getViagemPercursoList());
			// The percurso must carry a vehicle, because both this removal and the later persist
			// read it.
			EntityListUtils.removeEntityFromList(percurso, percurso.getVeiculo().getViagemPercursoList());
		} catch (UtilsException e) {
			throw new BusinessObjectException("exception.bo.remove", new Object[] {"Percurso"}, e);
		}
		// Persiste viagem e veiculo sem o percurso antes de remove-lo
		DAOFactory.getFactory().getDaoByEntity(Viagem.class).persist(viagem);
		DAOFactory.getFactory().getDaoByEntity(Veiculo.class).persist(percurso.getVeiculo());
		viagemPercursoDao.remove(percurso);     
            
	}
	


}
