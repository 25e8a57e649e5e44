/*
 * Holds the order header's currency field, made of an Indexador id and its abbreviation.
 * Configuration behaviour goes to a PedidoConfigBusca fixed to the MOEDA entity and given a
 * currency query. onValueChanged sets the id and loads the abbreviation from the repository.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.moeda;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;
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

public class PedidoConfigMoedaLogic implements IPedidoConfigMoedaLogic {

	private Identity<IndexadorEntity> idMoeda;
	private String abreviatura;

	private PedidoConfigBusca busca;

	/**
	 * Prefers a registered IPedidoConfigMoedaQuery service and falls back to
	 * PedidoConfigMoedaQuery when none is found.
	 */
	public PedidoConfigMoedaLogic(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic) {
		super();
		IPedidoConfigMoedaQuery query = ServiceManager.get(IPedidoConfigMoedaQuery.class, false);
		if(query == null) {
			query = new PedidoConfigMoedaQuery();
		}
		this.busca = new PedidoConfigBusca(pedidoConfigCabecalhoLogic, EPedidoConfigPedidoEntidade.MOEDA, query);
	}

	/**
	 * Only required fields are validated, and the id is read through getIdMoeda, so its active
	 * check runs first.
	 */
	@Override
	public void validate(EntityValidatorTemplate val) {
		if (this.isObrigatorio()) {
			busca.validate(val, this.getIdMoeda());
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
		return ModelUtil.isNotEmptyAndNotNew(this.idMoeda);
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

	/**
	 * Goes through getIdMoeda, so generic callers get the same active check.
	 */
	@Override
	public Identity getIdentity() {
		return getIdMoeda();
	}

	/**
	 * The id is stored before the lookup. When no Indexador is found, the abbreviation becomes an
	 * empty string, so it is null only before the first call or when the found record has no
	 * abbreviation.
	 */
	@Override
	public void onValueChanged(Identity<IndexadorEntity> idMoeda) throws WSException {
		this.idMoeda = idMoeda;
		Indexador m = PedidoConfigRepository.buscarMoeda(idMoeda);
		if (m != null) {
			this.abreviatura = m.getAbreviatura();
		} else {
			this.abreviatura = "";
		}
	}

	/**
	 * Unlike hasValue, this read runs the active check against the order configuration.
	 */
	@Override
	public Identity<IndexadorEntity> getIdMoeda() {
		Validate.isTrue(isAtivo(), "Moeda: Campo inativo na configuração do pedido");
		return idMoeda;
	}

	@Override
	public String getAbreviatura() {
		return abreviatura;
	}

}
