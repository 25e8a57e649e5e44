/*
 * Builds restrictions on AgendaUsuario participant rows. Agenda fields are reached through the
 * "agenda." association paths. Each method appends to the inherited group and returns this. The
 * set filters here add their IN restriction unconditionally, with no empty-set skip.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;

import java.util.Date;
import java.util.Set;

/**
 * Builder of restrictions on AgendaUsuario rows. It has or() but no and() factory, so the no-arg
 * constructor supplies AND.
 */
public class AgendaUsuarioQueryBuilder extends QueryBuilder<AgendaUsuarioQueryBuilder> {

	public AgendaUsuarioQueryBuilder() {
		super(AgendaUsuario.class, IRestriction.AND);
	}

	public AgendaUsuarioQueryBuilder(int restricao) {
		super(AgendaUsuario.class, restricao);
	}

	public static AgendaUsuarioQueryBuilder or() {
		return new AgendaUsuarioQueryBuilder(IRestriction.OR);
	}

	public AgendaUsuarioQueryBuilder agenda(long idAgenda) {
		group.add(new Restriction(IRestriction.EQ, "agenda.idAgenda", idAgenda));
		return this;
	}

	public AgendaUsuarioQueryBuilder usuario(long idUsuario) {
		group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
		return this;
	}

	/**
	 * Unlike AgendaQueryBuilder.usuario, an empty set is not skipped; the IN restriction is added
	 * with it as given.
	 */
	public AgendaUsuarioQueryBuilder usuarios(Set<Long> ids) {
		group.add(new Restriction(IRestriction.IN, "usuario.idUsuario", ids));
		return this;
	}

	public AgendaUsuarioQueryBuilder aceitos() {
        group.add(new Restriction(IRestriction.EQ, "idnAceite", (byte) 1));
        return this;
    }

	public AgendaUsuarioQueryBuilder recusados() {
        group.add(new Restriction(IRestriction.EQ, "idnRecusado", (byte) 1));
        return this;
    }

	/**
	 * Pending means neither flag is set, with both idnAceite and idnRecusado equal to 0. Both
	 * restrictions are added together to this group.
	 */
	public AgendaUsuarioQueryBuilder pendentes() {
        group.add(new Restriction(IRestriction.EQ, "idnAceite", (byte) 0));
        group.add(new Restriction(IRestriction.EQ, "idnRecusado", (byte) 0));
        return this;
    }

	/**
	 * A null bound leaves that side open, and the fields compared are those of the linked agenda.
	 */
	public AgendaUsuarioQueryBuilder vigencia(Date dataInicio, Date dataFim) {
		if (dataInicio != null) {
			group.add(new Restriction(IRestriction.GE, "agenda.dataInicio", dataInicio));
		}

		if (dataFim != null) {
			group.add(new Restriction(IRestriction.LE, "agenda.dataFim", dataFim));
		}

		return this;
	}

	public AgendaUsuarioQueryBuilder tiposAgenda(Set<Long> ids) {
        group.add(new Restriction(IRestriction.IN, "agenda.tipoAgenda.idTipoAgenda", ids));
        return this;
    }

    /**
     * Uses the same three-way date and hour overlap as agendaConflitos, applied through agenda.*.
     * It then keeps only this user's invitations that are still pending, excluding agenda. usuario
     * and agenda are always added; there is no 0 means skip rule here.
     */
    public AgendaUsuarioQueryBuilder convitesPendentesComConflitos(Date dataInicio, Date dataFim, String horaInicio, String horaFim, long usuario, long agenda){
        RestrictionGroup andDataInicio = new RestrictionGroup(IRestriction.AND);
        andDataInicio.add(new Restriction(IRestriction.GE, "agenda.dataInicio", dataInicio));
        andDataInicio.add(new Restriction(IRestriction.LE, "agenda.dataInicio", dataFim));

        RestrictionGroup andDataFim = new RestrictionGroup(IRestriction.AND);
        andDataFim.add(new Restriction(IRestriction.GE, "agenda.dataFim", dataInicio));
        andDataFim.add(new Restriction(IRestriction.LE, "agenda.dataFim", dataFim));

        RestrictionGroup andDataContem = new RestrictionGroup(IRestriction.AND);
        andDataContem.add(new Restriction(IRestriction.LE, "agenda.dataInicio", dataInicio));
        andDataContem.add(new Restriction(IRestriction.GE, "agenda.dataFim", dataFim));

        RestrictionGroup orData = new RestrictionGroup(IRestriction.OR);
        orData.add(andDataInicio);
        orData.add(andDataFim);
        orData.add(andDataContem);

        RestrictionGroup andHoraInicio = new RestrictionGroup(IRestriction.AND);
        andHoraInicio.add(new Restriction(IRestriction.GE, "agenda.horaInicio", horaInicio));
        andHoraInicio.add(new Restriction(IRestriction.LE, "agenda.horaInicio", horaFim));

        RestrictionGroup andHoraFim = new RestrictionGroup(IRestriction.AND);
        andHoraFim.add(new Restriction(IRestriction.GE, "agenda.horaFim", horaInicio));
        andHoraFim.add(new Restriction(IRestriction.LE, "agenda.horaFim", horaFim));

        RestrictionGroup andHoraContem = new RestrictionGroup(IRestriction.AND);
        andHoraContem.add(new Restriction(IRestriction.LE, "agenda.horaInicio", horaInicio));
        andHoraContem.add(new Restriction(IRestriction.GE, "agenda.horaFim", horaFim));

        RestrictionGroup orHora = new RestrictionGroup(IRestriction.OR);
        orHora.add(andHoraInicio);
        orHora.add(andHoraFim);
        orHora.add(andHoraContem);

        group.add(orData);
        group.add(orHora);
        group.add(new Restriction(IRestriction.EQ, "idnAceite", (byte)0));
        group.add(new Restriction(IRestriction.EQ, "idnRecusado", (byte)0));
        group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
        // Excludes the invitation row for the agenda being checked, so it does not count as
        // conflicting with itself.
        group.add(new Restriction(IRestriction.NE, "agenda.idAgenda", agenda));
        return this;
    }

	/**
	 * An overload of agenda(long) that matches any of the ids. As with usuarios, an empty set is
	 * passed through.
	 */
	public AgendaUsuarioQueryBuilder agenda(Set<Long> ids) {
        group.add(new Restriction(IRestriction.IN, "agenda.idAgenda", ids));
        return this;
	}
}
