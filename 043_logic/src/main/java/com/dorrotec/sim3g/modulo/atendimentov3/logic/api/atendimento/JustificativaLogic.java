/*
 * Reads justification types and the justifications of an atendimento, and saves them.
 * buscarTiposJustificativas lists active types and flags the default ones.
 * buscarJustificativasPorAtendimento pairs each stored justification with the atendimento's
 * observation. gravarJustificativas saves the observation, inserts or updates the given
 * justifications and deletes stored ones left out of the input.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoJustificativaDAO;
import com.dorrotec.sim3g.dao.api.ITipoJustificativaDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoJustificativaQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoJustificativaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JustificativaLogic {

	public static List<ComboTO> buscarTiposJustificativas() throws DAOException {
		ITipoJustificativaDAO dao = (ITipoJustificativaDAO) DAOFactory.getDao(TipoJustificativa.class);
		List<TipoJustificativa> tiposAtivos = dao.getListAtivos();
		List<ComboTO> retorno = ModelUtil.iDescricaoToComboTO(tiposAtivos);
		// Index i of both lists is paired, which assumes iDescricaoToComboTO yields one entry per
		// type in the same order. Types with idnPadrao 1 are flagged as default.
		for (int i = 0; i < tiposAtivos.size(); i++) {
			if (tiposAtivos.get(i).getIdnPadrao() == 1) {
				retorno.get(i).setPadrao(true);
			}
		}
		return ModelUtil.configureComboToList(retorno, true, false);

	}

	public static List<AtendimentoJustificativaTO> buscarJustificativasPorAtendimento(long idAtendimento)
			throws DAOException {
		List<AtendimentoJustificativaTO> retorno = new ArrayList<AtendimentoJustificativaTO>();
		IAtendimentoJustificativaDAO dao = (IAtendimentoJustificativaDAO) DAOFactory
				.getDao(AtendimentoJustificativa.class);
		AtendimentoJustificativaQueryBuilder query = new AtendimentoJustificativaQueryBuilder();
		query.atendimento(idAtendimento);
		IAtendimentoDAO atendimentoDAO = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
		// Loaded once, so every returned TO carries the same observation.
		Atendimento atendimento = (Atendimento) atendimentoDAO.findByPk(idAtendimento);
		List list = dao.execute(query.getQueryObject());
		for (Object aj : list) {
			retorno.add(new AtendimentoJustificativaTO().parseTO((AtendimentoJustificativa) aj,
					atendimento.getObservacao()));
		}
		return retorno;
	}

	@SuppressWarnings("unchecked")
	public static void gravarJustificativas(List<AtendimentoJustificativaTO> just, String observacao, long idAtendimento)
			throws Exception {
		IAtendimentoJustificativaDAO dao = (IAtendimentoJustificativaDAO) DAOFactory
				.getDao(AtendimentoJustificativa.class);
		IAtendimentoDAO atendimentoDAO = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);

		Set<Long> remover = new HashSet<Long>(0);
		AtendimentoJustificativaQueryBuilder query = new AtendimentoJustificativaQueryBuilder();
		query.atendimento(idAtendimento);
		// Holds the ids currently stored for this atendimento. Each id found in the input is taken
		// out, and whatever remains is deleted at the end.
		remover = query.getIds();

		// The observation is persisted before any justification is written.
		Atendimento atendimento = (Atendimento) atendimentoDAO.findByPk(idAtendimento);
		atendimento.setObservacao(observacao);
		atendimentoDAO.persist(atendimento);

		for (AtendimentoJustificativaTO to : just) {
			AtendimentoJustificativa aj = new AtendimentoJustificativa();

			// An id of 0 creates a new justification. Any other id loads the stored one, which is
			// then attached to this atendimento whether or not it was in the stored set.
			if (to.getId() != 0) {
				aj = (AtendimentoJustificativa) dao.findByPk(to.getId());
				if (remover.contains(to.getId())) {
					remover.remove(to.getId());
				}
			}
			// The type is referenced by a new TipoJustificativa that carries only the primary key
			// taken from the TO.
			TipoJustificativa tj = new TipoJustificativa();
			tj.setPK(to.getTipoJustificativa().getIdLong());
			aj.setTipoJustificativa(tj);
			aj.setAtendimento(atendimento);
			dao.persist(aj);

		}

		// Deletes by a bare entity holding only the key. For example, stored {5, 7, 9} with input
		// ids 5 and 0 updates 5, inserts one new row and removes 7 and 9.
		for (Long idRemover : remover) {
			IPrimaryKey pk = new AtendimentoJustificativa();
			pk.setPK(idRemover);
			dao.remove(pk);
		}

	}

}
