/*
 * Builds display data for one order: its number, origin code, formatted total, and one
 * PedidoProdutoVO per product line. The product lines are loaded from the DAO layer while the
 * object is being constructed.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.vo.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PedidoVO {

	private String numeroPedido;
	private String origemPedido;
	private String valorTotal;
	private List produtos;
	
	public PedidoVO(Pedido pedido) throws DAOException {
		this.numeroPedido = pedido.getNumeroPedido();
		this.origemPedido = pedido.getSglOrigemPedido();
		// The total is formatted with the same DecimalUtils setting as PedidoProdutoVO's line
		// value.
		this.valorTotal = DecimalUtils.formatar(pedido.getValorTotal(), 1);
		this.produtos = new ArrayList();
		
		// Finds the order-line DAO by its entity class. The list order returned by buscaOrdenada
		// is kept in produtos.
		IPedidoProdutoDAO ippDAO = (IPedidoProdutoDAO) DAOFactory.getFactory().getDaoByEntity(PedidoProduto.class);
		List pedidoProdutoList = ippDAO.buscaOrdenada(pedido);
		for (Iterator it = pedidoProdutoList.iterator(); it.hasNext();) {
			produtos.add(new PedidoProdutoVO((PedidoProduto) it.next()));
		}
	}

	public String getNumeroPedido() {
		return numeroPedido;
	}
	
	public String getOrigemPedido() {
		return origemPedido;
	}

	public String getValorTotal() {
		return valorTotal;
	}
	
	public List getProdutos() {
		return produtos;
	}
}
