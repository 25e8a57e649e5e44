/*
 * Decides whether an Atendimento has links by loading it through the DAO factory and handing the
 * entity to VerificaAtendimentoVinculoBO, which makes the decision.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.logic;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.modulo.atendimentov3.api.bo.VerificaAtendimentoVinculoBO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IVerificaAtendimentoVinculoService;

/**
 * Implementação do serviço que verifica as dependências de um {@link Atendimento}
 */
public class AtendimentoDependenciasVerificaVinculosService implements IVerificaAtendimentoVinculoService {

	@Override
	public boolean idnVinculado(Long idAtendimento) throws Exception {
		boolean verificaAtendimentoVinculo;
		// The Long is unboxed to compare with 0, so a null or zero id returns false without any
		// database lookup.
		if (idAtendimento != null && idAtendimento != 0) {
			IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
			Atendimento at = (Atendimento) dao.findByPk(idAtendimento);
			verificaAtendimentoVinculo = VerificaAtendimentoVinculoBO.verificaAtendimentoVinculo(at);
		} else {
			verificaAtendimentoVinculo = false;
		}
		return verificaAtendimentoVinculo;
	}

}
