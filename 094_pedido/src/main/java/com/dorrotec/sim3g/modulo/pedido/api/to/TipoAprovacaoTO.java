/*
 * Carries an approval type between a TipoAprovacao entity and the grid layer, taking its grid key
 * from ASlickGridKey. Data comes in through the entity constructor, which copies every field and
 * reduces the superior approval type to an id/description ComboTO. It goes back out through
 * toEntity, which writes each field onto an entity and rebuilds the superior as an entity that
 * holds only its id. The two directions differ: the superior's description is dropped on the way
 * back, and a missing or zero superior id leaves the target entity's superior as it was.
 */
package com.dorrotec.sim3g.modulo.pedido.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.util.api.numberutils.annotation.ConfigDecimal;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class TipoAprovacaoTO extends ASlickGridKey {

	
	private String descricao;

	private String sglTipoAprovacao;

	private String codigo;
	
	/**
	 * The active flag is a byte. With the no-arg constructor it starts at 0, and toEntity copies
	 * it unchanged.
	 */
	private byte idnAtivo;

	/**
	 * The annotation attaches decimal settings for the number utilities: the monetary
	 * decimal-places parameter and 4 places. Nothing in this class rounds, so toEntity passes
	 * valor through as it is.
	 */
	@ConfigDecimal(paramCasasDec = "QTD_CASAS_DECIMAIS_MONETARIO", casasDecimais = 4, tipoValor = 1)
	private BigDecimal valor;

	private String observacao;

	private BigDecimal quantidadeMinima;

	private BigDecimal quantidadeMaxima;

	private BigDecimal percentualMinimo;

	private BigDecimal percentualMaximo;

	private long ordem;

	/**
	 * Holds only the superior's id and description, and toEntity reads just the id.
	 */
	private ComboTO tipoAprovacaoSuperior;
	
	public TipoAprovacaoTO() {
	}
	
	/**
	 * entity must not be null, since its getters are called directly. Its getPK value becomes the
	 * grid id.
	 */
	public TipoAprovacaoTO (TipoAprovacao entity) {
		setId(entity.getPK());
		descricao = entity.getDescricao();
		sglTipoAprovacao = entity.getSglTipoAprovacao();
		codigo = entity.getCodigo();
		idnAtivo = entity.getIdnAtivo();
		valor = entity.getValor();
		observacao = entity.getObservacao();
		quantidadeMinima = entity.getQuantidadeMinima();
		quantidadeMaxima = entity.getQuantidadeMaxima();
		percentualMinimo = entity.getPercentualMinimo();
		percentualMaximo = entity.getPercentualMaximo();
		ordem = entity.getOrdem();
		TipoAprovacao tas = entity.getTipoAprovacaoSuperior();
		// With no superior the field stays null, which toEntity later treats as leaving the
		// entity's superior untouched.
		if (tas != null)
			tipoAprovacaoSuperior = new ComboTO(tas.getIdTipoAprovacao(), tas.getDescricao());
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoAprovacao() {
		return sglTipoAprovacao;
	}

	public void setSglTipoAprovacao(String sigla) {
		this.sglTipoAprovacao = sigla;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public ComboTO getTipoAprovacaoSuperior() {
		return tipoAprovacaoSuperior;
	}

	public void setTipoAprovacaoSuperior(ComboTO tipoAprovacaoSuperior) {
		this.tipoAprovacaoSuperior = tipoAprovacaoSuperior;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public BigDecimal getQuantidadeMinima() {
		return quantidadeMinima;
	}

	public void setQuantidadeMinima(BigDecimal quantidadeMinima) {
		this.quantidadeMinima = quantidadeMinima;
	}

	public BigDecimal getQuantidadeMaxima() {
		return quantidadeMaxima;
	}

	public void setQuantidadeMaxima(BigDecimal quantidadeMaximo) {
		this.quantidadeMaxima = quantidadeMaximo;
	}

	public BigDecimal getPercentualMinimo() {
		return percentualMinimo;
	}

	public void setPercentualMinimo(BigDecimal percentualMinima) {
		this.percentualMinimo = percentualMinima;
	}

	public BigDecimal getPercentualMaximo() {
		return percentualMaximo;
	}

	public void setPercentualMaximo(BigDecimal percentualMaximo) {
		this.percentualMaximo = percentualMaximo;
	}

	@Override
	public TipoAprovacao toEntity() {
		// Delegates to toEntity(IPrimaryKey) with a fresh entity, so a null or zero-id superior
		// leaves the new entity with none.
		return this.toEntity(new TipoAprovacao());
	}
	
	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	@Override
	public TipoAprovacao toEntity(IPrimaryKey entity) {
		// The cast throws ClassCastException for any other IPrimaryKey. Every scalar field, the
		// primary key included, is overwritten on the passed entity, even with null.
		TipoAprovacao tipoAprovacao = (TipoAprovacao) entity;
		tipoAprovacao.setPK(this.getId());
		tipoAprovacao.setDescricao(this.descricao);
		tipoAprovacao.setSglTipoAprovacao(this.sglTipoAprovacao);
		tipoAprovacao.setCodigo(this.codigo);
		tipoAprovacao.setIdnAtivo(this.idnAtivo);
		tipoAprovacao.setValor(this.valor);
		tipoAprovacao.setQuantidadeMinima(this.quantidadeMinima);
		tipoAprovacao.setQuantidadeMaxima(this.quantidadeMaxima);
		tipoAprovacao.setPercentualMinimo(this.percentualMinimo);
		tipoAprovacao.setPercentualMaximo(this.percentualMaximo);
		tipoAprovacao.setOrdem(this.ordem);
		//preeche param
		if ((tipoAprovacaoSuperior != null) && (tipoAprovacaoSuperior.getIdLong() != 0)) {
			// Only a non-null combo with a non-zero id sets the superior. For example, id 7 yields
			// a stub entity with id 7 and nothing else. A null combo or id 0 keeps whatever
			// superior the passed entity already had.
			TipoAprovacao tas = new TipoAprovacao();
			tas.setIdTipoAprovacao(this.tipoAprovacaoSuperior.getIdLong());
			tipoAprovacao.setTipoAprovacaoSuperior(tas);
		}
		tipoAprovacao.setObservacao(this.observacao);
		return tipoAprovacao;
	}
	
}
