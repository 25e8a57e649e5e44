/*
 * Facade contract that combines calls editing a pending absence record with DAO-backed lookups and
 * saves of RegistroPonto data. The alterar* setters, adicionarImagem, removerImagem and
 * removerItemTemporario take no record id and return void, so they work on whatever record the
 * implementation is holding. getNovoRegistroPontoAusencia reads that record, and
 * salvarRegistroPontoAusencia and removerAusencia act on it by id. The
 * IResumoMensalAusenciaListener from getEventDelegatorImagem has the same adicionarImagem and
 * removerImagem signatures as this interface. Every lookup declares DAOException.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.EPromotorGpsFoto;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.RegistroPontoTO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface IRegistroPontoFacade extends IService {
	
	void adicionarImagem(byte[] imagem);

	void alterarDataAusencia(Date dataRegistro);

	void alterarHoraFimAusencia(String hora);

	void alterarHoraInicioAusencia(String hora);

	void alterarIsDiaTodo(boolean isDiaTodo);

	void alterarMotivo(long idMotivo);

	void alterarObservacao(String observacao);

	/**
	 * buscaHorarioLaboral and buscaHorarioPrevisto take the same (idUsuario, sumHrs) pair. The
	 * first returns a list of strings and the second returns a single long.
	 */
	ArrayList<String> buscaHorarioLaboral(long idUsuario, int sumHrs)
			throws DAOException;

	long buscaHorarioPrevisto(long idUsuario, int sumHrs) throws DAOException;

	long buscaHorarioRealizado(long idPonto, Date data) throws DAOException;

	ArrayList<ComboTO> buscaHorariosRegistroPonto(long idLoja, Date data)
			throws DAOException;

	RegistroPontoTO buscaRegistroPonto(long idUsuario) throws DAOException;

	List<RegistroPonto> buscaRegistroPontoJustificativa(long idUsuario,
			Date mesAnoFiltradoG) throws DAOException;

	List<RegistroPonto> buscaRegistrosJustificativaFuturas(long idUsuario)
			throws DAOException;

	List<RegistroPonto> buscaRegistrosJustificativaMes(long idUsuario)
			throws DAOException;

	List<ComboTO> buscaTipoJustificativaPonto() throws DAOException;

	EventDelegatorFactory.IEventDelegator<IResumoMensalAusenciaListener> getEventDelegatorImagem();

	RegistroPontoTO getNovoRegistroPontoAusencia();

	List<RegistroPonto> getRegistros(long idLoja, Date data, boolean isAusencia)
			throws DAOException;

	EPromotorGpsFoto getValidacaoGpsFoto();

	boolean isObrigatorioRegistroPonto();

	/**
	 * The isDiaTodo flag is passed here on its own, apart from alterarIsDiaTodo. The call returns
	 * a long, and it is the only method in this interface that declares WSException together with
	 * DAOException and ValidationException.
	 */
	long registrarPonto(RegistroPontoTO registroPonto, PontoGpsTO localHoraPonto,
			boolean isDiaTodo) throws DAOException, ValidationException,
			WSException;

	boolean registroEntrada(long idLoja) throws DAOException;

	void removerAusencia(long id);

	void removerImagem();

	void removerItemTemporario();

	/**
	 * Stores image bytes against an existing registro id, while adicionarImagem only takes bytes
	 * with no id. It can fail on data access or on validation.
	 */
	void salvaImagemRegistroPonto(long idRegistro, byte[] imagem)
			throws DAOException, ValidationException;

	/**
	 * Like removerAusencia, this method declares no checked exceptions, unlike the DAO-backed
	 * methods around it.
	 */
	void salvarRegistroPontoAusencia(long id);

}
