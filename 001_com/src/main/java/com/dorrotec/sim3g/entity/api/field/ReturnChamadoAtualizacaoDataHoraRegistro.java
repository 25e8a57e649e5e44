/*
 * Returns a ChamadoAtualizacao's getDataRegistro value through IRetornaDate; no separate hour
 * value is read or combined.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAtualizacao;

import java.util.Date;

public class ReturnChamadoAtualizacaoDataHoraRegistro implements IRetornaDate{

	public Date getDate(Object obj) {
		ChamadoAtualizacao ca = (ChamadoAtualizacao)obj;
		return ca.getDataRegistro();
	}

}
