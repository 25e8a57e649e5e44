/*
 * Builds the filtered ControleCota query handed to the APaginacaoBO base, which is constructed
 * with the output key CONTROLECOTALIST. configuraConsulta reads three optional context keys and
 * adds a filter only for each one present. An empty context therefore yields a query with no
 * filters over the controls.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.paginacao.APaginacaoBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IControleCotaConsulta;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;

/**
 *  Busca paginada por ControleCota.
 *  <p>
 *  Entrada (todos opcionais):<br>
 *   - LOCALFILIAL<br>
 *   - PRODUTO<br>
 *   - COTA<br>
 *  <p>
 *  Saida:<br>
 *   - CONTROLECOTALIST (todos os controles correspondentes a partir da busca).<br>
 */
public class ConsultaPaginadaControleCotaBO extends APaginacaoBO {

	/**
	 * stateKey is passed unchanged to the base class along with the fixed output key.
	 */
	public ConsultaPaginadaControleCotaBO(String stateKey)
			throws BusinessObjectException {
		super(stateKey, "CONTROLECOTALIST");
	}

	@Override
	protected IConsulta configuraConsulta(Context contexto) throws Exception {

		IDAO dao = DAOFactory.getDao(ControleCota.class);

		IControleCotaConsulta consulta = (IControleCotaConsulta) dao
				.criaConsulta();

		// Read with getUnsafe since every filter is optional; a missing key leaves that criterion
		// off the query.
		Local filial = (Local) contexto.getUnsafe("LOCALFILIAL");

		if (filial != null) {
			consulta.filial(filial);
		}

		Produto produto = (Produto) contexto.getUnsafe("PRODUTO");

		if (produto != null) {
			consulta.produto(produto);
		}

		Cota cota = (Cota) contexto.getUnsafe("COTA");

		if (cota != null) {
			consulta.cota(cota);
		}

		return consulta;
	}

}
