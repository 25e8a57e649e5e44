package com.dorrotec.sim3g.modulo.pedido.impl.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.FaixaDesempenhoVenda;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.to.DesempenhoVendaPermissaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.to.FaixaDesempenhoVendaTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.DesempenhoVendaTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * The calculation and formatting methods come in pairs. The four-argument calculaDesempenhoVenda
 * also weighs discount and freight. The five-argument formataItemPainel works on whole-order
 * totals, while the single-argument form works on one item. buscaFaixaDesempenhoVenda and
 * buscaCorFaixaDesempenhoVenda take the same cemPorcento value, so a band and its colour should be
 * looked up with the same input. Lookup, cost and HTML methods declare Exception, but the
 * calculation methods do not. Implementations must therefore report calculation problems without
 * checked exceptions.
 */
public interface IDesempenhoVendaService extends IService {
	
	/**
	 * Busca as Faixas de Desempenho de Venda usadas para identificar o semáforo.
	 * 
	 * @return List<FaixaDesempenhoVendaTO>
	 * @throws Exception
	 */
	public List<FaixaDesempenhoVendaTO> buscaFaixaDesempenhoVendaList() throws Exception;
	
	/**
	 * Busca a Faixa de Desempenho de Venda, de acordo com o cálculo do desempenho de venda.
	 * 
	 * @param cemPorcento
	 * @return FaixaDesempenhoVenda
	 * @throws Exception
	 */
	public FaixaDesempenhoVenda buscaFaixaDesempenhoVenda(BigDecimal cemPorcento) throws Exception;
	
	/**
	 * Busca a cor HEX da Faixa de Desempenho de Venda.
	 * 
	 * @param cemPorcento
	 * @return String
	 * @throws Exception 
	 */
	public String buscaCorFaixaDesempenhoVenda(BigDecimal cemPorcento) throws Exception;
	
	/**
	 * Calcula o desempenho de venda de acordo com o valor de venda e custo.	
	 *  
	 * @param valorVenda
	 * @param valorCusto
	 * @return DesempenhoVendaTO
	 */
	public DesempenhoVendaTO calculaDesempenhoVenda(BigDecimal valorVenda, BigDecimal valorCusto);
	
	/**
	 * Calcula o desempenho de venda de acordo com o valor de venda, custo, desconto e frete do Pedido.	
	 * 
	 * @param valorVenda
	 * @param valorCusto
	 * @param valorDesconto
	 * @param valorFrete
	 * @return DesempenhoVendaTO
	 */
	public DesempenhoVendaTO calculaDesempenhoVenda(BigDecimal valorVenda, BigDecimal valorCusto, BigDecimal valorDesconto, BigDecimal valorFrete);
	
	/**
	 * Busca o preço de custo dos produtos informados.
	 * 
	 * @param idsProdutos
	 * @return BigDecimal 
	 * @throws Exception 
	 */
	public BigDecimal buscaPrecoCustoProdutos(List<Long> idsProdutos) throws Exception;
	
	/**
	 * Calcula o Desempenho de Venda do Pedido.
	 * 
	 * @param valorVenda
	 * @param valorCusto
	 * @param quantidadeItens
	 * @return DesempenhoVendaTO
	 */
	public DesempenhoVendaTO calculaDesempenhoVendaPedido(BigDecimal valorVenda, BigDecimal valorCusto, int quantidadeItens);
	
	/**
	 * Traz a estrutura HTML para um item do Pedido (Grid).
	 * 
	 * @param desempenhoVenda
	 * @param idLocal
	 * @return stringBuilder 
	 * @throws Exception 
	 */
	public StringBuilder formataItemGrid(DesempenhoVendaTO desempenhoVenda, Long idLocal) throws Exception;
	
	/**
	 * Traz a estrutura HTML com o desempenho de venda do produto.
	 * 
	 * @param desempenhoVenda
	 * @return stringBuilder 
	 * @throws Exception 
	 */
	public StringBuilder formataItemPainel(DesempenhoVendaTO desempenhoVenda) throws Exception;
	
	/**
	 * Traz a estrutura HTML com o desempenho de venda do Pedido.
	 * 
	 * @param valorTotalVenda
	 * @param valorTotalCusto
	 * @param valorFrete
	 * @param desempenhoVenda
	 * @param idLocal
	 * @return stringBuilder 
	 * @throws Exception 
	 */
	public StringBuilder formataItemPainel(BigDecimal valorTotalVenda, BigDecimal valorTotalCusto, 
			BigDecimal valorFrete, DesempenhoVendaTO desempenhoVenda, Long idLocal) throws Exception;

	/**
	 * 
	 * @param idLocal 
	 * @return DesempenhoVendaPermissao - Controla as permissões para mostrar ou ocultar o Desempenho de Venda.
	 * @throws Exception 
	 */
	public DesempenhoVendaPermissaoTO getPermissoes(Long idLocal) throws Exception;
	
	/**
	 * Takes the permissions object that getPermissoes returns. Unlike the HTML formatters it
	 * declares no checked exception.
	 */
	public String formatLabelDesVenda(DesempenhoVendaPermissaoTO permissoes, DesempenhoVendaTO desempenhoVenda);
}
