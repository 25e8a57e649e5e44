/*
 * Records one approval step for an opportunity or an order. Each step has an approval type, a
 * situation, an approver, a key string, a percentage, a quota, and a list of observations.
 * Notification and approval are each kept as a Date plus a separate time String, so the two halves
 * are set independently. Identity goes through getPK/setPK, which delegate to the named id
 * accessors. The class has no methods beyond accessors, so any rule linking type, situation and
 * dates lives in the code that fills it. @Audited lets Envers keep revisions.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class OportunidadeAprovacao implements IPrimaryKey {
    private long idOportunidadeAprovacao;
    private Date dataNotificacao;
    private Date dataAprovacao;
    /**
     * Both oportunidade and pedido can be set, and nothing here requires either one or forbids
     * both.
     */
    private Oportunidade oportunidade;
    private Pedido pedido;
    private TipoAprovacao tipoAprovacao;
    private TipoSituacaoAprovacao tipoSituacaoAprovacao;
    private Usuario usuarioAprovador;
    private String chave;
    /**
     * The time strings pair with dataNotificacao and dataAprovacao but are stored separately, so
     * setting a Date does not set its time.
     */
    private String horaNotificacao;
    private String horaAprovacao;
    private String codigoERP;
    private long wsVersao;
    /**
     * Stored exactly as given, with no scale or range applied here.
     */
    private BigDecimal percentual;
    private Cota cota;
    /**
     * This is a raw List with no declared element type. It starts null and is never created here,
     * so callers must check for null before adding to it. OportunidadeEtapa offers add helpers for
     * its lists, but this class has none.
     */
    private List observacaoAprovacaoList;

    private static final long serialVersionUID = 1L;

    /**
     * Reads through getIdOportunidadeAprovacao, so getPK and the named id always report the same
     * field.
     */
    public long getPK() {
        return getIdOportunidadeAprovacao();
    }

    public void setPK(long pkValue) {
        setIdOportunidadeAprovacao(pkValue);
    }


    public long getIdOportunidadeAprovacao() {
        return idOportunidadeAprovacao;
    }

    public void setIdOportunidadeAprovacao(long idOportunidadeAprovacao) {
        this.idOportunidadeAprovacao = idOportunidadeAprovacao;
    }

    public Date getDataNotificacao() {
        return dataNotificacao;
    }

    public void setDataNotificacao(Date dataNotificacao) {
        this.dataNotificacao = dataNotificacao;
    }

    public Date getDataAprovacao() {
        return dataAprovacao;
    }

    public void setDataAprovacao(Date dataAprovacao) {
        this.dataAprovacao = dataAprovacao;
    }

    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    public String getHoraAprovacao() {
        return horaAprovacao;
    }

    public void setHoraAprovacao(String horaAprovacao) {
        this.horaAprovacao = horaAprovacao;
    }

    public String getHoraNotificacao() {
        return horaNotificacao;
    }

    public void setHoraNotificacao(String horaNotificacao) {
        this.horaNotificacao = horaNotificacao;
    }

    public Oportunidade getOportunidade() {
        return oportunidade;
    }

    public void setOportunidade(Oportunidade oportunidade) {
        this.oportunidade = oportunidade;
    }

    public Pedido getPedido() {
        return pedido;
    }

    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }

    public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
        return tipoSituacaoAprovacao;
    }

    public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao) {
        this.tipoSituacaoAprovacao = tipoSituacaoAprovacao;
    }

    public Usuario getUsuarioAprovador() {
        return usuarioAprovador;
    }

    public void setUsuarioAprovador(Usuario usuarioAprovador) {
        this.usuarioAprovador = usuarioAprovador;
    }

    public TipoAprovacao getTipoAprovacao() {
        return tipoAprovacao;
    }

    public void setTipoAprovacao(TipoAprovacao tipoAprovacao) {
        this.tipoAprovacao = tipoAprovacao;
    }

    /**
     * The bean property here is codigoERP in upper case, unlike codigoErp in the sibling
     * opportunity classes. Code that reaches it by property name has to use this spelling.
     */
    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    public BigDecimal getPercentual() {
        return percentual;
    }

    public void setPercentual(BigDecimal percentual) {
        this.percentual = percentual;
    }

    public Cota getCota() {
        return cota;
    }

    public void setCota(Cota cota) {
        this.cota = cota;
    }

    /**
     * Returns the stored reference itself, so changes made through it affect this entity's list.
     */
    public List getObservacaoAprovacaoList() {
        return observacaoAprovacaoList;
    }

    public void setObservacaoAprovacaoList(List observacaoAprovacaoList) {
        this.observacaoAprovacaoList = observacaoAprovacaoList;
    }
}
