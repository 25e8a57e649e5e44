/*
 * Wraps a Viagem with its precomputed kilometres, its attendance count and a status image name,
 * for display in trip lists. The image is chosen once in the constructor from the approval
 * situation, and the date and user getters read straight through to the wrapped Viagem.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;

import java.util.Date;

/**
 * Bean ViagemBean
 * 
 */
public class ViagemBean {
	
	/**
	 * Set only by setImagem, so replacing the trip through setViagem leaves this value as it was.
	 */
	private String image;
	private Viagem viagem;
	private long totalKmPercorrido;
	private long nrAtendimentosRealizados;
	private String numeroViagem;

	public ViagemBean(Viagem viagem, long totalKmPercorrido, long nrAtendimentosRealizados, String numeroViagem) {
		this.viagem = viagem;
		this.totalKmPercorrido = totalKmPercorrido;
		this.nrAtendimentosRealizados = nrAtendimentosRealizados;
		this.numeroViagem = numeroViagem;
		this.setImagem();
	}

	/**
	 * Maps the approval code to an icon: "PD" gives pendente.png, "AP" gives aprovado.png, and any
	 * other code gives reprovado.png. A trip without a situation throws at construction.
	 */
	private void setImagem(){
		
		TipoSituacaoAprovacao tipoSituacaoAprovacao = viagem.getTipoSituacaoAprovacao();
		if (tipoSituacaoAprovacao == null){
			throw new NullPointerException("Viagem.idTipoSituacaoAprovacao NAO pode ser NULL!");
		}
		
		if (tipoSituacaoAprovacao.getSglTipoSituacaoAprovacao().equals("PD")) {
			this.image = "pendente.png";
		}
		else if (tipoSituacaoAprovacao.getSglTipoSituacaoAprovacao().equals("AP")) {
			this.image = "aprovado.png";
		}
		else {
			this.image = "reprovado.png";
		}
	}
	
	public String getNumeroViagem() {
		return numeroViagem;
	}

	public void setNumeroViagem(String numeroViagem) {
		this.numeroViagem = numeroViagem;
	}

	public String getImage() {
		return image;
	}
	
	public Viagem getViagem() {
		return viagem;
	}

	public void setViagem(Viagem viagem) {
		this.viagem = viagem;
	}

	public long getTotalKmPercorrido() {
		return totalKmPercorrido;
	}

	public void setTotalKmPercorrido(long totalKmPercorrido) {
		this.totalKmPercorrido = totalKmPercorrido;
	}

	public long getNrAtendimentosRealizados() {
		return nrAtendimentosRealizados;
	}

	public void setNrAtendimentosRealizados(long nrAtendimentosRealizados) {
		this.nrAtendimentosRealizados = nrAtendimentosRealizados;
	}

	public long getPK() {
		return viagem.getPK();
	}

	/**
	 * Writes the key into the wrapped Viagem itself, not into this bean.
	 */
	public void setPK(long pkValue) {
		viagem.setPK(pkValue);
	}

	public Date getDataChegada() {
		return viagem.getDataChegada();
	}

	public Date getDataSaida() {
		return viagem.getDataSaida();
	}

	public byte getIdnCadastroFinalizado() {
		return viagem.getIdnCadastroFinalizado();
	}

	public Usuario getUsuarioProfissional() {
		return viagem.getUsuarioProfissional();
	}

}
