/*
 * Builds the JSON view of a survey from its Pesquisa entity and question list. parseTO turns the
 * entity's integer flags into booleans and splits the automatic-trigger string into one boolean
 * per code. It also converts each question either for the web or for Android. On the non-Android
 * path, carregarPerguntaValidavel then picks which question validations drive the primary and the
 * complementary approval observation fields. It reads the observation type codes that parseTO has
 * already stored, so it depends on running after them.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.enums.EPesquisaTipoCampoObsAprovacao;
import com.dorrotec.sim3g.entity.api.enums.ESglModeloPesquisa;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergTipoValid;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.util.api.StringUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class PesquisaJsonTO {

	private Long id;
	/**
	 * Holds 0 when the survey has no template.
	 */
	private long idTemplate;
	private String tituloPesquisa;
	private boolean ativo;
	private String descricaoPesquisa;
	private boolean enumerarPerguntas;
    private boolean perguntasAleatorias;
    private boolean permiteVariasPerg;
	private boolean formularioAnonimo;
	private Date vigenciaDe;
	private Date vigenciaAte;
	/**
	 * These six flags are decoded from the entity's automatic-trigger string in parseTO.
	 */
	private boolean dispCADCLI;
	private boolean dispCADPRO;
	private boolean dispFINATE;
	private boolean dispFINPED;
	private boolean dispFINVIA;
	private boolean dispFINCHA;
	private boolean idnEnviaEmail;
	private boolean geraAprovacao;
	/**
	 * Holds the approval type's primary key as text. It stays null when the survey has no approval
	 * type.
	 */
	private String tipoAprovacao;
	/**
	 * Defaults to the USUARIO model code unless the entity supplies one.
	 */
	private String sglModeloPesquisa;
	private String sglTipoCampoObsAprovacao;
	private String sglTipoValidacaoPergunta;
	private String sglTipoCampoObsAprovacaoComp;
	private String sglTipoValidacaoPerguntaComp;
	/**
	 * Key of the question whose validation feeds the primary approval field. It is set only by
	 * carregarPerguntaValidavel, and the Comp field does the same for the complementary field.
	 */
	private Long idPerguntaValidacaoAprovacao;
	private Long idPerguntaValidacaoAprovacaoComp;
	private List<PesquisaPerguntaJsonTO> perguntas;
	private boolean idnHabilitaObsAprovacao;


	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public long getIdTemplate() {
		return idTemplate;
	}

	public void setIdTemplate(long idTemplate) {
		this.idTemplate = idTemplate;
	}

	public String getTituloPesquisa() {
		return tituloPesquisa;
	}

	public boolean isAtivo() {
		return ativo;
	}

	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}

	public void setTituloPesquisa(String tituloPesquisa) {
		this.tituloPesquisa = tituloPesquisa;
	}

	public String getDescricaoPesquisa() {
		return descricaoPesquisa;
	}

	public void setDescricaoPesquisa(String descricaoPesquisa) {
		this.descricaoPesquisa = descricaoPesquisa;
	}

	public boolean isEnumerarPerguntas() {
		return enumerarPerguntas;
	}

	public void setEnumerarPerguntas(boolean enumerarPerguntas) {
		this.enumerarPerguntas = enumerarPerguntas;
	}

	public boolean isPerguntasAleatorias() {
		return perguntasAleatorias;
	}

	public void setPerguntasAleatorias(boolean perguntasAleatorias) {
		this.perguntasAleatorias = perguntasAleatorias;
	}

	public List<PesquisaPerguntaJsonTO> getPerguntas() {
		return perguntas;
	}

	public void setPerguntas(List<PesquisaPerguntaJsonTO> perguntas) {
		this.perguntas = perguntas;
	}

	public boolean isPermiteVariasPerg() {
		return permiteVariasPerg;
	}

	public void setPermiteVariasPerg(boolean permiteVariasPerg) {
		this.permiteVariasPerg = permiteVariasPerg;
	}

	public boolean isFormularioAnonimo() {
		return formularioAnonimo;
	}

	public void setFormularioAnonimo(boolean formularioAnonimo) {
		this.formularioAnonimo = formularioAnonimo;
	}

	public Date getVigenciaDe() {
		return vigenciaDe;
	}

	public void setVigenciaDe(Date vigenciaDe) {
		this.vigenciaDe = vigenciaDe;
	}

	public Date getVigenciaAte() {
		return vigenciaAte;
	}

	public void setVigenciaAte(Date vigenciaAte) {
		this.vigenciaAte = vigenciaAte;
	}

	public boolean isDispCADCLI() {
		return dispCADCLI;
	}

	public void setDispCADCLI(boolean dispCADCLI) {
		this.dispCADCLI = dispCADCLI;
	}

	public boolean isDispCADPRO() {
		return dispCADPRO;
	}

	public void setDispCADPRO(boolean dispCADPRO) {
		this.dispCADPRO = dispCADPRO;
	}

	public boolean isDispFINATE() {
		return dispFINATE;
	}

	public void setDispFINATE(boolean dispFINATE) {
		this.dispFINATE = dispFINATE;
	}

	public boolean isDispFINPED() {
		return dispFINPED;
	}

	public void setDispFINPED(boolean dispFINPED) {
		this.dispFINPED = dispFINPED;
	}

	public boolean isDispFINVIA() {
		return dispFINVIA;
	}

	public void setDispFINVIA(boolean dispFINVIA) {
		this.dispFINVIA = dispFINVIA;
	}

	public boolean isDispFINCHA() {
		return dispFINCHA;
	}

	public void setDispFINCHA(boolean dispFINCHA) {
		this.dispFINCHA = dispFINCHA;
	}

	public String getSglModeloPesquisa() {
		return sglModeloPesquisa;
	}

	public void setSglModeloPesquisa(String sglModeloPesquisa) {
		this.sglModeloPesquisa = sglModeloPesquisa;
	}

	/**
	 * Uses the non-Android path, which resolves validation questions and converts each question
	 * with parseTO.
	 */
	public PesquisaJsonTO parseTO(Pesquisa pesq, List<PesquisaPergunta> pesqPerg) throws Exception {
		return parseTO(pesq, pesqPerg, false);
	}
	
	/**
	 * Fills this instance from the entity and its questions and returns it. On Android, questions
	 * go through parseAndroidTO and carregarPerguntaValidavel is skipped, so the validation fields
	 * stay null in that mode.
	 */
	public PesquisaJsonTO parseTO(Pesquisa pesq, List<PesquisaPergunta> pesqPerg, boolean isAmbienteAndroid) throws Exception {
		
		// This is set before the null check, so even a null survey reports the USUARIO model.
		this.sglModeloPesquisa = ESglModeloPesquisa.USUARIO.getSglModelo();
		
		if(pesq != null) { 
			this.id = pesq.getPK();
			this.idTemplate = pesq.getTemplate() != null ? 
					pesq.getTemplate().getPK() : 0;
			this.tituloPesquisa = pesq.getTitulo();
			this.descricaoPesquisa = pesq.getDescricao();
			this.vigenciaDe = pesq.getDataInicioVigencia();
			this.vigenciaAte = pesq.getDataFimVigencia();
			// Only the value 1 maps to true; any other stored value, such as 0 or 2, maps to
			// false.
			this.enumerarPerguntas = pesq.getIdnEnumerarPergunta() == 1 ? true : false;
			this.perguntasAleatorias = pesq.getIdnOrdenarAleatorio() == 1 ? true : false;
			this.permiteVariasPerg = pesq.getIdnPermiteVariasResp() == 1 ? true : false;
			this.formularioAnonimo = pesq.getIdnFormularioAnonimo() == 1 ? true : false;
			this.ativo = pesq.getIdnAtivo() == 1 ? true : false;
			this.idnEnviaEmail = pesq.getIdnEnviaEmail() == 1 ? true : false;
			this.idnHabilitaObsAprovacao = pesq.getIdnHabilitaObsAprovacao() == 1 ? true : false;
			this.sglTipoCampoObsAprovacao = pesq.getSglTipoCampoObsAprovacao();
			this.sglTipoCampoObsAprovacaoComp = pesq.getSglTipoCampoObsAprovacao2();

			// This must come after the two observation type codes are assigned above, because
			// carregarPerguntaValidavel reads them to decide which slots to fill.
			if(!isAmbienteAndroid) {
				carregarPerguntaValidavel(pesqPerg);
			}
			this.geraAprovacao = pesq.getTipoAprovacao() != null ? true : false;
			if(this.geraAprovacao)
				this.tipoAprovacao = String.valueOf(pesq.getTipoAprovacao().getPK());
			
			// An empty string is treated like null, so both cases clear all six trigger flags.
			String dispararAuto = (pesq.getDispararAutomatico() != null && !pesq.getDispararAutomatico().equals("")) ? 
						pesq.getDispararAutomatico() : null; 
			
			if(dispararAuto != null) {
				// Codes are matched as substrings anywhere in the string. For example, "CLI,PED"
				// sets dispCADCLI and dispFINPED and leaves the other four false.
				dispCADCLI = dispararAuto.contains("CLI");
				dispCADPRO = dispararAuto.contains("PRO");
				dispFINATE = dispararAuto.contains("ATE");
				dispFINPED = dispararAuto.contains("PED");
				dispFINVIA = dispararAuto.contains("VIA");
				dispFINCHA = dispararAuto.contains("CHA");
			} else {
				dispCADCLI = dispCADPRO = dispFINATE = dispFINPED = dispFINVIA = dispFINCHA = false;
			}
			
			if(pesq.getSglModeloPesquisa() != null)
				this.sglModeloPesquisa = pesq.getSglModeloPesquisa();
			
			List<PesquisaPerguntaJsonTO> perguntas = new ArrayList<>(0);
			List<PesquisaPerguntaJsonTO> perguntasAnd = new ArrayList<>(0);
			// pesqPerg must be non-null here, because iterating over a null list throws
			// NullPointerException.
			if(!isAmbienteAndroid) {
				for(PesquisaPergunta item : pesqPerg) {
					perguntas.add(new PesquisaPerguntaJsonTO().parseTO(item));
				}
				this.perguntas = perguntas;
			} else {
				for(PesquisaPergunta item : pesqPerg) {
					perguntasAnd.add(new PesquisaPerguntaJsonTO().parseAndroidTO(item));
				}
				this.perguntas = perguntasAnd;
			}
		}
		
		return this;
	}
	
	/**
	 * Gathers every validation entry from all questions into one list and sorts it by ordem
	 * ascending. Entries are then handed out in that order: the first goes to the primary slot if
	 * its observation type is NUMERICO, and the next goes to the complementary slot if that type
	 * is NUMERICO. For example, with ordens 3, 1 and 2 and both types numeric, primary gets the
	 * entry with ordem 1 and complementary gets the one with ordem 2. If only the complementary
	 * type is numeric, it gets ordem 1.
	 */
	public void carregarPerguntaValidavel(List<PesquisaPergunta> pesqPerg) throws Exception {
		List<PesquisaPergTipoValid> validList = new ArrayList<>();
		if(!ModelUtil.listIsEmpty(pesqPerg)) {
			for (PesquisaPergunta pesquisaPergunta : pesqPerg) {
				List<PesquisaPergTipoValid> pesquisaPergTipoValidList = pesquisaPergunta.getPesquisaPergTipoValidList();
				if(!ModelUtil.listIsEmpty(pesquisaPergTipoValidList)) {
					validList.addAll(pesquisaPergTipoValidList);
				}
			}
			
			// List.sort is stable, so entries with equal ordem keep the order of their questions
			// in pesqPerg.
			validList.sort(new Comparator<PesquisaPergTipoValid>() {
				@Override
				public int compare(PesquisaPergTipoValid a1, PesquisaPergTipoValid a2) {
					return Long.compare(a1.getOrdem(), a2.getOrdem());
				}
			});
			if(!ModelUtil.listIsEmpty(validList)) {
				int index = 0;
				if(!StringUtil.isEmpty(this.sglTipoCampoObsAprovacao) && this.sglTipoCampoObsAprovacao.equals(EPesquisaTipoCampoObsAprovacao.NUMERICO.getSgl())) {
					if(validList.size() > index){
						this.idPerguntaValidacaoAprovacao = validList.get(index).getPesquisaPergunta().getPK();
						this.sglTipoValidacaoPergunta = validList.get(index).getSglTipoValidacao();
						// Advancing the index makes the complementary slot take the next entry
						// instead of reusing the one just assigned.
						index++;
					}
				}

				if(!StringUtil.isEmpty(this.sglTipoCampoObsAprovacaoComp) && this.sglTipoCampoObsAprovacaoComp.equals(EPesquisaTipoCampoObsAprovacao.NUMERICO.getSgl())) {
					// When there is only one entry and both types are numeric, the primary slot
					// takes it and the complementary fields stay null.
					if(validList.size() > index){
						this.idPerguntaValidacaoAprovacaoComp = validList.get(index).getPesquisaPergunta().getPK();
						this.sglTipoValidacaoPerguntaComp = validList.get(index).getSglTipoValidacao();
					}
				}
			}
		}
	}

	public boolean isGeraAprovacao() {
		return geraAprovacao;
	}

	public void setGeraAprovacao(boolean gerarAprovacao) {
		this.geraAprovacao = gerarAprovacao;
	}

	public String getTipoAprovacao() {
		return tipoAprovacao;
	}

	public void setTipoAprovacao(String tipoAprovacao) {
		this.tipoAprovacao = tipoAprovacao;
	}

	/**
	 * Exposed under the name enviarEmail, but backed by idnEnviaEmail, which parseTO fills from
	 * the entity flag.
	 */
	public boolean isEnviarEmail() {
		return idnEnviaEmail;
	}

	public void setEnviarEmail(boolean enviarEmail) {
		this.idnEnviaEmail = enviarEmail;
	}

	public boolean isIdnHabilitaObsAprovacao() {
		return idnHabilitaObsAprovacao;
	}

	public String getSglTipoCampoObsAprovacao() {
		return sglTipoCampoObsAprovacao;
	}

	public String getSglTipoValidacaoPergunta() {
		return sglTipoValidacaoPergunta;
	}

	public Long getIdPerguntaValidacaoAprovacao() {
		return idPerguntaValidacaoAprovacao;
	}

	public String getSglTipoCampoObsAprovacaoComp() {
		return sglTipoCampoObsAprovacaoComp;
	}

	public void setSglTipoCampoObsAprovacaoComp(String sglTipoCampoObsAprovacaoComp) {
		this.sglTipoCampoObsAprovacaoComp = sglTipoCampoObsAprovacaoComp;
	}

	public String getSglTipoValidacaoPerguntaComp() {
		return sglTipoValidacaoPerguntaComp;
	}

	public void setSglTipoValidacaoPerguntaComp(String sglTipoValidacaoPerguntaComp) {
		this.sglTipoValidacaoPerguntaComp = sglTipoValidacaoPerguntaComp;
	}

	public Long getIdPerguntaValidacaoAprovacaoComp() {
		return idPerguntaValidacaoAprovacaoComp;
	}

	public void setIdPerguntaValidacaoAprovacaoComp(Long idPerguntaValidacaoAprovacaoComp) {
		this.idPerguntaValidacaoAprovacaoComp = idPerguntaValidacaoAprovacaoComp;
	}
}
