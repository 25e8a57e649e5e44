/*
 * Collects the product search criteria from a screen: free text and code, a starts-with flag, an
 * advanced-search flag, the selected product groups and types, the stock flags and the tabs to
 * search. The text getters trim on read, and the group list getter replaces an empty list with a
 * new one. The id getters turn the selected combo entries into sets of Long ids. The tab list is
 * created with the object and grows only through addAba.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.api.ECdaSugestaoVenda;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class CdaDadosFiltroTO {

    /**
     * Both flags default to false. comEstoque and semEstoque below are Boolean, so they can also
     * be left unset as null.
     */
    private boolean pesquisaAvancada = false;
    private String descricao;
    private String codigo;
    private boolean isIniciaPor = false;
    private List<ComboTO> grupoProdutoList;
    private List<CdaGrupoProdutoTO> grupoProdutoTOList;
    private List<ComboTO> tipoProdutoList;
    private List<CdaTipoProdutoTO> tipoProdutoTOList;
    private Boolean comEstoque;
    private Boolean semEstoque;
    private List<ECdaSugestaoVenda> abas = new ArrayList<>();

    public boolean isPesquisaAvancada() {
        return pesquisaAvancada;
    }

    public void setPesquisaAvancada(boolean pesquisaAvancada) {
        this.pesquisaAvancada = pesquisaAvancada;
    }

    public boolean isIniciaPor() {
        return isIniciaPor;
    }

    public void setIniciaPor(boolean isIniciaPor) {
        this.isIniciaPor = isIniciaPor;
    }

    /**
     * Trims on read rather than on write: null gives an empty string and "  abc " gives abc, while
     * the stored field keeps the raw input.
     */
    public String getDescricao() {
        return StringUtils.trimToEmpty(descricao);
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getCodigo() {
        return StringUtils.trimToEmpty(codigo);
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public List<ComboTO> getGrupoProdutoList() {
        // When ModelUtil.listIsEmpty reports the list empty, each call returns a fresh ArrayList,
        // so items added to that result are not stored in the filter.
        return ModelUtil.listIsEmpty(grupoProdutoList) ? new ArrayList<>() : grupoProdutoList;
    }

    public void setGrupoProdutoList(List<ComboTO> grupoProdutoList) {
        this.grupoProdutoList = grupoProdutoList;
    }

    /**
     * Maps each selected group to its getIdLong value. The HashSet drops duplicates and keeps no
     * order, so groups with ids 3, 5, 3 give {3, 5}.
     */
    public Set<Long> getIdsGrupoProduto() {
        Set<Long> idsGrupoProduto = new HashSet<Long>();

        List<ComboTO> list = getGrupoProdutoList();
        if (!ModelUtil.listIsEmpty(list)) {
            for (ComboTO comboTO : list) {
                idsGrupoProduto.add(comboTO.getIdLong());
            }
        }

        return idsGrupoProduto;
    }

    public Set<Long> getIdsTipoProduto() {
        Set<Long> idsTipoProduto = new HashSet<Long>();

        List<ComboTO> list = getTipoProdutoList();
        if (!ModelUtil.listIsEmpty(list)) {
            for (ComboTO comboTO : list) {
                idsTipoProduto.add(comboTO.getIdLong());
            }
        }

        return idsTipoProduto;
    }

    /**
     * Returns the Boolean as stored; a null value throws NullPointerException if the caller
     * unboxes it into a boolean.
     */
    public Boolean isComEstoque() {
        return comEstoque;
    }

    public void setComEstoque(Boolean comEstoque) {
        this.comEstoque = comEstoque;
    }

    public Boolean isSemEstoque() {
        return semEstoque;
    }

    public void setSemEstoque(Boolean semEstoque) {
        this.semEstoque = semEstoque;
    }

    /**
     * Returns the live list, so changes made by callers affect the filter. addAba appends without
     * checking for duplicates.
     */
    public List<ECdaSugestaoVenda> getAbas() {
        return abas;
    }

    public void addAba(ECdaSugestaoVenda aba) {
        abas.add(aba);
    }

    public List<CdaGrupoProdutoTO> getGrupoProdutoTOList() {
        return grupoProdutoTOList;
    }

    public void setGrupoProdutoTOList(List<CdaGrupoProdutoTO> grupoProdutoTOList) {
        this.grupoProdutoTOList = grupoProdutoTOList;
    }

    public List<CdaTipoProdutoTO> getTipoProdutoTOList() {
        return tipoProdutoTOList;
    }

    public void setTipoProdutoTOList(List<CdaTipoProdutoTO> tipoProdutoTOList) {
        this.tipoProdutoTOList = tipoProdutoTOList;
    }

    /**
     * Returns the raw field, which stays null if never set, unlike getGrupoProdutoList;
     * getIdsTipoProduto reads it through this getter.
     */
    public List<ComboTO> getTipoProdutoList() {
        return tipoProdutoList;
    }

    public void setTipoProdutoList(List<ComboTO> tipoProdutoList) {
        this.tipoProdutoList = tipoProdutoList;
    }

    @Override
    public String toString() {
        return System.getProperty("sim3g.debug") == null ? super.toString() : new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls()
                .serializeSpecialFloatingPointValues().create().toJson(this);
    }

}
