package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.mix;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pacote.model.PacoteEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

/**
 * Interface responsável pela criação do pedido mix.
 */
public interface IPedidoProdutoMixVOFactory<T extends IPedidoProdutoMixVO> {

    /**
     * Cria uma {@link IPedidoProdutoMixVO} a partir dos dados necessários.
     *
     * @param pedido
     *            Aggregate {@link IPedidoAggregate}
     * @param produto
     *            Identificador do {@link ProdutoAggregate}
     * @param tabelaPreco
     *            Identificador do {@link TabelaPrecoEntity}
     * @param mix
     *            Identificador do {@link MixAggregate}
     * @param pacote
     *            Identificador do {@link PacoteEntity}
     * @return Entidade. Instância de {@link IPedidoProdutoMixVO}
     * @throws LogicException
     *             em caso de falhar na criação.
     */
    public T create(IPedidoAggregate pedido,
            Identity<ProdutoAggregate> produto,
            Identity<TabelaPrecoEntity> tabelaPreco,
            Identity<MixAggregate> mix,
            Identity<PacoteEntity> pacote) throws LogicException;
}
