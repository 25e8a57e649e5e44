/*
 * Bundles, for a Viagem search, the ComboTO option lists for professional and unit, the selected
 * ids, a date range, three status filter flags and the ViagemTO results. Every field is set once
 * in the constructor and there are no setters, but the getters return the same list references
 * that were passed in, so changing a returned list changes this object.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public class DadosIniciaisPesquisaViagemTO {
	private List<ComboTO> profissionalList;
	private List<ComboTO> unidadeList;
	private String idProfissional;
	private String idUnidade;
	private Date periodoDe;
	private Date periodoAte;
	/**
	 * The three filter flags are independent booleans, so any combination, including all false,
	 * can be carried; this class gives no combination a meaning of its own.
	 */
	private boolean filtrarPendentes;
	private boolean filtrarAprovadas;
	private boolean filtrarReprovadas;

	private List<ViagemTO> viagens;

	/**
	 * The order of the arguments matters: the two String ids, the two Dates and the three booleans
	 * sit next to each other, so swapping any of them still compiles.
	 */
	public DadosIniciaisPesquisaViagemTO(List<ComboTO> profissionalList,
			List<ComboTO> unidadeList, String idProfissional,
			String idUnidade, Date periodoDe, Date periodoAte,
			boolean filtrarPendentes, boolean filtrarAprovadas,
			boolean filtrarReprovadas, List<ViagemTO> viagens) {
		super();
		this.profissionalList = profissionalList;
		this.unidadeList = unidadeList;
		this.idProfissional = idProfissional;
		this.idUnidade = idUnidade;
		this.periodoDe = periodoDe;
		this.periodoAte = periodoAte;
		this.filtrarPendentes = filtrarPendentes;
		this.filtrarAprovadas = filtrarAprovadas;
		this.filtrarReprovadas = filtrarReprovadas;
		this.viagens = viagens;
	}

	public List<ComboTO> getProfissionalList() {
		return profissionalList;
	}

	public List<ComboTO> getUnidadeList() {
		return unidadeList;
	}

	public String getIdProfissional() {
		return idProfissional;
	}

	public String getIdUnidade() {
		return idUnidade;
	}

	public Date getPeriodoDe() {
		return periodoDe;
	}

	public Date getPeriodoAte() {
		return periodoAte;
	}

	public boolean isFiltrarPendentes() {
		return filtrarPendentes;
	}

	public boolean isFiltrarAprovadas() {
		return filtrarAprovadas;
	}

	public boolean isFiltrarReprovadas() {
		return filtrarReprovadas;
	}

	public List<ViagemTO> getViagens() {
		return viagens;
	}

}
