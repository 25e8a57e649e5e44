/*
 * Holds the charge type chosen for an order and caches the attributes of its record. Field
 * configuration, validation, and list and default lookups come from a PedidoConfigBusca built for
 * TIPO_COBRANCA, while the selection itself is kept here. Only onValueChanged with true loads the
 * TipoCobranca from PedidoConfigRepository and refreshes the values the getters return. Reading
 * the id through getIdTipoCobranca or getIdentity requires the field to be active.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipocobranca;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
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

public class PedidoConfigTipoCobrancaLogic implements IPedidoConfigTipoCobrancaLogic {

	/**
	 * Delegate holding this field's configuration; the search-field methods below forward to it.
	 */
	private PedidoConfigBusca busca;
	/**
	 * Current selection, written only by onValueChanged; the fields after it cache that record's
	 * attributes.
	 */
	private Identity<TipoCobrancaEntity> idTipoCobranca;
	private String descricao;
	private boolean isDispPrimeiroPedido;
	private boolean isPadrao;
	private boolean isPermiteAlterarReembolso;
	private boolean isReembolsavel;
	private boolean isRequerAprovacao;
	private boolean isRequerBanco;
	private boolean isValidaValorLimite;
	private String sglTipoCobranca;
	private BigDecimal valorMinimo;
	private String codigo;

	public PedidoConfigTipoCobrancaLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic) {
		// Uses a query registered with ServiceManager if one is returned, otherwise a local
		// PedidoConfigTipoCobrancaQuery, so the delegate always receives a query.
		IPedidoConfigTipoCobrancaQuery query = ServiceManager.get(IPedidoConfigTipoCobrancaQuery.class, false);
		if (query == null) {
			query = new PedidoConfigTipoCobrancaQuery();
		}
		busca = new PedidoConfigBusca(cabecalhoLogic, EPedidoConfigPedidoEntidade.TIPO_COBRANCA, query);
	}

	@Override
	public void validate(EntityValidatorTemplate val) {
		// Only a mandatory field is checked. The id is read through getIdTipoCobranca, so a
		// mandatory but inactive field trips the Validate.isTrue check in that getter.
		if (isObrigatorio()) {
			busca.validate(val, getIdTipoCobranca());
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
		// Reads the field directly rather than through the guarded getter, so it also works on an
		// inactive field; true only for a non-empty identity that is not new.
		return ModelUtil.isNotEmptyAndNotNew(this.idTipoCobranca);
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
	public void onValueChanged(Identity<TipoCobrancaEntity> id) throws WSException {
		// Records the id without loading the record, so the cached attributes keep whatever the
		// last full load left, possibly from another charge type.
		onValueChanged(id, false);
	}

	@Override
	public void onValueChanged(Identity<TipoCobrancaEntity> id, boolean buscarTodosCamposEntidade) throws WSException {
		// The id is stored before the lookup, so it stays changed even if the repository call
		// throws.
		this.idTipoCobranca = id;
		if (buscarTodosCamposEntidade) {
			TipoCobranca tipoCobranca = PedidoConfigRepository.buscarTipoCobranca(idTipoCobranca);
			if (tipoCobranca != null) {
				this.descricao = tipoCobranca.getDescricao();
				// Each idn column counts as true only when it equals 1; 0, or any other value such
				// as 2, gives false.
				this.isDispPrimeiroPedido = tipoCobranca.getIdnDispPrimeiroPedido() == 1;
				this.isPadrao = tipoCobranca.getIdnPadrao() == 1;
				this.isPermiteAlterarReembolso = tipoCobranca.getIdnPermiteAlterarReembolso() == 1;
				this.isReembolsavel = tipoCobranca.getIdnReembolsavel() == 1;
				this.isRequerBanco = tipoCobranca.getIdnRequerBanco() == 1;
				this.isValidaValorLimite = tipoCobranca.getIdnValidaValorLimite() == 1;
				this.sglTipoCobranca = tipoCobranca.getSglTipoCobranca();
				this.valorMinimo = tipoCobranca.getValorMinimo();
				this.codigo = tipoCobranca.getCodigo();
				this.isRequerAprovacao = tipoCobranca.getIdnRequerAprovacao() == 1;
			} else {
				this.descricao = null;
				this.isDispPrimeiroPedido = false;
				this.isPadrao = false;
				this.isPermiteAlterarReembolso = false;
				this.isReembolsavel = false;
				this.isRequerBanco = false;
				this.isValidaValorLimite = false;
				this.sglTipoCobranca = null;
				this.valorMinimo = null;
				this.codigo = null;
				this.isRequerAprovacao = false;
			}
		}
	}

	@Override
	public Identity<TipoCobrancaEntity> getIdTipoCobranca() {
		// Asking for the id of a field that the order configuration marks inactive is rejected
		// with this message.
		Validate.isTrue(isAtivo(), "TipoCobranca: Campo inativo na configuração do pedido");
		return idTipoCobranca;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	@Override
	public boolean isDispPrimeiroPedido() {
		return isDispPrimeiroPedido;
	}

	@Override
	public boolean isPadrao() {
		return isPadrao;
	}

	@Override
	public boolean isPermiteAlterarReembolso() {
		return isPermiteAlterarReembolso;
	}

	@Override
	public boolean isReembolsavel() {
		return isReembolsavel;
	}

	@Override
	public boolean isRequerBanco() {
		return isRequerBanco;
	}

	@Override
	public boolean isValidaValorLimite() {
		return isValidaValorLimite;
	}

	@Override
	public String getSglTipoCobranca() {
		return sglTipoCobranca;
	}

	@Override
	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}

	@Override
	public String getCodigo() {
		return codigo;
	}

	@Override
	public Identity getIdentity() {
		// Goes through the guarded getter, so the same active check applies here.
		return getIdTipoCobranca();
	}

	@Override
	public boolean isRequerAprovacao() {
		return isRequerAprovacao;
	}

}
