/*
 * Holds only the chosen product-type id of an order header and hands every configuration question
 * to a PedidoConfigBusca built for TIPO_PRODUTO. Unlike the order-type field, it caches no
 * attributes and performs no lookup. onValueChanged just stores the id, and reads of the id pass
 * through an active check.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.PedidoConfigBusca;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.model.TipoProdutoEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;

import java.util.List;
import java.util.Set;

public class PedidoConfigTipoProdutoLogic implements IPedidoConfigTipoProdutoLogic{

	private Identity<TipoProdutoEntity> idTipoProduto;
	
	private PedidoConfigBusca busca;
	
	public PedidoConfigTipoProdutoLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic) {
		// A query registered with ServiceManager is used when present; a null result falls back to
		// a local PedidoConfigTipoProdutoQuery.
		IPedidoConfigTipoProdutoQuery query = ServiceManager.get(IPedidoConfigTipoProdutoQuery.class, false);
		if(query == null) {
			query = new PedidoConfigTipoProdutoQuery();
		}
		busca = new PedidoConfigBusca(cabecalhoLogic, EPedidoConfigPedidoEntidade.TIPO_PRODUTO, query);
	}
	
	@Override
	public void validate(EntityValidatorTemplate val) {
		// Skipped for optional fields; when it runs, getIdTipoProduto applies its active check
		// first.
		if(isObrigatorio()) {
			busca.validate(val, getIdTipoProduto());
		}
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
	public <P> Identity<P> buscarPadrao(List<ComboTO> list){
		return busca.buscarPadrao(list);
	}

	@Override
	public boolean isAtivo() {
		return busca.isAtivo();
	}

	@Override
	public boolean hasValue() {
		// Uses the raw field, so a field that is inactive in the configuration can still report a
		// value here.
		return ModelUtil.isNotEmptyAndNotNew(idTipoProduto);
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
	public void onValueChanged(Identity<TipoProdutoEntity> id) throws WSException {
		// Stores any id given, null included, with no repository lookup.
		this.idTipoProduto = id;
	}

	@Override
	public Identity<TipoProdutoEntity> getIdTipoProduto() {
		// Goes through Validate.isTrue while the field is inactive in the configuration;
		// getIdentity and validate share this check.
		Validate.isTrue(isAtivo(), "TipoProduto: Campo inativo na configura\u00e7\u00e3o do pedido");
		return idTipoProduto;
	}

	@Override
	public Identity getIdentity() {
		return getIdTipoProduto();
	}
	
}
