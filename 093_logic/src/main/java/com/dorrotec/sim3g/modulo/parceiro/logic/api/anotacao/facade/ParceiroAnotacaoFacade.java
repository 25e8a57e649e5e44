/*
 * Edits one partner note held in the entity field. The altera methods change that entity in
 * memory, getDadosInciaisParceiroAnotacao builds the form data around it, and gravar validates and
 * saves it, then reloads the note list for its cliente. buscaItemPorId and remover replace the
 * held entity with one loaded by key. Lists are not returned but pushed to the listener delegator,
 * so listeners must be added first. The entity must already carry cliente and usuario, because
 * getDadosInciaisParceiroAnotacao dereferences both.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.facade.IParceiroAnotacaoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.listener.IParceiroAnotacaoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.to.DadosInciaisParceiroAnotacaoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.to.NivelImportanciaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.to.ParceiroAnotacaoDadosObrigatoriosTO;
import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.to.ParceiroAnotacaoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.to.TipoSituacaoAnotacaoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.validacao.ParceiroAnotacaoValidacaoLogica;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.model.NivelImportanciaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.model.NivelImportanciaEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.model.ParceiroAnotacaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.model.ParceiroAnotacaoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.model.TipoSituacaoAnotacaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.model.TipoSituacaoAnotacaoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.query.ClienteAnotacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.query.NivelImportanciaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.query.TipoSituacaoAnotacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Deprecated
public class ParceiroAnotacaoFacade implements IParceiroAnotacaoFacade {

	private ParceiroAnotacaoEntity entity;
	/**
	 * Holds the delegator proxy. addListener and removeListener cast it back to IEventDelegator,
	 * which works only because the constructor created it with EventDelegatorFactory.
	 */
	private IParceiroAnotacaoListener listener;

	public ParceiroAnotacaoFacade(ParceiroAnotacaoEntity entity) {
		super();
		this.entity = entity;
		listener = EventDelegatorFactory.createEventDelegator(IParceiroAnotacaoListener.class);
	}
	
	@Override
	public void addListener(IParceiroAnotacaoListener listener) {
		((EventDelegatorFactory.IEventDelegator<IParceiroAnotacaoListener>) this.listener).addListener(listener);
	}

	@Override
	public void removeListener(IParceiroAnotacaoListener listener) {
		((EventDelegatorFactory.IEventDelegator<IParceiroAnotacaoListener>) this.listener).removeListener(listener);
	}

	/**
	 * Builds the edit form for the held note: the cliente's locais, active situation types sorted
	 * by ordem, active importance levels behind a placeholder, and the author's name. Unless
	 * visualizar is true it may also assign a default situation type to the entity, so viewing
	 * leaves the entity unchanged.
	 */
	@Override
	public DadosInciaisParceiroAnotacaoTO getDadosInciaisParceiroAnotacao(boolean visualizar)throws WSException {
		
		DadosInciaisParceiroAnotacaoTO to = new DadosInciaisParceiroAnotacaoTO();
		LocalAggregateRepository localRep = new LocalAggregateRepository();
		LocalQueryBuilder localQuery = new LocalQueryBuilder();
		// The cliente must already be set, or longValue() throws NullPointerException.
		localQuery.cliente(entity.getCliente().longValue());
		List<ComboTO> locais = localRep.buscaComboTo(localQuery);
		locais = ModelUtil.configureComboToList(locais, true, true);
		
		TipoSituacaoAnotacaoEntityRepository tipoSituacaoRep = new TipoSituacaoAnotacaoEntityRepository();
		
		TipoSituacaoAnotacaoQueryBuilder tipoSituacaoQuery = new TipoSituacaoAnotacaoQueryBuilder();
		tipoSituacaoQuery.somenteAtivos();
		
		List<TipoSituacaoAnotacaoTO> tipoSituacao_ = tipoSituacaoRep.buscaTipoSituacaoAnotacaoTO(tipoSituacaoQuery);
		
		// The sort matters beyond display, because the loop below assigns the first type flagged
		// idnNovo in this order. With flagged types of ordem 2 and 1, the one with ordem 1 is
		// assigned, and once it is set the null check skips the rest.
		ordenaTipoSituacaoAnotacaoTO(tipoSituacao_);
		
		List<ComboTO> tipoSituacaoList = new ArrayList<ComboTO>(0);
		
		for (TipoSituacaoAnotacaoTO tsaTO : tipoSituacao_) {								
			
			// Only a note with no situation type yet gets the default, so an existing choice is
			// never overwritten here.
			if (tsaTO.isIdnNovo()==1 && !visualizar&& entity.getTipoSituacaoAnotacao()==null){
				alteraTipoSituacaoAnotacao(tsaTO.getPk());
			}
			
			tipoSituacaoList.add( new ComboTO(tsaTO.getPk(), tsaTO.getDescricao()));
		}
		
		NivelImportanciaEntityRepository nivelRep = new NivelImportanciaEntityRepository();
		NivelImportanciaQueryBuilder niQuery = new NivelImportanciaQueryBuilder();
		niQuery.somenteAtivos();
		List<NivelImportanciaTO> niveis = nivelRep.getList(niQuery);
		
		List<NivelImportanciaTO> niveisConfiSelecione = new ArrayList<NivelImportanciaTO>(0);
		// The placeholder holds empty strings around the localized select label, so this list
		// always has one more entry than there are active levels.
		niveisConfiSelecione.add(new NivelImportanciaTO("", AppMessages.get("sim3g.commons.selecione"), ""));
		niveisConfiSelecione.addAll(niveis);
		
		UsuarioEntityRepository uRep = new UsuarioEntityRepository();
		// The author must exist; a null result fails at the setters below.
		UsuarioEntity usuarioEntity = uRep.getByPk(entity.getUsuario().longValue());
			
		to.setPk(String.valueOf(entity.getPk()));
		to.setTitulo(entity.getTitulo());
		to.setIdCliente(entity.getCliente().toString());
		// Unset references go to the TO as empty strings rather than null.
		to.setIdLocal(entity.getLocal()==null?"":entity.getLocal().toString());
		to.setIdTipoSituacaoAnotacao(entity.getTipoSituacaoAnotacao()==null?"":entity.getTipoSituacaoAnotacao().toString());
		to.setIdNivelImportancia(entity.getNivelImportancia()==null?"":entity.getNivelImportancia().toString());
		to.setIdUsuario(usuarioEntity.getId().toString());
		to.setNomeUsuario(usuarioEntity.getIdentificacao().getNome());
		to.setDataCadastro(DateUtil.dateToString(entity.getDataCadastro()));
		to.setHoraCadastro(entity.getHoraCadastro());
		to.setLocalList(locais);
		to.setTipoSituacaoAnotacaoList(tipoSituacaoList);
		to.setNivelImportanciaList(niveisConfiSelecione);
		to.setObservacao(entity.getObservacao());
		to.setSglCorSemaforo(entity.getSglCorSemaforo());
		
		return to;
	}
	
	/**
	 * Sorts in place by ordem, ascending. Collections.sort is stable, so entries with equal ordem
	 * keep the order the repository returned.
	 */
	private void ordenaTipoSituacaoAnotacaoTO(List<TipoSituacaoAnotacaoTO> tipoSituacao) {
		
		Collections.sort(tipoSituacao, new Comparator() {
			public int compare(Object o1, Object o2) {
				
				TipoSituacaoAnotacaoTO rl1 = (TipoSituacaoAnotacaoTO) o1;
				TipoSituacaoAnotacaoTO rl2 = (TipoSituacaoAnotacaoTO) o2;

				return rl1.getOrdem() > rl2.getOrdem() ? 1 : (rl1.getOrdem() < rl2
						.getOrdem() ? -1 : 0);
			}
		});
		
		
	}

	@Override
	public void alteraLocal(Long idLocal)	throws WSException {
		Identity<LocalAggregate> local = Identity.createFrom(idLocal);
		entity.setLocal(local);
	}

	@Override
	public void alteraTipoSituacaoAnotacao(Long idTiposituacaoAnotacao) throws WSException {
		Identity<TipoSituacaoAnotacaoEntity> tsa = Identity.createFrom(idTiposituacaoAnotacao);
		entity.setTipoSituacaoAnotacao(tsa);
	}

	@Override
	public void alteraNivelImportancia(Long idNivelImportancia)	throws WSException {
		Identity<NivelImportanciaEntity> nivel = Identity.createFrom(idNivelImportancia);
		entity.setNivelImportancia(nivel);
	}

	@Override
	public void alteraTitulo(String titulo) throws WSException {
		entity.setTitulo(titulo);
	}

	@Override
	public void alteraObservacao(String observacao) throws WSException {
		entity.setObservacao(observacao);
	}

	@Override
	public void gravar() throws Exception {
		// Mandatory data is checked on a TO derived from the entity before the entity is added.
		ParceiroAnotacaoDadosObrigatoriosTO to = this.entity.toParceiroAnotacaoDadosObrigatorio();
		new ParceiroAnotacaoValidacaoLogica().isValid(to);
		new ParceiroAnotacaoEntityRepository().add(entity);
		
		// After saving, the listing for the same cliente is rebuilt and pushed to the listener.
		getDadosListagem(this.entity.getCliente().longValue());
	}

	/**
	 * For each note of the cliente, ids become strings and their descriptions come from one
	 * repository lookup per reference, so each note costs up to four lookups: local, level,
	 * situation type and user. Absent optional references become empty strings.
	 */
	@Override
	public void getDadosListagem(long idCliente) throws WSException {
		ClienteAnotacaoQueryBuilder query = new ClienteAnotacaoQueryBuilder();
		query.cliente(idCliente);
		
		List<ParceiroAnotacaoTO> toList = new ArrayList<ParceiroAnotacaoTO>(0);
		List<ParceiroAnotacaoEntity> entityList = new ParceiroAnotacaoEntityRepository().getEntityList(query);
		
		for (ParceiroAnotacaoEntity e : entityList) {
			ParceiroAnotacaoTO to = new ParceiroAnotacaoTO();
			to.setPk(e.getPk());
			to.setCliente(e.getCliente().toString());
			to.setDataCadastro(DateUtil.dateToString(e.getDataCadastro()));
			// Completa a hora com os segundos quando vier no formato HH:mm
			String[] HmS = e.getHoraCadastro().split(":");
			if(HmS.length == 2){
				e.setHoraCadastro(e.getHoraCadastro()+":00");
			}
			to.setHoraCadastro(e.getHoraCadastro());
			
			if(e.getLocal() != null){
				to.setLocal(e.getLocal().toString());
				// A referenced local is expected to exist; a null lookup result fails on
				// getDescricao.
				LocalAggregate la = new LocalAggregateRepository().get(e.getLocal());
				to.setDescricaoLocal(la.getDescricao());
			} else {
				to.setLocal("");
				to.setDescricaoLocal("");
			}
			
			to.setObservacao(e.getObservacao());
			to.setTitulo(e.getTitulo());
			
			if(e.getNivelImportancia() != null){
				to.setNivelImportancia(e.getNivelImportancia().toString());
				NivelImportanciaEntity nIEntity = new NivelImportanciaEntityRepository().getByPk(e.getNivelImportancia().longValue());
				to.setSglCorSemaforo(nIEntity.getSglCorSemaforo());
			} else {
				to.setNivelImportancia("");
				to.setSglCorSemaforo("");
			}
			
			if(e.getTipoSituacaoAnotacao() != null){
				to.setIdTipoSituacaoAnotacao(e.getTipoSituacaoAnotacao().toString());
				TipoSituacaoAnotacaoEntity tsEntity = new TipoSituacaoAnotacaoEntityRepository().getByPk(e.getTipoSituacaoAnotacao().longValue());
				to.setDescricaoTipoSituacaoAnotacao(tsEntity.getDescricao());
			} else {
				to.setIdTipoSituacaoAnotacao("");
				to.setDescricaoTipoSituacaoAnotacao("");
			}
			
			// Usuario is not optional here; a note without one throws NullPointerException.
			to.setUsuario(e.getUsuario().toString());
			UsuarioEntity usuario = new UsuarioEntityRepository().getByPk(e.getUsuario().longValue());
			to.setNomeUsuario(usuario.getIdentificacao().getNome());
			
			toList.add(to);
		}
		// Sorts by ParceiroAnotacaoTO's own Comparable ordering, after all TOs are built.
		Collections.sort(toList);
		listener.updateListagem(toList);
	}

	@Override
	public void alteraCliente(long idCliente) {
		Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
		entity.setCliente(cliente);
	}

	@Override
	public void alteraUsuario(Long idUsuario) {
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
		entity.setUsuario(usuario);
	}

	@Override
	public void buscaItemPorId(String id) throws Exception {
		// Replaces the held entity, so later altera calls and gravar act on the loaded note. The
		// string id is converted with new Long.
		this.entity = new ParceiroAnotacaoEntityRepository().getByPk(new Long(id));
	}

	@Override
	public void remover(long id) throws Exception {
		ParceiroAnotacaoEntityRepository rep = new ParceiroAnotacaoEntityRepository();
		// The note is loaded before removal, and afterwards the held entity refers to the removed
		// note.
		this.entity = rep.getByPk(new Long(id));
		rep.remove(this.entity);
	}

}// FIM ParceiroAnotacaoFacade
