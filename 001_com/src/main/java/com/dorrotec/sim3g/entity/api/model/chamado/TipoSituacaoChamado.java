/*
 * Holds one ticket-situation type: key, description, sgl code, sort position, codigoERP, wsVersao,
 * a raw collection and several byte flags with fixed starting values. All values are stored
 * exactly as given by their setters, and no flag depends on another in this class. Envers audits
 * the record except the collection getter. getPK and setPK go through the id accessors and share
 * idTipoSituacaoChamado. The nested SglTipoSituacaoChamado class groups five string constants.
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
public class TipoSituacaoChamado implements IPrimaryKey, IDescricao, IIdnAtivo, IOrdem {

    private static final long serialVersionUID = 1L;

    private long idTipoSituacaoChamado;

    private String descricao;

    /**
     * Starts at 1, so new instances are active.
     */
    private byte idnAtivo = 1;

    private String sglTipoSituacaoChamado;

    /**
     * Both idnFinalizado and idnNovo start at 1, so a new instance has both flags set at once. A
     * caller wanting either cleared must set it to 0 explicitly.
     */
    private byte idnFinalizado = 1;

    private byte idnNovo = 1;
    /**
     * Starts at 0; nothing here ties it to idnTempoAnsParado, so the two flags are set
     * independently.
     */
    private byte idnCalculaTempoANS = 0;

    private long ordem;

    /**
     * Starts at 0 and changes only through setIdnAguardaSolicitante.
     */
    private byte idnAguardaSolicitante = 0;

    /**
     * Starts at 0, independent of idnCalculaTempoANS.
     */
    private byte idnTempoAnsParado = 0;

    /**
     * Raw List with no fixed element type; null until filled by a setter or loader.
     */
    private List chamadoList;

    private String codigoERP;

    private long wsVersao;

    public long getIdTipoSituacaoChamado() {
        return this.idTipoSituacaoChamado;
    }

    public void setIdnNovo(byte idnNovo) {
        this.idnNovo = idnNovo;
    }

    public byte getIdnNovo() {
        return this.idnNovo;
    }

    public void setIdnFinalizado(byte idnFinalizado) {
        this.idnFinalizado = idnFinalizado;
    }

    public byte getIdnFinalizado() {
        return this.idnFinalizado;
    }

    public byte getIdnTempoAnsParado() {
        return idnTempoAnsParado;
    }

    public void setIdnTempoAnsParado(byte idnTempoAnsParado) {
        this.idnTempoAnsParado = idnTempoAnsParado;
    }

    public void setIdTipoSituacaoChamado(long idTipoSituacaoChamado) {
        this.idTipoSituacaoChamado = idTipoSituacaoChamado;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public byte getIdnCalculaTempoANS() {
        return idnCalculaTempoANS;
    }

    public void setIdnCalculaTempoANS(byte idnCalculaTempoANS) {
        this.idnCalculaTempoANS = idnCalculaTempoANS;
    }

    public byte getIdnAguardaSolicitante() {
        return this.idnAguardaSolicitante;
    }

    public void setIdnAguardaSolicitante(byte idnAguardaSolicitante) {
        this.idnAguardaSolicitante = idnAguardaSolicitante;
    }

    public byte getIdnAtivo() {
        return this.idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public long getPK() {
        // Goes through getIdTipoSituacaoChamado, so the key and the typed id never diverge.
        return this.getIdTipoSituacaoChamado();
    }

    public void setPK(long pkValue) {
        this.setIdTipoSituacaoChamado(pkValue);
    }

    public String getSglTipoSituacaoChamado() {
        return this.sglTipoSituacaoChamado;
    }

    public void setSglTipoSituacaoChamado(String sglTipoSituacaoChamado) {
        this.sglTipoSituacaoChamado = sglTipoSituacaoChamado;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    /**
     * Excluded from Envers auditing, so changes to this list record no revision for this type.
     */
    @NotAudited
    public List getChamadoList() {
        return chamadoList;
    }

    public void setChamadoList(List chamadoList) {
        this.chamadoList = chamadoList;
    }

    /**
     * Constant holder with five string values. Unlike some sibling holders it declares no
     * constructor, so it gets the implicit one, which still needs an enclosing instance.
     */
    public class SglTipoSituacaoChamado {
        public static final String CONCLUIDO = "TSC";
        public static final String AGUARDANDO_CLIENTE = "TSAC";
        public static final String AGUARDANDO_HOMOLOGACAO_CLIENTE = "TSAHC";
        public static final String FINALIZADO = "TSF";
        public static final String REABERTO = "TSRE";
    }

    public String getCodigoERP() {
        return codigoERP;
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
