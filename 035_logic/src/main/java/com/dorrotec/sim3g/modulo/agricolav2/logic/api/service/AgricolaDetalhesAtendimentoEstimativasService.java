/*
 * Builds a plain-text summary of the production estimates recorded for one attendance.
 * getTextoInformativo loads the Atendimento by the summary's id, filters a ProjetoAgrAreaProducao
 * query by it, and writes each estimate as its production type with productivity and total
 * production. A tab-indented line with area size and area description follows each estimate. Both
 * the quantity unit and the area unit come from the crop of the estimate's agricultural project,
 * and each is left out when null.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.service;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgrAreaProducaoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IDetalhesAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.Iterator;
import java.util.List;

public class AgricolaDetalhesAtendimentoEstimativasService implements
	IDetalhesAtendimentoService {

    public String getTitulo( AtendimentoResumoTO resumo ) {
	return AppMessages.get( "agricola.atendimento.detalhes.estimativas" );
    }

    @SuppressWarnings( "unchecked" )
    public String getTextoInformativo( AtendimentoResumoTO resumo ) {
	// Returned empty when no estimates exist or when a DAOException occurs; in the latter case any
	// partially built text is discarded.
	String s = "";
	try {
	    StringBuffer b = new StringBuffer();
	    @SuppressWarnings("rawtypes")
	    IProjetoAgrAreaProducaoConsulta estimativaConsulta = ( IProjetoAgrAreaProducaoConsulta ) DAOFactory
		    .getDao( ProjetoAgrAreaProducao.class ).criaConsulta();
	    Atendimento atendimento = ( Atendimento ) DAOFactory
		    .getDao( Atendimento.class ).findByPk( resumo.getId() );
	    estimativaConsulta.atendimento( atendimento );
	    List<ProjetoAgrAreaProducao> estimativaList = estimativaConsulta
		    .list();
	    Iterator<ProjetoAgrAreaProducao> it = estimativaList.iterator();
	    while ( it.hasNext() ) {
		ProjetoAgrAreaProducao estimativa = it.next();
		b.append( "\n" );
		// The production type must be set, as its description is read without a check.
		b.append( estimativa.getTipoProducaoAgricola().getDescricao() );
		b.append( " (" );
		b.append( DecimalUtils.formatar( estimativa.getProdutividade() ) );
		b.append( " " );
		Cultura cultura = estimativa.getProjetoAgricolaArea()
			.getProjetoAgricola().getCultura();
		// The quantity unit is the crop's own unit, not a product unit as in the application and
		// recommendation summaries.
		UnidadeMedida unidadeMedida = cultura.getUnidadeMedida();
		UnidadeMedida unidadeMedidaArea = cultura.getUnidadeMedidaArea();
		// Productivity is labelled as a rate only when both units are present, giving a form such
		// as quantity-unit/area-unit.
		if ( unidadeMedida != null && unidadeMedidaArea != null ) {
		    b.append( unidadeMedida.getSglUnidadeMedida() );
		    b.append( "/" );
		    b.append( unidadeMedidaArea.getSglUnidadeMedida() );
		}

		b.append( " - " );
		// Production is printed as stored on the estimate. It is not derived here from
		// productivity and area.
		b.append( DecimalUtils.formatar( estimativa.getProducao() ) );
		if ( unidadeMedida != null ) {
		    b.append( " " );
		    b.append( unidadeMedida.getSglUnidadeMedida() );
		}
		b.append( ")" );
		b.append( "\n\n\t" );
		// The size printed is the estimate's own area, not the size of the linked project area
		// whose description follows.
		b.append( DecimalUtils.formatar( estimativa.getTamanhoArea() ) );
		if ( unidadeMedidaArea != null ) {
		    b.append( " " );
		    b.append( unidadeMedidaArea.getSglUnidadeMedida() );
		}
		b.append( " - " );
		b.append( estimativa.getProjetoAgricolaArea().getDescricao() );
		b.append( "\n" );
	    }
	    s = b.toString();
	} catch ( DAOException e ) {
	}
	return s;
    }

    public String getIcone() {
	return "estimativa";
    }

    /**
     * Fixed position value, 7.
     */
    public int getOrdem() {
	return 7;
    }

}
