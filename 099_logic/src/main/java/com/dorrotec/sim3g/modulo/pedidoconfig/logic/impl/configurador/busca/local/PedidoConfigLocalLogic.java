/*
 * Holds the order header's location field: a generic id plus commercial values read from the Local
 * record that the id points to. Configuration questions (active, required, editable, list and
 * default search, validation, screen-refresh levels) go to a PedidoConfigBusca, which the
 * constructor builds with the caller's entity and a location query. Only onValueChanged and
 * alterarPrazoMedio assign the value fields, so their getters return null until one of them has
 * run. The tipologia, região and similar lookups query the repository on every call, using the
 * current id.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.local;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.regiao.model.RegiaoEntity;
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

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public class PedidoConfigLocalLogic<T> implements IPedidoConfigLocalLogic<T> {

	/**
	 * Current selection, null until onValueChanged runs. hasValue and every repository lookup read
	 * it directly, without the active check that getIdLocal does.
	 */
	private Identity<T> idLocal;
	private BigDecimal diasLimiteCondPagamento;
	private BigDecimal valorMinimoPedido;
	private BigDecimal percentualContrato;
	private BigDecimal limiteSugerido;
	private BigDecimal precoBase;
	private BigDecimal prazoMedio;

	private EPedidoConfigPedidoEntidade entidade;

	private PedidoConfigBusca busca;

	/**
	 * The entity tags the error message in getIdLocal and configures the search. A registered
	 * IPedidoConfigLocalQuery service is preferred, and PedidoConfigLocalQuery is the fallback
	 * when ServiceManager returns null.
	 */
	public PedidoConfigLocalLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic, EPedidoConfigPedidoEntidade entidade) {
		super();
		this.entidade = entidade;
		IPedidoConfigLocalQuery query = ServiceManager.get(IPedidoConfigLocalQuery.class, false);
		if(query == null) {
			query = new PedidoConfigLocalQuery();
		}
		this.busca = new PedidoConfigBusca(cabecalhoLogic, entidade, query);
	}

	/**
	 * Only required fields are checked. Because the id is read through getIdLocal, the active
	 * check runs before busca.validate.
	 */
	@Override
	public void validate(EntityValidatorTemplate val) {
		if(this.isObrigatorio()) {
			busca.validate(val, this.getIdLocal());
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

	/**
	 * Decided by ModelUtil.isNotEmptyAndNotNew on the raw id. Unlike getIdLocal, it does not
	 * consult isAtivo.
	 */
	@Override
	public boolean hasValue() {
		return ModelUtil.isNotEmptyAndNotNew(idLocal);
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
	 * The id is stored before the lookup, so it stays set even if buscarLocal throws WSException.
	 */
	@Override
	public void onValueChanged(Identity<T> idLocal) throws WSException {
		this.idLocal = idLocal;
		Local l = PedidoConfigRepository.buscarLocal(idLocal);

		if (l != null) {
			this.diasLimiteCondPagamento = l.getDiasLimiteCondPagamento();
			this.valorMinimoPedido = l.getValorMinimoPedido();
			this.percentualContrato = l.getPercentualContrato();
			this.limiteSugerido = l.getLimiteSugerido();
			this.precoBase = l.getPrecoBase();
		} else {
			this.diasLimiteCondPagamento = BigDecimal.ZERO;
			this.valorMinimoPedido = BigDecimal.ZERO;
			this.percentualContrato = BigDecimal.ZERO;
			this.limiteSugerido = BigDecimal.ZERO;
			this.precoBase = BigDecimal.ZERO;
			this.prazoMedio = BigDecimal.ZERO;
		}
		
	}

	@Override
	public void alterarPrazoMedio(BigDecimal prazoMedio) {
		this.prazoMedio = prazoMedio;
		
	}

	/**
	 * Guards reads against a field that is inactive in the order configuration; the message begins
	 * with entidade.name().
	 */
	@Override
	public Identity<T> getIdLocal() {
		Validate.isTrue(isAtivo(), entidade.name() + ": Campo inativo na configuração do pedido");
		return idLocal;
	}

	@Override
	public BigDecimal getDiasLimiteCondPagamento() {
		return diasLimiteCondPagamento;
	}

	@Override
	public BigDecimal getValorMinimoPedido() {
		return valorMinimoPedido;
	}

	@Override
	public BigDecimal getPercentualContrato() {
		return percentualContrato;
	}

	@Override
	public BigDecimal getLimiteSugerido() {
		return limiteSugerido;
	}

	@Override
	public BigDecimal getPrecoBase() {
		return precoBase;
	}

	@Override
	public BigDecimal getPrazoMedio() {
		return prazoMedio;
	}

	/**
	 * Each of these lookups goes to PedidoConfigRepository with the stored idLocal on every call;
	 * nothing is cached here.
	 */
	@Override
	public Identity<TipologiaEntity> getIdTipologia() {
		return PedidoConfigRepository.buscarIdTipologia(idLocal);
	}

	@Override
	public Identity<RegiaoEntity> getIdRegiao() {
		return PedidoConfigRepository.buscarIdRegiao(idLocal);
	}

	@Override
	public Identity<SegmentoEntity> getIdSegmento() {
		return PedidoConfigRepository.buscarIdSegmento(idLocal);
	}

	@Override
	public Identity<CidadeEntity> getIdCidade() {
		return PedidoConfigRepository.buscarIdCidade(idLocal);
	}

	@Override
	public Identity<UnidadeFederativaEntity> getIdUnidadeFederativa() {
		return PedidoConfigRepository.buscarIdUnidadeFederativa(idLocal);
	}

	@Override
	public Set<String> getTipoLocalSet() {
		return PedidoConfigRepository.buscarTipoLocalSet(idLocal);
	}

	/**
	 * Routes through getIdLocal, so generic callers get the same active check.
	 */
	@Override
	public Identity getIdentity() {
		return getIdLocal();
	}

}
