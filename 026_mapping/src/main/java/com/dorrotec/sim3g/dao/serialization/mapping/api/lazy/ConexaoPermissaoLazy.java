/*
 * Extends ConexaoPermissao with one-time loading, change tracking and deferred resolution of four
 * references: Usuario, PerfilAcesso, GrupoUsuario and Conexao. A reference may be known only by an
 * id, stored by the long overload of its setter. getIdX returns that id until an object is
 * present. getX asks the ILazyFieldLoader to resolve the current object and id, then caches the
 * result in the parent. setLazyLoader and setLazyFieldLoader must both be called before the
 * getters, since getX uses lfl without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.ConexaoPermissao;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ConexaoPermissaoLazy extends ConexaoPermissao implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Foreign-key ids of the four references, used while the parent holds no object for them. Each
	 * is set to 0 when its reference is cleared with null.
	 */
	private long idUsuario;
	private long idPerfilAcesso;
	private long idGrupoUsuario;
	private long idConexao;

	public void setLazyLoader( ILazyLoader lazyLoader ) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load( this );
			lazyLoader = null;
		}
	}

	public void setModificado( boolean status ) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdConexaoPermissao( long idConexaoPermissao ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getIdConexaoPermissao(), idConexaoPermissao )) {
			super.setIdConexaoPermissao( idConexaoPermissao );
			modificado = true;
		}
	}

	/**
	 * Records only the id. There is no load, no comparison and no change to modificado, so a
	 * loader can fill it in without marking the object dirty.
	 */
	public void setUsuario( long idUsuario ) {
		this.idUsuario = idUsuario;
	}

	/**
	 * Compares through super.getUsuario() rather than this.getUsuario(), so the check never
	 * triggers the field loader, and it also passes the pending id. Setting null zeroes idUsuario,
	 * so getIdUsuario then returns 0 instead of the old id. A non-null object leaves the id
	 * untouched, but getIdUsuario prefers the object's PK.
	 */
	@Override
	public void setUsuario( Usuario usuario ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getUsuario(), usuario, idUsuario )) {
			super.setUsuario( usuario );
			if (usuario == null) {
				idUsuario = 0L;
			}
			modificado = true;
		}
	}

	public void setPerfilAcesso( long idPerfilAcesso ) {
		this.idPerfilAcesso = idPerfilAcesso;
	}

	@Override
	public void setPerfilAcesso( PerfilAcesso perfilAcesso ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getPerfilAcesso(), perfilAcesso, idPerfilAcesso )) {
			super.setPerfilAcesso( perfilAcesso );
			if (perfilAcesso == null) {
				idPerfilAcesso = 0L;
			}
			modificado = true;
		}
	}
	
	public void setGrupoUsuario( long idGrupoUsuario ) {
		this.idGrupoUsuario = idGrupoUsuario;
	}

	@Override
	public void setGrupoUsuario( GrupoUsuario grupoUsuario ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getGrupoUsuario(), grupoUsuario, idGrupoUsuario )) {
			super.setGrupoUsuario( grupoUsuario );
			if (grupoUsuario == null) {
				idGrupoUsuario = 0L;
			}
			modificado = true;
		}
	}
	public void setConexao( long idConexao ) {
		this.idConexao = idConexao;
	}

	@Override
	public void setConexao( Conexao conexao ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getConexao(), conexao, idConexao )) {
			super.setConexao( conexao );
			if (conexao == null) {
				idConexao = 0L;
			}
			modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP( String codigoERP ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getCodigoERP(), codigoERP )) {
			super.setCodigoERP( codigoERP );
			modificado = true;
		}
	}

	@Override
	public void setWsVersao( long wsVersao ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getWsVersao(), wsVersao )) {
			super.setWsVersao( wsVersao );
			modificado = true;
		}
	}
	
	
	/**
	 * Example: after setUsuario(42L), with the parent holding no Usuario, this returns 42 without
	 * resolving anything. Once an object is present, its getPK() is returned instead.
	 */
	public long getIdUsuario() {
		lazyLoad();
		Usuario usuario = super.getUsuario();
		return usuario == null ? idUsuario : usuario.getPK();
	}
	
	public long getIdPerfilAcesso() {
		lazyLoad();
		PerfilAcesso perfilAcesso = super.getPerfilAcesso();
		return perfilAcesso == null ? idPerfilAcesso : perfilAcesso.getPK();
	}
	
	public long getIdGrupoUsuario() {
		lazyLoad();
		GrupoUsuario grupoUsuario = super.getGrupoUsuario();
		return grupoUsuario == null ? idGrupoUsuario : grupoUsuario.getPK();
	}
	public long getIdConexao() {
		lazyLoad();
		Conexao conexao = super.getConexao();
		return conexao == null ? idConexao : conexao.getPK();
	}
	
	/**
	 * Passes the current object and id to the field loader, for example (null, 42, Usuario.class),
	 * and stores the answer through super.setUsuario so later calls reuse it. Writing through
	 * super skips the comparison and leaves modificado unchanged. The other three getters follow
	 * the same pattern.
	 */
	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario usuario = super.getUsuario();
		usuario = (Usuario) lfl.loadLazyField(usuario,idUsuario, Usuario.class);
		super.setUsuario( usuario );
		return usuario;
	}

	@Override
	public PerfilAcesso getPerfilAcesso() {
		lazyLoad();
		PerfilAcesso perfilAcesso = super.getPerfilAcesso();
		perfilAcesso = (PerfilAcesso) lfl.loadLazyField(perfilAcesso,idPerfilAcesso, PerfilAcesso.class);
		super.setPerfilAcesso( perfilAcesso );
		return perfilAcesso;
	}
	
	@Override
	public GrupoUsuario getGrupoUsuario() {
		lazyLoad();
		GrupoUsuario grupoUsuario = super.getGrupoUsuario();
		grupoUsuario = (GrupoUsuario) lfl.loadLazyField(grupoUsuario,idGrupoUsuario, GrupoUsuario.class);
		super.setGrupoUsuario( grupoUsuario );
		return grupoUsuario;
	}
	@Override
	public Conexao getConexao() {
		lazyLoad();
		Conexao conexao = super.getConexao();
		conexao = (Conexao) lfl.loadLazyField(conexao,idConexao, Conexao.class);
		super.setConexao( conexao );
		return conexao;
	}		
	
}
