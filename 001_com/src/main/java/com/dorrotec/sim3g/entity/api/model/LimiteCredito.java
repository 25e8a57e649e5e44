/*
 * Models one audited credit limit with a validity window set by start and end dates and a limit
 * balance and an available balance held as BigDecimal values. It also records the parties it
 * applies to: segment, partner, location, branch, user and a limit type. Movements sit in an
 * untyped list that Envers leaves out of the history. Each accessor only reads or writes its
 * field, so the class neither compares the two balances nor checks that the end date follows the
 * start.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class LimiteCredito implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private long idLimiteCredito;
    private Segmento segmento;
    /**
     * Both dates may be null, and no method here tests whether a given day falls inside the
     * window.
     */
    private Date dataInicioVigencia;
    private Date dataFimVigencia;
    private BigDecimal saldoLimite;
    /**
     * Kept as a field separate from saldoLimite, and nothing here subtracts movements from either
     * balance, so callers must keep the two in step.
     */
    private BigDecimal saldoDisponivel;
    /**
     * A raw List, so the element type is not enforced and any object can be added.
     */
    private List limiteCreditoMovimentoList;
    private String codigoERP;
    private Parceiro parceiro;
    private Local local;
    private Local localFilial;
    private Usuario usuario;
    private TipoLimiteCredito tipoLimiteCredito;
    private long wsVersao;

    /**
     * A deprecated inner class that only holds four-character String codes. Because it is an
     * inner, non-static class it cannot be built without a LimiteCredito, but its constants are
     * read through LimiteCredito.ModeloLimiteCredito. No field in this class holds one of these
     * codes.
     */
    @Deprecated
    public class ModeloLimiteCredito {
        public static final String PARCEIRO_LOCAL_USUARIO = "LPUS";
        public static final String PARCEIRO_LOCAL_FILIAL_USUARIO = "LPFU";
        public static final String PARCEIRO_FILIAL_USUARIO = "PFUS";
        public static final String PARCEIRO_LOCAL_FILIAL = "LPFI";
        public static final String PARCEIRO_USUARIO = "PAUS";
        public static final String PARCEIRO_FILIAL = "PAFI";
        public static final String PARCEIRO_LOCAL = "LOPA";
        public static final String PARCEIRO_LOCAL_SEGMENTO = "SEPL";
        public static final String PARCEIRO = "PARC";
    }

    public long getIdLimiteCredito() {
        return idLimiteCredito;
    }

    public void setIdLimiteCredito(long idLimiteCredito) {
        this.idLimiteCredito = idLimiteCredito;
    }

    public Segmento getSegmento() {
        return segmento;
    }

    public void setSegmento(Segmento segmento) {
        this.segmento = segmento;
    }

    public Date getDataInicioVigencia() {
        return dataInicioVigencia;
    }

    public void setDataInicioVigencia(Date dataInicioVigencia) {
        this.dataInicioVigencia = dataInicioVigencia;
    }

    public Date getDataFimVigencia() {
        return dataFimVigencia;
    }

    public void setDataFimVigencia(Date dataFimVigencia) {
        this.dataFimVigencia = dataFimVigencia;
    }

    public BigDecimal getSaldoLimite() {
        return saldoLimite;
    }

    public void setSaldoLimite(BigDecimal saldoLimite) {
        this.saldoLimite = saldoLimite;
    }

    public BigDecimal getSaldoDisponivel() {
        return saldoDisponivel;
    }

    public void setSaldoDisponivel(BigDecimal saldoDisponivel) {
        this.saldoDisponivel = saldoDisponivel;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public Local getLocal() {
        return local;
    }

    public void setLocal(Local local) {
        this.local = local;
    }

    public Local getLocalFilial() {
        return localFilial;
    }

    public void setLocalFilial(Local localFilial) {
        this.localFilial = localFilial;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public TipoLimiteCredito getTipoLimiteCredito() {
        return tipoLimiteCredito;
    }

    public void setTipoLimiteCredito(TipoLimiteCredito tipoLimiteCredito) {
        this.tipoLimiteCredito = tipoLimiteCredito;
    }

    @Override
    public long getPK() {
        return getIdLimiteCredito();
    }

    @Override
    public void setPK(long pkValue) {
        setIdLimiteCredito(pkValue);
    }

    /**
     * NotAudited here keeps the movement list out of each Envers revision, so the history shows
     * the limit's own fields but not its movements.
     */
    @NotAudited
    public List getLimiteCreditoMovimentoList() {
        return limiteCreditoMovimentoList;
    }

    public void setLimiteCreditoMovimentoList(List limiteCreditoMovimentoList) {
        this.limiteCreditoMovimentoList = limiteCreditoMovimentoList;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

}
