/*
 * Validates an order-blocking time window held in a HorarioBloqueioPedidoTO. configure registers
 * length, non-empty, not-null and idn rules, then parses each non-empty time with validaHora. A
 * time that validaHora refuses gets HORA_INVALIDA added. horaFim gets a RangeTimeValidator with
 * horaInicio as its minimum only when both times parse. The validaHora results are kept in two
 * instance fields that the range step reads.
 */
package com.dorrotec.sim3g.modulo.pedido.api.validacao;

import com.dorrotec.sim3g.modulo.pedido.api.facade.horariobloqueiopedido.to.HorarioBloqueioPedidoTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeTimeValidator;

/**
 * 
 * Validação Lógica de HorarioBloqueioPedidoTO
 * 
 */
public class HorarioBloqueioPedidoValidacaoLogica extends EntityValidatorTemplate {
	/**
	 * Both flags start false and are set only for a non-empty time, so an empty time leaves its
	 * flag as it was and the range rule is skipped.
	 */
	boolean validaHoraInicio = false;
	boolean validaHoraFim    = false;

	/**
	 * Rejects a time that validaHora refused (no ':' or non-digit parts), with RangeTimeValidator's key.
	 */
	private static final FieldValidator HORA_INVALIDA = new FieldValidator() {
		public void isValid(Object field) throws FieldValidationException {
			throw new FieldValidationException("validation.time.hora.invalida", field);
		}
	};
  
	@Override
	protected void configure(Object object) {
	    HorarioBloqueioPedidoTO horarioBloqueioPedidoTO = (HorarioBloqueioPedidoTO) object;
	    
	    get("horaInicio").add(new LengthValidator().max(8L))
	                         .add(new NotEmptyStringValidator())
	                         .value(horarioBloqueioPedidoTO.getHoraInicio());
	    get("horaFim").add(new LengthValidator().max(8L))
                      .add(new NotEmptyStringValidator())
                      .value(horarioBloqueioPedidoTO.getHoraFim());
	    
	    get("perfilAcesso").add(new NotNullValidator()).value(horarioBloqueioPedidoTO.getPerfilAcesso());
	    get("idnAtivo").add(new IdnValidator()).value(new Byte(horarioBloqueioPedidoTO.getIdnAtivo()));
	    
	    
	    
	    if(horarioBloqueioPedidoTO.getHoraInicio() != null && horarioBloqueioPedidoTO.getHoraInicio().length() > 0){
	    	validaHoraInicio = validaHora(horarioBloqueioPedidoTO.getHoraInicio());
	    	// HORA_INVALIDA always throws, so adding it makes the field fail with the time-invalid
	    	// key whatever value it is given.
	    	if (!validaHoraInicio) get("horaInicio").add(HORA_INVALIDA);
	    }
	    
	    if(horarioBloqueioPedidoTO.getHoraFim() != null && horarioBloqueioPedidoTO.getHoraFim().length() > 0){
	    	validaHoraFim = validaHora(horarioBloqueioPedidoTO.getHoraFim());
	    	if (!validaHoraFim) get("horaFim").add(HORA_INVALIDA);
	    }
	    
	    // Start and end are compared only after both have parsed. For example, "08:00" and "07:30"
	    // both pass validaHora, so horaFim is then checked against the minimum "08:00".
	    if(validaHoraInicio && validaHoraFim && 
	    	horarioBloqueioPedidoTO.getHoraInicio() != null && horarioBloqueioPedidoTO.getHoraInicio().length() > 0 && 
	    	horarioBloqueioPedidoTO.getHoraFim()    != null && horarioBloqueioPedidoTO.getHoraFim().length() > 0){
	    	get("horaFim").add(new RangeTimeValidator().setTimeMin(horarioBloqueioPedidoTO.getHoraInicio())).value(horarioBloqueioPedidoTO.getHoraFim());
	    }
	    
	    
	    get("horaInicio").add(new RangeTimeValidator().validaHoraInvalida(horarioBloqueioPedidoTO.getHoraInicio())).value(horarioBloqueioPedidoTO.getHoraInicio());
	    get("horaFim").add(new RangeTimeValidator().validaHoraInvalida(horarioBloqueioPedidoTO.getHoraFim())).value(horarioBloqueioPedidoTO.getHoraFim());

	}
	
	/**
	 * Valida hora
	 * 
	 * @param hora1 hora no formato HH:mm
	 * @return true se hora e minuto estiverem dentro dos limites
	 */
	protected boolean validaHora(String hora1) {
		// Example: "08:30" splits into "08" and "30", and 8 <= 23 and 30 <= 59 give true, while
		// "24:00" gives false.
		boolean hora = false;
		// A string without ':' or with non-digit parts gives false.
		String[] time = hora1.split(":");
		// Only the first two parts are read, so a string with seconds such as "08:30:15" is judged
		// on hour and minute alone.
		if (time.length < 2) {
			return false;
		}
		String hora10 = time[0];
		String minuto = time[1];
		try {
			if (hora10 != null && Integer.parseInt(hora10) <= 23) {
				if (minuto != null && Integer.parseInt(minuto) <= 59) {
					hora = true;
				}
			}
		} catch (NumberFormatException e) {
			return false;
		}
		return hora;
	}
}
