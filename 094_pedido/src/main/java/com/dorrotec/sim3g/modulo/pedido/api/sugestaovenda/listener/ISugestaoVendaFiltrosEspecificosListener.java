/*
 * Callback target for the specific-filters facade on SugestaoProdutoTO grid rows, adding success
 * messages, product combo lists and filter ids.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoProdutoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public interface ISugestaoVendaFiltrosEspecificosListener extends ISlickGridListener<SugestaoProdutoTO> {

	void setIdsFiltrosEspecificos(String ids, Long id) throws Exception;

	/**
	 * Each quantity is a BigDecimal, keyed by a String identifier.
	 */
	void setQtdProduto(String identificador, BigDecimal quantidade) throws Exception;

	void addMensagemSucesso();

	void atualizaProdutos(List<ComboTO> lstProduto) throws Exception;

}
