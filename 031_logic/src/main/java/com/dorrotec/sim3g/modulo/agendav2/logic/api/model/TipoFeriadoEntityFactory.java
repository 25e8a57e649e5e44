package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.sim3g.entity.api.model.TipoFeriado;

/**
 * Fabrica de instancia do TipoFeriadoEntity
 *
 */
public class TipoFeriadoEntityFactory{

	/**
	 * Cria uma nova entidade de tipo de feriado ativa
	 */
	public TipoFeriadoEntity createNew(){
	    // pk 0 makes the repository insert this entity. New types start active.
	    return new TipoFeriadoEntity(0, null, true);
	}
	
	/**
     * Cria entidade do tipo TipoFeriadoEntity a partir do banco de dados 
     * @param tipoFeriado
     * @return
     */
	public TipoFeriadoEntity create(TipoFeriado tipoFeriado){
	    // Only a stored flag of exactly 1 counts as active; any other value is inactive.
	    return (tipoFeriado == null) ? null : new TipoFeriadoEntity(tipoFeriado.getPK(), tipoFeriado.getDescricao(), tipoFeriado.getIdnAtivo() == 1);
	}
}
