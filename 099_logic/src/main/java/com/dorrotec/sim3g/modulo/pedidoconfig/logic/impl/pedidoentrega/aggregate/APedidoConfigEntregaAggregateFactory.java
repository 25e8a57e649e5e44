/*
 * Builds the delivery aggregate for an order from an existing delivery record. Dates are
 * recomputed from today using the order's day-count settings. Freight type, delivery location and
 * partner identities are pushed into their field logic objects. Values, notes and order number are
 * copied from the record. The new aggregate starts with a fresh id, no products and a zero total
 * quantity.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localentrega.model.LocalEntregaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico.OperadorLogisticoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora.TransportadoraEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.entrega.ConfigPedidoEntregaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigPedidoProdutoEntregaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.WsComponentItens;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.localentrega.IPedidoConfigLocalEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.tipofrete.IPedidoConfigTipoFreteLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.IPedidoConfigParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.PedidoConfigParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.aggregate.IPedidoConfigAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.buscas.IPedidoEngineEntregaDatas;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Supplies only cloneFrom, so concrete subclasses must still implement createNew, createFrom,
 * alterarOrdem, decrementarOrdem and clonarEntrega from the interface.
 */
public abstract class APedidoConfigEntregaAggregateFactory implements IPedidoConfigEntregaAggregateFactory {

	/**
	 * Takes the source delivery's partners, freight, values and ordering but not its id or dates,
	 * so the result is a new delivery that is not yet tied to any product lines.
	 */
	public PedidoConfigEntregaAggregate cloneFrom(IPedidoConfigAggregate pedidoAggregate, PedidoEntrega entrega) throws WSException {
		// A missing default delivery stops the build with an unchecked exception, before any id is
		// generated or any date is computed.
		if (entrega == null) {
			throw new WSRuntimeException("O pedido não possui uma entrega padrão cadastrada!");
		}
		IPedidoConfigLogic pedidoLogic = pedidoAggregate.getConfiguracao();
		IPedidoConfigGeralLogic geralLogic = pedidoLogic.getConfigGeralLogic();
		IPedidoEngineEntregaDatas calculoEntrega = ServiceManager.get(IPedidoEngineEntregaDatas.class);

		IPedidoConfigEntregaLogic entregaLogic = pedidoLogic.getConfigEntregaLogic();
		
		// A new id is generated for the aggregate rather than reusing the source delivery's id, so
		// the copy does not overwrite the original.
		long idPedidoEntrega = ModelUtil.generateId(PedidoEntrega.class);
		ConfigPedidoEntregaTO configEntregaTO = pedidoLogic.getConfigEntregaLogic().getConfigTO();

		// calcula a data de entrega
		Date dataEntrega = null;
		// The date is computed only when the delivery configuration marks the field as active;
		// otherwise it stays null.
		if( configEntregaTO.getDataEntrega().isAtivo() ) {
			ConfigPedidoGeralTO.ConfigPedidoGeralItemTO qtdeDias = geralLogic.getQuantidadeDiasEntrega();
			// The day count comes from the item's label, for example a label of "3" gives 3 and a
			// call to calcularDataEntrega with the current date and 3.
			int quantidadeDias = DecimalUtils.parseObject(qtdeDias.getLabel()).intValue();
			// A negative day count leaves the date null instead of passing it to the calculator.
			if( quantidadeDias < 0 ) {
				dataEntrega = null;
			} else {
				dataEntrega = calculoEntrega.calcularDataEntrega(DateUtil.newDate(), quantidadeDias);
			}
		}

		// calcula a data de carregamento
		Date dataCarregamento = null;
		// Same rule as the delivery date, but the day count comes from the shipping setting and
		// the calculation uses calcularDataCarregamento.
		if( configEntregaTO.getDataCarregamento().isAtivo() ) {
			ConfigPedidoGeralTO.ConfigPedidoGeralItemTO qtdeDias = geralLogic.getQuantidadeDiasEmbarque();
			int quantidadeDias = DecimalUtils.parseObject(qtdeDias.getLabel()).intValue();
			if( quantidadeDias < 0 ) {
				dataCarregamento = null;
			} else {
				dataCarregamento = calculoEntrega.calcularDataCarregamento(DateUtil.newDate(), quantidadeDias);
			}
		}

		// calcula a data de coleta
		Date dataColeta = null;
		// Same rule again, this time with the pickup day count and calcularDataColeta.
		if( configEntregaTO.getDataColeta().isAtivo() ) {
			ConfigPedidoGeralTO.ConfigPedidoGeralItemTO qtdeDias = geralLogic.getQuantidadeDiasColeta();
			int quantidadeDias = DecimalUtils.parseObject(qtdeDias.getLabel()).intValue();
			if( quantidadeDias < 0 ) {
				dataColeta = null;
			} else {
				dataColeta = calculoEntrega.calcularDataColeta(DateUtil.newDate(), quantidadeDias);

			}
		}

		// obtém os dados a partir da entrega do pedido
		boolean entregaFutura = (entrega.getIdnEntregaFutura() == 1);
		Identity<TipoFreteEntity> idTipoFrete = Identity.createFrom(entrega.getTipoFrete());
		Identity<LocalEntregaEntity> idLocalEntrega = Identity.createFrom(entrega.getLocalEntrega());
		Identity<ClienteEntity> idParceiroEntrega = Identity.createFrom(entrega.getParceiroEntrega());
		Identity<TransportadoraEntity> idParceiroTransportador = Identity.createFrom(entrega.getParceiroTransportador());
		Identity<OperadorLogisticoEntity> idParceiroOperaLogistico = Identity.createFrom(entrega.getParceiroOperaLogistico());
		Identity<ClienteEntity> idParceiroRedespacho = Identity.createFrom(entrega.getParceiroRedespacho());

		// Configura os dados do cabeçalho
		IPedidoConfigCabecalhoLogic cabecalho = pedidoAggregate.getCabecalhoLogic();
		// Reached through the same call chain as entregaLogic above, so the freight type, location
		// and carrier logic come from the order's delivery configuration.
		IPedidoConfigEntregaLogic config = pedidoAggregate.getConfiguracao().getConfigEntregaLogic();
		
		IPedidoConfigTipoFreteLogic tipoFreteLogic = config.getTipoFreteLogic();
		// Each logic object gets the copied identity through onValueChanged before it is passed to
		// the aggregate, so the aggregate receives logic that already holds the source values.
		tipoFreteLogic.onValueChanged(idTipoFrete);
		IPedidoConfigLocalEntregaLogic localEntregaLogic = config.getLocalEntregaLogic();
		localEntregaLogic.onValueChanged(idLocalEntrega);
		// Unlike freight type, location and carrier, the delivery, logistics operator and
		// redispatch partner logic objects are created here, one per aggregate, each bound to the
		// order header and its own entity kind.
		IPedidoConfigParceiroLogic<ClienteEntity> parceiroEntregaLogic = new PedidoConfigParceiroLogic<>(cabecalho, EPedidoConfigPedidoEntidade.PARCEIRO_ENTREGA);
		parceiroEntregaLogic.onValueChanged(idParceiroEntrega);
		IPedidoConfigParceiroLogic<OperadorLogisticoEntity> parceiroOperadorLogisticoLogic = new PedidoConfigParceiroLogic<>(cabecalho, EPedidoConfigPedidoEntidade.PARCEIRO_OPERADOR_LOGISTICO);
		parceiroOperadorLogisticoLogic.onValueChanged(idParceiroOperaLogistico);
		IPedidoConfigParceiroLogic<TransportadoraEntity> parceiroTransportadorLogic = config.getParceiroTransportadorLogic();
		parceiroTransportadorLogic.onValueChanged(idParceiroTransportador);
		IPedidoConfigParceiroLogic<ClienteEntity> parceiroRedespachoLogic = new PedidoConfigParceiroLogic<>(cabecalho, EPedidoConfigPedidoEntidade.PARCEIRO_REDESPACHO);
		parceiroRedespachoLogic.onValueChanged(idParceiroRedespacho);

		// copia os valores da entrega do pedido
		BigDecimal valorFrete = entrega.getValorFrete();
		BigDecimal valorDespesas = entrega.getValorDespesa();
		BigDecimal valorSeguro = entrega.getValorSeguro();
		String observacao = entrega.getObservacao();
		String nomeTransportador = entrega.getNomeTransportador();
		String sgl = entrega.getSglPedidoEntrega();
		long ordem = entrega.getOrdem();
		// Quantity starts at zero and the product component starts empty, because product lines
		// are not copied from the source delivery.
		BigDecimal quantidadeTotal = BigDecimal.ZERO;
		WsComponentItens<IPedidoConfigPedidoProdutoEntregaVO, PedidoEntrega> componentProdutosEntrega = WsComponentItens.createNew();

		return new PedidoConfigEntregaAggregate(idPedidoEntrega, pedidoAggregate.getId().longValue(), dataCarregamento, dataEntrega, dataColeta, entregaFutura, tipoFreteLogic,
				localEntregaLogic, parceiroEntregaLogic, parceiroOperadorLogisticoLogic, parceiroTransportadorLogic,
				parceiroRedespachoLogic, valorFrete, entregaLogic, valorDespesas, valorSeguro, sgl, observacao,
				nomeTransportador, ordem, componentProdutosEntrega, quantidadeTotal);
	}

}
