/*
 * Declares ControleFlexMovimento access. It offers a sum and a list for a Usuario with a status
 * byte, and busca overloads by ControleFlex, Pedido, PedidoProduto or NotaFiscalProduto. It also
 * offers Object[] row queries, a paged filtered search with a count, a per-id cache map, and
 * generic buscarMovimentos forms whose results are shaped by a commons-collections Transformer.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.Transformer;

public interface IControleFlexMovimentoDAO extends IDAO {

    /**
     * Takes the same arguments as the list method below but returns a BigDecimal total instead of
     * the rows.
     */
    public BigDecimal somaControleFlexMovimentoListPorIdnAtivoPorUsuarioEFlexVigente(Usuario usr, Byte idnStatusAtivo) throws DAOException;
    
    public List buscaControleFlexMovimentoListPorIdnAtivoPorUsuarioEFlexVigente(Usuario usr, Byte idnStatusAtivo) throws DAOException;
    
    public ControleFlexMovimento busca(ControleFlex ctrFlex, Pedido pedido) throws DAOException;
    
    /**
     * busca(Pedido) and busca(PedidoProduto) both accept a bare null literal, so busca(null) is
     * ambiguous and does not compile.
     */
    public List busca(Pedido pedido) throws DAOException;
    
    /**
     * The status here is a primitive byte, while the two methods above take a boxed Byte.
     */
    public List buscaPorSglTipoMovimentacaoEIdnAtivo(String sglTipoMovimentacao, byte idnAtivo) throws DAOException;

	public List busca(PedidoProduto pedidoProduto)	throws DAOException;

	/**
	 * Returns untyped Object[] rows, so callers must know the column order. It declares the broad
	 * Exception type.
	 */
	public List<Object[]> buscaMovimentos(List<ControleFlex> controles, boolean idFlex)	throws Exception;

	List<Object[]> consultaFlex(List<ControleFlex> controlesFlex) throws Exception;

	/**
	 * Unlike most counts, it also receives start and resultadoTamanho. It declares no checked
	 * exception.
	 */
	public int getCount(Long usuario, String associado, BigDecimal valorInicial,
			BigDecimal valorFinal, Byte[] tipo, Byte[] tipoReferencia,
			Byte[] status, String compensaDo, List<String> pedidoFaturamento,
			Date vencimentoInicial, Date vencimentoFinal, int start,
			int resultadoTamanho);

	/**
	 * Shares the count's filters and adds a result Class. Date bounds and BigDecimal value bounds
	 * come in pairs.
	 */
	public List busca(Long usuario, String associado, BigDecimal valorInicial,
			BigDecimal valorFinal, Byte[] tipo, Byte[] tipoReferencia,
			Byte[] status, String compensaDo, List<String> pedidoFaturamento,
			Date vencimentoInicial, Date vencimentoFinal, int start,
			int resultadoTamanho, Class returnType);

	public List<Object[]> buscaSomatoriosFlex(ControleFlex controle) throws Exception;

	public ControleFlexMovimento busca(ControleFlex controleFlex, PedidoProduto pedidoProduto, NotaFiscalProduto notaFiscalProduto) throws DAOException;

	/**
	 * Maps a Long key to an Object[] row. The caller must know the row layout.
	 */
	public Map<Long, Object[]> getCacheParaControleFlexMovimento(Long idControleFlex, Long idPedido) throws DAOException;
	
	/**
	 * T is inferred at the call site. A Transformer returns Object, so the element type is not
	 * checked by the compiler.
	 */
	public <T> List<T> buscarMovimentos(Pedido pedido, Transformer decorator) throws DAOException;
	
	/**
	 * Differs from the next overload only by the Pedido argument. The boolean controls whether
	 * sub-movements load.
	 */
	public <T> Map<Long,T> buscarMovimentos(ControleFlex ctrFlex, Pedido pedido, boolean carregarSubMovimentos, Transformer decorator) throws DAOException;
	
	public <T> Map<Long,T> buscarMovimentos(ControleFlex ctrFlex, boolean carregarSubMovimentos, Transformer decorator) throws DAOException;
	
}
