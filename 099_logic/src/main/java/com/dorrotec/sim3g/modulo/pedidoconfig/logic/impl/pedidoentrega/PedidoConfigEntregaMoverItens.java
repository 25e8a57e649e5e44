/*
 * Moves item quantities from one delivery to another. The constructor does all the work, and the
 * updated deliveries are read afterwards through getEntregaOrigem and getEntregaDestino. For each
 * requested item, it first subtracts the moved quantity from the origin and then adds it to the
 * destination, creating the item there when needed. Both deliveries are held in fields that are
 * replaced by the aggregate returned from each change, so later items in the same list act on the
 * updated state.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception.QuantidadeMultiplaException;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigPedidoProdutoEntregaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaProdutoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.PedidoConfigEntregaAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.produto.PedidoConfigPedidoProdutoEntregaFactory;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.List;

public class PedidoConfigEntregaMoverItens
{

	/**
	 * Builds the destination item when the product is not yet present in that delivery.
	 */
	private PedidoConfigPedidoProdutoEntregaFactory factory;
	private PedidoConfigEntregaAggregate origem;
	private PedidoConfigEntregaAggregate destino;
	
	public PedidoConfigEntregaMoverItens(PedidoConfigPedidoProdutoEntregaFactory factory,
			PedidoConfigEntregaAggregate origem, PedidoConfigEntregaAggregate destino,
			List<PedidoConfigEntregaProdutoTO> itensMovidos) throws WSException, ValidationException
	{
		// Both deliveries must exist; an empty list of items moves nothing and leaves both
		// unchanged.
		Validate.notNull(origem, "A entrega de origem não existe!");
		Validate.notNull(destino, "A entrega de destino não existe!");
		this.factory = factory;
		this.origem = origem;
		this.destino = destino;
		if (!ModelUtil.listIsEmpty(itensMovidos))
		{
			for (PedidoConfigEntregaProdutoTO to : itensMovidos)
			{
				Identity<PedidoProduto> idPedidoProduto = Identity.createFrom(to.getIdPedidoProduto());
				BigDecimal quantidadeMovida = to.getQuantidadeMover();
				// The item is read from the origin before either step changes it, and the same VO
				// is passed to both steps.
				IPedidoConfigPedidoProdutoEntregaVO ppeVO = origem.getItem(idPedidoProduto);
				// Na entrega de origem retira-se a quantidade do item
				moverItemEntregaOrigem(ppeVO, idPedidoProduto, quantidadeMovida);
				// Na entrega de destino inclui-se um item ou soma-se a
				// quantidade deste
				moverItemEntregaDestino(ppeVO, idPedidoProduto, quantidadeMovida);
			}
		}
	}
	
	private void moverItemEntregaOrigem(IPedidoConfigPedidoProdutoEntregaVO ppeVO,
			Identity<PedidoProduto> idPedidoProduto, BigDecimal quantidadeMovida)
			throws QuantidadeMultiplaException, ValidationException
	{
		BigDecimal quantidadeItemOrigem = ppeVO.getQuantidadeAtual();
		// Operacao de subtracao: (quantidadeItemOrigem - quantidadeMovida)
		BigDecimal quantidadeNovaOrigem = DecimalUtils.diminuir(quantidadeItemOrigem, quantidadeMovida);
		// Example: with 10 held and 4 moved, 6 is left, so the quantity becomes 6 and the pending
		// move amount is cleared; moving all 10 removes the item from the origin instead.
		if (DecimalUtils.igualZero(quantidadeNovaOrigem))
		{
			origem = origem.removerProduto(idPedidoProduto);
		} else
		{
			origem = origem.alterarProdutoQuantidade(idPedidoProduto, quantidadeNovaOrigem);
			origem = origem.alterarProdutoQuantidadeMover(idPedidoProduto, BigDecimal.ZERO);
		}
	}
	
	private void moverItemEntregaDestino(IPedidoConfigPedidoProdutoEntregaVO ppeVO,
			Identity<PedidoProduto> idPedidoProduto, BigDecimal quantidadeMovida)
			throws ValidationException, LogicException
	{
		IPedidoConfigPedidoProdutoEntregaVO pedidoProdutoEntrega = destino.getItem(idPedidoProduto);
		if (pedidoProdutoEntrega == null)
		{
			// A missing item is created from the origin's VO, tied to the destination through its
			// carga id and given a newly generated id, so it is a separate row from the origin
			// item.
			pedidoProdutoEntrega = factory.createFrom(ppeVO);
			pedidoProdutoEntrega.setIdPedidoEntregaCarga(destino.getIdPedidoEntrega());
			pedidoProdutoEntrega.setIdPedidoProdutoEntrega(ModelUtil.generateId(PedidoEntrega.class));
			destino = destino.adicionarProduto(idPedidoProduto, pedidoProdutoEntrega);
		}
		// Operacao de soma: (quantidade + quantidadeMovida)
		BigDecimal novaQuantidadeDestino = DecimalUtils.somar(pedidoProdutoEntrega.getQuantidadeAtual(), quantidadeMovida);
		destino = destino.alterarProdutoQuantidade(idPedidoProduto, novaQuantidadeDestino);
	}
	
	/**
	 * Meaningful only after the constructor has run; it returns the last aggregate produced by the
	 * changes.
	 */
	public PedidoConfigEntregaAggregate getEntregaOrigem()
	{
		return origem;
	}
	
	public PedidoConfigEntregaAggregate getEntregaDestino()
	{
		return destino;
	}
	
}
