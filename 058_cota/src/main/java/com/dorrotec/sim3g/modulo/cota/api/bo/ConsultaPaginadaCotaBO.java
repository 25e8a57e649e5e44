/*
 * Builds the Cota query handed to the APaginacaoBO base, constructed with output key COTALIST. It
 * adds filters from optional context keys: a non-empty description, a period and a validity date.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.paginacao.APaginacaoBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.ICotaConsulta;
import com.dorrotec.sim3g.entity.api.model.Cota;

import java.util.Date;

/**
 *  Busca paginada por cotas.
 *  <p>
 *  Entrada:<br>
 *   - DESCRICAO <br>
 *   - DATADE e DATAATE<br>
 *   - DATA
 *  <p>
 *  Saida:<br>
 *   - COTALIST (todas as cotas correspondentes a partir do filtro)<br>
 */
public class ConsultaPaginadaCotaBO extends APaginacaoBO {

	public ConsultaPaginadaCotaBO(String stateKey)
			throws BusinessObjectException {
		super(stateKey, "COTALIST");
	}

	@Override
	protected IConsulta configuraConsulta(Context contexto) throws Exception {
		IDAO dao = DAOFactory.getDao(Cota.class);

		ICotaConsulta consulta = (ICotaConsulta) dao.criaConsulta();

		String descricao = (String) contexto.getUnsafe("DESCRICAO");

		// An empty description is treated like a missing one, so "" adds no filter; the false flag
		// is passed as-is to descricao.
		if (descricao != null && descricao.length() > 0) {
			consulta.descricao(descricao, false);
		}

		Date datade = (Date )contexto.getUnsafe("DATADE");
		Date dataate = (Date)contexto.getUnsafe("DATAATE");
		// The period needs both ends; DATADE alone, or DATAATE alone, adds no filter.
		if (datade != null && dataate != null) {
			consulta.periodo(datade, dataate);
		}
		
		// Checked separately from the period, so both filters may apply together.
		Date data = (Date) contexto.getUnsafe("DATA");
		if (data != null){
			consulta.emVigencia(data);
		}

		return consulta;
	}

}
