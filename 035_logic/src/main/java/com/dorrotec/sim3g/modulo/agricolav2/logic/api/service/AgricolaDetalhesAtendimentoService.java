/*
 * Builds a plain-text summary of the agricultural projects linked to one attendance, nested by
 * project and area. getTextoInformativo loads the Atendimento, filters a ProjetoAgricola query by
 * it, and writes a harvest-and-crop header for each project. Under each header it writes one
 * tab-indented line per area from the project's own area list, showing size, area unit,
 * description and an optional technology level. Unlike the other detail services, it walks the
 * areas held by each project instead of querying child records.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.service;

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

public class AgricolaDetalhesAtendimentoService implements
	IDetalhesAtendimentoService {

    public String getTitulo( AtendimentoResumoTO resumo ) {
	return AppMessages.get( "agricola.atendimento.detalhes.agricola" );
    }

    @SuppressWarnings( "unchecked" )
    public String getTextoInformativo( AtendimentoResumoTO resumo ) {
	String s = "";
	try {
	    final StringBuffer b = new StringBuffer();
	    // The typed project DAO is kept so the query is created from it.
	    final IProjetoAgricolaDAO dao = ( IProjetoAgricolaDAO ) DAOFactory
		    .getDao( ProjetoAgricola.class );
	    @SuppressWarnings("rawtypes")
	    final IProjetoAgricolaConsulta consulta = ( IProjetoAgricolaConsulta ) dao
		    .criaConsulta();
	    Atendimento atendimento = ( Atendimento ) DAOFactory
		    .getDao( Atendimento.class ).findByPk( resumo.getId() );
	    consulta.atendimento( atendimento );
	    List<ProjetoAgricola> paList = consulta.list();
	    Iterator<ProjetoAgricola> it = paList.iterator();
	    while ( it.hasNext() ) {
		ProjetoAgricola pa = it.next();
		UnidadeMedida unidadeMedidaArea;
		String s1;
		NivelTecnologico nivelTecnologico;
		b.append( "\n" );
		// Header line per project; the harvest and the crop must both be set.
		b.append( pa.getSafra().getDescricao() + " - "
			+ pa.getCultura().getDescricao() + "\n" );
		// Areas come from the project's collection, so no extra query is issued per project.
		Iterator<ProjetoAgricolaArea> it2 = pa
			.getProjetoAgricolaAreaList().iterator();
		while ( it2.hasNext() ) {
		    ProjetoAgricolaArea paa = it2.next();
		    // The unit is reached through the area's back-reference to its project's crop.
		    unidadeMedidaArea = paa.getProjetoAgricola().getCultura()
			    .getUnidadeMedidaArea();
		    // A missing area unit becomes an empty string, which leaves two spaces before the
		    // dash: a size of 4 renders as "4  - " followed by the description.
		    s1 = ( unidadeMedidaArea != null ? unidadeMedidaArea
			    .getSglUnidadeMedida() : "" );
		    nivelTecnologico = paa.getNivelTecnologico();
		    // The technology level is appended in parentheses only when the area has one;
		    // otherwise nothing is added after the description.
		    b.append( "\n\t" + DecimalUtils.formatar( paa.getTamanhoArea() )
			    + " "
			    + s1
			    + " - "
			    + paa.getDescricao()
			    + ( nivelTecnologico != null ? ( " (" + nivelTecnologico
				    .getDescricao() + ")" ) : "" )
			    + "\n" );
		}
	    }
	    s = b.toString();
	} catch ( DAOException e ) {
	}
	return s;
    }

    public String getIcone() {
	return "atendimento_agricola";
    }

    /**
     * Fixed position value, 6, the lowest of the six detail services here.
     */
    public int getOrdem() {
	return 6;
    }

}
