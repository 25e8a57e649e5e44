/*
 * Wraps a persisted Mensagem so that callers read and change it through IMensagemEntity. Most
 * accessors pass straight through to the wrapped record, while the sender id, sender name and send
 * flags are derived from it. The entity's own state is a recipient count: init sets it from the
 * loaded recipient list, and setDestinatarios keeps it in step while it persists and removes
 * MensagemDestinatario rows through the DAO layer. Validation before saving is delegated to
 * MensagemValidacaoLogica.
 */
package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.model;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.AEntity;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.mensagem.api.validacao.MensagemValidacaoLogica;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MensagemEntity extends AEntity<Mensagem> implements IMensagemEntity {

	/**
	 * Number of linked recipients. It starts from the loaded list size and moves by one for each
	 * row added or removed in setDestinatarios.
	 */
	private long quantidadeDestinatarios;

	/* block: entity methods */

	public MensagemEntity() {
		super(new Mensagem());
	}

	public MensagemEntity(Mensagem mensagem) {
		super(mensagem);
	}

	@Override
	protected void init() {
		quantidadeDestinatarios = 0;
		List<MensagemDestinatario> destinatarios = dbEntity.getMensagemDestinatarioList();
		// A null or empty recipient list leaves the count at zero.
		if (destinatarios != null && destinatarios.size() > 0) {
			quantidadeDestinatarios = destinatarios.size();
		}
	}

	/* endblock: entity methods */

	@Override
	public long getIdUsuarioRemetente() {
		// Returns 0 instead of failing when the message has no sender.
		return dbEntity.getUsuarioRemetente() != null ? dbEntity.getUsuarioRemetente().getPK() : 0;
	}

	public long getIdPedido() {
		return dbEntity.getPedido() != null ? dbEntity.getPedido().getPK() : 0;
	}

	@Override
	public String getNomeUsuarioRemetente() {
		// Returns null when the message has no sender.
		return dbEntity.getUsuarioRemetente() != null ? dbEntity.getUsuarioRemetente().getNome() : null;
	}

	@Override
	public String getAssunto() {
		return dbEntity.getAssunto();
	}

	/* block: atributos */

	@Override
	public String getMensagem() {
		return dbEntity.getMensagem();
	}

	@Override
	public String getHora() {
		return dbEntity.getHora();
	}

	@Override
	public Date getData() {
		return dbEntity.getData();
	}

	@Override
	public boolean isEnviarEmail() {
		// Only the stored value 1 counts as true; 0 or any other byte gives false.
		return dbEntity.getIdnEnviarEmail() == 1;
	}

	@Override
	public boolean isEnviarSms() {
		return dbEntity.getIdnEnviarSms() == 1;
	}

	/* endblock: atributos */

	/* block: setters */

	@Override
	public void setAssunto(String assunto) {
		dbEntity.setAssunto(assunto);
	}

	@Override
	public void setMensagem(String mensagem) {
		dbEntity.setMensagem(mensagem);
	}

	@Override
	public void setHora(String hora) {
		dbEntity.setHora(hora);
	}

	@Override
	public void setData(Date data) {
		dbEntity.setData(data);
	}

	@Override
	public void setIdnEnviarEmail(byte idnEnviarEmail) {
		dbEntity.setIdnEnviarEmail(idnEnviarEmail);
	}

	@Override
	public void setIdnEnviarSms(byte idnEnviarSms) {
		dbEntity.setIdnEnviarSms(idnEnviarSms);
	}

	/* endblock: setters */

	/* block: methods */

	@Override
	public void setDestinatarios(List<ComboTO> usuariosDestinatarios) throws Exception {
		// Collecting the ids into a set collapses duplicate users in the argument into one
		// recipient. A null argument fails here with a NullPointerException.
		Set<Long> idsUsuariosDestinatarios = new HashSet<Long>();
		for (ComboTO destinatario : usuariosDestinatarios) {
			idsUsuariosDestinatarios.add(destinatario.getIdLong());
		}
		List<MensagemDestinatario> destinatariosRemovidos = new ArrayList<MensagemDestinatario>();
		List<MensagemDestinatario> destinatarios = dbEntity.getMensagemDestinatarioList();
		if (destinatarios == null) {
			destinatarios = new ArrayList<MensagemDestinatario>();
		} else {
			// Each existing row whose user is absent from the requested ids is queued for removal.
			// Its id is then dropped from the set, leaving only ids that need a new row. For
			// example, existing {1,2} and requested {2,3} removes 1, keeps 2 and adds 3.
			for (MensagemDestinatario mensagemDestinatario : destinatarios) {
				Long idUsuario = mensagemDestinatario.getUsuarioDestinatario().getIdUsuario();
				if (!idsUsuariosDestinatarios.contains(idUsuario)) {
					destinatariosRemovidos.add(mensagemDestinatario);
				}
				idsUsuariosDestinatarios.remove(idUsuario);
			}
		}
		// Each new recipient row is linked to this message, its user is loaded by key, and the row
		// is persisted immediately.
		for (Long idUsuario : idsUsuariosDestinatarios) {
			MensagemDestinatario mensagemDestinatario = new MensagemDestinatario();
			mensagemDestinatario.setMensagem(dbEntity);
			mensagemDestinatario.setUsuarioDestinatario(DAOFactory.getDao(Usuario.class).findByPk(idUsuario));
			DAOFactory.getDao(MensagemDestinatario.class).persist(mensagemDestinatario);
			destinatarios.add(mensagemDestinatario);
			quantidadeDestinatarios++;
		}
		// Removals are done after the loop over destinatarios has finished, so that list is not
		// changed while it is being iterated.
		for (MensagemDestinatario mensagemDestinatario : destinatariosRemovidos) {
			EntityListUtils.removeEntityFromList(mensagemDestinatario, destinatarios);
			DAOFactory.getDao(MensagemDestinatario.class).remove(mensagemDestinatario);
			quantidadeDestinatarios--;
		}
		// The list is written back to the record. This matters when the record had no list and a
		// new one was created above.
		dbEntity.setMensagemDestinatarioList(destinatarios);
	}

	@Override
	public void validarGravarMensagem() throws ValidationException {
		// Any rule failure surfaces as a ValidationException from isValid.
		new MensagemValidacaoLogica().isValid(dbEntity);
	}

	/* endblock: methods */
}
