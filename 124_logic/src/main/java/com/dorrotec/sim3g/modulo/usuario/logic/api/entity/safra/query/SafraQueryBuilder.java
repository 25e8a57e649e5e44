package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.safra.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.Date;

/**
 * Builds queries over Safra. Each filter method adds nothing when its argument is null, so
 * optional filters can be passed straight through, and it returns this for chaining.
 */
public class SafraQueryBuilder extends QueryBuilder<SafraQueryBuilder> {

	public SafraQueryBuilder(int groupType) {
		super(Safra.class, groupType);
	}

	/**
	 * Uses group type AND, the same one the safra(...) factories below rely on.
	 */
	public SafraQueryBuilder() {
		super(Safra.class, IRestriction.AND);
	}

	public SafraQueryBuilder idnEncerrada(Boolean encerrada) {
		if (encerrada != null)
			group.add(new Restriction(IRestriction.EQ, "idnSafraEncerrada",
			        Boolean.TRUE.equals(encerrada) ? (byte) 1 : (byte) 0));
		return this;
	}

	public SafraQueryBuilder vigente(Date vigencia) {
		if (vigencia != null) {
			// Adds two restrictions on the same date: LE on dataInicio and GE on dataFim.
			group.add(new Restriction(IRestriction.LE, "dataInicio", vigencia));
			// This is the same restriction that dataFim(...) adds, so calling both with the same
			// date adds it twice.
			group.add(new Restriction(IRestriction.GE, "dataFim", vigencia));
		}
		return this;
	}

	public SafraQueryBuilder dataFim(Date dataFim) {
		if (dataFim != null) {
			group.add(new Restriction(IRestriction.GE, "dataFim", dataFim));
		}
		return this;
	}

	public SafraQueryBuilder validarDataEncerramento(Date dataEncerrado) {
		if (dataEncerrado != null) {
			// Uses restriction code 8, like dataFim, but on dataEncerramento.
			group.add(new Restriction(IRestriction.GE, "dataEncerramento", dataEncerrado));
		}
		return this;
	}

	public static class SafraQueris {

		/**
		 * Cria o queryBuilder de safras por vigencia, descricao, idnAtivo
		 * @param descricao Caso {@code null} não acrescentara na query a validacao desse parametros
		 * @param idnAtivo Caso {@code null} não acrescentara na query a validacao desse parametros
		 * @param iniciaCom Caso {@code null} não acrescentara na query a validacao desse parametros
		 * @param idnEncerrado caso {@code null} não acrescentara na query a verificação de encerramento da safra
		 */
		public static SafraQueryBuilder safra(Date dataVigencia, String descricao, Boolean idnAtivo, Boolean iniciaCom,
		        Boolean idnEncerrado) {
			// Passes a null dataEncerrado, so no closing-date restriction is added.
			return safra(dataVigencia, descricao, idnAtivo, iniciaCom, idnEncerrado, null);
		}

		/**
		 * Cria o queryBuilder de safras por vigencia, descricao, idnAtivo
		 * @param descricao Caso {@code null} não acrescentara na query a validacao desse parametros
		 * @param idnAtivo Caso {@code null} não acrescentara na query a validacao desse parametros
		 * @param iniciaCom Caso {@code null} não acrescentara na query a validacao desse parametros
		 * @param idnEncerrado caso {@code null} não acrescentara na query a verificação de encerramento da safra
		 * @param dataEncerrado caso {@code null} não acrescentara na query a verificação de data de encerramento da safra
		 */
		public static SafraQueryBuilder safra(Date dataVigencia, String descricao, Boolean idnAtivo, Boolean iniciaCom,
		        Boolean idnEncerrado, Date dataEncerrado) {
			SafraQueryBuilder query = new SafraQueryBuilder();
			query.descricao(descricao, iniciaCom);
			query.vigente(dataVigencia);
			query.idnEncerrada(idnEncerrado);
			// validarDataEncerramento also ignores null, so this check only skips the call.
			if (dataEncerrado != null) {
				query.validarDataEncerramento(dataEncerrado);
			}
			if (idnAtivo != null) {
				// Maps TRUE to 1 and FALSE to 0. A null idnAtivo leaves active status unfiltered.
				query.idnAtivo((byte) (Boolean.TRUE.equals(idnAtivo) ? 1 : 0));
			}
			return query;
		}

	}

}
