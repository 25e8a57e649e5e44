/*
 * Builds queries over MensagemUsuarioPermissao rows filtered by the owning user, then runs them
 * and turns each permission's permitted user into a combo entry. usuario adds the filter, and
 * getUsuarioPermitidoList executes whatever restrictions the group holds when it is called.
 */
package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemusuariopermissao.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class MensagemUsuarioPermissaoQueryBuilder extends QueryBuilder<MensagemUsuarioPermissaoQueryBuilder>{
	
	public MensagemUsuarioPermissaoQueryBuilder() {
		super(MensagemUsuarioPermissao.class);
	}
	
	public MensagemUsuarioPermissaoQueryBuilder(int defaultOperator) {
		super(MensagemUsuarioPermissao.class, defaultOperator);
	}
	
	public MensagemUsuarioPermissaoQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
		// A null identity means rows without a user, not an unfiltered query.
		if (usuario == null) 
			group.add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		else 
			group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		return this;
	}
	
	public List<ComboTO> getUsuarioPermitidoList() throws DAOException{
		List<MensagemUsuarioPermissao> itens = DAOFactory.getDao(entityClass).execute(getQueryObject());
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (MensagemUsuarioPermissao item : itens) {
			Usuario usuarioPermitido = item.getUsuarioPermitido();
			// Each entry holds the permitted user's key and name plus false. Order follows the DAO
			// result, and an empty result gives an empty list.
			retorno.add(new ComboTO(usuarioPermitido.getPK(), usuarioPermitido.getNome(), false));
		}
		return retorno;
	}
	
}
