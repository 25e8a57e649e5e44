/*
 * Carries one price-survey row between a grid and the PesquisaPreco entity: its own id, the
 * surveyed product and the competitor product as id/description combos, and a price. toEntity()
 * builds a fresh entity and passes it to toEntity(entity), so both paths share one mapping.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.pesquisapreco;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.PesquisaPreco;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class PesquisaPrecoTO extends ASlickGridKey{
	
	private long idPesquisaPreco;
	private ComboTO produto;
	private ComboTO produtoConcorrente;
	private BigDecimal valor;

	public ComboTO getProduto() {
		return this.produto;
	}
	public void setProduto(ComboTO produto) {
		this.produto = produto;
	}

	public ComboTO getProdutoConcorrente() {
		return this.produtoConcorrente;
	}
	public void setProdutoConcorrente(ComboTO produtoConcorrente) {
		this.produtoConcorrente = produtoConcorrente;
	}

	public BigDecimal getValor() {
		return this.valor;
	}
	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public long getIdPesquisaPreco() {
		return idPesquisaPreco;
	}
	public void setIdPesquisaPreco(long idPesquisaPreco) {
		this.idPesquisaPreco = idPesquisaPreco;
	}
	
	@Override
	public IPrimaryKey toEntity() 
	{
		PesquisaPreco novo = new PesquisaPreco();
		// A zero id is left unset so the new entity keeps its default key; any other value is
		// copied as its key.
		if (idPesquisaPreco != 0) {
			novo.setPK(idPesquisaPreco);
		}
		return toEntity(novo);
	}
	
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) 
	{
		PesquisaPreco pp = (PesquisaPreco) entity;
		
		// Each combo becomes a new reference object holding only its id and description; a null
		// combo leaves that relation on the entity as it was.
		if (produto != null){
			Produto p = new Produto();
			p.setDescricao(produto.getDescricao());
			p.setPK(produto.getIdLong());
			pp.setProduto(p);
		}
		
		if (produtoConcorrente != null){
			ProdutoConcorrente pc = new ProdutoConcorrente();
			pc.setDescricao(produtoConcorrente.getDescricao());
			pc.setPK(produtoConcorrente.getIdLong());
			pp.setProdutoConcorrente(pc);
		}
		
		pp.setValor(valor);
		return pp;
	}
}
