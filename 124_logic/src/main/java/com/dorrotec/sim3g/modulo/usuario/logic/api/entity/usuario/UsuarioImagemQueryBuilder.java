/*
 * Builds restrictions over UsuarioImagem: it filters by the owning user's id and lets other
 * builders of the same type be nested. Methods return this, so calls can be chained.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;

public class UsuarioImagemQueryBuilder extends QueryBuilder<UsuarioImagemQueryBuilder>{

	public UsuarioImagemQueryBuilder() {
		super(UsuarioImagem.class);
	}
	
	public UsuarioImagemQueryBuilder(int groupType) {
		super(UsuarioImagem.class, groupType);
	}
	
	//restricoes adc'nadas
	public UsuarioImagemQueryBuilder idUsuario(Long idUsuario) {
		// The Long id is passed to the restriction exactly as given.
		this.group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
		return this;
	}
	
	//TIPOS
	public static UsuarioImagemQueryBuilder and(){
		return new UsuarioImagemQueryBuilder(IRestriction.AND);
	}
	
	public static UsuarioImagemQueryBuilder or(){
		return new UsuarioImagemQueryBuilder(IRestriction.OR);
	}
	
	//UTILITARIOS
	public UsuarioImagemQueryBuilder add(final UsuarioImagemQueryBuilder b) {
		// The other builder's whole group is added as one element. Its restrictions combine by
		// that builder's own type, and the result then joins this group as a single term.
		this.group.add(b.group);
		return this;
	}
	
}
