/*
 * Stores, for one Parceiro and Local, references to a Pedido, a NotaFiscal and an Atendimento, a
 * Date field beside each, a Usuario and an idnPositivado byte flag, plus codigoERP and wsVersao.
 * Every field is independent: setting one reference never updates its matching date or the flag,
 * so code that fills this record must keep them consistent itself. getPK and setPK touch
 * idParceiroPositivacao directly, giving the same value as the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class ParceiroPositivacao implements IPrimaryKey {
    private static final long serialVersionUID = 1L;

    private long idParceiroPositivacao;
    private Parceiro parceiro;
    private Local local;

    /**
     * Each of these three references may be null independently; no constructor or setter requires
     * any of them.
     */
    private Pedido pedido;
    private NotaFiscal notaFiscal;
    private Atendimento atendimento;

    private Usuario usuario;

    /**
     * Null until set; nothing in this class derives them from the pedido, notaFiscal or
     * atendimento fields.
     */
    private Date dataUltimoPedido;
    private Date dataUltimaNotaFiscal;
    private Date dataUltimoAtendimento;

    private long wsVersao;
    /**
     * Starts at 0 for new instances and changes only through setIdnPositivado.
     */
    private byte idnPositivado = 0;
    private String codigoERP;

    @Override
    public long getPK() {
        return this.idParceiroPositivacao;
    }

    @Override
    public void setPK(long pkValue) {
        this.idParceiroPositivacao = pkValue;
    }

    public long getIdParceiroPositivacao() {
        return idParceiroPositivacao;
    }

    public void setIdParceiroPositivacao(long idParceiroPositivacao) {
        this.idParceiroPositivacao = idParceiroPositivacao;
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

    public Pedido getPedido() {
        return pedido;
    }

    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }

    public NotaFiscal getNotaFiscal() {
        return notaFiscal;
    }

    public void setNotaFiscal(NotaFiscal notaFiscal) {
        this.notaFiscal = notaFiscal;
    }

    public Atendimento getAtendimento() {
        return atendimento;
    }

    public void setAtendimento(Atendimento atendimento) {
        this.atendimento = atendimento;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it changes this
     * record's value; the other two date getters behave the same, and the three setters keep the
     * caller's object, so later changes to it show up here.
     */
    public Date getDataUltimoPedido() {
        return dataUltimoPedido;
    }

    public void setDataUltimoPedido(Date dataUltimoPedido) {
        this.dataUltimoPedido = dataUltimoPedido;
    }

    public Date getDataUltimaNotaFiscal() {
        return dataUltimaNotaFiscal;
    }

    public void setDataUltimaNotaFiscal(Date dataUltimaNotaFiscal) {
        this.dataUltimaNotaFiscal = dataUltimaNotaFiscal;
    }

    public Date getDataUltimoAtendimento() {
        return dataUltimoAtendimento;
    }

    public void setDataUltimoAtendimento(Date dataUltimoAtendimento) {
        this.dataUltimoAtendimento = dataUltimoAtendimento;
    }

    public byte getIdnPositivado() {
        return idnPositivado;
    }

    public void setIdnPositivado(byte idnPositivado) {
        this.idnPositivado = idnPositivado;
    }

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
}
