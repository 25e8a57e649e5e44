package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemdestinatario.query;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.model.MensagemEntity;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemdestinatario.model.MensagemDestinatarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class BuscasMensagemDestinatario {
	public static MensagemDestinatarioQueryBuilder buscarPorMensagem(Identity<MensagemEntity> idMensagem) {
		MensagemDestinatarioQueryBuilder query = new MensagemDestinatarioQueryBuilder();
		query.mensagem(idMensagem);

		return query;
	}

	public static MensagemDestinatarioQueryBuilder buscarPorMensagemDestinatario(Identity<MensagemDestinatarioEntity> idMensagem) {
		MensagemDestinatarioQueryBuilder query = new MensagemDestinatarioQueryBuilder();
		query.mensagemDestinatario(idMensagem);

		return query;
	}

	public static MensagemDestinatarioQueryBuilder buscarPorUsuarioDestinatario(Identity<UsuarioEntity> usuarioDestinatario) {
		MensagemDestinatarioQueryBuilder query = new MensagemDestinatarioQueryBuilder();
		query.usuarioDestinatario(usuarioDestinatario);

		return query;
	}

	public static MensagemDestinatarioQueryBuilder buscarQuantidadeNaoLidosCaixaDeEntrada(Identity<UsuarioEntity> usuarioDestinatario) {
		MensagemDestinatarioQueryBuilder query = new MensagemDestinatarioQueryBuilder();
		query.usuarioDestinatario(usuarioDestinatario);
		query.naoLida();

		return query;
	}
}
