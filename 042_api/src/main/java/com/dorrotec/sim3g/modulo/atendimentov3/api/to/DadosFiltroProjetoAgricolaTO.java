/*
 * Holds the state of an agricultural project filter: the available cultura options, the ones
 * selected, the ano agrícola options, an integer selector and a from/to period. It does no checks.
 * Every list and date is null until set, and filtroSelecionado starts at 0.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public class DadosFiltroProjetoAgricolaTO {

	private List<ComboTO> culturaList;
	private List<ComboTO> culturaSelecionadasList;
	private List<ComboTO> anoAgricolaList;
	/**
	 * Only a plain int is stored; no values for it are defined here, so its meaning is up to the
	 * caller.
	 */
	private int filtroSelecionado;
	private Date periodoDe;
	private Date periodoAte;

	public List<ComboTO> getCulturaList() {
		return culturaList;
	}
	public void setCulturaList(List<ComboTO> culturaList) {
		this.culturaList = culturaList;
	}
	public List<ComboTO> getCulturaSelecionadasList() {
		return culturaSelecionadasList;
	}
	public void setCulturaSelecionadasList(
			List<ComboTO> culturaSelecionadasList) {
		this.culturaSelecionadasList = culturaSelecionadasList;
	}
	public List<ComboTO> getAnoAgricolaList() {
		return anoAgricolaList;
	}
	public void setAnoAgricolaList(List<ComboTO> anoAgricolaList) {
		this.anoAgricolaList = anoAgricolaList;
	}
	public int getFiltroSelecionado() {
		return filtroSelecionado;
	}
	public void setFiltroSelecionado(int filtroSelecionado) {
		this.filtroSelecionado = filtroSelecionado;
	}
	public Date getPeriodoDe() {
		return periodoDe;
	}
	public void setPeriodoDe(Date periodoDe) {
		this.periodoDe = periodoDe;
	}
	public Date getPeriodoAte() {
		return periodoAte;
	}
	public void setPeriodoAte(Date periodoAte) {
		this.periodoAte = periodoAte;
	}

}
