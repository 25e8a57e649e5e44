/*
 * Enumerates the period units DIAS, MESES and ANOS. Each unit pairs a stored code with a
 * translated label. getComboTOList turns all three into combo entries in declaration order.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.enums;

import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Tipo de perído que será usado no indicador
 * 
 */
public enum EDataPeriodo {

	/**
	 * The labels come from AppMessages when the enum class is initialized. They stay fixed for the
	 * life of the loaded class.
	 */
	DIAS("dias", AppMessages.get("standard.dashboard.filtropesquisa.datadinamica.periodo.dias")), MESES("meses", AppMessages.get("standard.dashboard.filtropesquisa.datadinamica.periodo.meses")), ANOS("anos", AppMessages.get("standard.dashboard.filtropesquisa.datadinamica.periodo.anos"));

	private EDataPeriodo(String valorPadraoBanco, String valorInternacionalizado) {
		this.valorPadraoBanco = valorPadraoBanco;
		this.valorInternacionalizado = valorInternacionalizado;
	}

	private String valorPadraoBanco;
	private String valorInternacionalizado;

	public String getValorPadrao() {
		return valorPadraoBanco;
	}

	public String getValorInternacionalizado() {
		return valorInternacionalizado;
	}

	/**
	 * Returns three ComboTO entries, DIAS, MESES and ANOS in that order. Each entry holds the
	 * stored code as its value and the translated text as its label.
	 */
	public static List<ComboTO> getComboTOList() {
		List<ComboTO> listPeriodo = new ArrayList<ComboTO>();

		for (EDataPeriodo periodo : EDataPeriodo.values()) {
			listPeriodo.add(getComboTO(periodo));
		}

		return listPeriodo;
	}

	private static ComboTO getComboTO(EDataPeriodo periodo) {
		return new ComboTO(periodo.getValorPadrao(), periodo.getValorInternacionalizado());
	}
}
