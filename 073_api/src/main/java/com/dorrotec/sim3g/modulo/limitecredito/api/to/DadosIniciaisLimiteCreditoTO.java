/*
 * Carries five lists of ComboTO entries together in one object: locais, usuarios, filiais,
 * segmentos and tiposLimiteCredito. Each setter stores the given list reference as is and each
 * getter hands back that same reference, so a caller that changes a returned list changes the list
 * held here.
 */
package com.dorrotec.sim3g.modulo.limitecredito.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisLimiteCreditoTO {
	/**
	 * Every list field stays null until its setter is called, because no constructor or
	 * initializer assigns one.
	 */
	private List<ComboTO> locais;
	private List<ComboTO> usuarios;
	private List<ComboTO> filiais;
	private List<ComboTO> segmentos;
	private List<ComboTO> tiposLimiteCredito;

	public List<ComboTO> getLocais() {
		return locais;
	}

	public void setLocais(List<ComboTO> locais) {
		this.locais = locais;
	}

	public List<ComboTO> getUsuarios() {
		return usuarios;
	}

	public void setUsuarios(List<ComboTO> usuarios) {
		this.usuarios = usuarios;
	}

	public List<ComboTO> getFiliais() {
		return filiais;
	}

	public void setFiliais(List<ComboTO> filiais) {
		this.filiais = filiais;
	}

	public List<ComboTO> getSegmentos() {
		return segmentos;
	}

	public void setSegmentos(List<ComboTO> segmentos) {
		this.segmentos = segmentos;
	}

	public List<ComboTO> getTiposLimiteCredito() {
		return tiposLimiteCredito;
	}

	public void setTiposLimiteCredito(List<ComboTO> tiposLimiteCredito) {
		this.tiposLimiteCredito = tiposLimiteCredito;
	}
}
