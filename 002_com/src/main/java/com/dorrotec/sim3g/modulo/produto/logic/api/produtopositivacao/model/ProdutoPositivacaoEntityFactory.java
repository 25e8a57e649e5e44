/*
 * Converts a persisted ProdutoPositivacao into a ProdutoPositivacaoEntity by flattening its
 * product, local, partner, order and invoice links into identities and plain values. Each optional
 * link is read into local variables under its own null check, so a missing link leaves the
 * matching fields null, or false in the case of lancamento. All entity fields are then assigned in
 * a single block. A null source returns null instead of an entity.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtopositivacao.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ProdutoPositivacao;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.math.BigDecimal;

public class ProdutoPositivacaoEntityFactory implements IFactory<ProdutoPositivacao> {

	/*
	 * (non-Javadoc)
	 *
	 * @see com.dorrotec.model.api.IFactory#createFrom(com.dorrotec.model.api.IModel)
	 */
	@Override
	public ProdutoPositivacaoEntity createFrom(ProdutoPositivacao produtoPositivacao) {
		// A null source skips all mapping and is returned as null, so callers must handle a null
		// result.
		ProdutoPositivacaoEntity produtoPositivacaoEntity = produtoPositivacao == null ? null : new ProdutoPositivacaoEntity();

		if (produtoPositivacaoEntity != null) {
			Identity<ProdutoAggregate> produto = null;
			String codigo = null;
			String descricaoProduto = null;
			String unidadeMedida = null;
			boolean lancamento = false;

			// Identity, code, description, lancamento and unit all come from the product, so
			// without a product they keep their null or false defaults.
			if (produtoPositivacao.getProduto() != null) {
				produto = Identity.createFrom(produtoPositivacao.getProduto().getIdProduto());
				codigo = produtoPositivacao.getProduto().getCodigo();
				descricaoProduto = produtoPositivacao.getProduto().getDescricao();

				// Only the byte value 1 counts as lancamento; 0 or any other value, such as 2,
				// gives false.
				if (produtoPositivacao.getProduto().getIdnLancamento() == ((byte) 1)) {
					lancamento = true;
				} else {
					lancamento = false;
				}

				UnidadeMedida unidadeMedidaPadrao = produtoPositivacao.getProduto().getUnidadeMedidaPadrao();
				// A missing default unit maps to an empty string rather than null, so the entity
				// can still tell a product without a unit apart from a record without a product.
				if (unidadeMedidaPadrao != null) {
					unidadeMedida = unidadeMedidaPadrao.getSglUnidadeMedida();
				} else {
					unidadeMedida = "";
				}
			}

			Identity<LocalAggregate> local = null;

			if (produtoPositivacao.getLocal() != null) {
				local = Identity.createFrom(produtoPositivacao.getLocal().getIdLocal());
			}

			Identity<ClienteEntity> cliente = null;

			if (produtoPositivacao.getParceiro() != null) {
				// The partner's id is wrapped as an identity typed to ClienteEntity, which matches
				// the entity's cliente field.
				cliente = Identity.createFrom(produtoPositivacao.getParceiro().getIdParceiro());
			}

			Identity<?> pedido = null;
			BigDecimal valorTotalPedido = null;
			String numeroPedido = null;

			if (produtoPositivacao.getPedido() != null) {
				pedido = Identity.createFrom(produtoPositivacao.getPedido().getIdPedido());
				// The order total is taken from the linked order rather than from the record,
				// unlike the quantity and average price, which are read from the record at the end
				// of the method.
				valorTotalPedido = produtoPositivacao.getPedido().getValorTotal();
				numeroPedido = produtoPositivacao.getPedido().getNumeroPedido();
			}

			Identity<?> notaFiscal = null;
			String numeroNFiscal = null;
			BigDecimal valorTotalNFiscal = null;

			if (produtoPositivacao.getNotaFiscal() != null) {
				notaFiscal = Identity.createFrom(produtoPositivacao.getNotaFiscal().getIdNotaFiscal());
				numeroNFiscal = produtoPositivacao.getNotaFiscal().getNumeroNotaFiscal();
				// The invoice total comes from the invoice's invoiced value, getValorFaturado.
				valorTotalNFiscal = produtoPositivacao.getNotaFiscal().getValorFaturado();
			}

			produtoPositivacaoEntity.pk = produtoPositivacao.getPK();
			produtoPositivacaoEntity.produto = produto;
			produtoPositivacaoEntity.codigo = codigo;
			produtoPositivacaoEntity.descricaoProduto = descricaoProduto;
			produtoPositivacaoEntity.unidadeMedida = unidadeMedida;
			produtoPositivacaoEntity.numeroPedido = numeroPedido;
			produtoPositivacaoEntity.numeroNFiscal = numeroNFiscal;
			produtoPositivacaoEntity.local = local;
			produtoPositivacaoEntity.cliente = cliente;
			produtoPositivacaoEntity.pedido = pedido;
			produtoPositivacaoEntity.notaFiscal = notaFiscal;
			produtoPositivacaoEntity.dataUltimoPedido = produtoPositivacao.getDataUltimoPedido();
			produtoPositivacaoEntity.dataUltimaNotaFiscal = produtoPositivacao.getDataUltimaNotaFiscal();
			produtoPositivacaoEntity.quantidadeTotalPedido = produtoPositivacao.getQuantidadeTotalPedido();
			produtoPositivacaoEntity.quantidadeTotalNFiscal = produtoPositivacao.getQuantidadeTotalNFiscal();
			produtoPositivacaoEntity.precoMedioPedido = produtoPositivacao.getPrecoMedioPedido();
			produtoPositivacaoEntity.valorTotalPedido = valorTotalPedido;
			produtoPositivacaoEntity.precoMedioNotaFiscal = produtoPositivacao.getPrecoMedioNotaFiscal();
			produtoPositivacaoEntity.valorTotalNFiscal = valorTotalNFiscal;
			// Follows the same rule as lancamento: the flag is true only when the stored byte
			// equals 1.
			produtoPositivacaoEntity.positivado = produtoPositivacao.getIdnPositivado() == ((byte) 1);
			produtoPositivacaoEntity.lancamento = lancamento;
		}

		return produtoPositivacaoEntity;
	}

}
