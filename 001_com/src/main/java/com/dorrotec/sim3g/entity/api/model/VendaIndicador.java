/*
 * Carries one set of figures tied to a Pedido, together with the Parceiro, Local and Usuario it
 * refers to, as a mutable bean read and written only through plain getters and setters. No method
 * computes anything: every total, quantity and perc* value is stored exactly as a caller supplies
 * it, and all BigDecimal and reference fields are null until set. getPK and setPK go through
 * getIdVendaIndicador and setIdVendaIndicador, so the IPrimaryKey view and the named accessors
 * share idVendaIndicador. Envers auditing covers the class as a whole.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class VendaIndicador implements IPrimaryKey {

    /**
     * Java serialization uses this value when instances are serialized; changing it makes data
     * written with the old value fail to read back.
     */
    private static final long serialVersionUID = 1L;
    /**
     * This field is a long, so it reads 0 before a key is assigned rather than null.
     */
    private long idVendaIndicador;
    private Date dataPedido;
    /**
     * BigDecimal keeps the scale it was built with, so compare these values with compareTo rather
     * than equals: new BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, while compareTo
     * returns 0.
     */
    private BigDecimal qtdeProdHistorico;
    private BigDecimal qtdeProdSugCadastrado;
    private BigDecimal qtdeProdSugCadVendido;
    private BigDecimal qtdeProdVendidoPedido;
    /**
     * These perc* fields are independent of the totals and quantities around them; setting a total
     * never updates them, so callers have to keep them consistent themselves.
     */
    private BigDecimal percProdSugVendPedido;
    private BigDecimal percProdLancVendPedido;
    private BigDecimal percProdOfertVendPedido;
    private BigDecimal totalProdutoSugerido;
    private BigDecimal totalProdSugVendido;
    private BigDecimal totalItemSugerido;
    private BigDecimal totalItemSugVendido;
    private BigDecimal percProdSugVendido;
    private BigDecimal percItemSugVendido;
    private BigDecimal totalProdLancamento;
    private BigDecimal totalProdLancVendido;
    private BigDecimal totalItemLancVendido;
    private BigDecimal totalProdOferta;
    private BigDecimal totalProdOferVendido;
    private BigDecimal totalItemOferVendido;
    private BigDecimal valorDesempVdaLancamento;
    private BigDecimal percDesempVdaLancamento;
    private BigDecimal vlrDesempVdaOferta;
    private BigDecimal percDesempVdaOferta;
    private BigDecimal vlrDesempVdaSugestao;
    private BigDecimal percDesempVdaSugestao;
    private BigDecimal qtdeProdHistVendido;
    private BigDecimal percProdHistVendido;
    private BigDecimal percProdSugCadVendido;
    /**
     * Holds a reference to the Pedido object itself, with none of its fields copied here, so later
     * changes to that object are seen through getPedido.
     */
    private Pedido pedido;
    private BigDecimal percItemSugVendPedido;
    private BigDecimal percItemLancVendPedido;
    private BigDecimal percItemOferVendPedido;
    /**
     * Declared as BigDecimal even though the name begins with qtd, so fractional values are
     * accepted, and it is null rather than 0 when unset.
     */
    private BigDecimal qtdItemVendidoPedido;

    

    /**
     * These three references start null, and nothing in this class requires them to be set before
     * use.
     */
    private Parceiro parceiro;
    private Local local;
    private Usuario usuario;
    private String codigoERP;
    /**
     * Defaults to 0 and is kept apart from idVendaIndicador; no method here changes it, so any
     * increment has to come from the caller through setWsVersao.
     */
    private long wsVersao;


    

    /**
     * Equivalent to the implicit default constructor; it keeps new VendaIndicador() compiling if
     * another constructor is ever added.
     */
    public VendaIndicador() {
    }

    

    /**
     * Goes through the getter rather than the field, so a subclass overriding getIdVendaIndicador
     * also changes what getPK returns.
     */
    @Override
    public long getPK() {
        return this.getIdVendaIndicador();
    }

    /**
     * Likewise delegates to setIdVendaIndicador, so both routes write the one field.
     */
    @Override
    public void setPK(long value) {
        this.setIdVendaIndicador(value);
    }

    public long getIdVendaIndicador() {
        return idVendaIndicador;
    }

    public void setIdVendaIndicador(long idVendaIndicador) {
        this.idVendaIndicador = idVendaIndicador;
    }

    /**
     * Date is mutable, and the getter hands back the stored object itself, so changing the
     * returned Date also changes this record.
     */
    public Date getDataPedido() {
        return dataPedido;
    }

    /**
     * Stores the caller's Date object itself; a later change to that Date by the caller also shows
     * up here.
     */
    public void setDataPedido(Date dataPedido) {
        this.dataPedido = dataPedido;
    }

    public BigDecimal getQtdeProdHistorico() {
        return qtdeProdHistorico;
    }

    public void setQtdeProdHistorico(BigDecimal qtdeProdHistorico) {
        this.qtdeProdHistorico = qtdeProdHistorico;
    }

    public BigDecimal getQtdeProdHistVendido() {
        return qtdeProdHistVendido;
    }

    public void setQtdeProdHistVendido(BigDecimal qtdeProdHistVendido) {
        this.qtdeProdHistVendido = qtdeProdHistVendido;
    }

    public BigDecimal getQtdeProdSugCadastrado() {
        return qtdeProdSugCadastrado;
    }

    public void setQtdeProdSugCadastrado(BigDecimal qtdeProdSugCadastrado) {
        this.qtdeProdSugCadastrado = qtdeProdSugCadastrado;
    }

    public BigDecimal getQtdeProdSugCadVendido() {
        return qtdeProdSugCadVendido;
    }

    public void setQtdeProdSugCadVendido(BigDecimal qtdeProdSugCadVendido) {
        this.qtdeProdSugCadVendido = qtdeProdSugCadVendido;
    }

    public BigDecimal getQtdeProdVendidoPedido() {
        return qtdeProdVendidoPedido;
    }

    public void setQtdeProdVendidoPedido(BigDecimal qtdeProdVendidoPedido) {
        this.qtdeProdVendidoPedido = qtdeProdVendidoPedido;
    }

    public BigDecimal getPercProdSugVendPedido() {
        return percProdSugVendPedido;
    }

    public void setPercProdSugVendPedido(BigDecimal percProdSugVendPedido) {
        this.percProdSugVendPedido = percProdSugVendPedido;
    }

    public BigDecimal getPercProdLancVendPedido() {
        return percProdLancVendPedido;
    }

    public void setPercProdLancVendPedido(BigDecimal percProdLancVendPedido) {
        this.percProdLancVendPedido = percProdLancVendPedido;
    }

    public BigDecimal getPercProdOfertVendPedido() {
        return percProdOfertVendPedido;
    }

    public void setPercProdOfertVendPedido(BigDecimal percProdOfertVendPedido) {
        this.percProdOfertVendPedido = percProdOfertVendPedido;
    }

    public BigDecimal getTotalProdutoSugerido() {
        return totalProdutoSugerido;
    }

    public void setTotalProdutoSugerido(BigDecimal totalProdutoSugerido) {
        this.totalProdutoSugerido = totalProdutoSugerido;
    }

    public BigDecimal getTotalProdSugVendido() {
        return totalProdSugVendido;
    }

    public void setTotalProdSugVendido(BigDecimal totalProdSugVendido) {
        this.totalProdSugVendido = totalProdSugVendido;
    }

    public BigDecimal getTotalItemSugerido() {
        return totalItemSugerido;
    }

    public void setTotalItemSugerido(BigDecimal totalItemSugerido) {
        this.totalItemSugerido = totalItemSugerido;
    }

    public BigDecimal getTotalItemSugVendido() {
        return totalItemSugVendido;
    }

    public void setTotalItemSugVendido(BigDecimal totalItemSugVendido) {
        this.totalItemSugVendido = totalItemSugVendido;
    }

    public BigDecimal getPercProdSugVendido() {
        return percProdSugVendido;
    }

    public void setPercProdSugVendido(BigDecimal percProdSugVendido) {
        this.percProdSugVendido = percProdSugVendido;
    }

    public BigDecimal getPercItemSugVendido() {
        return percItemSugVendido;
    }

    public void setPercItemSugVendido(BigDecimal percItemSugVendido) {
        this.percItemSugVendido = percItemSugVendido;
    }

    public BigDecimal getTotalProdLancamento() {
        return totalProdLancamento;
    }

    public void setTotalProdLancamento(BigDecimal totalProdLancamento) {
        this.totalProdLancamento = totalProdLancamento;
    }

    public BigDecimal getTotalProdLancVendido() {
        return totalProdLancVendido;
    }

    public void setTotalProdLancVendido(BigDecimal totalProdLancVendido) {
        this.totalProdLancVendido = totalProdLancVendido;
    }

    public BigDecimal getTotalItemLancVendido() {
        return totalItemLancVendido;
    }

    public void setTotalItemLancVendido(BigDecimal totalItemLancVendido) {
        this.totalItemLancVendido = totalItemLancVendido;
    }

    public BigDecimal getTotalProdOferta() {
        return totalProdOferta;
    }

    public void setTotalProdOferta(BigDecimal totalProdOferta) {
        this.totalProdOferta = totalProdOferta;
    }

    public BigDecimal getTotalProdOferVendido() {
        return totalProdOferVendido;
    }

    public void setTotalProdOferVendido(BigDecimal totalProdOferVendido) {
        this.totalProdOferVendido = totalProdOferVendido;
    }

    public BigDecimal getTotalItemOferVendido() {
        return totalItemOferVendido;
    }

    public void setTotalItemOferVendido(BigDecimal totalItemOferVendido) {
        this.totalItemOferVendido = totalItemOferVendido;
    }

    public BigDecimal getValorDesempVdaLancamento() {
        return valorDesempVdaLancamento;
    }

    public void setValorDesempVdaLancamento(BigDecimal valorDesempVdaLancamento) {
        this.valorDesempVdaLancamento = valorDesempVdaLancamento;
    }

    public BigDecimal getPercDesempVdaLancamento() {
        return percDesempVdaLancamento;
    }

    public void setPercDesempVdaLancamento(BigDecimal percDesempVdaLancamento) {
        this.percDesempVdaLancamento = percDesempVdaLancamento;
    }

    public BigDecimal getVlrDesempVdaOferta() {
        return vlrDesempVdaOferta;
    }

    public void setVlrDesempVdaOferta(BigDecimal vlrDesempVdaOferta) {
        this.vlrDesempVdaOferta = vlrDesempVdaOferta;
    }

    public BigDecimal getPercDesempVdaOferta() {
        return percDesempVdaOferta;
    }

    public void setPercDesempVdaOferta(BigDecimal percDesempVdaOferta) {
        this.percDesempVdaOferta = percDesempVdaOferta;
    }

    public BigDecimal getVlrDesempVdaSugestao() {
        return vlrDesempVdaSugestao;
    }

    public void setVlrDesempVdaSugestao(BigDecimal vlrDesempVdaSugestao) {
        this.vlrDesempVdaSugestao = vlrDesempVdaSugestao;
    }

    public BigDecimal getPercDesempVdaSugestao() {
        return percDesempVdaSugestao;
    }

    public void setPercDesempVdaSugestao(BigDecimal percDesempVdaSugestao) {
        this.percDesempVdaSugestao = percDesempVdaSugestao;
    }

    public BigDecimal getPercProdHistVendido() {
        return percProdHistVendido;
    }

    public void setPercProdHistVendido(BigDecimal percProdHistVendido) {
        this.percProdHistVendido = percProdHistVendido;
    }

    public BigDecimal getPercProdSugCadVendido() {
        return percProdSugCadVendido;
    }

    public void setPercProdSugCadVendido(BigDecimal percProdSugCadVendido) {
        this.percProdSugCadVendido = percProdSugCadVendido;
    }

    /**
     * Returns the linked Pedido, or null if none was set.
     */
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

    
    /**
     * The perc*Item*VendPedido trio sits beside the perc*Prod*VendPedido fields but is stored
     * separately, so one set can be filled while the other stays null.
     */
    public BigDecimal getPercItemSugVendPedido() {
        return percItemSugVendPedido;
    }

    public void setPercItemSugVendPedido(BigDecimal percItemSugVendPedido) {
        this.percItemSugVendPedido = percItemSugVendPedido;
    }

    public BigDecimal getPercItemLancVendPedido() {
        return percItemLancVendPedido;
    }

    public void setPercItemLancVendPedido(BigDecimal percItemLancVendPedido) {
        this.percItemLancVendPedido = percItemLancVendPedido;
    }

    public BigDecimal getPercItemOferVendPedido() {
        return percItemOferVendPedido;
    }

    public void setPercItemOferVendPedido(BigDecimal percItemOferVendPedido) {
        this.percItemOferVendPedido = percItemOferVendPedido;
    }

    /**
     * Returns a BigDecimal, so callers summing it need add rather than +, and have to handle null
     * for an unset value.
     */
    public BigDecimal getQtdItemVendidoPedido() {
        return qtdItemVendidoPedido;
    }

    public void setQtdItemVendidoPedido(BigDecimal qtdItemVendidoPedido) {
        this.qtdItemVendidoPedido = qtdItemVendidoPedido;
    }

    /**
     * Any string, including null, is stored and returned as given, with no format check.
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

    /**
     * Overwrites wsVersao with the given value, even a lower one; no ordering between versions is
     * enforced here.
     */
    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

}
