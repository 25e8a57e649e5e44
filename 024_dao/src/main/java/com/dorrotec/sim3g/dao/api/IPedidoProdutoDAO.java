/*
 * Declares lookups over PedidoProduto on top of IDAO: lists by orders and product, or by place,
 * partner, period, users and situation, plus count lists per order, a last-order data lookup and
 * sales-history suggestion lists. Several methods take a Class argument alongside their filters,
 * and their results come back as raw Lists, List<?>, Object or a T fixed by Class<T>.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IPedidoProdutoDAO extends IDAO
{

    /**
     * 
     * @param pedidos
     * @param produto
     * @return
     * @throws DAOException
     */
    public List busca(List pedidos, Produto produto) throws DAOException;

    /**
     * The only method here that declares the broad Exception instead of DAOException, so callers
     * must catch Exception; vendedor and atendente are both Usuario, so their order is kept only
     * by position.
     */
    public List busca(Local local, Parceiro parceiro, Date dataInicio, Date dataFim,
            Usuario vendedor, Usuario atendente, TipoSituacaoPedido tipoSituacaoPedido) throws Exception;

    public List buscaOrdenada(Pedido pedido) throws DAOException;

    public void evict(PedidoProduto pedidoProduto) throws DAOException;

    /**
     * This overload and the next both return List<?>, so elements come back as Object; the second
     * one adds a sglPedido string.
     */
    public List<?> getCountProdutosFaturadosPorPedido(long idPedido);

    public List<?> getCountProdutosFaturadosPorPedido(long idPedido, String sglPedido);

    /**
     * Takes a Long[] of order ids and returns a raw List, unlike the single-id count overloads
     * above.
     */
    public List getCountProdutosPorPedido(Long[] idsPedido);

    /**
     * Returns a plain Object even though it receives a Class, so callers cast; the generic variant
     * below returns T from Class<T> and needs no cast.
     */
    public Object getDadosUltipoPedidoProdutoPositivacaoTO(final Long idProduto, final Long idLocal, final Long idUnidadeNegocios, final Date dataFiltroDe, final String[] tipoRegistro, final Class clazz);

	/**
	 * T is inferred from the clazz argument, so the result type is fixed at the call site;
	 * idProdutoGrade is the one extra id compared with the Object-returning form.
	 */
	public <T> T getDadosUltipoPedidoProdutoPositivacaoTOPorProdutoProdutoGrade(Long idProduto, Long idProdutoGrade, Long idLocal, Long idUnidadeNegocio, Date dataFiltroDe,String[] tipoRegistroArray, Class<T> clazz);

	

    public long getIdPedido(PedidoProduto pedidoProduto);

    /**
     * parceiroId and localId are BigDecimal rather than Long; the grade variant below has this
     * same list minus the boolean parceiro.
     */
    public List getPedidoProdutoSugestaoHistoricoVendas(Date dataPedido, String outerJoin,
            boolean parceiro, BigDecimal parceiroId, BigDecimal localId, Long tipoSugestao, boolean top20,
            boolean top30Class, String[] tipoRegistroArray, Class clazz)
            throws DAOException;
    
    public List getPedidoProdutoSugestaoHistoricoVendasPorProdutoProdutoGrade(Date dataPedido, String outerJoin, 
                                                                                BigDecimal parceiroId, BigDecimal localId, Long tipoSugestao, boolean top20, boolean top30Class, String[] tipoRegistroArray, Class clazz)
            throws DAOException;
    
    
    /**
     * Retorna IDs de parceiros dos pedidos filtrados.
     */
    public List<Long> getIdsParceirosPorPedidos(Date dataFiltroDe, String sglTipoSitPedido,
    		BigDecimal idParceiroFiltro, String[] tipoRegistro) throws DAOException;
    
}
