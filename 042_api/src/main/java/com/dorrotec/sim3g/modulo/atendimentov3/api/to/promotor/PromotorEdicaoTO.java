/*
 * Carries five lists together: actions, competitor actions (using the same AtendimentoAcaoTO
 * type), stock-outs, order suggestions and restocking items. Each list is null until its setter
 * runs. The getters return the stored list itself rather than a copy, so changes made through a
 * returned list show up in this object.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

import java.util.List;

public class PromotorEdicaoTO {
	
	private List<AtendimentoAcaoTO> acoes;
	private List<AtendimentoAcaoTO> acoesConcorrencia;
	private List<PromotorProdutoRupturaTO> rupturasTO;
	private List<PedidoSugestaoTO> sugestoes;
	private List<AbastecimentoProdutoTO> abastecimentos;

	public List<AtendimentoAcaoTO> getAcoes() {
		return acoes;
	}

	public void setAcoes(List<AtendimentoAcaoTO> acoes) {
		this.acoes = acoes;
	}

	public List<AtendimentoAcaoTO> getAcoesConcorrencia() {
		return acoesConcorrencia;
	}

	public void setAcoesConcorrencia(List<AtendimentoAcaoTO> acoesConcorrencia) {
		this.acoesConcorrencia = acoesConcorrencia;
	}

	public List<PromotorProdutoRupturaTO> getRupturasTO() {
		return rupturasTO;
	}

	public void setRupturasTO(List<PromotorProdutoRupturaTO> rupturasTO) {
		this.rupturasTO = rupturasTO;
	}

	public List<PedidoSugestaoTO> getSugestoes() {
		return sugestoes;
	}

	public void setSugestoes(List<PedidoSugestaoTO> sugestoes) {
		this.sugestoes = sugestoes;
	}

	public List<AbastecimentoProdutoTO> getAbastecimentos() {
		return abastecimentos;
	}

	public void setAbastecimentos(List<AbastecimentoProdutoTO> abastecimentos) {
		this.abastecimentos = abastecimentos;
	}
}
