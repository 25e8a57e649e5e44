/*
 * Builds the filter for queries on Agenda. Each method adds Restriction or RestrictionGroup
 * objects to the inherited group and returns this, so calls chain. Whether sibling conditions
 * combine by AND or OR is fixed when the builder is constructed. Participant filters use a
 * subquery on AgendaUsuario that projects "agenda" and is matched with idAgenda IN. The hierarchy
 * variants nest a UsuarioQueryBuilder hierarquia subquery inside it. Set filters add nothing for
 * an empty set, though the set itself must be non-null because size() is called on it. Null
 * Identity or Date arguments are skipped.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;
import java.util.Set;

public class AgendaQueryBuilder extends QueryBuilder<AgendaQueryBuilder> {

	public AgendaQueryBuilder() {
		// Uses AND, the same group type and() passes.
		super(Agenda.class, IRestriction.AND);
	}

	/**
	 * restricao becomes the combinator of this builder's top-level group; the factories below pass
	 * IRestriction.AND or IRestriction.OR.
	 */
	public AgendaQueryBuilder(int restricao) {
		super(Agenda.class, restricao);
	}

	public static AgendaQueryBuilder and() {
		return new AgendaQueryBuilder(IRestriction.AND);
	}

	public static AgendaQueryBuilder or() {
		return new AgendaQueryBuilder(IRestriction.OR);
	}

	/**
	 * Nests b's whole group as one child, so b keeps its own combinator inside this one. For
	 * example, and().naoCancelados().add(or().idAgenda(1).idAgenda(2)) means idnCancelado = 0 AND
	 * (idAgenda = 1 OR idAgenda = 2).
	 */
	public AgendaQueryBuilder add(AgendaQueryBuilder b) {
		group.add(b.group);
		return this;
	}

	public AgendaQueryBuilder idAgenda(long idAgenda) {
		group.add(new Restriction(IRestriction.EQ, "idAgenda", idAgenda));
		return this;
	}

	public AgendaQueryBuilder naoCancelados() {
		// Matches only rows whose idnCancelado flag equals 0; every other value is excluded.
		group.add(new Restriction(IRestriction.EQ, "idnCancelado", (byte) 0));
		return this;
	}

	public AgendaQueryBuilder idAgendaSuperior(long idAgendaSuperior) {
		group.add(new Restriction(IRestriction.EQ, "agendaSuperior.idAgenda", idAgendaSuperior));
		return this;
	}

	/**
	 * Keeps agendas that have an AgendaUsuario row for one of the given users. With hierarquia,
	 * the user ids are first widened by the UsuarioQueryBuilder hierarchy subquery. An empty set
	 * adds no restriction, so no agenda is excluded.
	 */
	public AgendaQueryBuilder usuario(Set<Long> usuarios, boolean hierarquia) {
		if (usuarios.size() > 0) {
			// subconsulta
			QueryObject subQueryAgendaUsuario = new QueryObject(AgendaUsuario.class);

			if (hierarquia) {
				QueryObject subQueryUsuario = new UsuarioQueryBuilder().hierarquia(usuarios).getQueryObject();

				subQueryAgendaUsuario.getGroup().add(
						new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryUsuario));
				subQueryAgendaUsuario.addProjection("agenda");
			} else {
				subQueryAgendaUsuario.getGroup().add(
						new Restriction(IRestriction.IN, "usuario.idUsuario", usuarios));
				subQueryAgendaUsuario.addProjection("agenda");
			}

			// Links the subquery's projected "agenda" back to this entity through idAgenda IN,
			// which gives "some participant row exists".
			group.add(new Restriction(IRestriction.IN, "idAgenda", subQueryAgendaUsuario));
		}

		return this;
	}

	/**
	 * Single-user form of usuario() without the hierarchy option. idUsuario is dereferenced
	 * without a null check, unlike usuarioGerador and usuarioResponsavel.
	 */
	public AgendaQueryBuilder agendaUsuario(Identity<UsuarioEntity> idUsuario) {
		// subconsulta
		QueryObject subQueryAgendaUsuario = new QueryObject(AgendaUsuario.class);
		subQueryAgendaUsuario.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario.longValue()));
		subQueryAgendaUsuario.addProjection("agenda");
		group.add(new Restriction(IRestriction.IN, "idAgenda", subQueryAgendaUsuario));
		return this;
	}

	/**
	 * Filters on the agenda's own responsible user directly, with no pass through AgendaUsuario.
	 * An empty set adds nothing.
	 */
	public AgendaQueryBuilder usuariosResponsaveis(Set<Long> usuarios, boolean hierarquia) {
		if (usuarios.size() > 0) {

			if (hierarquia) {
				QueryObject subQuery = new UsuarioQueryBuilder().hierarquia(usuarios).getQueryObject();
				group.add(new Restriction(IRestriction.IN, "usuarioResponsavel.idUsuario", subQuery));
			} else {
				group.add(new Restriction(IRestriction.IN, "usuarioResponsavel.idUsuario", usuarios));
			}

		}

		return this;
	}

	public AgendaQueryBuilder tiposAgenda(Set<Long> tipos) {
		if (tipos.size() > 0) {
			group.add(new Restriction(IRestriction.IN, "tipoAgenda.idTipoAgenda", tipos));
		}
		return this;
	}

	public AgendaQueryBuilder usuarioGerador(Identity<UsuarioEntity> usuarioGerador) {
		if (usuarioGerador != null) {
			group.add(new Restriction(IRestriction.EQ, "usuarioGerador.idUsuario", usuarioGerador.longValue()));
		}
		return this;
	}

	public AgendaQueryBuilder usuarioResponsavel(Identity<UsuarioEntity> usuarioResponsavel) {
		if (usuarioResponsavel != null) {
			group.add(new Restriction(IRestriction.EQ, "usuarioResponsavel.idUsuario", usuarioResponsavel.longValue()));
		}
		return this;
	}

	/**
	 * Matches agendas whose responsible user is in the hierarchy subquery built from this one
	 * user. A null argument adds nothing.
	 */
	public AgendaQueryBuilder usuarioHierarquia(Identity<UsuarioEntity> usuarioResponsavel) {
		if (usuarioResponsavel != null) {
			QueryObject subQuery = new UsuarioQueryBuilder().hierarquia(usuarioResponsavel).getQueryObject();
			group.add(new Restriction(IRestriction.IN, "usuarioResponsavel.idUsuario", subQuery));
		}
		return this;
	}

    /**
     * Adds dataInicio >= dataInicio and dataFim <= dataFim as separate restrictions. A null bound
     * leaves that side open, and two nulls add nothing.
     */
    public AgendaQueryBuilder vigencia(Date dataInicio, Date dataFim) {
		if (dataInicio != null) {
			group.add(new Restriction(IRestriction.GE, "dataInicio", dataInicio));
		}

		if (dataFim != null) {
			group.add(new Restriction(IRestriction.LE, "dataFim", dataFim));
		}

		return this;
	}

    /**
     * Both date tests go into one OR group, so either one is enough. The group is still added when
     * both dates are null, and it then has no members.
     */
    public AgendaQueryBuilder vigenciaOr(Date dataInicio, Date dataFim) {
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);

		if (dataInicio != null) {
			or.add(new Restriction(IRestriction.GE, "dataInicio", dataInicio));
		}

		if (dataFim != null) {
			or.add(new Restriction(IRestriction.LE, "dataFim", dataFim));
		}

		group.add(or);
		return this;
	}

    /**
     * For idAgenda 10 and idAgendaSuperior 5, this matches agenda 10, agenda 5, and every agenda
     * whose agendaSuperior is 5.
     */
    public AgendaQueryBuilder cancelAgendamento(long idAgenda, long idAgendaSuperior, long idUsuarioGerador,
                                                long idUsuarioResponsavel, Date dataInicio) {
        RestrictionGroup orAgenda = new RestrictionGroup(IRestriction.OR);
        orAgenda.add(new Restriction(IRestriction.EQ, "idAgenda", idAgenda));
        orAgenda.add(new Restriction(IRestriction.EQ, "idAgenda", idAgendaSuperior));
        orAgenda.add(new Restriction(IRestriction.EQ, "agendaSuperior.idAgenda", idAgendaSuperior));

        group.add(orAgenda);

        // An optional lower bound that keeps only rows from dataInicio onward out of the set
        // chosen above.
        if (dataInicio != null) {
        	RestrictionGroup andData = new RestrictionGroup(IRestriction.AND);
        	andData.add(new Restriction(IRestriction.GE, "dataInicio", dataInicio));
        	group.add(andData);
        }

        return this;
    }

    /**
     * Builds one nested AND group with three parts: an optional start-date test, "responsible or
     * non-refused participant", and "not cancelled". It stays a single child even when the builder
     * is an OR builder.
     */
    public AgendaQueryBuilder agendamentos(long usuarioLogado, Date dateHistorico, boolean hierarquia){
        RestrictionGroup orDataInicio = new RestrictionGroup(IRestriction.OR);

        if(dateHistorico != null){
            // Two GE tests joined by OR mean start >= the smaller of the two dates. If
            // dateHistorico is 30 days before DateUtil.newDate(), any start from dateHistorico
            // onward passes.
            orDataInicio.add(new Restriction(IRestriction.GE, "dataInicio", DateUtil.newDate()));
            orDataInicio.add(new Restriction(IRestriction.GE, "dataInicio", dateHistorico));
        }

        RestrictionGroup orUsuario = new RestrictionGroup(IRestriction.OR);
        orUsuario.add(new Restriction(IRestriction.EQ, "usuarioResponsavel.idUsuario", usuarioLogado));

        QueryObject subQueryAgendaUsuario = new QueryObject(AgendaUsuario.class);

        if(hierarquia){
            QueryObject subQueryUsuario = new UsuarioQueryBuilder().hierarquia(usuarioLogado).getQueryObject();
            subQueryAgendaUsuario.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryUsuario));
            // Participant rows with idnRecusado other than 0 are left out, so those users do not
            // count.
            subQueryAgendaUsuario.getGroup().add(new Restriction(IRestriction.EQ, "idnRecusado", (byte) 0));
            subQueryAgendaUsuario.addProjection("agenda");
        } else{
            subQueryAgendaUsuario.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuarioLogado));
            subQueryAgendaUsuario.getGroup().add(new Restriction(IRestriction.EQ, "idnRecusado", (byte) 0));
            subQueryAgendaUsuario.addProjection("agenda");
        }

        // The user matches either as the responsible user or through a participant row, whichever
        // holds.
        orUsuario.add(new Restriction(IRestriction.IN, "idAgenda", subQueryAgendaUsuario));

        RestrictionGroup and = new RestrictionGroup(IRestriction.AND);

        // orDataInicio is only added when it received restrictions, so a null dateHistorico puts
        // no date condition on the result.
        if(dateHistorico != null){
            and.add(orDataInicio);
        }
        and.add(orUsuario);
        and.add(new Restriction(IRestriction.EQ, "idnCancelado", (byte) 0));

        group.add(and);

        return this;
    }

    /**
     * The stored start or end date is tested against both date parameters, and separately the
     * stored start or end hour against both hour parameters; a stored range that holds the given
     * one also matches. None of the dates or hours is null-checked.
     */
    public AgendaQueryBuilder agendaConflitos(Date dataInicio, Date dataFim, String horaInicio, String horaFim, long usuario, Set<Long> idsAgenda, long agenda) {
        RestrictionGroup andDataInicio = new RestrictionGroup(IRestriction.AND);
        andDataInicio.add(new Restriction(IRestriction.GE, "dataInicio", dataInicio));
        andDataInicio.add(new Restriction(IRestriction.LE, "dataInicio", dataFim));

        RestrictionGroup andDataFim = new RestrictionGroup(IRestriction.AND);
        andDataFim.add(new Restriction(IRestriction.GE, "dataFim", dataInicio));
        andDataFim.add(new Restriction(IRestriction.LE, "dataFim", dataFim));

        RestrictionGroup andDataContem = new RestrictionGroup(IRestriction.AND);
        andDataContem.add(new Restriction(IRestriction.LE, "dataInicio", dataInicio));
        andDataContem.add(new Restriction(IRestriction.GE, "dataFim", dataFim));

        // For a requested range 10–20, a stored range matches if it starts within 10..20, ends
        // within 10..20, or runs from at or before 10 to at or after 20. A stored range 5–25
        // matches by the third test, while 5–8 matches none of them.
        RestrictionGroup orData = new RestrictionGroup(IRestriction.OR);
        orData.add(andDataInicio);
        orData.add(andDataFim);
        orData.add(andDataContem);

        RestrictionGroup andHoraInicio = new RestrictionGroup(IRestriction.AND);
        andHoraInicio.add(new Restriction(IRestriction.GE, "horaInicio", horaInicio));
        andHoraInicio.add(new Restriction(IRestriction.LE, "horaInicio", horaFim));

        RestrictionGroup andHoraFim = new RestrictionGroup(IRestriction.AND);
        andHoraFim.add(new Restriction(IRestriction.GE, "horaFim", horaInicio));
        andHoraFim.add(new Restriction(IRestriction.LE, "horaFim", horaFim));

        RestrictionGroup andHoraContem = new RestrictionGroup(IRestriction.AND);
        andHoraContem.add(new Restriction(IRestriction.LE, "horaInicio", horaInicio));
        andHoraContem.add(new Restriction(IRestriction.GE, "horaFim", horaFim));

        RestrictionGroup orHora = new RestrictionGroup(IRestriction.OR);
        orHora.add(andHoraInicio);
        orHora.add(andHoraFim);
        orHora.add(andHoraContem);

        // Date overlap and hour overlap are separate children of the group, each tested on its
        // own.
        group.add(orData);
        group.add(orHora);
        group.add(new Restriction(IRestriction.EQ, "idnCancelado", (byte)0));

        // A value of 0 for usuario or agenda means that filter is not applied.
        if(usuario != 0){
            group.add(new Restriction(IRestriction.EQ, "usuarioResponsavel.idUsuario", usuario));
        }

        if(agenda != 0){
            // Leaves the agenda with this id out of the results.
            group.add(new Restriction(IRestriction.NE, "idAgenda", agenda));
        }

        // Unlike the other set filters, a null idsAgenda is tolerated here.
        if(idsAgenda != null && idsAgenda.size() > 0){
            group.add(new Restriction(IRestriction.IN, "idAgenda", idsAgenda));
        }

        return this;
    }

    public AgendaQueryBuilder agenda(Set<Long> agendamentos) {
        if(agendamentos.size() > 0){
            group.add(new Restriction(IRestriction.IN, "idAgenda", agendamentos));
        }

        return this;
    }

    public AgendaQueryBuilder classificacao(Set<Long> classificacoes) {
        if(classificacoes.size() > 0){
            group.add(new Restriction(IRestriction.IN, "agendaClassificacao.idAgendaClassificacao", classificacoes));
        }

        return this;
    }

    public AgendaQueryBuilder prioridade(Set<Long> prioridades) {
        if(prioridades.size() > 0){
            group.add(new Restriction(IRestriction.IN, "agendaPrioridade.idAgendaPrioridade", prioridades));
        }

        return this;
    }

    public AgendaQueryBuilder situacao(Set<Long> situacoes) {
        if(situacoes.size() > 0){
            group.add(new Restriction(IRestriction.IN, "agendaSituacao.idAgendaSituacao", situacoes));
        }

        return this;
    }

    public AgendaQueryBuilder unidadePromotora(Set<Long> unidadesPromotora) {
        if(unidadesPromotora.size() > 0){
            // Walks the agendaLocalPromotoraList collection, so an agenda matches if any of its
            // linked locals has one of the given ids.
            group.add(new Restriction(IRestriction.IN, "agendaLocalPromotoraList.local.idLocal", unidadesPromotora));
        }

        return this;
    }

}
