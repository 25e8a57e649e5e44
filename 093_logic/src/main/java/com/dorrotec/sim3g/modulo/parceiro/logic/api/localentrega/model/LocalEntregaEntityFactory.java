/*
 * Converts a persisted LocalEntrega row into a LocalEntregaEntity. It copies the primary key, day
 * counts and time strings directly, wraps the related filial, local, segmento and partner as
 * Identity values, and turns each numeric weekday indicator into a boolean. A null row yields null
 * instead of an entity.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localentrega.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalEntrega;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;

import java.math.BigDecimal;

public class LocalEntregaEntityFactory
{
	public LocalEntregaEntity createFrom(LocalEntrega localEntrega)
	{
		LocalEntregaEntity result;
		// Null input passes through as null, so repository lookups that get null from the DAO
		// return null without a separate check.
		if (localEntrega == null)
		{
			result = null;
		}
		else
		{
			// The entity keeps the raw id as pk and rebuilds its Identity from it in getId.
			long pk = localEntrega.getIdLocalEntrega();
			Identity<FilialEntity> localFilial = Identity.createFrom(localEntrega.getLocalfilial());
			Identity<LocalAggregate> local = Identity.createFrom(localEntrega.getLocal());
			Identity<SegmentoEntity> segmento = Identity.createFrom(localEntrega.getSegmento());
			// The persisted partner becomes the entity's cliente reference.
			Identity<ClienteEntity> cliente = Identity.createFrom(localEntrega.getParceiro());
			BigDecimal numeroDiasMinimo = localEntrega.getNumeroDiasMinimo();
			BigDecimal numeroDiasPadrao = localEntrega.getNumeroDiasPadrao();
			// Only an indicator of exactly 1 counts as receiving; 0, 2 or any other value gives
			// false, so a day is enabled by that one stored value alone.
			boolean isRecebeDomingo = (localEntrega.getIdnRecebeDomingo() == 1) ? true : false;
			boolean isRecebeSegunda = (localEntrega.getIdnRecebeSegunda() == 1) ? true : false;
			boolean isRecebeTerca = (localEntrega.getIdnRecebeTerca() == 1) ? true : false;
			boolean isRecebeQuarta = (localEntrega.getIdnRecebeQuarta() == 1) ? true : false;
			boolean isRecebeQuinta = (localEntrega.getIdnRecebeQuinta() == 1) ? true : false;
			boolean isRecebeSexta = (localEntrega.getIdnRecebeSexta() == 1) ? true : false;
			boolean isRecebeSabado = (localEntrega.getIdnRecebeSabado() == 1) ? true : false;
			// Times are passed on as the stored strings, without parsing.
			String horaInicio = localEntrega.getHoraInicio();
			String horaFim = localEntrega.getHoraFim();
			result = new LocalEntregaEntity(pk,
			                                localFilial,
			                                local,
			                                segmento,
			                                cliente,
			                                numeroDiasMinimo,
			                                numeroDiasPadrao,
			                                isRecebeDomingo,
			                                isRecebeSegunda,
			                                isRecebeTerca,
			                                isRecebeQuarta,
			                                isRecebeQuinta,
			                                isRecebeSexta,
			                                isRecebeSabado,
			                                horaInicio,
			                                horaFim);
		}
		return result;
	}

}
