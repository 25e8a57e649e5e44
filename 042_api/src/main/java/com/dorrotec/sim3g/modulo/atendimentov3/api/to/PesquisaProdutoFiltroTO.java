/*
 * Holds the filters of a product search: two free-text fields plus six selectable filters, most
 * pairing the chosen ComboTO with a List of ComboTO offered as options. State is plain mutable
 * fields behind getters and setters, and toString renders the whole object as pretty-printed JSON
 * through Gson for inspection.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class PesquisaProdutoFiltroTO {
    private String codigo;

    private String descricao;
    /**
     * The class does not tie a selected ComboTO to its list: either can be set alone, and a
     * selection that is absent from its list is stored as given.
     */
    private ComboTO fabricante;
    private List<ComboTO> fabricanteList;
    private ComboTO grupoProduto;
    private List<ComboTO> grupoProdutoList;
    private ComboTO profissional;
    private List<ComboTO> profissionalList;
    private ComboTO tabelaPreco;
    private List<ComboTO> tabelaPrecoList;
    private ComboTO ultimaContagem;
    private List<ComboTO> ultimaContagemList;
    /**
     * The options list for ultimoPedidoFaturado is named ultimePedidoFaturadoList, and its
     * accessors keep that spelling, so callers and the Gson field name must use it as written.
     */
    private List<ComboTO> ultimePedidoFaturadoList;
    private ComboTO ultimoPedidoFaturado;

    /**
     * @return the grupoProdutoList
     */
    public List<ComboTO> getGrupoProdutoList() {
        return grupoProdutoList;
    }

    /**
     * @param grupoProdutoList
     *            the grupoProdutoList to set
     */
    public void setGrupoProdutoList(List<ComboTO> grupoProdutoList) {
        this.grupoProdutoList = grupoProdutoList;
    }

    /**
     * @return the tabelaPrecoList
     */
    public List<ComboTO> getTabelaPrecoList() {
        return tabelaPrecoList;
    }

    /**
     * @param tabelaPrecoList
     *            the tabelaPrecoList to set
     */
    public void setTabelaPrecoList(List<ComboTO> tabelaPrecoList) {
        this.tabelaPrecoList = tabelaPrecoList;
    }

    /**
     * @return the ultimePedidoFaturadoList
     */
    public List<ComboTO> getUltimePedidoFaturadoList() {
        return ultimePedidoFaturadoList;
    }

    /**
     * @param ultimePedidoFaturadoList
     *            the ultimePedidoFaturadoList to set
     */
    public void setUltimePedidoFaturadoList(List<ComboTO> ultimePedidoFaturadoList) {
        this.ultimePedidoFaturadoList = ultimePedidoFaturadoList;
    }

    /**
     * @return the ultimaContagemList
     */
    public List<ComboTO> getUltimaContagemList() {
        return ultimaContagemList;
    }

    /**
     * @param ultimaContagemList
     *            the ultimaContagemList to set
     */
    public void setUltimaContagemList(List<ComboTO> ultimaContagemList) {
        this.ultimaContagemList = ultimaContagemList;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getCodigo() {
        return this.codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public ComboTO getGrupoProduto() {
        return this.grupoProduto;
    }

    public void setGrupoProduto(ComboTO grupoProduto) {
        this.grupoProduto = grupoProduto;
    }

    public ComboTO getTabelaPreco() {
        return this.tabelaPreco;
    }

    public void setTabelaPreco(ComboTO tabelaPreco) {
        this.tabelaPreco = tabelaPreco;
    }

    public ComboTO getUltimoPedidoFaturado() {
        return this.ultimoPedidoFaturado;
    }

    public void setUltimoPedidoFaturado(ComboTO ultimoPedidoFaturado) {
        this.ultimoPedidoFaturado = ultimoPedidoFaturado;
    }

    public ComboTO getUltimaContagem() {
        return this.ultimaContagem;
    }

    public void setUltimaContagem(ComboTO ultimaContagem) {
        this.ultimaContagem = ultimaContagem;
    }

    public ComboTO getFabricante() {
        return this.fabricante;
    }

    /**
     * The parameter is named fornecedor but is stored in the fabricante field, so getFabricante
     * returns it.
     */
    public void setFabricante(ComboTO fornecedor) {
        this.fabricante = fornecedor;
    }

    public List<ComboTO> getFabricanteList() {
        return this.fabricanteList;
    }

    public void setFabricanteList(List<ComboTO> fornecedorList) {
        this.fabricanteList = fornecedorList;
    }

    public ComboTO getProfissional() {
        return this.profissional;
    }

    public void setProfissional(ComboTO profissional) {
        this.profissional = profissional;
    }

    public List<ComboTO> getProfissionalList() {
        return this.profissionalList;
    }

    public void setProfissionalList(List<ComboTO> profissionalList) {
        this.profissionalList = profissionalList;
    }

    @Override
    public String toString() {
        // A new Gson is built on each call. serializeNulls makes unset fields print as null
        // instead of being dropped, so every field appears in the output;
        // serializeSpecialFloatingPointValues lets any NaN or Infinity reached through nested
        // objects print instead of throwing; enableComplexMapKeySerialization only matters for
        // maps reached through nested objects, since this class declares none. Pretty printing
        // spreads the result over several lines.
        return new GsonBuilder().enableComplexMapKeySerialization()
                .setPrettyPrinting()
                .serializeNulls()
                .serializeSpecialFloatingPointValues()
                .create()
                .toJson(this);
    }
}
