/*
 * Converts one answer option of a question result between its JSON transfer shape and the
 * persisted entities, in both directions. The constructor fixes how line breaks are written into
 * outgoing text. The two entityToTO overloads fill the fields from either an option row or the
 * parent result's free "other" text. parseTO goes the other way: it builds a new option row linked
 * to the given result, or, for an "other" answer, writes the text straight onto that result and
 * returns null.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaOpcaoDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaOpcao;
import com.dorrotec.util.api.IAmbienteService;

import java.io.Serializable;
import java.util.Date;

public class PesquisaPergResulOpcaoJsonTO implements Serializable {

	private Long idPesquisaPerguntaOpcao;
	
	private String respostaDescricao;
	
	private String sglRespostaDescricao;
	
	private long respPosicaoColuna;
	
	private long respPosicaoLinha;
	
	private Date respostaData;
	
	private String respostaHora;
		
	private long idRegistroTabelaOrigem;
	
	private boolean idnRespostaOutro;
	
	private String replace;
	
	/**
	 * Every instance looks up IAmbienteService here, so ServiceManager must already provide it
	 * before any object of this class is created, including deserialized ones.
	 */
	public PesquisaPergResulOpcaoJsonTO() {
		IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
		// Used as a replaceAll replacement. On Android the text is a backslash then a newline,
		// which the replacement syntax reads as an escaped newline, so "a\nb" stays "a\nb".
		// Elsewhere it is two backslashes then n, which yields one backslash plus n, so "a\nb"
		// becomes the five characters a, backslash, n, b.
		replace = ambiente.isAndroid() ? "\\\n" : "\\\\n";
	}

	public Long getIdPesquisaPerguntaOpcao() {
		return idPesquisaPerguntaOpcao;
	}

	public void setIdPesquisaPerguntaOpcao(Long idPesquisaPerguntaOpcao) {
		this.idPesquisaPerguntaOpcao = idPesquisaPerguntaOpcao;
	}

	public String getRespostaDescricao() {
		return respostaDescricao;
	}

	public void setRespostaDescricao(String respostaDescricao) {
		this.respostaDescricao = respostaDescricao;
	}

	public String getSglRespostaDescricao() {
		return sglRespostaDescricao;
	}

	public void setSglRespostaDescricao(String sglRespostaDescricao) {
		this.sglRespostaDescricao = sglRespostaDescricao;
	}

	public long getRespPosicaoColuna() {
		return respPosicaoColuna;
	}

	public void setRespPosicaoColuna(long respPosicaoColuna) {
		this.respPosicaoColuna = respPosicaoColuna;
	}

	public long getRespPosicaoLinha() {
		return respPosicaoLinha;
	}

	public void setRespPosicaoLinha(long respPosicaoLinha) {
		this.respPosicaoLinha = respPosicaoLinha;
	}
	
	public Date getRespostaData() {
		return respostaData;
	}

	public void setRespostaData(Date respostaData) {
		this.respostaData = respostaData;
	}

	public String getRespostaHora() {
		return respostaHora;
	}

	public void setRespostaHora(String respostaHora) {
		this.respostaHora = respostaHora;
	}

	public long getIdRegistroTabelaOrigem() {
		return idRegistroTabelaOrigem;
	}

	public void setIdRegistroTabelaOrigem(long idRegistroTabelaOrigem) {
		this.idRegistroTabelaOrigem = idRegistroTabelaOrigem;
	}

	public boolean isIdnRespostaOutro() {
		return idnRespostaOutro;
	}

	public void setIdnRespostaOutro(boolean idnRespostaOutro) {
		this.idnRespostaOutro = idnRespostaOutro;
	}

	/**
	 * Callers must handle a null return. When idnRespostaOutro is true no option row is created;
	 * the parent result gets flag 1 and the description instead. Otherwise a fresh entity is built
	 * on every call and is never looked up, so calling twice gives two rows.
	 */
	public PesquisaPergResulOpcao parseTO(PesquisaPergResultado ppr) throws Exception {
		PesquisaPergResulOpcao ppro = null;
		if(idnRespostaOutro) {
			ppr.setIdnRespostaOutro((byte)1);
			ppr.setRespostaDescricao(respostaDescricao);
		}else {			
			ppro = new PesquisaPergResulOpcao();
			ppro.setRespostaDescricao(respostaDescricao);
			ppro.setRespPosicaoColuna(respPosicaoColuna);
			ppro.setRespPosicaoLinha(respPosicaoLinha);
			// With no option id the new row has no option reference. With an id, the option is
			// loaded by primary key and the result of findByPk is cast unchecked.
			if(idPesquisaPerguntaOpcao != null) {	
				IPesquisaPerguntaOpcaoDAO ppoDAO = DAOFactory.getDao(PesquisaPerguntaOpcao.class);
				PesquisaPerguntaOpcao ppo = (PesquisaPerguntaOpcao) ppoDAO.findByPk(idPesquisaPerguntaOpcao);
				ppro.setPesquisaPerguntaOpcao(ppo);
			}
			ppro.setRespostaData(respostaData);
			ppro.setRespostaHora(respostaHora);
			// Links the row back to the result passed in. That result is not saved here.
			ppro.setPesquisaPergResultado(ppr);
			ppro.setIdRegistroTabelaOrigem(idRegistroTabelaOrigem);
		}
		
		return ppro;
	}
		
	/**
	 * Reads the parent result without a null check, so the entity must already be attached to one.
	 * idnRespostaOutro keeps its default of false, which makes a later parseTO on this object
	 * build an option row.
	 */
	public PesquisaPergResulOpcaoJsonTO entityToTO(PesquisaPergResulOpcao entity) {
					
		this.idPesquisaPerguntaOpcao = entity.getPesquisaPerguntaOpcao() != null ? entity.getPesquisaPerguntaOpcao().getIdPesquisaPerguntaOpcao() : null;
		this.respostaDescricao = entity.getRespostaDescricao() != null ? entity.getRespostaDescricao().replaceAll("\n", replace) : null;			
		this.sglRespostaDescricao = entity.getPesquisaPergResultado().getSglRespostaDescricao();
		this.respPosicaoColuna = entity.getRespPosicaoColuna();
		this.respPosicaoLinha = entity.getRespPosicaoLinha();
		this.respostaData = entity.getRespostaData();
		this.respostaHora = entity.getRespostaHora();
		this.idRegistroTabelaOrigem = entity.getIdRegistroTabelaOrigem();
		
		return this;
	}
	
	/**
	 * Only the flag and the escaped description are set. Position, date and option id keep their
	 * defaults, so on the way back parseTO uses nothing but the description.
	 */
	public PesquisaPergResulOpcaoJsonTO entityToTO(PesquisaPergResultado entity) {
		this.idnRespostaOutro = true;
		this.respostaDescricao = entity.getRespostaDescricao() != null ? entity.getRespostaDescricao().replaceAll("\n", replace) : null;
		return this;
	}

}
