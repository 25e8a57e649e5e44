package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;
import com.dorrotec.util.api.to.ComboTO;

public class AtendimentoJustificativaTO {
	
	private long id;
	
	private String observacao;

	private long idAtendimento;
	
	private ComboTO tipoJustificativa;

	
	/**
	 * @return the id
	 */
	public long getId() {
		return this.id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return the observacao
	 */
	public String getObservacao() {
		return this.observacao;
	}

	/**
	 * @param observacao the observacao to set
	 */
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	/**
	 * @return the tipoJustificativa
	 */
	public ComboTO getTipoJustificativa() {
		return this.tipoJustificativa;
	}

	/**
	 * @param tipoJustificativa the tipoJustificativa to set
	 */
	public void setTipoJustificativa(ComboTO tipoJustificativa) {
		this.tipoJustificativa = tipoJustificativa;
	}

	/**
	 * @return the idAtendimento
	 */
	public long getIdAtendimento() {
		return this.idAtendimento;
	}

	/**
	 * @param idAtendimento the idAtendimento to set
	 */
	public void setIdAtendimento(long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

	/**
	 * Builds a new instance and leaves this one untouched. The observation comes from obs, not
	 * from ateJust. ateJust must have an Atendimento and a TipoJustificativa, since both are read
	 * without null checks.
	 */
	public AtendimentoJustificativaTO parseTO(AtendimentoJustificativa ateJust, String obs) {
		AtendimentoJustificativaTO to = new AtendimentoJustificativaTO();
		to.setIdAtendimento(ateJust.getAtendimento().getIdAtendimento());
		to.setId(ateJust.getIdAtendimentoJustificativa());
		// The type is reduced to its id and description.
		to.setTipoJustificativa(new ComboTO(ateJust.getTipoJustificativa().getIdTipoJustificativa(), ateJust
				.getTipoJustificativa().getDescricao()));
		to.setObservacao(obs);
		return to;
		
	}

}
