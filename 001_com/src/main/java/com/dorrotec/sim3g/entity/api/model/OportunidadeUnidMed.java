package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Envers audits this entity, so reassigning oportunidade or unidadeMedida leaves a revision
 * behind.
 */
@Audited
public class OportunidadeUnidMed implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    /**
     * No initializer, so a new instance starts at 0 until setWsVersao is called.
     */
    private long wsVersao;

    /* Variáveis mapeadas */
    private long idOportunidadeUnidMed;
    private Oportunidade oportunidade;
    private UnidadeMedida unidadeMedida;

    /**
     * getPK and getIdOportunidadeUnidMed read the same field, so the key seen by generic code
     * always matches the id.
     */
    @Override
    public long getPK() {
        return this.getIdOportunidadeUnidMed();
    }

    @Override
    public void setPK(long pkValue) {
        this.setIdOportunidadeUnidMed(pkValue);
    }

    /**
     * @return O valor do campo idOportunidadeUnidMed.
     */
    public long getIdOportunidadeUnidMed() {
        return idOportunidadeUnidMed;
    }

    /**
     * @param idOportunidadeUnidMed
     *            O novo valor a ser setado no campo idOportunidadeUnidMed.
     */
    public void setIdOportunidadeUnidMed(long idOportunidadeUnidMed) {
        this.idOportunidadeUnidMed = idOportunidadeUnidMed;
    }

    /**
     * @return O valor do campo oportunidade.
     */
    public Oportunidade getOportunidade() {
        return oportunidade;
    }

    /**
     * @param oportunidade
     *            O novo valor a ser setado no campo oportunidade.
     */
    public void setOportunidade(Oportunidade oportunidade) {
        this.oportunidade = oportunidade;
    }

    /**
     * @return O valor do campo unidadeMedida.
     */
    public UnidadeMedida getUnidadeMedida() {
        return unidadeMedida;
    }

    /**
     * @param unidadeMedida
     *            O novo valor a ser setado no campo unidadeMedida.
     */
    public void setUnidadeMedida(UnidadeMedida unidadeMedida) {
        this.unidadeMedida = unidadeMedida;
    }

    public long getWsVersao() {
        return this.wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

}
