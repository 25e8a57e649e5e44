/*
 * Builds PesquisaEntity objects by filling a new Pesquisa record created in the constructor.
 * profissional loads the Usuario row for the given identity and sets it on that record, returning
 * the builder for chaining.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;

public class PesquisaBuilder extends GenericBuilder<PesquisaEntity, Pesquisa>{
	
	public PesquisaBuilder() throws WSException{
		super(PesquisaEntity.class);
		this.entidade = new Pesquisa();
	}

	public PesquisaBuilder profissional(Identity<UsuarioEntity> profissional) throws Exception{
		// The user is fetched through the DAO by the identity's numeric key, so the record holds
		// the loaded Usuario object.
		this.entidade
			.setUsuario((Usuario) DAOFactory.getDao(Usuario.class)
				.findByPk(profissional.longValue()));
		return this;
	}
}
