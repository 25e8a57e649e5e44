package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

import java.util.List;

/**
 * BEAN a ser usado pela grade de Talhao.
 * 
 */
public class TalhaoTO {

    /**
     * Not filled by the list constructor; it stays 0 unless setPk is called.
     */
    private long pk;

    private String nomeTalhao;

    /**
     * These lists hold entities directly, not transfer beans. Each list is stored and returned by
     * reference, with no copy or null check. Changes made through a getter affect this bean, and a
     * null list stays null.
     */
    private List<OcorrenciaIdentificada> ocorrenciaIdentificada;

    private List<ProdutoRecomendado> produtoRecomendado;

    private List<ProdutoAplicacao> produtoAplicado;

    private List<ServicoRealizado> servicoRealizado;

    public TalhaoTO() {
    }

    /**
     * The lists are kept by reference as passed, and pk is not set here.
     */
    public TalhaoTO(String nomeTalhao, List<OcorrenciaIdentificada> ocorrenciaIdentificada, List<ProdutoRecomendado> produtoRecomendado, List<ProdutoAplicacao> produtoAplicado,
            List<ServicoRealizado> servicoRealizado) {
        super();
        this.nomeTalhao = nomeTalhao;
        this.ocorrenciaIdentificada = ocorrenciaIdentificada;
        this.produtoRecomendado = produtoRecomendado;
        this.produtoAplicado = produtoAplicado;
        this.servicoRealizado = servicoRealizado;
    }

    /**
     * Getter do campo pk.
     * 
     * @return Campo pk.
     */
    public long getPk() {
        return this.pk;
    }

    /**
     * Setter do campo pk.
     * 
     * @param pk Campo pk.
     */
    public void setPk(long pk) {
        this.pk = pk;
    }

    /**
     * Getter do campo nomeTalhao.
     * 
     * @return Campo nomeTalhao.
     */
    public String getNomeTalhao() {
        return this.nomeTalhao;
    }

    /**
     * Setter do campo nomeTalhao.
     * 
     * @param nomeTalhao Campo nomeTalhao.
     */
    public void setNomeTalhao(String nomeTalhao) {
        this.nomeTalhao = nomeTalhao;
    }

    /**
     * Getter do campo ocorrenciaIdentificada.
     * 
     * @return Campo ocorrenciaIdentificada.
     */
    public List<OcorrenciaIdentificada> getOcorrenciaIdentificada() {
        return this.ocorrenciaIdentificada;
    }

    /**
     * Setter do campo ocorrenciaIdentificada.
     * 
     * @param ocorrenciaIdentificada Campo ocorrenciaIdentificada.
     */
    public void setOcorrenciaIdentificada(List<OcorrenciaIdentificada> ocorrenciaIdentificada) {
        this.ocorrenciaIdentificada = ocorrenciaIdentificada;
    }

    /**
     * Getter do campo produtoRecomendado.
     * 
     * @return Campo produtoRecomendado.
     */
    public List<ProdutoRecomendado> getProdutoRecomendado() {
        return this.produtoRecomendado;
    }

    /**
     * Setter do campo produtoRecomendado.
     * 
     * @param produtoRecomendado Campo produtoRecomendado.
     */
    public void setProdutoRecomendado(List<ProdutoRecomendado> produtoRecomendado) {
        this.produtoRecomendado = produtoRecomendado;
    }

    /**
     * Getter do campo produtoAplicado.
     * 
     * @return Campo produtoAplicado.
     */
    public List<ProdutoAplicacao> getProdutoAplicado() {
        return this.produtoAplicado;
    }

    /**
     * Setter do campo produtoAplicado.
     * 
     * @param produtoAplicado Campo produtoAplicado.
     */
    public void setProdutoAplicado(List<ProdutoAplicacao> produtoAplicado) {
        this.produtoAplicado = produtoAplicado;
    }

    /**
     * Getter do campo servicoRealizado.
     * 
     * @return Campo servicoRealizado.
     */
    public List<ServicoRealizado> getServicoRealizado() {
        return this.servicoRealizado;
    }

    /**
     * Setter do campo servicoRealizado.
     * 
     * @param servicoRealizado Campo servicoRealizado.
     */
    public void setServicoRealizado(List<ServicoRealizado> servicoRealizado) {
        this.servicoRealizado = servicoRealizado;
    }

}
