/*
 * Deletes each image listed in the context under SERVICOREALIZADOIMAGEMLIST through the
 * ServicoImagem DAO. ExcluiServicoRealizadoBO fills that key and then runs this command as one of
 * its steps.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.servicomanejo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;

import java.util.List;

public class ExcluiImagensServicoRealizadoBO implements ICommand {
	public ExcluiImagensServicoRealizadoBO() {
		super();
	}

	/**
	 * @category ICommand
	 */
	public void execute(Context contexto) throws Exception {
		List<ServicoImagem> imagens = (List) contexto.get("SERVICOREALIZADOIMAGEMLIST");

		// A missing or empty list makes this a no-op, so the DAO is not even fetched.
		if ((imagens != null) && (imagens.size() > 0)) {
			IDAO daoImagem = DAOFactory.getDao(ServicoImagem.class);

			for (ServicoImagem si : imagens) {
				// Each image is reloaded by its id, and the record returned by the DAO, not the
				// list element, is the one removed.
				IPrimaryKey pk = daoImagem.findByPk(si.getIdServicoImagem());
				daoImagem.remove(pk);
			}
		}
	}
}
