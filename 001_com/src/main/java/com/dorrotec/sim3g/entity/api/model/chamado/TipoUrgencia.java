/*
 * Holds one urgency-type record: key, description, active flag, sgl code, color, sort position, a
 * raw collection, codigoERP and wsVersao, all stored exactly as given by their setters. Envers
 * audits the record except the collection getter. getPK and setPK delegate to the id accessors and
 * share idTipoUrgencia. The nested SglTipoUrgencia class groups four string constants.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TipoUrgencia implements IPrimaryKey, IDescricao, IIdnAtivo, IOrdem {

    private static final long serialVersionUID = 1L;

    private long idTipoUrgencia;

    private String descricao;

    /**
     * Defaults to 1, so new instances are active.
     */
    private byte idnAtivo = 1;

    private String sglTipoUrgencia;

    private String cor;

    private long ordem;

    /**
     * Raw List with no fixed element type; null until a setter or loader supplies one.
     */
    private List tipoChamadoUrgenciaList;

    private String codigoERP;

    private long wsVersao;

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public long getIdTipoUrgencia() {
        return idTipoUrgencia;
    }

    public void setIdTipoUrgencia(long idTipoUrgencia) {
        this.idTipoUrgencia = idTipoUrgencia;
    }

    public long getPK() {
        // Same value as getIdTipoUrgencia, reached through the getter.
        return this.getIdTipoUrgencia();
    }

    public void setPK(long pkValue) {
        this.setIdTipoUrgencia(pkValue);
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    /**
     * Envers skips this collection, so changes to it produce no audit revision for this entity.
     */
    @NotAudited
    public List getTipoChamadoUrgenciaList() {
        return tipoChamadoUrgenciaList;
    }

    public void setTipoChamadoUrgenciaList(List tipoChamadoUrgenciaList) {
        this.tipoChamadoUrgenciaList = tipoChamadoUrgenciaList;
    }

    public String getSglTipoUrgencia() {
        return sglTipoUrgencia;
    }

    public void setSglTipoUrgencia(String sglTipoUrgencia) {
        this.sglTipoUrgencia = sglTipoUrgencia;
    }

    /**
     * Four constants. The names match those in TipoImpacto.SglTipoImpacto, but the values differ
     * (BAIXO is "TUB" here and "TIB" there), so the two sets are not interchangeable.
     */
    public class SglTipoUrgencia {
        public static final String BAIXO = "TUB";
        public static final String MEDIO = "TUM";
        public static final String ALTO = "TUA";
        public static final String CRITICO = "TUC";
    }

    public String getCodigoERP() {
        return this.codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public void setWsVersao(long versao) {
        this.wsVersao = versao;
    }

    public long getWsVersao() {
        return wsVersao;
    }

}
