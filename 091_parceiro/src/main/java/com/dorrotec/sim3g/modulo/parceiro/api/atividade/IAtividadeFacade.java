/*
 * Operations offered on activities: listing, saving, and editing and removing by a String key. It
 * also covers paged searching through an IAtividadePagina that getAtividadePagina supplies,
 * finding orders for a partner, reading an activity's change log, and checking a period, which
 * reports problems through ValidationException.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.atividade;

import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;
import java.util.List;

public interface IAtividadeFacade {

	List<AtividadeTO> getList(boolean param) throws WSException;

	void gravar(AtividadeTO to) throws Exception;

	AtividadeTO editar(String param) throws WSException;

	void remover(String param) throws Exception;

	EventDelegatorFactory.IEventDelegator<IAtividadeListener> getEventDelegator();

	List<AtividadeTO> getList(Long id_usuario, Long[] id_parceiros) throws WSException;

	public IAtividadePagina getAtividadePagina();
    /**
     * Search by id, title, place text and id arrays for type, users, partners and contacts, plus
     * importance values and a date range.
     */
    List<AtividadeTO> pesquisar(long id, String titulo, Long[] idsTipoAtividade,
            Long[] idsUsuarios, String local, Long[] idsParceiros,
            Long[] idsContatos, Byte[] importantes, Date dataInicio, Date dataFim, IAtividadePagina pagina)throws WSException;
	List<Pedido> buscaPedidos(Long idParceiro, Long idcodPessoa,Long pIdAtividade) throws WSException;
	public int showLoadButton();
	public List<AtividadeTO> getListUltimoDia(Long idPessoa, Long[] idParceiros, String dataInicio, String dataFim)throws WSException;

    void validarPeriodo(Date pIdcIniperiodo, Date pIdcFimperiodo) throws ValidationException;

	List<AtividadeLogTO> buscarLogAtividade(long pIdAtividade) throws WSException;

	/**
	 * Broader search adding a free term, id arrays for place and status, type and status codes and
	 * a hierarchy flag.
	 */
	public List<AtividadeTO> pesquisar(long usuario, String termo, Long[] parceiro, Long[] local, String titulo, Long[] tipoAtividade, Long[] tipoSituacaoAtividade, Byte[] situacao, Date periododede, Date periodoate, String sglTipoAtividade, String sglTipoSituacaoAtividade, boolean isHierarquia, IAtividadePagina pagina) throws WSException;
}
