/*
 * Holds one answer row of a registration operation (its id, the owning operation id, the chosen
 * option id, a display environment abbreviation and a description) plus two flags, alterado and
 * deleted. createFrom fills it from the OperacaoCadResposta entity, with a missing option mapped
 * to 0. The copy constructor duplicates an existing row. The overloaded setAlterado methods
 * compare an incoming description or option id with the stored one to raise the changed flag, and
 * destroy blanks the row.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.sim3g.entity.api.model.OperacaoCadResposta;

public class OperacaoCadRespostaTO {
	private Long id;
	private Long idOperacaoCadastro;
	private Long idOperacaoCadOpcao; 
	private String sglAmbienteExibicao;
	private String descricao;
	private boolean isAlterado;
	private boolean isDeleted;	
	
	public OperacaoCadRespostaTO() {
	}
	
	public OperacaoCadRespostaTO(Long id, Long idOperacaoCadastro,
			Long idOperacaoCadOpcao, String sglAmbienteExibicao,
			String descricao) {
		this.id = id;
		this.idOperacaoCadastro = idOperacaoCadastro;
		this.idOperacaoCadOpcao = idOperacaoCadOpcao;
		this.sglAmbienteExibicao = sglAmbienteExibicao;
		this.descricao = descricao;
		this.isDeleted = false;
	}
	
	/**
	 * Copies every field except isDeleted, so the copy always starts with isDeleted false,
	 * whatever the source holds.
	 */
	public OperacaoCadRespostaTO(OperacaoCadRespostaTO resposta) {
		this.id = resposta.getId();
		this.idOperacaoCadastro = resposta.getIdOperacaoCadastro();
		this.idOperacaoCadOpcao =  resposta.getIdOperacaoCadOpcao();
		this.sglAmbienteExibicao = resposta.getSglAmbienteExibicao();
		this.descricao = resposta.getDescricao();
		this.isAlterado = resposta.isAlterado();		
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getIdOperacaoCadastro() {
		return idOperacaoCadastro;
	}

	public void setIdOperacaoCadastro(Long idOperacaoCadastro) {
		this.idOperacaoCadastro = idOperacaoCadastro;
	}

	public Long getIdOperacaoCadOpcao() {
		return idOperacaoCadOpcao;
	}

	public void setIdOperacaoCadOpcao(Long idOperacaoCadOpcao) {
		this.idOperacaoCadOpcao = idOperacaoCadOpcao;
	}

	public String getSglAmbienteExibicao() {
		return sglAmbienteExibicao;
	}

	public void setSglAmbienteExibicao(String sglAmbienteExibicao) {
		this.sglAmbienteExibicao = sglAmbienteExibicao;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public boolean isAlterado() {
		return isAlterado;
	}

	public void setAlterado(boolean isAlterado) {
		this.isAlterado = isAlterado;
	}
	
	/**
	 * With a stored description, a null argument counts as "", so stored "Sim" against null sets
	 * true and "Sim" against "Sim" sets false. With no stored description, a non-null argument
	 * sets true, and a null argument leaves the flag unchanged.
	 */
	public void setAlterado(String descricao) {
		if(this.descricao != null) {
			descricao = (descricao == null ? "" : descricao);
			this.isAlterado = (this.descricao.equals(descricao) ? false : true);
		}else {
			if(descricao != null) {
				this.isAlterado = true;
			}
		}
	}

	/**
	 * With a stored id, a null argument is compared as 0: stored 0 against null gives false, and
	 * stored 5 against 7 gives true. With no stored id, only a non-null argument sets true;
	 * otherwise the flag stays as it was.
	 */
	public void setAlterado(Long idOperacaoCadOpcao) {
		if(this.idOperacaoCadOpcao != null) {
			Long valorComparado = ( idOperacaoCadOpcao == null ? Long.parseLong("0") : idOperacaoCadOpcao);
			this.isAlterado = (this.idOperacaoCadOpcao.compareTo(valorComparado) != 0);	
		} else {
			if( idOperacaoCadOpcao != null) {
				this.isAlterado = true;
			}
		}
	}	

	public boolean isDeleted() {
		return isDeleted;
	}

	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public static OperacaoCadRespostaTO createFrom(OperacaoCadResposta resposta) {
		
		// A response without an option gets 0L rather than null, which lines up with
		// setAlterado(Long) reading null as 0. getOperacaoCadastro() must not be null, or the call
		// below throws NullPointerException.
		Long idOperacaoCadOpcoes = (resposta.getOperacaoCadOpcoes() != null ? resposta.getOperacaoCadOpcoes().getIdOperacaoCadOpcoes() : 0L);
		
		return new OperacaoCadRespostaTO(
				resposta.getIdOperacaoCadResposta(), 
				resposta.getOperacaoCadastro().getIdOperacaoCadastro(), 
				idOperacaoCadOpcoes, 
				resposta.getSglAmbienteResposta(),
				resposta.getDescricao()
			);
	}
	
	/**
	 * Clears every field except isDeleted, which keeps its current value.
	 */
	public void destroy ()
	{
		this.descricao = null;
		this.id = null;
		this.idOperacaoCadastro = null;
		this.idOperacaoCadOpcao = null;
		this.isAlterado = false;
		this.sglAmbienteExibicao = null;
	}
}
