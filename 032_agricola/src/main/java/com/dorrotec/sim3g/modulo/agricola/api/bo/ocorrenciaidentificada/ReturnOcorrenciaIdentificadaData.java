/*
 * Gives ComparaDatas the date of an OcorrenciaIdentificada for sorting in the area-list search;
 * any other object type fails the cast.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;

import java.util.Date;

public class ReturnOcorrenciaIdentificadaData implements IRetornaDate {

	public Date getDate(Object objeto) {

		return ((OcorrenciaIdentificada)objeto).getData();
	}

}
