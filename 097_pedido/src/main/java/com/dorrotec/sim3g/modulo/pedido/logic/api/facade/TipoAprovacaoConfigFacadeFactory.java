/*
 * Builds a config facade for one approval type: the type is loaded by primary key, turned into a
 * combo value by ModelUtil, and passed with its id to the facade constructor.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.modulo.pedido.api.facade.ITipoAprovacaoConfigFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.ITipoAprovacaoConfigFacadeFactory;
import com.dorrotec.util.api.to.ComboTO;

public class TipoAprovacaoConfigFacadeFactory implements
		ITipoAprovacaoConfigFacadeFactory {

	@Override
	public ITipoAprovacaoConfigFacade create(Long idTipoAprovacao)
			throws DAOException {
		// A DAOException from this lookup propagates to the caller, and no facade is created.
		TipoAprovacao findByPk = DAOFactory.getDao(TipoAprovacao.class).findByPk(idTipoAprovacao);
		ComboTO tipoAprovacao = ModelUtil.iDescricaoToComboTO(findByPk);
		ITipoAprovacaoConfigFacade facade = new TipoAprovacaoConfigFacade(idTipoAprovacao, tipoAprovacao);
		return facade;
	}
}
