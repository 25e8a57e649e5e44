/*
 * Holds one user's order items and groups them by the first delivery date of each item's order,
 * after DateUtil.corrigeHorario. Each distinct date gets one ResumoCarregamentoVO, which
 * accumulates the values of its items. The net and gross weight totals are not updated by add: the
 * caller must call somaTotais once per summary after all items are added, and calling it twice for
 * a summary counts that summary twice.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo.relatorio;

import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class PedidoCarregamentoVO {

	private Usuario usuario;
	private BigDecimal totalPesoLiq;
	private BigDecimal totalPesoBruto;
	private List itens;
	private List resumos;

	public PedidoCarregamentoVO(Usuario usuario) {
		this.usuario = usuario;
		this.itens = new ArrayList(0);
		this.resumos = new ArrayList(0);
		this.totalPesoLiq = DecimalUtils.zero();
		this.totalPesoBruto = DecimalUtils.zero();
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public List getItens() {
		return itens;
	}

	public void setItens(List itens) {
		this.itens = itens;
	}

	public List getResumos() {
		return resumos;
	}

	public void setResumos(List resumos) {
		this.resumos = resumos;
	}

	public void add(PedidoProduto pp) {
		itens.add(pp);
		resume(pp);
	}

	/**
	 * The date passed through DateUtil.corrigeHorario is the grouping key; only the first delivery
	 * of the order is used.
	 */
	private void resume(PedidoProduto pp) {
		Date dataEntrega = ((PedidoEntrega)pp.getPedido().getPedidoEntregaList().get(0)).getDataEntrega();
		dataEntrega = DateUtil.corrigeHorario(dataEntrega);
		ResumoCarregamentoVO vo = getResumo(dataEntrega);
		vo.acumulaValores(pp);
	}

	/**
	 * Searches linearly and appends a new summary when no date matches, so summaries keep the
	 * order in which dates are first seen; items dated 5, 3, 5 give two summaries, [5, 3].
	 */
	private ResumoCarregamentoVO getResumo(Date dataPedido) {
		Iterator it = resumos.iterator();
		while (it.hasNext()) {
			ResumoCarregamentoVO vo = (ResumoCarregamentoVO)it.next();
			if (DateUtil.compareTo(vo.getData(), dataPedido) == 0) {
				return vo;
			}
		}

		ResumoCarregamentoVO vo = new ResumoCarregamentoVO(dataPedido);
		resumos.add(vo);
		return vo;
	}

	public BigDecimal getTotalPesoLiq() {
		return totalPesoLiq;
	}

	public void setTotalPesoLiq(BigDecimal totalPesoLiq) {
		this.totalPesoLiq = totalPesoLiq;
	}

	public BigDecimal getTotalPesoBruto() {
		return totalPesoBruto;
	}

	public void setTotalPesoBruto(BigDecimal totalPesoBruto) {
		this.totalPesoBruto = totalPesoBruto;
	}

	/**
	 * Adds the summary's net and gross weights to the running totals without recording which
	 * summaries were already added.
	 */
	public void somaTotais(ResumoCarregamentoVO vo) {
		totalPesoLiq = DecimalUtils.somar(totalPesoLiq, vo.getPesoLiq());
		totalPesoBruto = DecimalUtils.somar(totalPesoBruto, vo.getPesoBruto());

	}
}
