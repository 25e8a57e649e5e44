/*
 * Serializable request for cloning a projeto agrícola. It names the source project by its Long id
 * and gives the target safra, filial, cultura, usuario and atendimento as String ids. It also
 * holds eight keep flags: GPS, estimativa, ocorrências, recomendações, aplicações, serviços,
 * locações and número ART. The getters and setters only store and return these values; nothing is
 * checked or converted.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import java.io.Serializable;

/**
 * Classe utilizada para carregar os dados do Projeto agricola que devem ser clonados
 *
 */
public class ProjetoAgricolaCloneTO implements Serializable {

    /**
     * Identifiers are held as String, so any conversion to a numeric key is left to whoever reads
     * them; unset ids stay null.
     */
    private String idSafra;
    private String idFilial;
    private String idCultura;
    private String idUsuario;
    private String idAtendimento;
    /**
     * Primitive flags default to false, so a freshly built instance keeps no part until the
     * matching setter is called with true.
     */
    private boolean manterGps;
    private boolean manterEstimativa;
    private boolean manterOcorrencias;
    private boolean manterRecomendacoes;
    private boolean manterAplicacoes;
    private boolean manterServicos;
    private boolean manterLocacoes;
    private boolean manterNumeroART;
    /**
     * Boxed Long, unlike the String ids above; it stays null until set.
     */
    private Long idProjetoAgricola;

    public String getIdSafra() {
        return idSafra;
    }

    public String getIdFilial() {
        return idFilial;
    }

    public String getIdCultura() {
        return idCultura;
    }

    public String getIdUsuario() {
        return idUsuario;
    }

    public String getIdAtendimento() {
        return idAtendimento;
    }

    public boolean isManterGps() {
        return manterGps;
    }

    public boolean isManterEstimativa() {
        return manterEstimativa;
    }

    public boolean isManterOcorrencias() {
        return manterOcorrencias;
    }

    public boolean isManterRecomendacoes() {
        return manterRecomendacoes;
    }

    public boolean isManterAplicacoes() {
        return manterAplicacoes;
    }

    public boolean isManterServicos() {
        return manterServicos;
    }

    public boolean isManterLocacoes() {
        return manterLocacoes;
    }

    /**
     * Setters accept any String, including null or blank, without checking it.
     */
    public void setIdSafra(String idSafra) {
        this.idSafra = idSafra;
    }

    public void setIdFilial(String idFilial) {
        this.idFilial = idFilial;
    }

    public void setIdCultura(String idCultura) {
        this.idCultura = idCultura;
    }

    public void setIdUsuario(String idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setIdAtendimento(String idAtendimento) {
        this.idAtendimento = idAtendimento;
    }

    /**
     * Each parameter has an is prefix that the field lacks; each of these setters copies the value
     * straight into its flag.
     */
    public void setManterGps(boolean isManterGps) {
        this.manterGps = isManterGps;
    }

    public void setManterEstimativa(boolean isManterEstimativa) {
        this.manterEstimativa = isManterEstimativa;
    }

    public void setManterOcorrencias(boolean isManterOcorrencias) {
        this.manterOcorrencias = isManterOcorrencias;
    }

    public void setManterRecomendacoes(boolean isManterRecomendacoes) {
        this.manterRecomendacoes = isManterRecomendacoes;
    }

    public void setManterAplicacoes(boolean isManterAplicacoes) {
        this.manterAplicacoes = isManterAplicacoes;
    }

    public void setManterServicos(boolean isManterServicos) {
        this.manterServicos = isManterServicos;
    }

    public void setManterLocacoes(boolean isManterLocacoes) {
        this.manterLocacoes = isManterLocacoes;
    }

    public boolean isManterNumeroART() {
        return manterNumeroART;
    }

    public void setManterNumeroART(boolean manterNumeroART) {
        this.manterNumeroART = manterNumeroART;
    }

    public Long getIdProjetoAgricola() {
        return idProjetoAgricola;
    }

    public void setIdProjetoAgricola(Long idProjetoAgricola) {
        this.idProjetoAgricola = idProjetoAgricola;
    }
}
