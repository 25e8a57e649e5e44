/*
 * Builds the services section of a service-visit details view, listing each ServicoRealizado
 * recorded for the visit with its type, name, time and the project area it was done on.
 * getTextoInformativo reloads the visit by id, filters the service query by it, and appends one
 * block per service. A DAOException returns an empty string.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.service;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IServicoRealizadoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IDetalhesAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.Iterator;
import java.util.List;

public class AgricolaDetalhesAtendimentoServicosService implements IDetalhesAtendimentoService {

  public String getTitulo(AtendimentoResumoTO atendimento) {
    return AppMessages.get("agricola.atendimento.detalhes.servicos"); //$NON-NLS-1$
  }

  public String getTextoInformativo(AtendimentoResumoTO atendimento) {
    String textoInformativo = ""; //$NON-NLS-1$
    
    try {
      StringBuffer b = new StringBuffer();
      
      // The query is created straight from the DAO for ServicoRealizado and cast to reach its
      // atendimento filter.
      IServicoRealizadoConsulta servicoConsulta = (IServicoRealizadoConsulta) DAOFactory.getDao(ServicoRealizado.class).criaConsulta();
      
      Atendimento at = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(atendimento.getId());

      servicoConsulta.atendimento(at);
      List sList = servicoConsulta.list();
      
      Iterator it = sList.iterator();
      while (it.hasNext()) {
        ServicoRealizado servico = (ServicoRealizado) it.next();
        b.append("\n"); //$NON-NLS-1$
        // Block format: "\n<tipo> - <servico> (<tempo> hs)\n\n\t<size>[ <unit>] - <area
        // description>\n".
        b.append(servico.getServico().getTipoServico().getDescricao());
        b.append(" - "); //$NON-NLS-1$
        b.append(servico.getServico().getDescricao());
        b.append(" ("); //$NON-NLS-1$
        b.append(servico.getTempo());
        b.append(" hs)\n\n\t"); //$NON-NLS-1$

        // The unit comes through the area's project culture; it and its leading space are appended
        // only when set, so a missing unit leaves a single space before the dash.
        UnidadeMedida unidadeMedidaArea = servico.getProjetoAgricolaArea().getProjetoAgricola().getCultura().getUnidadeMedidaArea();
        b.append(DecimalUtils.formatar(servico.getProjetoAgricolaArea().getTamanhoArea()));
        
        if (unidadeMedidaArea != null) {
          b.append(" "); //$NON-NLS-1$
          b.append(unidadeMedidaArea.getSglUnidadeMedida());
        }
        b.append(" - ");         //$NON-NLS-1$
        b.append(servico.getProjetoAgricolaArea().getDescricao());
        b.append("\n"); //$NON-NLS-1$
      }
      // Set only after the loop completes; an exception midway leaves the method returning "".
      textoInformativo = b.toString();
          
    } catch (DAOException de) {
    }
    
    return textoInformativo;
  }

  public String getIcone() {
    return "servico"; //$NON-NLS-1$
  }

  public int getOrdem() {
    return 11;
  }

}
