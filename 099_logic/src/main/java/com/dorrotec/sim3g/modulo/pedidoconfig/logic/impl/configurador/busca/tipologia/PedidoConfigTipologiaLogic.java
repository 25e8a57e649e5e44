/*
 * Tracks the tipologia chosen in the order header and its ERP code. Configuration, list search,
 * default lookup and the field flags are handed to a PedidoConfigBusca built for the TIPOLOGIA
 * entity. The constructor uses the query service registered in ServiceManager, or a new
 * PedidoConfigTipologiaQuery when none is returned. getCodigoERP stays null until onValueChanged
 * has run. getIdTipologia and getIdentity first require the field to be active.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipologia;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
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

public class PedidoConfigTipologiaLogic implements IPedidoConfigTipologiaLogic {

	private String codigoERP;
	private Identity<TipologiaEntity> idTipologia;
	private PedidoConfigBusca busca;

	public PedidoConfigTipologiaLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic) {
		IPedidoConfigTipologiaQuery query = ServiceManager.get(IPedidoConfigTipologiaQuery.class, false);
		// No registered service, so the local query implementation builds the tipologia queries.
		if (query == null) {
			query = new PedidoConfigTipologiaQuery();
		}
		this.busca = new PedidoConfigBusca(cabecalhoLogic, EPedidoConfigPedidoEntidade.TIPOLOGIA, query);
	}

	@Override
	public void validate(EntityValidatorTemplate val) {
		// Only a mandatory field is validated, and getIdTipologia is read here, so a mandatory
		// field that is inactive fails its isAtivo check before busca.validate runs.
		if (isObrigatorio()) {
			busca.validate(val, getIdTipologia());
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
		// Reads the field directly, so unlike getIdTipologia it skips the isAtivo check; an empty
		// or new id counts as no value.
		return ModelUtil.isNotEmptyAndNotNew(idTipologia);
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
	public void onValueChanged(Identity<TipologiaEntity> id) throws WSException {
		// The id is stored before the lookup, so it is kept even when no Tipologia is found. In
		// that case codigoERP becomes the empty string and does not keep the previous code.
		this.idTipologia = id;
		Tipologia tipologia = PedidoConfigRepository.buscarTipologia(id);
		if (tipologia != null) {
			codigoERP = tipologia.getCodigoERP();
		} else {
			codigoERP = "";
		}
	}

	@Override
	public Identity<TipologiaEntity> getIdTipologia() {
		Validate.isTrue(this.isAtivo(), "Tipologia: Campo inativo na configuração do pedido");
		return idTipologia;
	}

	@Override
	public String getCodigoERP() {
		return codigoERP;
	}

	@Override
	public Identity getIdentity() {
		return getIdTipologia();
	}
}
