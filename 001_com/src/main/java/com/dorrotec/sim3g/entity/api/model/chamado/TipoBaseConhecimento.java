package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers; equals is not overridden, so instances compare by identity.
 */
@Audited
public class TipoBaseConhecimento implements IPrimaryKey, IDescricao, IIdnAtivo, IOrdem {

    private static final long serialVersionUID = 1L;

    private String codigoERP;
    private String descricao;
    private long idTipoBaseConhecimento;
    /**
     * New instances start with idnAtivo at 1.
     */
    private byte idnAtivo = 1;
    private long ordem;
    private String sglTipoBaseConhecimento;
    private long wsVersao;

    /**
     * A non-static inner class may declare only compile-time constants as static fields, so
     * entries here must stay static final with constant values.
     */
    public class SglTipoBaseConhecimento {
        /**
         * Compile-time constants are copied into calling classes, so changing a value needs those
         * classes recompiled too.
         */
        public static final String INFORMACAO = "TBCI";
        public static final String SOLUCAO = "TBCS";
    }

    /**
     * Hibernate needs this no-argument constructor.
     */
    public TipoBaseConhecimento() {}

    /**
     * @return the idTipoBaseConhecimento
     */
    public long getIdTipoBaseConhecimento() {
        return idTipoBaseConhecimento;
    }

    /**
     * @param idTipoBaseConhecimento the idTipoBaseConhecimento to set
     */
    public void setIdTipoBaseConhecimento(long idTipoBaseConhecimento) {
        this.idTipoBaseConhecimento = idTipoBaseConhecimento;
    }

    /**
     * @return the ordem
     */
    public long getOrdem() {
        return ordem;
    }

    /**
     * @param ordem the ordem to set
     */
    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    /**
     * @return the descricao
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * @param descricao the descricao to set
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * @return the sglTipoBaseConhecimento
     */
    public String getSglTipoBaseConhecimento() {
        return sglTipoBaseConhecimento;
    }

    /**
     * @param sglTipoBaseConhecimento the sglTipoBaseConhecimento to set
     */
    public void setSglTipoBaseConhecimento(String sglTipoBaseConhecimento) {
        // Accepts any string; nothing restricts it to the SglTipoBaseConhecimento values.
        this.sglTipoBaseConhecimento = sglTipoBaseConhecimento;
    }

    /**
     * @return the idnAtivo
     */
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    /**
     * @param idnAtivo the idnAtivo to set
     */
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    /**
     * @return the codigoERP
     */
    public String getCodigoERP() {
        return codigoERP;
    }

    /**
     * @param codigoERP the codigoERP to set
     */
    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    @Override
    public long getPK() {
        return getIdTipoBaseConhecimento();
    }

    @Override
    public void setPK(long pkValue) {
        this.setIdTipoBaseConhecimento(pkValue);
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
    

}
