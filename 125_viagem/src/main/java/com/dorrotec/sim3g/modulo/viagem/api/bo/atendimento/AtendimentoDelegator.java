/*
 * Wraps one Atendimento so that a screen list, such as the one ConvertAtendimentoListBO builds
 * under ATENDIMENTOVINCULADOLIST, can read and write that entity and also show a derived branch
 * distance. Each getter and setter forwards straight to the wrapped entity, so writes through a
 * wrapper change the entity itself and the wrapper keeps no copy. The distance is not stored: each
 * read runs a lookup through BuscaViagemDistanciaUnidadeAtendimentoBO using the entity's current
 * Local and Viagem.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.atendimento;

import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Besides the wrapped entity it holds no state, and equals, hashCode and toString are forwarded as
 * well, so a wrapper hashes and prints exactly like its entity.
 */
public class AtendimentoDelegator {
	/**
	 * Package-visible, set only by the constructor and never reassigned here; every method
	 * dereferences it, so wrapping null makes each call throw NullPointerException.
	 */
	Atendimento atendimento;

	/**
	 * Stores the given reference itself, with no null check, so the caller and the wrapper share
	 * one instance.
	 */
	public AtendimentoDelegator(Atendimento atendimento) {
		this.atendimento = atendimento;
	}

	// delegated methods below

	public BigDecimal getDistanciaFilial() {
		// Runs a LocalFilial DAO query on every call, keyed by the attended Local and the branch
		// Local of the entity's Viagem. It returns null when no row matches or the DAO throws
		// DAOException, and throws NullPointerException when the entity has no Viagem.
		return BuscaViagemDistanciaUnidadeAtendimentoBO.getDistanciaFilial(atendimento);
	}
	
	/**
	 * obj is passed on unchanged, so comparing two wrappers gives the second wrapper, not its
	 * entity, to Atendimento.equals, and the result rests wholly on that method.
	 */
	public boolean equals(Object obj) {
		return atendimento.equals(obj);
	}

	public Agenda getAgenda() {
		return atendimento.getAgenda();
	}

	/**
	 * Collection getters hand back the raw List the entity returns; elements are neither wrapped
	 * nor converted here.
	 */
	public List getAtendimentoJustificativaList() {
		return atendimento.getAtendimentoJustificativaList();
	}

	public String getCodigoERP() {
		return atendimento.getCodigoERP();
	}

	public ContatoPessoa getContatoPessoa() {
		return atendimento.getContatoPessoa();
	}

	public Date getDataFim() {
		return atendimento.getDataFim();
	}

	public Date getDataInicio() {
		return atendimento.getDataInicio();
	}

	public String getHoraFim() {
		return atendimento.getHoraFim();
	}

	public String getHoraInicio() {
		return atendimento.getHoraInicio();
	}

	public long getIdAtendimento() {
		return atendimento.getIdAtendimento();
	}

	/**
	 * The idn fields are bytes passed through as stored, with no range check or meaning applied in
	 * this class.
	 */
	public byte getIdnExportadoERP() {
		return atendimento.getIdnExportadoERP();
	}

	public byte getIdnPontoGpsAutenticado() {
		return atendimento.getIdnPontoGpsAutenticado();
	}

	public Local getLocalAtendido() {
		return atendimento.getLocalAtendido();
	}

	public Local getLocalFilial() {
		return atendimento.getLocalFilial();
	}

	public String getObservacaoIntegracao() {
		return atendimento.getObservacaoIntegracao();
	}

	public List getOcorrenciaIdentificadaList() {
		return atendimento.getOcorrenciaIdentificadaList();
	}

	public Parceiro getParceiroAtendido() {
		return atendimento.getParceiroAtendido();
	}

	public List getPedidoList() {
		return atendimento.getPedidoList();
	}

	/**
	 * getPK and getIdAtendimento are read independently from the entity; how the two relate is
	 * left to Atendimento.
	 */
	public long getPK() {
		return atendimento.getPK();
	}

	public PontoGps getPontoGps() {
		return atendimento.getPontoGps();
	}

	public List getProdutoAplicacaoList() {
		return atendimento.getProdutoAplicacaoList();
	}

	public List getProdutoRecomendadoList() {
		return atendimento.getProdutoRecomendadoList();
	}

	public List getProjetoAgrAreaLocacaoList() {
		return atendimento.getProjetoAgrAreaLocacaoList();
	}

	public List getProjetoAgrAreaPlantaList() {
		return atendimento.getProjetoAgrAreaPlantaList();
	}

	public List getProjetoAgrAreaProducaoList() {
		return atendimento.getProjetoAgrAreaProducaoList();
	}


	public List getProjetoAgricolaAreaList() {
		return atendimento.getProjetoAgricolaAreaList();
	}

	public List getProjetoAgricolaList() {
		return atendimento.getProjetoAgricolaList();
	}

	public List getServicoRealizadoList() {
		return atendimento.getServicoRealizadoList();
	}

	public TipoAtendimento getTipoAtendimento() {
		return atendimento.getTipoAtendimento();
	}

	public Usuario getUsuario() {
		return atendimento.getUsuario();
	}

	public Viagem getViagem() {
		return atendimento.getViagem();
	}

	public List getVistoriaList() {
		return atendimento.getVistoriaList();
	}

	public long getWsVersao() {
		return atendimento.getWsVersao();
	}

	public int hashCode() {
		return atendimento.hashCode();
	}

	/**
	 * Setters write straight into the wrapped entity and this class triggers no persistence, so
	 * the caller must still persist the Atendimento for a change to be stored.
	 */
	public void setAgenda(Agenda agenda) {
		atendimento.setAgenda(agenda);
	}

	public void setAtendimentoJustificativaList(
			List atendimentoJustificativaList) {
		atendimento
				.setAtendimentoJustificativaList(atendimentoJustificativaList);
	}

	public void setCodigoERP(String codigoERP) {
		atendimento.setCodigoERP(codigoERP);
	}

	public void setContatoPessoa(ContatoPessoa contatoPessoa) {
		atendimento.setContatoPessoa(contatoPessoa);
	}

	public void setDataFim(Date dataFim) {
		atendimento.setDataFim(dataFim);
	}

	public void setDataInicio(Date dataInicio) {
		atendimento.setDataInicio(dataInicio);
	}

	public void setHoraFim(String horaFim) {
		atendimento.setHoraFim(horaFim);
	}

	public void setHoraInicio(String horaInicio) {
		atendimento.setHoraInicio(horaInicio);
	}

	public void setIdAtendimento(long idAtendimento) {
		atendimento.setIdAtendimento(idAtendimento);
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		atendimento.setIdnExportadoERP(idnExportadoERP);
	}

	public void setIdnPontoGpsAutenticado(byte idnPontoGpsAutenticado) {
		atendimento.setIdnPontoGpsAutenticado(idnPontoGpsAutenticado);
	}

	/**
	 * The attended Local is one of the two keys of the distance lookup, so setting it changes what
	 * getDistanciaFilial returns next.
	 */
	public void setLocalAtendido(Local localAtendido) {
		atendimento.setLocalAtendido(localAtendido);
	}

	public void setLocalFilial(Local localFilial) {
		atendimento.setLocalFilial(localFilial);
	}

	public void setObservacaoIntegracao(String observacaoIntegracao) {
		atendimento.setObservacaoIntegracao(observacaoIntegracao);
	}

	public void setOcorrenciaIdentificadaList(List ocorrenciaIdentificadaList) {
		atendimento
				.setOcorrenciaIdentificadaList(ocorrenciaIdentificadaList);
	}

	public void setParceiroAtendido(Parceiro parceiroAtendido) {
		atendimento.setParceiroAtendido(parceiroAtendido);
	}

	public void setPedidoList(List pedidoList) {
		atendimento.setPedidoList(pedidoList);
	}

	public void setPK(long pkValue) {
		atendimento.setPK(pkValue);
	}

	public void setPontoGps(PontoGps pontoGps) {
		atendimento.setPontoGps(pontoGps);
	}

	public void setProdutoAplicacaoList(List produtoAplicacaoList) {
		atendimento.setProdutoAplicacaoList(produtoAplicacaoList);
	}

	public void setProdutoRecomendadoList(List produtoRecomendadoList) {
		atendimento.setProdutoRecomendadoList(produtoRecomendadoList);
	}

	public void setProjetoAgrAreaLocacaoList(
			List projetoAgrAreaLocacaoList) {
		atendimento
				.setProjetoAgrAreaLocacaoList(projetoAgrAreaLocacaoList);
	}

	public void setProjetoAgrAreaPlantaList(
			List projetoAgrAreaPlantaList) {
		atendimento
				.setProjetoAgrAreaPlantaList(projetoAgrAreaPlantaList);
	}

	public void setProjetoAgrAreaProducaoList(
			List projetoAgrAreaProducaoList) {
		atendimento
				.setProjetoAgrAreaProducaoList(projetoAgrAreaProducaoList);
	}

	
	public void setProjetoAgricolaAreaList(List projetoAgricolaAreaList) {
		atendimento
				.setProjetoAgricolaAreaList(projetoAgricolaAreaList);
	}

	public void setProjetoAgricolaList(List projetoAgricolaList) {
		atendimento.setProjetoAgricolaList(projetoAgricolaList);
	}

	public void setServicoRealizadoList(List servicoRealizadoList) {
		atendimento.setServicoRealizadoList(servicoRealizadoList);
	}

	public void setTipoAtendimento(TipoAtendimento tipoAtendimento) {
		atendimento.setTipoAtendimento(tipoAtendimento);
	}

	public void setUsuario(Usuario usuario) {
		atendimento.setUsuario(usuario);
	}

	/**
	 * The Viagem supplies the other key, its branch Local; if the entity then reports no Viagem,
	 * later getDistanciaFilial calls throw NullPointerException.
	 */
	public void setViagem(Viagem viagem) {
		atendimento.setViagem(viagem);
	}

	public void setVistoriaList(List vistoriaList) {
		atendimento.setVistoriaList(vistoriaList);
	}

	public void setWsVersao(long wsVersao) {
		atendimento.setWsVersao(wsVersao);
	}

	public String toString() {
		return atendimento.toString();
	}

	
	// delegated methods above

}
