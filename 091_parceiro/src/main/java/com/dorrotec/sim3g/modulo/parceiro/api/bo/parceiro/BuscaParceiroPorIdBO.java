package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

/**
 * <p>
 * Busca o parceiro através da ID informada e do <code>Parceiro</code> mapeado. E retorna o parceiro em:
 * <code>contexto.set("PARCEIRO", parceiro);</code>
 * </p>
 * 
 */
public class BuscaParceiroPorIdBO implements ICommand {

	/**
	 * <p>
	 * Busca o parceiro através da ID informada e do <code>Parceiro</code> mapeado. E retorna o parceiro em:
	 * <code>contexto.set("PARCEIRO", parceiro);</code>
	 * </p>
	 */
	@Override
	public void execute(Context contexto) throws Exception {
		// IDPARCEIRO must hold a Long; any other numeric type fails this cast.
		Long id = (Long) contexto.get("IDPARCEIRO");

		Parceiro parceiro = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(id);

		// The result of findByPk is stored unchanged, including null.
		contexto.set("PARCEIRO", parceiro);
	}

}
