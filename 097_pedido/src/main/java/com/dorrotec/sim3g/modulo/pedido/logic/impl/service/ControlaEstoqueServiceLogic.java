/*
 * Applies stock quantity changes for a product, optionally limited to a branch, and only when the
 * environment service reports the environment is not Hibernate-based; otherwise each method
 * returns without changing anything. Both interface methods check that the two identities are
 * present and not new, build an EstoqueQueryBuilder for the product and branch limited to
 * available, active stock, and delegate to an overload that takes the query. The add path changes
 * only the first stock row with a positive quantity, while the remove path changes the first row
 * returned, whatever its quantity.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.impl.service;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.pedido.api.service.bo.pedido.pedidoproduto.IControlaEstoqueAoExcluirPedidoProdutoService;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model.EstoqueEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model.EstoqueEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.query.EstoqueQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * Service responsável pela implementação da interface que é usada na classe de ControlaEstoqueAoExcluirPedidoProdutoService
 *
 * @see IControlaEstoqueAoExcluirPedidoProdutoService
 */
public class ControlaEstoqueServiceLogic implements IControlaEstoqueAoExcluirPedidoProdutoService {

    /**
     * {@inheritDoc}
     */

    @Override
    public void processarMovimentosEstoque(Identity<?> idFilial, Identity<?> idProduto,
            BigDecimal quantidade) throws Exception {
        // The environment check runs here and again in the overload, so a Hibernate-based
        // environment never reaches the repository from this entry point.
        IAmbienteService servico = ServiceManager.get(IAmbienteService.class);
        if (!servico.isHibernate()) {
            // A null or new identity for either the branch or the product makes the call a no-op.
            if (idFilial != null && !idFilial.isNew() && idProduto != null && !idProduto.isNew()) {
                Identity<FilialEntity> filial = (Identity<FilialEntity>) idFilial;
                Identity<ProdutoAggregate> produto = (Identity<ProdutoAggregate>) idProduto;

                EstoqueQueryBuilder query = new EstoqueQueryBuilder();
                query.produto(produto);
                if (filial != null && !filial.isNew()) {
                    query.filial(filial);
                }
                query.somenteDisponivel();
                query.somenteAtivos();
                processarMovimentosEstoque(query, quantidade);
            }
        }
    }

    /**
     * The query must be an EstoqueQueryBuilder, or the cast throws ClassCastException. Example:
     * rows with quantities 0, -2 and 5 leave the first two untouched; only the third receives
     * quantidade and is saved. If no row is positive, nothing is saved.
     */
    public static void processarMovimentosEstoque(IQueryBuilder query, BigDecimal quantidade)
            throws Exception {
        EstoqueEntityRepository estoqueRepository = new EstoqueEntityRepository();
        List<EstoqueEntity> estoques = estoqueRepository.getList((EstoqueQueryBuilder) query);
        IAmbienteService servico = ServiceManager.get(IAmbienteService.class);

        if (!servico.isHibernate() && estoques != null && estoques.size() > 0) {
            EstoqueEntity entity = null;
            Iterator<EstoqueEntity> iterator = estoques.iterator();

            // Altera somente o primeiro estoque com quantidade positiva
            while (iterator.hasNext()) {
                entity = iterator.next();

                // compareTo returning below zero means the row's quantity is strictly greater than
                // zero.
                if (DecimalUtils.zero().compareTo(entity.getQuantidade()) < 0) {
                    entity.alterarQuantidade(quantidade);
                    estoqueRepository.add(entity);
                    return;
                }
            }
        }
    }

    @Override
    public void removerMovimentosEstoque(Identity<?> idFilial, Identity<?> idProduto,
            BigDecimal quantidade) throws Exception {
        IAmbienteService servico = ServiceManager.get(IAmbienteService.class);
        if (!servico.isHibernate()) {
            if (idFilial != null && !idFilial.isNew() && idProduto != null && !idProduto.isNew()) {
                Identity<FilialEntity> filial = (Identity<FilialEntity>) idFilial;
                Identity<ProdutoAggregate> produto = (Identity<ProdutoAggregate>) idProduto;

                EstoqueQueryBuilder query = new EstoqueQueryBuilder();
                query.produto(produto);
                if (filial != null && !filial.isNew()) {
                    query.filial(filial);
                }
                query.somenteDisponivel();
                query.somenteAtivos();
                removerMovimentosEstoque(query, quantidade);
            }
        }
    }

    /**
     * A null quantity makes this a no-op. Otherwise the amount is negated and applied to the first
     * returned row only: quantidade 3 becomes alterarQuantidade(-3), even when that row already
     * holds zero.
     */
    public void removerMovimentosEstoque(IQueryBuilder query, BigDecimal quantidade)
            throws Exception {
        IAmbienteService servico = ServiceManager.get(IAmbienteService.class);
        if (!servico.isHibernate() && quantidade != null) {
            EstoqueEntityRepository estoqueRepository = new EstoqueEntityRepository();
            List<EstoqueEntity> estoques = estoqueRepository.getList((EstoqueQueryBuilder) query);
            if (estoques != null && estoques.size() > 0) {
                EstoqueEntity entity = null;
                Iterator<EstoqueEntity> iterator = estoques.iterator();

                if (iterator.hasNext()) {
                    entity = iterator.next();
                    entity.alterarQuantidade(quantidade.negate());
                    // The changed row is handed back to the repository; later rows in the result
                    // are never touched.
                    estoqueRepository.add(entity);
                }
            }
        }
    }
}
