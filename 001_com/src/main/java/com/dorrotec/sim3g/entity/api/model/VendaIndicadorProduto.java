/*
 * Stores one line of figures for a Produto tied to a Pedido, with Tamanho and Cor references plus
 * the same Parceiro, Local, Usuario, codigoERP and wsVersao fields as VendaIndicador. Each
 * accessor just reads or writes its field, and getPK and setPK go through the
 * idVendaIndicadorProduto accessors. Five byte fields start at 0 and the rest take Java defaults,
 * so a fresh instance reads 0 or null everywhere.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class VendaIndicadorProduto implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
    private long idVendaIndicadorProduto;
    /**
     * Quantities here are long, unlike the BigDecimal quantities in VendaIndicador, so they hold
     * whole numbers and read 0 when unset.
     */
    private long qtdeItemSugerido;
    /**
     * Only a primitive byte setter exists for these fields, so passing a null Byte unboxes and
     * throws NullPointerException instead of being ignored as in Veiculo's boxed setters.
     */
    private byte idnOferta = 0;
    private byte idnLancamento = 0;
    private byte idnSugestao = 0;
    private byte idnSugestaoHistorico = 0;
    private byte idnVendido = 0;
    private Date dataPedido;
    /**
     * These fields are null until set; as in VendaIndicador, compare them with compareTo, since
     * BigDecimal equals also checks scale.
     */
    private BigDecimal descontoOferta;
    private BigDecimal valorDesempVenda;
    private BigDecimal percentualDesempVenda;
    private Produto produto;
    private Parceiro parceiro;
    private Local local;
    private Usuario usuario;
    private String codigoERP;
    private long wsVersao;
    private Pedido pedido;
    /**
     * Tamanho and Cor are held independently of produto; nothing here checks that they belong to
     * the same Produto.
     */
    private Tamanho tamanho;
    private Cor cor;
    private long qtdeItemSugeridoVendido;
    


    /**
     * Delegates to the named getter, so overriding getIdVendaIndicadorProduto also changes the key
     * seen through IPrimaryKey.
     */
    @Override
    public long getPK() {
        return this.getIdVendaIndicadorProduto();
    }

    @Override
    public void setPK(long value) {
        this.setIdVendaIndicadorProduto(value);
    }

    public long getIdVendaIndicadorProduto() {
        return idVendaIndicadorProduto;
    }

    public void setIdVendaIndicadorProduto(long idVendaIndicadorProduto) {
        this.idVendaIndicadorProduto = idVendaIndicadorProduto;
    }

    public long getQtdeItemSugerido() {
        return qtdeItemSugerido;
    }

    public void setQtdeItemSugerido(long qtdeItemSugerido) {
        this.qtdeItemSugerido = qtdeItemSugerido;
    }

    public byte getIdnOferta() {
        return idnOferta;
    }

    public void setIdnOferta(byte idnOferta) {
        this.idnOferta = idnOferta;
    }

    public byte getIdnLancamento() {
        return idnLancamento;
    }

    public void setIdnLancamento(byte idnLancamento) {
        this.idnLancamento = idnLancamento;
    }

    public byte getIdnSugestao() {
        return idnSugestao;
    }

    public void setIdnSugestao(byte idnSugestao) {
        this.idnSugestao = idnSugestao;
    }

    public byte getIdnSugestaoHistorico() {
        return idnSugestaoHistorico;
    }

    public void setIdnSugestaoHistorico(byte idnSugestaoHistorico) {
        this.idnSugestaoHistorico = idnSugestaoHistorico;
    }

    public byte getIdnVendido() {
        return idnVendido;
    }

    public void setIdnVendido(byte idnVendido) {
        this.idnVendido = idnVendido;
    }

    /**
     * Returns the stored Date object itself, so changes a caller makes to it also change this
     * record.
     */
    public Date getDataPedido() {
        return dataPedido;
    }

    public void setDataPedido(Date dataPedido) {
        this.dataPedido = dataPedido;
    }

    public BigDecimal getDescontoOferta() {
        return descontoOferta;
    }

    public void setDescontoOferta(BigDecimal descontoOferta) {
        this.descontoOferta = descontoOferta;
    }

    public BigDecimal getValorDesempVenda() {
        return valorDesempVenda;
    }

    public void setValorDesempVenda(BigDecimal valorDesempVenda) {
        this.valorDesempVenda = valorDesempVenda;
    }

    public BigDecimal getPercentualDesempVenda() {
        return percentualDesempVenda;
    }

    public void setPercentualDesempVenda(BigDecimal percentualDesempVenda) {
        this.percentualDesempVenda = percentualDesempVenda;
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public Pedido getPedido() {
        return pedido;
    }

    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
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

    public Tamanho getTamanho() {
        return tamanho;
    }

    public void setTamanho(Tamanho tamanho) {
        this.tamanho = tamanho;
    }

    public Cor getCor() {
        return cor;
    }

    public void setCor(Cor cor) {
        this.cor = cor;
    }

    /**
     * Kept as a long separate from qtdeItemSugerido; no method relates the two, so a value larger
     * than qtdeItemSugerido is accepted.
     */
    public long getQtdeItemSugeridoVendido() {
        return qtdeItemSugeridoVendido;
    }

    public void setQtdeItemSugeridoVendido(long qtdeItemSugeridoVendido) {
        this.qtdeItemSugeridoVendido = qtdeItemSugeridoVendido;
    }
    
    

}
