package com.dorrotec.sim3g.modulo.agricolav2.api.to;

/**
 * Histórico da ocorrência no talhão.
 */
public class TalhaoOcorrenciaTO {

    /**
     * Defaults to 0 until set.
     */
    private long pk;

    /**
     * Kept as text, so ordering or comparing entries as dates has to happen before the value is
     * set.
     */
    private String data;

    private String estagio;

    private String nivelComprometimento;

    /**
     * A long holds whole numbers only, so any fraction of the area is lost before it gets here.
     * Defaults to 0.
     */
    private long tamanhoArea;

    /**
     * Getter do campo pk.
     * 
     * @return Campo pk.
     */
    public long getPk() {
        return pk;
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
     * Getter do campo data.
     * 
     * @return Campo data.
     */
    public String getData() {
        return data;
    }

    /**
     * Setter do campo data.
     * 
     * @param data Campo data.
     */
    public void setData(String data) {
        this.data = data;
    }

    /**
     * Getter do campo estagio.
     * 
     * @return Campo estagio.
     */
    public String getEstagio() {
        return estagio;
    }

    /**
     * Setter do campo estagio.
     * 
     * @param estagio Campo estagio.
     */
    public void setEstagio(String estagio) {
        this.estagio = estagio;
    }

    /**
     * Getter do campo nivelComprometimento.
     * 
     * @return Campo nivelComprometimento.
     */
    public String getNivelComprometimento() {
        return nivelComprometimento;
    }

    /**
     * Setter do campo nivelComprometimento.
     * 
     * @param nivelComprometimento Campo nivelComprometimento.
     */
    public void setNivelComprometimento(String nivelComprometimento) {
        this.nivelComprometimento = nivelComprometimento;
    }

    /**
     * Getter do campo tamanhoArea.
     * 
     * @return Campo tamanhoArea.
     */
    public long getTamanhoArea() {
        return tamanhoArea;
    }

    /**
     * Setter do campo tamanhoArea.
     * 
     * @param tamanhoArea Campo tamanhoArea.
     */
    public void setTamanhoArea(long tamanhoArea) {
        this.tamanhoArea = tamanhoArea;
    }

}
