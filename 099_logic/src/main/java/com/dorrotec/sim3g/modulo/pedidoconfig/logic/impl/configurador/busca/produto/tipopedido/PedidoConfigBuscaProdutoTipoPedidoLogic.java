/*
 * Serves the product order-type search by handing configuration, list and flag requests to one
 * PedidoConfigBusca built for EPedidoConfigPedidoEntidade.PEDIDOPRODUTO_TIPOPEDIDO. The query it
 * uses comes from ServiceManager when one is registered, and otherwise is a new local
 * PedidoConfigBuscaProdutoTipoPedidoQuery. buscarPadrao does not query; it picks the default entry
 * from a list that was already fetched.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.tipopedido;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoestoque.TipoEstoqueEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.PedidoConfigBusca;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;

import java.util.List;
import java.util.Set;

public class PedidoConfigBuscaProdutoTipoPedidoLogic implements IPedidoConfigBuscaProdutoTipoPedidoLogic {

	/**
	 * Delegate behind every forwarding method; it is set only in the constructor.
	 */
	private PedidoConfigBusca busca;

	/**
	 * Construtor
	 * 
	 * @param cabecalhoLogic
	 * @param buscarConfigPedidoVO
	 */
	public PedidoConfigBuscaProdutoTipoPedidoLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic, BuscarConfigPedidoVO buscarConfigPedidoVO) {
		IPedidoConfigBuscaProdutoTipoPedidoQuery query = ServiceManager.get(IPedidoConfigBuscaProdutoTipoPedidoQuery.class, false);
		// A null lookup result falls back to the local query class, so PedidoConfigBusca always
		// receives a non-null query.
		if (query == null) {
			query = new PedidoConfigBuscaProdutoTipoPedidoQuery();
		}
		busca = new PedidoConfigBusca(cabecalhoLogic, EPedidoConfigPedidoEntidade.PEDIDOPRODUTO_TIPOPEDIDO, query);
	}

	@Override
	public void validate(EntityValidatorTemplate val) {

	}

	@Override
	public ConfigPedidoCampoTO getConfigTO() {
		return busca.getConfigTO();
	}

	@Override
	public List<ComboTO> buscarList() {
		return busca.buscarList();
	}

	@Override
	public <P> Identity<P> buscarPadrao(List<ComboTO> list) {
		Identity<P> tipoPedidoProdutoPadrao = null;
		if (ModelUtil.listNotEmpty(list)) {
			// The loop never breaks, so when several entries are flagged padrao the last one wins:
			// ids 3 and 7 both flagged give an Identity of 7. A null or empty list, or one with no
			// flagged entry, returns null.
			for (ComboTO tipoPedidoProduto : list) {
				if (tipoPedidoProduto.isPadrao()) {
					tipoPedidoProdutoPadrao = Identity.createFrom(tipoPedidoProduto.getIdLong());
				}
			}
		}
		return tipoPedidoProdutoPadrao;
	}

	@Override
	public boolean isAtivo() {
		return busca.isAtivo();
	}

	@Override
	public boolean hasValue() {
		// Always false, whatever the delegate holds.
		return false;
	}

	@Override
	public boolean isObrigatorio() {
		return busca.isObrigatorio();
	}

	@Override
	public boolean isEditavel() {
		return busca.isEditavel();
	}

	@Override
	public boolean isEditavelComItens() {
		return busca.isEditavelComItens();
	}

	@Override
	public Set<EAtualizarTela> getFiltrosNiveis() {
		return busca.getFiltrosNiveis();
	}

	@Override
	public Identity<TipoEstoqueEntity> getIdentity() {
		return null;
	}

}
