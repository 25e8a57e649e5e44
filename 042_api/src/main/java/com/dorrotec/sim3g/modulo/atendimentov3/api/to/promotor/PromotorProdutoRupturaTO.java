/*
 * Describes one product stock-out within an attendance: the attendance id, the product as an
 * id/description pair with separate id and code fields, the stock-out record id and its list of
 * stock-out types. toAtendimentoRuptura turns it into an AtendimentoRuptura that refers to its
 * product and attendance only by key.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoTipoRupturaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class PromotorProdutoRupturaTO {
	
	private long idAtendimento;
	private ComboTO produto;
	private String codigoProduto;
	private long idProduto;
	private long idAtendimentoRuptura;
	private List<AtendimentoTipoRupturaTO> atTipoRuptura;
	
	public long getIdAtendimento() {
		return idAtendimento;
	}

	public void setIdAtendimento(long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

	public ComboTO getProduto() {
		return produto;
	}

	public void setProduto(ComboTO produto) {
		this.produto = produto;
	}

	public String getCodigoProduto() {
		return codigoProduto;
	}

	public void setCodigoProduto(String codigoProduto) {
		this.codigoProduto = codigoProduto;
	}

	public long getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	public long getIdAtendimentoRuptura() {
		return idAtendimentoRuptura;
	}

	public void setIdAtendimentoRuptura(long idAtendimentoRuptura) {
		this.idAtendimentoRuptura = idAtendimentoRuptura;
	}

	public List<AtendimentoTipoRupturaTO> getAtTipoRuptura() {
		return atTipoRuptura;
	}

	public void setAtTipoRuptura(List<AtendimentoTipoRupturaTO> atTipoRuptura) {
		this.atTipoRuptura = atTipoRuptura;
	}

	/**
	 * Only the stock-out id, the product key and the attendance key are written; codigoProduto,
	 * idProduto and atTipoRuptura are not carried over. The stock-out id goes to both
	 * setIdAtendimentoRuptura and setPK.
	 */
	public AtendimentoRuptura toAtendimentoRuptura() {
		AtendimentoRuptura entity = new AtendimentoRuptura();
		entity.setIdAtendimentoRuptura(this.idAtendimentoRuptura);
		entity.setPK(this.idAtendimentoRuptura);
		// Without a produto, the entity gets no product at all. The Atendimento is always
		// attached, even when idAtendimento is 0.
		if(this.produto != null){
		Produto produto = new Produto();
		produto.setPK(this.produto.getIdLong());
		entity.setProduto(produto);
		}
		Atendimento atendimento = new Atendimento();
		atendimento.setPK(this.idAtendimento);
		entity.setAtendimento(atendimento);
		return entity;
	}
	
}
