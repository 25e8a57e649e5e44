/*
 * Loads the order summary field settings once, when the object is constructed, and then serves
 * them either as a ConfigPedidoResumoTO or as a sorted list. The constructor asks
 * BuscarWsConfigPedidoResumo for every EPedidoConfigResumo constant and stores the 26 results in
 * fields, looking each one up by constant name. getConfigTO copies those fields into a new TO and
 * attaches the list from getItens, which builds and sorts a new list on every call. No other code
 * in this class assigns the fields, so every later call sees the constructor's values.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.resumo;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigResumo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.resumo.ConfigPedidoResumoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarWsConfigPedidoResumo;
import com.dorrotec.util.api.ListUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PedidoConfigResumoLogic implements IPedidoConfigResumoLogic {

    /**
     * Each field holds the setting for the matching EPedidoConfigResumo constant, or null when the
     * fetched map has no entry under that constant's name.
     */
    private ConfigPedidoCampoTO quantidadeProdutos;

    private ConfigPedidoCampoTO quantidadeItens;

    private ConfigPedidoCampoTO pesoTotal;

    private ConfigPedidoCampoTO pesoBrutoTotal;

    private ConfigPedidoCampoTO valorComissao;

    private ConfigPedidoCampoTO percentualComissao;

    private ConfigPedidoCampoTO valorTotalDescontos;

    private ConfigPedidoCampoTO percentualTotalDescontos;

    private ConfigPedidoCampoTO valorFlex;

    private ConfigPedidoCampoTO valorTotalBruto;

    private ConfigPedidoCampoTO valorTotalLiquido;

    private ConfigPedidoCampoTO desempenhoVendaPedido;

    private ConfigPedidoCampoTO valorTotalComImpostos;

    private ConfigPedidoCampoTO valorFrete;

    private ConfigPedidoCampoTO limiteCredito;

    /**
     * resumoCampo1 to resumoCampo11 correspond one to one with RESUMO_CAMPO_1 to RESUMO_CAMPO_11.
     */
    private ConfigPedidoCampoTO resumoCampo1;

    private ConfigPedidoCampoTO resumoCampo2;

    private ConfigPedidoCampoTO resumoCampo3;

    private ConfigPedidoCampoTO resumoCampo4;

    private ConfigPedidoCampoTO resumoCampo5;

    private ConfigPedidoCampoTO resumoCampo6;

    private ConfigPedidoCampoTO resumoCampo7;

    private ConfigPedidoCampoTO resumoCampo8;

    private ConfigPedidoCampoTO resumoCampo9;

    private ConfigPedidoCampoTO resumoCampo10;

    private ConfigPedidoCampoTO resumoCampo11;

    public PedidoConfigResumoLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic, final BuscarConfigPedidoVO buscarConfigPedidoVO) {
        // Passing every constant requests all summary settings in one call. The map is read by
        // each constant's name(), so a constant missing from the map leaves its field null and
        // does not throw.
        final Map<String, ConfigPedidoCampoTO> map = new BuscarWsConfigPedidoResumo().buscarConfigResumoTOMap(Arrays.asList(EPedidoConfigResumo.values()));
        // A constant added to EPedidoConfigResumo is fetched by the call above but then dropped,
        // unless it also gets a field, a lookup here, a setter call in getConfigTO and an entry in
        // getItens.
        quantidadeProdutos = map.get(EPedidoConfigResumo.QUANTIDADE_PRODUTOS.name());
        quantidadeItens = map.get(EPedidoConfigResumo.QUANTIDADE_ITENS.name());
        pesoTotal = map.get(EPedidoConfigResumo.PESO_TOTAL.name());
        pesoBrutoTotal = map.get(EPedidoConfigResumo.PESOBRUTO_TOTAL.name());
        valorComissao = map.get(EPedidoConfigResumo.VALOR_COMISSAO.name());
        percentualComissao = map.get(EPedidoConfigResumo.PERCENTUAL_COMISSAO.name());
        valorTotalDescontos = map.get(EPedidoConfigResumo.VALOR_TOTAL_DESCONTOS.name());
        percentualTotalDescontos = map.get(EPedidoConfigResumo.PERCENTUAL_TOTAL_DESCONTOS.name());
        valorFlex = map.get(EPedidoConfigResumo.VALOR_FLEX.name());
        valorTotalBruto = map.get(EPedidoConfigResumo.VALOR_TOTAL_BRUTO.name());
        valorTotalLiquido = map.get(EPedidoConfigResumo.VALOR_TOTAL_LIQUIDO.name());
        desempenhoVendaPedido = map.get(EPedidoConfigResumo.DESEMPENHO_VENDA_PEDIDO.name());
        valorTotalComImpostos = map.get(EPedidoConfigResumo.VALOR_TOTAL_COM_IMPOSTOS.name());
        valorFrete = map.get(EPedidoConfigResumo.VALOR_FRETE.name());
        limiteCredito = map.get(EPedidoConfigResumo.LIMITE_CREDITO.name());
        resumoCampo1 = map.get(EPedidoConfigResumo.RESUMO_CAMPO_1.name());
        resumoCampo2 = map.get(EPedidoConfigResumo.RESUMO_CAMPO_2.name());
        resumoCampo3 = map.get(EPedidoConfigResumo.RESUMO_CAMPO_3.name());
        resumoCampo4 = map.get(EPedidoConfigResumo.RESUMO_CAMPO_4.name());
        resumoCampo5 = map.get(EPedidoConfigResumo.RESUMO_CAMPO_5.name());
        resumoCampo6 = map.get(EPedidoConfigResumo.RESUMO_CAMPO_6.name());
        resumoCampo7 = map.get(EPedidoConfigResumo.RESUMO_CAMPO_7.name());
        resumoCampo8 = map.get(EPedidoConfigResumo.RESUMO_CAMPO_8.name());
        resumoCampo9 = map.get(EPedidoConfigResumo.RESUMO_CAMPO_9.name());
        resumoCampo10 = map.get(EPedidoConfigResumo.RESUMO_CAMPO_10.name());
        resumoCampo11 = map.get(EPedidoConfigResumo.RESUMO_CAMPO_11.name());
    }

    @Override
    public ConfigPedidoResumoTO getConfigTO() {
        // A new TO is created on each call, but the ConfigPedidoCampoTO objects placed in it are
        // the same instances held in this object's fields.
        final ConfigPedidoResumoTO to = new ConfigPedidoResumoTO();
        to.setQuantidadeProdutos(quantidadeProdutos);
        to.setQuantidadeItens(quantidadeItens);
        to.setPesoTotal(pesoTotal);
        to.setPesoBrutoTotal(pesoBrutoTotal);
        to.setValorComissao(valorComissao);
        to.setPercentualComissao(percentualComissao);
        to.setValorTotalDescontos(valorTotalDescontos);
        to.setPercentualTotalDescontos(percentualTotalDescontos);
        to.setValorFlex(valorFlex);
        to.setValorTotalBruto(valorTotalBruto);
        to.setValorTotalLiquido(valorTotalLiquido);
        to.setDesempenhoVendaPedido(desempenhoVendaPedido);
        to.setValorTotalComImpostos(valorTotalComImpostos);
        to.setValorFrete(valorFrete);
        to.setLimiteCredito(limiteCredito);
        to.setResumoCampo1(resumoCampo1);
        to.setResumoCampo2(resumoCampo2);
        to.setResumoCampo3(resumoCampo3);
        to.setResumoCampo4(resumoCampo4);
        to.setResumoCampo5(resumoCampo5);
        to.setResumoCampo6(resumoCampo6);
        to.setResumoCampo7(resumoCampo7);
        to.setResumoCampo8(resumoCampo8);
        to.setResumoCampo9(resumoCampo9);
        to.setResumoCampo10(resumoCampo10);
        to.setResumoCampo11(resumoCampo11);
        // The list attached here is sorted and holds the same 26 objects that were set one by one
        // above.
        to.setItens(getItens());
        return to;
    }

    @Override
    public List<ConfigPedidoCampoTO> getItens() {
        // The list is built with all 26 fields, null ones included, in declaration order. It is
        // then sorted in place, so the list ListUtil.newList returns has to be modifiable.
        final List<ConfigPedidoCampoTO> retorno = ListUtil.newList(quantidadeProdutos, quantidadeItens, pesoTotal, pesoBrutoTotal, valorComissao, percentualComissao, valorTotalDescontos, percentualTotalDescontos, valorFlex, valorTotalBruto, valorTotalLiquido, desempenhoVendaPedido, valorTotalComImpostos, valorFrete, limiteCredito, resumoCampo1, resumoCampo2, resumoCampo3, resumoCampo4, resumoCampo5, resumoCampo6, resumoCampo7, resumoCampo8, resumoCampo9, resumoCampo10, resumoCampo11);
        // The final order comes from the natural ordering of ConfigPedidoCampoTO, not from the
        // order of the arguments above; Collections.sort compiles here only because that type
        // implements Comparable.
        Collections.sort(retorno);
        return retorno;
    }

}
