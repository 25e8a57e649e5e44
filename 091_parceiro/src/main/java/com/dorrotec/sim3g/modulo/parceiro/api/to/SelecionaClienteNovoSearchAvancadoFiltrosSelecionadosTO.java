/*
 * Carries the state of an advanced client search: a long idSpn plus a BigDecimal value for each of
 * the last-served, last-purchased and credit-limit filters, a distance, an address and district, a
 * head-office-only flag, and two families of ComboTO lists, plain ones and ...Selecionados ones,
 * plus classification and ordering lists. It is a plain bean: each getter returns the stored
 * reference as is and each setter replaces it, with no validation, copying or link between fields.
 * Nothing here applies the public constants, so a fresh instance has null lists, strings and
 * BigDecimals, zero ids and false flags until a caller sets them.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public class SelecionaClienteNovoSearchAvancadoFiltrosSelecionadosTO {

    /**
     * Starting values of 10, 10, 0 and 1000 for the last-served, last-purchased, distance and
     * credit-limit filters. They are only declared here, so callers must copy them in themselves,
     * since the matching instance fields start as null. The references are final and BigDecimal is
     * immutable, so one shared instance serves every caller without being changed.
     */
    public static final BigDecimal valorInicialAtUltVez = BigDecimal.valueOf(10), valorInicialCompUltVez = BigDecimal
            .valueOf(10), valorInicialDistancia = BigDecimal.valueOf(0), valorInicialLimCred = BigDecimal
            .valueOf(1000);

    /**
     * Lists of ComboTO entries kept apart from the plain lists declared further down
     * (unidadeFederativaList, cidadeList and so on). The two families are separate fields, so
     * setting one never changes the other.
     */
    private List<ComboTO> unidadeFederativaSelecionadosList;
    private List<ComboTO> cidadeSelecionadosList;
    private List<ComboTO> profissionalSelecionadosList;
    private List<ComboTO> tipologiaSelecionadosList;
    private List<ComboTO> grupoClienteSelecionadosList;
    private List<ComboTO> regiaoSelecionadosList;
    /**
     * Plain profissional list, held separately from profissionalSelecionadosList in the same way
     * the plain lists below are held apart from their Selecionados counterparts.
     */
    private List<ComboTO> profissionalList;

    /**
     * Each numeric filter is stored as a long idSpn value beside a BigDecimal value. The two are
     * set independently, so code reading one must not assume the other was set with it.
     */
    public long getIdSpnAtendidosUltimaVez() {
        return idSpnAtendidosUltimaVez;
    }

    public void setIdSpnAtendidosUltimaVez(long idSpnAtendidosUltimaVez) {
        this.idSpnAtendidosUltimaVez = idSpnAtendidosUltimaVez;
    }

    public BigDecimal getAtendidosUltimaVez() {
        return atendidosUltimaVez;
    }

    public void setAtendidosUltimaVez(BigDecimal atendidosUltimaVez) {
        this.atendidosUltimaVez = atendidosUltimaVez;
    }

    public long getIdSpnCompraramUltimaVez() {
        return idSpnCompraramUltimaVez;
    }

    public void setIdSpnCompraramUltimaVez(long idSpnCompraramUltimaVez) {
        this.idSpnCompraramUltimaVez = idSpnCompraramUltimaVez;
    }

    public BigDecimal getCompraramUltimaVez() {
        return compraramUltimaVez;
    }

    public void setCompraramUltimaVez(BigDecimal compraramUltimaVez) {
        this.compraramUltimaVez = compraramUltimaVez;
    }

    public long getIdSpnLimiteCredito() {
        return idSpnLimiteCredito;
    }

    public void setIdSpnLimiteCredito(long idSpnLimiteCredito) {
        this.idSpnLimiteCredito = idSpnLimiteCredito;
    }

    public BigDecimal getLimiteCredito() {
        return limiteCredito;
    }

    public void setLimiteCredito(BigDecimal limiteCredito) {
        this.limiteCredito = limiteCredito;
    }

    public boolean isSomentePontoSede() {
        return somentePontoSede;
    }

    public void setSomentePontoSede(boolean somentePontoSede) {
        this.somentePontoSede = somentePontoSede;
    }

    public BigDecimal getDistancia() {
        return distancia;
    }

    public void setDistancia(BigDecimal distancia) {
        this.distancia = distancia;
    }

    public List<ComboTO> getUnidadeFederativaList() {
        return unidadeFederativaList;
    }

    public void setUnidadeFederativaList(List<ComboTO> unidadeFederativaList) {
        this.unidadeFederativaList = unidadeFederativaList;
    }

    public List<ComboTO> getCidadeList() {
        return cidadeList;
    }

    public void setCidadeList(List<ComboTO> cidadeList) {
        this.cidadeList = cidadeList;
    }

    public List<ComboTO> getTipologiaList() {
        return tipologiaList;
    }

    public void setTipologiaList(List<ComboTO> tipologiaList) {
        this.tipologiaList = tipologiaList;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public List<ComboTO> getGrupoClienteList() {
        return grupoClienteList;
    }

    public void setGrupoClienteList(List<ComboTO> grupoClienteList) {
        this.grupoClienteList = grupoClienteList;
    }

    public List<ComboTO> getRegiaoList() {
        return regiaoList;
    }

    public void setRegiaoList(List<ComboTO> regiaoList) {
        this.regiaoList = regiaoList;
    }

    public List<SelecionaClienteNovoSearchAvancadoListTO> getClassificacaoList() {
        return classificacaoList;
    }

    public void setClassificacaoList(List<SelecionaClienteNovoSearchAvancadoListTO> classificacaoList) {
        this.classificacaoList = classificacaoList;
    }

    public List<SelecionaClienteNovoSearchAvancadoListTO> getOrdenacaoList() {
        return ordenacaoList;
    }

    public void setOrdenacaoList(List<SelecionaClienteNovoSearchAvancadoListTO> ordenacaoList) {
        this.ordenacaoList = ordenacaoList;
    }

    /**
     * The getter isDefaultValues and the setter setDefaultValues both use the isDefaultValues
     * field, so bean introspection sees a single property named defaultValues.
     */
    public boolean isDefaultValues() {
        return isDefaultValues;
    }

    public void setDefaultValues(boolean isDefaultValues) {
        this.isDefaultValues = isDefaultValues;
    }

    /**
     * Primitive ids default to 0 and the boolean to false, so an unset filter here looks the same
     * as one explicitly set to 0 or false. The BigDecimal fields, by contrast, can be null.
     */
    private long idSpnAtendidosUltimaVez;
    private BigDecimal atendidosUltimaVez;
    private long idSpnCompraramUltimaVez;
    private BigDecimal compraramUltimaVez;
    private long idSpnLimiteCredito;
    private BigDecimal limiteCredito;
    private boolean somentePontoSede;
    private BigDecimal distancia;
    private List<ComboTO> unidadeFederativaList;
    private List<ComboTO> cidadeList;
    private List<ComboTO> tipologiaList;
    private String endereco;
    private String bairro;
    private List<ComboTO> grupoClienteList;
    private List<ComboTO> regiaoList;
    /**
     * Unlike the other lists, classification and ordering hold
     * SelecionaClienteNovoSearchAvancadoListTO elements instead of ComboTO.
     */
    private List<SelecionaClienteNovoSearchAvancadoListTO> classificacaoList;
    private List<SelecionaClienteNovoSearchAvancadoListTO> ordenacaoList;

    /**
     * Explicitly starts false, which is the same as the Java default for a boolean field.
     */
    private boolean isDefaultValues = false;

    public List<ComboTO> getUnidadeFederativaSelecionadosList() {
        return unidadeFederativaSelecionadosList;
    }

    /**
     * The parameter name lacks the List suffix but the method still sets
     * unidadeFederativaSelecionadosList. The caller's own list object is stored, so later changes
     * to it show through the getter.
     */
    public void setUnidadeFederativaSelecionadosList(List<ComboTO> unidadeFederativaSelecionados) {
        this.unidadeFederativaSelecionadosList = unidadeFederativaSelecionados;
    }

    public List<ComboTO> getCidadeSelecionadosList() {
        return cidadeSelecionadosList;
    }

    public List<ComboTO> getProfissionalSelecionadosList() {
        return profissionalSelecionadosList;
    }

    public void setCidadeSelecionadosList(List<ComboTO> cidadeSelecionadosList) {
        this.cidadeSelecionadosList = cidadeSelecionadosList;
    }

    public List<ComboTO> getTipologiaSelecionadosList() {
        return tipologiaSelecionadosList;
    }

    public void setTipologiaSelecionadosList(List<ComboTO> tipologiaSelecionadosList) {
        this.tipologiaSelecionadosList = tipologiaSelecionadosList;
    }

    public List<ComboTO> getGrupoClienteSelecionadosList() {
        return grupoClienteSelecionadosList;
    }

    public void setGrupoClienteSelecionadosList(List<ComboTO> grupoClienteSelecionadosList) {
        this.grupoClienteSelecionadosList = grupoClienteSelecionadosList;
    }

    public List<ComboTO> getRegiaoSelecionadosList() {
        return regiaoSelecionadosList;
    }

    public void setRegiaoSelecionadosList(List<ComboTO> regiaoSelecionadosList) {
        this.regiaoSelecionadosList = regiaoSelecionadosList;
    }

    public List<ComboTO> getProfissionalList() {
        return profissionalList;
    }

    public void setProfissionalList(List<ComboTO> profissionalList) {
        this.profissionalList = profissionalList;
    }

    public void setProfissionalSelecionadosList(List<ComboTO> profissionalSelecionadosList) {
        this.profissionalSelecionadosList = profissionalSelecionadosList;
    }

}
