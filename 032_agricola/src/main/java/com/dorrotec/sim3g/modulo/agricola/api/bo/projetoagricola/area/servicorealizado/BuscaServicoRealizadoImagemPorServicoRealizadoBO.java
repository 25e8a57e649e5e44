package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.servicorealizado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IServicoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

/**
 * <p>
 * Descrição: Esta classe tem a função de implementar as regras de negócio na
 * listagem de servico realizado imagem por serviço realizado.
 * <p>
 * Responsabilidades: Buscar servico realizado imagem por serviço realizado.
 */
public class BuscaServicoRealizadoImagemPorServicoRealizadoBO implements
		ICommand {

	/**
	 * <p>
	 * Responsável por buscar a lista das imagens de um servico realizado.
	 * </p>
	 * 
	 * @param contexto
	 *            Contexo serve para fazer comunicação entre camada.
	 * 
	 * @throws Exception
	 *             Se ocorrer erro no acesso.
	 */
	@Override
	public void execute(Context contexto) throws Exception {
		// The factory must map ServicoImagem to an IServicoImagemDAO, or this cast fails.
		IServicoImagemDAO dao = (IServicoImagemDAO) DAOFactory
				.getDao(ServicoImagem.class);
		ServicoRealizado servicoRealizado = (ServicoRealizado) contexto
				.get("SERVICOREALIZADO");
		// SERVICOREALIZADO goes to the lookup unchecked, possibly null. The result is stored under
		// SERVICOIMAGEMLIST.
		contexto.set("SERVICOIMAGEMLIST", dao
				.busca(servicoRealizado));
	}

}
