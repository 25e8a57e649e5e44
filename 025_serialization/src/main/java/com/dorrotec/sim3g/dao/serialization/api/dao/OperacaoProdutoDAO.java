/*
 * Data access for operation/product records that works on lists the Produto entity already holds
 * in memory rather than on a query. Each lookup walks the product's getOperacaoProdutoList() and
 * keeps items whose operation primary key matches the given Operacao. busca returns the first hit
 * in list order and buscaList collects every hit. getAcessedClass and getValidador tell the
 * PocketDAO base which entity class and validator it handles.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoProdutoDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.validation.api.entity.OperacaoProdutoValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class OperacaoProdutoDAO extends PocketDAO implements IOperacaoProdutoDAO
{

	public OperacaoProdutoDAO() throws DAOException {
	}

	/**
	 * Returns the first item in list order whose operation id matches and for which
	 * DateUtil.compareTo(start date, dt) is not 1, which under the usual compareTo convention
	 * means the start date is not later than dt; it is not necessarily the newest valid record.
	 */
	public OperacaoProduto busca(Operacao op, Produto p, Date dt)throws DAOException
	{
		Iterator<OperacaoProdutoLazy> i = (Iterator<OperacaoProdutoLazy>) p.getOperacaoProdutoList().iterator();
		while(i.hasNext())
		{
			OperacaoProdutoLazy item = i.next();
			// The items are read as OperacaoProdutoLazy so that the operation id stored on the
			// item is compared, with no call to getOperacao().
			if(item.getIdOperacao() == op.getPK() && (DateUtil.compareTo(item.getDataInicioVigencia(), dt) != 1))
			{
				return item;
			}
		}
		return null;
	}

	public Class getAcessedClass () {
	
	    return OperacaoProduto.class;
	
	}

	public EntityValidator getValidador () {
	
	    return new OperacaoProdutoValidacao ();
	
	}


	/**
	 * Returns null when either argument is null or when nothing matches, and ignores any validity
	 * dates.
	 */
	public OperacaoProduto busca(Produto produto, Operacao operacao) throws DAOException {
		//TODO: fazer validação de igualdade dos percentuais em relação ao cadastro de operação de produto.
		if(produto != null && operacao != null)
		{
			List<OperacaoProduto> operacoes = (List<OperacaoProduto>)produto.getOperacaoProdutoList();
			long idOperacao = operacao.getPK();
			Iterator<OperacaoProduto> i = operacoes.iterator();
			while(i.hasNext())
			{
				OperacaoProduto item = i.next();
				if(item.getOperacao().getPK() == idOperacao)
					return item;
			}
		}
		return null;
	}

	/**
	 * Returns null when either argument is null, but an empty list when both are present and
	 * nothing matches, so callers must handle both results.
	 */
	public List<OperacaoProduto> buscaList(Produto produto, Operacao operacao) throws DAOException{
		List<OperacaoProduto> retorno = null;
		if(produto != null && operacao != null){
			List<OperacaoProduto> operacoes = produto.getOperacaoProdutoList();
			long idOperacao = operacao.getPK();
			retorno = new ArrayList<OperacaoProduto>();
			for(OperacaoProduto op : operacoes){
				if(op.getOperacao().getPK() == idOperacao){
					retorno.add(op);
				}
			}
		}
		return retorno;
	}

	public int getCount(String filtro, Long[] uf, Long[] gr, Long[] produto, Byte[] status) {
		return 0;
	}

	public List getList(String filtro, Long[] uf, Long[] gr, Long[] produto, Byte[] status, int first, int rows, Class retorno) {
		return null;
	}

	public long getIdProduto(OperacaoProduto item) {
		// A lazy mapping reads the product id stored on it; any other item reaches the id through
		// getProduto(), which must then be non-null.
		return item instanceof OperacaoProdutoLazy ? ((OperacaoProdutoLazy)item).getIdProduto() : item.getProduto().getPK();
	}
	
	public List<OperacaoProduto> buscaPorFilialProdutosSgl(long idFilial, Set<Long> idProdutos, String sglOperacao) throws DAOException {
		throw new DAOException("Não implementado");
	}	


}
