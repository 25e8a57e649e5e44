package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.localtabelapreco;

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

/**
 * Recebe uma instancia de uma tabela de preço(sempre preenchido), uma lista de locais que vão ser vinculados(pode ser null), uma lista de locais que vão
 * ser desvinculados(pode ser null). Esse processador remove os vinculos existentes entre a tabela de preço e a lista de locais que estão para serem
 * desvinculados, e depois adiciona os vinculos entre os locais da lista de locais para vinculação e a tabela de preço. Depois de executar esse processador
 * pode-se assumir que todos os locais ficaram devidamente vinculados com a tabela de preço recebida como parâmetro.
 */
public class ProcessaVinculoLocalComTabelaPrecoBO implements ICommand {

	/**
	 * Assigned at the start of every execute. removeVinculos and adicionaVinculos use it, so they
	 * must run only after that.
	 */
	private ILocalTabelaPrecoDAO dao;

	@Override
	public void execute(Context contexto) throws Exception {
		TabelaPreco tabela = (TabelaPreco) contexto.get("TABELAPRECO");
		List removidos = (List) contexto.get("LOCAISREMOVIDOS");
		List novos = (List) contexto.get("LOCAISADICIONADOS");
		dao = (ILocalTabelaPrecoDAO) DAOFactory.getDao(LocalTabelaPreco.class);
		
		// Para não adicionar vinculos repetidos, buscamos os vinculos atuais e eliminamos da lista de novos os locais já vinculados. 
		new BuscaLocalListPorTabelaPrecoBO().execute(contexto);
		List vinculados = (List) contexto.get("LOCALLIST");
		// This filter uses the links as they stood before any removal below.
		novos = EntityListUtils.disjuncao(novos, vinculados);
		
		// Removals run before additions. Both helpers skip a null list.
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
				// One LocalTabelaPreco is created per local, and each is persisted on its own.
				LocalTabelaPreco ltp = new LocalTabelaPreco();
				ltp.setTabelaPreco(tabela);
				ltp.setLocal(local);
				dao.persist(ltp);
			}
		}
	}

}
