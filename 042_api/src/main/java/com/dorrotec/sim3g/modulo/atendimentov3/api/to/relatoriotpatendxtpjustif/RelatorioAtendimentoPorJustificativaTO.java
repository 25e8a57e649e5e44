/*
 * Carries the finished report: overall totals, the period and user as already-formatted text,
 * counts of attendance and justification types, a total time string, a client name, the two row
 * lists and an image stream. It only stores what callers set. No field is computed or checked
 * here, and every field starts null.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.List;

public class RelatorioAtendimentoPorJustificativaTO {


    /**
     * Totals are BigDecimal while the two type counts below are Integer. All of them are boxed, so
     * a value that was never set reads as null, not zero.
     */
    private BigDecimal totalAtendimento;
    private BigDecimal totalClientes;
    private BigDecimal totalJustificativas;
    /**
     * The period is held as text, unlike the Date fields of
     * ContextoRelatorioAtendimentoPorJustificativa, so any formatting has to happen before the
     * setter is called.
     */
    private String dataInicio;
    private String dataFim;
    private String usuario;
    private Integer quantidadeTipoAtendimento;
    private Integer quantidadeTipoJustificativa;
    private String tempoTotalAtendimentos;
    private String nomeCliente;
    /**
     * Both lists keep the references passed to their setters. The APJTipoAtendimentoReportTO rows
     * also carry their own nested justification lists, which are separate from tipoJustificativas.
     */
    private List<APJTipoAtendimentoReportTO> tipoAtendimentos;
    private List<APJTipoJustificativaReportTO> tipoJustificativas;

    /**
     * The stream is only held here: this class neither opens, reads nor closes it, so whoever
     * supplies it stays responsible for closing it.
     */
    private InputStream imagem;


    public InputStream getImagem() {
        return imagem;
    }

    public void setImagem(InputStream imagem) {
        this.imagem = imagem;
    }


    public String getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(String dataInicio) {
        this.dataInicio = dataInicio;
    }

    public String getDataFim() {
        return dataFim;
    }

    public void setDataFim(String dataFim) {
        this.dataFim = dataFim;
    }

    public BigDecimal getTotalAtendimento() {
        return totalAtendimento;
    }

    public void setTotalAtendimento(BigDecimal totalAtendimento) {
        this.totalAtendimento = totalAtendimento;
    }

    public BigDecimal getTotalClientes() {
        return totalClientes;
    }

    public void setTotalClientes(BigDecimal totalClientes) {
        this.totalClientes = totalClientes;
    }

    public BigDecimal getTotalJustificativas() {
        return totalJustificativas;
    }

    public void setTotalJustificativas(BigDecimal totalJustificativas) {
        this.totalJustificativas = totalJustificativas;
    }

    public Integer getQuantidadeTipoJustificativa() {
        return quantidadeTipoJustificativa;
    }

    public void setQuantidadeTipoJustificativa(Integer quantidadeTipoJustificativa) {
        this.quantidadeTipoJustificativa = quantidadeTipoJustificativa;
    }

    public Integer getQuantidadeTipoAtendimento() {
        return quantidadeTipoAtendimento;
    }

    public void setQuantidadeTipoAtendimento(Integer quantidadeTipoAtendimento) {
        this.quantidadeTipoAtendimento = quantidadeTipoAtendimento;
    }

    public String getTempoTotalAtendimentos() {
        return tempoTotalAtendimentos;
    }

    public void setTempoTotalAtendimentos(String tempoTotalAtendimentos) {
        this.tempoTotalAtendimentos = tempoTotalAtendimentos;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getNomeCliente() {
        return nomeCliente;
    }

    public void setNomeCliente(String nomeCliente) {
        this.nomeCliente = nomeCliente;
    }

    public List<APJTipoAtendimentoReportTO> getTipoAtendimentos() {
        return tipoAtendimentos;
    }

    public void setTipoAtendimentos(List<APJTipoAtendimentoReportTO> tipoAtendimentos) {
        this.tipoAtendimentos = tipoAtendimentos;
    }

    public List<APJTipoJustificativaReportTO> getTipoJustificativas() {
        return tipoJustificativas;
    }

    public void setTipoJustificativas(List<APJTipoJustificativaReportTO> tipoJustificativas) {
        this.tipoJustificativas = tipoJustificativas;
    }


}
