/*
 * Holds one layout slot for each field and action of an order query screen, each slot a
 * PedidoConfigConsultaTO that carries its own row (getLinha) and column (getColuna). Callers fill
 * the slots through the setters. getItens then gathers the non-null slots through addItem into a
 * TreeMap keyed by row, so a renderer can walk rows in ascending order. addItem groups the slots
 * and prints a console warning when a slot's column matches the first slot already in that row.
 * toString dumps every slot, nulls included, as pretty-printed JSON through Gson.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.pedido;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.PedidoConfigConsultaTO;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Each field is an independent slot, and any of them may be null when that field or action is not
 * configured; no constructor or validation enforces a filled state.
 */
public class PedidoConfigConfiguracaoConsultaTO {
    private PedidoConfigConsultaTO dataPedido;
    /**
     * horaPedido is not passed to addItem in getItens, so it never appears in the grouped rows. It
     * is still reachable through its getter and through toString.
     */
    private PedidoConfigConsultaTO horaPedido;
    private PedidoConfigConsultaTO dataEntrega;
    private PedidoConfigConsultaTO dataCarregamento;

    private PedidoConfigConsultaTO numeroPedido;
    private PedidoConfigConsultaTO numeroPedidoErp;
    private PedidoConfigConsultaTO numeroPedidoCliente;
    private PedidoConfigConsultaTO numeroPedidoUsuario;
    private PedidoConfigConsultaTO numeroPedidoOrigem;
    private PedidoConfigConsultaTO numeroNotaFiscalOrigem;

    private PedidoConfigConsultaTO usuario;
    private PedidoConfigConsultaTO usuarioProfissional;

    private PedidoConfigConsultaTO segmento;

    private PedidoConfigConsultaTO tipoSituacaoPedido;
    /**
     * tipoAprovacao is read only through its accessors and toString; getItens does not add it.
     */
    private PedidoConfigConsultaTO tipoAprovacao;
    private PedidoConfigConsultaTO tipoSituacaoAprovacao;

    private PedidoConfigConsultaTO localFilialVenda;
    private PedidoConfigConsultaTO localFilialFaturamento;
    private PedidoConfigConsultaTO cliente;
    private PedidoConfigConsultaTO local;
    private PedidoConfigConsultaTO localCobranca;
    private PedidoConfigConsultaTO tipoPedido;
    private PedidoConfigConsultaTO tipologia;
    private PedidoConfigConsultaTO operacao;
    private PedidoConfigConsultaTO tabelaPreco;
    private PedidoConfigConsultaTO controleFlex;
    private PedidoConfigConsultaTO tipoCobranca;
    private PedidoConfigConsultaTO condicaoPagamento;
    private PedidoConfigConsultaTO tipoFrete;
    private PedidoConfigConsultaTO parceiroSuperior;
    private PedidoConfigConsultaTO localEntrega;
    private PedidoConfigConsultaTO valorTotal;
    private PedidoConfigConsultaTO pesoTotal;
    private PedidoConfigConsultaTO quantidadeTotal;
    private PedidoConfigConsultaTO quantidadeProduto;
    private PedidoConfigConsultaTO ambienteOrigem;
    private PedidoConfigConsultaTO exportadoERP;
    private PedidoConfigConsultaTO statusFinanceiroErp;
    /**
     * valorTotalComImpostos sits beside the other totals but, unlike valorTotal, it is not one of
     * the slots getItens gathers.
     */
    private PedidoConfigConsultaTO valorTotalComImpostos;

    /**
     * The six action slots from here to botaoRemover are not passed to addItem, so callers of
     * getItens never receive them. Code that needs them has to read each getter directly.
     */
    private PedidoConfigConsultaTO botaoAssinatura;
    private PedidoConfigConsultaTO botaoVisualizar;
    private PedidoConfigConsultaTO botaoClonar;
    private PedidoConfigConsultaTO botaoAprovacao;
    private PedidoConfigConsultaTO botaoFinalizar;
    private PedidoConfigConsultaTO botaoRemover;

    /**
     * hierarquia and usuarioPendenteAprovacao are the last two slots getItens adds, so within a
     * shared row they follow every other gathered slot.
     */
    private PedidoConfigConsultaTO hierarquia;
    private PedidoConfigConsultaTO usuarioPendenteAprovacao;

    /**
     * The accessors store and return the given reference as is. A caller that changes the returned
     * object changes the slot held here and what getItens will later group.
     */
    public PedidoConfigConsultaTO getDataPedido() {
        return dataPedido;
    }

    /**
     * Passing null clears the slot; for every slot that getItens gathers, addItem then skips it,
     * so that field drops out of its row.
     */
    public void setDataPedido(PedidoConfigConsultaTO dataPedido) {
        this.dataPedido = dataPedido;
    }

    public PedidoConfigConsultaTO getHoraPedido() {
        return horaPedido;
    }

    public void setHoraPedido(PedidoConfigConsultaTO horaPedido) {
        this.horaPedido = horaPedido;
    }

    /**
     * Setting this slot has no effect on getItens output; it only shows up through the getter and
     * the JSON from toString.
     */
    public PedidoConfigConsultaTO getValorTotalComImpostos() {
        return valorTotalComImpostos;
    }

    public void setValorTotalComImpostos(PedidoConfigConsultaTO valorTotalComImpostos) {
        this.valorTotalComImpostos = valorTotalComImpostos;
    }

    public PedidoConfigConsultaTO getDataEntrega() {
        return dataEntrega;
    }

    public void setDataEntrega(PedidoConfigConsultaTO dataEntrega) {
        this.dataEntrega = dataEntrega;
    }

    public PedidoConfigConsultaTO getDataCarregamento() {
        return dataCarregamento;
    }

    public void setDataCarregamento(PedidoConfigConsultaTO dataCarregamento) {
        this.dataCarregamento = dataCarregamento;
    }

    public PedidoConfigConsultaTO getNumeroPedido() {
        return numeroPedido;
    }

    public void setNumeroPedido(PedidoConfigConsultaTO numeroPedido) {
        this.numeroPedido = numeroPedido;
    }

    public PedidoConfigConsultaTO getNumeroPedidoErp() {
        return numeroPedidoErp;
    }

    public void setNumeroPedidoErp(PedidoConfigConsultaTO numeroPedidoErp) {
        this.numeroPedidoErp = numeroPedidoErp;
    }

    public PedidoConfigConsultaTO getNumeroPedidoCliente() {
        return numeroPedidoCliente;
    }

    public void setNumeroPedidoCliente(PedidoConfigConsultaTO numeroPedidoCliente) {
        this.numeroPedidoCliente = numeroPedidoCliente;
    }

    public PedidoConfigConsultaTO getNumeroPedidoUsuario() {
        return numeroPedidoUsuario;
    }

    public void setNumeroPedidoUsuario(PedidoConfigConsultaTO numeroPedidoUsuario) {
        this.numeroPedidoUsuario = numeroPedidoUsuario;
    }

    public PedidoConfigConsultaTO getNumeroPedidoOrigem() {
        return numeroPedidoOrigem;
    }

    public void setNumeroPedidoOrigem(PedidoConfigConsultaTO numeroPedidoOrigem) {
        this.numeroPedidoOrigem = numeroPedidoOrigem;
    }

    public PedidoConfigConsultaTO getNumeroNotaFiscalOrigem() {
        return numeroNotaFiscalOrigem;
    }

    public void setNumeroNotaFiscalOrigem(PedidoConfigConsultaTO numeroNotaFiscalOrigem) {
        this.numeroNotaFiscalOrigem = numeroNotaFiscalOrigem;
    }

    public PedidoConfigConsultaTO getUsuario() {
        return usuario;
    }

    public void setUsuario(PedidoConfigConsultaTO usuario) {
        this.usuario = usuario;
    }

    public PedidoConfigConsultaTO getUsuarioProfissional() {
        return usuarioProfissional;
    }

    public void setUsuarioProfissional(PedidoConfigConsultaTO usuarioProfissional) {
        this.usuarioProfissional = usuarioProfissional;
    }

    public PedidoConfigConsultaTO getSegmento() {
        return segmento;
    }

    public void setSegmento(PedidoConfigConsultaTO segmento) {
        this.segmento = segmento;
    }

    public PedidoConfigConsultaTO getTipoSituacaoPedido() {
        return tipoSituacaoPedido;
    }

    public void setTipoSituacaoPedido(PedidoConfigConsultaTO tipoSituacaoPedido) {
        this.tipoSituacaoPedido = tipoSituacaoPedido;
    }

    public PedidoConfigConsultaTO getTipoAprovacao() {
        return tipoAprovacao;
    }

    public void setTipoAprovacao(PedidoConfigConsultaTO tipoAprovacao) {
        this.tipoAprovacao = tipoAprovacao;
    }

    public PedidoConfigConsultaTO getTipoSituacaoAprovacao() {
        return tipoSituacaoAprovacao;
    }

    public void setTipoSituacaoAprovacao(PedidoConfigConsultaTO tipoSituacaoAprovacao) {
        this.tipoSituacaoAprovacao = tipoSituacaoAprovacao;
    }

    public PedidoConfigConsultaTO getLocalFilialVenda() {
        return localFilialVenda;
    }

    public void setLocalFilialVenda(PedidoConfigConsultaTO localFilialVenda) {
        this.localFilialVenda = localFilialVenda;
    }

    public PedidoConfigConsultaTO getLocalFilialFaturamento() {
        return localFilialFaturamento;
    }

    public void setLocalFilialFaturamento(PedidoConfigConsultaTO localFilialFaturamento) {
        this.localFilialFaturamento = localFilialFaturamento;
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

    public PedidoConfigConsultaTO getLocalCobranca() {
        return localCobranca;
    }

    public void setLocalCobranca(PedidoConfigConsultaTO localCobranca) {
        this.localCobranca = localCobranca;
    }

    /**
     * tipoPedido is grouped by getItens right after localCobranca, which fixes its place among
     * slots that share its row.
     */
    public PedidoConfigConsultaTO getTipoPedido() {
        return tipoPedido;
    }

    public void setTipoPedido(PedidoConfigConsultaTO tipoPedido) {
        this.tipoPedido = tipoPedido;
    }

    public PedidoConfigConsultaTO getTipologia() {
        return tipologia;
    }

    public void setTipologia(PedidoConfigConsultaTO tipologia) {
        this.tipologia = tipologia;
    }

    public PedidoConfigConsultaTO getOperacao() {
        return operacao;
    }

    public void setOperacao(PedidoConfigConsultaTO operacao) {
        this.operacao = operacao;
    }

    public PedidoConfigConsultaTO getTabelaPreco() {
        return tabelaPreco;
    }

    public void setTabelaPreco(PedidoConfigConsultaTO tabelaPreco) {
        this.tabelaPreco = tabelaPreco;
    }

    public PedidoConfigConsultaTO getControleFlex() {
        return controleFlex;
    }

    public void setControleFlex(PedidoConfigConsultaTO controleFlex) {
        this.controleFlex = controleFlex;
    }

    public PedidoConfigConsultaTO getTipoCobranca() {
        return tipoCobranca;
    }

    public void setTipoCobranca(PedidoConfigConsultaTO tipoCobranca) {
        this.tipoCobranca = tipoCobranca;
    }

    public PedidoConfigConsultaTO getCondicaoPagamento() {
        return condicaoPagamento;
    }

    public void setCondicaoPagamento(PedidoConfigConsultaTO condicaoPagamento) {
        this.condicaoPagamento = condicaoPagamento;
    }

    public PedidoConfigConsultaTO getTipoFrete() {
        return tipoFrete;
    }

    public void setTipoFrete(PedidoConfigConsultaTO tipoFrete) {
        this.tipoFrete = tipoFrete;
    }

    public PedidoConfigConsultaTO getParceiroSuperior() {
        return parceiroSuperior;
    }

    public void setParceiroSuperior(PedidoConfigConsultaTO parceiroSuperior) {
        this.parceiroSuperior = parceiroSuperior;
    }

    public PedidoConfigConsultaTO getLocalEntrega() {
        return localEntrega;
    }

    public void setLocalEntrega(PedidoConfigConsultaTO localEntrega) {
        this.localEntrega = localEntrega;
    }

    public PedidoConfigConsultaTO getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(PedidoConfigConsultaTO valorTotal) {
        this.valorTotal = valorTotal;
    }

    public PedidoConfigConsultaTO getPesoTotal() {
        return pesoTotal;
    }

    public void setPesoTotal(PedidoConfigConsultaTO pesoTotal) {
        this.pesoTotal = pesoTotal;
    }

    public PedidoConfigConsultaTO getQuantidadeTotal() {
        return quantidadeTotal;
    }

    public void setQuantidadeTotal(PedidoConfigConsultaTO quantidadeTotal) {
        this.quantidadeTotal = quantidadeTotal;
    }

    public PedidoConfigConsultaTO getQuantidadeProduto() {
        return quantidadeProduto;
    }

    public void setQuantidadeProduto(PedidoConfigConsultaTO quantidadeProduto) {
        this.quantidadeProduto = quantidadeProduto;
    }

    /**
     * ambienteOrigem and exportadoERP are both added by getItens, near the end of the call
     * sequence.
     */
    public PedidoConfigConsultaTO getAmbienteOrigem() {
        return ambienteOrigem;
    }

    public void setAmbienteOrigem(PedidoConfigConsultaTO ambienteOrigem) {
        this.ambienteOrigem = ambienteOrigem;
    }

    public PedidoConfigConsultaTO getExportadoERP() {
        return exportadoERP;
    }

    public void setExportadoERP(PedidoConfigConsultaTO exportadoERP) {
        this.exportadoERP = exportadoERP;
    }

    /**
     * Accessors for the action slots; what is set here reaches callers only through these getters
     * and the toString output.
     */
    public PedidoConfigConsultaTO getBotaoAssinatura() {
        return botaoAssinatura;
    }

    public void setBotaoAssinatura(PedidoConfigConsultaTO botaoAssinatura) {
        this.botaoAssinatura = botaoAssinatura;
    }

    public PedidoConfigConsultaTO getBotaoAprovacao() {
        return botaoAprovacao;
    }

    public void setBotaoAprovacao(PedidoConfigConsultaTO botaoAprovacao) {
        this.botaoAprovacao = botaoAprovacao;
    }

    public PedidoConfigConsultaTO getBotaoClonar() {
        return botaoClonar;
    }

    public void setBotaoClonar(PedidoConfigConsultaTO botaoClonar) {
        this.botaoClonar = botaoClonar;
    }

    public PedidoConfigConsultaTO getBotaoVisualizar() {
        return botaoVisualizar;
    }

    public void setBotaoVisualizar(PedidoConfigConsultaTO botaoVisualizar) {
        this.botaoVisualizar = botaoVisualizar;
    }

    public PedidoConfigConsultaTO getBotaoFinalizar() {
        return botaoFinalizar;
    }

    public void setBotaoFinalizar(PedidoConfigConsultaTO botaoFinalizar) {
        this.botaoFinalizar = botaoFinalizar;
    }

    public PedidoConfigConsultaTO getBotaoRemover() {
        return botaoRemover;
    }

    public void setBotaoRemover(PedidoConfigConsultaTO botaoRemover) {
        this.botaoRemover = botaoRemover;
    }

    /**
     * statusFinanceiroErp is gathered by getItens, right after exportadoERP.
     */
    public PedidoConfigConsultaTO getStatusFinanceiroErp() {
        return statusFinanceiroErp;
    }

    public void setStatusFinanceiroErp(PedidoConfigConsultaTO statusFinanceiroErp) {
        this.statusFinanceiroErp = statusFinanceiroErp;
    }

    public PedidoConfigConsultaTO getHierarquia() {
        return hierarquia;
    }

    public void setHierarquia(PedidoConfigConsultaTO hierarquia) {
        this.hierarquia = hierarquia;
    }

    /**
     * usuarioPendenteAprovacao is the final slot added in getItens, so it is appended last to
     * whatever row it names.
     */
    public PedidoConfigConsultaTO getUsuarioPendenteAprovacao() {
        return usuarioPendenteAprovacao;
    }

    public void setUsuarioPendenteAprovacao(PedidoConfigConsultaTO usuarioPendenteAprovacao) {
        this.usuarioPendenteAprovacao = usuarioPendenteAprovacao;
    }

    /**
     * Builds a new map on every call, so changes made to the returned map or its lists do not
     * touch this object's fields, although the slot objects inside are the same references held
     * here. Rows come out in ascending order, but within a row the slots keep the order of the
     * addItem calls below, not column order. Example: dataPedido at row 1 col 2, numeroPedido at
     * row 1 col 1 and cliente at row 2 col 1 give {1=[dataPedido, numeroPedido], 2=[cliente]}.
     */
    public TreeMap<Integer, List<PedidoConfigConsultaTO>> getItens() {
        TreeMap<Integer, List<PedidoConfigConsultaTO>> itens = new TreeMap<>();

        // The order of these calls is the order slots land in a shared row's list; reordering them
        // changes that order for any caller that does not sort by column.
        this.addItem(itens, this.dataPedido);
        this.addItem(itens, this.dataEntrega);
        this.addItem(itens, this.dataCarregamento);

        this.addItem(itens, this.numeroPedido);
        this.addItem(itens, this.numeroPedidoErp);
        this.addItem(itens, this.numeroPedidoCliente);
        this.addItem(itens, this.numeroPedidoUsuario);
        this.addItem(itens, this.numeroPedidoOrigem);
        this.addItem(itens, this.numeroNotaFiscalOrigem);

        this.addItem(itens, this.usuario);
        this.addItem(itens, this.usuarioProfissional);

        this.addItem(itens, this.segmento);

        this.addItem(itens, this.tipoSituacaoPedido);
        
        // tipoAprovacao, which sits between these two slots in the field list, is not added here.
        this.addItem(itens, this.tipoSituacaoAprovacao);

        this.addItem(itens, this.localFilialVenda);
        this.addItem(itens, this.localFilialFaturamento);
        this.addItem(itens, this.cliente);
        this.addItem(itens, this.local);
        this.addItem(itens, this.localCobranca);
        this.addItem(itens, this.tipoPedido);
        this.addItem(itens, this.tipologia);
        this.addItem(itens, this.operacao);
        this.addItem(itens, this.tabelaPreco);
        this.addItem(itens, this.controleFlex);
        this.addItem(itens, this.tipoCobranca);
        this.addItem(itens, this.condicaoPagamento);
        this.addItem(itens, this.tipoFrete);
        this.addItem(itens, this.parceiroSuperior);
        this.addItem(itens, this.localEntrega);
        this.addItem(itens, this.valorTotal);
        this.addItem(itens, this.pesoTotal);
        this.addItem(itens, this.quantidadeTotal);
        this.addItem(itens, this.quantidadeProduto);
        this.addItem(itens, this.ambienteOrigem);
        this.addItem(itens, this.exportadoERP);
        this.addItem(itens, this.statusFinanceiroErp);
        
        // No button slot is added before or after this point, so the result holds only data-field
        // slots.
        this.addItem(itens, this.hierarquia);
        this.addItem(itens, this.usuarioPendenteAprovacao);

        // When every gathered slot is null the result is an empty map, never null.
        return itens;
    }

    /**
     * Mutates the map passed in. A null item is ignored without touching the map, so callers may
     * pass unset slots freely. A row that is seen for the first time gets a fresh list that is
     * stored under that row key at the end.
     */
    public void addItem(TreeMap<Integer, List<PedidoConfigConsultaTO>> itens, PedidoConfigConsultaTO item) {
        if (item != null) {
            // The int row is boxed into an Integer key for the TreeMap lookup and for the put
            // below.
            int linha = item.getLinha();
            List<PedidoConfigConsultaTO> list = itens.get(linha);
            // A new list is not put into the map here; that happens only in the final put, after
            // the column check.
            if (list == null) {
                list = new ArrayList<PedidoConfigConsultaTO>();
            }

            int coluna = item.getColuna();
            // Only the first slot already in the row is compared. With row list [A col 1, B col
            // 2], adding C at col 2 prints nothing, since only A's column is checked.
            if (list.size() > 0) {
                PedidoConfigConsultaTO pair = list.get(0);
                // Guards a null element at the head of the list.
                if (pair != null) {
                    int pairColuna = pair.getColuna();
                    if (pairColuna == coluna) {
                        // The clash is only logged to standard output. The item is still appended,
                        // so both slots with the same row and column end up in the row list.
                        System.out.println("Existem Registros de WsConfigPedidoProduto com linha/coluna invalidos!");
                    }
                }
            }

            item.setColuna(coluna);
            // Appends at the end, so the list order follows call order rather than column.
            list.add(item);
            // Needed for a row's first slot, whose new list is not yet in the map; for an existing
            // row it stores the same list reference again.
            itens.put(linha, list);
        }
    }

    /**
     * Gson serializes the declared fields by reflection, so the output lists every slot, including
     * the ones getItens leaves out. The row grouping from getItens is not part of it, since
     * getItens is a method and not a field.
     */
    @Override
    public String toString() {
        // A new builder and Gson instance are made on every call; nothing is cached between calls.
        GsonBuilder gb = new GsonBuilder();

        // serializeNulls writes unset slots as explicit nulls instead of dropping them.
        // serializeSpecialFloatingPointValues makes Gson write NaN and Infinity instead of
        // throwing if a slot holds them. setPrettyPrinting spreads the JSON over indented lines.
        // enableComplexMapKeySerialization affects only map keys that are not simple values, and
        // this class's own fields hold no maps.
        Gson gson = gb
            .enableComplexMapKeySerialization()
            .setPrettyPrinting()
            .serializeNulls()
            .serializeSpecialFloatingPointValues()
            .create();

        // Any nested slot objects are serialized with the same settings, so their own null fields
        // also appear as null.
        return gson.toJson(this);
    }
}
