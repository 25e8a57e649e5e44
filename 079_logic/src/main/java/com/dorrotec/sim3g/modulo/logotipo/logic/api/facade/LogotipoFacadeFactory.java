/*
 * Builds facades around either a blank entity, ready to be saved as a new logo, or one loaded by
 * primary key; the latter holds null when no stored record exists.
 */
package com.dorrotec.sim3g.modulo.logotipo.logic.api.facade;

import com.dorrotec.sim3g.modulo.logotipo.api.facade.ILogotipoFacade;
import com.dorrotec.sim3g.modulo.logotipo.api.facade.ILogotipoFacadeFactory;
import com.dorrotec.sim3g.modulo.logotipo.logic.api.model.LogotipoEntityFactory;
import com.dorrotec.sim3g.modulo.logotipo.logic.api.model.LogotipoEntityRepository;

public class LogotipoFacadeFactory implements ILogotipoFacadeFactory {

	@Override
	public ILogotipoFacade create() throws Exception {
		return new LogotipoFacade(new LogotipoEntityFactory().create());
	}
	
	@Override
	public ILogotipoFacade create(long idLogotipo) throws Exception {
		LogotipoEntityRepository repository = new LogotipoEntityRepository();
		return new LogotipoFacade(repository.getByPk(idLogotipo));
	}
}
