package com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception.QuantidadeMultiplaException;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.IEntityConverter;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaProdutoTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;

/**
 * Represents one order product's share in a delivery. It converts to a PedidoEntrega through
 * IEntityConverter and to a screen row through toPedidoConfigPedidoProdutoTO. Both quantity
 * changers return an IPedidoConfigPedidoProdutoEntregaVO, so calls can be chained, and both may
 * raise QuantidadeMultiplaException or ValidationException.
 */
public interface IPedidoConfigPedidoProdutoEntregaVO extends IEntityConverter<PedidoEntrega> {
    IPedidoConfigPedidoProdutoEntregaVO alterarQuantidade(BigDecimal quantidade) throws QuantidadeMultiplaException, ValidationException;
    /**
     * The amount to move is kept apart from the current amount and is read back through
     * getQuantidadeMover, not getQuantidadeAtual.
     */
    IPedidoConfigPedidoProdutoEntregaVO alterarQuantidadeMover(BigDecimal quantidadeMover) throws QuantidadeMultiplaException, ValidationException;

    String getCodigo();
    String getDescricao();
    long getIdPedido();
    long getIdPedidoEntregaCarga();
    Identity<PedidoProduto> getIdPedidoProduto();
    long getIdPedidoProdutoEntrega();
    long getOrdem();
    BigDecimal getQuantidadeAtual();
    BigDecimal getQuantidadeMover();
    /**
     * The multiple, isRequerQtdeMultipla and isVendaFracionada are the values quantity checks can
     * rely on.
     */
    BigDecimal getQuantidadeMultipla();
    boolean isRequerQtdeMultipla();
    boolean isVendaFracionada();
    /**
     * Only the two ids have setters. They are primitive longs, so an unassigned id cannot be
     * represented by null.
     */
    void setIdPedidoEntregaCarga(long idPedidoEntregaCarga);
    void setIdPedidoProdutoEntrega(long idPedidoEntregaProduto);

    PedidoConfigEntregaProdutoTO toPedidoConfigEntregaProdutoTO();
}
