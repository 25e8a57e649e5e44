/*
 * Exchanges, as JSON, the link between a survey and one e-mail recipient. The recipient can be a
 * user, place or contact-person e-mail row, each held as a nullable id. toEntity builds the entity
 * with id-only stubs for whichever ids are present. parseTO does the reverse from a loaded entity
 * and also copies a display name.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json;

import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.PesquisaUsuarioEmail;
import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;

public class PesquisaUsuarioEmailJsonTO {

	private String nome;
	private long idPesquisaUsuarioEmail;
	/**
	 * Each of these three ids is null when that kind of recipient is absent, and toEntity then
	 * attaches no stub for it.
	 */
	private Long idUsuarioEmail;
	private Long idLocalEmail;
	private Long idContatoPessoaEmail;

	/**
	 * Carried for the client only; neither conversion reads it.
	 */
	private boolean isDeleted;
	
	public long getIdPesquisaUsuarioEmail() {
		return idPesquisaUsuarioEmail;
	}

	public void setIdPesquisaUsuarioEmail(long idPesquisaUsuarioEmail) {
		this.idPesquisaUsuarioEmail = idPesquisaUsuarioEmail;
	}

	public Long getIdUsuarioEmail() {
		return idUsuarioEmail;
	}

	public void setIdUsuarioEmail(Long idUsuarioEmail) {
		this.idUsuarioEmail = idUsuarioEmail;
	}

	public Long getIdLocalEmail() {
		return idLocalEmail;
	}

	public void setIdLocalEmail(Long idLocalEmail) {
		this.idLocalEmail = idLocalEmail;
	}

	public Long getIdContatoPessoaEmail() {
		return idContatoPessoaEmail;
	}

	public void setIdContatoPessoaEmail(Long idContatoPessoaEmail) {
		this.idContatoPessoaEmail = idContatoPessoaEmail;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	/**
	 * The link's own id is always copied, as 0 when unset because it is a primitive long.
	 */
	public PesquisaUsuarioEmail toEntity() {
		PesquisaUsuarioEmail pue = new PesquisaUsuarioEmail();
		pue.setPK(idPesquisaUsuarioEmail);

		if (idUsuarioEmail != null) {
			UsuarioEmail ue = new UsuarioEmail();
			ue.setPK(idUsuarioEmail);
			pue.setUsuarioEmail(ue);
		}

		if (idLocalEmail != null) {
			LocalEmail le = new LocalEmail();
			le.setPK(idLocalEmail);
			pue.setLocalEmail(le);
		}

		if (idContatoPessoaEmail != null) {
			ContatoPessoaEmail cpe = new ContatoPessoaEmail();
			cpe.setPK(idContatoPessoaEmail);
			pue.setContatoPessoaEmail(cpe);
		}

		return pue;
	}

	/**
	 * Ignores this instance and returns a new object, or null for a null entity. The name is
	 * written in the order user, place, contact person, so when several rows are present the last
	 * one wins. A present row must have its user, partner or contact loaded, because their names
	 * are read without a null check.
	 */
	public PesquisaUsuarioEmailJsonTO parseTO(PesquisaUsuarioEmail pue) {
		PesquisaUsuarioEmailJsonTO to = null;

		if (pue != null) {
			to = new PesquisaUsuarioEmailJsonTO();
			UsuarioEmail ue = pue.getUsuarioEmail();
			LocalEmail le = pue.getLocalEmail();
			ContatoPessoaEmail cpe = pue.getContatoPessoaEmail();

			to.setIdPesquisaUsuarioEmail(pue.getIdPesquisaUsuarioEmail());

			if (ue != null) {
				to.setIdUsuarioEmail(ue.getPK());
				to.setNome(ue.getUsuario().getNome());
			}

			if (le != null) {
				to.setIdLocalEmail(le.getPK());
				to.setNome(le.getParceiro().getNomeParceiro());
			}

			if (cpe != null) {
				to.setIdContatoPessoaEmail(cpe.getPK());
				to.setNome(cpe.getContatoPessoa().getNome());
			}
		}

		return to;
	}

}
