/*
 * Gathers what is needed to show or edit a single route: the ViagemPercursoTO, three ComboTO
 * option lists for vehicle, trip type and paving type, and two edit flags. All values are set once
 * in the constructor and exposed only through getters, and the lists are shared by reference.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisViagemPercursoTO {
	
	/**
	 * This flag is separate from percursoEditavel, and nothing here links the two, so a route can
	 * be editable while its km field is not, or the reverse.
	 */
	private boolean permiteEditarKmPercurso;
	private ViagemPercursoTO percurso;
	private List<ComboTO> veiculoList;
	private List<ComboTO> tipoViagemList;
	private List<ComboTO> tipoPavimentacaoList;
	private boolean percursoEditavel;

	/**
	 * The two booleans come first and last in the signature and the three lists in between have
	 * the same type, so mixing up the list order still compiles.
	 */
	public DadosIniciaisViagemPercursoTO(boolean permiteEditarKmPercurso, ViagemPercursoTO percurso, List<ComboTO> veiculoList,
			List<ComboTO> tipoViagemList, List<ComboTO> tipoPavimentacaoList, boolean percursoEditavel) {
		this.permiteEditarKmPercurso = permiteEditarKmPercurso;
		this.percurso = percurso;
		this.veiculoList = veiculoList;
		this.tipoViagemList = tipoViagemList;
		this.tipoPavimentacaoList = tipoPavimentacaoList;
		this.percursoEditavel = percursoEditavel;
	}

	public boolean isPermiteEditarKmPercurso() {
		return permiteEditarKmPercurso;
	}

	public ViagemPercursoTO getPercurso() {
		return percurso;
	}

	public List<ComboTO> getVeiculoList() {
		return veiculoList;
	}

	public List<ComboTO> getTipoViagemList() {
		return tipoViagemList;
	}

	public List<ComboTO> getTipoPavimentacaoList() {
		return tipoPavimentacaoList;
	}

	public boolean isPercursoEditavel() {
		return percursoEditavel;
	}
}
