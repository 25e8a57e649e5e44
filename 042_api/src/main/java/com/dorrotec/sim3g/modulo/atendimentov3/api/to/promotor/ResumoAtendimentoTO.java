/*
 * Groups six summary lists for an attendance, one per topic: priorities, competition, stock-outs,
 * validity, suggestions and restocking. Each list stays null until it is set. The getters return
 * the stored list itself rather than a copy.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ResumoAtendimentoValidadeTO;

import java.util.List;

public class ResumoAtendimentoTO {

	private List<ResumoAtendimentoPrioridadeTO> prioridade;
	private List<ResumoAtendimentoConcorrenciaTO> concorrencia;
	private List<ResumoAtendimentoRupturaTO> ruptura;
	/**
	 * This is the one element type taken from the parent to package, through this file's only
	 * import; the other five share this package.
	 */
	private List<ResumoAtendimentoValidadeTO> validade;
	private List<ResumoAtendimentoSugestaoTO> sugestao;
	private List<ResumoAtendimentoAbastecimentoTO> abastecimento;
	
	public List<ResumoAtendimentoConcorrenciaTO> getConcorrencia() {
		return concorrencia;
	}
	public void setConcorrencia(List<ResumoAtendimentoConcorrenciaTO> concorrencia) {
		this.concorrencia = concorrencia;
	}
	public List<ResumoAtendimentoPrioridadeTO> getPrioridade() {
		return prioridade;
	}
	public void setPrioridade(List<ResumoAtendimentoPrioridadeTO> prioridade) {
		this.prioridade = prioridade;
	}
	public List<ResumoAtendimentoRupturaTO> getRuptura() {
		return ruptura;
	}
	public void setRuptura(List<ResumoAtendimentoRupturaTO> ruptura) {
		this.ruptura = ruptura;
	}
	public List<ResumoAtendimentoSugestaoTO> getSugestao() {
		return sugestao;
	}
	public void setSugestao(List<ResumoAtendimentoSugestaoTO> sugestao) {
		this.sugestao = sugestao;
	}
	public List<ResumoAtendimentoValidadeTO> getValidade() {
		return validade;
	}
	public void setValidade(List<ResumoAtendimentoValidadeTO> validade) {
		this.validade = validade;
	}
	public List<ResumoAtendimentoAbastecimentoTO> getAbastecimento() {
		return abastecimento;
	}
	public void setAbastecimento(
			List<ResumoAtendimentoAbastecimentoTO> abastecimento) {
		this.abastecimento = abastecimento;
	}
}
