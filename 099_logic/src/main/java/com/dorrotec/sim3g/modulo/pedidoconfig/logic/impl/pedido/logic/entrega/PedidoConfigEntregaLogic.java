/*
 * Holds the configuration of an order's delivery section, built from a BuscarConfigPedidoVO lookup
 * and the header logic. The constructor fetches each plain field setting by its
 * EPedidoConfigPedidoEntidade constant. It also builds sub-logic objects for freight type, freight
 * value, delivery location and four partner roles, handing them the header logic and, for the two
 * freight logics, this object. Afterwards getConfigTO assembles everything into a new
 * ConfigPedidoEntregaTO and getList into a sorted list. The entregaCampo setters let callers swap
 * individual free-field settings before either is read.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega;

import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico.OperadorLogisticoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora.TransportadoraEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.entrega.ConfigPedidoEntregaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.localentrega.IPedidoConfigLocalEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.localentrega.PedidoConfigLocalEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.tipofrete.IPedidoConfigTipoFreteLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.tipofrete.PedidoConfigTipoFreteLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.valorfrete.IPedidoConfigValorFreteLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.valorfrete.PedidoConfigValorFreteLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.IPedidoConfigParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.PedidoConfigParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;
import com.dorrotec.util.api.ListUtil;

import java.util.Collections;
import java.util.List;

public class PedidoConfigEntregaLogic implements IPedidoConfigEntregaLogic {

	/**
	 * Field settings taken from whatever findWsConfigPedidoTOBySgl returned for their constant;
	 * getConfigTO and getList pass these stored objects on as they are.
	 */
	private ConfigPedidoCampoTO dataCarregamento;
	private ConfigPedidoCampoTO dataEntrega;
	private ConfigPedidoCampoTO dataColeta;
	/**
	 * Sub-logic objects created in the constructor. Unlike the settings above, their configuration
	 * is asked for again on every getConfigTO or getList call instead of being stored here.
	 */
	private IPedidoConfigTipoFreteLogic tipoFreteLogic;
	private IPedidoConfigValorFreteLogic valorFreteLogic;
	private IPedidoConfigLocalEntregaLogic localEntregaLogic;
	/**
	 * Four instances of PedidoConfigParceiroLogic, separated only by the entity constant given in
	 * the constructor. Entrega and redespacho share the ClienteEntity type, so only that constant
	 * distinguishes them.
	 */
	private IPedidoConfigParceiroLogic<ClienteEntity> parceiroEntregaLogic;
	private IPedidoConfigParceiroLogic<OperadorLogisticoEntity> parceiroOperadorLogisticoLogic;
	private IPedidoConfigParceiroLogic<TransportadoraEntity> parceiroTransportadorLogic;
	private IPedidoConfigParceiroLogic<ClienteEntity> parceiroRedespachoLogic;
	private ConfigPedidoCampoTO valorFrete;
	private ConfigPedidoCampoTO valorDespesa;
	private ConfigPedidoCampoTO valorSeguro;
	private ConfigPedidoCampoTO quantidadeProdutos;
	private ConfigPedidoCampoTO observacaoEntrega;
	private ConfigPedidoCampoTO nomeTransportador;
	/**
	 * Ten free delivery fields; these are the only fields with public setters, so their values can
	 * differ from what the constructor fetched.
	 */
	private ConfigPedidoCampoTO entregaCampo1;
	private ConfigPedidoCampoTO entregaCampo2;
	private ConfigPedidoCampoTO entregaCampo3;
	private ConfigPedidoCampoTO entregaCampo4;
	private ConfigPedidoCampoTO entregaCampo5;
	private ConfigPedidoCampoTO entregaCampo6;
	private ConfigPedidoCampoTO entregaCampo7;
	private ConfigPedidoCampoTO entregaCampo8;
	private ConfigPedidoCampoTO entregaCampo9;
	private ConfigPedidoCampoTO entregaCampo10;

	/**
	 * Reads every setting eagerly and keeps no reference to buscarConfigPedidoVO, so later calls
	 * never go back to it.
	 */
	public PedidoConfigEntregaLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic, BuscarConfigPedidoVO buscarConfigPedidoVO) {
		dataCarregamento = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.DATA_CARREGAMENTO);
		dataEntrega = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.DATA_ENTREGA);
		dataColeta = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.DATA_COLETA);
		// Receives this object while it is still being built. Only dataCarregamento, dataEntrega
		// and dataColeta are set at that point, and every field assigned below is still null.
		// Moving lines here changes what these two constructors could see through the reference.
		tipoFreteLogic = new PedidoConfigTipoFreteLogic(cabecalhoLogic, this);
		valorFreteLogic = new PedidoConfigValorFreteLogic(cabecalhoLogic, this);
		// Unlike the freight logics, the delivery location logic gets only the header logic, not
		// this object.
		localEntregaLogic = new PedidoConfigLocalEntregaLogic(cabecalhoLogic);
		parceiroEntregaLogic = new PedidoConfigParceiroLogic<>(cabecalhoLogic, EPedidoConfigPedidoEntidade.PARCEIRO_ENTREGA);
		parceiroOperadorLogisticoLogic = new PedidoConfigParceiroLogic<>(cabecalhoLogic, EPedidoConfigPedidoEntidade.PARCEIRO_OPERADOR_LOGISTICO);
		parceiroTransportadorLogic = new PedidoConfigParceiroLogic<>(cabecalhoLogic, EPedidoConfigPedidoEntidade.PARCEIRO_TRANSPORTADOR);
		parceiroRedespachoLogic = new PedidoConfigParceiroLogic<>(cabecalhoLogic, EPedidoConfigPedidoEntidade.PARCEIRO_REDESPACHO);
		valorFrete = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.VALOR_FRETE);
		valorDespesa = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.VALOR_DESPESA);
		valorSeguro = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.VALOR_SEGURO);
		quantidadeProdutos = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.ENTREGA_QUANTIDADE_PRODUTOS);
		observacaoEntrega = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.OBSERVACAO_ENTREGA);
		nomeTransportador = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.NOME_TRANSPORTADOR);
		entregaCampo1 = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.ENTREGA_CAMPO_1);
		entregaCampo2 = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.ENTREGA_CAMPO_2);
		entregaCampo3 = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.ENTREGA_CAMPO_3);
		entregaCampo4 = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.ENTREGA_CAMPO_4);
		entregaCampo5 = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.ENTREGA_CAMPO_5);
		entregaCampo6 = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.ENTREGA_CAMPO_6);
		entregaCampo7 = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.ENTREGA_CAMPO_7);
		entregaCampo8 = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.ENTREGA_CAMPO_8);
		entregaCampo9 = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.ENTREGA_CAMPO_9);
		entregaCampo10 = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.ENTREGA_CAMPO_10);
	}

	/**
	 * Each sub-logic getter returns the instance made in the constructor; these fields have no
	 * setters, so every call yields the same object.
	 */
	@Override
	public IPedidoConfigTipoFreteLogic getTipoFreteLogic() {
		return tipoFreteLogic;
	}

	@Override
	public IPedidoConfigValorFreteLogic getValorFreteLogic() {
		return valorFreteLogic;
	}

	@Override
	public IPedidoConfigLocalEntregaLogic getLocalEntregaLogic() {
		return localEntregaLogic;
	}

	@Override
	public IPedidoConfigParceiroLogic<ClienteEntity> getParceiroEntregaLogic() {
		return parceiroEntregaLogic;
	}

	@Override
	public IPedidoConfigParceiroLogic<OperadorLogisticoEntity> getParceiroOperadorLogisticoLogic() {
		return parceiroOperadorLogisticoLogic;
	}

	@Override
	public IPedidoConfigParceiroLogic<TransportadoraEntity> getParceiroTransportadorLogic() {
		return parceiroTransportadorLogic;
	}

	@Override
	public IPedidoConfigParceiroLogic<ClienteEntity> getParceiroRedespachoLogic() {
		return parceiroRedespachoLogic;
	}

	public ConfigPedidoCampoTO getEntregaCampo1() {
		return entregaCampo1;
	}

	/**
	 * Replaces the setting fetched in the constructor; neither getConfigTO nor getList caches its
	 * result, so the next call to either carries the new value.
	 */
	public void setEntregaCampo1(ConfigPedidoCampoTO entregaCampo1) {
		this.entregaCampo1 = entregaCampo1;
	}

	public ConfigPedidoCampoTO getEntregaCampo2() {
		return entregaCampo2;
	}

	public void setEntregaCampo2(ConfigPedidoCampoTO entregaCampo2) {
		this.entregaCampo2 = entregaCampo2;
	}

	public ConfigPedidoCampoTO getEntregaCampo3() {
		return entregaCampo3;
	}

	public void setEntregaCampo3(ConfigPedidoCampoTO entregaCampo3) {
		this.entregaCampo3 = entregaCampo3;
	}

	public ConfigPedidoCampoTO getEntregaCampo4() {
		return entregaCampo4;
	}

	public void setEntregaCampo4(ConfigPedidoCampoTO entregaCampo4) {
		this.entregaCampo4 = entregaCampo4;
	}

	public ConfigPedidoCampoTO getEntregaCampo5() {
		return entregaCampo5;
	}

	public void setEntregaCampo5(ConfigPedidoCampoTO entregaCampo5) {
		this.entregaCampo5 = entregaCampo5;
	}

	public ConfigPedidoCampoTO getEntregaCampo6() {
		return entregaCampo6;
	}

	public void setEntregaCampo6(ConfigPedidoCampoTO entregaCampo6) {
		this.entregaCampo6 = entregaCampo6;
	}

	public ConfigPedidoCampoTO getEntregaCampo7() {
		return entregaCampo7;
	}

	public void setEntregaCampo7(ConfigPedidoCampoTO entregaCampo7) {
		this.entregaCampo7 = entregaCampo7;
	}

	public ConfigPedidoCampoTO getEntregaCampo8() {
		return entregaCampo8;
	}

	public void setEntregaCampo8(ConfigPedidoCampoTO entregaCampo8) {
		this.entregaCampo8 = entregaCampo8;
	}

	public ConfigPedidoCampoTO getEntregaCampo9() {
		return entregaCampo9;
	}

	public void setEntregaCampo9(ConfigPedidoCampoTO entregaCampo9) {
		this.entregaCampo9 = entregaCampo9;
	}

	public ConfigPedidoCampoTO getEntregaCampo10() {
		return entregaCampo10;
	}

	public void setEntregaCampo10(ConfigPedidoCampoTO entregaCampo10) {
		this.entregaCampo10 = entregaCampo10;
	}

	@Override
	public ConfigPedidoEntregaTO getConfigTO() {
		// Builds a fresh transfer object on each call, so changes made through the setters or
		// inside the sub-logics show up in the next call.
		ConfigPedidoEntregaTO to = new ConfigPedidoEntregaTO();
		to.setDataCarregamento(dataCarregamento);
		to.setDataEntrega(dataEntrega);
		to.setDataColeta(dataColeta);
		// Sub-logics are queried at this moment rather than at construction, so their current
		// state is what goes into the result.
		to.setTipoFrete(tipoFreteLogic.getConfigTO());
		to.setParceiroEntrega(parceiroEntregaLogic.getConfigTO());
		to.setLocalEntrega(localEntregaLogic.getConfigTO());
		// The TO names operador logistico, transportadora and observacao correspond to
		// parceiroOperadorLogisticoLogic, parceiroTransportadorLogic and observacaoEntrega here.
		to.setOperadorLogistico(parceiroOperadorLogisticoLogic.getConfigTO());
		to.setTransportadora(parceiroTransportadorLogic.getConfigTO());
		to.setParceiroRedespacho(parceiroRedespachoLogic.getConfigTO());
		// valorFreteLogic contributes nothing to this TO. Its configuration is reachable only
		// through getValorFreteLogic, while the valorFrete setting comes from the lookup.
		to.setValorDespesa(valorDespesa);
		to.setValorFrete(valorFrete);
		to.setValorSeguro(valorSeguro);
		to.setQuantidadeProdutos(quantidadeProdutos);
		to.setObservacao(observacaoEntrega);
		to.setNomeTransportador(nomeTransportador);
		to.setEntregaCampo1(entregaCampo1);
		to.setEntregaCampo2(entregaCampo2);
		to.setEntregaCampo3(entregaCampo3);
		to.setEntregaCampo4(entregaCampo4);
		to.setEntregaCampo5(entregaCampo5);
		to.setEntregaCampo6(entregaCampo6);
		to.setEntregaCampo7(entregaCampo7);
		to.setEntregaCampo8(entregaCampo8);
		to.setEntregaCampo9(entregaCampo9);
		to.setEntregaCampo10(entregaCampo10);
		return to;
	}

	@Override
	public List<ConfigPedidoCampoTO> getList() {
		// Collects 25 entries: the three dates, six sub-logic configurations, the three value
		// settings, quantity, observation, carrier name and the ten free fields. As in
		// getConfigTO, valorFreteLogic is left out.
		List<ConfigPedidoCampoTO> retorno = ListUtil.newList(dataCarregamento, dataEntrega, dataColeta, tipoFreteLogic.getConfigTO(),
				parceiroEntregaLogic.getConfigTO(), localEntregaLogic.getConfigTO(), parceiroOperadorLogisticoLogic.getConfigTO(),
				parceiroTransportadorLogic.getConfigTO(), parceiroRedespachoLogic.getConfigTO(), valorDespesa, valorFrete, valorSeguro,
				quantidadeProdutos, observacaoEntrega, nomeTransportador, entregaCampo1, entregaCampo2, entregaCampo3, entregaCampo4,
				entregaCampo5, entregaCampo6, entregaCampo7, entregaCampo8, entregaCampo9, entregaCampo10);
		// Sorting uses the natural order of ConfigPedidoCampoTO, so the argument order above does
		// not decide the result order. The list from ListUtil.newList must be modifiable, or this
		// call throws UnsupportedOperationException.
		Collections.sort(retorno);
		return retorno;
	}

}
