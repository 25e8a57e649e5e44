/*
 * Synchronises the typologies linked to the price table under TABELAPRECO with the list under
 * TIPOLOGIALIST. Each requested typology not among the current ones gets a new
 * TabelaPrecoTipologia row. For each current typology absent from the request, its row is looked
 * up by table and typology and removed.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoTipologiaDAO;
import com.dorrotec.sim3g.dao.api.ITipologiaDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipologia;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class VinculaTipologiaListListComTabelaPrecoBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {

		TabelaPreco tabelaPreco = (TabelaPreco) contexto.get("TABELAPRECO");
		ITipologiaDAO daoTipologia = (ITipologiaDAO) DAOFactory.getDao(Tipologia.class);
		ITabelaPrecoTipologiaDAO daoTabelaPrecoTipologia = (ITabelaPrecoTipologiaDAO) DAOFactory.getDao(TabelaPrecoTipologia.class);
		List tipologiaList = (List) contexto.get("TIPOLOGIALIST");
		// The current set is taken once, before the insert loop, so both differences start from
		// the same state.
		List atuais = daoTipologia.busca(tabelaPreco);

		// Guarda os novos registros
		Iterator it = EntityListUtils.disjuncao(tipologiaList, atuais).iterator();
		while (it.hasNext()) {
			TabelaPrecoTipologia tpt = new TabelaPrecoTipologia();
			tpt.setTabelaPreco(tabelaPreco);
			tpt.setTipologia((Tipologia) it.next());
			daoTabelaPrecoTipologia.persist(tpt);
		}

		// Remove os registros que nao tem mais
		it = EntityListUtils.disjuncao(atuais, tipologiaList).iterator();
		while (it.hasNext()) {
			Tipologia tipologia = (Tipologia) it.next();
			// Removal needs the link entity itself, so one lookup query runs for each typology
			// removed.
			TabelaPrecoTipologia tpt = daoTabelaPrecoTipologia.busca(tabelaPreco, tipologia);
			daoTabelaPrecoTipologia.remove(tpt);
		}
	}

}
