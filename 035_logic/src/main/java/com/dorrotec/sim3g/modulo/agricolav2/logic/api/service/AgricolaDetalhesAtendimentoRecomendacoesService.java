/*
 * Builds a plain-text summary of the products recommended during one attendance, in the same
 * layout as the application summary. getTextoInformativo loads the Atendimento by the summary's
 * id, filters a ProdutoRecomendado query by it, and writes per recommendation a line with product,
 * dosage and total quantity. A tab-indented line with the project area's size and description
 * follows. The quantity unit is the default unit of the product or compendium product, and the
 * area unit is the crop's. Each unit symbol is omitted when its unit is null.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.service;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoRecomendadoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IDetalhesAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.Iterator;
import java.util.List;

public class AgricolaDetalhesAtendimentoRecomendacoesService implements
	IDetalhesAtendimentoService {

    public String getTitulo( AtendimentoResumoTO resumo ) {
	return AppMessages.get( "agricola.atendimento.detalhes.recomendacoes" );
    }

    /**
     * The query interface is raw, so its list() result is assigned to a typed list unchecked.
     */
    @SuppressWarnings( "unchecked" )
    public String getTextoInformativo( AtendimentoResumoTO resumo ) {
	// Remains empty when there are no recommendations or when a DAOException interrupts the loop,
	// since only completed text is copied.
	String s = "";

	try {
	    UnidadeMedida unidadeMedida;
	    UnidadeMedida unidadeMedidaArea;
	    StringBuffer b = new StringBuffer();
	    @SuppressWarnings("rawtypes")
	    IProdutoRecomendadoConsulta recomendacaoConsulta = ( IProdutoRecomendadoConsulta ) DAOFactory
		    .getDao( ProdutoRecomendado.class ).criaConsulta();
	    Atendimento atendimento = ( Atendimento ) DAOFactory
		    .getDao( Atendimento.class ).findByPk( resumo.getId() );
	    recomendacaoConsulta.atendimento( atendimento );
	    List<ProdutoRecomendado> recomendacaoList = recomendacaoConsulta
		    .list();
	    Iterator<ProdutoRecomendado> it = recomendacaoList.iterator();
	    while ( it.hasNext() ) {
		ProdutoRecomendado recomendacao = it.next();
		b.append( "\n" );
		// Cleared for each recommendation so that one without any product cannot reuse the
		// previous unit. Its description and unit symbols are then omitted.
		unidadeMedida = null;
		if ( recomendacao.getProduto() != null ) {
		    b.append( recomendacao.getProduto().getDescricao() );
		    unidadeMedida = recomendacao.getProduto()
			    .getUnidadeMedidaPadrao();
		} else if ( recomendacao.getProdutoCompendio() != null ) {
		    // The compendium product is consulted only when no regular product is linked.
		    b.append( recomendacao.getProdutoCompendio().getDescricao() );
		    unidadeMedida = recomendacao.getProdutoCompendio()
			    .getUnidadeMedidaPadrao();
		}
		b.append( " (Dosagem " );
		b.append( DecimalUtils.formatar( recomendacao.getDosagem() ) );
		b.append( " " );
		unidadeMedidaArea = recomendacao.getProjetoAgricolaArea()
			.getProjetoAgricola().getCultura().getUnidadeMedidaArea();
		// The dosage is labelled as a rate only when both the product unit and the crop area unit
		// exist.
		if ( unidadeMedida != null && unidadeMedidaArea != null ) {
		    b.append( unidadeMedida.getSglUnidadeMedida() );
		    b.append( "/" );
		    b.append( unidadeMedidaArea.getSglUnidadeMedida() );
		}
		b.append( " - " );
		// The total is the dosage multiplied by the recommendation's own area. For example, a
		// dosage of 3 over an area of 1.5 gives 4.5 before formatting. Both values must be
		// non-null.
		b.append( DecimalUtils.formatar( recomendacao.getDosagem()
			.multiply( recomendacao.getTamanhoArea() ) ) );
		if ( unidadeMedida != null ) {
		    b.append( " " );
		    b.append( unidadeMedida.getSglUnidadeMedida() );
		}
		b.append( ")" );
		// The second line describes the project area the recommendation belongs to, using that
		// area's size rather than the recommendation's.
		b.append( "\n\n\t" );
		b.append( DecimalUtils.formatar( recomendacao
			.getProjetoAgricolaArea().getTamanhoArea() ) );
		if ( unidadeMedidaArea != null ) {
		    b.append( " " );
		    b.append( unidadeMedidaArea.getSglUnidadeMedida() );
		}
		b.append( " - " );
		b.append( recomendacao.getProjetoAgricolaArea().getDescricao() );
		b.append( "\n" );
	    }
	    s = b.toString();
	} catch ( DAOException e ) {
	}

	return s;
    }

    public String getIcone() {
	return "recomendacao";
    }

    /**
     * Fixed position value, 9.
     */
    public int getOrdem() {
	return 9;
    }

}
