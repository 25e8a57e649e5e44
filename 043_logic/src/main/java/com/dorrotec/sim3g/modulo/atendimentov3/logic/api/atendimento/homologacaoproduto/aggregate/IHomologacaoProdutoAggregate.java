/*
 * Contract for the product homologation aggregate that HomologacaoProdutoAggregateFactory builds
 * and wraps with ObservarAlteracoes. It groups alterar* mutators for header fields, visit handling
 * keyed by visit pk, edit and finalization state, validation through EntityValidatorTemplate and
 * conversion to transfer objects. It extends IEntity typed on itself.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.aggregate;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.homologacaoproduto.aggregate.vo.HomologacaoProdutoResumoVO;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.homologacaoproduto.aggregate.vo.HomologacaoProdutoVisitaVO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoVisitaTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.validation.api.EntityValidatorTemplate;

import java.util.List;

public interface IHomologacaoProdutoAggregate extends IEntity<IHomologacaoProdutoAggregate> {
	
	void alterarIdProduto(Identity<ProdutoAggregate> idProduto);
	
	void alterarIdContato(Identity<ContatoEntity> idContato);
	
	void alterarFrota(String frota);
	
	void alterarModelo(String modelo);
	
	void alterarObjetivo(String objetivo);
	
	void alterarVisita(HomologacaoProdutoVisitaVO visita);
	
	/**
	 * Declares DAOException because refreshing the product part of the summary from an identity
	 * can reach persistence.
	 */
	void alterarProdutoResumo(Identity<ProdutoAggregate> idProduto) throws DAOException;

	HomologacaoProdutoVisitaVO createNewVisita() throws LogicException;

	List<HomologacaoProdutoVisitaTO> getVisitasTO();

	/**
	 * The pk is the visit key; the factory fills the visit map with HomologacaoProdutoVisita
	 * primary keys.
	 */
	void removerVisita(Long pk) throws RuntimeException;

	boolean isVisitaEditavel(Long idVisita) throws Exception;

	HomologacaoProdutoTO toHomologacaoProdutoTO();
	
	/**
	 * The factory's flag is true for new aggregates; for loaded ones it is true only for the
	 * creating user in the same origin environment.
	 */
	boolean isEditavel();
	
	void finalizar();
	
	void rollBackFinalizacao();

	Long getIdAtendimento();

	Identity<LocalAggregate> getIdLocal();

	Identity<ClienteEntity> getIdParceiro();
	
	String getNomeParceiro();

	Identity<ContatoEntity> getIdContato();

	String getFrota();

	String getModelo();

	Identity<ProdutoAggregate> getIdProduto();

	String getObjetivo();
	
	/**
	 * Validation is separate from validaDadosObrigatoriosFinalizar below, which receives the
	 * template when finalizing.
	 */
	void validaDadosObrigatorios(EntityValidatorTemplate template);
	
	void altualizarResumo();

	HomologacaoProdutoResumoVO getResumoVO();
	
	/**
	 * Takes a visit pk, the same key the factory uses for its visit map.
	 */
	HomologacaoProdutoVisitaVO getVisita(Long pk) throws Exception;

	void validaDadosObrigatoriosFinalizar(EntityValidatorTemplate template);

	void atualizarVisitasPersistidas();
	
	boolean isPossuiVisitas();
	
}
