/*
 * Converts an OperacaoCadResposta model into an OperacaoCadRespostaEntity. A null model yields
 * null, which lets callers such as getByPk pass a missing lookup straight through. Otherwise each
 * related model becomes an Identity and the scalar fields are copied unchanged.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadresposta;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadResposta;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadastro.OperacaoCadastroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadopcoes.OperacaoCadOpcoesEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class OperacaoCadRespostaEntityFactory implements IFactory<OperacaoCadResposta> {

	public IEntity<?> createFrom(OperacaoCadResposta resposta) {

		OperacaoCadRespostaEntity operacaoCadRespostaEntity;

		// A missing model maps to a null entity rather than an exception.
		if (resposta == null) {
			operacaoCadRespostaEntity = null;
		} else {
			// Identity.createFrom reduces each related model to a typed identity, so the entity
			// keeps references instead of loaded objects.
			Identity<OperacaoCadOpcoesEntity> operacaoCadOpcoes = Identity.createFrom(resposta.getOperacaoCadOpcoes());
			Identity<OperacaoCadastroEntity> operacaoCadastro = Identity.createFrom(resposta.getOperacaoCadastro());
			Identity<UsuarioEntity> usuario = Identity.createFrom(resposta.getUsuario());
			Identity<ClienteEntity> parceiro = Identity.createFrom(resposta.getParceiro());
			Identity<FilialEntity> local = Identity.createFrom(resposta.getLocal());
			Identity<ContatoEntity> contatoPessoa = Identity.createFrom(resposta.getContatoPessoa());
			
			// Arguments follow the constructor's order. The answer's own id becomes the entity pk
			// and the export flag is copied as stored.
			operacaoCadRespostaEntity = new OperacaoCadRespostaEntity(resposta.getIdOperacaoCadResposta(), operacaoCadOpcoes, operacaoCadastro, usuario, parceiro, local, contatoPessoa,
					resposta.getDataResposta(), resposta.getSglAmbienteResposta(), resposta.getDescricao(), resposta.getIdnExportadoErp());
		}

		return operacaoCadRespostaEntity;
	}
}
