/*
 * Holds one quota movement as a signed quantity: positive is a credit, negative a debit. The
 * public constructor rejects a null or zero quantity and stamps the current date, active and
 * unprocessed. The static factories set the sign and attach the order, line item or transfer link.
 * inativar() is allowed only before processing. atualizaQuantidade() returns a copy with a new
 * quantity and leaves this object unchanged.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecotatransferencia.model.ControleCotaTransferenciaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IPedidoProdutoVO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;

public class MovimentoVO {

    /**
     * Fields are package-private, so other classes in this package can fill in values such as id
     * that no constructor here sets.
     */
    long id;
    boolean ativo;
    Date data;
    String usuarioOrigem;
    String usuarioDestino;
    String observacao;
    String sglOrigem;
    Long idNotaFiscal;
    Long idPedidoProduto;
    Long idPedido;
    Long idControleCotaTransfere;
    /**
     * The sign carries the direction, and isCredito() reads it.
     */
    BigDecimal quantidade;
    boolean processado;
    
    /**
     * Skips validation. atualizaQuantidade() uses it to build copies.
     */
    MovimentoVO() {
    }

    public MovimentoVO(BigDecimal quantidade, String observacao, String sglOrigem) {
        Validate.notNull(quantidade, "standard.pedido.cota.controle.movimentacao.quantidade.requerida");
        // compareTo is used, so 0.00 is rejected as well as 0, whatever the scale.
        Validate.isTrue(quantidade.compareTo(DecimalUtils.zero()) != 0, "standard.pedido.cota.controle.movimentacao.quantidade.nula");
        this.quantidade = quantidade;
        this.observacao = observacao;
        this.sglOrigem = sglOrigem;
        this.data = DateUtil.newDate();
        this.ativo = true;
        this.processado = false;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public boolean isCredito() {
        // Only strictly positive values count as credit. A copy whose quantity was set to zero
        // reports false.
        return quantidade.signum() == 1;
    }

    public void inativar() throws LogicException {

        // Once processed, a movement cannot be inactivated. An unprocessed one can be, even if it
        // is already inactive.
        if (processado) {
            throw new LogicException("standard.pedido.cota.movimento.inativar.japrocessado");
        }

        ativo = false;
    }
    
    public boolean isAtivo() {
        return ativo;
    }
    
    public Date getData() {
        return data;
    }
    
    public String getUsuarioOrigem() {
        return usuarioOrigem;
    }
    
    public String getUsuarioDestino() {
        return usuarioDestino;
    }
    
    public String getSglOrigem() {
        return sglOrigem;
    }
    
    public String getObservacao() {
        return observacao;
    }
    
    public long getId() {
        return id;
    }
    
    public boolean foiProcessado() {
        return processado;
    }
    
    public boolean estaPendente() {
        // Pending means still active and not yet processed.
        return ativo && !processado;
    }

    public static MovimentoVO debitaParaPedido(BigDecimal qtd, String obs, IPedidoAggregate pedido, IPedidoProdutoVO<?> pedidoProduto, String sglOrigem) {
        // The caller passes a positive amount and it is stored negated: qtd 5 becomes -5. pedido
        // must be non-null, while pedidoProduto may be null.
        MovimentoVO movimento = new MovimentoVO(qtd.negate(), obs, sglOrigem);
        movimento.idPedido = pedido.getId().longValue();
        movimento.idPedidoProduto = pedidoProduto != null ? Long.valueOf(pedidoProduto.getPK()) : null;
        return movimento;
    }

    public static MovimentoVO debitaParaPedido(BigDecimal qtd, String obs, IPedidoAggregate pedido, String sglOrigem) {
        return debitaParaPedido(qtd, obs, pedido, null, sglOrigem);
    }

    public static MovimentoVO criaCreditoDeTransferencia(ControleCotaTransferenciaEntity transferencia, String obs, String sglOrigem) {
        // The credit keeps the effectivated quantity as given, and criaDebitoDeTransferencia
        // negates it. A pair of 3 and -3 for the same transfer nets to zero.
        MovimentoVO movimento = new MovimentoVO(transferencia.getQuantidadeEfetivada(), obs, sglOrigem);
        movimento.idControleCotaTransfere = transferencia.getId().longValue();
        return movimento;
    }

    public static MovimentoVO criaDebitoDeTransferencia(ControleCotaTransferenciaEntity transferencia, String obs, String sglOrigem) {
        MovimentoVO movimento = new MovimentoVO(transferencia.getQuantidadeEfetivada().negate(), obs, sglOrigem);
        movimento.idControleCotaTransfere = transferencia.getId().longValue();
        return movimento;
    }
    
    public MovimentoVO atualizaQuantidade(BigDecimal quantidade) {
        // Copies every field except quantidade. The new quantity is not validated, so zero or null
        // is accepted.
        MovimentoVO mov = new MovimentoVO();
        mov.id = this.id;
        mov.processado = this.processado;
        mov.ativo = this.ativo;
        mov.data = this.data;
        mov.observacao=this.observacao;
        mov.usuarioOrigem=this.usuarioOrigem;
        mov.usuarioDestino=this.usuarioDestino;
        mov.idPedidoProduto=this.idPedidoProduto;
        mov.idPedido=this.idPedido;
        mov.idNotaFiscal=this.idNotaFiscal;
        mov.idControleCotaTransfere=this.idControleCotaTransfere;
        mov.sglOrigem=this.sglOrigem;  
        mov.quantidade=quantidade;
        return mov;
    }
    
    public Long getIdPedido() {
        return idPedido;
    }



}
