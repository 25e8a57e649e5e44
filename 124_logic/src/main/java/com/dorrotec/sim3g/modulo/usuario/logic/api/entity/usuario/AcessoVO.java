/*
 * Holds a user's encrypted password, the previous encrypted password, the date the password was
 * set and the access profile id as an immutable value. validaSenha checks a login attempt against
 * the current password and, if asked, the previous one. alteraSenha returns a new value instead of
 * changing this one. createFrom and toUsuario move the same four values between a Usuario record
 * and this object.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.PerfilAcessoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.util.PasswordUtil;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class AcessoVO {

	private String senha;
	private String senhaBackup;
	private Date dataCadastroSenha;
	private Identity<PerfilAcessoAggregate> perfilAcesso;
	
	public AcessoVO(String senha, String senhaBackup, Date dataCadastroSenha, Identity<PerfilAcessoAggregate> idPerfilAcesso) {
		super();
		this.senha = senha;
		this.senhaBackup = senhaBackup;
		this.dataCadastroSenha = dataCadastroSenha;
		this.perfilAcesso = idPerfilAcesso;
	}
	
	public Identity<PerfilAcessoAggregate> getPerfilAcesso() {
		return perfilAcesso;
	}
	
	public boolean validaSenha(String senhaNaoValidada, boolean validaSenhaBackup, boolean senhaencript) throws LogicException{
		String senhaCriptografada = "";
		boolean senhaValida;
		
		// With senhaencript false the input is plain text and is encrypted with PasswordUtil
		// before comparing; with true it is treated as already encrypted and compared as is.
		if(!senhaencript){
			senhaCriptografada = PasswordUtil.criptografaSenha(senhaNaoValidada);
			senhaValida = senhaCriptografada.equals(senha);
		}else{
			senhaValida = senhaNaoValidada.equals(senha);
		}
		// The backup is tried only for plain-text input, because senhaCriptografada is computed
		// only in that case. Example: after alteraSenha("b") on a value whose password was "a",
		// validaSenha("a", true, false) fails against the current password and then matches the
		// backup.
		if(!senhaValida && validaSenhaBackup && !senhaencript && senhaBackup != null){
			senhaValida = senhaBackup.equals(senhaCriptografada);
		}
		return senhaValida;
	}
	
	public AcessoVO alteraSenha(String senha) throws LogicException{
		String novaSenha = PasswordUtil.criptografaSenha(senha);
		Date dataCadastroSenha = DateUtil.newDate();

		// Setting the same password returns this unchanged, so a repeated password does not
		// overwrite the backup or the registration date. Otherwise the current password moves to
		// the backup slot.
		if(!novaSenha.equals(this.senha)) {
            return new AcessoVO(novaSenha, this.senha, dataCadastroSenha,perfilAcesso);
		}
		return this;
	}

	public void toUsuario(Usuario usuario){
		usuario.setSenha(senha);
		usuario.setSenhaBackup(senhaBackup);
		usuario.setDataCadastroSenha(dataCadastroSenha);
		// The Usuario receives a new PerfilAcesso that holds only the profile id, not the stored
		// profile's other data.
		PerfilAcesso perfil = new PerfilAcesso();
		perfil.setIdPerfilAcesso(perfilAcesso.longValue());
		usuario.setPerfilAcesso(perfil);
	}
	
	public static AcessoVO createFrom(Usuario usuario){
		Identity<PerfilAcessoAggregate> perfilAcesso = Identity.createFrom(usuario.getPerfilAcesso());
		String senha = usuario.getSenha();
		String senhaBackup = usuario.getSenhaBackup();
		return new AcessoVO(senha, senhaBackup, usuario.getDataCadastroSenha(), perfilAcesso);
	}
}
