/*
 * Persists the TipoDespesa found under "TIPODESPESA" through the TipoDespesa DAO. No fields are
 * checked and nothing is written back to the context.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.despesa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoDespesaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;

/**
 * Este BO tem a responsabilidade de registrar uma {@link TipoDespesa}.
 */
public class GravaTipoDespesaBO implements ICommand {

    public void execute(Context contexto) throws Exception {
		TipoDespesa tipoDespesa = (TipoDespesa)contexto.get("TIPODESPESA");

		IDAOFactoryService fcty = DAOFactory.getFactory();
		ITipoDespesaDAO dao	= (ITipoDespesaDAO) fcty.getDaoByEntity(TipoDespesa.class);
		// Unlike GravaDespesaViagemBO, this BO does not look at the PK, so one call handles the
		// type whatever its state.
		dao.persist(tipoDespesa);
    }
}
