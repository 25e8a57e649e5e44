/*
 * Manages the segments linked to one user, whose id is fixed at construction and scopes the user
 * queries and saves. Most operations return nothing and instead send their results to the
 * listener, a delegator created for IUsuarioSegmentoFacadeListener and exposed through
 * getEventDelegator. Reads go through query builders combined with DAOs or repositories. Search
 * results are sorted by description and then converted into UsuarioSegmentoTO items before being
 * sent.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.usuariosegmento.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.ISegmentoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioFilialDAO;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.to.SegmentoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.usuariosegmento.facade.IUsuarioSegmentoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.usuariosegmento.facade.IUsuarioSegmentoFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.usuariosegmento.to.UsuarioSegmentoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.UsuarioFilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.usuariofilial.model.UsuarioFilialEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UsuarioSegmentoFacade implements IUsuarioSegmentoFacade {

	/**
	 * These are the consulta values that pesquisarSegmento recognises: SIGLA filters by sigla and
	 * DESCRICAO by description. Any other value adds no text filter.
	 */
	public static String SIGLA = "SIGLA";
	public static String DESCRICAO = "DESCRICAO";

	/**
	 * This is the same object that getEventDelegator returns after a raw cast, and every
	 * notification in this class goes through it.
	 */
	private IUsuarioSegmentoFacadeListener listener;
	
	private Identity<UsuarioEntity> idUsuario;

	public UsuarioSegmentoFacade(Identity<UsuarioEntity> idUsuario) {
		this.listener = EventDelegatorFactory.createEventDelegator(IUsuarioSegmentoFacadeListener.class);
		this.idUsuario = idUsuario;
	}
	
	public EventDelegatorFactory.IEventDelegator<IUsuarioSegmentoFacadeListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) this.listener;
	}
	
	public Identity<UsuarioEntity> getIdUsuario() {
		return idUsuario;
	}

	public Usuario exibirNomeUsuario() throws Exception {
		IUsuarioDAO dao = DAOFactory.getDao(Usuario.class);
		return dao.findByPk(getIdUsuario().longValue());
	}

	/**
	 * Loads the segments already linked to this user through the UsuarioFilial repository and
	 * sends them to the listener rather than returning them.
	 */
	public void listarTodosSegmentos() throws Exception {
		UsuarioFilialEntityRepository repository = new UsuarioFilialEntityRepository();
		List<UsuarioSegmentoTO> segmentos = repository.buscarSegmentosVinculados(getIdUsuario());
		listener.atualizarUsuarioSegmentoVinculados(segmentos);
	}

	public List<Segmento> listarSegmentosUsuario() throws Exception {
		// The braces are only a block that groups the filter calls. Both restrictions are ANDed:
		// linked to this user and active.
		SegmentoQueryBuilder query = SegmentoQueryBuilder.and();{
			query.usuario(getIdUsuario(), false);
			query.somenteAtivos();
		}
		
		ISegmentoDAO dao = DAOFactory.getDao(Segmento.class);		
		return dao.execute(query.getQueryObject());
	}

	/**
	 * Finds this user's UsuarioFilial marked as default and sends its primary key to the listener.
	 * If nothing matches, 0 is sent; if several rows match, only the first is used.
	 */
	public void buscarSegmentoPadrao() throws Exception {
		UsuarioFilialQueryBuilder query = UsuarioFilialQueryBuilder.and();{
			query.usuario(getIdUsuario(), false);		
			query.idnPadrao();
		}
		IUsuarioFilialDAO dao = DAOFactory.getDao(UsuarioFilial.class);
		List<UsuarioFilial> list = dao.execute(query.getQueryObject());
		long pk = 0l; 
		if(list != null && list.size() > 0) {
			pk = list.get(0).getPK();
		}
		listener.atualizarSegmentoVinculadoPadrao(pk);
	}

	/**
	 * Searches active segments not yet linked to this user. When termo is empty no text filter is
	 * added; otherwise consulta picks the field, so SIGLA with "AB" filters by sigla. The subquery
	 * selects the user's UsuarioFilial rows that have a segment and is passed to
	 * notInUsuarioFilial.
	 */
	public void pesquisarSegmento(String termo, String consulta) throws Exception {
		SegmentoQueryBuilder query = SegmentoQueryBuilder.and();{
			if(!termo.equals("")) {
				if (consulta.equals(SIGLA)) {
					query.sigla(termo);
				}
				else if (consulta.equals(DESCRICAO)) {
					query.descricao(termo, false);
				}
			}
			UsuarioFilialQueryBuilder ufQuery = UsuarioFilialQueryBuilder.and();{
				ufQuery.usuario(getIdUsuario(), false);
				ufQuery.segmentoIsNotNull();
			}
			query.notInUsuarioFilial(ufQuery.getQueryObject());
			query.somenteAtivos();
		}
	
		SegmentoEntityRepository repository = new SegmentoEntityRepository();
		List<SegmentoTO> segmentoTOList = repository.getSegmentoTOLista(query);
		listener.atualizarSegmentoList(toUsuarioSegmentoTOList(ordenarPorDescricao(segmentoTOList)));
	}

	/**
	 * The user ComboTO is loaded once, only when at least one segment exists, and the same object
	 * is shared by every item. Null or empty input gives an empty list.
	 */
	private List<UsuarioSegmentoTO> toUsuarioSegmentoTOList(List<SegmentoTO> segmentoTOList) throws Exception {
		List<UsuarioSegmentoTO> toList = new ArrayList<UsuarioSegmentoTO>(0);
		
		if(segmentoTOList != null && segmentoTOList.size() > 0) {
			ComboTO usuario = new UsuarioEntityRepository().getUsuarioComboTO(getIdUsuario());
			for(SegmentoTO segmentoTO : segmentoTOList) {
				UsuarioSegmentoTO to = new UsuarioSegmentoTO();
				to.setSegmento(new ComboTO(segmentoTO.getIdSemento(), segmentoTO.getDescricao()));
				to.setUsuario(usuario);
				to.setSigla(segmentoTO.getSigla());
				toList.add(to);
			}
		}
		return toList;
	}

	/**
	 * Sets this user's id as a string on the TO, replacing any value the caller set, then sends
	 * the TO returned by the repository to the listener.
	 */
	public void gravar(UsuarioSegmentoTO to) throws Exception {
		to.setIdUsuario(getIdUsuario().toString());
		UsuarioFilialEntityRepository repository = new UsuarioFilialEntityRepository();
		UsuarioSegmentoTO retorno = repository.gravarUsuarioFilialPorSegmento(to);
		listener.atualizarUsuarioSegmentoVinculado(retorno);
	}

	/**
	 * Deletes the UsuarioFilial row by its id alone; no listener event follows.
	 */
	public void remover(Long id) throws Exception {
		UsuarioFilialEntityRepository repository = new UsuarioFilialEntityRepository();
		repository.removerUsuarioFilial(id);
	}

	public void remover() throws Exception {
	}

	/**
	 * Sends every active filial as a ComboTO; this query does not depend on the user.
	 */
	public void listarFiliais() throws Exception {
		FilialQueryBuilder qb = FilialQueryBuilder.and().somenteAtivos();
		List<ComboTO> filiais = new FilialEntityRepository().getListPorQueryBuilder(qb);
		listener.atualizarFiliais(filiais);
	}

	/**
	 * The repository's returned chave is parsed with Long.parseLong, so it must hold a numeric
	 * string.
	 */
	public void definirPadrao(Long id) throws Exception {
		UsuarioFilialEntityRepository repository = new UsuarioFilialEntityRepository();
		UsuarioSegmentoTO to = repository.definirPadraoPorSegmento(id, getIdUsuario());
		listener.atualizarSegmentoVinculadoPadrao(Long.parseLong(to.getChave()));
	}
	
	/**
	 * Sorts the list in place and returns that same list. Any comparison where either item or its
	 * description is null returns 0.
	 */
	private List<SegmentoTO> ordenarPorDescricao(List<SegmentoTO> segmentos) {
		if(segmentos != null && segmentos.size() > 0) {
			Comparator<SegmentoTO> comparator = new Comparator<SegmentoTO>() {
				@Override
				public int compare(SegmentoTO o1, SegmentoTO o2) {
					return o1 != null && o1.getDescricao()!=null && o2!= null && o2.getDescricao() != null ? o1.getDescricao().compareTo(o2.getDescricao()) : 0;
				}
			};
			Collections.sort(segmentos, comparator);
		}
		return segmentos;
	}



}
