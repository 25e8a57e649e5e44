/*
 * Binds ComissaoRelatorioEntity to the ComissaoRelatorio record class and its factory by handing
 * both to EntityRepository, which does the loading; the constructor passes on any
 * RepositoryException from that setup.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.comissaorelatorio.model;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.ComissaoRelatorio;

public class ComissaoRelatorioEntityRepository
		extends EntityRepository<ComissaoRelatorioEntity>
		implements IRepository<ComissaoRelatorioEntity> {

	public ComissaoRelatorioEntityRepository() throws RepositoryException {
		super(ComissaoRelatorio.class, new ComissaoRelatorioEntityFactory());
	}
}
