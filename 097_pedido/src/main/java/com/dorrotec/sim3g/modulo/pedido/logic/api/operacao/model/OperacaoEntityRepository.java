/*
 * Reads operations through the DAO that DAOFactory returns for Operacao and gives them back as
 * entities or as combo items of key and description. Any DAOException is wrapped in a
 * RepositoryException. This class implements IRepository directly instead of extending
 * EntityRepository, so each lookup builds its own DAO and factory.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.query.OperacaoQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class OperacaoEntityRepository
	implements IRepository<OperacaoEntity>{

	public void add(OperacaoEntity operacaoEntity) throws ValidationException, WSException{
		throw new RepositoryException("Não implementado.");
	}

	public void remove(OperacaoEntity operacaoEntity) throws RepositoryException{
		throw new RepositoryException("Não implementado.");
	}

	public OperacaoEntity getByPk(long pk) throws RepositoryException{

		try{
			IDAO dao = DAOFactory.getDao(Operacao.class);
			Operacao operacao = (Operacao)dao.findByPk(pk);
			// A null record from the DAO passes through the factory as a null entity.
			OperacaoEntity operacaoEntity = new OperacaoEntityFactory().createFrom(operacao);
			return operacaoEntity;
		}
		catch (DAOException e){
			throw new RepositoryException(e);
		}
	}

	public OperacaoEntity get(Identity<OperacaoEntity> idEntity) throws RepositoryException{
		// A null identity returns null without a lookup; any other identity is looked up through
		// getByPk.
		return idEntity == null 
			   ? null 
			   : getByPk(idEntity.longValue());
	}

	public ComboTO getComboTO(Identity<OperacaoEntity> idOperacao) throws RepositoryException{
		// The result stays null when no identity is given, and no DAO call is made in that case.
		ComboTO to = null;
		if(idOperacao != null){
			try{
				IDAO dao = DAOFactory.getDao(Operacao.class);
				Operacao operacao = (Operacao)dao.findByPk(idOperacao.longValue());
				// The combo pairs the record's key with its description, the same pair the list
				// version builds for each row.
				to= new ComboTO(operacao.getPK(), operacao.getDescricao());
				
			}
			catch (DAOException e){
				throw new RepositoryException(e);
			}
		}
		return to;
	}
	
	public List<ComboTO> getComboTOList(OperacaoQueryBuilder query) throws RepositoryException{
		
	     try
	      {
	          IDAO dao = DAOFactory.getDao(Operacao.class);
	          List<Operacao> list = dao.execute(query.getQueryObject());
	          // The list starts empty, so a null query result returns an empty list instead of
	          // null.
	          List<ComboTO> retorno = new ArrayList<ComboTO>(0);
	          
	          if (list != null)
	          {
	              retorno = ModelUtil.iDescricaoToComboTO(list);
	          }
	          return retorno;
	      }
	      catch (DAOException e)
	      {
	          throw new RepositoryException(e);
	      }
	}
}
