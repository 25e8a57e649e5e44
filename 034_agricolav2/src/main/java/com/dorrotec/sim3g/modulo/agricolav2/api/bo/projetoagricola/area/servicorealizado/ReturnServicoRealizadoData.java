/*
 * Supplies the date of a ServicoRealizado to date comparators such as ComparaDatas; any other
 * object makes the cast throw.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.servicorealizado;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

import java.util.Date;

public class ReturnServicoRealizadoData implements IRetornaDate {


	public Date getDate( Object objeto ) {
		return ( ( ServicoRealizado ) objeto ).getData();
	}

}
