/*
 * Holds the stock type chosen in the order header configuration and hands the field rules (active,
 * required, editable, combo list, default value, level filters) to a PedidoConfigBusca built for
 * EPedidoConfigPedidoEntidade.TIPO_ESTOQUE. The constructor takes a query registered in
 * ServiceManager when there is one and otherwise uses a new PedidoConfigTipoEstoqueQuery.
 * onValueChanged stores the identity and, only when asked, reloads the description through
 * PedidoConfigRepository. getIdTipoEstoque and getIdentity fail while the field is inactive,
 * whereas hasValue reads the stored identity without that check.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipoestoque;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoestoque.TipoEstoqueEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.PedidoConfigBusca;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.PedidoConfigRepository;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;

import java.util.List;
import java.util.Set;

public class PedidoConfigTipoEstoqueLogic implements IPedidoConfigTipoEstoqueLogic {

	/**
	 * Only refreshed when onValueChanged runs with carregarCampos true, so it can still describe
	 * an earlier identity after a plain onValueChanged call.
	 */
	private String descricao;
	private Identity<TipoEstoqueEntity> idTipoEstoque;
	private PedidoConfigBusca busca;

	public PedidoConfigTipoEstoqueLogic(IPedidoConfigCabecalhoLogic pedidoConfigTipoEstoque) {
		IPedidoConfigTipoEstoqueQuery query = ServiceManager.get(IPedidoConfigTipoEstoqueQuery.class, false);
		if (query == null) {
			query = new PedidoConfigTipoEstoqueQuery();
		}
		busca = new PedidoConfigBusca(pedidoConfigTipoEstoque, EPedidoConfigPedidoEntidade.TIPO_ESTOQUE, query);
	}

	@Override
	public Identity<TipoEstoqueEntity> getIdTipoEstoque() {
		// Validate.isTrue fails for an inactive field, so callers must check isAtivo first or use
		// hasValue, which skips this check.
		Validate.isTrue(isAtivo(), "TipoEstoque: Campo inativo na configuração do pedido");
		return idTipoEstoque;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	@Override
	public void validate(EntityValidatorTemplate val) {
		// Only required fields are validated, and getIdTipoEstoque here also applies the active
		// check, so a required but inactive field fails on that check.
		if (isObrigatorio()) {
			busca.validate(val, getIdTipoEstoque());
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
	public <P> Identity<P> buscarPadrao(List<ComboTO> comboList) {
		return busca.buscarPadrao(comboList);
	}

	@Override
	public boolean isAtivo() {
		return busca.isAtivo();
	}

	@Override
	public boolean hasValue() {
		// True only for an identity that ModelUtil sees as both non-empty and not new; a null or
		// newly created identity gives false.
		return ModelUtil.isNotEmptyAndNotNew(idTipoEstoque);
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
	public void onValueChanged(Identity<TipoEstoqueEntity> idTipoEstoque) throws WSException {
		// Defaults to not reloading, so the description keeps its previous value.
		this.onValueChanged(idTipoEstoque, false);
	}

	@Override
	public void onValueChanged(Identity<TipoEstoqueEntity> idTipoEstoque, boolean carregarCampos) throws WSException {
		this.idTipoEstoque = idTipoEstoque;
		if (carregarCampos) {
			// A stock type the repository cannot find clears the description instead of keeping
			// the old text.
			TipoEstoque tipoEstoque = PedidoConfigRepository.buscarTipoEstoque(this.idTipoEstoque);
			if (tipoEstoque != null) {
				descricao = tipoEstoque.getDescricao();
			} else {
				descricao = null;
			}
		}
	}

	@Override
	public Identity<TipoEstoqueEntity> getIdentity() {
		// Goes through getIdTipoEstoque, so the same inactive-field check applies here.
		return getIdTipoEstoque();
	}

}
