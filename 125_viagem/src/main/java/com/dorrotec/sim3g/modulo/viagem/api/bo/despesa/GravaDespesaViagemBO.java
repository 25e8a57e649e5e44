/*
 * Validates the despesa under "VIAGEMDESPESA" and persists it. When the despesa is new, it also
 * links it to the Viagem under "VIAGEM" and persists the viagem.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.despesa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.modulo.viagem.api.validacao.ViagemDespesaValidacaoLogica;
import com.dorrotec.util.api.EntityListUtils;

/**
 * Este BO tem a responsabilidade de registrar uma Despesa em uma Viagem,
 * sendo feito a validacao da despesa atraves da classe
 * {@link ViagemDespesaValidacaoLogica}.
 */
public class GravaDespesaViagemBO implements ICommand {

	public GravaDespesaViagemBO() {
		super();
	}

	public void execute(Context contexto) throws Exception {
		Viagem viagem = (Viagem)contexto.get("VIAGEM");
		ViagemDespesa dv = (ViagemDespesa)contexto.get("VIAGEMDESPESA");
		new ViagemDespesaValidacaoLogica().isValid(dv);

		// Taken before persist, so it reflects the PK the despesa arrived with: PK 0 counts as
		// new, any other value as an edit.
		boolean isNew = dv.getPK() == 0 ? true : false;

		IDAOFactoryService fcty = DAOFactory.getFactory();
		fcty.getDaoByEntity(ViagemDespesa.class).persist(dv);

		boolean contains = EntityListUtils.contains(dv, viagem.getViagemDespesaList());
		// For example, a new despesa that is not yet in the list is added and the viagem saved,
		// while an edited one with PK 15 is only persisted itself. The contains check keeps a
		// despesa from being added twice.
		if (isNew && !contains) {
			viagem.addViagemDespesa(dv);
			fcty.getDaoByEntity(Viagem.class).persist(viagem);
		}
 	}
}
