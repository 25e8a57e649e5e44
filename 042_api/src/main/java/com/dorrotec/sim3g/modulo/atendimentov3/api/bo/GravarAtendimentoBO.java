/*
 * Takes the ATENDIMENTO entity from the context and runs AtendimentoValidacaoLogica on it. It then
 * stamps the current date and time as the entity's end and persists it inside a transaction on the
 * shared DAO factory. On any Throwable the transaction is rolled back, the message is logged and
 * the cause is rethrown wrapped in an Exception.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.modulo.atendimentov3.api.validacao.AtendimentoValidacaoLogica;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;

public class GravarAtendimentoBO implements ICommand{
	public void execute(Context contexto) throws Exception{
		Atendimento atendimento = (Atendimento) contexto.get("ATENDIMENTO");

		new AtendimentoValidacaoLogica().isValid(atendimento);

		IAtendimentoDAO atendimentoDao = (IAtendimentoDAO) DAOFactory.getFactory().getDaoByEntity(Atendimento.class);

		// The end stamps are set after validation, so the validator sees the values the entity
		// arrived with, not the save time.
		atendimento.setDataFim(DateUtil.newDate());
		atendimento.setHoraFim(TimeUtils.newTime());
		try {
			DAOFactory.getFactory().beginTransaction();
			atendimentoDao.persist(atendimento);
			DAOFactory.getFactory().commitTransaction();
		} catch (Throwable e) {
			// Rollback runs before logging and rethrowing, so a failed persist leaves no open
			// transaction behind.
			DAOFactory.getFactory().rollBackTransaction();
			Log.getLogger(this.getClass()).error(e.getMessage());
			throw new Exception(e);
		}
	}
}
