/*
 * Saves leads edited through a SlickGrid and writes a history entry whenever a save adds a lead or
 * changes its stage. persist loads the stored lead by primary key. If the lead exists, it copies a
 * fixed set of editable fields onto it, logs a stage change when the stage id differs, and then
 * delegates to the superclass persist. Otherwise it persists the new lead and its "added" history
 * inside one explicit transaction. criarLeadHistorico builds and stores the LeadHistorico row,
 * reading the stage description for the message when the lead is not new.
 */
package com.dorrotec.sim3g.modulo.lead.logic.api.lead;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILeadEtapaDAO;
import com.dorrotec.sim3g.dao.api.ILeadHistoricoDAO;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.sim3g.entity.api.model.LeadHistorico;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.ESglTipoEvento;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;

/**
 * LeadSlickGridDAO
 *
 * @access public
 */
public class LeadSlickGridDAO extends SlickGridDAO<Lead, LeadTO> {

  /**
   * Constructor
   *
   * @param clazz
   * @param slickGrid
   * @throws WSException
   */
  public LeadSlickGridDAO(final Class<Lead> clazz, final SlickGridComponent<LeadTO> slickGrid) throws WSException {
    super(clazz, slickGrid);
  }

  /** {@inheritDoc} */
  @Override
  protected void persist(final Lead lead) throws DAOException, ValidationException {
    Lead beforeEdit;
    // Whether a stored lead exists decides between update and insert. On update, fields not copied
    // below, such as address, identification and cnpj, keep their stored values.
    beforeEdit = (Lead) dao.findByPk(lead.getPK());
    if (beforeEdit != null) {
      long idLeadEtapa;
      // The old stage id is captured before setLeadEtapa overwrites it, so the comparison below
      // sees the prior value. Both the stored and the incoming lead must carry a stage.
      idLeadEtapa = beforeEdit.getLeadEtapa().getIdLeadEtapa();
      beforeEdit.setTelefone(lead.getTelefone());
      beforeEdit.setNome(lead.getNome());
      beforeEdit.setNomeFantasia(lead.getNomeFantasia());
      beforeEdit.setRazaoSocial(lead.getRazaoSocial());
      beforeEdit.setLeadEtapa(lead.getLeadEtapa());
      beforeEdit.setSite(lead.getSite());
      beforeEdit.setEmail(lead.getEmail());
      beforeEdit.setResponsavelComercial(lead.getResponsavelComercial());
      beforeEdit.setUsuarioResponsavel(lead.getUsuarioResponsavel());
      beforeEdit.setIdnAtivo(lead.getIdnAtivo());
      // a change of stage is recorded in the lead history
      if (idLeadEtapa != lead.getLeadEtapa().getIdLeadEtapa()) {
        // The history is written before super.persist saves the updated lead, and this branch
        // opens no transaction of its own around the pair.
        criarLeadHistorico(lead, ESglTipoEvento.INFO, false);
      }
      super.persist(beforeEdit);
    } else {
      // On insert, the lead is persisted first so the history row can refer to it, and both writes
      // happen between begin and commit.
      DAOFactory.getFactory().beginTransaction();
      {
        dao.persist(lead);
        criarLeadHistorico(lead, ESglTipoEvento.INFO, true);
      }
      DAOFactory.getFactory().commitTransaction();
    }
  }

  /**
   *
   * @param lead
   * @param info
   * @param novo
   * @throws DAOException
   * @throws ValidationException
   */
  private void criarLeadHistorico(final Lead lead, final ESglTipoEvento info,
      final boolean novo) throws DAOException, ValidationException {
    ILeadHistoricoDAO lhDAO;
    ILeadEtapaDAO leDAO;
    String descricao;
    LeadHistorico lh;
    lhDAO = (ILeadHistoricoDAO) DAOFactory.getDao(LeadHistorico.class);
    leDAO = (ILeadEtapaDAO) DAOFactory.getDao(LeadEtapa.class);
    lh = new LeadHistorico();
    lh.setLead(lead);
    lh.setSglTipoEvento(info.getSgl());
    // A new lead gets the fixed "added" message. A stage change gets a message built from the new
    // stage's description.
    if (novo) {
      lh.setDescricao(AppMessages.get("lead.adicionado"));
    } else {
      // The stage is re-read by id through its DAO so the message uses the stored description
      // rather than whatever the incoming lead object holds.
      final LeadEtapa leadEtapa = (LeadEtapa) leDAO.findByPk(lead.getLeadEtapa().getIdLeadEtapa());
      descricao = AppMessages.get("standard.cliente.oportunidade.etapa.atualizada", leadEtapa.getDescricao());
      lh.setDescricao(descricao);
    }
    // Date and hour are taken from two separate new Date() calls, and the entry also records the
    // lead's current stage and user.
    lh.setData(new Date());
    lh.setHora(DateUtil.getHora(new Date(), false));
    lh.setLeadEtapa(lead.getLeadEtapa());
    lh.setUsuario(lead.getUsuario());
    lhDAO.persist(lh);
  }

}
