/*
 * Builds the delivery-line value objects for an order's products, either as new lines, from a
 * stored PedidoEntrega, from another line or as a copy of a stored entity with a fresh id. A
 * single shared instance keeps an order counter; createNew and createFrom of a VO take their order
 * from it, while both entity-based methods keep the product's stored order. alterarOrdem sets
 * where the counter starts and decrementarOrdem steps it back, so callers should seed it before
 * building new lines. Every method starts the quantity VO at zero; the entity-based ones carry
 * over the stored quantity.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.produto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigPedidoProdutoEntregaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.aggregate.pedidoproduto.PedidoConfigQuantidadeVO;
import com.dorrotec.util.api.exception.WSException;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicLong;

public class PedidoConfigPedidoProdutoEntregaFactory {
    /**
     * Created lazily by getInstance, so all callers share one counter.
     */
    private static PedidoConfigPedidoProdutoEntregaFactory instance;

    /**
     * Next order value to hand out; getAndIncrement returns the current value and then advances
     * it.
     */
    private AtomicLong autoIncrement = new AtomicLong();

    public static PedidoConfigPedidoProdutoEntregaFactory getInstance() {
        if(instance == null) {
            instance = new PedidoConfigPedidoProdutoEntregaFactory();
        }

        return instance;
    }

    /**
     * Replaces the counter outright: after alterarOrdem(5), the next createNew gets order 5 and
     * the one after that gets 6.
     */
    public void alterarOrdem(long initialValue) {
        autoIncrement = new AtomicLong(initialValue);
    }

    /**
     * Steps the counter back by one. After two lines took 5 and 6, the counter is 7; this makes it
     * 6, so the next line reuses order 6.
     */
    public void decrementarOrdem() {
        autoIncrement.decrementAndGet();
    }

    /**
     * New line with a freshly generated id and an order from the counter; the current quantity is
     * passed in, and the quantity VO starts at zero with the given fraction and multiple rules.
     */
    public IPedidoConfigPedidoProdutoEntregaVO createNew(long idPedido, long idPedidoEntregaCarga, Identity<PedidoProduto> idPedidoProduto, String codigo, String descricao, BigDecimal quantidadeAtual, boolean isVendaFracionada, boolean isRequerQtdeMultipla, BigDecimal quantidadeMultipla) throws WSException {
        long idPedidoProdutoEntrega = ModelUtil.generateId(PedidoEntrega.class);

        PedidoConfigQuantidadeVO quantidadeVO = PedidoConfigQuantidadeVO.createFrom(BigDecimal.ZERO, isVendaFracionada, isRequerQtdeMultipla, quantidadeMultipla);

        long ordem = autoIncrement.getAndIncrement();

        return new PedidoConfigPedidoProdutoEntregaVO(idPedido, idPedidoEntregaCarga, idPedidoProdutoEntrega, idPedidoProduto, codigo, descricao, quantidadeAtual, quantidadeVO, ordem, isVendaFracionada);
    }

    /**
     * Rebuilds a line from a stored entity, keeping its id, quantity and the product's stored
     * order; the counter is not touched. A flag counts as set only when the product's indicator
     * equals 1, so any other value reads as false.
     */
    public IPedidoConfigPedidoProdutoEntregaVO createFrom(PedidoEntrega pedidoEntrega) {
        Pedido pedido = pedidoEntrega.getPedido();
        long idPedido = pedido.getIdPedido();

        PedidoEntrega entigaCarga = pedidoEntrega.getPedidoEntregaCarga();
        long idPedidoEntregaCarga = entigaCarga.getIdPedidoEntrega();

        long idPedidoEntrega = pedidoEntrega.getIdPedidoEntrega();

        PedidoProduto pedidoProduto = pedidoEntrega.getPedidoProduto();
        Identity<PedidoProduto> idPedidoProduto = Identity.createFrom(pedidoProduto.getIdPedidoProduto());

        long ordem = pedidoProduto.getOrdem();

        Produto produto = pedidoProduto.getProduto();
        String codigo = produto.getCodigo();
        String descricao = produto.getDescricao();

        PedidoConfigQuantidadeVO quantidadeVO = PedidoConfigQuantidadeVO.createFrom(BigDecimal.ZERO,
                produto.getIdnPermiteVendaFracionada() == 1,
                produto.getIdnRequerQtdMultipla() == 1,
                produto.getQuantidadeApresentacao()
        );
        boolean isVendaFracionada = produto.getIdnPermiteVendaFracionada() == 1;

        return new PedidoConfigPedidoProdutoEntregaVO(idPedido, idPedidoEntregaCarga, idPedidoEntrega, idPedidoProduto, codigo, descricao, pedidoEntrega.getQuantidade(), quantidadeVO, ordem, isVendaFracionada);
    }

    /**
     * Derives a sibling line from an existing one. It keeps all three ids and the product
     * reference, but takes a new order from the counter and sets both the current quantity and the
     * quantity VO to zero.
     */
    public IPedidoConfigPedidoProdutoEntregaVO createFrom(IPedidoConfigPedidoProdutoEntregaVO pedidoProdutoEntregaOriginal) {
        long idPedido = pedidoProdutoEntregaOriginal.getIdPedido();

        long idPedidoEntregaCarga = pedidoProdutoEntregaOriginal.getIdPedidoEntregaCarga();
        long idPedidoProdutoEntrega = pedidoProdutoEntregaOriginal.getIdPedidoProdutoEntrega();
        Identity<PedidoProduto> idPedidoProduto = pedidoProdutoEntregaOriginal.getIdPedidoProduto();

        PedidoConfigQuantidadeVO quantidadeVO = PedidoConfigQuantidadeVO.createFrom(
                BigDecimal.ZERO,
                pedidoProdutoEntregaOriginal.isVendaFracionada(),
                pedidoProdutoEntregaOriginal.isRequerQtdeMultipla(),
                pedidoProdutoEntregaOriginal.getQuantidadeMultipla()
        );

        long ordem = autoIncrement.getAndIncrement();

        String codigo = pedidoProdutoEntregaOriginal.getCodigo();
        String descricao = pedidoProdutoEntregaOriginal.getDescricao();
        boolean isVendaFracionada = pedidoProdutoEntregaOriginal.isVendaFracionada();

        return new PedidoConfigPedidoProdutoEntregaVO(idPedido, idPedidoEntregaCarga, idPedidoProdutoEntrega, idPedidoProduto, codigo, descricao, BigDecimal.ZERO, quantidadeVO, ordem, isVendaFracionada);
    }

    /**
     * Like the entity-based createFrom, but the line gets a newly generated id, so the result
     * stands for a separate delivery record with the same carrier load, product, order and
     * quantity.
     */
    public IPedidoConfigPedidoProdutoEntregaVO cloneFrom(PedidoEntrega pedidoEntrega) throws LogicException {
        Pedido pedido = pedidoEntrega.getPedido();
        long idPedido = pedido.getIdPedido();

        PedidoEntrega entigaCarga = pedidoEntrega.getPedidoEntregaCarga();
        long idPedidoEntregaCarga = entigaCarga.getIdPedidoEntrega();

        long idPedidoEntrega = ModelUtil.generateId(PedidoEntrega.class);

        PedidoProduto pedidoProduto = pedidoEntrega.getPedidoProduto();
        Identity<PedidoProduto> idPedidoProduto = Identity.createFrom(pedidoProduto.getIdPedidoProduto());

        long ordem = pedidoProduto.getOrdem();

        Produto produto = pedidoProduto.getProduto();
        String codigo = produto.getCodigo();
        String descricao = produto.getDescricao();

        PedidoConfigQuantidadeVO quantidadeVO = PedidoConfigQuantidadeVO.createFrom(BigDecimal.ZERO,
                produto.getIdnPermiteVendaFracionada() == 1,
                produto.getIdnRequerQtdMultipla() == 1,
                produto.getQuantidadeApresentacao()
        );
        boolean isVendaFracionada = produto.getIdnPermiteVendaFracionada() == 1;

        return new PedidoConfigPedidoProdutoEntregaVO(idPedido, idPedidoEntregaCarga, idPedidoEntrega, idPedidoProduto, codigo, descricao, pedidoEntrega.getQuantidade(), quantidadeVO, ordem, isVendaFracionada);
    }
}
