package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemusuariopermissao.query;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class BuscasMensagemUsuarioPermissao {
	
	/**
	 * Busca as permissoes de mensagem do usuario
	 * @param usuario usuario a ser filtrado
	 * @return o query builder da busca
	 */
	public static MensagemUsuarioPermissaoQueryBuilder buscarPorUsuario(
			  Identity<UsuarioEntity> usuario
			) {
		MensagemUsuarioPermissaoQueryBuilder query = new MensagemUsuarioPermissaoQueryBuilder();
		query.usuario(usuario);
		return query;

	}
}
