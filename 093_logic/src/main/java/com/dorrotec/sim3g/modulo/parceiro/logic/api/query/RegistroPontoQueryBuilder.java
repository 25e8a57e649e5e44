package com.dorrotec.sim3g.modulo.parceiro.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;

import java.util.Date;

/**
 * The group type is fixed at construction: and() gives AND and or() gives OR. Every filter method
 * appends to that one group and returns this for chaining.
 */
public class RegistroPontoQueryBuilder extends QueryBuilder<RegistroPontoQueryBuilder> {

	public RegistroPontoQueryBuilder(int groupType) {
		super(RegistroPonto.class, groupType);
	}

	public static RegistroPontoQueryBuilder and() {
		return new RegistroPontoQueryBuilder(IRestriction.AND);
	}
	
	public static RegistroPontoQueryBuilder or() {
		return new RegistroPontoQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Adds the other builder's whole group as a single element of this group. This is how a
	 * builder of a different group type, such as one from or(), is nested here.
	 */
	public RegistroPontoQueryBuilder add(RegistroPontoQueryBuilder query) {
		group.add(query.group);
		return this;
		
	}


	public RegistroPontoQueryBuilder registroPonto(long idRegistroPonto) {
		group.add(new Restriction(IRestriction.EQ, "idRegistroPonto", idRegistroPonto));
		return this;
	}
	
	/**
	 * Both bounds are always added as separate restrictions on dataRegistro. For an open end use
	 * aPartirDe, which adds only the lower bound with the same GE.
	 */
	public RegistroPontoQueryBuilder periodo(Date dataInicial, Date dataFinal) {
		group.add(new Restriction(IRestriction.GE, "dataRegistro", dataInicial));
		group.add(new Restriction(IRestriction.LE, "dataRegistro", dataFinal));
		return this;
	}
	
	public RegistroPontoQueryBuilder aPartirDe(Date dataInicial) {
		group.add(new Restriction(IRestriction.GE, "dataRegistro", dataInicial));
		return this;
	}
	
	public RegistroPontoQueryBuilder horaRegistro(String hora) {
		group.add(new Restriction(IRestriction.EQ, "horaRegistro", hora));
		return this;
	}

	public RegistroPontoQueryBuilder horaInicioAusencia(String horaInicioAusencia) {
		group.add(new Restriction(IRestriction.EQ, "horaInicioAusencia", horaInicioAusencia));
		return this;
	}

	public RegistroPontoQueryBuilder horaFimAusencia(String horaFimAusencia) {
		group.add(new Restriction(IRestriction.EQ, "horaFimAusencia", horaFimAusencia));
		return this;
	}
	
	public RegistroPontoQueryBuilder tipoJustificativaPonto(int idTipoJustificativaPonto) {
		group.add(new Restriction(IRestriction.EQ, "tipoJustificativaPonto.idTipoJustificativaPonto", idTipoJustificativaPonto));
		return this;
	}
	
	public RegistroPontoQueryBuilder idnAusencia(byte idnAusencia) {
		group.add(new Restriction(IRestriction.EQ, "idnAusencia", idnAusencia));
		return this;
	}
	
	public RegistroPontoQueryBuilder dataRegistro(Date data) {
		group.add(new Restriction(IRestriction.EQ, "dataRegistro", data));
		return this;
	}
	
	public RegistroPontoQueryBuilder usuario(long usuario) {
		group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
		return this;
	}
	
	/**
	 * Adds two restrictions to this group: IS_NULL on tipoJustificativaPonto against null, and
	 * idnAusencia 0. somenteJustificativas uses IS_NOT_NULL and idnAusencia 1 instead.
	 */
	public RegistroPontoQueryBuilder semJustificativa() {
		group.add(new Restriction(IRestriction.IS_NULL, "tipoJustificativaPonto", null));
		group.add(new Restriction(IRestriction.EQ, "idnAusencia", (byte) 0));
		return this;
	}
	
	public RegistroPontoQueryBuilder somenteJustificativas() {
		group.add(new Restriction(IRestriction.IS_NOT_NULL, "tipoJustificativaPonto", null));
		group.add(new Restriction(IRestriction.EQ, "idnAusencia", (byte) 1));
		return this;
	}
}
