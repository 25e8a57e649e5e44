/*
 * Stores, deletes and lists user/horario laboral links. Every method gets its DAOs from
 * DAOFactory. add reuses any existing row for the same user and schedule, persists it and writes
 * the pk back to the entity. remove deletes by pk, or else deletes every link of one user inside
 * one schedule. getUsuarioHorarioLaboralList runs a query builder and turns each row into an
 * entity through the factory's create.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IHorarioLaboralDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioHorarioLaboralDAO;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.UsuarioHorarioLaboralQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class UsuarioHorarioLaboralEntityRepository extends EntityRepository<UsuarioHorarioLaboralEntity>
									  implements IRepository<UsuarioHorarioLaboralEntity> {
	
	public UsuarioHorarioLaboralEntityRepository() throws RepositoryException{
		 // Hands the base repository the row class and a factory so it can map rows to entities.
		 super(UsuarioHorarioLaboral.class,  new UsuarioHorarioLaboralEntityFactory());
	}
	
	@Override
	public void add(UsuarioHorarioLaboralEntity entity) throws ValidationException, WSException{
		
		IUsuarioHorarioLaboralDAO daoUhl = 
				(IUsuarioHorarioLaboralDAO) DAOFactory.getDao(UsuarioHorarioLaboral.class);
		IHorarioLaboralDAO daoHl = 
				(IHorarioLaboralDAO) DAOFactory.getDao(HorarioLaboral.class);
		
		// Both entity.usuario and entity.horarioLaboral must be non-null here, or longValue()
		// throws NullPointerException.
		Identity<UsuarioEntity> idUsuario = Identity.createFrom(entity.usuario.longValue());
		Identity<HorarioLaboralEntity> idHl = Identity.createFrom(entity.horarioLaboral.longValue());
		
		List<UsuarioHorarioLaboral> uhlList = daoUhl.findUsuarioHorarioLaboralEHorarioLaboral(
				ModelUtil.fromIdentity(idUsuario, Usuario.class), 
				ModelUtil.fromIdentity(idHl, HorarioLaboral.class));
		
		
		UsuarioHorarioLaboral uhl;
		
		// If no row exists for the pair, a new one is created. Otherwise the first match is
		// updated, so adding user 7 to schedule 3 twice leaves one row.
		if (uhlList==null || uhlList.size() == 0 ) {
			uhl = new UsuarioHorarioLaboral();
		}
		else { 
			uhl = uhlList.get(0); 
		}
		
		// The schedule is loaded in full by pk, while the user is set from its identity only.
		HorarioLaboral hl = 
				(HorarioLaboral) daoHl.findByPk(idHl.longValue());
		uhl.setHorarioLaboral(hl);
		uhl.setUsuario(ModelUtil.fromIdentity(idUsuario, Usuario.class));
		
		daoUhl.persist(uhl);
		
		// The pk is written back so the caller holds the id of the new or reused row.
		entity.pk = uhl.getPK();
		
	}
	
	@Override
	public void remove(UsuarioHorarioLaboralEntity entity) throws  RepositoryException {
	    try{
	        
	    	IHorarioLaboralDAO daoHl = (IHorarioLaboralDAO) DAOFactory.getDao(HorarioLaboral.class);
			IUsuarioHorarioLaboralDAO daoUhl = (IUsuarioHorarioLaboralDAO) DAOFactory.getDao(UsuarioHorarioLaboral.class);
	    	
	        UsuarioHorarioLaboral uhl;
	        // A non-zero pk takes precedence. Without one, a non-zero user id selects the
	        // per-schedule path, which also needs entity.horarioLaboral set. If neither holds,
	        // nothing is removed.
	        if(entity != null && entity.pk != 0L) {
	            uhl = (UsuarioHorarioLaboral) daoUhl.findByPk(entity.pk);
	            daoUhl.remove(uhl);
	        }else if(entity != null && entity.usuario != null && entity.usuario.longValue() != 0L) {
	            
	        	HorarioLaboral hl = (HorarioLaboral) daoHl.findByPk(entity.horarioLaboral.longValue());
	            
	            // Remove os vinculos do horario laboral que pertencem ao usuario
	            List<UsuarioHorarioLaboral> usuarioList = hl.getUsuarioHorarioLaboralList();
	            for(UsuarioHorarioLaboral uhl2: usuarioList) {
	                // Only links of the entity's user are deleted. For example, in a schedule with
	                // links for users 7 and 9, removing user 7 leaves user 9's link.
	                if(uhl2.getUsuario().getIdUsuario() == entity.usuario.longValue()){
	                	daoUhl.remove(uhl2);
	                }
	            }
	        }
	        
	    }catch(DAOException e){
	        // DAO failures reach callers as RepositoryException.
	        throw new RepositoryException(e);
	    }
	}
	
	public List<UsuarioHorarioLaboralEntity> getUsuarioHorarioLaboralList(UsuarioHorarioLaboralQueryBuilder query) throws RepositoryException, LogicException{
	    
	    try{
	        IUsuarioHorarioLaboralDAO dao = (IUsuarioHorarioLaboralDAO) DAOFactory.getDao(UsuarioHorarioLaboral.class);
	        // query must be non-null; its query object is executed as is.
	        List<UsuarioHorarioLaboral> usuarioHorarioLaboralList = dao.execute(query.getQueryObject());
	        
	        List<UsuarioHorarioLaboralEntity> retorno = new ArrayList<UsuarioHorarioLaboralEntity>(0);
	        for(UsuarioHorarioLaboral uhl: usuarioHorarioLaboralList) {
	        	// Each row's own id and its schedule and user are turned into identities before
	        	// create builds the entity.
	        	Identity<UsuarioHorarioLaboralEntity> idUhl = Identity.createFrom(uhl.getIdUsuarioHorarioLaboral());
	        	Identity<HorarioLaboralEntity> idHl = Identity.createFrom(uhl.getHorarioLaboral());
	        	Identity<UsuarioEntity> idUsuario = Identity.createFrom(uhl.getUsuario());
	        	
	        	
	            retorno.add(new UsuarioHorarioLaboralEntityFactory().create(idUhl, idHl, idUsuario));
	        }
	        
	        return retorno;
	    }catch(DAOException e){
	        throw new RepositoryException(e);
	    }
	}
	
	
}
