/*
 * Holds the product group selected in the order configuration and delegates search, default
 * lookup, field flags and validation to a PedidoConfigBusca bound to the GRUPO_PRODUTO entity. The
 * value is set through onValueChanged and read through getIdGrupoProduto, which refuses the read
 * when the field is inactive.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.PedidoConfigBusca;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;

import java.util.List;
import java.util.Set;

public class PedidoConfigGrupoProdutoLogic implements IPedidoConfigGrupoProdutoLogic {

	private Identity<GrupoProdutoEntity> idGrupoProduto;
	private PedidoConfigBusca busca;

	public PedidoConfigGrupoProdutoLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic) {
		// A registered query service takes precedence. When the lookup returns null, the local
		// PedidoConfigGrupoProdutoQuery is used.
		IPedidoConfigGrupoProdutoQuery query = ServiceManager.get(IPedidoConfigGrupoProdutoQuery.class, false);
		if (query == null) {
			query = new PedidoConfigGrupoProdutoQuery();
		}
		this.busca = new PedidoConfigBusca(cabecalhoLogic, EPedidoConfigPedidoEntidade.GRUPO_PRODUTO, query);
	}

	@Override
	public void validate(EntityValidatorTemplate val) {
		// The selected value is validated only for mandatory fields, so an optional field passes
		// without a check.
		if (isObrigatorio()) {
			busca.validate(val, getIdGrupoProduto());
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
	public <P> Identity<P> buscarPadrao(List<ComboTO> list) {
		return busca.buscarPadrao(list);
	}

	@Override
	public boolean isAtivo() {
		return busca.isAtivo();
	}

	@Override
	public boolean hasValue() {
		// Reads the field directly, so unlike getIdGrupoProduto it does not fail when the field is
		// inactive.
		return ModelUtil.isNotEmptyAndNotNew(idGrupoProduto);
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
	public void onValueChanged(Identity<GrupoProdutoEntity> value) throws WSException {
		// Stores the value as given, including null, without checking isAtivo.
		this.idGrupoProduto = value;
	}

	@Override
	public Identity<GrupoProdutoEntity> getIdGrupoProduto() {
		// Fails when the field is inactive, so getIdentity, and validate on a mandatory field,
		// also fail on an inactive field.
		Validate.isTrue(isAtivo(), "GrupoProduto: Campo inativo na configuração do pedido");
		return this.idGrupoProduto;
	}

	@Override
	public Identity getIdentity() {
		return getIdGrupoProduto();
	}

}
