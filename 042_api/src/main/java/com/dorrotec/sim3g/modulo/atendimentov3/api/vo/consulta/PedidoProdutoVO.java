/*
 * Builds the display strings for one order line: product code, description, formatted quantity,
 * and total value.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.vo.consulta;

import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class PedidoProdutoVO {
	private String codigo;
	private String produto;
	private String quantidade;
	private String valor;

	public PedidoProdutoVO(PedidoProduto pedidoProduto) {
		BigDecimal qtd = pedidoProduto.getQuantidade();
		// The line value is quantity times sale price. For example, 3 × 2.50 gives 7.50 before
		// formatting.
		BigDecimal valor = DecimalUtils.multiplicar(qtd, pedidoProduto.getPrecoVenda());
		this.codigo = pedidoProduto.getProduto().getCodigo();
		this.produto = pedidoProduto.getProduto().getDescricao();
		// Quantity and value are formatted by DecimalUtils with different second arguments, 2 and
		// 1.
		this.quantidade = DecimalUtils.formatar(qtd, 2);
		this.valor = DecimalUtils.formatar(valor, 1);
	}

	public String getCodigo() {
		return codigo;
	}

	public String getProduto() {
		return produto;
	}

	public String getQuantidade() {
		return quantidade;
	}

	public String getValor() {
		return valor;
	}
}
