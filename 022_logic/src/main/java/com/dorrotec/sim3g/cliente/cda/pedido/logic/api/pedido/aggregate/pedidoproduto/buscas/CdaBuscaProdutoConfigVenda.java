/*
 * Gathers sales-configuration data for products in the current order's context, then derives
 * suggestion flags for each product. buscarProdutoConfigVendaLogic collects client, partner,
 * location, branch, order-type, price-table, city, state, typology and segment ids from the
 * aggregate. It passes them, with the product ids, to a ProdutoConfigVendaLogic built with the
 * three suggestion display flags from the configuration. buscarSugestaoMap does not call that
 * method. It reads a ProdutoConfigVendaLogic and a sales-history map from the aggregate's search
 * cache and checks which of their maps hold each product.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheBuscas;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedido.api.produtopositivacao.to.PedidoProdutoPositivacaoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.ProdutoConfigVendaLogic;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigSugestaoVendaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CdaBuscaProdutoConfigVenda {
	private final transient ICdaAggregate aggregate;
	private final transient IPedidoConfigLogic configuracao;
	
	public CdaBuscaProdutoConfigVenda(ICdaAggregate aggregate) {
		this.aggregate = aggregate;
		this.configuracao = aggregate.getConfiguracao();
	}
	
	public ProdutoConfigVendaLogic buscarProdutoConfigVendaLogic(Set<Long> idProdutos) throws WSException {
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		Identity<ClienteEntity> idCliente = aggregate.getIdCliente();
		Identity<GrupoParceiroEntity> idGrupoParceiro = aggregate.getIdGrupoParceiro();
		Identity<ClassificacaoClienteEntity> idClassificaoParceiro = aggregate.getIdClassificacaoParceiro();
		// The local id's numeric value is wrapped again as an identity typed for LocalAggregate.
		// getIdLocal() must not return null here, because longValue() is called on it.
		Identity<LocalAggregate> idLocal = Identity.createFrom(aggregate.getIdLocal().longValue());
		Identity<FilialEntity> idFilialVenda = aggregate.getIdFilialVenda();
		Identity<TipoPedidoEntity> idTipoPedido = aggregate.getIdTipoPedido();
		Identity<TabelaPrecoEntity> idTabelaPreco = aggregate.getIdTabelaPreco();
		// City and state come from the aggregate's location logic, not from the aggregate's own
		// getters.
		Identity<CidadeEntity> idCidade = aggregate.getLocalLogic().getIdCidade();
		Identity<UnidadeFederativaEntity> uf = aggregate.getLocalLogic().getIdUnidadeFederativa();
		Identity<TipologiaEntity> idTipologia = aggregate.getIdTipologia();
		Identity<SegmentoEntity> idSegmento = aggregate.getIdSegmento();

		ConfigPedidoSugestaoTO configSugestao = configuracao.getConfigSugestao();
		// These three flags are read fresh from the suggestion configuration on each call and are
		// the only constructor arguments of the logic.
		boolean isSugestaoVenda = configSugestao.isExibirSugestaoVenda();
		boolean isLancamento = configSugestao.isExibirSugestaoLancamento();
		boolean isOferta = configSugestao.isExibirSugestaoOferta();
		
		ProdutoConfigVendaLogic configVendaLogic = new ProdutoConfigVendaLogic(isSugestaoVenda, isLancamento, isOferta);
		// All context ids plus idProdutos go into a single load call, with false as the last
		// argument. The timer covers this load, and the loaded logic is returned.
		configVendaLogic.carregarProdutoConfigVenda(
				idCliente, 
				idGrupoParceiro, 
				idClassificaoParceiro, 
				idLocal, 
				idFilialVenda, 
				idTipoPedido, 
				idTabelaPreco, 
				idCidade, 
				uf, 
				idTipologia, 
				idSegmento, 
				idProdutos,
				false);
		c.pararEImprimirMillisegundos();
		return configVendaLogic;
	}
	
	/**
	 * Keys here are Long ids, unlike the string keys the price searches use. For example, product
	 * 5 found only in the launch and offer maps gets flags (false, false, true, true, false). The
	 * last flag is false for every product.
	 */
	public Map<Long, PedidoConfigSugestaoVendaTO> buscarSugestaoMap(Set<Long> idProdutosComPreco) {
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		Map<Long, PedidoConfigSugestaoVendaTO> retorno = new HashMap<>();

		CdaCacheBuscas cacheBuscas = this.aggregate.getCacheBuscas();
		ProdutoConfigVendaLogic configVendaLogic = cacheBuscas.getConfigVendaLogic();
		// The three sales-config maps and the history map are each fetched once, before the loop.
		Map<Long, ProdutoConfigVenda> sugestaoVendaMap = configVendaLogic.getSugestaoMap();
		Map<Long, ProdutoConfigVenda> lancamentoMap = configVendaLogic.getLancamentoMap();
		Map<Long, ProdutoConfigVenda> ofertaMap = configVendaLogic.getOfertaMap();
		Map<Long, PedidoProdutoPositivacaoTO> sugestaoHistoricoMap = cacheBuscas.getSugestaoHistoricoMap();
		
		// Every id in the input gets an entry, even when all its flags are false. The input set
		// must not be null.
		for (Long idProduto : idProdutosComPreco) {
			boolean isSugestaoHistorico = sugestaoHistoricoMap.containsKey(idProduto);
			boolean isSugestaoVenda = sugestaoVendaMap.containsKey(idProduto);
			boolean isLancamento = lancamentoMap.containsKey(idProduto);
			boolean isOferta = ofertaMap.containsKey(idProduto);
			
			PedidoConfigSugestaoVendaTO sugestaoVO = new PedidoConfigSugestaoVendaTO(
					isSugestaoHistorico,
					isSugestaoVenda, 
					isLancamento, 
					isOferta, 
					false);
			retorno.put(idProduto, sugestaoVO);
		}
		c.pararEImprimirMillisegundos();
		return retorno;
	}
}
