/*
 * Turns one Atendimento into display text for a report row. The dates are formatted by DateUtil,
 * the hours are copied as given, and the row also carries the place description, the optional
 * contact name, the user's name and an elapsed time. createFrom fills an instance from the entity,
 * and the setters let callers fill one by hand. compareTo orders rows by place, start date, start
 * hour, end date, end hour, professional and contact. Before comparing, it parses the stored date
 * strings back into Date values with DateUtil.
 */
package com.dorrotec.sim3g.modulo.agricolav2.relatorio;

import com.dorrotec.model.api.vo.DataHoraVO;
import com.dorrotec.model.api.vo.DuracaoVO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class DossieAtendimentosTO implements Comparable<DossieAtendimentosTO>{
	/**
	 * Every field holds text that is already formatted for display. Dates are kept as strings and
	 * parsed again only when sorting.
	 */
	String  descricaoPropriedade;
	String nomeContato;
	String profissional;
	String dataInicio;
	String horaInicio;
	String dataTermino;
	String horaTermino;
	String tempoAtendimento;
	
	public String getDescricaoPropriedade() {
		return descricaoPropriedade;
	}
	public void setDescricaoPropriedade(String descricaoPropriedade) {
		this.descricaoPropriedade = descricaoPropriedade;
	}
	public String getNomeContato() {
		return nomeContato;
	}
	public void setNomeContato(String nomeContato) {
		this.nomeContato = nomeContato;
	}
	public String getProfissional() {
		return profissional;
	}
	public void setProfissional(String profissional) {
		this.profissional = profissional;
	}
	public String getDataInicio() {
		return dataInicio;
	}
	public void setDataInicio(String createString) {
		this.dataInicio = createString;
	}
	public String getHoraInicio() {
		return horaInicio;
	}
	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}
	public String getDataTermino() {
		return dataTermino;
	}
	public void setDataTermino(String dataTermino) {
		this.dataTermino = dataTermino;
	}
	public String getHoraTermino() {
		return horaTermino;
	}
	public void setHoraTermino(String horaTermino) {
		this.horaTermino = horaTermino;
	}
	public String getTempoAtendimento() {
		return tempoAtendimento;
	}
	public void setTempoAtendimento(String tempoAtendimento) {
		this.tempoAtendimento = tempoAtendimento;
	}
	
	/**
	 * getLocalAtendido and getUsuario are dereferenced without checks, so the entity must carry
	 * both. The contact is optional: when it is absent, nomeContato stays null.
	 */
	public static DossieAtendimentosTO createFrom(Atendimento atendimento){
		DossieAtendimentosTO to = new DossieAtendimentosTO();
		to.setDataInicio(DateUtil.dateToString(atendimento.getDataInicio()));
		to.setHoraInicio(atendimento.getHoraInicio());
		to.setDataTermino(DateUtil.dateToString(atendimento.getDataFim()));
		to.setHoraTermino(atendimento.getHoraFim());
		to.setDescricaoPropriedade(atendimento.getLocalAtendido().getDescricao());
		if(atendimento.getContatoPessoa() != null){
			to.setNomeContato(atendimento.getContatoPessoa().getNome());
		}
		to.setProfissional(atendimento.getUsuario().getNome());
		
		// The start point is always built, but the end point and duration are built only when both
		// the end date and the end hour exist.
		DataHoraVO inicio = new DataHoraVO(atendimento.getDataInicio(), atendimento.getHoraInicio());
		if(atendimento.getDataFim() != null && atendimento.getHoraFim() != null){
			DataHoraVO fim = new DataHoraVO(atendimento.getDataFim(), atendimento.getHoraFim());
			DuracaoVO duracao = new DuracaoVO(inicio,fim);
			to.setTempoAtendimento(duracao.getTempo());
		}else{
			// A visit missing its end date or end hour shows "00:00" instead of an empty time
			// column.
			to.setTempoAtendimento("00:00");
		}
		return to;
	}
	
	/**
	 * Each key is used only when all earlier keys tie. Example: two rows at the same place with
	 * the same start date and start hour fall through to the end date, then to the end hour.
	 */
	public int compareTo(DossieAtendimentosTO other) {
		// Place descriptions compare with String.compareTo, which is case-sensitive and needs a
		// non-null description on both rows.
		int retorno = getDescricaoPropriedade().compareTo(other.getDescricaoPropriedade());
		if(retorno == 0){
			Date data = DateUtil.stringToDate(getDataInicio());
			Date dataother = DateUtil.stringToDate(other.getDataInicio());
			retorno = DateUtil.compareTo(data, dataother);
			if(retorno == 0){
				retorno = TimeUtils.compareTo(getHoraInicio(), other.getHoraInicio());
				if(retorno == 0){
					data = DateUtil.stringToDate(this.getDataTermino());
					dataother = DateUtil.stringToDate(other.getDataTermino());
					retorno = DateUtil.compareTo(data, dataother);
					if(retorno == 0){
						// A null end hour only on other returns 1, and a null only on this returns
						// -1. Two null end hours compare equal here.
						if(other.getHoraTermino() == null && this.getHoraTermino() != null){
							retorno = 1;
						}
						else{
							if(this.getHoraTermino() == null && other.getHoraTermino() != null){
								retorno = -1;
							}
							else{
								
								retorno = TimeUtils.compareTo(this.getHoraTermino(), other.getHoraTermino());
								if(retorno == 0){
									// The professional names must be non-null, since the
									// comparison calls compareTo on them directly.
									retorno = this.getProfissional().compareTo(other.getProfissional());
									if(retorno == 0){
										// If either contact name is null, this last step reports a
										// tie. So a row without a contact sorts neither before nor
										// after an otherwise equal row that has one.
										if(this.getNomeContato() != null && other.getNomeContato() != null){
											retorno = this.getNomeContato().compareTo(other.getNomeContato());
										}
										else{
											retorno = 0;
										}
									}
								}
							}
						}
					}
					
				}
			}
		}
		
		return retorno;
	}
}
