/*
 * Applies location additions and removals to a price table's LocalTabelaPreco links. It first runs
 * BuscaLocalListPorTabelaPrecoBO on the same context and reads the linked locations from
 * LOCALLIST. Already-linked locations are then dropped from the additions, so no second link row
 * is persisted for them. Removals run next, followed by insertions, and both helpers skip a null
 * list.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto.tabelapreco.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalTabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaLocalListPorTabelaPrecoBO;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class ProcessaVinculoLocalComTabelaPrecoBO implements ICommand {

	/**
	 * Assigned at the start of execute, which must happen before either helper runs.
	 */
	private ILocalTabelaPrecoDAO dao;
	
	@Override
	public void execute(Context contexto) throws Exception {
		TabelaPreco tabela = (TabelaPreco)contexto.get("TABELAPRECO");
		List removidos = (List)contexto.get("LOCAISREMOVIDOS");
		List novos = (List)contexto.get("LOCAISADICIONADOS");
		this.dao = (ILocalTabelaPrecoDAO)DAOFactory.getDao(LocalTabelaPreco.class);
		
		// Must run before LOCALLIST is read on the next line, since this command fills that key in
		// the shared context.
		new BuscaLocalListPorTabelaPrecoBO().execute(contexto);
		
		List vinculados = (List)contexto.get("LOCALLIST");
		// retirando do novos aqueles que já estão vinculados
		novos = EntityListUtils.disjuncao(novos, vinculados);
		
		// Because filtering against LOCALLIST happens before removal, a location that is already
		// linked and appears in both lists ends up unlinked.
		removeVinculos(tabela, removidos);
		adicionaVinculos(tabela, novos);
	}
	
	private void removeVinculos(TabelaPreco tabela, List removidos) throws Exception {
		if (removidos != null) {
			Iterator it = removidos.iterator();
			while (it.hasNext()) {
				Local local = (Local) it.next();
				dao.remove(tabela, local);
			}
		}
	}
	
	private void adicionaVinculos(TabelaPreco tabela, List adicionados) throws Exception {
		if (adicionados != null) {
			Iterator it = adicionados.iterator();
			while (it.hasNext()) {
				Local local = (Local) it.next();
				LocalTabelaPreco ltp = new LocalTabelaPreco();
				ltp.setTabelaPreco(tabela);
				ltp.setLocal(local);
				dao.persist(ltp);
			}
		}
	}
}
