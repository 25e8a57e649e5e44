/*
 * Writes and reads route-partner records through the ParceiroRota DAO. add copies an entity's
 * fields into a new ParceiroRota, converts the partner and location identities into entity
 * references, and persists the record in a transaction that it begins and commits itself.
 * buscarParceiroRota finds a record by partner and location ids and returns it as a transfer
 * object.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirorota.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IParceiroRotaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroRota;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to.ParceiroRotaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class ParceiroRotaEntityRepository extends EntityRepository<ParceiroRotaEntity> implements IRepository<ParceiroRotaEntity> {

	public ParceiroRotaEntityRepository() throws RepositoryException {
		// Registers ParceiroRota as the stored type and ParceiroRotaEntityFactory as its mapper
		// for the inherited EntityRepository.
		super(ParceiroRota.class, new ParceiroRotaEntityFactory());
	}
	
	@Override
	public void add(ParceiroRotaEntity entity) throws ValidationException, WSException {
		try {
            IParceiroRotaDAO dao = (IParceiroRotaDAO) DAOFactory.getDao(ParceiroRota.class);
            ParceiroRota parceiroRota = new ParceiroRota(); 

            parceiroRota.setPK(entity.getPk()==0?0:entity.getPk());
            parceiroRota.setTipoFrequencia(entity.getTipoFrequencia());
            parceiroRota.setSegundaFeira(entity.getSegundaFeira());
            parceiroRota.setTercaFeira(entity.getTercaFeira());
            parceiroRota.setQuartaFeira(entity.getQuartaFeira());
            parceiroRota.setQuintaFeira(entity.getQuintaFeira());
            parceiroRota.setSextaFeira(entity.getSextaFeira());
            parceiroRota.setSabado(entity.getSabado());
            parceiroRota.setDomingo(entity.getDomingo());
            parceiroRota.setDiasEntrega(entity.getDiasEntrega());
            parceiroRota.setObservacao(entity.getObservacao());

            // ModelUtil.fromIdentity converts each Identity into a Parceiro or Local reference,
            // which is stored as the relationship.
            parceiroRota.setParceiro(ModelUtil.fromIdentity(entity.getParceiro(), Parceiro.class));
            parceiroRota.setLocal(ModelUtil.fromIdentity(entity.getLocal(), Local.class));
			
			DAOFactory.getFactory().beginTransaction();
	        dao.persist(parceiroRota);
	        DAOFactory.getFactory().commitTransaction();
	        return;
		} catch (Exception e) {
			// Any exception in the try block, from the DAO lookup through the commit, leads to a
			// rollback and is rethrown wrapped in WSException.
			DAOFactory.getFactory().rollBackTransaction();
			throw new WSException(e);
		}
	}

	public ParceiroRotaTO buscarParceiroRota(long idParceiro, long idLocal) throws RepositoryException{
        try {
			IDAOFactoryService factory = DAOFactory.getFactory();
			IParceiroRotaDAO dao = (IParceiroRotaDAO) factory.getDaoByEntity(ParceiroRota.class);
			ParceiroRota parceiroRota = dao.findByParceiro(idParceiro, idLocal);
		    ParceiroRotaTO to = new ParceiroRotaTO();
            
			// When no record matches, the empty ParceiroRotaTO is returned instead of null, so
			// callers always receive an object.
			if (parceiroRota!=null){
				to = new ParceiroRotaTO();
            	to.toTO(parceiroRota);
			}						    	
			return to;
		} catch (DAOException e) {
			// Only DAOException is wrapped as RepositoryException; runtime exceptions propagate
			// unchanged.
			throw new RepositoryException(e);
		}
			 
	}
	
	
}
