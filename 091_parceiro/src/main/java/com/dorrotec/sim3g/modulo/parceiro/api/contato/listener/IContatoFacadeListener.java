/*
 * Callback contract through which a contact facade reports results back to its caller. The caller
 * receives the contact image, default and other email and phone entries, removal of the defaults,
 * the contact list with its count, and table rows for the contact, phones, emails and contacts.
 * Several update methods declare Exception, so implementers may fail while applying an update.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.contato.listener;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.to.ContatoPessoaTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public interface IContatoFacadeListener {

	void atualizaImagemContato(String imagemContato);

	/**
	 * The intersection bound lets any list be passed if each element type implements both
	 * IPrimaryKey and IDescricao, so one method can serve combos of different entity types.
	 */
	public <T extends IPrimaryKey & IDescricao> void serializeComboTO(List<T> dadosCombo);


	void atualizaEmailPadrao(EmailTO emailTO) throws Exception;

	void atualizaTelefonePadrao(TelefoneTO telefoneTO) throws Exception;

	void removerEmailPadrao();

	void removerTelefonePadrao();

	void atualizarListaContato(List<ContatoPessoaTO> listaContatoPessoaTO);

	/**
	 * Takes the count as a separate argument, so it is not derived from the list passed to
	 * atualizarListaContato.
	 */
	void atualizarContadorContato(int size);

	void atualizaEmail(EmailTO emailTO) throws Exception;

	void atualizaTelefone(TelefoneTO telefoneTO) throws Exception;

	void atualizaIdContato(long idContato);
	
	void anonimizarDialogRelatorio(Long idContatoPessoa);

	void atualizaContato(TableTO tableTOContato) throws Exception;

	void atualizaTelefones(List<TableTO> tableTOTelefones) throws Exception;

	void atualizaEmails(List<TableTO> tableTOEmails) throws Exception;

	void atualizaContatos(List<TableTO> tableTOs) throws Exception;

}
