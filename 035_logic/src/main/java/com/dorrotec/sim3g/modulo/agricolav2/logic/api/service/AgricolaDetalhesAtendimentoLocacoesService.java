/*
 * Builds a plain-text summary of the land leases recorded for one attendance. getTextoInformativo
 * loads the Atendimento by the summary's id and filters a ProjetoAgrAreaLocacao query by it. Each
 * lease is rendered as its lease type and lease value per area. A tab-indented line follows with
 * the project area's size, the crop's area unit and the area description. A DAOException or an
 * empty result both yield an empty string.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.service;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgrAreaLocacaoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IDetalhesAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.Iterator;
import java.util.List;

public class AgricolaDetalhesAtendimentoLocacoesService implements
	IDetalhesAtendimentoService {

    public String getTitulo( AtendimentoResumoTO resumo ) {
	return AppMessages.get( "agricola.atendimento.detalhes.locacoes" );
    }

    /**
     * The unchecked suppression covers the typed list taken from the raw query interface.
     */
    @SuppressWarnings( "unchecked" )
    public String getTextoInformativo( AtendimentoResumoTO resumo ) {
	String s = "";

	try {
	    StringBuffer b = new StringBuffer();
	    @SuppressWarnings("rawtypes")
	    IProjetoAgrAreaLocacaoConsulta locacaoConsulta = ( IProjetoAgrAreaLocacaoConsulta ) DAOFactory
		    .getDao( ProjetoAgrAreaLocacao.class ).criaConsulta();
	    Atendimento atendimento = ( Atendimento ) DAOFactory
		    .getDao( Atendimento.class ).findByPk( resumo.getId() );
	    locacaoConsulta.atendimento( atendimento );
	    List<ProjetoAgrAreaLocacao> locacaoList = locacaoConsulta.list();
	    Iterator<ProjetoAgrAreaLocacao> it = locacaoList.iterator();
	    while ( it.hasNext() ) {
		ProjetoAgrAreaLocacao locacao = it.next();
		b.append( "\n" );
		// The lease type is required, since its description is read directly.
		b.append( locacao.getTipoLocacao().getDescricao() );
		b.append( " - " );
		UnidadeMedida unidadeMedidaArea = locacao
			.getProjetoAgricolaArea().getProjetoAgricola().getCultura()
			.getUnidadeMedidaArea();
		UnidadeMedida unidadeMedida = locacao.getProjetoAgricolaArea()
			.getProjetoAgricola().getCultura().getUnidadeMedida();
		// The lease value is written without a unit symbol; only a trailing space follows it
		// before the line break.
		b.append( DecimalUtils.formatar( locacao
			.getValorArrendamentoArea() ) );
		b.append( " " );
		b.append( "\n\n\t" );
		// The size is taken from the linked project area, not from the lease record itself.
		b.append( DecimalUtils.formatar( locacao
			.getProjetoAgricolaArea().getTamanhoArea() ) );
		UnidadeMedida unidadeMedidaArea1 = locacao
			.getProjetoAgricolaArea().getProjetoAgricola().getCultura()
			.getUnidadeMedidaArea();
		// The area unit symbol is appended only when the crop defines one.
		if ( unidadeMedidaArea1 != null ) {
		    b.append( " " );
		    b.append( unidadeMedidaArea1.getSglUnidadeMedida() );
		}
		b.append( " - " );
		b.append( locacao.getProjetoAgricolaArea().getDescricao() );
		b.append( "\n" );
	    }
	    s = b.toString();
	} catch ( DAOException e ) {
	}

	return s;
    }

    public String getIcone() {
	return "locacao";
    }

    /**
     * Fixed position value, 12, the highest among these six detail services.
     */
    public int getOrdem() {
	return 12;
    }

}
