package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.servicorealizado;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

import java.util.Date;

/**
 * <p>
 * <strong>Descrição</strong>: Esta classe tem a função de implementar a regra
 * do retorno da data de um serviço realizado.<br>
 * <strong>Responsabilidades</strong>: Retornar a data de um serviço realizado.
 * </p>
 */
public class ReturnServicoRealizadoData implements IRetornaDate {

	public ReturnServicoRealizadoData() {
	}

	/**
	 * <p>
	 * Responsável por retornar a data de um serviço realizado.
	 * </p>
	 * 
	 * @param objeto
	 * @return Data do serviço realizado
	 */
	public Date getDate(Object objeto) {
		// Any object other than a ServicoRealizado throws ClassCastException, and a null object
		// throws NullPointerException.
		return ((ServicoRealizado) objeto).getData();
	}

}
