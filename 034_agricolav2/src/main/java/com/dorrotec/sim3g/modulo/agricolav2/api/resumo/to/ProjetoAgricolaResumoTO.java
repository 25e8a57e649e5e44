/*
 * Gathers the summary rows of each type into five lists: estimates, occurrences, recommendations,
 * applications and services. It is the type the summary listener interface is parameterised with.
 * Setters keep the caller's list reference without copying it and getters return that same list,
 * so changes made through either side show up in the other. A list that was never set stays null,
 * not empty.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.resumo.to;

import java.util.List;

public class ProjetoAgricolaResumoTO{

	private List<ProjetoAgricolaResumoEstimativaTO> estimativas;
	private List<ProjetoAgricolaResumoOcorreciaTO> ocorrencias;
	private List<ProjetoAgricolaResumoRecomendacaoTO> recomendacoes;
	private List<ProjetoAgricolaResumoAplicacaoTO> aplicacoes;
	/**
	 * No list is checked for null or duplicate elements.
	 */
	private List<ProjetoAgricolaResumoServicoTO> servicos;
	
	public List<ProjetoAgricolaResumoEstimativaTO> getEstimativas() {
		return estimativas;
	}
	public void setEstimativas(List<ProjetoAgricolaResumoEstimativaTO> estimativas) {
		this.estimativas = estimativas;
	}
	public List<ProjetoAgricolaResumoOcorreciaTO> getOcorrencias() {
		return ocorrencias;
	}
	public void setOcorrencias(List<ProjetoAgricolaResumoOcorreciaTO> ocorrencias) {
		this.ocorrencias = ocorrencias;
	}
	public List<ProjetoAgricolaResumoRecomendacaoTO> getRecomendacoes() {
		return recomendacoes;
	}
	public void setRecomendacoes(
			List<ProjetoAgricolaResumoRecomendacaoTO> recomendacoes) {
		this.recomendacoes = recomendacoes;
	}
	public List<ProjetoAgricolaResumoAplicacaoTO> getAplicacoes() {
		return aplicacoes;
	}
	public void setAplicacoes(List<ProjetoAgricolaResumoAplicacaoTO> aplicacoes) {
		this.aplicacoes = aplicacoes;
	}
	public List<ProjetoAgricolaResumoServicoTO> getServicos() {
		return servicos;
	}
	public void setServicos(List<ProjetoAgricolaResumoServicoTO> servicos) {
		this.servicos = servicos;
	}
}
