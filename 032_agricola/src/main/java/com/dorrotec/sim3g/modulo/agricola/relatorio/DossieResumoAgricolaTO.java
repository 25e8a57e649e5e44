/*
 * Sums up one ProjetoAgricola into a single row for its culture. createFrom walks the project's
 * areas, adds up their sizes, and per area asks CriaRelatorioDossieBO for a forecast/obtained pair
 * of productivity and of production. It averages those pairs over the number of areas, then
 * derives the obtained-minus-forecast differences and a percentage relative to the forecast.
 * compareTo orders rows by culture description, ignoring case and surrounding spaces.
 */
package com.dorrotec.sim3g.modulo.agricola.relatorio;

import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class DossieResumoAgricolaTO implements Comparable<DossieResumoAgricolaTO> {
	private String cultura;
	private BigDecimal tamanhoTotal;
	private BigDecimal ultimaProdutividadePrevista;
	/**
	 * Set from the per-area average of forecast production, not from the sum over areas;
	 * totalObtido is filled the same way.
	 */
	private BigDecimal totalPrevisto;
	private BigDecimal ultimaProdutividadeObtida;
	private BigDecimal totalObtido;
	private BigDecimal diferencaPrevistoObtido;
	/**
	 * Difference in productivity as a percentage of the average forecast productivity.
	 */
	private BigDecimal porcentagemDiferenca;
	private BigDecimal diferencaProducao;
	private String unidadeMedidaArea;
	private String unidadeMedidaCultura;
	
	public String getCultura() {
		return cultura;
	}

	public void setCultura(String cultura) {
		this.cultura = cultura;
	}

	public String getUnidadeMedidaArea() {
		return unidadeMedidaArea;
	}

	public void setUnidadeMedidaArea(String unidadeMedidaArea) {
		this.unidadeMedidaArea = unidadeMedidaArea;
	}

	public String getUnidadeMedidaCultura() {
		return unidadeMedidaCultura;
	}

	public void setUnidadeMedidaCultura(String unidadeMedidaCultura) {
		this.unidadeMedidaCultura = unidadeMedidaCultura;
	}

	public BigDecimal getTamanhoTotal() {
		return tamanhoTotal;
	}

	public void setTamanhoTotal(BigDecimal tamanhoTotal) {
		this.tamanhoTotal = tamanhoTotal;
	}

	public BigDecimal getUltimaProdutividadePrevista() {
		return ultimaProdutividadePrevista;
	}

	public void setUltimaProdutividadePrevista(BigDecimal ultimaProdutividadePrevista) {
		this.ultimaProdutividadePrevista = ultimaProdutividadePrevista;
	}

	public BigDecimal getTotalPrevisto() {
		return totalPrevisto;
	}

	public void setTotalPrevisto(BigDecimal totalPrevisto) {
		this.totalPrevisto = totalPrevisto;
	}

	public BigDecimal getUltimaProdutividadeObtida() {
		return ultimaProdutividadeObtida;
	}

	public void setUltimaProdutividadeObtida(BigDecimal ultimaProdutividadeObtida) {
		this.ultimaProdutividadeObtida = ultimaProdutividadeObtida;
	}

	public BigDecimal getTotalObtido() {
		return totalObtido;
	}

	public void setTotalObtido(BigDecimal totalObtido) {
		this.totalObtido = totalObtido;
	}

	public BigDecimal getDiferencaPrevistoObtido() {
		return diferencaPrevistoObtido;
	}

	public void setDiferencaPrevistoObtido(BigDecimal diferencaPrevistoObtido) {
		this.diferencaPrevistoObtido = diferencaPrevistoObtido;
	}

	public BigDecimal getPorcentagemDiferenca() {
		return porcentagemDiferenca;
	}

	public void setPorcentagemDiferenca(BigDecimal porcentagemDiferenca) {
		this.porcentagemDiferenca = porcentagemDiferenca;
	}

	public BigDecimal getDiferencaProducao() {
		return diferencaProducao;
	}

	public void setDiferencaProducao(BigDecimal diferencaProducao) {
		this.diferencaProducao = diferencaProducao;
	}

	public static DossieResumoAgricolaTO createFrom(ProjetoAgricola projeto) {
	
		BigDecimal tamanhoTotal = DecimalUtils.zero();
		
		BigDecimal ultimaProdutividadePrevista = DecimalUtils.zero();
		BigDecimal ultimaProdutividadeObtida = DecimalUtils.zero();
		
		BigDecimal ultimaProducaoPrevista = DecimalUtils.zero();
		BigDecimal ultimaProducaoObtida = DecimalUtils.zero();
		
		ultimaProdutividadePrevista = DecimalUtils.zero();
		ultimaProdutividadeObtida = DecimalUtils.zero();
		
		ultimaProducaoPrevista = DecimalUtils.zero();
		ultimaProducaoObtida = DecimalUtils.zero();
		
		List<ProjetoAgricolaArea> areas = projeto.getProjetoAgricolaAreaList();
		for (ProjetoAgricolaArea area : areas) {
			// Area sizes are only summed, never averaged, unlike every other figure in this
			// method.
			tamanhoTotal = DecimalUtils.somar(tamanhoTotal, area.getTamanhoArea());
			
			// Index 0 of each returned pair feeds the forecast sum and index 1 the obtained sum,
			// for productivity here and for production below.
			BigDecimal [] produtividade = CriaRelatorioDossieBO.produtividadeArea(area);
			
			ultimaProdutividadePrevista = DecimalUtils.somar(ultimaProdutividadePrevista, produtividade[0]);
			ultimaProdutividadeObtida = DecimalUtils.somar(ultimaProdutividadeObtida, produtividade[1]);
			
			BigDecimal [] producao = CriaRelatorioDossieBO.producaoArea(area);

			ultimaProducaoPrevista = DecimalUtils.somar(ultimaProducaoPrevista, producao[0]);
			ultimaProducaoObtida = DecimalUtils.somar(ultimaProducaoObtida, producao[1]);
			
		}
		
		DossieResumoAgricolaTO to = new DossieResumoAgricolaTO();
		
		// Each sum is divided by the number of areas: two areas with obtained productivity 50 and
		// 70 give 120 / 2 = 60.
		ultimaProdutividadeObtida = DecimalUtils.div(ultimaProdutividadeObtida, BigDecimal.valueOf(areas.size()));
		// Only the stored copy is rounded; the unrounded averages carry on into the differences
		// computed below.
		to.setUltimaProdutividadeObtida(DecimalUtils.arrendonda(ultimaProdutividadeObtida));
		
		ultimaProdutividadePrevista = DecimalUtils.div(ultimaProdutividadePrevista, BigDecimal.valueOf(areas.size()));
		to.setUltimaProdutividadePrevista(DecimalUtils.arrendonda(ultimaProdutividadePrevista));
		
		ultimaProducaoObtida = DecimalUtils.div(ultimaProducaoObtida, BigDecimal.valueOf(areas.size()));
		to.setTotalObtido(DecimalUtils.arrendonda(ultimaProducaoObtida));
				
		ultimaProducaoPrevista = DecimalUtils.div(ultimaProducaoPrevista, BigDecimal.valueOf(areas.size()));
		to.setTotalPrevisto(DecimalUtils.arrendonda(ultimaProducaoPrevista));
		
		// The obtained value is passed first and the forecast second, so a result above forecast
		// gives a positive difference.
		BigDecimal diferencaPrevistoObtido = DecimalUtils.diminuir(ultimaProdutividadeObtida, ultimaProdutividadePrevista);
		BigDecimal diferencaProducao = DecimalUtils.diminuir(ultimaProducaoObtida, ultimaProducaoPrevista);
		// Scales the productivity difference by a hundred over the forecast: with obtained 60 and
		// forecast 50, the difference is 10 and the percentage is 10 × 100 / 50 = 20.
		BigDecimal porcentagemDiferenca = DecimalUtils.div(DecimalUtils.mul(diferencaPrevistoObtido, DecimalUtils.cem()), ultimaProdutividadePrevista);
		
		Cultura cultura = projeto.getCultura();
		to.setCultura(cultura.getDescricao());
		to.setDiferencaPrevistoObtido(DecimalUtils.arrendonda(diferencaPrevistoObtido));
		to.setDiferencaProducao(DecimalUtils.arrendonda(diferencaProducao));
		to.setPorcentagemDiferenca(DecimalUtils.arrendonda(porcentagemDiferenca));
		// The total size is stored as summed, without the rounding applied to the other figures.
		to.setTamanhoTotal(tamanhoTotal);
		// Either unit stays null when the culture does not define it.
		if(cultura.getUnidadeMedida() != null)
			to.setUnidadeMedidaCultura(cultura.getUnidadeMedida().getSglUnidadeMedida());
		if(cultura.getUnidadeMedidaArea() != null)
			to.setUnidadeMedidaArea(cultura.getUnidadeMedidaArea().getSglUnidadeMedida());
		return to;
	}

	@Override
	public int compareTo(DossieResumoAgricolaTO other) {
		// Compares culture descriptions lowercased and trimmed, so two projects of the same
		// culture compare as equal.
		return this.getCultura().toLowerCase().trim().compareTo(other.getCultura().toLowerCase().trim());
	}
}
