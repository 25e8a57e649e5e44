/*
 * Builds the list of pesquisas that a logged-in user can see. The access query first collects the
 * user's groups from UsuarioGrupoUsuario. It then selects the pesquisa ids granted to the user, to
 * any of those groups or to the user's access profile.
 * BuscasPesquisa.vigentesAtivasFinalizadasIdsPesquisas narrows these to the matching entities. The
 * listing turns each remaining pesquisa into a PesquisaTO, optionally counting results at one
 * local, and records any dispararAutomatico value. getIdPesquisaListagem runs the same query but
 * returns only the ids.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.listener.IPesquisaListagemListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaListagemTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.PesquisaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.query.BuscasPesquisa;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.usuariopesquisa.query.UsuarioPesquisaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PesquisaListagemFacade implements IPesquisaListagemFacade{

	/**
	 * Both listing methods need this value: its long value serves as the Usuario primary key and
	 * as the filter in the group and access queries.
	 */
	private Identity<UsuarioEntity> usuarioLogado;

	private IPesquisaListagemListener listenerPesquisaListagem;
	
	public PesquisaListagemFacade(Identity<UsuarioEntity> usuarioLogado) throws WSException {
		this.usuarioLogado = usuarioLogado;
		this.listenerPesquisaListagem = EventDelegatorFactory.createEventDelegator(IPesquisaListagemListener.class); 
	}
	
	/**
	 * The argument is ignored. The call lists with idLocal 0 and buscaLocal false, so no local
	 * filter is applied.
	 */
	@Override
	public DadosIniciaisPesquisaListagemTO getDadosIniciaisPesquisaListagemTO(String idnDispGravaCliente) throws Exception {
		return this.getDadosIniciaisPesquisaListagemTO("0", 0, false);
	}
	
	@Override
	public DadosIniciaisPesquisaListagemTO getDadosIniciaisPesquisaListagemTO() throws Exception {
		// Delegates through the one-argument overload with "0", and that overload ignores the
		// value as well.
		return this.getDadosIniciaisPesquisaListagemTO("0");
	}
	
	/**
	 * idnDispGravaCliente is not read here. A non-zero idLocal replaces each TO's result count
	 * with the count at that local. idLocal 0 with buscaLocal true sets the count to 0. idLocal 0
	 * with buscaLocal false keeps the total result count set by createPesquisaTO.
	 */
	public DadosIniciaisPesquisaListagemTO getDadosIniciaisPesquisaListagemTO(String idnDispGravaCliente, long idLocal, boolean buscaLocal) throws Exception {
		// Keyed by idPesquisa and kept in insertion order.
		Map<Long, PesquisaTO> pesquisaLista = new LinkedHashMap<Long, PesquisaTO>();

		EntityValidatorTemplate validator = new EmptyEntityValidator();
		// The not-null check on usuarioLogado runs before the lookups below, which call longValue
		// on it.
		validator.get("usuarioProfissional").add(new NotNullValidator()).value(usuarioLogado);
		validator.isValid(null);

		Usuario user =  (Usuario)DAOFactory.getDao(Usuario.class).findByPk(usuarioLogado.longValue());
		// This OR-grouped query over UsuarioGrupoUsuario is projected to grupoUsuario, giving the
		// ids of the groups the user belongs to.
		QueryBuilder or = new QueryBuilder(UsuarioGrupoUsuario.class, IRestriction.OR);
		or.field("usuario", usuarioLogado.longValue());
		or.addProjection("grupoUsuario");
		Set<Long> grupo = or.getIds();

		new UsuarioPesquisaQueryBuilder();
		// With OR grouping, a pesquisa id is returned when it is linked to the user, to any of the
		// user's groups or to the user's access profile.
		UsuarioPesquisaQueryBuilder up = UsuarioPesquisaQueryBuilder.or();
		up.usuario(usuarioLogado.longValue());
		up.grupoUsuarios(grupo);
		up.perfilAcesso(user.getPerfilAcesso().getIdPerfilAcesso());
		up.addProjection("pesquisa");
		Set<Long> idPesquisas = up.getIds();

		HashMap<Long, String> dispararAuto = new HashMap<Long, String>();
		List<Pesquisa> pesquisaList = BuscasPesquisa.vigentesAtivasFinalizadasIdsPesquisas(idPesquisas).getLista();
		for(Pesquisa pesquisa : pesquisaList){
			// Passing true means a pesquisa whose total question count is 0 yields null and is
			// left out of the list. Its dispararAutomatico value is still recorded below.
			PesquisaTO to = this.createPesquisaTO(pesquisa, true);
			if (to != null) {
				if(idLocal != 0){
					// Example: a pesquisa with 3 results, of which 2 have an atendimento at local
					// 10, gets a count of 2 when idLocal is 10.
					to.setQtdResultados(this.getCountPesquisasVinculadasLocal(idLocal, pesquisa).intValue());
				}else if(buscaLocal){
					to.setQtdResultados(0);
				}
				pesquisaLista.put(pesquisa.getIdPesquisa(), to);
			}
			// Null and empty values are skipped, and any other string is kept under the pesquisa
			// id.
			if(pesquisa.getDispararAutomatico()!= null && !pesquisa.getDispararAutomatico().equals("")){
				dispararAuto.put(pesquisa.getIdPesquisa(), pesquisa.getDispararAutomatico());
			}
		}
		ArrayList<PesquisaTO> pesquisaTOList = new ArrayList<PesquisaTO>(pesquisaLista.values());
		// The final order follows PesquisaTO's natural ordering, not the map's insertion order.
		Collections.sort(pesquisaTOList);
		return new DadosIniciaisPesquisaListagemTO(pesquisaTOList, dispararAuto);
	}
	
	/**
	 * Runs the same access query and filter as the listing and returns the pesquisa ids that remain.
	 */
	public Set<Long> getIdPesquisaListagem(String sglPesquisaDispararAuto) throws WSException {
		// sglPesquisaDispararAuto is not read. Unlike the listing, this method runs no not-null
		// check and does not drop pesquisas that have no questions, so it can return ids that the
		// listing omits.
		Usuario user =  (Usuario)DAOFactory.getDao(Usuario.class).findByPk(usuarioLogado.longValue());
		QueryBuilder or = new QueryBuilder(UsuarioGrupoUsuario.class, IRestriction.OR);
		or.field("usuario", usuarioLogado.longValue());
		or.addProjection("grupoUsuario");
		Set<Long> grupo = or.getIds();

		new UsuarioPesquisaQueryBuilder();
		UsuarioPesquisaQueryBuilder up = UsuarioPesquisaQueryBuilder.or();
		up.usuario(usuarioLogado.longValue());
		up.grupoUsuarios(grupo);
		up.perfilAcesso(user.getPerfilAcesso().getIdPerfilAcesso());
		up.addProjection("pesquisa");
		Set<Long> idPesquisas = up.getIds();
		
		Set<Long> idPesquisasFiltradas = new LinkedHashSet<Long>();
		List<Pesquisa> pesquisas = BuscasPesquisa.vigentesAtivasFinalizadasIdsPesquisas(idPesquisas).getLista();
		for (Pesquisa pesquisa : pesquisas) {
			idPesquisasFiltradas.add(pesquisa.getIdPesquisa());
		}
		return idPesquisasFiltradas;
	}
	
	/**
	 * Returns null for a null pesquisa, or when qtdePerguntas is true and the entity reports zero
	 * questions in total. With false, every non-null pesquisa gets a TO. The last interview date
	 * and hour are null when there is no ultimaPesquisaRealizada, and the result count is 0 when
	 * the result list is null.
	 */
	private PesquisaTO createPesquisaTO(Pesquisa pesquisa, boolean qtdePerguntas) {
		PesquisaTO pesquisaTO = null;
		if (pesquisa != null) {
			// The wrapped entity supplies the key string, the vigência dates, the question total
			// and the model code.
			PesquisaEntity pesquisaEntity = EntityHelper.getEntity(pesquisa, PesquisaEntity.class);
			String pk = pesquisaEntity.getPkString();
			String nomePesquisa = pesquisaEntity.getNomePesquisa();
			String observacaoPesquisa = pesquisaEntity.getObservacaoPesquisa();
			Date dataInicioVigencia = pesquisaEntity.getDataInicioVigencia();
			Date dataFimVigencia = pesquisaEntity.getDataFimVigencia();
			PesquisaResultado ultimaPesquisaRealizada = pesquisaEntity.getUltimaPesquisaRealizada();
			Date dataUltimaPesquisaRealizada;
                        if (ultimaPesquisaRealizada != null) {
                            dataUltimaPesquisaRealizada = ultimaPesquisaRealizada.getDataInicioEntrevista();
                        }
                        else {
                            dataUltimaPesquisaRealizada = null;
                        }
                        
                        String horaUltimaPesquisaRealizada;
                        if(ultimaPesquisaRealizada != null){
                            horaUltimaPesquisaRealizada =  ultimaPesquisaRealizada.getHoraInicioEntrevista();
                        }else{
                            horaUltimaPesquisaRealizada = null;
                        }
                        boolean permiteVariasRespostas = pesquisaEntity.isPermiteVariasResp();
                        List pesquisaResultadoList = pesquisa.getPesquisaResultadoList();
                        int qtdResultados;
                        if (pesquisaResultadoList != null) {
                            qtdResultados = pesquisaResultadoList.size();
                        }
                        else {
                            qtdResultados = 0;
                        }
			if (qtdePerguntas) {
				if (pesquisaEntity.getQtdPerguntasTotal() != 0) {
					pesquisaTO = new PesquisaTO(pk, nomePesquisa, pesquisaEntity.getQtdPerguntasTotal(), qtdResultados, dataInicioVigencia, dataFimVigencia, dataUltimaPesquisaRealizada, horaUltimaPesquisaRealizada, observacaoPesquisa, permiteVariasRespostas, pesquisaEntity.getSglModeloPesquisa());
				}
			} else {
				pesquisaTO = new PesquisaTO(pk, nomePesquisa, pesquisaEntity.getQtdPerguntasTotal(), qtdResultados, dataInicioVigencia, dataFimVigencia, dataUltimaPesquisaRealizada, horaUltimaPesquisaRealizada, observacaoPesquisa, permiteVariasRespostas, pesquisaEntity.getSglModeloPesquisa());
			}
		}
		return pesquisaTO;
	}
	
	/**
	 * Counts the results whose atendimento has a localAtendido with an id equal to idLocal.
	 * Results without an atendimento or a local are skipped, and a null result list gives 0.
	 */
	public Long getCountPesquisasVinculadasLocal(long idLocal, Pesquisa pesquisa) throws WSException {
		java.util.List<PesquisaResultado> prLista = pesquisa.getPesquisaResultadoList();
		Long count = new Long(0);
		if(prLista != null){
			Iterator<PesquisaResultado> iPrLista = prLista.iterator();
			while(iPrLista.hasNext()){
				PesquisaResultado pesquisaResultado = iPrLista.next();
				Atendimento atendimento = pesquisaResultado.getAtendimento();
				
				if(atendimento != null){
					Local local = atendimento.getLocalAtendido();
					if(local != null){
						if(local.getIdLocal() == idLocal) count = count + 1;
					}
				}
			}
		}
		
		return count;
	}
	
	private Map<Long, PesquisaTO> buscarListaPesquisaAprovadaPorUsuarioEVigencia(Identity<UsuarioEntity> usuarioEntity, byte idnDispGravaCliente, List<PesquisaTO> pesquisaTOList) throws WSException {
		Map<Long, PesquisaTO> retorno = new LinkedHashMap<Long, PesquisaTO>();

		if ((pesquisaTOList != null) && (pesquisaTOList.size() > 0)) {
			Iterator<PesquisaTO> it = pesquisaTOList.iterator();
			while (it.hasNext()) {
				PesquisaTO pesquisaTO = it.next();

				if ( (pesquisaTO.isPermiteVariasResp()) || (pesquisaTO.getQtdResultados() <= 0) ) {
					retorno.put(Long.parseLong(pesquisaTO.getPk()), pesquisaTO);
				}

			}
		}
		
		return retorno;
	}

	public PesquisaTO buscarPesquisa(String idPesquisa) throws WSException {
		// The string goes through Identity.createFrom, and the PesquisaTO that BuscasPesquisa
		// finds for that identity is returned.
		Identity<PesquisaEntity> pesquisa = Identity.createFrom(idPesquisa);

		return BuscasPesquisa.buscarPorPesquisa(pesquisa).getPesquisaTO();
	}
	
	@Override
	public EventDelegatorFactory.IEventDelegator<IPesquisaListagemListener> getEventDelegatorListagem() {
		// The delegator created in the constructor also implements IEventDelegator
		return (EventDelegatorFactory.IEventDelegator<IPesquisaListagemListener>) (Object) this.listenerPesquisaListagem;
	}
}
