/*
 * Serves TipoPedido records through PocketDAO with several lookups: active types open for
 * ordering, the types of a Linha filtered by two optional flags, a record by sigla, and the
 * default type. Most of them read every record from the inherited manager and filter in memory
 * with BuscaByte, while the sigla lookup uses manager.search. criaConsulta passes the same manager
 * to a TipoPedidoConsulta.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnPadrao;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.sim3g.dao.api.ITipoPedidoDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.TipoPedidoConsulta;
import com.dorrotec.sim3g.entity.api.field.ReturnTipoPedidoIdnDisponivelParaPedido;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.validation.api.entity.TipoPedidoValidacao;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.List;

public class TipoPedidoDAO extends PocketDAO implements ITipoPedidoDAO
{
    public TipoPedidoDAO() throws DAOException
    {
        super();
    }

	@Override
	public Class getAcessedClass() {
		return TipoPedido.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new TipoPedidoValidacao();
	}

	/**
	 * Each call builds a new TipoPedidoConsulta over the inherited manager.
	 */
	@Override
	public IConsulta criaConsulta() throws DAOException {
		return new TipoPedidoConsulta(manager);
	}

	/**
	 * Tipos de pedido ativos e disponíveis para pedido.
	 */
	@Override
	public List buscaAtivos() throws DAOException {
        List result = new ArrayList(0);
        try {
        	// Filters in two passes. The first keeps records whose idnAtivo is 1, and the iterator
        	// of its result feeds the second, which keeps only those whose idnDisponivelParaPedido
        	// is 1, so a type that is active but not orderable is dropped. Persistence errors
        	// become a DAOException with the key exception.dao and Tipo de Pedido as its argument.
        	return BuscaByte.filtraPorCampo(
        			BuscaByte.filtraPorCampo(manager.getAll(), (byte)1, new ByteComparator(new ReturnIdnAtivo())).iterator(), (byte)1, new ByteComparator(new ReturnTipoPedidoIdnDisponivelParaPedido()));
        } catch (PersistenceException e) {
                throw new DAOException("exception.dao", new 
                        Object[] {"Tipo de Pedido"},e);
        }
	}

	/**
	 * Starts from the Linha's own TipoPedido list, so linha must not be null and no storage read
	 * happens. Each Boolean works as a three-way switch: null skips that filter, true keeps flag 1
	 * and false keeps flag 0. For example, ativos TRUE with listaPedido null keeps the line's
	 * active types whatever their ordering availability. With both null, the list returned is the
	 * one getTipoPedidoList gave.
	 */
	@Override
	public List busca(Linha linha, Boolean ativos, Boolean listaPedido) throws DAOException 
	{
		List list = linha.getTipoPedidoList();
		
		if (ativos != null)
			list = BuscaByte.filtraPorCampo(list.iterator(), ativos ? (byte)1 : (byte)0, new ByteComparator(new ReturnIdnAtivo()));
		
		if (listaPedido != null)
			list = BuscaByte.filtraPorCampo(list.iterator(), listaPedido ? (byte)1 : (byte)0, 
					new ByteComparator(new ReturnTipoPedidoIdnDisponivelParaPedido()));
		
		return list;
	}

	/**
	 * Runs an equality search on sglTipoPedido and returns the first element of the result, or
	 * null when the result is null or empty. Duplicate siglas therefore resolve to whichever
	 * record the search lists first. Errors are wrapped with the key exception.dao and the
	 * entity's simple name.
	 */
	@Override
	public TipoPedido busca(String sgl) throws DAOException
	{
        try {
            ILazyList retorno = manager.search( CriterionUtil.eq("sglTipoPedido", sgl) );
            if (retorno != null && retorno.size() > 0)
                    return (TipoPedido) retorno.get(0);
            else
                    return null;
        } catch (PersistenceException e) {
            throw new DAOException("exception.dao", 
                            new Object[] {Clazz.getSimpleName(getAcessedClass())}, e);
        }
	}
	
	/**
	 * Picks, through BuscaByte.buscaPorCampo, a single record among all stored ones whose
	 * idnPadrao is 1, and casts it to TipoPedido. A PersistenceException is wrapped in
	 * DAOException.
	 */
	public TipoPedido buscaPadrao() throws DAOException
	{
        try
        {
            return (TipoPedido) BuscaByte.buscaPorCampo(manager.getAll(), (byte)1, new ByteComparator(new ReturnIdnPadrao()));
        }
        catch (PersistenceException e)
        {
            throw new DAOException(e);
        }
	}

	@Override
	public List getList(String termo, String descricao, String codigo,
			Byte[] idnPadrao, Byte[] idnAtivo, Byte[] idnDisponivelParaPedido, Byte[] idnAssinaturaObrigatoria,
			int first, int rowsPg, Class clazz) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

	@Override
	public int getCountTipoPedido(String termo, String descricao,
			String codigo, Byte[] idnPadrao, Byte[] idnAtivo, Byte[] idnDisponivelParaPedido,
			Byte[] idnAssinaturaObrigatoria) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}


	
}
