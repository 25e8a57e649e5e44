/*
 * Holds the initial data for the supervisor screen: the supervisor rows plus three column totals.
 * The totals are held as Strings, while the matching fields on each row are BigDecimal.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.to;

import java.util.List;

public class DistribuicaoCotaSuperiorDadosIniciaisTO {

	/**
	 * These fields are package-private, so classes in this package can set them without going
	 * through the setters.
	 */
	List<DistribuicaoCotaSupervisorTO> itens;
	
	String totalPercentualCota;
	
	String totalSaldoInicio;

	String totalSaldoDisponivel;

	public List<DistribuicaoCotaSupervisorTO> getItens() {
		return itens;
	}

	public void setItens(List<DistribuicaoCotaSupervisorTO> itens) {
		this.itens = itens;
	}

	public String getTotalPercentualCota() {
		return totalPercentualCota;
	}

	public void setTotalPercentualCota(String totalPercentualCota) {
		this.totalPercentualCota = totalPercentualCota;
	}

	public String getTotalSaldoInicio() {
		return totalSaldoInicio;
	}

	public void setTotalSaldoInicio(String totalSaldoInicio) {
		this.totalSaldoInicio = totalSaldoInicio;
	}

	public String getTotalSaldoDisponivel() {
		return totalSaldoDisponivel;
	}

	public void setTotalSaldoDisponivel(String totalSaldoDisponivel) {
		this.totalSaldoDisponivel = totalSaldoDisponivel;
	}
}
