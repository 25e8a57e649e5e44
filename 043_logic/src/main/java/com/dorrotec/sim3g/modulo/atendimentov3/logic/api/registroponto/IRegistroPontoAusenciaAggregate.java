package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.registroponto;

import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.RegistroPontoTO;

import java.util.Date;

/**
 * Mutable draft of an absence time record, turned into a persistent entity via toRegistroPonto.
 */
public interface IRegistroPontoAusenciaAggregate {

	void alterarDataAusencia(Date data);

	void alterarHoraInicioAusencia(String horaInicio);

	void alterarHoraFimAusencia(String horaFim);

	/**
	 * Recorded as byte 1 or 0, as the persistent entity expects.
	 */
	void alterarIsDiaTodo(boolean isDiaTodo);

	void alterarMotivo(long idTipoJustificativaAusencia);

	void alterarObservacao(String texto);

	void adicionarImagem(byte[] imagem);

	void removerImagem();

	/**
	 * Converte o objeto de registro de ponto atual em um objeto persistente ({@link RegistroPonto}).
	 */
	RegistroPonto toRegistroPonto(long idUsuario);
	
	/**
	 * Retorna o novo registro de ponto.
	 */
	RegistroPontoTO getNovoRegistroPontoAusencia();

}
