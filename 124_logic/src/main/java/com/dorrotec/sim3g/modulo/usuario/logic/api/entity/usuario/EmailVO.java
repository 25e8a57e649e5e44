/*
 * Represents one e-mail address with its observation, default flag, e-mail type and ERP
 * integration fields as an immutable value. createFrom reads it from user, contact-person or
 * location e-mail records, and toContatoPessoaEmail and toLocalEmail write it back. getEmailTO
 * turns it into a transfer object. Each altera or alterar method returns a changed copy and leaves
 * this instance as it was. Values built from user or contact-person records carry only key,
 * address, observation and default flag, so the other fields stay null or 0.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario;

import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.TipoEmail;
import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.util.api.to.ComboTO;

public class EmailVO {
	
	private long pk;
	private String email;
	private String observacao;
	private byte idnPadrao;
	private TipoEmail tipoEmail;

	private String codigoErp;
	private String observacaoIntegracao;
	private byte idnExportadoERP;
	
	public EmailVO(long pk, String email, String observacao, byte idnPadrao, TipoEmail tipoEmail,
                   String codigoErp, String observacaoIntegracao, byte idnExportadoERP) {
		this.pk = pk;
		this.email = email;
		this.observacao = observacao;
		this.idnPadrao = idnPadrao;
		this.tipoEmail = tipoEmail;

        this.codigoErp = codigoErp;
        this.observacaoIntegracao = observacaoIntegracao;
        this.idnExportadoERP = idnExportadoERP;
	}

    public EmailVO(long pk, String email, String observacao, byte idnPadrao) {
        // The type and ERP fields default to null, and the exported flag defaults to 0.
        this(pk, email, observacao, idnPadrao, null, null, null, (byte) 0);
    }

	public EmailVO(String email, String observacao, byte idnPadrao) {
		// Key 0 is used for an address that has no stored record yet.
		this(0, email, observacao, idnPadrao);
	}

    public EmailVO(String email, String observacao, byte idnPadrao, TipoEmail tipoEmail) {
        this(0, email, observacao, idnPadrao, tipoEmail, null, null, (byte) 0);
    }

	public String getEmail() {
		return email;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public String getObservacao() {
		return observacao;
	}

    public TipoEmail getTipoEmail() {
        return tipoEmail;
    }

	public EmailTO getEmailTO() {
		// The second transfer field is always null. The default flag becomes true only for 1, so 0
		// or any other byte gives false. A missing type becomes an empty ComboTO instead of null.
		return new EmailTO(
                pk,
                null,
                email,
                idnPadrao == 1 ? true : false,
                observacao,
                tipoEmail != null ? new ComboTO(tipoEmail.getPK(), tipoEmail.getDescricao()) : new ComboTO(),
                codigoErp,
                observacaoIntegracao,
                idnExportadoERP
        );
	}

	public static EmailVO createFrom(UsuarioEmail email){
		// Only the four fields a UsuarioEmail provides are copied; the type and ERP fields stay at
		// their defaults.
		return new EmailVO(email.getPK(), email.getEmail(), email.getObservacao(), email.getIdnPadrao());
	}

    public static EmailVO createFrom(ContatoPessoaEmail email){
        return new EmailVO(email.getPK(), email.getEmail(), email.getObservacao(), email.getIdnPadrao());
    }

	public static EmailVO createFrom(LocalEmail email){
		return new EmailVO(
                email.getPK(),
                email.getEmail(),
                email.getObservacao(),
                email.getIdnPadrao(),
                email.getTipoEmail(),
                email.getCodigoERP(),
                email.getObservacaoIntegracao(),
                email.getIdnExportadoErp()
        );
	}

	public void toContatoPessoaEmail(ContatoPessoaEmail email){
		// Writes only key, address, observation and default flag; the target's type and ERP fields
		// are left untouched.
		email.setPK(pk);
		email.setEmail(this.email);
		email.setObservacao(observacao);
		email.setIdnPadrao(idnPadrao);
	}

    public void toLocalEmail(LocalEmail email){
        // Unlike toContatoPessoaEmail, this writes every field, so a null type or ERP value
        // overwrites what the target held.
        email.setPK(pk);
        email.setEmail(this.email);
        email.setObservacao(observacao);
        email.setIdnPadrao(idnPadrao);
        email.setTipoEmail(tipoEmail);

        email.setCodigoERP(codigoErp);
        email.setObservacaoIntegracao(observacaoIntegracao);
        email.setIdnExportadoErp(idnExportadoERP);
    }

	public long getPK() {
		return pk;
	}
	
	public EmailVO alteraIdnPadrao(byte idnPadrao){
		// The parameter shadows the field, so the copy takes the new flag and takes every other
		// value from this instance. The other altera and alterar methods follow the same pattern
		// for their own field.
		return new EmailVO(pk, email, observacao, idnPadrao, tipoEmail, codigoErp, observacaoIntegracao, idnExportadoERP);
	}

    public EmailVO alteraIdnExportadoERP(byte idnExportadoERP){
        return new EmailVO(pk, email, observacao, idnPadrao, tipoEmail, codigoErp, observacaoIntegracao, idnExportadoERP);
    }

    public EmailVO alterarEmail(String email) {
        return new EmailVO(pk, email, observacao, idnPadrao, tipoEmail, codigoErp, observacaoIntegracao, idnExportadoERP);
    }

    public EmailVO alterarTipoEmail(TipoEmail tipoEmail) {
        return new EmailVO(pk, email, observacao, idnPadrao, tipoEmail, codigoErp, observacaoIntegracao, idnExportadoERP);
    }

    public EmailVO alterarObservacao(String observacao) {
        return new EmailVO(pk, email, observacao, idnPadrao, tipoEmail, codigoErp, observacaoIntegracao, idnExportadoERP);
    }

    public EmailVO alterarCodigoERP(String codigoERP) {
        // The parameter is named codigoERP and the field codigoErp, so the new value is passed
        // explicitly in the codigoErp position and this instance keeps its own code.
        return new EmailVO(pk, email, observacao, idnPadrao, tipoEmail, codigoERP, observacaoIntegracao, idnExportadoERP);
    }
}
