/*
 * Decides whether an Atendimento has anything linked to it and stores the answer under
 * IDNEXISTEVINCULOATENDIMENTO. The static check walks a fixed series of tests, each guarded by
 * !idnVinculado, so the first hit skips the rest. It tests plain fields first, then in-memory
 * child lists, then two database queries keyed by the entity's id. VerificaExclusaoAtendimentoBO
 * uses the result to choose a confirmation message before deletion.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.PesquisaPreco;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.Iterator;
import java.util.List;

public class VerificaAtendimentoVinculoBO implements ICommand
{
	public void execute(Context ctx) throws Exception
	{
		Atendimento at = (Atendimento)ctx.get("ATENDIMENTO");
		ctx.set("IDNEXISTEVINCULOATENDIMENTO", (verificaAtendimentoVinculo(at)));
	}

	public static boolean verificaAtendimentoVinculo (Atendimento at) {
		boolean idnVinculado = false;

		//NAO ALTERAR A ORDEM DAS VERIFICACOES
		//VERIFICA OS RELACIONAMENTOS
		if (!idnVinculado && at.getCodigoERP() != null )
			idnVinculado = true;
		
		// Any nonzero GPS authentication flag counts as a link on its own, whether or not a GPS
		// point is set.
		if(!idnVinculado && at.getIdnPontoGpsAutenticado() != 0)
			idnVinculado = true;

		if (!idnVinculado && at.getViagem() != null )
			idnVinculado = true;		

		if (!idnVinculado && at.getAgenda() != null)
			idnVinculado = true;

		if (!idnVinculado && at.getContatoPessoa() != null)
			idnVinculado = true;

		if (!idnVinculado && at.getPontoGps() != null && at.getIdnPontoGpsAutenticado() == 1)
			idnVinculado = true;	

		// Images and research results count as soon as their list is non-empty, without looking at
		// primary keys.
		if (!idnVinculado && at.getAtendimentoImagemList() != null && at.getAtendimentoImagemList().size() > 0)
			idnVinculado = true;

		if (!idnVinculado && at.getPesquisaResultadoList() != null && at.getPesquisaResultadoList().size() > 0)
			idnVinculado = true;

		// From here on, a non-empty list counts only if vinculoListByPk finds an element with a
		// nonzero PK; for example, a list holding only unsaved items with PK 0 leaves the result
		// false, and checking continues.
		if (!idnVinculado && at.getAtendimentoJustificativaList() != null && at.getAtendimentoJustificativaList().size() > 0)
			idnVinculado = vinculoListByPk(at.getAtendimentoJustificativaList(), idnVinculado);

		if (!idnVinculado && at.getPedidoList() != null && at.getPedidoList().size() > 0)
			idnVinculado = vinculoListByPk(at.getPedidoList(), idnVinculado);

		if (!idnVinculado && at.getProjetoAgricolaList() != null && at.getProjetoAgricolaList().size() > 0)
			idnVinculado = vinculoListByPk(at.getProjetoAgricolaList(), idnVinculado);
		else if (!idnVinculado) {
			try {
				QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(ProjetoAgricolaArea.class);
				query.field("atendimento.idAtendimento",at.getIdAtendimento());
				List<ProjetoAgricolaArea> paa = query.getLista();
				if (paa != null && paa.size() > 0)
					idnVinculado = vinculoListByPk(paa, idnVinculado);
			} catch (DAOException e) {
				throw new RuntimeException(e);
			}
		}

		if (!idnVinculado && at.getProjetoAgricolaAreaList() != null && at.getProjetoAgricolaAreaList().size() > 0)
			idnVinculado = vinculoListByPk(at.getProjetoAgricolaAreaList(), idnVinculado);

		if (!idnVinculado && at.getServicoRealizadoList() != null && at.getServicoRealizadoList().size() > 0)
			idnVinculado = vinculoListByPk(at.getServicoRealizadoList(), idnVinculado);

		if (!idnVinculado && at.getOcorrenciaIdentificadaList() != null && at.getOcorrenciaIdentificadaList().size() > 0)
			idnVinculado = vinculoListByPk(at.getOcorrenciaIdentificadaList(), idnVinculado);

		if (!idnVinculado && at.getProdutoAplicacaoList() != null && at.getProdutoAplicacaoList().size() > 0)
			idnVinculado = vinculoListByPk(at.getProdutoAplicacaoList(), idnVinculado);

		if (!idnVinculado && at.getProdutoRecomendadoList() != null && at.getProdutoRecomendadoList().size() > 0)
			idnVinculado = vinculoListByPk(at.getProdutoRecomendadoList(), idnVinculado);

		if (!idnVinculado && at.getProjetoAgrAreaLocacaoList() != null && at.getProjetoAgrAreaLocacaoList().size() > 0)
			idnVinculado = vinculoListByPk(at.getProjetoAgrAreaLocacaoList(), idnVinculado);

		if (!idnVinculado && at.getProjetoAgrAreaProducaoList() != null && at.getProjetoAgrAreaProducaoList().size() > 0)
			idnVinculado = vinculoListByPk(at.getProjetoAgrAreaProducaoList(), idnVinculado);

		if (!idnVinculado && at.getVistoriaList() != null && at.getVistoriaList().size() > 0)
			idnVinculado = vinculoListByPk(at.getVistoriaList(), idnVinculado);

		// Final check: any PesquisaPreco row referencing this id is a link, whatever its primary
		// key. The query runs for every entity that passed all earlier tests, including one with
		// id 0.
		if (!idnVinculado) {
			try {
				QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(PesquisaPreco.class);
				query.field("atendimento.idAtendimento",at.getIdAtendimento());
				List<PesquisaPreco> pp = query.getLista();
				if (pp != null && pp.size() > 0)
					idnVinculado = true;
			} catch (DAOException e) {
				throw new RuntimeException(e);
			}
		}

		return idnVinculado;
	}

	/**
	 * Returns true at the first element whose getPK() is nonzero, otherwise the passed default,
	 * which every caller passes as false because it runs only while nothing has matched. Each
	 * element must implement IPrimaryKey, or the cast throws ClassCastException.
	 */
	private static boolean vinculoListByPk(List lista, boolean idnVinculadoDefault) {
		for (Iterator it = lista.iterator(); it.hasNext();) {
			IPrimaryKey pk = (IPrimaryKey) it.next();
			if (pk.getPK() != 0) {
				idnVinculadoDefault = true;
				break;
			}
		}
		return idnVinculadoDefault;
	}

}
