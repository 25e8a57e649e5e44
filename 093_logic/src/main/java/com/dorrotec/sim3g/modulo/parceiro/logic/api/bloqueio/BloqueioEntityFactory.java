package com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

/**
 * 
 * BloqueioEntityFactory
 * <br> fabrica de instancias de BloqueioEntity
 */
public class BloqueioEntityFactory {

	/**
	 * createNew
	 * <br> cria um novo bloqueio, com cliente e tipo de bloqueio vazios
	 * @return
	 */
	public BloqueioEntity createNew() {
		// New blocks start with pk 0 and with a ClienteVO whose client and local are both null.
		// Usuario and observacao are also null.
		ClienteVO clienteVO = new ClienteVO(null,null);
		TipoBloqueioVO tipoBloqueio = TipoBloqueioVO.createNew(false);
		return new BloqueioEntity(0, clienteVO,null,tipoBloqueio,null);
	}

	/**
	 * Returns null for a null bloqueio. The filial is filled through setFilial from the stored localFilial.
	 */
	public BloqueioEntity createFrom(Bloqueio bloqueio) {
		BloqueioEntity entity = null;
		
		if (bloqueio == null)
			return entity;
		
		Identity<UsuarioEntity> usuario = null;
		usuario = Identity.createFrom(bloqueio.getUsuario());
		ClienteVO clienteVO = ClienteVO.createFrom(bloqueio);
        entity = new BloqueioEntity(bloqueio.getPK(), clienteVO, usuario, TipoBloqueioVO.createFrom(bloqueio.getTipoBloqueio()), bloqueio.getObservacao());
        entity.setFilial(Identity.createFrom(bloqueio.getLocalFilial()));
		
		return entity;
	}
}
