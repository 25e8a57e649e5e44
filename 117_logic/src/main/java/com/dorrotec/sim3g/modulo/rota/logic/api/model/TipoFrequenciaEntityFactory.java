/*
 * Converts persisted TipoFrequencia rows or TipoFrequenciaTO objects into TipoFrequenciaEntity. It
 * assigns the entity's protected fields directly, which works because both classes share a
 * package.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.sim3g.entity.api.model.TipoFrequencia;
import com.dorrotec.sim3g.modulo.rota.api.to.TipoFrequenciaTO;

public class TipoFrequenciaEntityFactory {
	
	public TipoFrequenciaEntity createNew(){
		
		TipoFrequenciaEntity entity = new TipoFrequenciaEntity();//TODO Passar paramentros via constructor
		
		return entity;
	}

	public TipoFrequenciaEntity create(TipoFrequencia tipoFrequencia) {
		
		TipoFrequenciaEntity tf = null;
		
		// A null row gives null, which the repository's getByPk returns as is.
		if(tipoFrequencia == null){
			tf = null;
		} else {
			tf = new TipoFrequenciaEntity();
			tf.pk = tipoFrequencia.getPK();
			tf.codigo = tipoFrequencia.getCodigo();
			tf.descricao = tipoFrequencia.getDescricao();
			tf.diasSemana = tipoFrequencia.getDiasSemana();
			tf.situacao = tipoFrequencia.getIdnAtivo();
			tf.sglTipoFrequencia = tipoFrequencia.getSglTipoFrequencia();
			tf.valorFrequencia = tipoFrequencia.getValorFrequencia();
		}
		
		return tf;
	}
	
	/**
	 * Unlike the row overload, this one does not copy sglTipoFrequencia, so it stays null. The
	 * repository's add skips a null abbreviation, so saving such an entity leaves the stored
	 * abbreviation unchanged.
	 */
	public TipoFrequenciaEntity create(TipoFrequenciaTO to){
		
		TipoFrequenciaEntity tf = new TipoFrequenciaEntity();
		
		tf.pk = to.getId();
		tf.codigo = to.getCodigo();
		tf.descricao = to.getDescricao();
		tf.diasSemana = to.getDiasSemana();
		tf.situacao = to.getSituacao();
		tf.valorFrequencia = to.getValorFrequencia();
		
		return tf;
	}
}
