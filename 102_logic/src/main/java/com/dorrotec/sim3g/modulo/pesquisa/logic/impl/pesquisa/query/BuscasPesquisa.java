/*
 * Static factories that each create a new PesquisaQueryBuilder, load it with a fixed set of
 * restrictions on Pesquisa and return it, so the caller can chain more filters before running it.
 * Some factories check their input: usuario skips a null or unsaved identity and usuarios skips a
 * null or empty set, returning a builder with no restriction at all. The "vigentes" variants take
 * the reference date from DateUtil.newDate() at the moment of the call. somenteAtivos is not
 * declared in PesquisaQueryBuilder, so it comes from the inherited QueryBuilder.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.query;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.PesquisaEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;
import java.util.Set;


public class BuscasPesquisa {
	
	/**
	 * When the identity is null or isNew(), no user restriction is added, because
	 * PesquisaQueryBuilder.usuario would otherwise call longValue() on it.
	 */
	public static PesquisaQueryBuilder usuario(Identity<UsuarioEntity> idUsuarioLogado) {
		PesquisaQueryBuilder query = new PesquisaQueryBuilder();

		if (idUsuarioLogado != null && !idUsuarioLogado.isNew()) {
			query.usuario(idUsuarioLogado);
		}

		return query;
	}
	
	
	/**
	 * pesquisa(Identity) ignores a null or unsaved id, so such input leaves the builder without an
	 * id filter.
	 */
	public static PesquisaQueryBuilder buscarPorPesquisa(Identity<PesquisaEntity> idPesquisa) {
		PesquisaQueryBuilder query = new PesquisaQueryBuilder();
		query.pesquisa(idPesquisa);
		return query;
	}
	
	/**
	 * This check keeps a null or empty set from reaching PesquisaQueryBuilder.usuarios, which has
	 * no guard of its own and would build an IN over it.
	 */
	public static PesquisaQueryBuilder usuarios(Set<Long> idSet) {
		PesquisaQueryBuilder query = new PesquisaQueryBuilder();
		if (idSet != null && idSet.size() > 0) {
			query.usuarios(idSet);
		}
		return query;
	}
	
	public static PesquisaQueryBuilder vigencia(Date data) {
		PesquisaQueryBuilder query = new PesquisaQueryBuilder();
		query.vigencia(data);
		return query;
	}
	
	public static PesquisaQueryBuilder vigenciaESomenteAtivos(Date data) {
		PesquisaQueryBuilder query = new PesquisaQueryBuilder();
		query.somenteAtivos();
		query.vigencia(data);
		return query;
	}
	

	/**
	 * A null or empty set drops the id filter, because pesquisa(Set) skips it, so the result is
	 * then limited only by status and the current date.
	 */
	public static PesquisaQueryBuilder vigentesAtivasIdsPesquisas(Set<Long> idPesquisas) {
		PesquisaQueryBuilder query = new PesquisaQueryBuilder();
		query.somenteAtivos();
		query.vigencia(DateUtil.newDate());
		query.pesquisa(idPesquisas);
		
		return query;
	}


	/**
	 * This is the same as the method above, plus idnCadastroFinalizado = 1.
	 */
	public static PesquisaQueryBuilder vigentesAtivasFinalizadasIdsPesquisas(Set<Long> idPesquisas) {
		PesquisaQueryBuilder query = new PesquisaQueryBuilder();
		query.somenteAtivos();
		query.vigencia(DateUtil.newDate());
		query.pesquisa(idPesquisas);
		query.pesquisaFinalizada(true);

		return query;
	}
	
	
	
	/**
	 * This matches surveys whose dataInicioVigencia is on or after data, not surveys that are in
	 * effect on that date.
	 */
	public static PesquisaQueryBuilder inicio(Date data) {
		PesquisaQueryBuilder query = new PesquisaQueryBuilder();
		query.inicio(data);
		return query;
	}
	
	public static PesquisaQueryBuilder sglTipoSituacaoAprovacao(String sglTipoSituacaoAprovacao) {
		PesquisaQueryBuilder query = new PesquisaQueryBuilder();
		query.sglTipoSituacaoAprovacao(sglTipoSituacaoAprovacao);
		return query;
	}
	
}
