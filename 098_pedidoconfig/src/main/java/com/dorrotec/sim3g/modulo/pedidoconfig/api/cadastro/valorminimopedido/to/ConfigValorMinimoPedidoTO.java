/*
 * Carries a minimum order value rule between the grid layer and the ValorMinimoPedido entity,
 * holding product group, state, freight type and payment condition as ComboTO selections. The
 * entity constructor copies an entity into the object, and toEntity writes it back to a new or
 * existing entity. Related records go out as new reference instances that carry only their id. The
 * record key goes through the inherited getId/setId pair, not through the idValorMinimoPedido
 * field.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedido;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class ConfigValorMinimoPedidoTO extends ASlickGridKey {

	/**
	 * Neither constructor nor toEntity reads or writes this field; only its own getter and setter
	 * touch it.
	 */
	private Long idValorMinimoPedido;
	private BigDecimal valorMinimo;
	/**
	 * A byte flag that stays 0 when the no-argument constructor is used and setIdnAtivo is never
	 * called.
	 */
	private byte idnAtivo;
	private ComboTO grupoProdutoTO;
	private ComboTO unidadeFederativa;
	private String descricao;
	private String sigla;
	private Date inicioVigencia;
	private Date fimVigencia;
	private BigDecimal quantidadeMinima;
	private ComboTO tipoFrete;
	private ComboTO condicaoPagamento;
	
	public ConfigValorMinimoPedidoTO() { }
	
	/**
	 * The entity's key goes to the inherited id, so it is the one toEntity writes back through
	 * setPK.
	 */
	public ConfigValorMinimoPedidoTO(ValorMinimoPedido valorMinimoPedido) {
		this.setId(valorMinimoPedido.getIdValorMinimoPedido());
		this.valorMinimo = valorMinimoPedido.getValorMinimo();
		this.idnAtivo = valorMinimoPedido.getIdnAtivo();
		// The four related records become ComboTO selections, and toEntity turns each back into an
		// id-only reference.
		this.grupoProdutoTO = ModelUtil.iDescricaoToComboTO(valorMinimoPedido.getGrupoProduto());
		this.unidadeFederativa = ModelUtil.iDescricaoToComboTO(valorMinimoPedido.getUnidadeFederativa());
		this.descricao = valorMinimoPedido.getDescricao();
		this.sigla = valorMinimoPedido.getSigla();
		this.inicioVigencia = valorMinimoPedido.getInicioVigencia();
		this.fimVigencia = valorMinimoPedido.getFimVigencia();
		this.quantidadeMinima = valorMinimoPedido.getQuantidadeMinima();
		this.tipoFrete = ModelUtil.iDescricaoToComboTO(valorMinimoPedido.getTipoFrete());
		this.condicaoPagamento = ModelUtil.iDescricaoToComboTO(valorMinimoPedido.getCondicaoPagamento());
	}

	@Override
	public ValorMinimoPedido toEntity() {
		return this.toEntity(new ValorMinimoPedido());
	}

	@Override
	public ValorMinimoPedido toEntity(IPrimaryKey entity) {
		// The cast throws ClassCastException if the entity passed in is not a ValorMinimoPedido.
		ValorMinimoPedido vlp = (ValorMinimoPedido) entity;
		
		vlp.setPK(this.getId());
		// A null selection leaves whatever reference the given entity already has, so an update
		// keeps the old product group. Plain fields such as descricao are overwritten even when
		// null.
		if(this.grupoProdutoTO != null) {
			// Only the id is set on the new GrupoProduto, so the entity points to an existing
			// group without loading it.
			GrupoProduto gp = new GrupoProduto();
			gp.setIdGrupoProduto(this.grupoProdutoTO.getIdLong());
			vlp.setGrupoProduto(gp);
		}
		if(this.unidadeFederativa != null) {
			UnidadeFederativa uf = new UnidadeFederativa();
			uf.setIdUnidadeFederativa(this.unidadeFederativa.getIdLong());
			vlp.setUnidadeFederativa(uf);
		}
		vlp.setDescricao(this.descricao);
		vlp.setSigla(this.sigla);
		vlp.setInicioVigencia(this.inicioVigencia);
		vlp.setFimVigencia(this.fimVigencia);
		vlp.setQuantidadeMinima(this.quantidadeMinima);
		if(this.tipoFrete != null) {
			TipoFrete tpFrete = new TipoFrete();
			tpFrete.setIdTipoFrete(this.tipoFrete.getIdLong());
			vlp.setTipoFrete(tpFrete);
		}
		if(this.condicaoPagamento != null) {
			CondicaoPagamento cp = new CondicaoPagamento();
			cp.setIdCondicaoPagamento(this.condicaoPagamento.getIdLong());
			vlp.setCondicaoPagamento(cp);
		}
		vlp.setValorMinimo(this.valorMinimo);
		// Goes through the getter, unlike the other fields, but the value is the same byte field.
		vlp.setIdnAtivo(this.getIdnAtivo());
		return vlp;
	}
	
	public Long getIdValorMinimoPedido() {
		return idValorMinimoPedido;
	}

	public void setIdValorMinimoPedido(Long idValorMinimoPedido) {
		this.idValorMinimoPedido = idValorMinimoPedido;
	}

	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSigla() {
		return sigla;
	}

	public void setSigla(String sigla) {
		this.sigla = sigla;
	}

	public Date getInicioVigencia() {
		return inicioVigencia;
	}

	public void setInicioVigencia(Date inicioVigencia) {
		this.inicioVigencia = inicioVigencia;
	}

	public Date getFimVigencia() {
		return fimVigencia;
	}

	public void setFimVigencia(Date fimVigencia) {
		this.fimVigencia = fimVigencia;
	}

	public BigDecimal getQuantidadeMinima() {
		return quantidadeMinima;
	}

	public void setQuantidadeMinima(BigDecimal quantidadeMinima) {
		this.quantidadeMinima = quantidadeMinima;
	}

	public ComboTO getGrupoProdutoTO() {
		return grupoProdutoTO;
	}

	public void setGrupoProdutoTO(ComboTO grupoProdutoTO) {
		this.grupoProdutoTO = grupoProdutoTO;
	}

	public ComboTO getUnidadeFederativa() {
		return unidadeFederativa;
	}

	public void setUnidadeFederativa(ComboTO unidadeFederativa) {
		this.unidadeFederativa = unidadeFederativa;
	}

	public ComboTO getTipoFrete() {
		return tipoFrete;
	}

	public void setTipoFrete(ComboTO tipoFrete) {
		this.tipoFrete = tipoFrete;
	}

	public ComboTO getCondicaoPagamento() {
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(ComboTO condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

}
