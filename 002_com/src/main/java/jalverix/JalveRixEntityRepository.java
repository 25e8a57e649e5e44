/*
 * Stores and loads JalveRixEntity objects through the IJalveRixDAO that DAOFactory returns for
 * JalveRix. Reads pass each row through JalveRixEntityFactory. DAO and validation errors are
 * rethrown wrapped in RepositoryException. A null entity passed to add or remove is ignored.
 */
package jalverix;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IJalveRixDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.JalveRix;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class JalveRixEntityRepository implements IRepository<JalveRixEntity> {

	@Override
	public void add(JalveRixEntity entity) throws RepositoryException, LogicException {
		
		if(entity != null){
			
			try{
				
				IJalveRixDAO dao = (IJalveRixDAO) DAOFactory.getDao(JalveRix.class);
				
				// When no row matches pk, a new JalveRix is created, so add both inserts and
				// updates.
				JalveRix jalveRix = dao.findByPk(entity.pk);
				
				if(jalveRix == null){
					jalveRix = new JalveRix();
				}
				
				// The row stores references to Local and Produto records, so both are loaded by
				// the keys in the entity's identities before being set.
				Local filial = DAOFactory.getDao(Local.class).findByPk(entity.filial.longValue());
				Produto produto = DAOFactory.getDao(Produto.class).findByPk(entity.produto.longValue());
				
				jalveRix.setLocalFilial(filial);
				jalveRix.setProduto(produto);
				
				dao.persist(jalveRix);
				// Copies the key back, so an entity added without an existing row afterwards
				// carries the key that persist assigned.
				entity.pk = jalveRix.getPK();
				
			}catch (DAOException e) {
				
				throw new RepositoryException(e);
			} catch (ValidationException e) {
				
				throw new RepositoryException(e);
			}
		}
	}

	@Override
	public void remove(JalveRixEntity entity) throws RepositoryException {
		
		if(entity != null){
			
			try{
				IJalveRixDAO dao = (IJalveRixDAO) DAOFactory.getDao(JalveRix.class);

				JalveRix jalveRix = dao.findByPk(entity.pk);
				
				dao.remove(jalveRix);
				
			}catch (DAOException e) {
				
				throw new RepositoryException(e);
			}
		}
	}

	@Override
	public JalveRixEntity getByPk(long pk) throws RepositoryException{
		
		try{
			JalveRix jalveRix = (JalveRix) DAOFactory.getDao(JalveRix.class).findByPk(pk);
			
			// A key with no row reaches the factory as null and comes back as null rather than as
			// an exception.
			return new JalveRixEntityFactory().createFrom(jalveRix);
			
		} catch (DAOException e) {

			throw new RepositoryException(e);
		}
	}

	@Override
	public JalveRixEntity get(Identity<JalveRixEntity> idEntity)
			throws RepositoryException {

		// A null identity returns null without touching the DAO.
		return idEntity == null? null : getByPk(idEntity.longValue());
	}
	
	public List<JalveRixEntity> busca(JalveRixQueryBuilder pfqb) throws RepositoryException{
		
		try {
			JalveRixEntityFactory jalveRixFactory = new JalveRixEntityFactory();
			
			// Runs the builder's query object and maps each row in the order the DAO returns them;
			// no matches give an empty list.
			List<JalveRix> dados = DAOFactory.getDao(JalveRix.class).execute(pfqb.getQueryObject());
			
			List<JalveRixEntity> retorno = new ArrayList<JalveRixEntity>();
			
			for (JalveRix jalveRix : dados) {
				
				retorno.add(jalveRixFactory.createFrom(jalveRix));
			}
			
			return retorno;
			
		} catch (DAOException e) {
			
			throw new RepositoryException(e);
		}
	}

}
