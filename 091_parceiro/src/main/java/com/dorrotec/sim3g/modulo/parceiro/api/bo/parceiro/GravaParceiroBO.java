package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Iterator;

/**
 * <p>
 * Grava o Parceiro ({@link Parceiro})
 * </p>
 * 
 */
public class GravaParceiroBO implements ICommand {

	/**
	 * <p>
	 * Faz uma atualização(data atualização) ou persitencia(quando novo) de um Parceiro ({@link Parceiro}) e grava os
	 * seus {@link ParceiroTipoParceiro}.
	 * </p>
	 * <p>
	 * Quando <code>MODIFICADO</code> for verdadeiro, o parceiro é marcado como não exportado para o ERP.
	 * </p>
	 */
	public void execute(Context contexto) throws Exception {

		// trata o objeto caso ele seja novo
		Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");

		Boolean modificado = (Boolean) contexto.getUnsafe("MODIFICADO");

		// An id of 0 marks a parceiro not yet persisted. Only then is dataCadastro set, so an
		// update leaves it as received.
		if (parceiro.getIdParceiro() == 0) {
			parceiro.setDataCadastro(DateUtil.newDate());
		}
		// Only an explicit true resets the ERP export flag to 0; null or false leave it unchanged.
		if (modificado != null && modificado.booleanValue()) {
			parceiro.setIdnExportadoERP((byte) 0);
		}
		parceiro.setDataUltimaAtualizacao(DateUtil.newDate());

		// The parceiro is persisted first. Each ParceiroTipoParceiro in its list is then persisted
		// separately.
		DAOFactory.getFactory().getDaoByEntity(Parceiro.class).persist(parceiro);
		if (parceiro.getParceiroTipoParceiroList() != null) {
			Iterator i = parceiro.getParceiroTipoParceiroList().iterator();
			while (i.hasNext()) {
				ParceiroTipoParceiro ptp = (ParceiroTipoParceiro) i.next();
				DAOFactory.getDao(ParceiroTipoParceiro.class).persist(ptp);
			}
		}

	}
}
