package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.mix;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IPedidoProdutoVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregate;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;

/**
 * Representa uma VO de produto do pedido associada a um Mix.
 *
 */
public interface IPedidoProdutoMixVO<T extends IPedidoProdutoMixVO>
        extends
        IPedidoProdutoVO<T> {

    /**
     * Retorna valor de Mix associado.
     *
     * @return Identity<MixAggregate>
     */
    public Identity<MixAggregate> getMix();

    /**
     * Altera valor de Mix associado.
     *
     * @param mix
     *            : valor a ser alterado
     * @return instância atual <T> já com o mix alterado
     */
    public T alteraMix(Identity<MixAggregate> mix);

    /**
     * Altera quantidade de item.
     *
     * @param quantidade
     *            : valor a ser alterado
     * @return instância atual <T> já com a quantidade alterada
     */
    public T alteraQuantidade(BigDecimal quantidade) throws LogicException,
            ValidationException;

    /**
     * Retorna o preco de venda do item no mix.
     *
     * @return preco mix produto
     */
    public BigDecimal getPrecoMixProduto();

    /**
     * Altera o preço de venda do produto que está no mix.
     *
     * @return instância atual <T> já com o preço alterado
     */
    public T alteraPrecoVendaMixProduto(BigDecimal precoVenda)
            throws LogicException, ValidationException;

}
