/*
 * Flattens one Atendimento into display strings for the dossier and defines the order in which
 * these rows are listed. createFrom formats the dates with DateUtil, copies hours and names, and
 * computes the elapsed time. compareTo parses the date strings back into Date values so they are
 * compared as dates.
 */
package com.dorrotec.sim3g.modulo.agricola.relatorio;

import com.dorrotec.model.api.vo.DataHoraVO;
import com.dorrotec.model.api.vo.DuracaoVO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class DossieAtendimentosTO implements Comparable<DossieAtendimentosTO>
{
    String dataInicio;

    String horaInicio;

    String dataTermino;

    String horaTermino;

    /**
     * Filled by createFrom from DuracaoVO, or set to "00:00" when the end date or end hour is
     * missing.
     */
    String tempoAtendimento;

    String nomeContato;

    String descricaoPropriedade;

    String profissional;

    public DossieAtendimentosTO()
    {
    }

    public String getDescricaoPropriedade()
    {
        return descricaoPropriedade;
    }

    public void setDescricaoPropriedade(String descricaoPropriedade)
    {
        this.descricaoPropriedade = descricaoPropriedade;
    }

    public String getNomeContato()
    {
        return nomeContato;
    }

    public void setNomeContato(String nomeContato)
    {
        this.nomeContato = nomeContato;
    }

    public String getProfissional()
    {
        return profissional;
    }

    public void setProfissional(String profissional)
    {
        this.profissional = profissional;
    }

    public String getDataInicio()
    {
        return dataInicio;
    }

    public void setDataInicio(String dataInicio)
    {
        this.dataInicio = dataInicio;
    }

    public String getHoraInicio()
    {
        return horaInicio;
    }

    public void setHoraInicio(String horaInicio)
    {
        this.horaInicio = horaInicio;
    }

    public String getDataTermino()
    {
        return dataTermino;
    }

    public void setDataTermino(String dataTermino)
    {
        this.dataTermino = dataTermino;
    }

    public String getHoraTermino()
    {
        return horaTermino;
    }

    public void setHoraTermino(String horaTermino)
    {
        this.horaTermino = horaTermino;
    }

    public String getTempoAtendimento()
    {
        return tempoAtendimento;
    }

    public void setTempoAtendimento(String tempoAtendimento)
    {
        this.tempoAtendimento = tempoAtendimento;
    }

    /**
     * getLocalAtendido and getUsuario must be non-null. The contact is optional, and without it
     * nomeContato stays null.
     */
    public static DossieAtendimentosTO createFrom(Atendimento atendimento)
    {
        DossieAtendimentosTO to = new DossieAtendimentosTO();

        to.setDataInicio(DateUtil.dateToString(atendimento.getDataInicio()));
        to.setHoraInicio(atendimento.getHoraInicio());
        to.setDataTermino(DateUtil.dateToString(atendimento.getDataFim()));
        to.setHoraTermino(atendimento.getHoraFim());
        to.setDescricaoPropriedade(atendimento.getLocalAtendido().getDescricao());
        if (atendimento.getContatoPessoa() != null) {
            to.setNomeContato(atendimento.getContatoPessoa().getNome());
        }
        to.setProfissional(atendimento.getUsuario().getNome());
        DataHoraVO inicio = new DataHoraVO(atendimento.getDataInicio(), atendimento.getHoraInicio());
        DataHoraVO fim = new DataHoraVO(atendimento.getDataFim(), atendimento.getHoraFim());

        // The duration needs both the end date and the end hour. Without either, the time is fixed
        // at "00:00".
        if (atendimento.getDataFim() != null && atendimento.getHoraFim() != null)
        {
            DuracaoVO duracao = new DuracaoVO(inicio, fim);
            to.setTempoAtendimento(duracao.getTempo());
        }
        else
        {
            to.setTempoAtendimento("00:00");
        }

        return to;
    }

	/**
	 * Keys in turn: property description, start date, start hour, end date, end hour,
	 * professional, contact name. descricaoPropriedade and profissional must be non-null, since
	 * their compareTo is called directly.
	 */
	@Override
	public int compareTo(DossieAtendimentosTO other) {

		int retorno = getDescricaoPropriedade().compareTo(other.getDescricaoPropriedade());

		if (retorno == 0) {
			// Compared as Date values after parsing the text written by DateUtil.dateToString in
			// createFrom.
			Date data = DateUtil.stringToDate(this.getDataInicio());
			Date dataother = DateUtil.stringToDate(other.getDataInicio());
			retorno = DateUtil.compareTo(data, dataother);

			if (retorno == 0) {
				retorno = TimeUtils.compareTo(this.getHoraInicio(), other.getHoraInicio());

				if (retorno == 0) {
					data = DateUtil.stringToDate(this.getDataTermino());
					dataother = DateUtil.stringToDate(other.getDataTermino());
					retorno = DateUtil.compareTo(data, dataother);

					if (retorno == 0) {
						// A null end time on the other row makes this row greater when this row has
						// one. A null here only makes this row smaller when the other row has an end
						// time.
						if (other.getHoraTermino() == null && this.getHoraTermino() != null) {
							retorno = 1;
							} else {
		
							if (this.getHoraTermino() == null && other.getHoraTermino() != null) {
								retorno = -1;
							} else {
								// When both end hours are null the rows tie here and fall through
								// to the professional.
								retorno = this.getHoraTermino() == null ? 0 : TimeUtils.compareTo(this.getHoraTermino(), other.getHoraTermino());
									if (retorno == 0) {
										retorno = this.getProfissional().compareTo(other.getProfissional());

												if (retorno == 0) {
													// Contact names decide only when both are present.
													// If either is null, the rows are treated as equal.
													if (this.getNomeContato() != null && other.getNomeContato() != null) {
														retorno = this.getNomeContato().compareTo(other.getNomeContato());
														} else
														 {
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
