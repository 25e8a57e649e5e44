/*
 * Grid component that stores entities and exchanges TOs. Conversion in both directions goes
 * through the supplied parser. Originals that were not loaded come from the Repository for the
 * parser's entity class.
 */
package com.dorrotec.sim3g.modulo.logic.slickgrid.componente;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.sim3g.modulo.logic.slickgrid.parser.ASlickGridParser;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class SlickGridComponentEntity<Y extends AEntity<T>, T extends IPrimaryKey, TO extends ASlickGridKey> extends ASlickGridComponent<Y, TO>{
	
	private ASlickGridParser<Y,T,TO> parser;

	public SlickGridComponentEntity(ASlickGridParser<Y,T,TO> parser) {
		this.parser = parser;
	}

	@Override
	protected Long getID(Y obj) {
		// Null entities map to a null id; otherwise the primary key is boxed as the Long key.
		return obj != null ? Long.valueOf(obj.getPK()) : null;
	}

	@Override
	protected Y parseY(TO to) throws WSException {
		return to != null ? parser.parseEntity(to) : null;
	}

	@Override
	public TO parseTO(Y obj) throws WSException {
		return obj != null ? parser.parseTO(obj) : null;
	}
	
	@Override
	public Y cloneY(Y y) {
		// No copy is made, so getItens returns the same original entity instances the component
		// caches.
		return y;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected Y getItemOriginal(Long id) {
		return Repository.get(parser.getEntityClass()).getByPk(id);
	}

}
