/*
 * Holds the selected freight id and its value for one order configuration. Config, list, default
 * and flag questions go to a PedidoConfigBusca built for VALOR_FRETE with a query object. That
 * query is a registered service when ServiceManager returns one, otherwise a local
 * PedidoConfigValorFreteQuery. The selection is set only through onValueChanged. getIdFrete and
 * getIdentity both pass the isAtivo check before returning it.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.valorfrete;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.FreteEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.FreteEntityRepository;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.PedidoConfigBusca;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public class PedidoConfigValorFreteLogic implements IPedidoConfigValorFreteLogic {

	private Identity<FreteEntity> idFrete;
	private BigDecimal valorFrete;
	private PedidoConfigBusca busca;

	public PedidoConfigValorFreteLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic, IPedidoConfigEntregaLogic entregaLogic) {
		// A registered implementation takes precedence; the local query is built only when this
		// lookup returns null.
		IPedidoConfigValorFreteQuery query = ServiceManager.get(IPedidoConfigValorFreteQuery.class, false);
		if (query == null) {
			query = new PedidoConfigValorFreteQuery(entregaLogic);
		}
		this.busca = new PedidoConfigBusca(cabecalhoLogic, EPedidoConfigPedidoEntidade.VALOR_FRETE, query);
	}

	public PedidoConfigValorFreteLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic) {
		// Passes null delivery logic, so a fallback query built here never adds the transport
		// partner restriction.
		this(cabecalhoLogic, null);
	}

	@Override
	public void validate(EntityValidatorTemplate val) {
		// Fields that are not mandatory are never validated. Reading the id through getIdFrete
		// also applies the active-field check.
		if(isObrigatorio()) {
			this.busca.validate(val,getIdFrete());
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
		// Reads the field directly rather than through getIdFrete, so it answers even for an
		// inactive field.
		return ModelUtil.isNotEmptyAndNotNew(idFrete);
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
	@SuppressWarnings({ "unchecked" })
	public void onValueChanged(Identity<FreteEntity> id, boolean buscar) throws WSException {
		// The id is stored whether or not buscar is set. With buscar false, valorFrete keeps its
		// previous value, such as one set through setValorFrete.
		this.idFrete = id;
		if (buscar) {
			FreteEntity frete = new FreteEntityRepository().get(id);
			if (frete != null) {
				this.valorFrete = frete.getValor();
			} else {
				// An id with no stored freight yields a value of zero rather than null.
				this.valorFrete = BigDecimal.ZERO;
			}
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	public Identity<FreteEntity> getIdFrete() {
		// Guards every read of the id, including getIdentity and validate.
		Validate.isTrue(isAtivo(), "ValorFrete: Campo inativo na configuração do pedido");
		return this.idFrete;
	}

	@Override
	public BigDecimal getValorFrete() {
		return this.valorFrete;
	}

	@Override
	public void setValorFrete(BigDecimal valorFrete) {
		this.valorFrete = valorFrete;
	}

	@Override
	public Identity getIdentity() {
		return getIdFrete();
	}

}
