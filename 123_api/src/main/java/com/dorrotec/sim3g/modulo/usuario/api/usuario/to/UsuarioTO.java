/*
 * Grid row for one user that converts both ways between the Usuario entity and this object. The
 * entity constructor copies id, name, login, registration date, active flag and the anonymizing
 * user's id. toEntity writes name, login, date, active flag and id back, and looks the access
 * profile up through the DAO layer. The access profile is not filled by the entity constructor,
 * and the anonymization id is never written back.
 */
package com.dorrotec.sim3g.modulo.usuario.api.usuario.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IPerfilAcessoDAO;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;

public class UsuarioTO extends ASlickGridKey {
	private ComboTO perfilAcesso;
	private String nome;
	private String login;
	private Date dataCadastro;
	private byte idnAtivo;
	/**
	 * Holds only the primary key of the related anonymizing user, not the entity.
	 */
	private Long idUsuarioAnonimizacao;

	/**
	 * perfilAcesso is not copied here and stays null, so setPerfilAcesso must be called before
	 * toEntity.
	 */
	public UsuarioTO(Usuario usr) {
		setId(usr.getPK());
		this.nome = usr.getNome();
		this.login = usr.getLogin();
		this.dataCadastro = usr.getDataCadastro();
		this.idnAtivo = usr.getIdnAtivo();
		// Keeps null when the user has no anonymizing user; otherwise it boxes that user's PK.
		this.idUsuarioAnonimizacao = (usr.getUsuarioAnonimizacao() != null) ? Long.valueOf(usr.getUsuarioAnonimizacao().getPK()) : null;
	}

	public UsuarioTO() {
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

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public ComboTO getPerfilAcesso() {
		return perfilAcesso;
	}

	public void setPerfilAcesso(ComboTO perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public Long getIdUsuarioAnonimizacao() {
		return idUsuarioAnonimizacao;
	}

	public void setIdUsuarioAnonimizacao(Long idUsuarioAnonimizacao) {
		this.idUsuarioAnonimizacao = idUsuarioAnonimizacao;
	}

	@Override
	public IPrimaryKey toEntity() {
		// Fills a newly created Usuario through the overload below.
		return toEntity(new Usuario());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey obj) {
		// Any object that is not a Usuario makes this cast throw ClassCastException.
		Usuario usr = (Usuario) obj;
		try {
			usr.setNome(nome);
			usr.setLogin(login);
			usr.setDataCadastro(dataCadastro);
			IPerfilAcessoDAO pfa = (IPerfilAcessoDAO) DAOFactory.getDao(PerfilAcesso.class);
			// Loads the profile by the combo's id; a null perfilAcesso throws NullPointerException
			// here.
			usr.setPerfilAcesso((PerfilAcesso) pfa.findByPk(perfilAcesso.getIdLong()));
			usr.setIdnAtivo(idnAtivo);
			usr.setPK(getId());
		} catch (DAOException e) {
			throw new IllegalStateException(e);
		}
		return usr;
	}
}
