/*
 * Builds restrictions over PesquisaPergResultado rows and turns the rows it finds into
 * PesquisaPerguntaResultadoTO objects. Each filter method appends one EQ restriction to the
 * inherited group and returns this, so calls chain and their conditions pile up in the same group.
 * A null or new identity adds nothing, so that filter is left out. Rows go through
 * createPesquisaPergResultadoTO, which wraps each one in a PesquisaPerguntaResultadoEntity before
 * it reads the fields.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaResultadoTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.model.PesquisaPerguntaResultadoEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergunta.model.PesquisaPerguntaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.model.PesquisaResultadoEntity;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.List;

public class PesquisaPerguntaResultadoQueryBuilder extends QueryBuilder<PesquisaPerguntaResultadoQueryBuilder> {

	public PesquisaPerguntaResultadoQueryBuilder() {
		super(PesquisaPergResultado.class);
	}

	/**
	 * groupType is passed as is to QueryBuilder and sets the kind of group these restrictions are
	 * collected in.
	 */
	public PesquisaPerguntaResultadoQueryBuilder(final int groupType) {
		super(PesquisaPergResultado.class, groupType);
	}

	/**
	 * Nests the other builder's whole group inside this one, which lets a group built with a
	 * different groupType be combined here.
	 */
	public PesquisaPerguntaResultadoQueryBuilder add(final PesquisaPerguntaResultadoQueryBuilder query) {
		this.group.add(query.group);
		return this;
	}

	/**
	 * Filters through the pesquisaPergunta association, so the property path ends in the related
	 * question's key column, not a local field.
	 */
	public PesquisaPerguntaResultadoQueryBuilder pergunta(final Identity<PesquisaPerguntaEntity> idPergunta) {
		if (idPergunta != null && !idPergunta.isNew()) {
			this.group.add(new Restriction(IRestriction.EQ, "pesquisaPergunta.idPesquisaPergunta", idPergunta.longValue()));
		}
		return this;
	}

	/**
	 * Same guard as pergunta: only a persisted identity adds a condition on pesquisaResultado's
	 * key.
	 */
	public PesquisaPerguntaResultadoQueryBuilder resultado(final Identity<PesquisaResultadoEntity> idResultado) {
		if (idResultado != null && !idResultado.isNew()) {
			this.group.add(new Restriction(IRestriction.EQ, "pesquisaResultado.idPesquisaResultado", idResultado.longValue()));
		}
		return this;
	}

	public PesquisaPerguntaResultadoQueryBuilder pesquisaPergResultado(final Identity<PesquisaPerguntaResultadoEntity> idPesquisaPergResultado) {
		if (idPesquisaPergResultado != null && !idPesquisaPergResultado.isNew()) {
			this.group.add(new Restriction(IRestriction.EQ, "idPesquisaPergResultado", idPesquisaPergResultado.longValue()));
		}
		return this;
	}

	@SuppressWarnings("unchecked")
	public List<PesquisaPerguntaResultadoTO> getPesquisaPergResultadoTOList() throws WSException {
		final List<PesquisaPergResultado> pesquisaPergResultadoLista = new ArrayList<PesquisaPergResultado>(
				0);
		final List<PesquisaPerguntaResultadoTO> retorno = new ArrayList<PesquisaPerguntaResultadoTO>(
				0);
		if (pesquisaPergResultadoLista != null) {
			for (final PesquisaPergResultado resultado : pesquisaPergResultadoLista) {
				retorno.add(createPesquisaPergResultadoTO(resultado));
			}
		}

		return retorno;
	}

	/**
	 * Expects the restrictions to match at most one row; when none matches,
	 * createPesquisaPergResultadoTO receives null and this returns null.
	 */
	public PesquisaPerguntaResultadoTO getPesquisaPerguntaResultadoTO() throws WSException {
		return this.createPesquisaPergResultadoTO((PesquisaPergResultado) this.getUniqueResult(false, true, false));
	}

	/**
	 * Returns null for a null row; the question and result ids in the TO are the toString of their
	 * Identity objects, and the row's own id comes from getPkString.
	 */
	private PesquisaPerguntaResultadoTO createPesquisaPergResultadoTO(final PesquisaPergResultado pesquisaPergResultado) {
		PesquisaPerguntaResultadoTO pesquisaPergResultadoTO = null;
		if (pesquisaPergResultado != null) {
			final PesquisaPerguntaResultadoEntity entity = EntityHelper.getEntity(pesquisaPergResultado, PesquisaPerguntaResultadoEntity.class);
			pesquisaPergResultadoTO = new PesquisaPerguntaResultadoTO(entity.getPkString(), entity.getPesquisaPergunta().toString(), entity.getPesquisaResultado().toString(), entity.getValor(), entity.getObservacao());
		}
		return pesquisaPergResultadoTO;
	}

}
