/*
 * Promotor-side service for an atendimento. It reads edit, indicator and initial data, adds and
 * removes order suggestions, ProdutoValidade entries, ruptura products and actions, and builds
 * daily summaries. It extends IService itself and exposes no delegator, and each read method
 * returns its result directly. The single-item add methods return a TO of the same type they take,
 * and the ruptura add returns a list.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoValidade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoPromotorResumoDiaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.EPromotorGpsFoto;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoAcaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoRupturaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.DadosIniciaisAtendimentoPromotorTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ProdutoValidadeDuplicadoException;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ProdutoValidadeTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PromotorEdicaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PromotorResumoIndicadoresTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IPromotorFacade extends IService {

	public abstract ArrayList<ProdutoResumoTO> buscaProdutos() throws DAOException;

	/**
	 * Takes a ComboTO despite the parameter name, returns void and declares no exception.
	 */
	public abstract void adicionarSugestaoProduto(ComboTO produtoResumoTO);

	public abstract PromotorEdicaoTO getPromotorEdicaoTO(long idAtendimento) throws DAOException;

	public abstract PromotorResumoIndicadoresTO getPromotorResumoIndicadoresTO(long idAtendimento) throws DAOException;

	public abstract boolean isObrigatorioRegistroPonto();

	public abstract DadosIniciaisAtendimentoPromotorTO getDadosIniciaisTO() throws DAOException;

	/**
	 * Takes a product and a two-level map of ProdutoEmbalagem keyed by Long at each level, and
	 * declares no checked exception.
	 */
	public abstract List<UnidadeMedidaTO> getUnidadeMedidaListTODoProduto(Produto produto, Map<Long, Map<Long, ProdutoEmbalagem>> mapEmbalagens);

	public abstract EPromotorGpsFoto getValidacaoGpsFoto();

	/**
	 * Takes a primitive long like the other atendimento-id methods, so null cannot be passed.
	 */
	public abstract boolean isJornadaTrabalhoIniciada(long idAtendimento);

	public abstract PedidoSugestaoTO addPedidoSugestao(PedidoSugestaoTO recomendacaoPedidoTO) throws DAOException, ValidationException;

	public abstract void removePedidoSugestao (PedidoSugestaoTO recomendacaoPedidoTO) throws DAOException, ValidationException;
	
	/**
	 * Declares ProdutoValidadeDuplicadoException in addition to DAO and validation errors, so
	 * callers can catch it apart from ValidationException.
	 */
	public abstract ProdutoValidadeTO addProdutoValidade(ProdutoValidadeTO produtoValidade) throws DAOException, ValidationException, ProdutoValidadeDuplicadoException;

	/**
	 * Takes the ProdutoValidade entity, not the ProdutoValidadeTO that addProdutoValidade returns.
	 */
	public abstract void removerProdutoValidade(ProdutoValidade produtoValidade) throws DAOException, ValidationException;


	/**
	 * Works on a whole list and returns a list. The matching remove declares only DAOException,
	 * not ValidationException.
	 */
	public abstract List<AtendimentoRupturaTO> addAtendimentoProdRuptura(List<AtendimentoRupturaTO> atedimentoProdRupturaTOList) throws DAOException, ValidationException;

	public abstract void removeAtendimentoProdRuptura(List<AtendimentoRupturaTO> atendimentoProdRupturaTOList) throws DAOException;

	public abstract AtendimentoAcaoTO addAtendimentoAcao(AtendimentoAcaoTO atendimentoAcaoTO) throws DAOException, ValidationException;

	/**
	 * Overload taking an array of Long item ids and an atendimento id. It returns void, unlike the
	 * TO overload, which returns an AtendimentoAcaoTO.
	 */
	public abstract void addAtendimentoAcao(Long[] itensAcoes, long idAtendimento) throws DAOException, ValidationException;

	/**
	 * Takes the same arguments as the array overload of addAtendimentoAcao but under a separate
	 * name.
	 */
	public abstract void addAtendimentoAcaoConcorrencia(Long[] itensAcoes, long idAtendimento) throws DAOException, ValidationException;

	public abstract void removerAtendimentoAcao(AtendimentoAcaoTO atendimentoAcaoTO) throws DAOException, ValidationException;

	/**
	 * Takes two primitive ids, an atendimento id and an atendimento-validade id.
	 */
	public abstract List<ProdutoValidadeTO> getProdutoValidadeList(long idAtendimento, long idAtendimentoValidade) throws DAOException;

	/**
	 * Takes a promotor atendimento id and a date, and returns a list of
	 * AtendimentoPromotorResumoDiaTO.
	 */
	public abstract List<AtendimentoPromotorResumoDiaTO> resumoDia(long idAtendimentoPromotor, Date dataSelecionada) throws DAOException;

}
