/*
 * Renders the occurrences identified during an atendimento as text for the details view, with a
 * title, an icon key and a sort position. getTextoInformativo loads the Atendimento by the
 * summary's id, narrows the occurrence query to it, and appends one block per occurrence:
 * occurrence type and name, then the area's size, unit and description. No numeric value per
 * occurrence is shown. If a DAOException occurs, the method returns an empty string.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.service;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IOcorrenciaIdentificadaConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IDetalhesAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;

public class AgricolaDetalhesAtendimentoOcorrenciasService implements IDetalhesAtendimentoService {

    @Override
    public String getTitulo(AtendimentoResumoTO resumo) {
	return AppMessages.get("agricola.atendimento.detalhes.ocorrencias");
    }

    @Override
    public String getTextoInformativo(AtendimentoResumoTO resumo) {
	String s = "";
	try {
	    StringBuffer b = new StringBuffer();
	    IOcorrenciaIdentificadaConsulta ocorrenciaConsulta = (IOcorrenciaIdentificadaConsulta) DAOFactory.getDao(OcorrenciaIdentificada.class)
		    .criaConsulta();
	    Atendimento atendimento = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(resumo.getId());
	    ocorrenciaConsulta.atendimento(atendimento);
	    List<OcorrenciaIdentificada> ocorrenciaList = ocorrenciaConsulta.list();
	    for (OcorrenciaIdentificada ocorrencia : ocorrenciaList) {
		b.append("\n");
		// The type is reached through the degenerative occurrence, so both must be non-null; a
		// null link throws NullPointerException, which is not caught.
		b.append(ocorrencia.getOcorrenciaDegenerativa().getTipoOcorrencia().getDescricao());
		b.append(" - ");
		b.append(ocorrencia.getOcorrenciaDegenerativa().getDescricao());
		b.append("\n\n\t");
		// Prints the project area's size, with the crop's area unit appended only when one is set.
		b.append(DecimalUtils.formatar(ocorrencia.getProjetoAgricolaArea().getTamanhoArea()));
		UnidadeMedida unidadeMedidaArea = ocorrencia.getProjetoAgricolaArea().getProjetoAgricola().getCultura()
			.getUnidadeMedidaArea();
		if (unidadeMedidaArea != null) {
		    b.append(" ");
		    b.append(unidadeMedidaArea.getSglUnidadeMedida());
		}
		b.append(" - ");
		b.append(ocorrencia.getProjetoAgricolaArea().getDescricao());
		b.append("\n");
	    }
	    s = b.toString();
	} catch (DAOException e) {
	    // ignora
	}
	return s;
    }

    @Override
    public String getIcone() {
	return "ocorrencia";
    }

    @Override
    public int getOrdem() {
	// Sorts between estimativas at 7 and recomendacoes at 9.
	return 8;
    }

}
