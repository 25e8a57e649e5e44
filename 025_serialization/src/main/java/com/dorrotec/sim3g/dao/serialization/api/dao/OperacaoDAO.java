/*
 * Looks up Operacao records through the inherited manager by operation-type acronym, by operation
 * acronym or by description, and in each case takes the first search result. It also lists the
 * operations that no PedidoOperacao in a given list refers to. When an acronym is not found, the
 * ignorar flag decides between returning null and throwing a DAOException with a missing-record
 * key. Persistence failures are wrapped in a DAOException that names the entity's simple class
 * name.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IOperacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.PedidoOperacao;
import com.dorrotec.sim3g.validation.api.entity.OperacaoValidacao;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OperacaoDAO extends PocketDAO implements IOperacaoDAO {

	public OperacaoDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return Operacao.class;
	}

	/* (não Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.IOperacaoDAO#buscaPorSglTipoOperacao(java.lang.String, boolean)
	 */
	public Operacao buscaPorSglTipoOperacao(String sglTipoOperacao, boolean ignorar) throws DAOException {
		// When several records match, only the first element of the result is returned. A null or
		// empty result with ignorar false throws; for example, sigla X gives the message arguments
		// Operação and "a sigla = X".
		try {
			List operacaoList = manager.search(CriterionUtil.eq("sglTipoOperacao", sglTipoOperacao));
			if (operacaoList == null || operacaoList.size() == 0) {
				if (ignorar) {
					return null;
				}
				// This DAOException is not a PersistenceException, so it escapes the catch below
				// unchanged.
				throw new DAOException("exception.dao.registrofaltando", new Object[] {"Operação", "a sigla = " + sglTipoOperacao});
			}
			return (Operacao) operacaoList.get(0);
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[] {Clazz.getSimpleName(getAcessedClass())}, e);
		}
	}

	/* (não Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.IOperacaoDAO#busca(java.lang.String, boolean)
	 */
	public Operacao busca(String sglOperacao, boolean ignorar) throws DAOException {
		// Follows the same steps as buscaPorSglTipoOperacao but matches on the sglOperacao field.
		try {
			List operacaoList = manager.search(CriterionUtil.eq("sglOperacao", sglOperacao));
			if (operacaoList == null || operacaoList.size() == 0) {
				if (ignorar) {
					return null;
				}
				throw new DAOException("exception.dao.registrofaltando", new Object[] {"Operação", "a sigla = " + sglOperacao});
			}
			
			return (Operacao) operacaoList.get(0);			
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[] {Clazz.getSimpleName(getAcessedClass())}, e);
		}
	}

	/**
	 * The strict form: an unknown acronym throws instead of returning null.
	 */
	public Operacao busca(String sglOperacao) throws DAOException {
		return busca(sglOperacao, false);
	}

	/*
	 * (não Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.IOperacaoDAO#getValidador()
	 */
	public EntityValidator getValidador() {
		return new OperacaoValidacao();
	}

	/*
	 * (não Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.IOperacaoDAO#buscaQueNaoTemPedidoOperacaoList(java.util.List)
	 */
	public List buscaQueNaoTemPedidoOperacaoList(List pedidoOperacaoList) throws DAOException {
		// The result keeps the order of getList and leaves out every operation whose getPK matches
		// the getOperacao of any entry in pedidoOperacaoList.
		List res = new ArrayList();
		
		Iterator i = this.getList().iterator();
		Operacao operacao;
		while(i.hasNext()) {
			operacao = (Operacao) i.next();
			boolean contem = false;
			// A null list excludes nothing, so every operation is returned. Null entries and
			// entries without an Operacao are skipped, and a null operation never matches, so it
			// is kept.
			if(pedidoOperacaoList != null) {
				Iterator j = pedidoOperacaoList.iterator();
				PedidoOperacao pedidoOperacao;
				while(j.hasNext()) {
					pedidoOperacao = (PedidoOperacao) j.next();
					if(operacao != null && pedidoOperacao != null && pedidoOperacao.getOperacao() != null) {
						if(operacao.getPK() == pedidoOperacao.getOperacao().getPK()) {
							contem = true;
							break;
						}
					}
				}
			}
			
			if(!contem) {
				res.add(operacao);
			}
		}
		
		return res;
	}

	/**
	 * Returns the first operation with this exact description, or null when none matches; unlike
	 * busca, a missing record never throws here.
	 */
	public Operacao buscaDescricao(String descricao) throws DAOException {
		Operacao resultado = null;
		
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("descricao", descricao));
			List list = search.list();
			if(list != null && list.size() > 0) {
				resultado = (Operacao) list.get(0);
			}
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[] { Clazz.getSimpleName(getAcessedClass()) }, e);
		}
		
		return resultado;
	}

	/* (não Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.IOperacaoDAO#getList(String, String, String, Byte[], int, int, java.lang.Class)
	 */
	public List getList(String termo, String descricao, String sigla, Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws DAOException {
		throw new DAOException("Não implementado...");
	}

	/* (não Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.IOperacaoDAO#getCount(java.lang.String, java.lang.String, java.lang.String, java.lang.Byte[])
	 */
	public int getCount(String termo, String descricao, String sigla, Byte[] idnAtivo) throws DAOException {
		throw new DAOException("Não implementado...");
	}

}
