/*
 * Carries one pick-list row for a search, either a single user or a user group, and turns it into
 * a UsuarioPesquisa entity. Every toEntity overload ends in toEntity(entity, isGrupo). That method
 * looks up an existing UsuarioPesquisa by search id and the grid key from getId(), copies its
 * primary key when a row is found, and links the user or group and the search by id.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class PickListTO extends ASlickGridKey implements Comparable<PickListTO> {
	private long idPesquisa;
	private long idEntidade;
	private String descricao;
	private String nome;
	private String login;
	private byte idnAtivo;
	
	/**
	 * @return the idPesquisa
	 */
	public long getIdPesquisa() {
		return idPesquisa;
	}

	/**
	 * @param idPesquisa
	 *            the idPesquisa to set
	 */
	public void setIdPesquisa(long idPesquisa) {
		this.idPesquisa = idPesquisa;
	}
	
	/**
	 * @return the idEntidade
	 */
	public long getIdEntidade() {
		return idEntidade;
	}

	/**
	 * @param idEntidade
	 *            the idEntidade to set
	 */
	public void setIdEntidade(long idEntidade) {
		this.idEntidade = idEntidade;
	}

	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return descricao;
	}
	
	/**
	 * @param descricao the descricao to set
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	/**
	 * @return the nome
	 */
	public String getNome() {
		return nome;
	}
	
	/**
	 * @param nome the nome to set
	 */
	public void setNome(String nome) {
		this.nome = nome;
	}
	
	/**
	 * @return the login
	 */
	public String getLogin() {
		return login;
	}
	
	/**
	 * @param login the login to set
	 */
	public void setLogin(String login) {
		this.login = login;
	}

	/**
	 * @return the idnAtivo
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * @param idnAtivo
	 *            the idnAtivo to set
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	/**
	 * Returns 0 for every pair, so this type gives no ordering of its own.
	 */
	@Override
	public int compareTo(PickListTO o) {
		return 0;
	}
	
	
	public IPrimaryKey toEntity(boolean isGrupo) {
		return toEntity(new UsuarioPesquisa(),isGrupo);
	}
	/**
	 * The lookup filters on getId(), while the attached Usuario or GrupoUsuario is built from
	 * idEntidade, so the two ids play different roles here.
	 */
	public IPrimaryKey toEntity(IPrimaryKey entity, boolean isGrupo) {
		UsuarioPesquisa up = (UsuarioPesquisa) entity;
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<>(UsuarioPesquisa.class);
		query.field("pesquisa.idPesquisa", this.getIdPesquisa());
			// isGrupo chooses both the query column and which association is filled; the other
			// association stays as the passed entity had it.
			if(isGrupo) {
				query.field("grupoUsuario.idGrupoUsuario", this.getId());
				GrupoUsuario gu = new GrupoUsuario();
				gu.setIdGrupoUsuario(this.idEntidade);
				up.setGrupoUsuario(gu);
			} else {
				query.field("usuario.idUsuario", this.getId());
				Usuario u = new Usuario();
				u.setIdUsuario(this.idEntidade);
				up.setUsuario(u);
			}
		try {
			// When no row matches, or a DAOException is caught and printed, the entity keeps the
			// primary key it already had.
			UsuarioPesquisa e = query.getUniqueResult(Boolean.FALSE, Boolean.TRUE, Boolean.TRUE);
			if(e!=null){
				up.setPK(e.getPK());
			}
		} catch (DAOException e) {
			e.printStackTrace();
		}
		
		// An idPesquisa of 0 attaches no Pesquisa, leaving any Pesquisa already on the passed
		// entity in place.
		if(this.idPesquisa!=0){
			Pesquisa p = new Pesquisa();
			p.setIdPesquisa(this.idPesquisa);
			up.setPesquisa(p);
		}
		return up;
	}
	
	/**
	 * Without a flag, both no-flag overloads treat the row as a single user, not a group.
	 */
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(Boolean.FALSE);
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		return toEntity(entity,Boolean.FALSE);
	}
	

}
