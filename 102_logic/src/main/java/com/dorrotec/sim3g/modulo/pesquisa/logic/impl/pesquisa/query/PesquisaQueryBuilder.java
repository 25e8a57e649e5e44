/*
 * Builds a query over Pesquisa: each filter method appends a Restriction to the inherited group
 * and returns this for chaining, and the read methods run the query and map each Pesquisa to a
 * PesquisaTO through createPesquisaTO. User filters use a subquery on UsuarioPesquisa that
 * projects pesquisa, so a survey matches when any linking row names the user. Some filters skip
 * null or empty input, while others always add their restriction.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.PesquisaEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class PesquisaQueryBuilder extends QueryBuilder<PesquisaQueryBuilder> {
	
	
	public PesquisaQueryBuilder() {
		super(Pesquisa.class);
	}

	public PesquisaQueryBuilder(int groupType) {
		super(Pesquisa.class, groupType);
	}

	/**
	 * Nests the other builder's whole restriction group inside this builder's group, so separate
	 * filter sets can be combined.
	 */
	public PesquisaQueryBuilder add(PesquisaQueryBuilder query) {
		group.add(query.group);
		return this;
	}

	/**
	 * idUsuario must not be null, because longValue() is called on it directly. The outer
	 * restriction is idPesquisa IN (the pesquisa of each UsuarioPesquisa row with this user).
	 */
	public PesquisaQueryBuilder usuario(Identity<UsuarioEntity> idUsuario) {
		QueryObject subQuery = new QueryObject(UsuarioPesquisa.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario.longValue()));
		subQuery.addProjection("pesquisa");
		group.add(new Restriction(IRestriction.IN, "idPesquisa", subQuery));
		return this;
	}
	
	public PesquisaQueryBuilder usuarios(Set<Long> idUsuario) {
		QueryObject subQuery = new QueryObject(UsuarioPesquisa.class);
		
		subQuery.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", idUsuario));
		subQuery.addProjection("pesquisa");
		group.add(new Restriction(IRestriction.IN, "idPesquisa", subQuery));
		return this;
	}
	
	/**
	 * Adds one OR group: a survey matches if its usuario has this id or if any usuarioSuperiorList
	 * entry has a usuarioSuperior with this id.
	 */
	public PesquisaQueryBuilder hierarquia(long id) {
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", id));
		or.add(new Restriction(IRestriction.EQ, "usuario.usuarioSuperiorList.usuarioSuperior.idUsuario", id));

		group.add(or);
		return this;
	}

	
	public PesquisaQueryBuilder pesquisa(Identity<PesquisaEntity> idPesquisa) {
		if (idPesquisa != null && !idPesquisa.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "idPesquisa", idPesquisa.longValue()));
		}
		return this;

	}
	
	public PesquisaQueryBuilder pesquisa(Set<Long> idPesquisas) {
		if (idPesquisas != null && idPesquisas.size() != 0) {
			group.add(new Restriction(IRestriction.IN, "idPesquisa", idPesquisas));
		}
		return this;
	}
	 
	
	/**
	 * The flag is stored as a byte, 1 or 0, and both branches add a restriction, so passing false
	 * selects unfinished surveys rather than dropping the filter.
	 */
	public PesquisaQueryBuilder pesquisaFinalizada(boolean finalizada) {
		if (finalizada) {
			group.add(new Restriction(IRestriction.EQ, "idnCadastroFinalizado", (byte)1));
		} else {
			group.add(new Restriction(IRestriction.EQ, "idnCadastroFinalizado", (byte)0));
		}
		return this;
	}
	
	/**
	 * Both bounds are inclusive: data must satisfy dataInicioVigencia <= data <= dataFimVigencia.
	 * For example, with a start of the 1st and an end of the 10th, data = 10th still matches.
	 */
	public PesquisaQueryBuilder vigencia(Date data) {
		group.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		group.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		return this;
	}
	
	public PesquisaQueryBuilder inicio(Date data) {
		group.add(new Restriction(IRestriction.GE, "dataInicioVigencia", data));
		return this;
	}
	
	public PesquisaQueryBuilder sglTipoSituacaoAprovacao(String sglTipoSituacaoAprovacao) {
		group.add(new Restriction(IRestriction.EQ, "tipoSituacaoAprovacao.sglTipoSituacaoAprovacao", sglTipoSituacaoAprovacao));
		return this;
	}
	
	public PesquisaQueryBuilder idnDispGravaCliente(byte idnDispGravaCliente) {
		group.add(new Restriction(IRestriction.EQ, "idnDispGravaCliente", idnDispGravaCliente));
		return this;
	}	

	/**
	 * A null list gives an empty result. Entries for which createPesquisaTO returns null are
	 * dropped, which means surveys with zero questions when qtdePerguntas is true. The rest are
	 * sorted by PesquisaTO's natural ordering.
	 */
	public List<PesquisaTO> getPesquisaTOList(boolean qtdePerguntas) throws WSException {

		List<Pesquisa> pesquisaLista = getLista();
		List<PesquisaTO> retorno = new ArrayList<PesquisaTO>(0);

		if (pesquisaLista != null) {
			for (Pesquisa pesquisa : pesquisaLista) {
				PesquisaTO pesquisaTO = createPesquisaTO(pesquisa, qtdePerguntas);
				if (pesquisaTO != null) {
					retorno.add(pesquisaTO);
				}
			}
			Collections.sort(retorno);
		}
		return retorno;
	}
	
	/**
	 * Passes true, so the result is null when there is no unique result and also when the survey
	 * has zero questions.
	 */
	public PesquisaTO getPesquisaTO() throws WSException { 
		return createPesquisaTO((Pesquisa) getUniqueResult(), true);
	}
	
	/**
	 * Wraps the row with EntityHelper.getEntity. The last-interview date and hour stay null when
	 * there is no last result, and qtdResultados is the size of pesquisaResultadoList, or 0 when
	 * that list is null.
	 */
	private PesquisaTO createPesquisaTO(Pesquisa pesquisa, boolean qtdePerguntas) {
		PesquisaTO pesquisaTO = null;

		if (pesquisa != null) {
			PesquisaEntity pesquisaEntity = EntityHelper.getEntity(pesquisa, PesquisaEntity.class);
			
			String pk = pesquisaEntity.getPkString();
			String nomePesquisa = pesquisaEntity.getNomePesquisa();
			String observacaoPesquisa = pesquisaEntity.getObservacaoPesquisa();
			Date dataInicioVigencia = pesquisaEntity.getDataInicioVigencia();
			Date dataFimVigencia = pesquisaEntity.getDataFimVigencia();
			Date dataUltimaPesquisaRealizada = null;
			String horaUltimaPesquisaRealizada = null;

			PesquisaResultado ultimaPesquisaRealizada = pesquisaEntity.getUltimaPesquisaRealizada();

			if(ultimaPesquisaRealizada != null){
				dataUltimaPesquisaRealizada = ultimaPesquisaRealizada.getDataInicioEntrevista();		
			}

			if(ultimaPesquisaRealizada != null){
				horaUltimaPesquisaRealizada = ultimaPesquisaRealizada.getHoraInicioEntrevista();		
			}

			boolean permiteVariasRespostas = pesquisaEntity.isPermiteVariasResp();				

			int qtdResultados = 0;
			List<PesquisaResultado> pesquisaResultadoList = pesquisa.getPesquisaResultadoList();

			if(pesquisaResultadoList != null){
				qtdResultados = pesquisaResultadoList.size();
			}

			// qtdePerguntas works as a filter, not as a choice of fields: both branches pass
			// getQtdPerguntasTotal(), but the true branch skips surveys whose total is 0.
			if (qtdePerguntas) {
				if (pesquisaEntity.getQtdPerguntasTotal() != 0) {
					pesquisaTO = new PesquisaTO(pk, nomePesquisa, pesquisaEntity.getQtdPerguntasTotal(), qtdResultados,
							dataInicioVigencia, dataFimVigencia, dataUltimaPesquisaRealizada, horaUltimaPesquisaRealizada, observacaoPesquisa, permiteVariasRespostas, pesquisaEntity.getSglModeloPesquisa());
				}
			} else {
				pesquisaTO = new PesquisaTO(pk, nomePesquisa, pesquisaEntity.getQtdPerguntasTotal(), qtdResultados,
						dataInicioVigencia, dataFimVigencia, dataUltimaPesquisaRealizada, horaUltimaPesquisaRealizada, observacaoPesquisa, permiteVariasRespostas, pesquisaEntity.getSglModeloPesquisa());
			}
		}
		
		return pesquisaTO;
	}

	
	/**
	 * Both bounds apply to dataFimVigencia, so this selects surveys whose end date falls within
	 * [dataInicio, dataFim]. A null bound is skipped, and when both are null no restriction is
	 * added.
	 */
	public PesquisaQueryBuilder vigenciaVisao360(Date dataInicio, Date dataFim) {

		if(dataInicio !=null){
			group.add(new Restriction(IRestriction.GE, "dataFimVigencia", dataInicio));
		}
		
		if(dataFim !=null){
			group.add(new Restriction(IRestriction.LE, "dataFimVigencia", dataFim));
		}
				
		return this;
	}
	
}
