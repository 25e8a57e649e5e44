/*
 * Rejects a TabelaPrecoProdCultura taken from the context under "TABELAPRECOPRODCULTURA" when the
 * DAO already holds a different record with the same cultura, nivel tecnologico and tabela preco
 * produto. It reads those three values from the record and passes them to dao.busca. If the lookup
 * finds another record, it throws a BusinessObjectException with the validation message key. It
 * writes nothing to the context.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelaprecoproduto;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoProdCulturaDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.TabelaPrecoProdCultura;

public class ValidaTabelaPrecoProdCulturaBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		ITabelaPrecoProdCulturaDAO dao = (ITabelaPrecoProdCulturaDAO) DAOFactory.getDao(TabelaPrecoProdCultura.class);
		TabelaPrecoProdCultura tppc = (TabelaPrecoProdCultura) contexto.get("TABELAPRECOPRODCULTURA");

		Cultura cultura = tppc.getCultura();
		NivelTecnologico nivelTec = tppc.getNivelTecnologico();
		TabelaPrecoProduto tpp = tppc.getTabelaPrecoProduto();

		TabelaPrecoProdCultura verificacao = dao.busca(cultura, nivelTec, tpp);

		// A null result means no stored record uses this combination, so validation passes.
		if (verificacao != null) {
			// A match with the record's own PK is the same record being saved again, so only a
			// different PK counts as a duplicate.
			if (verificacao.getPK() != tppc.getPK()) {
				throw new BusinessObjectException("tabelaprecoprodcultura.exception.validacao");
			}
		}
	}

}
