package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Envers audits this entity, so changing valor or the parametro and localFilial pairing becomes a
 * revision.
 */
@Audited
public class ParametroFilial implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	@SuppressWarnings("unused")
	private long wsVersao;

    /* Variáveis mapeadas */
    private long idParametroFilial;
    private Parametro parametro;
    private Local localFilial;
    /**
     * valor is a plain String. Nothing in this class parses it or checks it against parametro.
     */
    private String valor;

	/**
	 * No initializer, so a new instance starts at 0 until setWsVersao is called.
	 */
	public long getWsVersao() {
        return this.wsVersao;
    }

	public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
    /**
     * Same field as idParametroFilial, and setPK goes through setIdParametroFilial.
     */
    @Override
    public long getPK() {
        return this.getIdParametroFilial();
    }

    @Override
    public void setPK(long pkValue) {
        this.setIdParametroFilial(pkValue);
    }

    /**
     * @return O valor do campo idParametroFilial.
     */
    public long getIdParametroFilial() {
        return idParametroFilial;
    }

    /**
     * @param idParametroFilial
     *            O novo valor a ser setado no campo idParametroFilial.
     */
    public void setIdParametroFilial(long idParametroFilial) {
        this.idParametroFilial = idParametroFilial;
    }

    /**
     * @return O valor do campo parametro.
     */
    public Parametro getParametro() {
        return parametro;
    }

    /**
     * @param parametro
     *            O novo valor a ser setado no campo parametro.
     */
    public void setParametro(Parametro parametro) {
        this.parametro = parametro;
    }

    /**
     * @return O valor do campo localFilial.
     */
    public Local getLocalFilial() {
        return localFilial;
    }

    /**
     * @param localFilial
     *            O novo valor a ser setado no campo localFilial.
     */
    public void setLocalFilial(Local localFilial) {
        this.localFilial = localFilial;
    }

    /**
     * @return O valor do campo valor.
     */
    public String getValor() {
        return valor;
    }

    /**
     * @param valor
     *            O novo valor a ser setado no campo valor.
     */
    public void setValor(String valor) {
        this.valor = valor;
    }

}
