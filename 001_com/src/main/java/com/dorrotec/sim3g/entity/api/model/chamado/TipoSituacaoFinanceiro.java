/*
 * Holds one financial-situation type: key, description, active flag, sgl code, a flag that starts
 * set to 1, wsVersao and codigoERP. Envers audits all of these fields. getPK reads through
 * getIdTipoSituacaoFinanceiro, while setPK writes the field directly; both touch the same
 * idTipoSituacaoFinanceiro. The nested SglTipoSituacaoFinanceiro class holds two string constants.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoSituacaoFinanceiro implements IPrimaryKey, IIdnAtivo, IDescricao {

    private static final long serialVersionUID = 1L;

    private long idTipoSituacaoFinanceiro;

    private String descricao;

    /**
     * Starts at 1, so new instances are active.
     */
    private byte idnAtivo = 1;

    private String sglTipoSituacaoFinanceiro;

    /**
     * Starts at 1, so a new instance has this flag set until setIdnPermiteFinalizarChamado stores
     * 0.
     */
    private byte idnPermiteFinalizarChamado = 1;

    private long wsVersao;

    private String codigoERP;

    /**
     * Holds two compile-time string constants, readable without creating any instance.
     */
    public class SglTipoSituacaoFinanceiro {
        public static final String COBRANCA_ENVIADA_PARA_CLIENTE = "COBENVCLI";
        public static final String COBRANCA_CANCELADA = "COBCANCEL";
    }

    public long getPK() {
        return this.getIdTipoSituacaoFinanceiro();
    }

    public void setPK(long pkValue) {
        // Writes the field directly rather than through setIdTipoSituacaoFinanceiro; the effect is
        // the same single stored value.
        this.idTipoSituacaoFinanceiro = pkValue;
    }

    public long getIdTipoSituacaoFinanceiro() {
        return idTipoSituacaoFinanceiro;
    }

    public void setIdTipoSituacaoFinanceiro(long idTipoSituacaoFinanceiro) {
        this.idTipoSituacaoFinanceiro = idTipoSituacaoFinanceiro;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getSglTipoSituacaoFinanceiro() {
        return sglTipoSituacaoFinanceiro;
    }

    public void setSglTipoSituacaoFinanceiro(String sglTipoSituacaoFinanceiro) {
        this.sglTipoSituacaoFinanceiro = sglTipoSituacaoFinanceiro;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnPermiteFinalizarChamado() {
        return idnPermiteFinalizarChamado;
    }

    public void setIdnPermiteFinalizarChamado(byte idnPermiteFinalizarChamado) {
        this.idnPermiteFinalizarChamado = idnPermiteFinalizarChamado;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
}
