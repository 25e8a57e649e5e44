/*
 * Saves a production record for a project area. It rejects a record the DAO reports as already
 * transmitted, runs the production validation, attaches the area from the context and persists.
 * The transmitted check comes first, so a transmitted record is refused before any validation
 * runs.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaProducaoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.validacao.ProjetoAgrAreaProducaoValidacaoLogica;

public class GravarProjetoAgrAreaProducaoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		ProjetoAgricolaArea area = (ProjetoAgricolaArea)contexto.get("PROJETOAGRICOLAAREA");
		ProjetoAgrAreaProducao producao = (ProjetoAgrAreaProducao)contexto.get("PROJETOAGRAREAPRODUCAO");
		IProjetoAgrAreaProducaoDAO daoProducao = (IProjetoAgrAreaProducaoDAO)DAOFactory.getDao(ProjetoAgrAreaProducao.class);
		
		// producao ja transmitida nao pode ser alterada
		if (daoProducao.verificaTransmitido(producao)){
			throw new BusinessObjectException("projetoagricola.produtividade.exception.producaotransmitida");
		}
		
		ProjetoAgrAreaProducaoValidacaoLogica val = new ProjetoAgrAreaProducaoValidacaoLogica();
		val.isValid(producao);

		// The area is set just before persisting, so the stored production points at the area
		// currently in the context and replaces any earlier link.
		producao.setProjetoAgricolaArea(area);
		daoProducao.persist(producao);
	}
}
