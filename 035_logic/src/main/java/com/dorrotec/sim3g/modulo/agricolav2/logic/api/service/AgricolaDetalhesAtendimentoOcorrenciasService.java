/*
 * Builds a plain-text summary of the occurrences identified during one attendance.
 * getTextoInformativo loads the Atendimento by the summary's id and filters an
 * OcorrenciaIdentificada query by it. Each result is rendered as the occurrence type and the
 * occurrence description. A tab-indented line follows with the project area's size, the crop's
 * area unit and the area description. No quantities or rates are shown for occurrences.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.service;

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

import java.util.Iterator;
import java.util.List;

public class AgricolaDetalhesAtendimentoOcorrenciasService implements
	IDetalhesAtendimentoService {

    public String getTitulo( AtendimentoResumoTO resumo ) {
	return AppMessages.get( "agricola.atendimento.detalhes.ocorrencias" );
    }

    @SuppressWarnings( "unchecked" )
    public String getTextoInformativo( AtendimentoResumoTO resumo ) {
	// Empty when nothing was identified or a DAOException is raised.
	String s = "";
	try {
	    StringBuffer b = new StringBuffer();
	    @SuppressWarnings("rawtypes")
	    IOcorrenciaIdentificadaConsulta ocorrenciaConsulta = ( IOcorrenciaIdentificadaConsulta ) DAOFactory
		    .getDao( OcorrenciaIdentificada.class ).criaConsulta();
	    Atendimento atendimento = ( Atendimento ) DAOFactory
		    .getDao( Atendimento.class ).findByPk( resumo.getId() );
	    ocorrenciaConsulta.atendimento( atendimento );
	    List<OcorrenciaIdentificada> ocorrenciaList = ocorrenciaConsulta
		    .list();
	    Iterator<OcorrenciaIdentificada> it = ocorrenciaList.iterator();
	    while ( it.hasNext() ) {
		OcorrenciaIdentificada ocorrencia = it.next();
		b.append( "\n" );
		// Both the type and the description come from the linked degenerative occurrence, which
		// must be set along with its type.
		b.append( ocorrencia.getOcorrenciaDegenerativa()
			.getTipoOcorrencia().getDescricao() );
		b.append( " - " );
		b.append( ocorrencia.getOcorrenciaDegenerativa().getDescricao() );
		b.append( "\n\n\t" );
		// The size shown is that of the project area where the occurrence was identified.
		b.append( DecimalUtils.formatar( ocorrencia
			.getProjetoAgricolaArea().getTamanhoArea() ) );
		UnidadeMedida unidadeMedidaArea = ocorrencia
			.getProjetoAgricolaArea().getProjetoAgricola().getCultura()
			.getUnidadeMedidaArea();
		// The unit symbol is skipped when the crop has no area unit, leaving only the number
		// before the dash.
		if ( unidadeMedidaArea != null ) {
		    b.append( " " );
		    b.append( unidadeMedidaArea.getSglUnidadeMedida() );
		}
		b.append( " - " );
		b.append( ocorrencia.getProjetoAgricolaArea().getDescricao() );
		b.append( "\n" );
	    }
	    s = b.toString();
	} catch ( DAOException e ) {
	}
	return s;
    }

    public String getIcone() {
	return "ocorrencia";
    }

    /**
     * Fixed position value, 8.
     */
    public int getOrdem() {
	return 8;
    }

}
