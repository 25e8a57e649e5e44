/*
 * Holds the configuration of an order summary as one ConfigPedidoCampoTO per named summary entry,
 * plus a separate list of such entries. Every slot is a reference that starts as null and changes
 * only through its setter. No method reads one slot to fill another, so this class never keeps the
 * list and the named slots in step. toString renders the whole object as pretty-printed JSON, and
 * that text is what string concatenation and String.valueOf yield.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.resumo;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;

import java.util.List;

public class ConfigPedidoResumoTO {
    
    /**
     * The list is shared by reference: setItens keeps the caller's list and getItens hands that
     * same list back. Adding to it or clearing it from either side changes what this object holds
     * and prints. The same ConfigPedidoCampoTO may sit both here and in a named slot, since
     * nothing checks for it.
     */
    private List<ConfigPedidoCampoTO> itens;
    
    /**
     * Fifteen named slots follow, each with a getter and a setter of matching name. The JSON keys
     * in toString are these field names, so renaming a field changes the printed output even if
     * its accessors keep their names.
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
    private ConfigPedidoCampoTO valorTotalComImpostos;
    private ConfigPedidoCampoTO valorFrete;
    private ConfigPedidoCampoTO valorTotalLiquido;
    private ConfigPedidoCampoTO desempenhoVendaPedido;
    private ConfigPedidoCampoTO limiteCredito;
    /**
     * The eleven numbered slots work exactly like the named ones above. The class gives them no
     * meaning of their own and sets no order or uniqueness rule on them.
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

    
    public ConfigPedidoCampoTO getQuantidadeProdutos() {
        return quantidadeProdutos;
    }
    
    public void setQuantidadeProdutos(final ConfigPedidoCampoTO quantidadeProdutos) {
        this.quantidadeProdutos = quantidadeProdutos;
    }
    
    public ConfigPedidoCampoTO getQuantidadeItens() {
        return quantidadeItens;
    }
    
    public void setQuantidadeItens(final ConfigPedidoCampoTO quantidadeItens) {
        this.quantidadeItens = quantidadeItens;
    }
    
    public ConfigPedidoCampoTO getPesoTotal() {
        return pesoTotal;
    }
    
    public void setPesoTotal(final ConfigPedidoCampoTO pesoTotal) {
        this.pesoTotal = pesoTotal;
    }
    
    public ConfigPedidoCampoTO getValorComissao() {
        return valorComissao;
    }
    
    public void setValorComissao(final ConfigPedidoCampoTO valorComissao) {
        this.valorComissao = valorComissao;
    }
    
    public ConfigPedidoCampoTO getPercentualComissao() {
        return percentualComissao;
    }
    
    public void setPercentualComissao(final ConfigPedidoCampoTO percentualComissao) {
        this.percentualComissao = percentualComissao;
    }
    
    public ConfigPedidoCampoTO getValorTotalDescontos() {
        return valorTotalDescontos;
    }
    
    public void setValorTotalDescontos(final ConfigPedidoCampoTO valorTotalDescontos) {
        this.valorTotalDescontos = valorTotalDescontos;
    }
    
    public ConfigPedidoCampoTO getPercentualTotalDescontos() {
        return percentualTotalDescontos;
    }
    
    public void setPercentualTotalDescontos(final ConfigPedidoCampoTO percentualTotalDescontos) {
        this.percentualTotalDescontos = percentualTotalDescontos;
    }
    
    public ConfigPedidoCampoTO getValorFlex() {
        return valorFlex;
    }
    
    public void setValorFlex(final ConfigPedidoCampoTO valorFlex) {
        this.valorFlex = valorFlex;
    }
    
    public ConfigPedidoCampoTO getValorTotalBruto() {
        return valorTotalBruto;
    }
    
    public void setValorTotalBruto(final ConfigPedidoCampoTO valorTotalBruto) {
        this.valorTotalBruto = valorTotalBruto;
    }
    
    public ConfigPedidoCampoTO getValorTotalLiquido() {
        return valorTotalLiquido;
    }
    
    public void setValorTotalLiquido(final ConfigPedidoCampoTO valorTotalLiquido) {
        this.valorTotalLiquido = valorTotalLiquido;
    }
    
    public ConfigPedidoCampoTO getDesempenhoVendaPedido() {
        return desempenhoVendaPedido;
    }
    
    public void setDesempenhoVendaPedido(final ConfigPedidoCampoTO desempenhoVendaPedido) {
        this.desempenhoVendaPedido = desempenhoVendaPedido;
    }
    
    public ConfigPedidoCampoTO getLimiteCredito() {
        return limiteCredito;
    }
    
    public void setLimiteCredito(final ConfigPedidoCampoTO limiteCredito) {
        this.limiteCredito = limiteCredito;
    }
    
    /**
     * Numbered accessors only store and return their own field. Filling resumoCampo1 does nothing
     * to resumoCampo2 or to the list, so callers must set each slot they need.
     */
    public ConfigPedidoCampoTO getResumoCampo1() {
        return resumoCampo1;
    }
    
    public void setResumoCampo1(final ConfigPedidoCampoTO resumoCampo1) {
        this.resumoCampo1 = resumoCampo1;
    }
    
    public ConfigPedidoCampoTO getResumoCampo2() {
        return resumoCampo2;
    }
    
    public void setResumoCampo2(final ConfigPedidoCampoTO resumoCampo2) {
        this.resumoCampo2 = resumoCampo2;
    }
    
    public ConfigPedidoCampoTO getResumoCampo3() {
        return resumoCampo3;
    }
    
    public void setResumoCampo3(final ConfigPedidoCampoTO resumoCampo3) {
        this.resumoCampo3 = resumoCampo3;
    }
    
    public ConfigPedidoCampoTO getResumoCampo4() {
        return resumoCampo4;
    }
    
    public void setResumoCampo4(final ConfigPedidoCampoTO resumoCampo4) {
        this.resumoCampo4 = resumoCampo4;
    }
    
    public ConfigPedidoCampoTO getResumoCampo5() {
        return resumoCampo5;
    }
    
    public void setResumoCampo5(final ConfigPedidoCampoTO resumoCampo5) {
        this.resumoCampo5 = resumoCampo5;
    }
    
    public ConfigPedidoCampoTO getResumoCampo6() {
        return resumoCampo6;
    }
    
    public void setResumoCampo6(final ConfigPedidoCampoTO resumoCampo6) {
        this.resumoCampo6 = resumoCampo6;
    }
    
    public ConfigPedidoCampoTO getResumoCampo7() {
        return resumoCampo7;
    }
    
    public void setResumoCampo7(final ConfigPedidoCampoTO resumoCampo7) {
        this.resumoCampo7 = resumoCampo7;
    }
    
    public ConfigPedidoCampoTO getResumoCampo8() {
        return resumoCampo8;
    }
    
    public void setResumoCampo8(final ConfigPedidoCampoTO resumoCampo8) {
        this.resumoCampo8 = resumoCampo8;
    }
    
    public ConfigPedidoCampoTO getResumoCampo9() {
        return resumoCampo9;
    }
    
    public void setResumoCampo9(final ConfigPedidoCampoTO resumoCampo9) {
        this.resumoCampo9 = resumoCampo9;
    }
    
    public ConfigPedidoCampoTO getResumoCampo10() {
        return resumoCampo10;
    }
    
    public void setResumoCampo10(final ConfigPedidoCampoTO resumoCampo10) {
        this.resumoCampo10 = resumoCampo10;
    }
    
    public ConfigPedidoCampoTO getResumoCampo11() {
        return resumoCampo11;
    }
    
    public void setResumoCampo11(final ConfigPedidoCampoTO resumoCampo11) {
        this.resumoCampo11 = resumoCampo11;
    }
    
    /**
     * Assigns without copying and without a null check. Passing null makes toString print itens as
     * null.
     */
    public void setItens(final List<ConfigPedidoCampoTO> itens) {
        this.itens = itens;
    }
    
    public List<ConfigPedidoCampoTO> getItens() {
        return itens;
    }
    
    public ConfigPedidoCampoTO getPesoBrutoTotal() {
        return pesoBrutoTotal;
    }
    
    public void setPesoBrutoTotal(final ConfigPedidoCampoTO pesoBrutoTotal) {
        this.pesoBrutoTotal = pesoBrutoTotal;
    }
    
    @Override
    public String toString() {
        // A new Gson is built on each call. With serializeNulls, an object where only setPesoTotal
        // was called prints all 27 keys: pesoTotal as an object and the other 26, itens included,
        // as null. How each entry's own fields print depends on the fields of ConfigPedidoCampoTO,
        // which Gson reads by reflection.
        return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
    }
    
    /**
     * The total with taxes has its own slot, separate from valorTotalBruto and valorTotalLiquido.
     * Setting one of them never updates the others.
     */
    public ConfigPedidoCampoTO getValorTotalComImpostos() {
        return valorTotalComImpostos;
    }
    
    public void setValorTotalComImpostos(final ConfigPedidoCampoTO valorTotalComImpostos) {
        this.valorTotalComImpostos = valorTotalComImpostos;
    }
    
    /**
     * These accessors come after toString in the file, but that has no effect. Gson output and the
     * getters depend only on the valorFrete field.
     */
    public void setValorFrete(final ConfigPedidoCampoTO valorFrete) {
        this.valorFrete = valorFrete;
    }
    
    public ConfigPedidoCampoTO getValorFrete() {
        return valorFrete;
    }
    
}
