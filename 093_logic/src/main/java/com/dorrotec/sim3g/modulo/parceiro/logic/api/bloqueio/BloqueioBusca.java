package com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioResumoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * BloqueioBusca
 * <br> Classe de busca rápida resumida dos bloqueios
 *
 * Regras Específicas do Negócio:
 * Nunca retorna a lista completa, os registros são filtrados por cliente e, quando informados, por local e filial
 */
public class BloqueioBusca {

	/**
	 * Always filters by idCliente and by the permission in tipoPermissao. A value of 0 for idLocal
	 * or idFilial means "not informed" and skips that dimension entirely.
	 */
	public List<BloqueioTO> busca(long idCliente,long idLocal,long idFilial, TipoPermissaoVO tipoPermissao) throws RepositoryException{
		// Each OR group is added under the AND builder from init, so every dimension must match
		// along with the client and permission filters.
		BloqueioEntityRepository repository = new BloqueioEntityRepository();
		//sempre filtra por cliente somente os tipos de bloqueios ativos, de acordo com os bloqueios que não permitem iniciar pedido ou finalizar pedido
		BloqueioQueryBuilder qb = init(idCliente, tipoPermissao);
		//somente se o pedido foi para um local específico filtra também pelos dados do local:
		//não tem necessidade de passar o cliente pois ele já esta sendo filtrado acima antes dos OR's
		if (idLocal != 0){
			// Nested OR group: a block matches when it has no local or has exactly idLocal. A
			// block tied to a different local is excluded, while one with no local applies to
			// every local.
			qb.add(BloqueioQueryBuilder.or().localNull().local(idLocal));//Registros sem esta dimensão (qualquer valor desta dimensão serve para este registro)
		}
		//mesma regra para o local da filial
		if (idFilial != 0){
			qb.add(BloqueioQueryBuilder.or().filialNull().filial(idFilial));
		}
		return repository.pesquisar(qb);
	}

	//sempre filtra por cliente somente os tipos de bloqueios ativos, de acordo com os bloqueios que não permitem iniciar pedido ou finalizar pedido
	private BloqueioQueryBuilder init(long idCliente,TipoPermissaoVO tipoPermissao) {
		BloqueioQueryBuilder qb = BloqueioQueryBuilder.and();
		qb.somenteTipoBloqueioAtivos(true);
		if (tipoPermissao != null){
			if (tipoPermissao.isInicioPedido()){
				qb.permiteIniciarPedido(false);
			}else{
				qb.permiteFinalizarPedido(false);
			}
		}
		qb.cliente(idCliente);
		return qb;
	}

	/**
	 * filtra
	 * <br>Faz uma filtragem java dos registros que possa ser complicado fazer no SQL
	 * @param list
	 * @param tipoPermissao
	 * @return
	 */
	public List<BloqueioTO> filtra(List<BloqueioTO> list,TipoPermissaoVO tipoPermissao){
		//mantém somente os bloqueios que não permitem a operação indicada pelo tipo de permissão
		List<BloqueioTO> listRetorno = new ArrayList<BloqueioTO>(list.size());
		// A null tipoPermissao returns an empty list, not the input list. The list itself must not
		// be null.
		if (tipoPermissao != null){
			for (BloqueioTO blTO : list) {
				if (tipoPermissao.isInicioPedido()){
					if (!blTO.isPermiteIniciarPedido()){
						listRetorno.add(blTO);
					}
				}else{
					if (!blTO.isPermiteFinalizarPedido()){
						listRetorno.add(blTO);
					}
				}
			}
		}
		return listRetorno;
	}


	/**
	 * Each flag is true when at least one matching block has that property, so an empty result
	 * gives (false, false, false). Example: one block requiring only approval plus one requiring
	 * neither gives (true, true, false).
	 */
	public BloqueioResumoTO getBloqueiosPedido(long idCliente, long idLocal,long idFilial, TipoPermissaoVO tipoPermissao) throws Exception {
		boolean naoPermiteRequererAprovacaoOuAutorizacao = false;
		boolean requerAprovacao = false;
		boolean requerAutorizacaoGerencial = false;
		List<BloqueioTO> listIniciar = new BloqueioBusca().busca(idCliente, idLocal, idFilial, tipoPermissao);
		for (BloqueioTO bloqueio : listIniciar) {
			// This is set only by a block that allows neither approval nor authorization. A block
			// allowing both sets the two other flags instead.
			if (!bloqueio.isRequerAprovacao() && !bloqueio.isRequerAutorizacao()){
				naoPermiteRequererAprovacaoOuAutorizacao = true;
			}
			if (bloqueio.isRequerAprovacao()){
				requerAprovacao = true;
			}
			if (bloqueio.isRequerAutorizacao()){
				requerAutorizacaoGerencial = true;
			}
		}
		return new BloqueioResumoTO(naoPermiteRequererAprovacaoOuAutorizacao, requerAprovacao, requerAutorizacaoGerencial);
	}

}
