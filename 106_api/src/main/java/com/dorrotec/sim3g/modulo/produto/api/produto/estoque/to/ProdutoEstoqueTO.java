/*
 * Carries one stock row for display in a grid. Branch, stock type, packaging, size, colour and
 * segment arrive as ready-made text, and quantity and average weight as BigDecimal. The position,
 * last-entry and last-exit moments are each split into a Date and a separate time string. The grid
 * key from getId is the stock id, and both entity conversions return null, so a row is never
 * turned back into an entity here.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.estoque.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;
import java.util.Date;

public class ProdutoEstoqueTO extends ASlickGridKey{

	/**
	 * Stock record id, which doubles as the grid key returned by getId, so two rows with the same
	 * idEstoque share one key.
	 */
	private long idEstoque;
	private String descricaoFilial;
	/**
	 * Quantity and average weight have no default, so they stay null until their setters are
	 * called.
	 */
	private BigDecimal quantidade;
	private BigDecimal pesoMedio;
	private String descricaoTipoEstoque;
	private String descricaoEmbalagem;
	private String descricaoTamanho;
	private String descricaoCor;
	private String nomeUsuario;
	private String descricaoSegmento;
	/**
	 * Each of these three Dates has a matching hora String further down; the two are set
	 * separately and nothing here keeps them in step.
	 */
	private Date dataPosicao;
	private Date dataUltimaEntrada;
	private Date dataUltimaSaida;
	/**
	 * The time parts are plain Strings with no format checked; whatever the setter receives is
	 * stored and returned unchanged.
	 */
	private String horaUltimaEntrada;
	private String horaUltimaSaida;
	private String horaPosicao;

	/**
	 * Supplies the grid key from idEstoque, so getId and getIdEstoque always return the same
	 * value.
	 */
	@Override
	public long getId() {
		return idEstoque;
	}

	public long getIdEstoque() {
		return idEstoque;
	}

	public void setIdEstoque(long idEstoque) {
		this.idEstoque = idEstoque;
	}

	public String getDescricaoFilial() {
		return descricaoFilial;
	}

	public void setDescricaoFilial(String descricaoFilial) {
		this.descricaoFilial = descricaoFilial;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public BigDecimal getPesoMedio() {
		return pesoMedio;
	}

	public void setPesoMedio(BigDecimal pesoMedio) {
		this.pesoMedio = pesoMedio;
	}

	public String getDescricaoTipoEstoque() {
		return descricaoTipoEstoque;
	}

	public void setDescricaoTipoEstoque(String descricaoTipoEstoque) {
		this.descricaoTipoEstoque = descricaoTipoEstoque;
	}

	public String getDescricaoEmbalagem() {
		return descricaoEmbalagem;
	}

	public void setDescricaoEmbalagem(String descricaoEmbalagem) {
		this.descricaoEmbalagem = descricaoEmbalagem;
	}

	public String getDescricaoTamanho() {
		return descricaoTamanho;
	}

	public void setDescricaoTamanho(String descricaoTamanho) {
		this.descricaoTamanho = descricaoTamanho;
	}

	public String getDescricaoCor() {
		return descricaoCor;
	}

	public void setDescricaoCor(String descricaoCor) {
		this.descricaoCor = descricaoCor;
	}

	public String getNomeUsuario() {
		return nomeUsuario;
	}

	public void setNomeUsuario(String nomeUsuario) {
		this.nomeUsuario = nomeUsuario;
	}

	public String getDescricaoSegmento() {
		return descricaoSegmento;
	}

	public void setDescricaoSegmento(String descricaoSegmento) {
		this.descricaoSegmento = descricaoSegmento;
	}

	public Date getDataPosicao() {
		return dataPosicao;
	}

	public void setDataPosicao(Date dataPosicao) {
		this.dataPosicao = dataPosicao;
	}

	public Date getDataUltimaEntrada() {
		return dataUltimaEntrada;
	}

	public void setDataUltimaEntrada(Date dataUltimaEntrada) {
		this.dataUltimaEntrada = dataUltimaEntrada;
	}

	public Date getDataUltimaSaida() {
		return dataUltimaSaida;
	}

	public void setDataUltimaSaida(Date dataUltimaSaida) {
		this.dataUltimaSaida = dataUltimaSaida;
	}

	public String getHoraUltimaEntrada() {
		return horaUltimaEntrada;
	}

	public void setHoraUltimaEntrada(String horaUltimaEntrada) {
		this.horaUltimaEntrada = horaUltimaEntrada;
	}

	public String getHoraUltimaSaida() {
		return horaUltimaSaida;
	}

	public void setHoraUltimaSaida(String horaUltimaSaida) {
		this.horaUltimaSaida = horaUltimaSaida;
	}

	public String getHoraPosicao() {
		return horaPosicao;
	}

	public void setHoraPosicao(String horaPosicao) {
		this.horaPosicao = horaPosicao;
	}

	/**
	 * Returns null whatever the row holds, so a caller asking for an entity from this row gets
	 * none.
	 */
	@Override
	public IPrimaryKey toEntity() {
		return null;
	}

	/**
	 * Likewise ignores the given entity and returns null instead of filling it.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		return null;
	}

}
