/*
 * Describes the layout of an invoice (nota fiscal) query screen: each field holds a
 * PedidoConfigConsultaTO that carries a row (linha) and column (coluna). getItens gathers the
 * non-null fields and passes each to addItem, which groups them by row into a TreeMap, so rows
 * come out in ascending numeric order. Within a row, entries keep the fixed field order used in
 * getItens, not column order. toString dumps the whole object as pretty-printed JSON, and the
 * nested Pair is a small immutable key/value holder.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.notafiscal;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.PedidoConfigConsultaTO;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class PedidoConfigConsultaNotaFiscalTO {

    /**
     * Each field is one cell descriptor with its row and column. A null field is skipped by
     * getItens and never reaches the map.
     */
    private PedidoConfigConsultaTO numeroNotaFiscal;
    private PedidoConfigConsultaTO cliente;
    private PedidoConfigConsultaTO local;
    private PedidoConfigConsultaTO tipoNotaFiscal;
    private PedidoConfigConsultaTO dataEmissao;
    private PedidoConfigConsultaTO valorTotal;
    private PedidoConfigConsultaTO quantidadePendente;
    private PedidoConfigConsultaTO quantidadeProdutos;
    private PedidoConfigConsultaTO quantidadeItens;
    private PedidoConfigConsultaTO centroCusto;
    private PedidoConfigConsultaTO condicaoPagamento;
    private PedidoConfigConsultaTO localFilialFaturamento;
    private PedidoConfigConsultaTO localFilialRetirada;
    private PedidoConfigConsultaTO localFilialVenda;
    private PedidoConfigConsultaTO cancelada;
    private PedidoConfigConsultaTO parceiroTransportadora;
    private PedidoConfigConsultaTO segmento;
    private PedidoConfigConsultaTO usuario;
    private PedidoConfigConsultaTO complemento;

    /**
     * The no-arg constructor leaves every field null, so getItens returns an empty map until at
     * least one setter has been called.
     */
    public PedidoConfigConsultaNotaFiscalTO() {
    }

    public PedidoConfigConsultaTO getNumeroNotaFiscal() {
        return numeroNotaFiscal;
    }

    public void setNumeroNotaFiscal(PedidoConfigConsultaTO numeroNotaFiscal) {
        this.numeroNotaFiscal = numeroNotaFiscal;
    }

    public PedidoConfigConsultaTO getCliente() {
        return cliente;
    }

    public void setCliente(PedidoConfigConsultaTO cliente) {
        this.cliente = cliente;
    }

    public PedidoConfigConsultaTO getLocal() {
        return local;
    }

    public void setLocal(PedidoConfigConsultaTO local) {
        this.local = local;
    }

    public PedidoConfigConsultaTO getTipoNotaFiscal() {
        return tipoNotaFiscal;
    }

    public void setTipoNotaFiscal(PedidoConfigConsultaTO tipoNotaFiscal) {
        this.tipoNotaFiscal = tipoNotaFiscal;
    }

    public PedidoConfigConsultaTO getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(PedidoConfigConsultaTO dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    public PedidoConfigConsultaTO getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(PedidoConfigConsultaTO valorTotal) {
        this.valorTotal = valorTotal;
    }

    public PedidoConfigConsultaTO getQuantidadePendente() {
        return quantidadePendente;
    }

    public void setQuantidadePendente(PedidoConfigConsultaTO quantidadePendente) {
        this.quantidadePendente = quantidadePendente;
    }

    public PedidoConfigConsultaTO getQuantidadeProdutos() {
        return quantidadeProdutos;
    }

    public void setQuantidadeProdutos(PedidoConfigConsultaTO quantidadeProdutos) {
        this.quantidadeProdutos = quantidadeProdutos;
    }

    public PedidoConfigConsultaTO getQuantidadeItens() {
        return quantidadeItens;
    }

    public void setQuantidadeItens(PedidoConfigConsultaTO quantidadeItens) {
        this.quantidadeItens = quantidadeItens;
    }

    public PedidoConfigConsultaTO getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(PedidoConfigConsultaTO centroCusto) {
        this.centroCusto = centroCusto;
    }

    public PedidoConfigConsultaTO getCondicaoPagamento() {
        return condicaoPagamento;
    }

    public void setCondicaoPagamento(PedidoConfigConsultaTO condicaoPagamento) {
        this.condicaoPagamento = condicaoPagamento;
    }

    public PedidoConfigConsultaTO getLocalFilialFaturamento() {
        return localFilialFaturamento;
    }

    public void setLocalFilialFaturamento(PedidoConfigConsultaTO localFilialFaturamento) {
        this.localFilialFaturamento = localFilialFaturamento;
    }

    public PedidoConfigConsultaTO getLocalFilialRetirada() {
        return localFilialRetirada;
    }

    public void setLocalFilialRetirada(PedidoConfigConsultaTO localFilialRetirada) {
        this.localFilialRetirada = localFilialRetirada;
    }

    public PedidoConfigConsultaTO getLocalFilialVenda() {
        return localFilialVenda;
    }

    public void setLocalFilialVenda(PedidoConfigConsultaTO localFilialVenda) {
        this.localFilialVenda = localFilialVenda;
    }

    public PedidoConfigConsultaTO getCancelada() {
        return cancelada;
    }

    public void setCancelada(PedidoConfigConsultaTO cancelada) {
        this.cancelada = cancelada;
    }

    public PedidoConfigConsultaTO getParceiroTransportadora() {
        return parceiroTransportadora;
    }

    public void setParceiroTransportadora(PedidoConfigConsultaTO parceiroTransportadora) {
        this.parceiroTransportadora = parceiroTransportadora;
    }

    public PedidoConfigConsultaTO getSegmento() {
        return segmento;
    }

    public void setSegmento(PedidoConfigConsultaTO segmento) {
        this.segmento = segmento;
    }

    public PedidoConfigConsultaTO getUsuario() {
        return usuario;
    }

    public void setUsuario(PedidoConfigConsultaTO usuario) {
        this.usuario = usuario;
    }

    public PedidoConfigConsultaTO getComplemento() {
        return complemento;
    }

    public void setComplemento(PedidoConfigConsultaTO complemento) {
        this.complemento = complemento;
    }

    /**
     * Builds a new map on every call, so changes made through setters show up the next time it is
     * called. With cliente at linha 1 and dataEmissao at linha 0, the result is {0=[dataEmissao],
     * 1=[cliente]}. The TreeMap sorts by row even though cliente was added first.
     */
    public TreeMap<Integer, List<PedidoConfigConsultaTO>> getItens() {
        TreeMap<Integer, List<PedidoConfigConsultaTO>> itens = new TreeMap<Integer, List<PedidoConfigConsultaTO>>();
        addItem(itens, numeroNotaFiscal);
        addItem(itens, cliente);
        addItem(itens, local);
        addItem(itens, tipoNotaFiscal);
        addItem(itens, dataEmissao);
        addItem(itens, valorTotal);
        addItem(itens, quantidadePendente);
        addItem(itens, quantidadeProdutos);
        addItem(itens, quantidadeItens);
        addItem(itens, centroCusto);
        addItem(itens, condicaoPagamento);
        addItem(itens, localFilialFaturamento);
        addItem(itens, localFilialRetirada);
        addItem(itens, localFilialVenda);
        addItem(itens, cancelada);
        addItem(itens, parceiroTransportadora);
        addItem(itens, segmento);
        addItem(itens, usuario);
        addItem(itens, complemento);
        return itens;
    }

    /**
     * Appends item to the list for its row, creating that list the first time a row number is
     * seen. Null items are ignored, so callers can pass unset fields directly.
     */
    public void addItem(TreeMap<Integer, List<PedidoConfigConsultaTO>> itens, PedidoConfigConsultaTO item) {

        if (item != null) {
            int linha = item.getLinha();
            // The row number is boxed to Integer because the map's keys are Integer values.
            List<PedidoConfigConsultaTO> list = itens.get(Integer.valueOf(linha));

            if (list == null) {
                list = new ArrayList<PedidoConfigConsultaTO>();
            }
            int coluna = item.getColuna();
            // The new item's column is compared only with the first entry already in the row, not
            // with every entry. When they match, a message goes to standard output and the item is
            // still added. For example, two items at linha 2, coluna 3 leave both in the row-2
            // list and print the message once.
            if (list.size() > 0) {
                PedidoConfigConsultaTO to = list.get(0);

                if (to != null && to.getColuna() == coluna) {
                    System.out.println("Existem Registros de WsConfigNotaFiscal com linha/coluna invalidos!");
                }
            }
            // Writes the column just read back onto the item, so its column value does not change
            // here.
            item.setColuna(Integer.valueOf(coluna));
            list.add(item);
            // The put is needed only when a new list was created for this row. For an existing row
            // it replaces the list with the same object.
            itens.put(Integer.valueOf(linha), list);
        }
    }

    @Override
    public String toString() {
        // serializeNulls keeps unset fields in the output as JSON nulls. setPrettyPrinting spreads
        // the JSON over several lines. A new Gson instance is built on every call.
        return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls()
                .serializeSpecialFloatingPointValues().create().toJson(this);
    }

    /**
     * A generic key/value pair whose two parts are final, so neither can be changed after
     * construction. createEntry is a static shortcut that lets the type arguments be inferred from
     * the arguments.
     */
    public static class Pair<K, V> {

        private final K key;
        private final V value;

        public static <K, V> Pair<K, V> createEntry(final K key, final V value) {
            return new Pair<K, V>(key, value);
        }

        public Pair(K key, V value) {
            this.key = key;
            this.value = value;
        }

        public K getKey() {
            return this.key;
        }

        /**
         * The value accessor is named value rather than getValue, so tools that look for getter
         * names will not find it.
         */
        public V value() {
            return this.value;
        }
    }
}
