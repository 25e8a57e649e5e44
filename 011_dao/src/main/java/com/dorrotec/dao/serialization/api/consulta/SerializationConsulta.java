/*
 * Runs filters over the entities of one EntityManager by narrowing a shared lazy list, `list`,
 * that each filter call replaces. The first filter starts from all entities, either through a
 * search or `manager.getAll()`. Later filters intersect with the current list or iterate over it,
 * so filters add up in the order they are called. The result methods (`list`, `idList`, `count`,
 * `uniqueResult`) read that list, or fall back to `manager.getList()` while no filter has run.
 * Each PersistenceException is rethrown wrapped in a DAOException.
 */
package com.dorrotec.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IBuscaPor;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.persistence.api.LazyListUtils;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SerializationConsulta implements IConsulta
{
	/**
	 * Null until the first filter runs, and the result methods read null as every entity of the
	 * manager.
	 */
	protected ILazyList list;
	protected EntityManager manager;

	protected Class entityClass;

	public SerializationConsulta(EntityManager em)
	{
		manager = em;
		// The entity class is found by having the mapper create an instance with key 0 and taking
		// its runtime class. The capability checks in descricao and somenteAtivos depend on it.
		entityClass = manager.getEntityInfo().getMapper().createInstance(0L).getClass();
	}

	public void descricao(String descricao, boolean iniciaCom) throws DAOException
	{
		try
		{
			// entidade possui descricao
			if(!IDescricao.class.isAssignableFrom(entityClass))
				throw new DAOException("exception.dao.naoimplementa.idnativo");

			if(IDescricao.class.isAssignableFrom(entityClass)){
				Search s = manager.createSearch();
				// With iniciaCom true the description must start with the text; with false it may
				// contain it anywhere.
				s.add(CriterionUtil.ilike("descricao", descricao, iniciaCom));
				ILazyList result = s.list();
				// The first filter takes the search result as it is. Later filters intersect with
				// it, so two descricao calls keep only entities that match both texts.
				if (list == null)
					list = result;
				else
					list = LazyListUtils.intersects(list, result);
			}else{
				Iterator<IDescricao> it;
				if (list == null) {
					it = manager.getAll();
				}else{
					it = list.iterator();
				}

				LazyList result = new LazyList(manager);
				while (it.hasNext()) {
					IDescricao entity = it.next();
					String entityDescricao = entity.getDescricao();
					if(iniciaCom && entityDescricao.startsWith(descricao) || (!iniciaCom && entityDescricao.contains(descricao))){
						result.add(entity);
					}
				}
				list = result;
			}
		}
		catch (PersistenceException e)
		{
			throw new DAOException(e);
		}
	}

	/**
	 * Keeps only entities whose idnAtivo is exactly 1, so 0, 2 or any other value drops the
	 * entity. With no earlier filter it walks every entity from getAll. It iterates the current
	 * list, so plain replacement already narrows it and no intersect is needed.
	 */
	public void somenteAtivos() throws DAOException
	{
		// Throws before the list is touched, so a class without IIdnAtivo leaves earlier filters
		// in place.
		if (!IIdnAtivo.class.isAssignableFrom(entityClass))
			throw new DAOException("exception.dao.naoimplementa.idnativo");

		try
		{
			LazyList lista = new LazyList(manager);
			Iterator<IIdnAtivo> it;
			if(list == null){
				it = manager.getAll();
			}else{
				it = list.iterator();
			}
			while(it.hasNext()){
				IIdnAtivo entidade = it.next();
				if(entidade.getIdnAtivo() == 1)
					lista.add(entidade);
			}
			list = lista;
		}
		catch (PersistenceException e)
		{
			throw new DAOException(e);
		}
	}

	/**
	 * Unlike list(boolean), the unfiltered fallback is returned but not stored in `list`.
	 */
	public List list() throws DAOException
	{
		try
		{
			return (list == null) ? manager.getList() : list;
		}
		catch (PersistenceException e)
		{
			throw new DAOException(e);
		}
	}

	public List listLessOrder() throws DAOException
	{
		return list();
	}

	public List listLessOrder(Integer qtdeArgsIN) throws DAOException
	{
		return listLessOrder();
	}

	public Class getEntityClass() throws DAOException
	{
		return entityClass;
	}

	/**
	 * The ids come from the list's id set, so their order follows that set's iteration and not the
	 * list order.
	 */
	public List idList() throws DAOException
	{
		try
		{
			return new ArrayList<Long>(((list == null) ? manager.getList() : list).getIdSet());
		}
		catch (PersistenceException e)
		{
			throw new DAOException(e);
		}
	}

	/**
	 * The checked DAOException from list() is turned into an unchecked IllegalStateException,
	 * because this method declares none.
	 */
	public long count()
	{
		try
		{
			return list().size();
		}
		catch (DAOException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public long countNoDistinct()
	{
		return count();
	}

	/**
	 * Uses the same first-or-intersect rule as descricao, so a result passed in only narrows what
	 * earlier filters kept.
	 */
	protected void setaLista(ILazyList lista)
	{
		if (list == null)
			list = lista;
		else
			list = LazyListUtils.intersects(list, lista);
	}

	/**
	 * Unlike list(), this stores the unfiltered list in `list`, so later filters intersect with
	 * it. With unique true the list is rebuilt from its id set, so an id that appeared twice shows
	 * up once.
	 */
	public List list(boolean unique) throws DAOException
	{
		try
		{
			if (list == null)
				list = manager.getList();

			if (unique)
				list = new LazyList(manager, list.getIdSet());

			return list;
		}
		catch (PersistenceException e)
		{
			throw new DAOException(e);
		}
	}

	public void filtraPor(String nomePropriedade, Set ids) throws DAOException
	{
		try
		{
			Search s = manager.createSearch();
			s.add(CriterionUtil.in(nomePropriedade, ids));
			ILazyList resultado = s.list();
			setaLista(resultado);
		}
		catch (PersistenceException e)
		{
			throw new DAOException(e);
		}
		throw new DAOException("Não implementado: é necessário "
				+ "implementar a busca em cascata antes de usar este método (ex: pedido.local.parceiro)");
	}

	public void buscaPor(IBuscaPor buscaPor) throws DAOException
	{
		throw new DAOException("Não implementado");
	}

	public List listPage(int page, int qtdItensPage) throws DAOException
	{
		throw new DAOException("Não implementado");
	}

	/**
	 * Passes forceUnique false, so more than one match is an error.
	 */
	public IPrimaryKey uniqueResult() throws DAOException
	{
		return uniqueResult(false);
	}

	public IPrimaryKey uniqueResult(boolean forceUnique) throws DAOException
	{
		List lista = list();

		IPrimaryKey key;

		// For example, three matches with forceUnique false throw, three with forceUnique true
		// return the first one, and no matches return null.
		if ((lista != null) && (lista.size() > 0))
		{
			if ((lista.size() != 1) && !forceUnique)
				throw new DAOException("Foi tentado recuperar um valor unico de uma pesquisa que retornou mais de um valor");

			key = (IPrimaryKey) lista.get(0);
		}
		else
			key = null;

		return key;
	}

	public List listPaginated(int first, int rowsPg) throws DAOException
	{
		throw new DAOException("Não implementado");
	}
}
