/*
 * Holds one delivery of an order being configured: its dates, future-delivery flag, freight
 * values, free text and position, plus a keyed set of product items. It can produce a
 * PedidoEntrega entity, a screen transfer object and a combo label from that state. Changes go
 * through the alterar, adicionar and remover methods, and most of them return a new aggregate
 * built with the full constructor, so callers must keep the returned instance. Freight type,
 * delivery place and the four partner choices are not plain fields: they live in injected logic
 * objects, and each object's isAtivo flag decides whether its id is exposed, exported or
 * persisted. Date changes go through the IPedidoEngineEntregaDatas service, which shifts the
 * paired loading or delivery date and checks both against minimum and maximum bounds.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate;

import com.google.gson.GsonBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localentrega.model.LocalEntregaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico.OperadorLogisticoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora.TransportadoraEntity;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception.QuantidadeMultiplaException;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.IEntityConverter;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigPedidoProdutoEntregaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaProdutoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.WsComponentItens;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.localentrega.IPedidoConfigLocalEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.tipofrete.IPedidoConfigTipoFreteLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.IPedidoConfigParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.buscas.IPedidoEngineEntregaDatas;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ToPersist;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotListEmpityValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class PedidoConfigEntregaAggregate implements IEntityConverter<PedidoEntrega> {

	// Looked up from ServiceManager in the field initializer, so every construction performs its
	// own lookup, including each copy made by an alterar method. Because the field is transient,
	// the Gson output of toString leaves it out, and the same applies to the other transient logic
	// fields.
	protected final transient IPedidoEngineEntregaDatas entregaDatas = ServiceManager.get(IPedidoEngineEntregaDatas.class);

	// Boxed, but both constructors receive a primitive long, so the field starts non-null. That is
	// why the alterar methods can call longValue() on it or unbox it without a null check.
	protected Long idPedidoEntrega;
	protected long idPedido;
	protected Date dataCarregamento;
	protected Date dataEntrega;
	protected Date dataColeta;
	// Written to the entity in toEntity as byte 1 for true and 0 for false.
	protected boolean isEntregaFutura;
	// Holds the chosen freight type and its isAtivo flag. getIdTipoFrete, getEntregaTO and
	// toEntity read the id only while isAtivo is true. The same object is handed to every copy, so
	// what it records is shared by all aggregates derived from this one.
	protected final transient IPedidoConfigTipoFreteLogic tipoFreteLogic;
	protected final transient IPedidoConfigLocalEntregaLogic localEntregaLogic;
	// Delivery client. Its description is the one added to the label built by toComboTO.
	protected final transient IPedidoConfigParceiroLogic<ClienteEntity> parceiroEntregaLogic;
	protected final transient IPedidoConfigParceiroLogic<OperadorLogisticoEntity> parceiroOperadorLogisticoLogic;
	protected final transient IPedidoConfigParceiroLogic<TransportadoraEntity> parceiroTransportadorLogic;
	protected final transient IPedidoConfigParceiroLogic<ClienteEntity> parceiroRedespachoLogic;
	protected BigDecimal valorFrete;
	protected BigDecimal valorDespesa;
	protected BigDecimal valorSeguro;
	protected String sglPedidoEntrega;
	protected String observacao;
	protected String nomeTransportador;
	// Position of this delivery inside the order. It is the key of the ComboTO and is inserted
	// into the empty-items message of validarEntregaFinalizar.
	protected long ordem;
	// Items of this delivery keyed by the PedidoProduto id as a long. It is passed by reference
	// into every copy, so adicionarProduto, removerProduto and the quantity changes alter the one
	// component that this aggregate and the returned one both see.
	protected final transient WsComponentItens<IPedidoConfigPedidoProdutoEntregaVO, PedidoEntrega> produtoEntregaComponenet;
	// A counter of items rather than a sum of item quantities. adicionarProduto adds one for each
	// non-null item, and removerProduto subtracts one for each item that remover actually returns.
	// getEntregaTO replaces it with the list size whenever the delivery has items.
	protected BigDecimal quantidadeTotal;
	protected final transient IPedidoConfigEntregaLogic configEntregaLogic;

	// Stores every argument as given, with no validation or copying; the logic objects and the
	// item component are kept by reference. In the parameter list, configEntregaLogic sits between
	// valorFrete and valorDespesas, unlike the field order, so positional calls must follow this
	// order.
	public PedidoConfigEntregaAggregate(final long idPedidoEntrega, final long idPedido, final Date dataCarregamento, final Date dataEntrega, final Date dataColeta,
			final boolean isEntregaFutura, final IPedidoConfigTipoFreteLogic tipoFreteLogic, final IPedidoConfigLocalEntregaLogic localEntregaLogic,
			final IPedidoConfigParceiroLogic<ClienteEntity> parceiroEntregaLogic, final IPedidoConfigParceiroLogic<OperadorLogisticoEntity> parceiroOperadorLogisticoLogic,
			final IPedidoConfigParceiroLogic<TransportadoraEntity> parceiroTransportadorLogic, final IPedidoConfigParceiroLogic<ClienteEntity> parceiroRedespachoLogic,
			final BigDecimal valorFrete, final IPedidoConfigEntregaLogic configEntregaLogic, final BigDecimal valorDespesas, final BigDecimal valorSeguro, final String sglPedidoEntrega,
			final String observacao, final String nomeTransportador, final long ordem, final WsComponentItens<IPedidoConfigPedidoProdutoEntregaVO, PedidoEntrega> produtoEntregaMap,
			final BigDecimal quantidadeTotal) {

		this.idPedidoEntrega = idPedidoEntrega;
		this.idPedido = idPedido;
		this.dataCarregamento = dataCarregamento;
		this.dataEntrega = dataEntrega;
		this.dataColeta = dataColeta;
		this.isEntregaFutura = isEntregaFutura;
		this.tipoFreteLogic = tipoFreteLogic;
		this.localEntregaLogic = localEntregaLogic;
		this.parceiroEntregaLogic = parceiroEntregaLogic;
		this.parceiroOperadorLogisticoLogic = parceiroOperadorLogisticoLogic;
		this.parceiroTransportadorLogic = parceiroTransportadorLogic;
		this.parceiroRedespachoLogic = parceiroRedespachoLogic;
		this.valorFrete = valorFrete;
		this.valorDespesa = valorDespesas;
		this.valorSeguro = valorSeguro;
		this.sglPedidoEntrega = sglPedidoEntrega;
		this.observacao = observacao;
		this.nomeTransportador = nomeTransportador;
		this.ordem = ordem;
		this.produtoEntregaComponenet = produtoEntregaMap;
		this.quantidadeTotal = quantidadeTotal;
		this.configEntregaLogic = configEntregaLogic;
	}

	// Shorter form without dataColeta and nomeTransportador; it delegates to the full constructor
	// with both set to null.
	public PedidoConfigEntregaAggregate(final long idPedidoEntrega, final long idPedido, final Date dataCarregamento, final Date dataEntrega, final boolean isEntregaFutura,
			final IPedidoConfigTipoFreteLogic tipoFreteLogic, final IPedidoConfigLocalEntregaLogic localEntregaLogic, final IPedidoConfigParceiroLogic<ClienteEntity> parceiroEntregaLogic,
			final IPedidoConfigParceiroLogic<OperadorLogisticoEntity> parceiroOperadorLogisticoLogic, final IPedidoConfigParceiroLogic<TransportadoraEntity> parceiroTransportadorLogic,
			final IPedidoConfigParceiroLogic<ClienteEntity> parceiroRedespachoLogic, final BigDecimal valorFrete, final IPedidoConfigEntregaLogic configEntregaLogic,
			final BigDecimal valorDespesas, final BigDecimal valorSeguro, final String sglPedidoEntrega, final String observacao, final long ordem,
			final WsComponentItens<IPedidoConfigPedidoProdutoEntregaVO, PedidoEntrega> produtoEntregaMap, final BigDecimal quantidadeTotal) {

		this(idPedidoEntrega, idPedido, dataCarregamento, dataEntrega, (Date) null, isEntregaFutura, tipoFreteLogic, localEntregaLogic, parceiroEntregaLogic, parceiroOperadorLogisticoLogic,
				parceiroTransportadorLogic, parceiroRedespachoLogic, valorFrete, configEntregaLogic, valorDespesas, valorSeguro, sglPedidoEntrega, observacao, (String) null, ordem,
				produtoEntregaMap, quantidadeTotal);
	}

	public IPedidoConfigTipoFreteLogic getTipoFreteLogic() {
		return this.tipoFreteLogic;
	}

	public IPedidoConfigLocalEntregaLogic getLocalEntregaLogic() {
		return this.localEntregaLogic;
	}

	public IPedidoConfigParceiroLogic<ClienteEntity> getParceiroEntregaLogic() {
		return this.parceiroEntregaLogic;
	}

	public IPedidoConfigParceiroLogic<OperadorLogisticoEntity> getParceiroOperadorLogisticoLogic() {
		return this.parceiroOperadorLogisticoLogic;
	}

	public IPedidoConfigParceiroLogic<TransportadoraEntity> getParceiroTransportadorLogic() {
		return this.parceiroTransportadorLogic;
	}

	public IPedidoConfigParceiroLogic<ClienteEntity> getParceiroRedespachoLogic() {
		return this.parceiroRedespachoLogic;
	}

	public IPedidoConfigEntregaLogic getConfigEntregaLogic() {
		return this.configEntregaLogic;
	}

	public long getIdPedidoEntrega() {
		return this.idPedidoEntrega;
	}

	public long getIdPedido() {
		return this.idPedido;
	}

	public Date getDataEntrega() {
		return this.dataEntrega;
	}

	public Date getDataCarregamento() {
		return this.dataCarregamento;
	}

	public Date getDataColeta() {
		return this.dataColeta;
	}

	public boolean isEntregaFutura() {
		return this.isEntregaFutura;
	}

	// Returns null instead of the logic's id while the freight type logic is inactive. The five
	// following getters apply the same rule, each to its own logic object.
	public Identity<TipoFreteEntity> getIdTipoFrete() {
		return !this.tipoFreteLogic.isAtivo() ? null : this.tipoFreteLogic.getIdTipoFrete();
	}

	public Identity<LocalEntregaEntity> getIdLocalEntrega() {
		return !this.localEntregaLogic.isAtivo() ? null : this.localEntregaLogic.getIdLocalEntrega();
	}

	public Identity<ClienteEntity> getIdParceiroEntrega() {
		return !this.parceiroEntregaLogic.isAtivo() ? null : this.parceiroEntregaLogic.getIdParceiro();
	}

	public Identity<TransportadoraEntity> getIdParceiroTransportador() {
		return !this.parceiroTransportadorLogic.isAtivo() ? null : this.parceiroTransportadorLogic.getIdParceiro();
	}

	public Identity<OperadorLogisticoEntity> getIdParceiroOperadorLogistico() {
		return !this.parceiroOperadorLogisticoLogic.isAtivo() ? null : this.parceiroOperadorLogisticoLogic.getIdParceiro();
	}

	public Identity<ClienteEntity> getIdParceiroRedespacho() {
		return !this.parceiroRedespachoLogic.isAtivo() ? null : this.parceiroRedespachoLogic.getIdParceiro();
	}

	public BigDecimal getValorFrete() {
		return this.valorFrete;
	}

	public BigDecimal getValorDespesa() {
		return this.valorDespesa;
	}

	public BigDecimal getValorSeguro() {
		return this.valorSeguro;
	}

	public String getSglPedidoEntrega() {
		return this.sglPedidoEntrega;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public String getNomeTransportador() {
		return this.nomeTransportador;
	}

	public long getOrdem() {
		return this.ordem;
	}

	// Takes a Long, but the constructor wants a long, so a null argument fails with a
	// NullPointerException on unboxing. Items added earlier keep the idPedidoEntregaCarga they
	// were given in adicionarProduto; this method does not touch them.
	public PedidoConfigEntregaAggregate alterarIdPedidoEntrega(final Long idPedidoEntrega) {

		return new PedidoConfigEntregaAggregate(idPedidoEntrega, this.idPedido, this.dataCarregamento, this.dataEntrega, this.dataColeta, this.isEntregaFutura, this.tipoFreteLogic,
				this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic, this.parceiroRedespachoLogic, this.valorFrete,
				this.configEntregaLogic, this.valorDespesa, this.valorSeguro, this.sglPedidoEntrega, this.observacao, this.nomeTransportador, this.ordem,
				this.produtoEntregaComponenet, this.quantidadeTotal);
	}

	// Copy in which only the delivery code changes. No check is made on the new value.
	public PedidoConfigEntregaAggregate alterarSglEntrega(final String sglPedidoEntrega) {

		return new PedidoConfigEntregaAggregate(this.idPedidoEntrega.longValue(), this.idPedido, this.dataCarregamento, this.dataEntrega, this.dataColeta, this.isEntregaFutura,
				this.tipoFreteLogic, this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic, this.parceiroRedespachoLogic,
				this.valorFrete, this.configEntregaLogic, this.valorDespesa, this.valorSeguro, sglPedidoEntrega, this.observacao, this.nomeTransportador, this.ordem,
				this.produtoEntregaComponenet, this.quantidadeTotal);
	}

	// Builds a copy with a new loading date. When the new date passes the current delivery date,
	// the delivery date is moved forward, and both dates are validated through the date service
	// before the copy is made.
	public PedidoConfigEntregaAggregate alterarDataCarregamento(final Date dataCarregamentoNova) throws ValidationException {

		// A null date is refused before any service call. A date that DateUtil.compareTo places
		// before DateUtil.newDate() is refused too, so such dates never reach the service checks.
		if (dataCarregamentoNova == null) {
			throw new WSRuntimeException("standard.pedidoconfig.entregas.data.invalida");
		} else if (DateUtil.compareTo(dataCarregamentoNova, DateUtil.newDate()) < 0) {
			throw new WSRuntimeException("validation.data.diaatual");
		}

		Date dataEntregaNova = this.dataEntrega;
		// The delivery date is recomputed only when both dates were already set and the new
		// loading date compares after the current delivery date. Example: delivery on the 10th and
		// a new loading date of the 12th. calcularDataEntrega is then called with the 12th and an
		// offset of 1.
		if ((this.dataEntrega != null) && (this.dataCarregamento != null) && (DateUtil.compareTo(dataCarregamentoNova, this.dataEntrega) > 0)) {
			dataEntregaNova = this.entregaDatas.calcularDataEntrega(dataCarregamentoNova, 1);

			// The recomputed delivery date is checked twice with the same maximum: first with the
			// new loading date as lower bound, then with the service's minimum delivery date.
			final Date dataMaximaEntrega = this.entregaDatas.getDataMaximaEntrega();
			this.entregaDatas.validarDataEntrega(dataEntregaNova, dataCarregamentoNova, dataMaximaEntrega);
			this.entregaDatas.validarDataEntrega(dataEntregaNova, this.entregaDatas.getDataMinimaEntrega(), dataMaximaEntrega);

		}

		// Loading is validated twice with the same minimum. The first check uses the service's
		// maximum loading date. The second passes the delivery date, recomputed or unchanged, in
		// the upper-bound position.
		final Date dataMinimaCarregamento = this.entregaDatas.getDataMinimaCarregamento();

		this.entregaDatas.validarDataCarregamento(dataCarregamentoNova, dataMinimaCarregamento, this.entregaDatas.getDataMaximaCarregamento());
		this.entregaDatas.validarDataCarregamento(dataCarregamentoNova, dataMinimaCarregamento, dataEntregaNova);

		// The copy carries both the new loading date and the possibly shifted delivery date. The
		// fields of this instance stay as they were.
		return new PedidoConfigEntregaAggregate(this.idPedidoEntrega.longValue(), this.idPedido, dataCarregamentoNova, dataEntregaNova, this.dataColeta, this.isEntregaFutura,
				this.tipoFreteLogic, this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic,
				this.parceiroRedespachoLogic, this.valorFrete, this.configEntregaLogic, this.valorDespesa, this.valorSeguro, this.sglPedidoEntrega, this.observacao,
				this.nomeTransportador, this.ordem, this.produtoEntregaComponenet, this.quantidadeTotal);
	}

	// Builds a copy with a new delivery date. When the new date falls before the current loading
	// date, the loading date is moved back, and the dates are validated through the date service.
	public PedidoConfigEntregaAggregate alterarDataEntrega(final Date dataEntregaNova) throws ValidationException {

		// A null delivery date is refused only when the delivery date setting in the entrega
		// config is both active and mandatory. Otherwise null clears the date, keeps the loading
		// date and skips every later check.
		if (this.configEntregaLogic.getConfigTO().getDataEntrega().isAtivo() && this.configEntregaLogic.getConfigTO().getDataEntrega().isObrigatorio() && (dataEntregaNova == null)) {
			throw new WSRuntimeException("standard.pedidoconfig.entregas.data.invalida");
		} else if ((dataEntregaNova != null) && (DateUtil.compareTo(dataEntregaNova, DateUtil.newDate()) < 0)) {
			throw new WSRuntimeException("validation.data.diaatual");
		}

		Date dataCarregamentoNova = this.dataCarregamento;

		if (dataEntregaNova != null) {
			// Loading is moved only when the current loading date compares after the new delivery
			// date. Example: loading on the 15th and a new delivery on the 12th; loading becomes
			// calcularDataCarregamento(12th, -1).
			if ((this.dataCarregamento != null) && (DateUtil.compareTo(this.dataCarregamento, dataEntregaNova) > 0)) {
				// When the new delivery date compares equal to DateUtil.newDate(), loading is not
				// computed backwards. It is taken from the service's minimum loading date instead.
				if (DateUtil.compareTo(dataEntregaNova, DateUtil.newDate()) != 0) {
					dataCarregamentoNova = this.entregaDatas.calcularDataCarregamento(dataEntregaNova, -1);
				} else {
					dataCarregamentoNova = this.entregaDatas.getDataMinimaCarregamento();
				}

				// The moved loading date is checked against the service bounds, and then with the
				// new delivery date as its upper bound. A loading date that was not moved is not
				// checked here.
				final Date dataMinimaCarregamento = this.entregaDatas.getDataMinimaCarregamento();
				this.entregaDatas.validarDataCarregamento(dataCarregamentoNova, dataMinimaCarregamento, this.entregaDatas.getDataMaximaCarregamento());
				this.entregaDatas.validarDataCarregamento(dataCarregamentoNova, dataMinimaCarregamento, dataEntregaNova);
			}

			// A non-null delivery date is always checked, first with the possibly moved loading
			// date as lower bound and then with the service minimum. Both checks use the service
			// maximum.
			final Date dataMaximaEntrega = this.entregaDatas.getDataMaximaEntrega();
			this.entregaDatas.validarDataEntrega(dataEntregaNova, dataCarregamentoNova, dataMaximaEntrega);
			this.entregaDatas.validarDataEntrega(dataEntregaNova, this.entregaDatas.getDataMinimaEntrega(), dataMaximaEntrega);
		}

		return new PedidoConfigEntregaAggregate(this.idPedidoEntrega.longValue(), this.idPedido, dataCarregamentoNova, dataEntregaNova, this.dataColeta, this.isEntregaFutura,
				this.tipoFreteLogic, this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic,
				this.parceiroRedespachoLogic, this.valorFrete, this.configEntregaLogic, this.valorDespesa, this.valorSeguro, this.sglPedidoEntrega, this.observacao,
				this.nomeTransportador, this.ordem, this.produtoEntregaComponenet, this.quantidadeTotal);
	}

	// Sets the collection date with no checks at all, null included. The loading and delivery
	// dates stay as they are.
	public PedidoConfigEntregaAggregate alterarDataColeta(final Date dataColetaNova) throws ValidationException {
		return new PedidoConfigEntregaAggregate(this.idPedidoEntrega.longValue(), this.idPedido, this.dataCarregamento, this.dataEntrega, dataColetaNova, this.isEntregaFutura,
				this.tipoFreteLogic, this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic,
				this.parceiroRedespachoLogic, this.valorFrete, this.configEntregaLogic, this.valorDespesa, this.valorSeguro, this.sglPedidoEntrega, this.observacao,
				this.nomeTransportador, this.ordem, this.produtoEntregaComponenet, this.quantidadeTotal);
	}

	// Skips the mandatory and before-now checks of alterarDataEntrega and has no special case for
	// today.
	public PedidoConfigEntregaAggregate alterarDataEntregaSemValidacao(final Date dataEntregaNova) throws ValidationException {
		Date dataCarregamentoNova = this.dataCarregamento;
		// A loading date later than the new delivery date is always recomputed with offset -1, and
		// the moved loading date is not validated. The delivery date still goes through both
		// validarDataEntrega calls.
		if ((this.dataCarregamento != null) && (DateUtil.compareTo(this.dataCarregamento, dataEntregaNova) > 0)) {
			dataCarregamentoNova = this.entregaDatas.calcularDataCarregamento(dataEntregaNova, -1);
		}
		final Date dataMaximaEntrega = this.entregaDatas.getDataMaximaEntrega();
		this.entregaDatas.validarDataEntrega(dataEntregaNova, dataCarregamentoNova, dataMaximaEntrega);
		this.entregaDatas.validarDataEntrega(dataEntregaNova, this.entregaDatas.getDataMinimaEntrega(), dataMaximaEntrega);

		return new PedidoConfigEntregaAggregate(this.idPedidoEntrega.longValue(), this.idPedido, dataCarregamentoNova, dataEntregaNova, this.dataColeta, this.isEntregaFutura,
				this.tipoFreteLogic, this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic,
				this.parceiroRedespachoLogic, this.valorFrete, this.configEntregaLogic, this.valorDespesa, this.valorSeguro, this.sglPedidoEntrega, this.observacao,
				this.nomeTransportador, this.ordem, this.produtoEntregaComponenet, this.quantidadeTotal);
	}

	// Only the flag changes; the dates are not looked at again.
	public PedidoConfigEntregaAggregate alterarEntregaFutura(final boolean isEntregaFutura) {

		return new PedidoConfigEntregaAggregate(this.idPedidoEntrega, this.idPedido, this.dataCarregamento, this.dataEntrega, this.dataColeta, isEntregaFutura, this.tipoFreteLogic,
				this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic, this.parceiroRedespachoLogic, this.valorFrete,
				this.configEntregaLogic, this.valorDespesa, this.valorSeguro, this.sglPedidoEntrega, this.observacao, this.nomeTransportador, this.ordem,
				this.produtoEntregaComponenet, this.quantidadeTotal);
	}

	// Passes the new id to onValueChanged on the shared tipoFreteLogic before copying.
	// getIdTipoFrete reads the id from that object, and the copy receives the same object, so
	// whatever it records is seen by both aggregates. A WSException from onValueChanged stops the
	// method before a copy is made. The next five methods follow the same pattern, each with its
	// own logic object.
	public PedidoConfigEntregaAggregate alterarIdTipoFrete(final Identity<TipoFreteEntity> idTipoFrete) throws WSException {

		this.tipoFreteLogic.onValueChanged(idTipoFrete);

		return new PedidoConfigEntregaAggregate(this.idPedidoEntrega, this.idPedido, this.dataCarregamento, this.dataEntrega, this.dataColeta, this.isEntregaFutura, this.tipoFreteLogic,
				this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic, this.parceiroRedespachoLogic, this.valorFrete,
				this.configEntregaLogic, this.valorDespesa, this.valorSeguro, this.sglPedidoEntrega, this.observacao, this.nomeTransportador, this.ordem, this.produtoEntregaComponenet,
				this.quantidadeTotal);
	}

	public PedidoConfigEntregaAggregate alterarIdLocalEntrega(final Identity<LocalEntregaEntity> idLocalEntrega) throws WSException {

		this.localEntregaLogic.onValueChanged(idLocalEntrega);

		return new PedidoConfigEntregaAggregate(this.idPedidoEntrega, this.idPedido, this.dataCarregamento, this.dataEntrega, this.dataColeta, this.isEntregaFutura, this.tipoFreteLogic,
				this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic, this.parceiroRedespachoLogic, this.valorFrete,
				this.configEntregaLogic, this.valorDespesa, this.valorSeguro, this.sglPedidoEntrega, this.observacao, this.nomeTransportador, this.ordem, this.produtoEntregaComponenet,
				this.quantidadeTotal);
	}

	public PedidoConfigEntregaAggregate alterarIdParceiroEntrega(final Identity<ClienteEntity> idParceiroEntrega) throws WSException {

		this.parceiroEntregaLogic.onValueChanged(idParceiroEntrega);

		return new PedidoConfigEntregaAggregate(this.idPedidoEntrega, this.idPedido, this.dataCarregamento, this.dataEntrega, this.dataColeta, this.isEntregaFutura, this.tipoFreteLogic,
				this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic, this.parceiroRedespachoLogic, this.valorFrete,
				this.configEntregaLogic, this.valorDespesa, this.valorSeguro, this.sglPedidoEntrega, this.observacao, this.nomeTransportador, this.ordem, this.produtoEntregaComponenet,
				this.quantidadeTotal);
	}

	public PedidoConfigEntregaAggregate alterarIdParceiroTransportador(final Identity<TransportadoraEntity> idParceiroTransportador) throws WSException {

		this.parceiroTransportadorLogic.onValueChanged(idParceiroTransportador);

		return new PedidoConfigEntregaAggregate(this.idPedidoEntrega, this.idPedido, this.dataCarregamento, this.dataEntrega, this.dataColeta, this.isEntregaFutura, this.tipoFreteLogic,
				this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic, this.parceiroRedespachoLogic, this.valorFrete,
				this.configEntregaLogic, this.valorDespesa, this.valorSeguro, this.sglPedidoEntrega, this.observacao, this.nomeTransportador, this.ordem, this.produtoEntregaComponenet,
				this.quantidadeTotal);
	}

	public PedidoConfigEntregaAggregate alterarIdParceiroOperadorLogistico(final Identity<OperadorLogisticoEntity> idParceiroOperadorLogistico) throws WSException {

		this.parceiroOperadorLogisticoLogic.onValueChanged(idParceiroOperadorLogistico);

		return new PedidoConfigEntregaAggregate(this.idPedidoEntrega, this.idPedido, this.dataCarregamento, this.dataEntrega, this.dataColeta, this.isEntregaFutura, this.tipoFreteLogic,
				this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic, this.parceiroRedespachoLogic, this.valorFrete,
				this.configEntregaLogic, this.valorDespesa, this.valorSeguro, this.sglPedidoEntrega, this.observacao, this.nomeTransportador, this.ordem, this.produtoEntregaComponenet,
				this.quantidadeTotal);
	}

	public PedidoConfigEntregaAggregate alterarIdParceiroRedespacho(final Identity<ClienteEntity> idParceiroRedespacho) throws WSException {

		this.parceiroRedespachoLogic.onValueChanged(idParceiroRedespacho);

		return new PedidoConfigEntregaAggregate(this.idPedidoEntrega, this.idPedido, this.dataCarregamento, this.dataEntrega, this.dataColeta, this.isEntregaFutura, this.tipoFreteLogic,
				this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic, this.parceiroRedespachoLogic, this.valorFrete,
				this.configEntregaLogic, this.valorDespesa, this.valorSeguro, this.sglPedidoEntrega, this.observacao, this.nomeTransportador, this.ordem, this.produtoEntregaComponenet,
				this.quantidadeTotal);
	}

	// Stores the value as given, with no scale, sign or null check. alterarValorDespesa and
	// alterarValorSeguro behave the same way.
	public PedidoConfigEntregaAggregate alterarValorFrete(final BigDecimal valorFrete) {

		return new PedidoConfigEntregaAggregate(this.idPedidoEntrega.longValue(), this.idPedido, this.dataCarregamento, this.dataEntrega, this.dataColeta, this.isEntregaFutura,
				this.tipoFreteLogic, this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic,
				this.parceiroRedespachoLogic, valorFrete, this.configEntregaLogic, this.valorDespesa, this.valorSeguro, this.sglPedidoEntrega, this.observacao, this.nomeTransportador,
				this.ordem, this.produtoEntregaComponenet, this.quantidadeTotal);
	}

	public PedidoConfigEntregaAggregate alterarValorDespesa(final BigDecimal valorDespesa) {

		return new PedidoConfigEntregaAggregate(this.idPedidoEntrega.longValue(), this.idPedido, this.dataCarregamento, this.dataEntrega, this.dataColeta, this.isEntregaFutura,
				this.tipoFreteLogic, this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic,
				this.parceiroRedespachoLogic, this.valorFrete, this.configEntregaLogic, valorDespesa, this.valorSeguro, this.sglPedidoEntrega, this.observacao, this.nomeTransportador,
				this.ordem, this.produtoEntregaComponenet, this.quantidadeTotal);
	}

	public PedidoConfigEntregaAggregate alterarValorSeguro(final BigDecimal valorSeguro) {

		return new PedidoConfigEntregaAggregate(this.idPedidoEntrega.longValue(), this.idPedido, this.dataCarregamento, this.dataEntrega, this.dataColeta, this.isEntregaFutura,
				this.tipoFreteLogic, this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic,
				this.parceiroRedespachoLogic, this.valorFrete, this.configEntregaLogic, this.valorDespesa, valorSeguro, this.sglPedidoEntrega, this.observacao, this.nomeTransportador,
				this.ordem, this.produtoEntregaComponenet, this.quantidadeTotal);
	}

	public PedidoConfigEntregaAggregate alterarObservacaoEntrega(final String observacao) {

		return new PedidoConfigEntregaAggregate(this.idPedidoEntrega.longValue(), this.idPedido, this.dataCarregamento, this.dataEntrega, this.dataColeta, this.isEntregaFutura,
				this.tipoFreteLogic, this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic,
				this.parceiroRedespachoLogic, this.valorFrete, this.configEntregaLogic, this.valorDespesa, this.valorSeguro, this.sglPedidoEntrega, observacao, this.nomeTransportador,
				this.ordem, this.produtoEntregaComponenet, this.quantidadeTotal);
	}

	public PedidoConfigEntregaAggregate alterarNomeTransportador(final String nomeTransportador) {

		return new PedidoConfigEntregaAggregate(this.idPedidoEntrega.longValue(), this.idPedido, this.dataCarregamento, this.dataEntrega, this.dataColeta, this.isEntregaFutura,
				this.tipoFreteLogic, this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic,
				this.parceiroRedespachoLogic, this.valorFrete, this.configEntregaLogic, this.valorDespesa, this.valorSeguro, this.sglPedidoEntrega, this.observacao, nomeTransportador,
				this.ordem, this.produtoEntregaComponenet, this.quantidadeTotal);
	}

	// A null item leaves the state unchanged, but a fresh copy is still returned.
	public PedidoConfigEntregaAggregate adicionarProduto(final Identity<PedidoProduto> idPedidoProduto, IPedidoConfigPedidoProdutoEntregaVO produtoEntrega) {

		if (produtoEntrega != null) {
			// The item is stamped with this delivery's id before it is stored. It is then keyed by
			// idPedidoProduto.longValue(), so idPedidoProduto must be non-null whenever an item is
			// given.
			produtoEntrega.setIdPedidoEntregaCarga(this.idPedidoEntrega);
			this.produtoEntregaComponenet.adicionar(idPedidoProduto.longValue(), produtoEntrega);
			// The counter is raised on this instance before copying, so the old and new aggregates
			// agree; for example 2 becomes 3. No check is made on whether the key was already
			// present.
			this.quantidadeTotal = DecimalUtils.somar(this.quantidadeTotal, BigDecimal.ONE);
		}

		return new PedidoConfigEntregaAggregate(this.idPedidoEntrega.longValue(), this.idPedido, this.dataCarregamento, this.dataEntrega, this.dataColeta, this.isEntregaFutura,
				this.tipoFreteLogic, this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic,
				this.parceiroRedespachoLogic, this.valorFrete, this.configEntregaLogic, this.valorDespesa, this.valorSeguro, this.sglPedidoEntrega, this.observacao, this.nomeTransportador,
				this.ordem, this.produtoEntregaComponenet, this.quantidadeTotal);
	}

	// A null id leaves everything as is. The counter drops by one, again on this instance too,
	// only when remover returns an item.
	public PedidoConfigEntregaAggregate removerProduto(final Identity<PedidoProduto> idPedidoProduto) {

		if (idPedidoProduto != null) {
			final IPedidoConfigPedidoProdutoEntregaVO removed = this.produtoEntregaComponenet.remover(idPedidoProduto.longValue());
			if (removed != null) {
				this.quantidadeTotal = DecimalUtils.diminuir(this.quantidadeTotal, BigDecimal.ONE);
			}
		}

		return new PedidoConfigEntregaAggregate(this.idPedidoEntrega.longValue(), this.idPedido, this.dataCarregamento, this.dataEntrega, this.dataColeta, this.isEntregaFutura,
				this.tipoFreteLogic, this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic,
				this.parceiroRedespachoLogic, this.valorFrete, this.configEntregaLogic, this.valorDespesa, this.valorSeguro, this.sglPedidoEntrega, this.observacao, this.nomeTransportador,
				this.ordem, this.produtoEntregaComponenet, this.quantidadeTotal);
	}

	// Reads the component's own count, not quantidadeTotal.
	public int getQuantidadeProdutos() {
		return this.produtoEntregaComponenet.count();
	}

	// A null id gives null without touching the component.
	public IPedidoConfigPedidoProdutoEntregaVO getItem(Identity<PedidoProduto> idPedidoProduto) {
		return idPedidoProduto == null ? null : this.produtoEntregaComponenet.getItem(idPedidoProduto.longValue());
	}

	/**
	 * Modifica apenas o item em cima do gerenciador
	 */
	public PedidoConfigEntregaAggregate alterarProdutoQuantidade(final Identity<PedidoProduto> idPedidoProduto, final BigDecimal quantidade) throws QuantidadeMultiplaException, ValidationException {

		// Returns null, not this aggregate, when idPedidoProduto is null, so callers must be ready
		// for a null result.
		PedidoConfigEntregaAggregate aggregate = null;

		if (idPedidoProduto == null) {
			aggregate = null;
		} else {
			// Fetches the item stored under this id from the component.
			IPedidoConfigPedidoProdutoEntregaVO produtoEntregaSelecionado = this.produtoEntregaComponenet.getItem(idPedidoProduto.longValue());

			// alterarQuantidade returns the changed item and may throw
			// QuantidadeMultiplaException. The result is put back under the same key.
			// quantidadeTotal is left alone, since it counts items and not units.
			produtoEntregaSelecionado = produtoEntregaSelecionado.alterarQuantidade(quantidade);

			this.produtoEntregaComponenet.adicionar(idPedidoProduto.longValue(), produtoEntregaSelecionado);

			aggregate = new PedidoConfigEntregaAggregate(this.idPedidoEntrega.longValue(), this.idPedido, this.dataCarregamento, this.dataEntrega, this.dataColeta, this.isEntregaFutura,
					this.tipoFreteLogic, this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic,
					this.parceiroRedespachoLogic, this.valorFrete, this.configEntregaLogic, this.valorDespesa, this.valorSeguro, this.sglPedidoEntrega, this.observacao,
					this.nomeTransportador, this.ordem, this.produtoEntregaComponenet, this.quantidadeTotal);
		}

		return aggregate;
	}

	public PedidoConfigEntregaAggregate alterarProdutoQuantidadeMover(final Identity<PedidoProduto> idPedidoProduto, final BigDecimal quantidadeMover)
			throws QuantidadeMultiplaException, ValidationException {

		// Same flow as alterarProdutoQuantidade, with null returned for a null id.
		PedidoConfigEntregaAggregate aggregate = null;

		if (idPedidoProduto == null) {
			aggregate = null;
		} else {
			IPedidoConfigPedidoProdutoEntregaVO produtoEntregaSelecionado = this.produtoEntregaComponenet.getItem(idPedidoProduto.longValue());

			// The move quantity goes through alterarQuantidadeMover on the item, and the returned
			// item replaces the stored one under the same key.
			produtoEntregaSelecionado = produtoEntregaSelecionado.alterarQuantidadeMover(quantidadeMover);

			this.produtoEntregaComponenet.adicionar(idPedidoProduto.longValue(), produtoEntregaSelecionado);

			aggregate = new PedidoConfigEntregaAggregate(this.idPedidoEntrega.longValue(), this.idPedido, this.dataCarregamento, this.dataEntrega, this.dataColeta, this.isEntregaFutura,
					this.tipoFreteLogic, this.localEntregaLogic, this.parceiroEntregaLogic, this.parceiroOperadorLogisticoLogic, this.parceiroTransportadorLogic,
					this.parceiroRedespachoLogic, this.valorFrete, this.configEntregaLogic, this.valorDespesa, this.valorSeguro, this.sglPedidoEntrega, this.observacao,
					this.nomeTransportador, this.ordem, this.produtoEntregaComponenet, this.quantidadeTotal);
		}

		return aggregate;
	}

	// Builds the screen view of this delivery from the plain fields, the active logic objects and
	// the item list.
	public PedidoConfigEntregaTO getEntregaTO() {
		final PedidoConfigEntregaTO to = new PedidoConfigEntregaTO();

		// The string form of the id is used as the transfer object's key.
		to.setChave(this.idPedidoEntrega.toString());
		to.setId(this.idPedidoEntrega);
		to.setDataCarregamento(this.dataCarregamento);
		to.setDataEntrega(this.dataEntrega);
		to.setDataColeta(this.dataColeta);
		to.setEntregaFutura(this.isEntregaFutura);

		// Each optional reference is filled only when its logic is active. An inactive one leaves
		// both the id string and the combo entry unset. The five following blocks follow the same
		// rule.
		if (this.tipoFreteLogic.isAtivo()) {
			to.setIdTipoFrete(ModelUtil.identityToString(getIdTipoFrete()));
			to.setTipoFrete(ModelUtil.getComboTO(TipoFrete.class, getIdTipoFrete()));
		}

		if (this.parceiroEntregaLogic.isAtivo()) {
			to.setIdParceiroEntrega(ModelUtil.identityToString(getIdParceiroEntrega()));
			to.setParceiroEntrega(ModelUtil.getComboTO(Parceiro.class, getIdParceiroEntrega()));
		}

		if (this.localEntregaLogic.isAtivo()) {
			to.setIdLocalEntrega(ModelUtil.identityToString(getIdLocalEntrega()));
			to.setLocalEntrega(ModelUtil.getComboTO(Local.class, getIdLocalEntrega()));
		}

		if (this.parceiroOperadorLogisticoLogic.isAtivo()) {
			to.setIdParceiroOperadorLogistico(ModelUtil.identityToString(getIdParceiroOperadorLogistico()));
			to.setParceiroOperadorLogistico(ModelUtil.getComboTO(Parceiro.class, getIdParceiroOperadorLogistico()));
		}

		if (this.parceiroTransportadorLogic.isAtivo()) {
			to.setIdParceiroTransportador(ModelUtil.identityToString(getIdParceiroTransportador()));
			to.setParceiroTransportador(ModelUtil.getComboTO(Parceiro.class, getIdParceiroTransportador()));
		}

		if (this.parceiroRedespachoLogic.isAtivo()) {
			to.setIdParceiroRedespacho(ModelUtil.identityToString(getIdParceiroRedespacho()));
			to.setParceiroRedespacho(ModelUtil.getComboTO(Parceiro.class, getIdParceiroRedespacho()));
		}

		to.setValorFrete(this.valorFrete);

		to.setValorDespesa(this.valorDespesa);

		to.setValorSeguro(this.valorSeguro);

		// Set from the counter first, then possibly overwritten below.
		to.setQuantidade(this.quantidadeTotal);

		to.setObservacao(this.observacao);

		to.setNomeTransportador(this.nomeTransportador);

		final List<PedidoConfigEntregaProdutoTO> itens = getItens();

		// With items present, the quantity becomes the item count whatever the counter says; three
		// items give 3. With no items it keeps quantidadeTotal, and the item list stays unset.
		if (ModelUtil.listNotEmpty(itens)) {
			to.setQuantidade(BigDecimal.valueOf(itens.size()));
			to.setItens(itens);
		}

		to.setOrdem(this.ordem);

		return to;
	}

	public WsComponentItens<IPedidoConfigPedidoProdutoEntregaVO, PedidoEntrega> getProdutoEntregaComponenet() {
		return this.produtoEntregaComponenet;
	}

	// Converts each stored item to a PedidoConfigEntregaProdutoTO. A null component gives an empty
	// list.
	public List<PedidoConfigEntregaProdutoTO> getItens() {

		final List<PedidoConfigEntregaProdutoTO> retorno = new ArrayList<>();

		if (this.produtoEntregaComponenet != null) {
			final List<IPedidoConfigPedidoProdutoEntregaVO> values = this.produtoEntregaComponenet.getItens();

			for (final IPedidoConfigPedidoProdutoEntregaVO vo : values) {
				final PedidoConfigEntregaProdutoTO to = vo.toPedidoConfigEntregaProdutoTO();
				// Every exported item shows a move quantity of zero, whatever the stored item
				// holds.
				to.setQuantidadeMover(BigDecimal.ZERO);
				retorno.add(to);
			}
		}

		// Sorted by the natural order of PedidoConfigEntregaProdutoTO, so the result does not
		// depend on the order the component returns.
		Collections.sort(retorno);

		return retorno;
	}

	// The label shows the ordem, the loading date and the delivery date, both formatted by
	// DateUtil.dateToStringYY. For ordem 2 with neither client nor place active, the text is "2 |
	// Carregamento ", then the loading date, then " | Entrega " and the delivery date.
	public ComboTO toComboTO() {
		final StringBuilder sb = new StringBuilder();

		sb.append(this.ordem);
		sb.append(" | Carregamento ");
		sb.append(DateUtil.dateToStringYY(this.dataCarregamento));

		sb.append(" | Entrega ");
		sb.append(DateUtil.dateToStringYY(this.dataEntrega));

		// The client and place parts are appended only when their logic is active and ModelUtil
		// finds a combo entry for the id; otherwise they are left out silently.
		if (this.parceiroEntregaLogic.isAtivo()) {
			final ComboTO parceiroEntrega = ModelUtil.getComboTO(Parceiro.class, this.parceiroEntregaLogic.getIdParceiro());
			if (parceiroEntrega != null) {
				sb.append(" | Cliente: ");
				sb.append(parceiroEntrega.getDescricao());
			}
		}

		if (this.localEntregaLogic.isAtivo()) {
			final ComboTO localEntrega = ModelUtil.getComboTO(Local.class, this.localEntregaLogic.getIdLocalEntrega());
			if (localEntrega != null) {
				sb.append(" | Local: ");
				sb.append(localEntrega.getDescricao());
			}
		}

		final String descricao = sb.toString();
		// The ordem serves as the combo key, so two deliveries with the same ordem give entries
		// with the same key.
		return new ComboTO(this.ordem, descricao);
	}

	// idPedidoProduto must be non-null, since its longValue() is called unconditionally. The long
	// is boxed to Long for the lookup in the key set.
	public boolean containsPedidoProduto(final Identity<PedidoProduto> idPedidoProduto) {

		final Set<Long> keySet = this.produtoEntregaComponenet.keys();

		return keySet.contains(idPedidoProduto.longValue());
	}

	// Builds a new PedidoEntrega. Its Pedido is a bare instance carrying only the order id. Items
	// are not included here; getItens(List) supplies them.
	@Override
	public PedidoEntrega toEntity() {
		final PedidoEntrega entrega = new PedidoEntrega();
		final Pedido pedido = new Pedido();
		pedido.setIdPedido(this.idPedido);
		entrega.setPedido(pedido);
		entrega.setPK(this.idPedidoEntrega);
		entrega.setOrdem(this.ordem);
		entrega.setSglPedidoEntrega(this.sglPedidoEntrega);
		entrega.setDataCarregamento(this.dataCarregamento);
		entrega.setDataEntrega(this.dataEntrega);
		entrega.setDataColeta(this.dataColeta);
		// The boolean flag is stored as byte 1 or 0.
		entrega.setIdnEntregaFutura(this.isEntregaFutura ? (byte) 1 : (byte) 0);

		// Each reference is built from its identity only when its logic is active, so an inactive
		// one stays unset in the entity. The operator, carrier and redispatch partners are all
		// built as Parceiro.
		if (this.tipoFreteLogic.isAtivo()) {
			final TipoFrete tipoFrete = ModelUtil.fromIdentity(this.tipoFreteLogic.getIdTipoFrete(), TipoFrete.class);
			entrega.setTipoFrete(tipoFrete);
		}

		if (this.parceiroEntregaLogic.isAtivo()) {
			final Parceiro parceiroEntrega = ModelUtil.fromIdentity(this.parceiroEntregaLogic.getIdParceiro(), Parceiro.class);
			entrega.setParceiroEntrega(parceiroEntrega);
		}

		if (this.localEntregaLogic.isAtivo()) {
			final Local localEntrega = ModelUtil.fromIdentity(this.localEntregaLogic.getIdLocalEntrega(), Local.class);
			entrega.setLocalEntrega(localEntrega);
		}

		if (this.parceiroOperadorLogisticoLogic.isAtivo()) {
			final Parceiro parceiroOperadorLogistico = ModelUtil.fromIdentity(this.parceiroOperadorLogisticoLogic.getIdParceiro(), Parceiro.class);
			entrega.setParceiroOperaLogistico(parceiroOperadorLogistico);
		}

		if (this.parceiroTransportadorLogic.isAtivo()) {
			final Parceiro parceiroTransportadora = ModelUtil.fromIdentity(this.parceiroTransportadorLogic.getIdParceiro(), Parceiro.class);
			entrega.setParceiroTransportador(parceiroTransportadora);
		}

		if (this.parceiroRedespachoLogic.isAtivo()) {
			final Parceiro parceiroTransportadora = ModelUtil.fromIdentity(this.parceiroRedespachoLogic.getIdParceiro(), Parceiro.class);
			entrega.setParceiroRedespacho(parceiroTransportadora);
		}

		entrega.setValorDespesa(this.valorDespesa);
		entrega.setValorFrete(this.valorFrete);
		entrega.setValorSeguro(this.valorSeguro);
		entrega.setObservacao(this.observacao);
		entrega.setNomeTransportador(this.nomeTransportador);

		return entrega;
	}

	// Delegates to the component's toPedido with the previously stored entities and returns its
	// ToPersist for the items.
	public ToPersist<PedidoEntrega> getItens(final List<PedidoEntrega> anteriores) {
		return this.produtoEntregaComponenet.toPedido(anteriores);
	}

	// Uses the IPedidoConfigEntregaValidacao from ServiceManager when the lookup returns one, and
	// otherwise a new PedidoConfigEntregaValidacao. The logic passed in is used, not
	// this.configEntregaLogic.
	public void validarEntrega(final EntityValidatorTemplate val, final IPedidoConfigEntregaLogic iPedidoConfigEntregaLogic) throws ValidationException {

		IPedidoConfigEntregaValidacao pedidoConfigEntregaValidacao = ServiceManager.get(IPedidoConfigEntregaValidacao.class, false);
		if (pedidoConfigEntregaValidacao == null) {
			pedidoConfigEntregaValidacao = new PedidoConfigEntregaValidacao();
		}
		// Hands over the logic, this aggregate and the validator template. Whatever rules apply
		// are decided by the validation object.
		pedidoConfigEntregaValidacao.isValidEntrega(iPedidoConfigEntregaLogic, this, val);

	}

	// Runs the regular delivery validation first. It then registers a not-empty check on the
	// component's items under the tblEntregasPedido entry of val. The check's message carries this
	// delivery's ordem.
	public void validarEntregaFinalizar(final EntityValidatorTemplate val, final IPedidoConfigEntregaLogic iPedidoConfigEntregaLogic) throws ValidationException {
		this.validarEntrega(val, iPedidoConfigEntregaLogic);
		val.get("tblEntregasPedido")
				.add(new NotListEmpityValidator(AppMessages.get("standard.pedidoconfig.entrega.sem.items", this.ordem)))
				.value(this.produtoEntregaComponenet.getItens());
	}

	// Same lookup and fallback as the other validarEntrega, but the header logic is passed to
	// isValidCabecalho.
	public void validarEntrega(final EntityValidatorTemplate val, final IPedidoConfigCabecalhoLogic iPedidoConfigCabecalhoLogic)
			throws ValidationException {

		IPedidoConfigEntregaValidacao pedidoConfigEntregaValidacao = ServiceManager.get(IPedidoConfigEntregaValidacao.class, false);
		if (pedidoConfigEntregaValidacao == null) {
			pedidoConfigEntregaValidacao = new PedidoConfigEntregaValidacao();
		}
		pedidoConfigEntregaValidacao.isValidCabecalho(iPedidoConfigCabecalhoLogic, this, val);
	}

	// Falls back to Object.toString unless the sim3g.debug system property is set to any value. In
	// that case Gson builds pretty-printed JSON that includes null fields. Gson skips transient
	// fields by default, so the logic objects, the date service and the item component are absent
	// from that output.
	@Override
	public String toString() {
		return (System.getProperty("sim3g.debug") == null) ? super.toString()
				: new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
	}

}
