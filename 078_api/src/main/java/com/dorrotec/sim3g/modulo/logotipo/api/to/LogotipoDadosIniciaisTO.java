/*
 * Plain holder of the module and environment ComboTO lists plus the chosen module and environment
 * strings, each with a getter and setter.
 */
package com.dorrotec.sim3g.modulo.logotipo.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class LogotipoDadosIniciaisTO {

	private List<ComboTO> moduloLista;
	private List<ComboTO> ambienteLista;		
	private String modulo;
	private String ambiente;
	public List<ComboTO> getModuloLista() {
		return moduloLista;
	}
	/**
	 * Keeps the caller's list reference without copying or null checks, so later edits to that
	 * list show through getModuloLista.
	 */
	public void setModuloLista(List<ComboTO> lista) {
		this.moduloLista = lista;
	}
	public List<ComboTO> getAmbienteLista() {
		return ambienteLista;
	}
	public void setAmbienteLista(List<ComboTO> ambienteLista) {
		this.ambienteLista = ambienteLista;
	}
	public String getModulo() {
		return modulo;
	}
	public void setModulo(String modulo) {
		this.modulo = modulo;
	}
	public String getAmbiente() {
		return ambiente;
	}
	public void setAmbiente(String ambiente) {
		this.ambiente = ambiente;
	}
}
