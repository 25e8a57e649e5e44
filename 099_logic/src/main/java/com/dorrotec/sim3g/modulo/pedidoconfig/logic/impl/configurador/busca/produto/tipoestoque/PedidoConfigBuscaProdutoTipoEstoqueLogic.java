/*
 * Adapts the shared PedidoConfigBusca to the product stock-type field. The constructor picks a
 * query from ServiceManager, or the local default when none is found, and hands it to
 * PedidoConfigBusca together with the header logic and PEDIDOPRODUTO_TIPOESTOQUE. Configuration,
 * list and flag getters delegate to that instance. buscarPadrao instead scans a combo list that
 * has already been fetched.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.tipoestoque;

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

public class PedidoConfigBuscaProdutoTipoEstoqueLogic implements IPedidoConfigBuscaProdutoTipoEstoqueLogic  {

	private PedidoConfigBusca busca;

	public PedidoConfigBuscaProdutoTipoEstoqueLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic, BuscarConfigPedidoVO buscarConfigPedidoVO) {
		// A null lookup result falls back to the local query class, so busca is always built with
		// a query.
		IPedidoConfigBuscaProdutoTipoEstoqueQuery query = ServiceManager.get(IPedidoConfigBuscaProdutoTipoEstoqueQuery.class, false);
		if(query == null) {
			query = new PedidoConfigBuscaProdutoTipoEstoqueQuery();
		}
		busca = new PedidoConfigBusca(cabecalhoLogic, EPedidoConfigPedidoEntidade.PEDIDOPRODUTO_TIPOESTOQUE, query);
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
		// Stays null when ModelUtil.listNotEmpty rejects the list or no entry is flagged as
		// default. The loop does not stop at the first match, so the last flagged entry wins: with
		// ids 3 and 7 both flagged, the identity of 7 is returned.
		Identity<P> tipoEstoqueProdutoPadrao = null;
		if(ModelUtil.listNotEmpty(list)) {
			for(ComboTO tipoEstoqueProduto : list) {
				if(tipoEstoqueProduto.isPadrao()) {
					tipoEstoqueProdutoPadrao = Identity.createFrom(tipoEstoqueProduto.getIdLong());
				}
			}
		}
		return tipoEstoqueProdutoPadrao;
	}

	@Override
	public boolean isAtivo() {
		return busca.isAtivo();
	}

	@Override
	public boolean hasValue() {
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
