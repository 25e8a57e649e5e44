/*
 * Read-only repository for identification types as linked to entities. Lookups go through
 * TipoIdentificacaoEntidade link rows, which IdentificacaoEntityFactory converts into entities,
 * while get(query) lists bare TipoIdentificacao rows as pk and description pairs for combo lists.
 * getIdentificaoPadraoEntidade finds the single active default link for an entity name and rejects
 * ambiguous data. add and remove always throw, and every DAOException is rewrapped as a
 * RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacaoEntidade;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.querybuilder.IdentificacaoEntidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.querybuilder.IdentificacaoQueryBuilder;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class
	IdentificacaoEntityRepository
	implements IRepository<IdentificacaoEntity>
{

	public IdentificacaoEntityRepository() {
	}

	@Override
	public void add(IdentificacaoEntity entity) throws RepositoryException, LogicException
	{
		// Writes are rejected, so callers of add and remove always get a RepositoryException.
		throw new RepositoryException("Não implementado");
	}

	@Override
	public void remove(IdentificacaoEntity entity) throws RepositoryException
	{
		throw new RepositoryException("Não implementado");
	}

	@Override
	public IdentificacaoEntity getByPk(long pk) throws RepositoryException
	{
		try
		{
			// pk is the TipoIdentificacao pk (see IdentificacaoEntity), so the link row is found
			// by its type; null when the type has no link.
			List<TipoIdentificacaoEntidade> lista = new IdentificacaoEntidadeQueryBuilder().field("tipoIdentificacao.idTipoIdentificacao", pk).getLista();
			// Only the first matching link is converted; any further links for the same type are
			// ignored.
			return lista.isEmpty() ? null : new IdentificacaoEntityFactory().createFrom(lista.get(0));
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	@Override
	public IdentificacaoEntity get(Identity<IdentificacaoEntity> idEntity) throws RepositoryException
	{
		// A null identity returns null without running a query.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}

	public List<ComboTO> get(IdentificacaoQueryBuilder query) throws RepositoryException
	{
		try
		{
			// This query must target TipoIdentificacao rather than the link table, because the
			// results are cast to it.
			List<TipoIdentificacao> lista = (List<TipoIdentificacao>) DAOFactory.getDao(TipoIdentificacao.class).execute(query.getQueryObject());

			List<ComboTO> retorno = new ArrayList<ComboTO>();
			for (TipoIdentificacao t : lista)
				retorno.add(new ComboTO(t.getPK(), t.getDescricao()));
			return retorno;
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	/**
	 * Runs the query against the link table and converts each row in order; an empty result gives
	 * an empty list, and a row with a null entity name or abbreviation makes the factory throw.
	 */
	public List<IdentificacaoEntity> getIdentificacao(IdentificacaoEntidadeQueryBuilder query) throws RepositoryException
	{
		try
		{
			List<TipoIdentificacaoEntidade> lista = (List<TipoIdentificacaoEntidade>) DAOFactory.getDao(TipoIdentificacaoEntidade.class).execute(query.getQueryObject());
			List<IdentificacaoEntity> retorno = new ArrayList<IdentificacaoEntity>(0);
			IdentificacaoEntityFactory factory = new IdentificacaoEntityFactory();
			for (TipoIdentificacaoEntidade tipo : lista)
				retorno.add(factory.createFrom(tipo));
			return retorno;
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Performs the same work as getIdentificacao, with the same DAO, cast and per-row conversion.
	 */
	public List<IdentificacaoEntity> getEntityList(IdentificacaoEntidadeQueryBuilder query) throws RepositoryException
	{
	  try
	  {
	    List<TipoIdentificacaoEntidade> identificacoes = (List<TipoIdentificacaoEntidade>) DAOFactory.getDao(TipoIdentificacaoEntidade.class).execute(query.getQueryObject());
	    List<IdentificacaoEntity> retorno = new ArrayList<IdentificacaoEntity>(0);
	    IdentificacaoEntityFactory factory = new IdentificacaoEntityFactory();
  	  for(TipoIdentificacaoEntidade identificacao : identificacoes)
  	    retorno.add(factory.createFrom(identificacao));
  	  return retorno;
	  }
	  catch(DAOException e)
	  {
	    throw new RepositoryException(e);
	  }
	}

	public IdentificacaoEntity getIdentificaoPadraoEntidade(String nomeEntidade) throws RepositoryException
	{
		try
		{
			// The filters combine the entity name, a default flag of 1 and the builder's
			// somenteAtivas restriction.
			IdentificacaoEntidadeQueryBuilder query = new IdentificacaoEntidadeQueryBuilder();
			query.entidade(nomeEntidade);
			query.padrao((byte) 1);
			query.somenteAtivas();
			List<TipoIdentificacaoEntidade> identificacoes = (List<TipoIdentificacaoEntidade>) DAOFactory.getDao(TipoIdentificacaoEntidade.class).execute(query.getQueryObject());
			// The count is checked before any row is taken, so two defaults for one entity are
			// logged and rejected rather than one being picked arbitrarily.
			if (identificacoes.size() > 1)
			{
				Log.getLogger(this.getClass()).error("Encontrado mais de um registro padrao na tabela TipoIdentificacaoEntidade para a entidade " + nomeEntidade + ", e possivel que seja exibido informacoes incorretas devido a existencia dos dois registros como padrao");
				throw new RepositoryException("standard.local.muitos.documentos.padroes");
			}
			IdentificacaoEntity entity;
			// When the entity has no active default link, null is returned rather than an
			// exception.
			if (identificacoes.size() > 0)
			{
				TipoIdentificacaoEntidade tipo = identificacoes.get(0);
        entity = new IdentificacaoEntityFactory().createFrom(tipo);
			}
			else
				entity = null;
			return entity;
    }
    catch(DAOException e)
    {
      throw new RepositoryException(e);
    }
	}

}
