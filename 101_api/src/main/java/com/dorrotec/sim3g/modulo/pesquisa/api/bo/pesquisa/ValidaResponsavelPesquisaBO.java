/*
 * Allows an approval step only for the survey's own user or for a user holding the
 * regra.acesso.pesquisa.aprovar rule; anyone else gets a ValidationException.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.controleacesso.api.acl.Acl;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

public class ValidaResponsavelPesquisaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Pesquisa pesquisa=(Pesquisa)contexto.get("PESQUISA");
		Usuario usuario= (Usuario)contexto.get("USUARIO");

		// The ACL is consulted only when the two PK values differ, so the survey's own user passes
		// without an ACL lookup.
		if((pesquisa.getUsuario().getPK()!=usuario.getPK()) && !(Acl.temPermissao("regra.acesso.pesquisa.aprovar", usuario))){
			//- somente o responsavel pela pesquisa e o administrador podem aprovar uma pesquisas
			throw new ValidationException("pesquisacrm.validation.responsavel", new ValidationError[]{});
			
		}
	}

}
