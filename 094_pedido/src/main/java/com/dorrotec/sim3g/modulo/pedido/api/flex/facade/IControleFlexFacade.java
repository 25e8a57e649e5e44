/*
 * Contract of the facade that drives flex control screens, both for registering flex and for
 * orders. It has search, load and order-change operations and three event delegators, one per
 * listener type. The lookups return void, so callers register listeners on the matching delegator
 * to get their data. The remaining getters hand back data directly.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Flex;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IControleFlexListener;
import com.dorrotec.sim3g.modulo.pedido.api.flex.to.DadosIniciaisControleFlexPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.flex.to.DadosIniciaisControleFlexTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;

public interface IControleFlexFacade {

    /**
     * Ten four-letter scope codes follow, one for each combination of local, partner, branch and
     * user written in the constant's name. The values are used as they stand and must not be
     * changed.
     */
    public static final String FLEX_LOCAL_PARCEIRO_FILIAL_USUARIO = "LPFU";
    public static final String FLEX_LOCAL_PARCEIRO_FILIAL = "LPFI";
    public static final String FLEX_LOCAL_PARCEIRO_USUARIO = "LPUS";
    public static final String FLEX_LOCAL_PARCEIRO = "LOPA";
    public static final String FLEX_PARCEIRO_FILIAL_USUARIO = "PFUS";
    public static final String FLEX_PARCEIRO_FILIAL = "PAFI";
    public static final String FLEX_PARCEIRO_USUARIO = "PAUS";
    public static final String FLEX_PARCEIRO = "PARC";
    public static final String FLEX_USUARIO_FILIAL = "USFI";
    public static final String FLEX_USUARIO = "USUA";

    /**
     * Loads the indexer list for the given type. The result is not returned;
     * IControleFlexListener.atualizaIndexadorList is the callback that carries indexers.
     */
    public void getIndexadorList(String tipoIndexador) throws DAOException;

    public void getList() throws Exception;
    
    /**
     * Filtered, paged search: each value range takes a minimum and a maximum bound, the arrays
     * filter by location, partner, branch, user and status, inicio and quantidade set the page
     * window, and ordemListagem sets the sort order.
     */
    public void getList(
		    Long id,
    		Long[] idsLocal, 
    		Long[] idsParceiodeCompra,
    		Long[] idsFilialDeCompra, 
    		Long[] idsUsuarioDeCompra,
    		BigDecimal valorMinimo, BigDecimal valorMaximo,
    		BigDecimal saldoMinimo, BigDecimal saldoMaximo,
    		BigDecimal valorLiberadoMinimo, BigDecimal valorLiberadoMaximo,
    		Byte[] situacoes,
		    int inicio, int quantidade,
    		String ordemListagem) throws Exception;
    
    /**
     * Sets the flex model from a channel code; getParametroModelo reads the model value back.
     */
    void setModeloFlex(String codigoCanal);
    public String getParametroModelo();

    /**
     * Takes each search key as text: local, buying partner, partner branch and partner user.
     */
    public void pesquisaControleFlex(String local, String parceiroCompra, String parceiroFilialCompra, String parceiroUsuarioCompra) throws Exception;
    public EventDelegatorFactory.IEventDelegator<IControleFlexListener> getEventDelegator();
    public void getLocalList(String local) throws Exception;
    public DadosIniciaisControleFlexTO getDadosIniciaisControleFlexTO() throws Exception;
    DadosIniciaisControleFlexPedidoTO getDadosIniciaisControleFlexPedidoTO() throws Exception;

	/**
	 * Delegator for IControleFlexFacadeListener, which gets balance, location and client updates.
	 */
	public EventDelegatorFactory.IEventDelegator<IControleFlexFacadeListener> getEventDelegatorControleFlex();
	public EventDelegatorFactory.IEventDelegator<IControleFlexPedidoFacadeListener> getEventDelegatorControleFlexPedido();

	public void alterarPedido( String codPedido) throws Exception;

	Flex getFlex(Long idLocal) throws DAOException;
}
