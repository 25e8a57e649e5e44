/*
 * Builds trip queries from optional search filters without running them. Each method starts a
 * ViagemQueryBuilder and adds a restriction only for each filter that is present. Status flags go
 * into a nested OR group, which is attached only when at least one flag is set. Callers execute
 * the returned builder through its result methods. buscarViagensNaoTransmitidas reuses
 * buscarViagens twice, asks the Viagem DAO about each id, and joins both queries under an OR.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.api.motivo.MotivoEntity;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class BuscasViagem {

	public static ViagemQueryBuilder buscarPorUsuarioEFilialEDataSaidaETipoSituacao(
			final Identity<UsuarioEntity> usuario,
			final Identity<FilialEntity> filial, final Date periodoDe,
			final Date periodoAte, final boolean pendentes, final boolean aprovadas,
			final boolean reprovadas, final String numeroViagem) {

		final ViagemQueryBuilder query = new ViagemQueryBuilder();

		// The null check makes a missing user or filial mean "no filter"; calling the builder
		// methods with null would instead add an IS_NULL restriction.
		if (usuario != null) {
			query.usuarioProfissional(usuario);
		}
		if (filial != null) {
			query.localFilial(filial);
		}
		// numeroViagem skips a null value, and dataSaida filters only when both bounds are
		// non-null, so a single bound is ignored.
		query.numeroViagem(numeroViagem);
		query.dataSaida(periodoDe, periodoAte);

		// Statuses are grouped with OR so that, for example, pendentes plus aprovadas matches a
		// trip in "PD" or in "AP".
		final ViagemQueryBuilder queryOR = new ViagemQueryBuilder(IRestriction.OR);

		if (pendentes) {
			queryOR.sglTipoSituacaoAprovacao("PD");
		}
		if (aprovadas) {
			queryOR.sglTipoSituacaoAprovacao("AP");
		}
		if (reprovadas) {
			queryOR.sglTipoSituacaoAprovacao("RP");
		}

		// An empty OR group is never attached, so with all three flags false there is no status
		// filter.
		if (pendentes || aprovadas || reprovadas) {
			query.add(queryOR);
		}

		return query;
	}

	public static ViagemQueryBuilder buscarViagens(
			final Identity<UsuarioEntity> usuario,
			final Identity<FilialEntity> filial, final Date periodoDe,
			final Date periodoAte, final Identity<MotivoEntity> motivo,
			final String sglOrigem, final boolean pendentes,
			final boolean aprovadas, final boolean reprovadas,
			final String numeroViagem, final Date dataSyncHistorico,
			final boolean finalizadas) {

		final ViagemQueryBuilder query = new ViagemQueryBuilder();

		if (usuario != null) {
			query.usuarioProfissional(usuario);
		}
		if (filial != null) {
			query.localFilial(filial);
		}

		// With only the sync date given, the range runs from it to now. Example: sync Mar 10,
		// periodoDe Mar 1, periodoAte Mar 31 gives Mar 10..Mar 31 because sync >= periodoDe. If
		// the sync date is null, periodoDe..periodoAte is used. If periodoAte is null, dataSaida
		// ignores the range entirely.
		if ((dataSyncHistorico != null) && (periodoDe == null)
				&& (periodoAte == null)) {

			query.dataSaida(dataSyncHistorico, DateUtil.newDate());
		} else {

			if ((dataSyncHistorico != null)
					&& ((periodoDe == null) || (dataSyncHistorico.compareTo(periodoDe) >= 0))) {
				query.dataSaida(dataSyncHistorico, periodoAte);
			} else {
				query.dataSaida(periodoDe, periodoAte);
			}
		}

		query.numeroViagem(numeroViagem);

		final ViagemQueryBuilder queryOR = new ViagemQueryBuilder(IRestriction.OR);

		if (pendentes) {
			queryOR.sglTipoSituacaoAprovacao("PD");
		}
		if (aprovadas) {
			queryOR.sglTipoSituacaoAprovacao("AP");
		}
		if (reprovadas) {
			queryOR.sglTipoSituacaoAprovacao("RP");
		}
		// Only true adds a filter (idnCadastroFinalizado = 1); false leaves finalized and
		// unfinished trips both eligible.
		if (finalizadas) {
			query.finalizado(finalizadas);
		}
		if (pendentes || aprovadas || reprovadas) {
			query.add(queryOR);
		}

		if (motivo != null) {
			query.motivo(motivo);
		}
		if (sglOrigem != null) {
			query.sglOrigem(sglOrigem);
		}

		return query;
	}

	public static ViagemQueryBuilder buscarViagensNaoTransmitidas(
			final Identity<UsuarioEntity> usuario,
			final Identity<FilialEntity> filial, final Date periodoDe,
			final Date periodoAte, final Identity<MotivoEntity> motivo,
			final String sglOrigem, final boolean pendentes,
			final boolean aprovadas, final boolean reprovadas,
			final String numeroViagem, final Date dataSyncHistorico,
			final boolean finalizadas) {
		// DAOException from isTransmitida is rethrown unchecked, so callers see a
		// RuntimeException.
		try {
			// Trips matching the sync date, or trips not yet transmitted
			final ViagemQueryBuilder or = new ViagemQueryBuilder(IRestriction.OR);
			// query1 applies the sync-date range; query2 repeats the same filters with the sync
			// date null.
			final ViagemQueryBuilder query1 = buscarViagens(usuario, filial,
					periodoDe, periodoAte, motivo, sglOrigem, pendentes,
					aprovadas, reprovadas, numeroViagem, dataSyncHistorico,
					finalizadas);

			final ViagemQueryBuilder query2 = buscarViagens(usuario, filial,
					periodoDe, periodoAte, motivo, sglOrigem, pendentes,
					aprovadas, reprovadas, numeroViagem, null, finalizadas);

			// The ids come from a builder with no restrictions added, and each one costs a
			// separate DAO isTransmitida call.
			final Set<Long> ids = new ViagemQueryBuilder().getIds();
			final Set<Long> naoTransmitodos = new HashSet<Long>();
			for (final Long id : ids) {
				final Viagem viagem = new Viagem();
				viagem.setPK(id);
				if (!DAOFactory.getDao(Viagem.class).isTransmitida(viagem)) {
					naoTransmitodos.add(id);
				}
			}
			// query2 is narrowed to ids whose trips the DAO reports as not transmitted.
			query2.in("idViagem", naoTransmitodos);
			// The returned builder is the OR group itself, so a trip matches if it satisfies
			// either query.
			or.add(query1);
			or.add(query2);
			return or;
		} catch (final DAOException e) {
			throw new RuntimeException(e);
		}
	}

	public static ViagemQueryBuilder buscarPorUsuarioEDataSaida(
			final Identity<UsuarioEntity> usuario, final Date periodoDe,
			final Date periodoAte) {

		final ViagemQueryBuilder query = new ViagemQueryBuilder();

		if (usuario != null) {
			query.usuarioProfissional(usuario);
		}

		query.dataSaida(periodoDe, periodoAte);

		return query;
	}

	public static ViagemQueryBuilder buscarPorUsuarioEData(
			final Identity<UsuarioEntity> usuario, final Date data) {

		final ViagemQueryBuilder query = new ViagemQueryBuilder();

		if (usuario != null) {
			// Matches trips of this user or of users who list this user as a superior.
			query.hierarquia(usuario.longValue());
		}

		if (data != null) {
			// Only a lower bound on dataSaida; there is no upper limit.
			query.saida(data);
		}

		return query;
	}

	public static ViagemQueryBuilder buscarPorUsuarioEidnCadastroFinalizado(
			final Identity<UsuarioEntity> usuario,
			final byte idnCadastroFInalizado) {

		final ViagemQueryBuilder query = new ViagemQueryBuilder();

		if (usuario != null) {
			query.usuarioProfissional(usuario);
		}

		// Added unconditionally; there is no "any" value for this byte.
		query.idnCadastroFinalizado(idnCadastroFInalizado);

		return query;
	}
}
