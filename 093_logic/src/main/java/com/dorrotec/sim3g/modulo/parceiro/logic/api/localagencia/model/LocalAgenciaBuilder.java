/*
 * Builds a LocalAgenciaEntity through GenericBuilder. It sets the registration date only when none
 * is present, and it sets the last-update date on every construction.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localagencia.model;

import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.util.api.date.DateUtil;

public class LocalAgenciaBuilder extends GenericBuilder<LocalAgenciaEntity, Local> {

	public LocalAgenciaBuilder() {
		super(LocalAgenciaEntity.class);

		if( entidade.getDataCadastro() == null ){
			entidade.setDataCadastro(DateUtil.newDate());
		}
		entidade.setDataUltimaAtualizacao(DateUtil.newDate());
	}

}
