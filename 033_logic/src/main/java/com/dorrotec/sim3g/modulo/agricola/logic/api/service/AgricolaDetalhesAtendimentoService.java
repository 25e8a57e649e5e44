/*
 * Builds the agricultural section of a service-visit (atendimento) details view, supplying a
 * localized title, an icon key, a fixed sort value and a text body. getTextoInformativo reloads
 * the visit entity from the summary's id, queries the ProjetoAgricola records tied to it, and
 * writes one heading per project followed by one indented line per cultivated area. A DAOException
 * at any point yields an empty string.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.service;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgricolaConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IDetalhesAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.Iterator;
import java.util.List;

public class AgricolaDetalhesAtendimentoService implements IDetalhesAtendimentoService {
  
  public String getTitulo(AtendimentoResumoTO atendimento) {
    return AppMessages.get("agricola.atendimento.detalhes.agricola"); //$NON-NLS-1$
  }

  /**
   * Output shape per project: a blank line, "safra - cultura", then for each area "\n\t<size>
   * <unit> - <description>", plus " (<tech level>)" when one is set, ending in a newline. With no
   * linked projects the result is "".
   */
  public String getTextoInformativo(AtendimentoResumoTO atendimento) {
    String textoInformativo = ""; //$NON-NLS-1$
    
    try {
      StringBuffer b = new StringBuffer();
      
      // The DAO factory returns an untyped DAO, so both it and the query it creates are cast to
      // the agricultural-project types to reach the atendimento filter.
      IProjetoAgricolaDAO projetoAgricolaDAO = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
      IProjetoAgricolaConsulta consulta = (IProjetoAgricolaConsulta) projetoAgricolaDAO.criaConsulta();
      
      // The summary TO only carries the id, so the full Atendimento entity is loaded for the query
      // filter to use.
      Atendimento at = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(atendimento.getId());
      
      consulta.atendimento(at);
      List paList = consulta.list();
      
      Iterator it = paList.iterator();
      while (it.hasNext()) {
        ProjetoAgricola pa = (ProjetoAgricola) it.next();
        b.append("\n"); //$NON-NLS-1$
        b.append(pa.getSafra().getDescricao()+" - "+pa.getCultura().getDescricao()+"\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        
        Iterator it2 = pa.getProjetoAgricolaAreaList().iterator();
        while (it2.hasNext()) {
          ProjetoAgricolaArea paa = (ProjetoAgricolaArea) it2.next();
          // The unit is read from the culture of the area's own parent project. If the culture has
          // no unit, um is "", and the space before it is still appended, so "12,5" becomes "12,5
          // - desc" with two spaces.
          UnidadeMedida unidadeMedidaArea = paa.getProjetoAgricola().getCultura().getUnidadeMedidaArea();
          String um = unidadeMedidaArea != null ? unidadeMedidaArea.getSglUnidadeMedida() : ""; //$NON-NLS-1$
          
          NivelTecnologico nivelTecnologico = paa.getNivelTecnologico();
          
          b.append("\n\t"+DecimalUtils.formatar(paa.getTamanhoArea())+" "+um+" - "+paa.getDescricao()); //$NON-NLS-1$ //$NON-NLS-2$
          if (nivelTecnologico != null) {
              b.append(" ("+nivelTecnologico.getDescricao()+")");      //$NON-NLS-1$ //$NON-NLS-2$
          }
          b.append("\n"); //$NON-NLS-1$
        }
        
      }
      // Assigned only after both loops finish, so a DAOException thrown midway discards any
      // partial text and the method returns "".
      textoInformativo = b.toString();
    } catch (DAOException de) {
    }
    
    return textoInformativo;
  }

  public String getIcone() {
    return "atendimento_agricola"; //$NON-NLS-1$
  }
  
  public int getOrdem() {
    // Constant sort value for this section; the services section returns 11.
    return 6;
  }

}
