/*
 * Carries a user-to-location link row for a grid and turns it into a UsuarioLocal entity. The
 * entity's Local and Usuario are new stubs holding only their primary keys.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class UsuarioLocalTO extends ASlickGridKey
{
	private long idLocal;
	private long idUsuario;
	private long idUsuarioLocal;
	private byte idnAtivo;
	private String login;
	private String nome;
	
	public long getIdUsuarioLocal() {
		return idUsuarioLocal;
	}

	public void setIdUsuarioLocal(long idUsuarioLocal) {
		this.idUsuarioLocal = idUsuarioLocal;
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}
	
	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public IPrimaryKey toEntity()
	{
		return toEntity(new UsuarioLocal());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity)
	{
		// Both stubs are built unconditionally, so an idLocal or idUsuario of 0 still yields a
		// stub with key 0. login, nome and idnAtivo are not written to the entity, and an argument
		// that is not a UsuarioLocal throws ClassCastException.
		UsuarioLocal ul = (UsuarioLocal) entity;
		
		Local local = new Local();
		local.setPK(this.idLocal);
		
		Usuario user = new Usuario();
		user.setPK(this.idUsuario);
		
		// The link's own key is taken from idUsuarioLocal.
		ul.setPK(this.idUsuarioLocal);
		ul.setLocal(local);
		ul.setUsuario(user);
		
		return ul;
	}
}
