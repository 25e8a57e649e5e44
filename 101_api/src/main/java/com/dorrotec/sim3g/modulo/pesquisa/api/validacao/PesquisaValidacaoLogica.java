/*
 * Configures survey validation on top of the parent rules: a required template, optional
 * start-date rules, end-date rules against today and the start date, an optional extra floor on
 * the end date, and an optional forced duplicate-description error. The constructor flags and the
 * setter choose which optional rules configure adds, so they must be set before configure runs.
 * Each custom rule is an anonymous validator that reads the captured survey when it checks.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.validation.api.entity.PesquisaValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.FutureDateValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.Date;

public class PesquisaValidacaoLogica extends PesquisaValidacao {

	/**
	 * When true, configure attaches a descricao rule that fails every time and reports the stored
	 * descricao; only the two-argument constructor sets it.
	 */
	private boolean validarDescricaoUnica =false;
	/**
	 * Defaults to true; only the boolean constructor can turn the start-date checks off.
	 */
	private boolean validarDataInicioVigencia = true;
	private String descricao;
	/**
	 * Optional lower bound for the end date; null leaves that extra rule out.
	 */
	private Date dataFimVigenciaMinima = null;

	public PesquisaValidacaoLogica(){
		super();
	}

	public PesquisaValidacaoLogica(boolean validarDataInicioVigencia){
		this.validarDataInicioVigencia = validarDataInicioVigencia;
	}

	public PesquisaValidacaoLogica(boolean validarDescricaoUnica, String descricao) {
		this.validarDescricaoUnica = validarDescricaoUnica;
		this.descricao = descricao;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.validation.api.entity.PesquisaValidacao#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object pObj) {
		// Parent rules are configured first, then this class adds its own.
		super.configure(pObj);
		final Pesquisa pesquisa = (Pesquisa)pObj;

		get("template").add(new NotNullValidator()).value(pesquisa.getTemplate());

		if(validarDataInicioVigencia){
			get("dataInicioVigencia")
			.add(new NotNullValidator())
			.add(new FieldValidator(){
				@Override
				public void isValid(Object o)throws FieldValidationException {
					Date lValidarNullPesqDataInicio = (Date)o;
					Date lDtAtual = DateUtil.newDate();

					// A start date before today is rejected here only when an approval situation
					// exists and its code is not AP; with a null situation this check passes, but
					// the FutureDateValidator added below still applies.
					if( lValidarNullPesqDataInicio != null && pesquisa.getTipoSituacaoAprovacao() != null && !pesquisa.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao().equalsIgnoreCase("AP")){
						if(DateUtil.compareTo(lValidarNullPesqDataInicio, lDtAtual) < 0){
							throw new FieldValidationException("validation.datainiciovigencia.diaatual", DateUtil.dateToString((Date)o));
						}
					}
				}
			})
			.value(pesquisa.getDataInicioVigencia());

			// Approved surveys (AP) may keep a start date earlier than today.
			if(pesquisa.getTipoSituacaoAprovacao() == null || !"AP".equalsIgnoreCase(pesquisa.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao())){
				get("dataInicioVigencia").add(new FutureDateValidator()).value(pesquisa.getDataInicioVigencia());
			}
		}
		get("dataFimVigencia").add(new NotNullValidator()).
		add(new FieldValidator(){

			@Override
			public void isValid(Object o) throws FieldValidationException {
				Date dataFim = (Date)o;
				Date dataInicio = pesquisa.getDataInicioVigencia();
				//pega a data do sistema
				Date hoje = DateUtil.newDate();

				if(dataFim != null){
					// Example: with today as day 10, an end of day 9 fails here with
					// validation.data.diaatual, while an end of day 11 with a start of day 12
					// passes this test but fails the start comparison below.
					if(DateUtil.compareTo(dataFim, hoje) == -1){
						throw new FieldValidationException("validation.data.diaatual", DateUtil.dateToString((Date)o));
	    			}else{
	    				if(dataInicio != null && DateUtil.compareTo(dataFim, dataInicio) == -1){
	    					throw new FieldValidationException("validation.datafimvigencia", DateUtil.dateToString((Date)o));
	    				}
	    			}
	    		}
			}
	    }).value(pesquisa.getDataFimVigencia());

        // This second rule is added to the same field only when setDataFimVigenciaMinima was given
        // a non-null date before configure ran.
        if (dataFimVigenciaMinima != null) {
            get("dataFimVigencia").
                    add(new FieldValidator(){
                        @Override
                        public void isValid(Object o) throws FieldValidationException {
                            Date dataFim = (Date)o;
                            Date dataInicio = pesquisa.getDataInicioVigencia();

                            if(dataFim != null){
                                if(DateUtil.compareTo(dataFim, dataFimVigenciaMinima) == -1){
                                    // The formatted minimum date is passed as a message argument,
                                    // along with the rejected end date.
                                    throw new FieldValidationException("validation.data.diavariavel", new Object[] {DateUtil.dateToString(dataFimVigenciaMinima)}, DateUtil.dateToString((Date)o));
                                }else{
                                    if(dataInicio != null && DateUtil.compareTo(dataFim, dataInicio) == -1){
                                        throw new FieldValidationException("validation.datafimvigencia", DateUtil.dateToString((Date)o));
                                    }
                                }
                            }
                        }
                    }).value(pesquisa.getDataFimVigencia());
        }

        // No lookup happens here: the rule always throws, so passing true means the caller has
        // already found the description in use.
        if(validarDescricaoUnica){
			get("descricao").add(new FieldValidator(){
				@Override
				public void isValid(Object o) throws FieldValidationException {
					throw new FieldValidationException("pesquisacrm.validation.pesquisa.descricaojaexistente",descricao);
				}
			});
		}

	}

    /**
     * Affects only configure calls made after it, since configure reads this field when it builds
     * the rules.
     */
    public void setDataFimVigenciaMinima(Date dataFimVigenciaMinima) {
        this.dataFimVigenciaMinima = dataFimVigenciaMinima;
    }
}
