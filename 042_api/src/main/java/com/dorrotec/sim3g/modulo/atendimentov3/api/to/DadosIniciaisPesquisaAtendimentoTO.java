/*
 * Holds the initial data for an atendimento search screen. It has ComboTO option lists for
 * unidades federativas, profissionais, cidades, clientes, tipos, situação, status, origem and
 * safra, plus a start date, an end date, and the chosen cliente and tipo as strings. Every field
 * is null until set, no defaults are computed, and nothing checks that dataInicio comes before
 * dataFim.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public class DadosIniciaisPesquisaAtendimentoTO {
    private List<ComboTO> unidadesFederativa;
    private List<ComboTO> profissionais;
    private List<ComboTO> cidades;
    private List<ComboTO> clientes;
    private List<ComboTO> tiposAtendimento;
    /**
     * These take List<ComboTO>, the type returned by the static builders getSituacaoList,
     * getStatusList and getOrigemList of DadosBuscaAtendimentoTO.
     */
    private List<ComboTO> situacao;
    private List<ComboTO> status;
    private List<ComboTO> origem;
    private List<ComboTO> safra;
    private Date dataInicio;
    private Date dataFim;
    private String cliente;
    private String tipoAtendimento;
    /**
     * idCliente is held as a String, next to the display text in cliente.
     */
    private String idCliente;

    public Date getDataFim() {
        return dataFim;
    }

    public void setDataFim(Date dataFim) {
        this.dataFim = dataFim;
    }

    public Date getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(Date dataInicio) {
        this.dataInicio = dataInicio;
    }

    public List<ComboTO> getUnidadesFederativa() {
        return unidadesFederativa;
    }

    public void setUnidadesFederativa(List<ComboTO> unidadesFederativa) {
        this.unidadesFederativa = unidadesFederativa;
    }

    public List<ComboTO> getTiposAtendimento() {
        return tiposAtendimento;
    }

    public void setTiposAtendimento(List<ComboTO> tiposAtendimento) {
        this.tiposAtendimento = tiposAtendimento;
    }

    public List<ComboTO> getProfissionais() {
        return profissionais;
    }

    public void setProfissionais(List<ComboTO> profissionais) {
        this.profissionais = profissionais;
    }

    public List<ComboTO> getCidades() {
        return cidades;
    }

    public void setCidades(List<ComboTO> cidades) {
        this.cidades = cidades;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(String idCliente) {
        this.idCliente = idCliente;
    }

    public String getTipoAtendimento() {
        return tipoAtendimento;
    }

    public void setTipoAtendimento(String tipoAtendimento) {
        this.tipoAtendimento = tipoAtendimento;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show through here.
     */
    public List<ComboTO> getClientes() {
        return clientes;
    }

    public void setClientes(List<ComboTO> clientes) {
        this.clientes = clientes;
    }

    public List<ComboTO> getSituacao() {
        return situacao;
    }

    public void setSituacao(List<ComboTO> situacao) {
        this.situacao = situacao;
    }

    public List<ComboTO> getStatus() {
        return status;
    }

    public void setStatus(List<ComboTO> status) {
        this.status = status;
    }

    public List<ComboTO> getOrigem() {
        return origem;
    }

    public void setOrigem(List<ComboTO> origem) {
        this.origem = origem;
    }

    public List<ComboTO> getSafra() {
        return safra;
    }

    public void setSafra(List<ComboTO> safra) {
        this.safra = safra;
    }
}
