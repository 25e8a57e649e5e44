/*
 * Queries PesquisaPergunta rows and turns them into numbered PesquisaPerguntaTO objects. Filter
 * methods append EQ restrictions to the inherited group and return this for chaining; identity
 * filters skip null or new ids. getPesquisaPerguntaTOList fetches the rows, sorts them by ordem,
 * and numbers the questions from 1 in that order. createPesquisaPerguntaTO then copies each row's
 * fields into a TO, reading them through a PesquisaPerguntaEntity wrapper.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergunta.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.PesquisaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergunta.model.PesquisaPerguntaEntity;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PesquisaPerguntaQueryBuilder extends QueryBuilder<PesquisaPerguntaQueryBuilder> {

	public PesquisaPerguntaQueryBuilder() {
		super(PesquisaPergunta.class);
	}

	public PesquisaPerguntaQueryBuilder(final int groupType) {
		super(PesquisaPergunta.class, groupType);
	}

	/**
	 * Nests the other builder's group inside this one, so its conditions join with the groupType
	 * of that builder's group.
	 */
	public PesquisaPerguntaQueryBuilder add(final PesquisaPerguntaQueryBuilder query) {
		this.group.add(query.group);
		return this;
	}

	/**
	 * Unlike the identity filters, this always adds a restriction, even for 0.
	 */
	public PesquisaPerguntaQueryBuilder idnCabecalho(final byte idnCabecalho) {
		this.group.add(new Restriction(IRestriction.EQ, "idnCabecalho", idnCabecalho));
		return this;
	}

	public PesquisaPerguntaQueryBuilder pergunta(final Identity<PesquisaPerguntaEntity> idPesquisaPergunta) {
		if (idPesquisaPergunta != null && !idPesquisaPergunta.isNew()) {
			this.group.add(new Restriction(IRestriction.EQ, "idPesquisaPergunta", idPesquisaPergunta.longValue()));
		}
		return this;
	}

	public PesquisaPerguntaQueryBuilder pesquisa(final Identity<PesquisaEntity> idPesquisa) {
		if (idPesquisa != null && !idPesquisa.isNew()) {
			this.group.add(new Restriction(IRestriction.EQ, "pesquisa.idPesquisa", idPesquisa.longValue()));
		}
		return this;
	}

	/**
	 * Stores the value as a byte, so it is compared with the byte flag column.
	 */
	@Override
	public PesquisaPerguntaQueryBuilder somenteAtivos() {
		this.group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

	@SuppressWarnings("unchecked")
	public List<PesquisaPerguntaTO> getPesquisaPerguntaTOList() throws WSException {
		final List<PesquisaPergunta> pesquisaPerguntaLista = this
				.getLista();
		final List<PesquisaPerguntaTO> retorno = new ArrayList<PesquisaPerguntaTO>(
				0);
		// Question numbers start at 1 and follow the order after sorting by ordem, not the order
		// the query returned them in.
		int numeroPergunta = 1;
		final List<PesquisaPergunta> ordenaLista = this.ordenaLista(pesquisaPerguntaLista);
		if (pesquisaPerguntaLista != null) {
			for (final PesquisaPergunta pesquisaPergunta : ordenaLista) {
				retorno.add(this.createPesquisaPerguntaTO(numeroPergunta++, pesquisaPergunta));
			}
			
			// This reorders the TOs by their own natural ordering; each question keeps the number
			// it was given above.
			Collections.sort(retorno);
		}

		return retorno;
	}

	/**
	 * Sorts the given list in place, ascending by ordem, and returns that same list. Rows with
	 * ordem 30, 10 and 20 come out as 10, 20, 30, which numbers them 1, 2 and 3 in
	 * getPesquisaPerguntaTOList.
	 */
	public List<PesquisaPergunta> ordenaLista(final List<PesquisaPergunta> pergunta) {
		Collections.sort(pergunta, new Comparator<PesquisaPergunta>() {
			@Override
			public int compare(final PesquisaPergunta c1, final PesquisaPergunta c2) {
				return new Long(c1.getOrdem()).compareTo(c2.getOrdem());
			}
		});
		return pergunta;
	}

	/**
	 * numeroPergunta is converted through String to Integer, so a value outside the int range
	 * throws NumberFormatException. If no row matches, the result is null.
	 */
	public PesquisaPerguntaTO getPesquisaPerguntaTO(long numeroPergunta) throws WSException {
		return this.createPesquisaPerguntaTO(Integer.valueOf(String.valueOf(numeroPergunta)), (PesquisaPergunta) this.getUniqueResult());
	}

	/**
	 * Returns null for a null row. The TO's description is filled from getTitulo, not
	 * getDescricao, and the flags are the booleans the entity derives from its 1-valued columns.
	 */
	public PesquisaPerguntaTO createPesquisaPerguntaTO(int numeroPergunta, final PesquisaPergunta pesquisaPergunta) {
		PesquisaPerguntaTO pesquisaPerguntaTO = null;
		if (pesquisaPergunta != null) {
			final PesquisaPerguntaEntity entity = EntityHelper.getEntity(pesquisaPergunta, PesquisaPerguntaEntity.class);
			final long ordem = entity.getOrdem();
			final String pk = entity.getPkString();
			final String descricao = entity.getTitulo();
			final String sglComponente = entity.getSglComponente();
			final String sglTipoDado = entity.getSglTipoDado();
			final String nomeTabelaOrigem = entity.nomeTabelaOrigem();
			final String nomeColunaOrigem = entity.nomeColunaOrigem();
			final boolean idnAtivo = entity.idnAtivo();
			final boolean idnCabecalho = entity.idnCabecalho();
			final boolean idnObrigatorio = entity.idnObrigatorio();
			final boolean idnPermitirVariasRespostas = entity.idnPermitirVariasRespostas();
			pesquisaPerguntaTO = new PesquisaPerguntaTO(ordem, numeroPergunta, pk, descricao, sglComponente, sglTipoDado, nomeTabelaOrigem, nomeColunaOrigem, idnAtivo, idnCabecalho, idnObrigatorio, idnPermitirVariasRespostas);
		}
		return pesquisaPerguntaTO;
	}
}
