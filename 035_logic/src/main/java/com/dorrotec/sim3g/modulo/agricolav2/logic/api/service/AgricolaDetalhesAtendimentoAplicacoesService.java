/*
 * Builds a plain-text summary of the product applications recorded for one attendance.
 * getTextoInformativo reloads the Atendimento by the summary's id, uses it as the filter of a
 * ProdutoAplicacao query, and renders each result as two lines. The first line holds the product,
 * dosage and total quantity. The second, tab-indented line holds the project area size and
 * description. Quantity units come from the product's default unit and area units from the crop;
 * each unit is omitted when null. Title, icon key and position value are fixed and do not depend
 * on the summary.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.service;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoAplicacaoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IDetalhesAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.Iterator;
import java.util.List;

public class AgricolaDetalhesAtendimentoAplicacoesService implements IDetalhesAtendimentoService {

    /**
     * The summary argument is ignored; the title is resolved from the message bundle key alone.
     */
    public String getTitulo( AtendimentoResumoTO resumo ) {
	return AppMessages.get( "agricola.atendimento.detalhes.aplicacoes" );
    }

    /**
     * The query interface is used as a raw type, so assigning its list() result to a typed List is
     * an unchecked conversion.
     */
    @SuppressWarnings( "unchecked" )
    public String getTextoInformativo( AtendimentoResumoTO resumo ) {
	// Stays empty when the query finds nothing, and also when a DAOException is thrown, because
	// the buffer is copied only after the loop completes.
	String s = "";

	try {
	    UnidadeMedida unidadeMedida;
	    UnidadeMedida unidadeMedidaArea;
	    StringBuffer b = new StringBuffer();
	    @SuppressWarnings("rawtypes")
	    IProdutoAplicacaoConsulta aplicacaoConsulta = ( IProdutoAplicacaoConsulta ) DAOFactory
		    .getDao( ProdutoAplicacao.class ).criaConsulta();
	    Atendimento atendimento = ( Atendimento ) DAOFactory
		    .getDao( Atendimento.class ).findByPk( resumo.getId() );
	    aplicacaoConsulta.atendimento( atendimento );
	    List<ProdutoAplicacao> aplicacaoList = aplicacaoConsulta.list();
	    Iterator<ProdutoAplicacao> it = aplicacaoList.iterator();
	    while ( it.hasNext() ) {
		ProdutoAplicacao aplicacao = it.next();
		b.append( "\n" );
		// Reset for each item so a unit from the previous application never carries over to one
		// that has neither a product nor a compendium product. In that case the description and
		// unit symbols are left out.
		unidadeMedida = null;
		if ( aplicacao.getProduto() != null ) {
		    b.append( aplicacao.getProduto().getDescricao() );
		    unidadeMedida = aplicacao.getProduto().getUnidadeMedidaPadrao();
		} else if ( aplicacao.getProdutoCompendio() != null ) {
		    // Read only when no regular product is set, so the regular product takes precedence.
		    b.append( aplicacao.getProdutoCompendio().getDescricao() );
		    unidadeMedida = aplicacao.getProdutoCompendio()
			    .getUnidadeMedidaPadrao();
		}
		b.append( " (Dosagem " );
		b.append( DecimalUtils.formatar( aplicacao.getDosagem() ) );
		b.append( " " );
		unidadeMedidaArea = aplicacao.getProjetoAgricolaArea()
			.getProjetoAgricola().getCultura().getUnidadeMedidaArea();
		// The rate unit is written only when both units are known. Otherwise the dosage is
		// followed by a bare space.
		if ( unidadeMedida != null && unidadeMedidaArea != null ) {
		    b.append( unidadeMedida.getSglUnidadeMedida() );
		    b.append( "/" );
		    b.append( unidadeMedidaArea.getSglUnidadeMedida() );
		}
		b.append( " - " );
		// The total is the dosage times the application's own area, not the project area shown
		// below. For example, a dosage of 2.5 over an area of 4 gives 10 before formatting.
		b.append( DecimalUtils.formatar( aplicacao.getDosagem().multiply(
			aplicacao.getTamanhoArea() ) ) );
		if ( unidadeMedida != null ) {
		    b.append( " " );
		    b.append( unidadeMedida.getSglUnidadeMedida() );
		}
		b.append( ")" );
		b.append( "\n\n\t" );
		// The project area's size is shown, which may differ from the area used for the total
		// above.
		b.append( DecimalUtils.formatar( aplicacao
			.getProjetoAgricolaArea().getTamanhoArea() ) );
		if ( unidadeMedidaArea != null ) {
		    b.append( " " );
		    b.append( unidadeMedidaArea.getSglUnidadeMedida() );
		}
		b.append( " - " );
		b.append( aplicacao.getProjetoAgricolaArea().getDescricao() );
		b.append( "\n" );
	    }
	    s = b.toString();
	} catch ( DAOException e ) {
	}

	return s;
    }

    public String getIcone() {
	return "aplicacao";
    }

    /**
     * Fixed position value, 10; the six detail services here use values from 6 to 12.
     */
    public int getOrdem() {
	return 10;
    }

}
