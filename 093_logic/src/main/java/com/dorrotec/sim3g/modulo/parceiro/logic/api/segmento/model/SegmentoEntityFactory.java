/*
 * Turns a Segmento record into a SegmentoEntity, mapping the byte flags idnAtivo and
 * idnConsomeCotaSupervisor to booleans.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.Segmento;

public class SegmentoEntityFactory implements IFactory<Segmento> {

	@Override
	public SegmentoEntity createFrom(Segmento segmento) {
		// A null record gives null, and a flag becomes true only when it is exactly 1.
		return (segmento == null ? null
				: new SegmentoEntity(segmento.getPK(), 
						            segmento.getDescricao(), 
						            segmento.getCodigo(), 
						            segmento.getSigla(),
						            segmento.getIdnAtivo() == 1,
						            segmento.getIdnConsomeCotaSupervisor() == 1));
	}
}
