/*
 * Builds the query behind a paged list of trips awaiting approval. The state key and VIAGEMLIST go
 * to the APaginacaoBO base, and configuraConsulta supplies the IConsulta to page. Filters are
 * filial, professional with optional hierarchy, period, sigla "PD" and the finalized flag.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.paginacao.APaginacaoBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IViagemConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;

import java.util.Arrays;
import java.util.Date;

public class ConsultaPaginadaViagemPendenteBO extends APaginacaoBO {
	public ConsultaPaginadaViagemPendenteBO(String stateKey) throws BusinessObjectException {
		// Results use the VIAGEMLIST key, the same key ConsultaViagemBO fills and the totals
		// commands read.
		super(stateKey, "VIAGEMLIST");
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.bo.api.util.paginacao.APaginacaoBO#configuraConsulta(com.dorrotec.bo.api.Context)
	 */
	protected IConsulta configuraConsulta(Context contexto) throws Exception {
		
		// Only "PD" is searched, the sigla FinalizaViagemBO assigns when it finalizes a trip.
		final String sglPendente = "PD";
		
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		
		Local filial = (Local) contexto.get("FILIAL");
		Date inicio = (Date) contexto.get("DATADE");
		Date fim = (Date) contexto.get("DATAATE");
		// SOMENTE_FINALIZADAS comes through getUnsafe, may be null, and is passed to finalizadas
		// unchanged. USAR_HIERARQUIA is unboxed at profissional, so a null there throws
		// NullPointerException.
		Boolean somenteFinalizadas = (Boolean) contexto.getUnsafe("SOMENTE_FINALIZADAS");
		Boolean usarHierarquia = (Boolean) contexto.get("USAR_HIERARQUIA");
		
		IDAO dao = DAOFactory.getDao(Viagem.class);
		
		IViagemConsulta consulta = (IViagemConsulta) dao.criaConsulta();
		
		consulta.filial(filial);
		consulta.profissional(usuario, usarHierarquia.booleanValue());
		consulta.periodo(inicio, fim);
		consulta.sglTipoSituacaoAprovacao(Arrays.asList(new String[]{sglPendente}));
		consulta.finalizadas(somenteFinalizadas);
		
		return consulta;
	}
}
