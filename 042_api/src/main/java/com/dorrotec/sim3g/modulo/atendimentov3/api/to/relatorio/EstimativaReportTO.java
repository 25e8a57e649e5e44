/*
 * Holds one production estimate for the report, built from a ProjetoAgrAreaProducao entity in the
 * static create method. create copies producao and produtividade and turns the production type and
 * stage into their descriptions. It then reads unit symbols from the Cultura reached through the
 * estimate's area and project.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio;

import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;

import java.math.BigDecimal;

public class EstimativaReportTO {

	private BigDecimal producao;
	private BigDecimal produtividade;
	private String unidadeMedidaArea;
	private String unidadeMedidaCultura;
	private String estagio;
	private String tipoProducao;

	public String getTipoProducao() {
		return tipoProducao;
	}

	public void setTipoProducao(String tipoProducao) {
		this.tipoProducao = tipoProducao;
	}

	public BigDecimal getProdutividade() {
		return produtividade;
	}

	public void setProdutividade(BigDecimal produtividade) {
		this.produtividade = produtividade;
	}

	public String getUnidadeMedidaCultura() {
		return unidadeMedidaCultura;
	}

	public void setUnidadeMedidaCultura(String unidadeMedidaCultura) {
		this.unidadeMedidaCultura = unidadeMedidaCultura;
	}

	public String getUnidadeMedidaArea() {
		return unidadeMedidaArea;
	}

	public void setUnidadeMedidaArea(String unidadeMedidaArea) {
		this.unidadeMedidaArea = unidadeMedidaArea;
	}

	public BigDecimal getProducao() {
		return producao;
	}

	public void setProducao(BigDecimal producao) {
		this.producao = producao;
	}

	public String getEstagio() {
		return estagio;
	}

	public void setEstagio(String estagio) {
		this.estagio = estagio;
	}

	public static EstimativaReportTO create(ProjetoAgrAreaProducao estimativa, ContextoRelatorioAtendimento context) {
		EstimativaReportTO to = new EstimativaReportTO();

		to.setProducao(estimativa.getProducao());
		to.setProdutividade(estimativa.getProdutividade());
		// The production type is read without a null check, so it must be present. A missing stage
		// becomes an empty string.
		to.setTipoProducao(estimativa.getTipoProducaoAgricola().getDescricao());
		to.setEstagio(estimativa.getEstagio() == null ? "" : estimativa.getEstagio().getDescricao());

		// Each link of this chain (area, project and culture) must be non-null, or create throws
		// NullPointerException.
		Cultura cultura = estimativa.getProjetoAgricolaArea().getProjetoAgricola().getCultura();

		// A culture without a unit leaves the matching field null rather than empty, unlike
		// estagio.
		if (cultura.getUnidadeMedidaArea() != null) {
			to.setUnidadeMedidaArea(cultura.getUnidadeMedidaArea().getSglUnidadeMedida());
		}

		if (cultura.getUnidadeMedida() != null) {
			to.setUnidadeMedidaCultura(cultura.getUnidadeMedida().getSglUnidadeMedida());
		}

		return to;
	}

}
