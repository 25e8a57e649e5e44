/*
 * Contract that turns an installment count, base date and total into one value object per
 * installment, holding due date, amount and surcharged amount.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.ValoresPedidoParcelaVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface ICalculoParcelaStrategy {

	List<ValoresPedidoParcelaVO> calcula(int qtdParcelas, Date dataBase, BigDecimal valorTotal) throws LogicException;

}
