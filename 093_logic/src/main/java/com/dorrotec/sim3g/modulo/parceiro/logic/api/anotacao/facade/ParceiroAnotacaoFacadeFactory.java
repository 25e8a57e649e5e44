/*
 * Builds annotation facades over a ParceiroAnotacaoEntity. The interface method wraps a new entity
 * that holds the partner and user identities and the current registration date and time. The
 * no-argument method wraps a blank entity.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.facade.IParceiroAnotacaoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.facade.IParceiroAnotacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.model.ParceiroAnotacaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.model.ParceiroAnotacaoEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;

import java.util.Date;

@Deprecated
public class ParceiroAnotacaoFacadeFactory implements IParceiroAnotacaoFacadeFactory {

	@Override
	public IParceiroAnotacaoFacade create(Long idParceiro, Long idUsuario) throws WSException {
		Identity<ClienteEntity> cliente = Identity.createFrom(idParceiro);
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
		ParceiroAnotacaoEntityFactory factory = new ParceiroAnotacaoEntityFactory();
		// Date and time are captured as two separate values, the time as a string with seconds.
		// Both go straight into the factory's four-argument create, which leaves pk at 0 and the
		// other references null.
		Date dataCadastro = DateUtil.newDate();
		String horaCadastro = TimeUtils.newTimeComSegundos(); 
		ParceiroAnotacaoEntity anotacao = factory.create(cliente, usuario, dataCadastro, horaCadastro);
		return new ParceiroAnotacaoFacade(anotacao);
	}

	public IParceiroAnotacaoFacade create() {
		// Every field of the entity is left unset: pk is 0, and the identities and strings are
		// null.
		return new ParceiroAnotacaoFacade(new ParceiroAnotacaoEntity());
	}

}
