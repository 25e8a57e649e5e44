/*
 * Provides lookup of degenerative occurrences through the generic EntityRepository, which is set
 * up with the OcorrenciaDegenerativa class and its entity factory. It also adds paged listing and
 * counting of OcorrenciaDegenerativaTO rows. The listing methods call the DAO directly and let
 * DAOException through unwrapped.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.ocorrenciadegenerativa;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IOcorrenciaDegenerativaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.to.OcorrenciaDegenerativaTO;

import java.util.List;

public class OcorrenciaDegenerativaEntityRepository extends EntityRepository<OcorrenciaDegenerativaEntity> implements IRepository<OcorrenciaDegenerativaEntity> {

	public OcorrenciaDegenerativaEntityRepository() throws RepositoryException {
		// The base class gets the persistence class and the factory it uses to turn rows into
		// entities; this constructor declares RepositoryException for a failure during that setup.
		super(OcorrenciaDegenerativa.class,new OcorrenciaDegenerativaEntityFactory());
	}
	
	public List<OcorrenciaDegenerativaTO> getList(String termo, String descricao, String observacao, Long[] tipoOcorrencia, Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws DAOException{
		// The DAO is looked up again from DAOFactory on every call, and the arguments are handed
		// on in the order they arrive.
		IOcorrenciaDegenerativaDAO dao = (IOcorrenciaDegenerativaDAO) DAOFactory.getDao(OcorrenciaDegenerativa.class);
		return dao.getList(termo, descricao, observacao, tipoOcorrencia, idnAtivo, first, rowsPg, clazz);
	}
	
	/**
	 * Takes the same filters as getList, in the same order, but no paging or class arguments, and
	 * returns the DAO's count.
	 */
	public int getListCount(String termo, String descricao, String observacao, Long[] tipoOcorrencia, Byte[] idnAtivo)	throws DAOException{
		IOcorrenciaDegenerativaDAO dao = (IOcorrenciaDegenerativaDAO) DAOFactory.getDao(OcorrenciaDegenerativa.class);
		return dao.getCount(termo, descricao, observacao, tipoOcorrencia, idnAtivo);
	}
}
