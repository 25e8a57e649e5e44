/*
 * Working-schedule operations. Most methods return nothing and report to IHorarioLaboralListener
 * through the event delegator, while usuariosList and getDescricaoForClone return their result to
 * the caller. add takes a schedule TO, gravar and cancelar take id arrays, and schedules can also
 * be reordered, cloned, and have users attached or removed.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.agendav2.api.to.HorarioLaboralTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.UsuarioHorarioLaboralTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;
import java.util.Set;

public interface IHorarioLaboralFacade {

	void getList() throws WSException, Exception;
	/**
	 * Paged, filtered listing: the Long and Byte arrays carry several values per filter, and page
	 * with rows picks the slice.
	 */
	void getList(String descricao, String situacao, String tipoAtend, String tipoAnteced, Long[] move, Long[] usuarios, Long[] gruposUsuario, Byte[] summarize, Byte[] draggable, int page, int rows) throws WSException, Exception;
	void add(HorarioLaboralTO horarioLaboralTO) throws Exception;
	void cancelar(Long[] ids) throws WSException;
	void gravar(Long[] params) throws Exception;
	/**
	 * The new order is given as a list of id strings, so ids are sent as text here.
	 */
	void alteraOrdem(List<String> ids) throws Exception;
	void remove(Long id) throws WSException;
	void gravarUsuarios(String id, Long[] usuarios) throws Exception;
    /**
     * Search variant declared to throw only RepositoryException, with single-byte filters for rule
     * type, status and draggable.
     */
    void pesquisar(String descricao, String tipoAtendimento, Set<Long> anss, byte tipoRegra, byte situacao, byte draggable, final Long[] ids) throws RepositoryException;

    /**
     * Both remove and remover take a schedule id. remover's primitive long cannot be null, while
     * remove's boxed Long can.
     */
    void remover(long id) throws Exception;

    void carregaHorarioLaboral() throws Exception;

    EventDelegatorFactory.IEventDelegator<IHorarioLaboralListener> getEventDelegator();

    /**
     * The four boolean flags pick which linked data is copied from the source schedule into the
     * new one named nome.
     */
    void clonarHorarioLaboral(Long horarioOrigemId, String nome, boolean clonaUsuario, boolean clonaGrupos, boolean clonaANS, boolean clonaFeriados) throws Exception;

    String getDescricaoForClone(Long horarioOrigemId) throws WSException;

    List<UsuarioHorarioLaboralTO> usuariosList(long id) throws Exception;
    void removerUsuario(long horarioId, long usuarioId) throws Exception;
}
