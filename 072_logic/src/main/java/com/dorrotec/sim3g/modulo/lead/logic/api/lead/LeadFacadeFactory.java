/*
 * Builds lead facades for the logged-in user. create loads the Usuario record by id through the
 * DAO layer and hands it to LeadFacade, while createAnd passes only the raw id to LeadFacadeAnd.
 */
package com.dorrotec.sim3g.modulo.lead.logic.api.lead;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.lead.api.lead.ILeadFacade;
import com.dorrotec.sim3g.modulo.lead.api.lead.ILeadFacadeFactory;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeAnd;
import com.dorrotec.sim3g.modulo.lead.logic.api.lead.and.LeadFacadeAnd;

/**
 * {@link LeadFacadeFactory}
 *
 * @access public
 */
public class LeadFacadeFactory implements ILeadFacadeFactory {

  /** {@inheritDoc} */
  public ILeadFacade create(final long idUsuarioLogado) throws Exception {
    Usuario usuario;
    // No check follows the lookup, so whatever findByPk returns for an unknown id goes straight
    // into LeadFacade.
    usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuarioLogado);
    return new LeadFacade(usuario);
  }

  /** {@inheritDoc} */
  public ILeadFacadeAnd createAnd(final long idUsuarioLogado) throws Exception {
    return new LeadFacadeAnd(idUsuarioLogado);
  }

  /** Default Constructor */
  public LeadFacadeFactory() {
    super();
  }

}
