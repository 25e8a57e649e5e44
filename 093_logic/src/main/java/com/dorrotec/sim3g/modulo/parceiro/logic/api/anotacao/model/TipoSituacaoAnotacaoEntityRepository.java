/*
 * Reads TipoSituacaoAnotacao records and returns them as TipoSituacaoAnotacaoTO lists, as ComboTO
 * pairs, or as one TipoSituacaoAnotacaoEntity by key. Each query comes from a
 * TipoSituacaoAnotacaoQueryBuilder whose query object is passed to a DAO's execute. getList and
 * getByPk use the DAO stored at construction. buscaComboTo and buscaTipoSituacaoAnotacaoTO fetch a
 * DAO from DAOFactory on every call and wrap DAOException in RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAnotacao;
import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.to.TipoSituacaoAnotacaoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.query.TipoSituacaoAnotacaoQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class TipoSituacaoAnotacaoEntityRepository implements IRepository<TipoSituacaoAnotacaoEntity>{

	/**
	 * Held as IDAO with no type argument, which is why getByPk casts the findByPk result.
	 */
	private IDAO dao = null;
	
	public TipoSituacaoAnotacaoEntityRepository() throws WSException {
		dao = DAOFactory.getDao(TipoSituacaoAnotacao.class);
	}

	public List<TipoSituacaoAnotacaoTO> getList(TipoSituacaoAnotacaoQueryBuilder query) throws WSException{
		// Nothing is caught here, and an empty query result gives an empty list.
		List<TipoSituacaoAnotacaoTO> toList = new ArrayList<>(0);
		List<TipoSituacaoAnotacao> list = dao.execute(query.getQueryObject());
		
		for(TipoSituacaoAnotacao tsa : list){
			// Fields go into the TO in the same order the factory uses for the entity.
			toList.add(new TipoSituacaoAnotacaoTO(tsa.getPK(), tsa.getDescricao(), tsa.getIdnAtivo(), tsa.getOrdem(), tsa.getIdnNovo(), tsa.getIdnFinalizado()));
		}
		return toList;
	}
	
	@Override
	public void add(TipoSituacaoAnotacaoEntity entity) throws ValidationException, WSException {}

	@Override
	public void remove(TipoSituacaoAnotacaoEntity entity) throws RepositoryException {}

	@Override
	public TipoSituacaoAnotacaoEntity getByPk(long pk) throws RepositoryException {
		try {
			// Cast needed because the field's DAO type does not name TipoSituacaoAnotacao.
			TipoSituacaoAnotacao tsa = (TipoSituacaoAnotacao) dao.findByPk(pk);
			return new TipoSituacaoAnotacaoEntityFactory().create(tsa);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public TipoSituacaoAnotacaoEntity get(Identity<TipoSituacaoAnotacaoEntity> idEntity) throws RepositoryException {
		return null;
	}
	
	public List<ComboTO> buscaComboTo(TipoSituacaoAnotacaoQueryBuilder query) throws RepositoryException{
		try{
			List<ComboTO> retorno = new ArrayList<>();
			// Uses a DAO fetched from DAOFactory on this call, not the dao field.
			List<TipoSituacaoAnotacao> tipoSituacao = DAOFactory.getDao(TipoSituacaoAnotacao.class).execute(query.getQueryObject());
			
			for(TipoSituacaoAnotacao tsa : tipoSituacao){
				// The key is passed as text, so pk 12 gives "12", with the description as the
				// second argument.
				retorno.add(new ComboTO(String.valueOf(tsa.getPK()), tsa.getDescricao()));
			}
			
			return retorno;
		}catch(DAOException e){
			throw new RepositoryException(e);
		}
	}
	
	public List<TipoSituacaoAnotacaoTO> buscaTipoSituacaoAnotacaoTO(TipoSituacaoAnotacaoQueryBuilder query) throws RepositoryException{
		try{
			List<TipoSituacaoAnotacaoTO> retorno = new ArrayList<>();
			List<TipoSituacaoAnotacao> tipoSituacao = DAOFactory.getDao(TipoSituacaoAnotacao.class).execute(query.getQueryObject());
			
			for(TipoSituacaoAnotacao tsa : tipoSituacao){
				// Same field mapping as getList; only the DAO source and the exception wrapping
				// differ.
				retorno.add(new TipoSituacaoAnotacaoTO(tsa.getPK(), tsa.getDescricao(), tsa.getIdnAtivo(), tsa.getOrdem(), tsa.getIdnNovo(), tsa.getIdnFinalizado()));
			}
			
			return retorno;
		}catch(DAOException e){
			throw new RepositoryException(e);
		}
	}
}
