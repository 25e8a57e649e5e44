/*
 * Builds DataComEntity objects for the repository framework. createFrom copies a stored
 * DataComemorativa row, create makes a placeholder carrying only a key, and createNew makes a
 * blank entity.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.DataComemorativa;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa.TipoDataComemorativaEntity;

public class DataComEntityFactory implements IFactory<DataComemorativa>{

	public DataComEntity createNew() {
		return new DataComEntity();
	}

	@Override
	public IEntity<?> createFrom(DataComemorativa dataComemorativa) {
		DataComEntity entity;
		// A null row yields a null entity instead of an exception.
		if (dataComemorativa == null) {
			entity = null;
		} else {
			entity = new DataComEntity();

			entity.pk = dataComemorativa.getPK();
			entity.descricao = dataComemorativa.getDescricao();
			entity.idnFeriado = dataComemorativa.getIdnFeriado();
			entity.idnRepeteTodoAno = dataComemorativa.getIdnRepeteTodoAno();
			entity.dia = dataComemorativa.getDia();
			entity.mes = dataComemorativa.getMes();
			Identity<TipoDataComemorativaEntity> tipoDataComemorativa = null;
			// The type is reduced to its key; a row without a type leaves the entity's reference
			// null.
			if (dataComemorativa.getTipoDataComemorativa() != null) {
				tipoDataComemorativa = Identity.createFrom(dataComemorativa.getTipoDataComemorativa().getPK());
			}
			entity.tipoDataComemorativa = tipoDataComemorativa;
		}
		return entity;
	}

	public DataComEntity create(Identity<DataComEntity> id) {
    	// Only the key is set. Description and type are null, and day, month and both flags are 0.
    	DataComEntity  entity = new DataComEntity(id.longValue(), null, 0,  0, (byte)0,
    			(byte)0, null);
    	return entity;
    }

}
