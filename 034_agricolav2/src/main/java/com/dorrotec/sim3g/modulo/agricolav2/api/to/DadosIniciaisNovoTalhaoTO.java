/*
 * Carries the option lists a client needs to fill the selection fields of a new-talhao form, each
 * as a list of ComboTO entries. The class only stores and returns these lists. It has no logic
 * linking them, checking them or filling them.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Each field starts as null, so a getter returns null until its setter has run. Every setter
 * stores the caller's list reference as it is, so later changes the caller makes to that list show
 * through the getter.
 */
public class DadosIniciaisNovoTalhaoTO {

    /**
     * The ten lists are independent. An empty list and a null list are both kept as given, with no
     * normalising.
     */
    private List<ComboTO> variedade;
    private List<ComboTO> estagio;
    private List<ComboTO> nivelTecnologico;
    private List<ComboTO> unidade;
    private List<ComboTO> classe;
    private List<ComboTO> situacao;
    private List<ComboTO> tipoPlantio;
    private List<ComboTO> tipoIrrigacao;
    /**
     * The banco and agencia lists are stored separately. Nothing here filters one by a choice made
     * in the other.
     */
    private List<ComboTO> banco;
    private List<ComboTO> agencia;

    public List<ComboTO> getVariedade() {
        return variedade;
    }

    public void setVariedade(List<ComboTO> variedade) {
        this.variedade = variedade;
    }

    public List<ComboTO> getEstagio() {
        return estagio;
    }

    public void setEstagio(List<ComboTO> estagio) {
        this.estagio = estagio;
    }

    public List<ComboTO> getNivelTecnologico() {
        return nivelTecnologico;
    }

    public void setNivelTecnologico(List<ComboTO> nivelTecnologico) {
        this.nivelTecnologico = nivelTecnologico;
    }

    public List<ComboTO> getUnidade() {
        return unidade;
    }

    public void setUnidade(List<ComboTO> unidade) {
        this.unidade = unidade;
    }

    public List<ComboTO> getClasse() {
        return classe;
    }

    public void setClasse(List<ComboTO> classe) {
        this.classe = classe;
    }

    public List<ComboTO> getSituacao() {
        return situacao;
    }

    public void setSituacao(List<ComboTO> situacao) {
        this.situacao = situacao;
    }

    /**
     * @return the tipoPlantio
     */
    public List<ComboTO> getTipoPlantio() {
        return tipoPlantio;
    }

    /**
     * @param tipoPlantio the tipoPlantio to set
     */
    public void setTipoPlantio(List<ComboTO> tipoPlantio) {
        this.tipoPlantio = tipoPlantio;
    }

    /**
     * @param tipoIrrigacao the tipoIrrigacao to set
     */
    public void setTipoIrrigacao(List<ComboTO> tipoIrrigacao) {
        this.tipoIrrigacao = tipoIrrigacao;
    }

    /**
     * @return the tipoIrrigacao
     */
    public List<ComboTO> getTipoIrrigacao() {
        return tipoIrrigacao;
    }

    /**
     * @param banco the banco to set
     */
    public void setBanco(List<ComboTO> banco) {
        this.banco = banco;
    }

    /**
     * @return the banco
     */
    public List<ComboTO> getBanco() {
        return banco;
    }

    /**
     * @param agencia the agencia to set
     */
    public void setAgencia(List<ComboTO> agencia) {
        this.agencia = agencia;
    }

    /**
     * @return the agencia
     */
    public List<ComboTO> getAgencia() {
        return agencia;
    }

}
