/*
 * Checks an AtividadeTO before it is saved. configure stores the object in the field to and
 * registers not-null checks for title, type, responsible user, status and partner. It then reads
 * two parameters through the IGetParam service to decide whether the start hour is checked and
 * whether the end date is required. The start-date check always runs, and the start-hour check
 * runs only when its parameter is on. Both call the public helpers below, which read the stored
 * object and not only their argument.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.atividade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.util.Date;

public class AtividadeValidacaoLogica extends EntityValidatorTemplate {

	/**
	 * Set by configure and read by validaHoraInicio and validaDataInicio, so those helpers need
	 * configure to have run on the same object first.
	 */
	AtividadeTO to;
	
	@Override
	protected void configure(Object pOBJ) {
		to = (AtividadeTO) pOBJ;
		this.get("titulo").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(to.getTitulo());
		this.get("tipoAtividade").add(new NotNullValidator()).value(to.getTipoAtividade());
		this.get("usuario").add(new NotNullValidator()).value(to.getUsuario());
		this.get("tipoSituacaoAtividade").add(new NotNullValidator()).value(to.getTipoSituacaoAtividade());
		this.get("parceiro").add(new NotNullValidator()).value(to.getParceiro());
		
		IGetParam param = ServiceManager.get(IGetParam.class);
		boolean horarioInicioObrigatorio = true;
		boolean dataFimObrigatorio = false;
		// If reading a parameter throws WSException, the error is logged, and any value not yet
		// read keeps its default from above: start hour required, end date optional.
		try{
			horarioInicioObrigatorio = param.getBoolean("sim3g.atividade.obrigatoriedade.horario.inicio", true);
			dataFimObrigatorio = param.getBoolean("sim3g.atividade.obrigatoriedade.data.fim", false);
		}catch(WSException e){
			Log.getLogger(this.getClass()).error(e.getMessage(), e);
		}
		
		if (horarioInicioObrigatorio) {
			// validar hora inicio em relacao a hora fim
			this.get("horaInicio").add(new FieldValidator() {
				public void isValid(Object pObj) throws FieldValidationException {
					validaHoraInicio((String) pObj);
				}
			}).value(to.getHoraInicio());
		}
		
		if(dataFimObrigatorio)
			this.get("dataFim").add(new NotNullValidator()).value(to.getDataFim());
		
		// validar data inicio em relacao a data fim
		this.get("dataInicio").add(new FieldValidator() {
			public void isValid(Object pObj) throws FieldValidationException {
				validaDataInicio((Date) pObj);
			}
		}).value(to.getDataInicio());

	}
	
	
	
	//Quando as datas de inicio e fim coincidem, a hora de inicio nao pode passar da hora fim; nos demais casos, a hora de inicio e obrigatoria.
	public void validaHoraInicio(String pHora) throws FieldValidationException {
		if (to.getHoraFim() != null) {
			if (to.getDataFim() != null) {
				if (to.getDataInicio() != null) {
					// Date.compareTo compares full instants, so the hour comparison only runs when
					// both dates are equal to the millisecond. For example, a 09:00 start with an
					// 08:00 end on the same stored date throws, while 08:00 against 08:00 passes
					// because only a strictly later start fails.
					if(to.getDataInicio().compareTo(to.getDataFim()) == 0) {
						new NotNullValidator().isValid(pHora);
						Date horaInicio = TimeUtils.stringToTime(pHora);
						Date horaConclusao = TimeUtils.stringToTime(to.getHoraFim());

							// verifica se a hora esta correta
						if (horaInicio.compareTo(horaConclusao) > 0) {
							throw new FieldValidationException("validation.time.horaminimanaoatingida", new Object[] {to.getHoraFim()}, to);
						}
					} else {
						new NotNullValidator().isValid(pHora);
					}
				} else {
					new NotNullValidator().isValid(pHora);
				}
			} else {
				new NotNullValidator().isValid(pHora);
			}
		} else {
			new NotNullValidator().isValid(pHora);
		}
	}
	
		//Valida a data inicio como obrigatoria e, havendo data fim, nao posterior a ela
	public void validaDataInicio(Date data) throws FieldValidationException {
		if (to.getDataFim() != null) {
			new NotNullValidator().isValid(data);
			new RangeDateValidator().max(to.getDataFim()).isValid(data);
		} else {
			new NotNullValidator().isValid(data);
		}
	}

}
