/*
 * Looks up OperacaoProdutoUF records, which tie an operation to a product and to emitting and
 * receiving federative units, in two ways. Some overloads scan a list held in memory by Produto or
 * Operacao and compare entity keys. Others intersect the id sets of two lazy lists and then load
 * each shared id through the DAO that DAOFactory returns for OperacaoProdutoUF, checking the ids
 * stored on the loaded lazy mapping. Date-aware overloads accept an item only when
 * DateUtil.compareTo(end date, limit) is not -1, and they return the first accepted item in
 * iteration order. buscaUnique depends on the list-returning busca.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.util.LongSetUtils;
import com.dorrotec.sim3g.dao.api.IOperacaoProdutoUfDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoProdutoUFLazy;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.validation.api.entity.OperacaoProdutoUFValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class OperacaoProdutoUFDAO extends PocketDAO implements IOperacaoProdutoUfDAO {

	public OperacaoProdutoUFDAO() throws DAOException {
	}

	/**
	 * Matches only on operation and receiving unit. The emitting unit and the place type are not
	 * checked here, so any matching record whose end date is not before dt can be returned.
	 */
	public OperacaoProdutoUF busca(Operacao op, Produto prod,
			UnidadeFederativa uf, Date dt) throws DAOException {
		Iterator<OperacaoProdutoUF> i = prod.getOperacaoProdutoUFList()
				.iterator();
		while (i.hasNext()) {
			OperacaoProdutoUF item = i.next();
			if (item.getOperacao().getPK() == op.getPK()
					&& item.getUnidadeFederaRecebedor().getPK() == uf.getPK()
					&& (DateUtil.compareTo(item.getDataFimVigencia(), dt) != -1)) {
				return item;
			}
		}		
		return null;
	}	
	


	public OperacaoProdutoUF buscaUnique(Operacao operacao, Produto produto,
			UnidadeFederativa ufOrigem, UnidadeFederativa ufDestino,
			List<TipoLocal> list) throws DAOException {
		return buscaUnique(operacao, produto, ufOrigem, ufDestino, list, false);
	}

	/**
	 * Returns the first element of the list that busca builds, or null when it is empty. When
	 * lancaExcecao is true, more than one match throws; with 3 matches the message starts with "3
	 * registros duplicados".
	 */
	@SuppressWarnings("unchecked")
	public OperacaoProdutoUF buscaUnique(Operacao operacao, Produto produto,
			UnidadeFederativa ufOrigem, UnidadeFederativa ufDestino,
			List<TipoLocal> list, boolean lancaExcecao) throws DAOException {
		OperacaoProdutoUF op = null;
		List<OperacaoProdutoUF> l = busca(operacao, produto, ufOrigem, ufDestino, list);
		if(l != null)
		{
			if(l.size() > 0)
			{
				op = l.get(0);
			}
			if(lancaExcecao) {
				if(l.size() > 1) {
					throw new DAOException(l.size()+" registros duplicados encontrados para a consulta!");
				}
			}
		}
		return op;
	}

	/**
	 * Every item is tested against every TipoLocal in the list, so an item is added once for each
	 * list entry that has its place-type key. If the same TipoLocal appears twice, the matching
	 * item is added twice and buscaUnique with lancaExcecao then throws. Items with no place type
	 * are skipped.
	 */
	@SuppressWarnings("unchecked")
	public List<OperacaoProdutoUF> busca(Operacao operacao, Produto produto,
			UnidadeFederativa ufOrigem, UnidadeFederativa ufDestino,
			List<TipoLocal> listTipoLocal) throws DAOException {
		List<OperacaoProdutoUF> retorno = new ArrayList<OperacaoProdutoUF>();
		Iterator<OperacaoProdutoUF> i = produto.getOperacaoProdutoUFList()
				.iterator();
		while (i.hasNext()) {
			OperacaoProdutoUF item = i.next();
			Iterator<TipoLocal> i2 = listTipoLocal.iterator();
			while (i2.hasNext()) {
				TipoLocal tipo = i2.next();
				if (item.getTipoLocal() != null
						&& (item.getTipoLocal().getPK() == tipo.getPK())
						&& item.getOperacao().getPK() == operacao.getPK()
						&& item.getUnidadeFederatiEmissor().getPK() == ufOrigem
								.getPK()
						&& item.getUnidadeFederaRecebedor().getPK() == ufDestino
								.getPK()) {
					retorno.add(item);
				}
			}
		}
		return retorno;
	}

	public Class getAcessedClass () {
	
	    return OperacaoProdutoUF.class;
	
	}

	public EntityValidator getValidador () {
	
	    return new OperacaoProdutoUFValidacao ();
	
	}


	/**
	 * Verifica se a Operação de Produto de Unidade Federativa possui um Produto associado, agindo de forma diferenciada para cada caso.
	 */
	@SuppressWarnings("unchecked")
	public OperacaoProdutoUF busca(Operacao operacao, Produto produto, UnidadeFederativa ufEmissor, UnidadeFederativa ufRecebedor, Date dataLimiteFimVigencia) throws DAOException {
		// When a product is given, only records shared by the product's list and the receiving
		// unit's list are loaded. For example, product ids {1,2,5} and receiver ids {2,5,9} load
		// only 2 and 5, and these are then checked for operation, emitting unit and end date.
		if (produto != null){
			ILazyList<Long> opUFProdutoList = (ILazyList<Long>)(produto.getOperacaoProdutoUFList());
			//Evita buscas na base de dados desnecessárias.
			ILazyList<Long> opUFProdutoRecList = (ILazyList<Long>)(ufRecebedor.getOperacaoProdutoUFRecebedorList());
			// The results of these size() calls are discarded. They are made on both lazy lists
			// before getIdSet() is read, so keep them ahead of the intersection.
			opUFProdutoList.size();
			opUFProdutoRecList.size();
			Set<Long> l = LongSetUtils.intersecao(opUFProdutoList.getIdSet(), opUFProdutoRecList.getIdSet());
			IDAO opufDAO = DAOFactory.getDao(OperacaoProdutoUF.class);
			Iterator<Long> i = l.iterator();
			while (i.hasNext()) {
				Long id = i.next();
				// The cast assumes the DAO returns the lazy mapping; the id getters on it are
				// compared with the keys of the arguments.
				OperacaoProdutoUFLazy item = (OperacaoProdutoUFLazy) opufDAO.findByPk(id);
				if (item.getIdOperacao() == operacao.getPK() && item.getIdUnidadeFederatiEmissor() == ufEmissor.getPK() &&
						(DateUtil.compareTo(item.getDataFimVigencia(), dataLimiteFimVigencia) !=  -1)) {
					return item;
				}
			}
			return null;
		} else {
			// With no product, candidates come from the intersection of the emitting and receiving
			// units' lists. Only records whose stored product id reads 0 are accepted.
			ILazyList<Long> opUFEmissorList = (ILazyList<Long>)(ufEmissor.getOperacaoProdutoUFEmissorList());
			//Evita buscas na base de dados desnecessárias.
			ILazyList<Long> opUFRecebedorList = (ILazyList<Long>)(ufRecebedor.getOperacaoProdutoUFRecebedorList());
			opUFEmissorList.size();
			opUFRecebedorList.size();
			Set<Long> l = LongSetUtils.intersecao(opUFEmissorList.getIdSet(), opUFRecebedorList.getIdSet());
			IDAO opufDAO = DAOFactory.getDao(OperacaoProdutoUF.class);
			Iterator<Long> i = l.iterator();
			while (i.hasNext()) {
				Long id = i.next();
				OperacaoProdutoUFLazy item = (OperacaoProdutoUFLazy) opufDAO.findByPk(id);
				if (item.getIdOperacao() == operacao.getPK() && item.getIdProduto() == 0 &&
						(DateUtil.compareTo(item.getDataFimVigencia(), dataLimiteFimVigencia) != -1)) {
					return item;
				}
			}
			return null;
		}
	}
	
	/**
	 * Busca a primeira Operacao de Produto de Unidade Federativa vigente.
	 */
	@SuppressWarnings("unchecked")
	public OperacaoProdutoUF busca(Operacao operacao, UnidadeFederativa ufEmissor,
			UnidadeFederativa ufRecebedor, Date dataLimiteFimVigencia) throws DAOException {
		// Same intersection of emitter and receiver lists as the product-less branch above, but it
		// accepts records for any product as long as the operation and end date match.
		ILazyList<Long> opUFEmissorList = (ILazyList<Long>)(ufEmissor.getOperacaoProdutoUFEmissorList());
		//Evita buscas na base de dados desnecessárias.
		ILazyList<Long> opUFRecebedorList = (ILazyList<Long>)(ufRecebedor.getOperacaoProdutoUFRecebedorList());
		opUFEmissorList.size();
		opUFRecebedorList.size();
		Set<Long> l = LongSetUtils.intersecao(opUFEmissorList.getIdSet(), opUFRecebedorList.getIdSet());
		IDAO opufDAO = DAOFactory.getDao(OperacaoProdutoUF.class);
		Iterator<Long> i = l.iterator();
		while (i.hasNext()) {
			Long id = i.next();
			OperacaoProdutoUFLazy item = (OperacaoProdutoUFLazy) opufDAO.findByPk(id);
			if (item.getIdOperacao() == operacao.getPK() &&
					(DateUtil.compareTo(item.getDataFimVigencia(), dataLimiteFimVigencia) != -1)) {
				return item;
			}
		}
		return null;
	}	

	/**
	 * The strictest in-memory match: operation, emitting unit, receiving unit, a non-null place
	 * type equal to tipoLocal, and an end date not before dt.
	 */
	public OperacaoProdutoUF busca(Operacao operacao, Produto produto,
			UnidadeFederativa ufOrigem, UnidadeFederativa ufDestino,
			TipoLocal tipoLocal, Date dt) throws DAOException {
		Iterator<OperacaoProdutoUF> i = produto.getOperacaoProdutoUFList()
				.iterator();
		while (i.hasNext()) {
			OperacaoProdutoUF item = i.next();
			if (item.getOperacao().getPK() == operacao.getPK()
					&& item.getTipoLocal() != null
					&& item.getUnidadeFederatiEmissor().getPK() == ufOrigem
							.getPK()
					&& item.getUnidadeFederaRecebedor().getPK() == ufDestino
							.getPK()
					&& item.getTipoLocal().getPK() == tipoLocal.getPK()
					&& (DateUtil.compareTo(item.getDataFimVigencia(), dt) != -1)) {
				return item;
			}
		}
		return null;
	}


	/**
	 * Candidates come from the operation's own list intersected with the receiving unit's list;
	 * the operation id is still re-checked on each loaded item before the date test.
	 */
	@SuppressWarnings("unchecked")
	public OperacaoProdutoUF busca(Operacao operacao, UnidadeFederativa ufRecebedor, Date dataLimiteFimVigencia) throws DAOException {
		ILazyList<Long> opUFList = (ILazyList<Long>)(operacao.getOperacaoProdutoUFList());
		//Evita buscas na base de dados desnecessárias.
		ILazyList<Long> opUFRecebedorList = (ILazyList<Long>)(ufRecebedor.getOperacaoProdutoUFRecebedorList());
		opUFList.size();
		opUFRecebedorList.size();
		Set<Long> l = LongSetUtils.intersecao(opUFList.getIdSet(), opUFRecebedorList.getIdSet());
		IDAO opufDAO = DAOFactory.getDao(OperacaoProdutoUF.class);
		Iterator<Long> i = l.iterator();
		while (i.hasNext()) {
			Long id = i.next();
			OperacaoProdutoUFLazy item = (OperacaoProdutoUFLazy) opufDAO.findByPk(id);
			if (item.getIdOperacao() == operacao.getPK() &&
					(DateUtil.compareTo(item.getDataFimVigencia(), dataLimiteFimVigencia) != -1)) {
				return item;
			}
		}
		return null;
	}	
	
	/**
	 * Ignores product and units entirely and takes the first record in the operation's list whose
	 * end date passes the limit.
	 */
	public OperacaoProdutoUF busca(Operacao operacao, Date dataLimiteFimVigencia) throws DAOException {
		Iterator<OperacaoProdutoUF> i = operacao.getOperacaoProdutoUFList().iterator(); 
		while (i.hasNext()) {
			OperacaoProdutoUF item = i.next();
			if (DateUtil.compareTo(item.getDataFimVigencia(), dataLimiteFimVigencia) != -1) {
				return item;
			}
		}		
		return null;
	}
	
	public List<OperacaoProdutoUF> busca(Produto p) throws DAOException { 
		throw new DAOException("Não implementado...");
	}	
	
	
	public List<OperacaoProdutoUF> busca(UnidadeFederativa uf) throws Exception {
		// The receiver list held by the unit is returned as given; only a null list is replaced,
		// by a new empty ArrayList.
		List<OperacaoProdutoUF> opuf = uf.getOperacaoProdutoUFRecebedorList();
		if(opuf == null) return new ArrayList<OperacaoProdutoUF>(0);
		return opuf;
	}
	
}
