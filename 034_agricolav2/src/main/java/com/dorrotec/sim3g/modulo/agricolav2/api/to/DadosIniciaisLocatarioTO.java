/*
 * Holds two combo lists, parceiros and contatos, stored and returned as given, with no copying or
 * null handling.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisLocatarioTO {

	private List<ComboTO> parceiros;

	public List<ComboTO> getParceiros() {
		return parceiros;
	}

	public void setParceiros(List<ComboTO> parceiros) {
		this.parceiros = parceiros;
	}

	private List<ComboTO> contatos;

	public List<ComboTO> getContatos() {
		return contatos;
	}

	public void setContatos(List<ComboTO> contatos) {
		this.contatos = contatos;
	}

}
