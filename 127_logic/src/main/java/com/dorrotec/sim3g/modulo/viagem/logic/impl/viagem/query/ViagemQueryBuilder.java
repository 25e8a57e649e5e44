/*
 * Fluent query builder for Viagem records. Each filter method appends a Restriction on an entity
 * property path to the inherited group and returns this, except numeroViagem and idViagem, which
 * return void and cannot be chained. Another builder is merged through add by nesting its whole
 * group. This is how OR groups of statuses or whole sub-queries combine. Three result methods run
 * getLista and convert each Viagem through EntityHelper into ViagemEntity, ViagemTO or
 * ViagemPesquisaTO. The two TO lists are then sorted by their natural order.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.enums.EOrigem;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPesquisaTO;
import com.dorrotec.sim3g.modulo.viagem.logic.api.motivo.MotivoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemEntity;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class ViagemQueryBuilder extends QueryBuilder<ViagemQueryBuilder> {

	public ViagemQueryBuilder() {
		super(Viagem.class);
	}

	/**
	 * groupType, such as IRestriction.OR, sets how this builder's own restrictions are combined.
	 */
	public ViagemQueryBuilder(final int groupType) {
		super(Viagem.class, groupType);
	}

	public ViagemQueryBuilder add(final ViagemQueryBuilder query) {

		// The other builder's group is nested as a single member, so its internal OR or AND stays
		// intact.
		group.add(query.group);

		return this;
	}

	public ViagemQueryBuilder usuarioProfissional(
			final Identity<UsuarioEntity> usuarioProfissional) {

		// A null identity becomes an IS_NULL restriction rather than being skipped; numeroViagem
		// and saida skip null instead.
		if (usuarioProfissional == null) {
			group.add(new Restriction(IRestriction.IS_NULL,
					"usuarioProfissional", null));
		} else {
			group.add(new Restriction(IRestriction.EQ,
					"usuarioProfissional.idUsuario", usuarioProfissional.longValue()));
		}

		return this;
	}

	public ViagemQueryBuilder finalizado(final boolean finalizado) {

		// Maps the boolean onto the byte flag: true to 1, false to 0.
		group.add(new Restriction(IRestriction.EQ,
				"idnCadastroFinalizado",
				finalizado ? (byte) 1 : (byte) 0));

		return this;
	}

	public ViagemQueryBuilder localFilial(
			final Identity<FilialEntity> localFilial) {

		if (localFilial == null) {
			group.add(new Restriction(IRestriction.IS_NULL,
					"localFilial", null));
		} else {
			group.add(new Restriction(IRestriction.EQ,
					"localFilial.idLocal", localFilial.longValue()));
		}

		return this;
	}

	public ViagemQueryBuilder localFilial(final Set<Long> localFilial) {

		// Unlike idViagem, the set is added without a null check.
		group.add(new Restriction(IRestriction.IN, "localFilial.idLocal", localFilial));

		return this;
	}

	public ViagemQueryBuilder motivo(final Identity<MotivoEntity> motivo) {

		// The path goes through the viagemMotivoList collection, so a trip with any motive row of
		// this id matches.
		if (motivo == null) {
			group.add(new Restriction(IRestriction.IS_NULL,
					"viagemMotivoList", null));
		} else {
			group.add(new Restriction(
					IRestriction.EQ,
					"viagemMotivoList.motivo.idMotivo", motivo
							.longValue()));
		}

		return this;
	}

	public ViagemQueryBuilder sglOrigem(final String sglOrigem) {

		// No null check, so a null sigla is passed as the EQ value.
		group.add(new Restriction(IRestriction.EQ,
				"sglOrigem", sglOrigem));

		return this;
	}

	public ViagemQueryBuilder sglTipoSituacaoAprovacao(
			final String sglTipoSituacaoAprovacao) {

		group.add(new Restriction(
				IRestriction.EQ,
				"tipoSituacaoAprovacao.sglTipoSituacaoAprovacao",
				sglTipoSituacaoAprovacao));

		return this;
	}

	public ViagemQueryBuilder dataSaida(final Date dataDe, final Date dataAte) {

		// Both bounds are required and inclusive (GE and LE); with either one null, no date
		// restriction is added.
		if (dataDe != null && dataAte != null) {
			
			group.add(new Restriction(IRestriction.GE,
					"dataSaida", dataDe));
			group.add(new Restriction(IRestriction.LE,
					"dataSaida", dataAte));
		}
		return this;
	}

	public ViagemQueryBuilder saida(final Date data) {

		if(data != null) {			
			group.add(new Restriction(IRestriction.GE,
					"dataSaida", data));
		}
		return this;
	}

	public void numeroViagem(final String numeroViagem) {

		if (numeroViagem != null) {
			group.add(new Restriction(IRestriction.CONTAINS,
					"numeroViagem", numeroViagem));
		}
	}

	public void idViagem(final Set<Long> idViagem) {

		if (idViagem != null) {
			group.add(new Restriction(IRestriction.IN,
					"idViagem", idViagem));
		}
	}

	public ViagemQueryBuilder idnCadastroFinalizado(final byte finalizada) {
		
		group.add(new Restriction(IRestriction.EQ, "idnCadastroFinalizado", finalizada));
		
		return this;
	}
	
	public ViagemQueryBuilder hierarquia(final long id) {
		
		// Both conditions are wrapped in their own OR group before being added, so they do not
		// merge with the outer group's operator.
		final RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		
		or.add(new Restriction(IRestriction.EQ, "usuarioProfissional.idUsuario", id));
		or.add(new Restriction(IRestriction.EQ, "usuarioProfissional.usuarioSuperiorList.usuarioSuperior.idUsuario", id));
		
		group.add(or);
		
		return this;
	}
	
	public List<ViagemTO> getViagemTOList() throws WSException {

		// getLista is inherited and runs the query; a null result yields an empty list.
		final List<Viagem> viagens = getLista();
		final List<ViagemTO> retorno = new ArrayList<ViagemTO>();

		if (viagens != null) {
			for (final Viagem viagem : viagens) {
				final ViagemEntity viagemEntity = EntityHelper.getEntity(
						viagem, ViagemEntity.class);
				final ViagemTO viagemTO = new ViagemTO(String.valueOf(viagemEntity
						.getPK()), viagemEntity.getSglTipoSituacaoAprovacao(),
						viagemEntity.getDataSaida(), viagemEntity
								.getDataChegada(), viagemEntity
								.getSomaKmPercursos((byte) 0),
						viagemEntity.getQuantidadeAtendimentos(), viagemEntity
								.isFinalizada(), viagemEntity.getNumeroViagem());
				retorno.add(viagemTO);
			}
			// Ordered by ViagemTO's own compareTo.
			Collections.sort(retorno);
		}

		return retorno;
	}

	public List<ViagemEntity> getEntityList() throws WSException {

		final List<Viagem> viagens = getLista();
		final List<ViagemEntity> retorno = new ArrayList<ViagemEntity>();

		if (viagens != null) {
			for (final Viagem viagem : viagens) {
				retorno.add(EntityHelper.getEntity(viagem, ViagemEntity.class));
			}
		}

		return retorno;
	}

	public List<ViagemPesquisaTO> getViagemPesquisaTOList() throws WSException {

		final List<Viagem> viagens = getLista();
		final List<ViagemPesquisaTO> retorno = new ArrayList<ViagemPesquisaTO>();

		if (viagens != null) {
			for (final Viagem viagem : viagens) {

				final ViagemEntity viagemEntity = EntityHelper.getEntity(
						viagem, ViagemEntity.class);

				final ViagemPesquisaTO to = new ViagemPesquisaTO();

				to.setIdViagem(viagem.getPK());

				to.setIdProfissional(viagem.getUsuarioProfissional()
						.getIdUsuario());
				to.setProfissional(viagem.getUsuarioProfissional().getNome());

				to.setNumeroViagem(viagem.getNumeroViagem());

				to.setDataSaida(viagem.getDataSaida());
				to.setDataChegada(viagem.getDataChegada());

				// Only the byte value 1 counts as finalized; any other value is false.
				to.setViagemFinalizado(viagem.getIdnCadastroFinalizado() == 1 ? true
						: false);

				to.setSglTipoSituacaoAprovacao(viagem
						.getTipoSituacaoAprovacao()
						.getSglTipoSituacaoAprovacao());

				to.setKmPercorridos(viagemEntity
						.getSomaKmPercursos((byte) 0));
				to.setQtdAtendimentos(viagemEntity.getQuantidadeAtendimentos());

				to.setSglOrigem(viagem.getSglOrigem());

				// ERP trips and trips of any other origin are never editable. For ANDROID, the
				// condition reduces to "finalized and transmitted" to lock the trip. Example: an
				// Android trip that is finalized but not transmitted stays editable.
				if (to.getSglOrigem().equals(EOrigem.ERP.toString())) {
					to.setEditavel(false);

				} else if (to.getSglOrigem().equals(EOrigem.ANDROID.toString())) {
					if (to.isViagemFinalizada()
							&& (!to.isViagemFinalizada() || viagemEntity
									.isTransmitida())) {
						to.setEditavel(false);
					} else {
						to.setEditavel(true);
					}
				} else {
					to.setEditavel(false);
				}

				retorno.add(to);
			}

			// Ordered by ViagemPesquisaTO's own compareTo after all rows are built.
			Collections.sort(retorno);
		}

		return retorno;
	}

}
