/*
 * Builds a culture-level summary row for a whole agricultural project. createFrom walks every area
 * of the project and sums its size. It sums the predicted and obtained productivity and production
 * from CriaRelatorioDossieBO.produtividadeArea and producaoArea, where index 0 is predicted and
 * index 1 obtained. It then divides these sums by the number of areas to get averages and derives
 * the obtained-minus-predicted differences and a percentage from those averages. It rounds each
 * stored figure with DecimalUtils.arrendonda, except the total size. compareTo sorts summaries by
 * culture description, ignoring case and surrounding spaces.
 */
package com.dorrotec.sim3g.modulo.agricolav2.relatorio;

import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class DossieResumoAgricolaTO implements Comparable<DossieResumoAgricolaTO> {
	private String cultura;
	/**
	 * Plain sum of every area's size, stored without rounding.
	 */
	private BigDecimal tamanhoTotal;
	
	/**
	 * Mean of the per-area predicted productivity, despite the "ultima" in the name.
	 */
	private BigDecimal ultimaProdutividadePrevista;
	/**
	 * Mean of the per-area predicted production, not a sum over areas.
	 */
	private BigDecimal totalPrevisto;
	private BigDecimal ultimaProdutividadeObtida;
	private BigDecimal totalObtido;
	/**
	 * Obtained minus predicted productivity; positive means the obtained figure beat the
	 * prediction.
	 */
	private BigDecimal diferencaPrevistoObtido;
	
	/**
	 * Productivity difference as a percentage of predicted productivity.
	 */
	private BigDecimal porcentagemDiferenca;
	/**
	 * Obtained minus predicted production, both averaged over areas.
	 */
	private BigDecimal diferencaProducao;
	
	private String unidadeMedidaArea;
	private String unidadeMedidaCultura;
	
	public String getCultura() {
		return cultura;
	}

	public void setCultura(String descricao) {
		this.cultura = descricao;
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

	public void setUltimaProdutividadePrevista(
			BigDecimal ultimaProdutividadePrevista) {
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
		DecimalUtils.zero();
		DecimalUtils.zero();
		DecimalUtils.zero();
		
		final List<ProjetoAgricolaArea> areas = projeto.getProjetoAgricolaAreaList();
		// Each pass adds one area's figures; the arrays are read as [predicted, obtained].
		for (final ProjetoAgricolaArea area : areas) {
			tamanhoTotal = DecimalUtils.somar(tamanhoTotal, area.getTamanhoArea());
			BigDecimal [] produtividade = 	CriaRelatorioDossieBO.produtividadeArea(area);
			ultimaProdutividadePrevista = DecimalUtils.somar(ultimaProdutividadePrevista, produtividade[0]);
			ultimaProdutividadeObtida = DecimalUtils.somar(ultimaProdutividadeObtida, produtividade[1]);
			
			BigDecimal [] producao = 	CriaRelatorioDossieBO.producaoArea(area);
			ultimaProducaoPrevista = DecimalUtils.somar(ultimaProducaoPrevista, producao[0]);
			ultimaProducaoObtida = DecimalUtils.somar(ultimaProducaoObtida, producao[1]);
		}

		final DossieResumoAgricolaTO to = new DossieResumoAgricolaTO();
		//divide por numero de areas para retornar media em vez de soma
		ultimaProdutividadeObtida = DecimalUtils.div(ultimaProdutividadeObtida, BigDecimal.valueOf(areas.size()));
		// The averaged value is rounded only for storage; the unrounded average feeds the
		// differences below, e.g. areas with 50 and 70 obtained give 60.
		to.setUltimaProdutividadeObtida(DecimalUtils.arrendonda(ultimaProdutividadeObtida));
		
		ultimaProdutividadePrevista = DecimalUtils.div(ultimaProdutividadePrevista, BigDecimal.valueOf(areas.size()));
		to.setUltimaProdutividadePrevista(DecimalUtils.arrendonda(ultimaProdutividadePrevista));
		
		ultimaProducaoObtida = DecimalUtils.div(ultimaProducaoObtida, BigDecimal.valueOf(areas.size()));
		to.setTotalObtido(DecimalUtils.arrendonda(ultimaProducaoObtida));
		
		ultimaProducaoPrevista = DecimalUtils.div(ultimaProducaoPrevista, BigDecimal.valueOf(areas.size()));
		to.setTotalPrevisto(DecimalUtils.arrendonda(ultimaProducaoPrevista));
		
		// Differences use the unrounded averages, so they can differ slightly from subtracting the
		// rounded stored values.
		final BigDecimal diferencaPrevistoObtido = DecimalUtils.diminuir(ultimaProdutividadeObtida, ultimaProdutividadePrevista); 
		final BigDecimal diferencaProducao = DecimalUtils.diminuir(ultimaProducaoObtida, ultimaProducaoPrevista);
		// Percentage equals difference times 100 divided by predicted productivity, e.g. predicted
		// 60 and obtained 66 give 6 × 100 / 60 = 10.
		final BigDecimal porcentagemDiferenca = DecimalUtils.div(DecimalUtils.mul(diferencaPrevistoObtido, DecimalUtils.cem()), ultimaProdutividadePrevista);
		
		final Cultura cultura = projeto.getCultura();
		to.setCultura(cultura.getDescricao());
		to.setDiferencaPrevistoObtido(DecimalUtils.arrendonda(diferencaPrevistoObtido));
		to.setDiferencaProducao(DecimalUtils.arrendonda(diferencaProducao));
		to.setPorcentagemDiferenca(DecimalUtils.arrendonda(porcentagemDiferenca));
		to.setTamanhoTotal(tamanhoTotal);
		// Missing units on the culture are reported as empty strings rather than null.
		to.setUnidadeMedidaCultura(cultura.getUnidadeMedida() != null ? cultura.getUnidadeMedida().getSglUnidadeMedida() : "");
		to.setUnidadeMedidaArea(cultura.getUnidadeMedidaArea() != null ? cultura.getUnidadeMedidaArea().getSglUnidadeMedida() : ""); 
			
		return to;
	}

	@Override
	public int compareTo(DossieResumoAgricolaTO o) {
		// Both cultura values must be non-null, since they are lowercased and trimmed before
		// comparing.
		return this.getCultura().toLowerCase().trim().compareTo(o.getCultura().toLowerCase().trim());
	}
}
