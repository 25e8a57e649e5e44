/*
 * Grid row for a productivity/cost parameter, converted to and from ParametroProdutivCusto. The
 * key lives in the inherited ASlickGridKey and is reached through setId and getId. The IPrimaryKey
 * constructor reads an entity and turns season, crop and technology level into ComboTO
 * id/description pairs. toEntity writes the fields back, replacing each combo with a new entity
 * that carries only its key. The productivity range and average cost each have two getter/setter
 * pairs that read and write the same field.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class ProdutividadeCustoTO extends ASlickGridKey {

	private String chave;

	private byte idnAtivo;

	private String sglUnidadeMedidaCusto;

	private String sglUnidadeMedidaFinal;

	private String sglUnidadeMedidaInicial;

	private String descricao;

	/**
	 * Also exposed as getProdutividadeInicial and setProdutividadeInicial, so both accessor pairs
	 * share this one field.
	 */
	private BigDecimal faixaProdutividadeInicial;

	private BigDecimal faixaProdutividadeFinal;

	/**
	 * Also exposed as getCustoMedio and setCustoMedio.
	 */
	private BigDecimal valorCustoMedioArea;

	private Date dataInicioVigencia;

	private Date dataFimVigencia;

	private ComboTO safra;

	private ComboTO cultura;

	private ComboTO nivelTecnologico;

	public ProdutividadeCustoTO() {
	}

	/**
	 * The argument must be a ParametroProdutivCusto, or the cast throws ClassCastException. Safra,
	 * Cultura and NivelTecnologico are read without null checks, so all three must be present on
	 * the entity.
	 */
	public ProdutividadeCustoTO(final IPrimaryKey IPK) {
		ParametroProdutivCusto pc = (ParametroProdutivCusto) IPK;
		setId(pc.getPK());
		descricao = pc.getDescricao();
		faixaProdutividadeInicial = pc.getFaixaProdutividadeInicial();
		faixaProdutividadeFinal = pc.getFaixaProdutividadeFinal();
		valorCustoMedioArea = pc.getValorCustoMedioArea();
		dataInicioVigencia = pc.getDataInicioVigencia();
		dataFimVigencia = pc.getDataFimVigencia();
		setIdnAtivo(pc.getIdnAtivo());
		safra = new ComboTO(pc.getSafra().getPK(), pc.getSafra().getDescricao());
		cultura = new ComboTO(pc.getCultura().getPK(), pc.getCultura().getDescricao());
		nivelTecnologico = new ComboTO(pc.getNivelTecnologico().getPK(), pc.getNivelTecnologico().getDescricao());
	}

	@Override
	public ParametroProdutivCusto toEntity() {
		// Fills a newly created entity, so any relation whose combo is missing stays null.
		return toEntity(new ParametroProdutivCusto());
	}

	@Override
	public ParametroProdutivCusto toEntity(IPrimaryKey entity) {

		// The entity's key is overwritten with the grid id. Each combo with a non-null id becomes
		// a new object holding only that key, and a missing combo leaves the entity's existing
		// relation untouched, which matters when an already loaded entity is passed in. The scalar
		// fields below are always overwritten, nulls included. Example: safra id 3 gives a Safra
		// with key 3 and no description.
		ParametroProdutivCusto pc = (ParametroProdutivCusto) entity;

		pc.setPK(getId());

		if (this.safra != null && this.safra.getId() != null) {
			final Safra safra = new Safra();
			safra.setPK(getSafra().getIdLong());
			pc.setSafra(safra);
		}

		if (this.cultura != null && this.cultura.getId() != null) {
			final Cultura cultura = new Cultura();
			cultura.setPK(getCultura().getIdLong());
			pc.setCultura(cultura);
		}

		if (nivelTecnologico != null && nivelTecnologico.getId() != null) {
			final NivelTecnologico nt = new NivelTecnologico();
			nt.setPK(getNivelTecnologico().getIdLong());
			pc.setNivelTecnologico(nt);
		}

		pc.setDescricao(descricao);
		pc.setFaixaProdutividadeInicial(faixaProdutividadeInicial);
		pc.setFaixaProdutividadeFinal(faixaProdutividadeFinal);
		pc.setValorCustoMedioArea(valorCustoMedioArea);
		pc.setDataInicioVigencia(dataInicioVigencia);
		pc.setDataFimVigencia(dataFimVigencia);
		pc.setIdnAtivo(getIdnAtivo());

		return pc;
	}

	public String getChave() {
		return chave;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getSglUnidadeMedidaFinal() {
		return sglUnidadeMedidaFinal;
	}

	public String getSglUnidadeMedidaCusto() {
		return sglUnidadeMedidaCusto;
	}

	public String getSglUnidadeMedidaInicial() {
		return sglUnidadeMedidaInicial;
	}

	/**
	 * Reads the same field as getFaixaProdutividadeInicial.
	 */
	public BigDecimal getProdutividadeInicial() {
		return faixaProdutividadeInicial;
	}

	public BigDecimal getProdutividadeFinal() {
		return faixaProdutividadeFinal;
	}

	public BigDecimal getCustoMedio() {
		return valorCustoMedioArea;
	}

	public ComboTO getNivelTecnologico() {
		return nivelTecnologico;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setSglUnidadeMedidaFinal(String sglUnidadeMedidaFinal) {
		this.sglUnidadeMedidaFinal = sglUnidadeMedidaFinal;
	}

	public void setSglUnidadeMedidaCusto(String sglUnidadeMedidaCusto) {
		this.sglUnidadeMedidaCusto = sglUnidadeMedidaCusto;
	}

	public void setSglUnidadeMedidaInicial(String sglUnidadeMedidaInicial) {
		this.sglUnidadeMedidaInicial = sglUnidadeMedidaInicial;
	}

	/**
	 * Writes the same field as setFaixaProdutividadeInicial; whichever setter runs last wins.
	 */
	public void setProdutividadeInicial(BigDecimal produtividadeInicial) {
		this.faixaProdutividadeInicial = produtividadeInicial;
	}

	public void setProdutividadeFinal(BigDecimal produtividadeFinal) {
		this.faixaProdutividadeFinal = produtividadeFinal;
	}

	/**
	 * Writes the same field as setValorCustoMedioArea.
	 */
	public void setCustoMedio(BigDecimal custoMedio) {
		this.valorCustoMedioArea = custoMedio;
	}

	public void setNivelTecnologico(ComboTO nivelTecnologico) {
		this.nivelTecnologico = nivelTecnologico;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public ComboTO getSafra() {
		return safra;
	}

	public void setSafra(ComboTO safra) {
		this.safra = safra;
	}

	public ComboTO getCultura() {
		return cultura;
	}

	public void setCultura(ComboTO cultura) {
		this.cultura = cultura;
	}

	public BigDecimal getFaixaProdutividadeInicial() {
		return faixaProdutividadeInicial;
	}

	public void setFaixaProdutividadeInicial(BigDecimal faixaProdutividadeInicial) {
		this.faixaProdutividadeInicial = faixaProdutividadeInicial;
	}

	public BigDecimal getFaixaProdutividadeFinal() {
		return faixaProdutividadeFinal;
	}

	public void setFaixaProdutividadeFinal(BigDecimal faixaProdutividadeFinal) {
		this.faixaProdutividadeFinal = faixaProdutividadeFinal;
	}

	public BigDecimal getValorCustoMedioArea() {
		return valorCustoMedioArea;
	}

	public void setValorCustoMedioArea(BigDecimal valorCustoMedioArea) {
		this.valorCustoMedioArea = valorCustoMedioArea;
	}

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

}
