/*
 * Declares the order aggregate for this client's orders, joining the base order aggregate, the
 * order-configuration aggregate and the entity contract. It covers editing and removing items,
 * order taxes, cached lookups, the flex account, sales-performance settings, the value summary and
 * report display flags. A filled aggregate is written out to a Pedido entity through toPedido.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaFlexTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaResumoValoresTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaImpostoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.ICdaProdutoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.resumovalores.CdaResumoValoresVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.tipodesconto.CdaTipoDescontoLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheBuscas;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheServiceLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.flex.CdaContaFlexLogic;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.aggregate.IPedidoConfigAggregate;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.AlteraInformacoes;
import com.dorrotec.util.api.helper.LimpaAlteracoes;

import java.math.BigDecimal;
import java.util.List;

public interface ICdaAggregate extends IPedidoAggregate, IPedidoConfigAggregate, IEntity<ICdaAggregate> {

	@AlteraInformacoes
	public void alterarItem(ICdaProdutoVO item, boolean isRecalculaImposto) throws WSException;

	@AlteraInformacoes
	public void removerPedidoProduto(String keyPedidoProduto) throws WSException;

	/**
	 * Takes a string key, called chavePA here, and reports whether an order exists for it.
	 */
	public boolean isExistePedido(String chavePA);

	public void atualizarValorLimiteCredito();

	public void alterarImpostos(List<CdaImpostoVO> impostosPedidoList);

	public List<CdaImpostoVO> getImpostosPedido();

	public List<ICdaProdutoVO> getItens();

	public List<CdaProdutoTO> getItensTO();

	/**
	 * Looks up an item by its string key, while getItem below looks one up by its Long id.
	 */
	public ICdaProdutoVO getPedidoProduto(String chavePedidoProduto);

	public ICdaProdutoVO getItem(Long idcPedidoProduto);

	public CdaCacheBuscas getCacheBuscas();

	public CdaCacheServiceLogic getCacheServiceLogic();

	public CdaContaFlexLogic getContaFlexLogic();

	public PedidoConfigDesempenhoTO getDesempenhoVendaTO();

	public void atualizarCacheBuscas(CdaCacheBuscas cacheBuscas);

	/**
	 * Reads the flag that setCalcularImposto writes.
	 */
	public boolean isCalcularImposto();

	public void setCalcularImposto(boolean recalculaImposto);

	/**
	 * Takes the total including taxes as a BigDecimal.
	 */
	public void alterarValorTotalComImposto(BigDecimal valorTotalComImposto);

	public String getIndexador();

	public CdaResumoValoresVO getValores();

	public CdaResumoValoresTO getResumoValoresTO();

	public CdaTipoDescontoLogic getTipoDescontoLogic();

	/**
	 * Both this and isUtilizaVendaPorEmbalagem may throw WSException, unlike the other getters.
	 */
	public CdaFlexTO getFlexTO() throws WSException;

	@AlteraInformacoes
	public void alterarPedidoAprovacao(List<PedidoAprovacaoVO> pedidoAprovacaoVOList) throws WSException;

	public boolean isUtilizaVendaPorEmbalagem() throws WSException;

	@LimpaAlteracoes
	public void limparAlteracoes();

	@LimpaAlteracoes
	public void finalizar();

	/**
	 * Four getter/setter pairs follow, each holding one boolean that controls what the report
	 * shows.
	 */
	public void setExibeValoresRelatorio(boolean exibeValoresRelatorio);

	public boolean isExibeValoresRelatorio();

	public void setExibePrecoOriginalRelatorio(boolean exibePrecoOriginalRelatorio);

	public boolean isExibePrecoOriginalRelatorio();

	public void setExibePrecoVendaRelatorio(boolean exibePrecoVendaRelatorio);

	public boolean isExibePrecoVendaRelatorio();

	public void setExibePrecoTotalRelatorio(boolean exibePrecoTotalRelatorio);

	public boolean isExibePrecoTotalRelatorio();

	/**
	 * Receives a Pedido entity to fill from this aggregate and may throw WSException.
	 */
	public void toPedido(Pedido pedido) throws WSException;
}
