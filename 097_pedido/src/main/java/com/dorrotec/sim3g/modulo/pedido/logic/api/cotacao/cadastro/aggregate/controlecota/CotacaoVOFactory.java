/*
 * Builds CotacaoVO quota-control item objects in three ways: a blank item from a product, an item
 * loaded through the repository from a ControleCotaTO, and an item rebuilt from a CotacaoItemTO
 * plus its CotacaoTO header. Both createFrom variants follow the same steps. They resolve the ids,
 * decide whether an image exists, and load the movements of the control record. They may then load
 * a limit record with its own movements, and finally load the approvals and bind the logged user
 * to them before assembling everything through CotacaoVO.Builder. The cache is optional
 * throughout; when it is null, image detection relies only on idImagemPadrao and createNew's table
 * price stays zero.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.controlecota;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.ControleCotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoItemTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.to.CotacaoMovimentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.CotacaoCache;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.ControleCotaMovimentoComPkComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.aprovacao.CotacaoAprovacaoComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.repository.CotacaoRepository;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Fabrica de VO de item de cotação (controle de cota).
 *
 */
public class CotacaoVOFactory {

	/**
	 * Read only by the createFrom methods; createNew never touches it.
	 */
	private CotacaoRepository repository;
	/**
	 * May be null; every use is guarded, and the fallback is to skip the lookup.
	 */
	private CotacaoCache cotacaoCache;

	public CotacaoVOFactory(CotacaoRepository repository, CotacaoCache cotacaoCache) {
		this.repository = repository;
		this.cotacaoCache = cotacaoCache;
	}

	/**
	 * Yields an item with no cota, control or origin ids, null dates and observation, zero initial
	 * balance and sale price, not finalized, with empty movement lists and a fresh approval
	 * component.
	 */
	public CotacaoVO createNew(ProdutoTO produtoTO) throws Exception {

		// A null product id fails here with an IllegalArgumentException carrying this message; a
		// null produtoTO itself would fail on the dereference first.
		Validate.notNull(produtoTO.getId(), "ControleCota: o produto não pode ser nulo.");

		Identity<ProdutoAggregate> idProduto = Identity.createFrom(produtoTO.getId());
		// No null guard on the product group, so the product must carry one.
		String codigoGrupoProduto = produtoTO.getGrupoProduto().getSubDescricao();

		long idImagemPadrao = produtoTO.getIdImagemPadrao();
		// A zero default-image id means no default image, so the cache is asked next; for example,
		// idImagemPadrao 0 with the cache reporting true still marks the item as having an image.
		boolean isTemImagem = idImagemPadrao != 0;

		if (!isTemImagem && cotacaoCache != null) {
			isTemImagem = cotacaoCache.isTemImagem(produtoTO.getId());
		}

		// A product without a sale unit gets an empty string rather than null.
		String unidadeMedida = (produtoTO.getUnidadeMedidaVenda() != null ? produtoTO.getUnidadeMedidaVenda().getSubDescricao() : "");

		ControleCotaMovimentoComPkComponent movimentos = ControleCotaMovimentoComPkComponent.createNew();

		// The table price comes only from the cache; with no cache or no entry for the product,
		// precoOriginal stays BigDecimal.ZERO.
		TabelaPrecoProdutoTO tabelaPrecoProduto = (cotacaoCache != null ? cotacaoCache.getMapPreco(produtoTO.getId()) : null);
		BigDecimal precoOriginal = BigDecimal.ZERO;

		if (tabelaPrecoProduto != null) {
			precoOriginal = tabelaPrecoProduto.getPreco();
		}

		ControleCotaMovimentoComPkComponent movimentosLimite = ControleCotaMovimentoComPkComponent.createNew();

		CotacaoVO vo = new CotacaoVO.Builder()
			.idProduto(idProduto)
			.idImagemPadrao(idImagemPadrao)
			.codigoGrupoProduto(codigoGrupoProduto)
			.produto(produtoTO.getDescricao())
			.unidadeMedida(unidadeMedida)
			.dataCadastro(null)
			.horaCadastro(null)
			.dataInicioVigencia(null)
			.dataFimVigencia(null)
			.pesoMedio(produtoTO.getPesoMedio())
			.saldoInicial(BigDecimal.ZERO)
			.precoTabela(precoOriginal)
			.precoVenda(BigDecimal.ZERO)
			.isTemImagem(isTemImagem)
			.isFinalizada(false)
			.observacao(null)
			.aprovacao(CotacaoAprovacaoComponent.createNew())
			.movimentos(movimentos)
			.movimentosLimite(movimentosLimite)
			.build();

		return vo;
	}

	/**
	 * Looks up the cota and product by the ids in the TO; both results are dereferenced without
	 * checks, so both must exist.
	 */
	public CotacaoVO createFrom(Usuario usuarioLogado, ControleCotaTO controleCotaTO) throws Exception {

		CotaTO cota = repository.buscarCota(controleCotaTO.getIdCota());
		ProdutoTO produtoTO = repository.buscarProduto(controleCotaTO.getProduto().getIdLong());

		// The cota identity is taken from the looked-up cota, while the approvals further down are
		// fetched with the TO's getIdCota.
		Identity<ControleCotaAggregate> idControleCota = Identity.createFrom(controleCotaTO.getIdControleCota());
		Identity<CotaEntity> idCota = Identity.createFrom(cota.getIdCota());
		Identity<ProdutoAggregate> idProduto = Identity.createFrom(controleCotaTO.getProduto().getIdLong());
		String codigoGrupoProduto = produtoTO.getGrupoProduto().getSubDescricao();
		long idImagemPadrao = produtoTO.getIdImagemPadrao();
		boolean isTemImagem = idImagemPadrao != 0;

		if (!isTemImagem && cotacaoCache != null) {
			isTemImagem = cotacaoCache.isTemImagem(controleCotaTO.getProduto().getIdLong());
		}

		String unidadeMedida = (produtoTO.getUnidadeMedidaVenda() != null ? produtoTO.getUnidadeMedidaVenda().getSubDescricao() : "");

		ControleCotaMovimentoComPkComponent movimentos = ControleCotaMovimentoComPkComponent.createNew();
		// Every movement of the control record is added here, active or not, unlike the
		// CotacaoItemTO overload, which keeps only active ones.
		List<CotacaoMovimentoTO> list = repository.buscarMovimentoList(idControleCota.longValue());

		for (CotacaoMovimentoTO ccm : list) {
			movimentos.adicionar(ccm);
		}

		ControleCotaMovimentoComPkComponent movimentosLimite = ControleCotaMovimentoComPkComponent.createNew();

		ControleCotaTO limiteCota = null;

		// The limit is searched only when the cota has an origin cota, and then for this product
		// within that origin.
		Long cotaOrigem = cota.getCotaOrigem();

		if (cotaOrigem != null) {

			limiteCota = repository.buscarLimiteCota(idProduto.longValue(), cotaOrigem.longValue());

		}

		Identity<ControleCotaAggregate> idControleCotaOrigem = null;
		Identity<CotaEntity> idCotaOrigem = null;

		// Without a limit record, both origin identities stay null and movimentosLimite stays
		// empty.
		if (limiteCota != null) {

			idControleCotaOrigem = Identity.createFrom(limiteCota.getIdControleCota());
			idCotaOrigem = Identity.createFrom(limiteCota.getIdCota());

			List<CotacaoMovimentoTO> listaMovimentoLimite = repository.buscarMovimentoList(limiteCota.getIdControleCota());

			for (CotacaoMovimentoTO ccmLimite : listaMovimentoLimite) {
				movimentosLimite.adicionar(ccmLimite);
			}
		}

		// The approvals must be loaded before alterarUsuarioProfissional, because that call acts
		// on the component built from them.
		CotacaoAprovacaoComponent aprovacaoComponent = CotacaoAprovacaoComponent.createFrom(repository.buscarAprovacoes(controleCotaTO.getIdCota()));

		Identity<UsuarioEntity> usuarioProfissional = Identity.createFrom(usuarioLogado);

		// vincula o usuário profissional à aprovação
		aprovacaoComponent.alterarUsuarioProfissional(usuarioProfissional);

		// The product label is formed as code, " - ", description, so code 10 with description
		// Arroz reads "10 - Arroz". The cota is finalized only when idnFinalizado equals 1. Table
		// and sale prices come from the TO, not from the cache.
		CotacaoVO vo = new CotacaoVO.Builder()
			.idCota(idCota)
			.idControleCota(idControleCota)
			.idCotaOrigem(idCotaOrigem)
			.idControleCotaOrigem(idControleCotaOrigem)
			.idProduto(idProduto)
			.idImagemPadrao(idImagemPadrao)
			.codigoGrupoProduto(codigoGrupoProduto)
			.numeroCotacao(cota.getNumeroCota())
			.produto(produtoTO.getCodigo() + " - " + produtoTO.getDescricao())
			.unidadeMedida(unidadeMedida)
			.dataCadastro(cota.getDataCadastro())
			.horaCadastro(cota.getHoraCadastro())
			.dataInicioVigencia(cota.getDataInicioVigencia())
			.dataFimVigencia(cota.getDataFimVigencia())
			.pesoMedio(produtoTO.getPesoMedio())
			.saldoInicial(controleCotaTO.getSaldoInicio())
			.precoTabela(controleCotaTO.getPrecoOriginal())
			.precoVenda(controleCotaTO.getPreco())
			.isTemImagem(isTemImagem)
			.isFinalizada(cota.getIdnFinalizado() == 1)
			.observacao(cota.getObservacaoCota())
			.aprovacao(aprovacaoComponent)
			.movimentos(movimentos)
			.movimentosLimite(movimentosLimite)
			.build();

		return vo;
	}

	/**
	 * Most fields are copied straight from the CotacaoItemTO; only the movements, the limit and
	 * the approvals are read from the repository, and the product itself is not fetched.
	 */
	public CotacaoVO createFrom(Usuario usuarioLogado, CotacaoTO cotacaoTO, CotacaoItemTO controleCotaTO) throws Exception {

		Identity<ControleCotaAggregate> idControleCota = Identity.createFrom(controleCotaTO.getIdControleCota());
		Identity<CotaEntity> idCota = Identity.createFrom(controleCotaTO.getIdCota());
		Identity<ProdutoAggregate> idProduto = Identity.createFrom(controleCotaTO.getIdProduto());

		long idImagemPadrao = controleCotaTO.getIdImagemPadrao();
		boolean isTemImagem = idImagemPadrao != 0;

		if (!isTemImagem && cotacaoCache != null) {
			isTemImagem = cotacaoCache.isTemImagem(controleCotaTO.getIdProduto());
		}

		// The unit is taken as given, with no empty-string fallback as in the other methods.
		String unidadeMedida = controleCotaTO.getUnidadeMedida();

		ControleCotaMovimentoComPkComponent movimentos = ControleCotaMovimentoComPkComponent.createNew();
		List<CotacaoMovimentoTO> list = repository.buscarMovimentoList(idControleCota.longValue());

		for (CotacaoMovimentoTO ccm : list) {

			// Only movements whose idnAtivo flag equals 1 are kept; any other value drops the
			// movement.
			if (ccm.getIdnAtivo() == 1) {
				movimentos.adicionar(ccm);
			}
		}

		ControleCotaMovimentoComPkComponent movimentosLimite = ControleCotaMovimentoComPkComponent.createNew();

		// Unlike the ControleCotaTO overload, the limit is looked up by product alone, whether or
		// not an origin cota exists.
		ControleCotaTO limiteCota = repository.buscarLimiteCotaProduto(idProduto.longValue());

		Identity<ControleCotaAggregate> idControleCotaOrigem = null;
		Identity<CotaEntity> idCotaOrigem = null;

		if (limiteCota != null) {

			idControleCotaOrigem = Identity.createFrom(limiteCota.getIdControleCota());
			idCotaOrigem = Identity.createFrom(limiteCota.getIdCota());

			List<CotacaoMovimentoTO> listaMovimentoLimite = repository.buscarMovimentoList(limiteCota.getIdControleCota());

			for (CotacaoMovimentoTO ccmLimite : listaMovimentoLimite) {
				movimentosLimite.adicionar(ccmLimite);
			}
		}

		// As in the other overload, the approvals are keyed by the item's cota id and then bound
		// to the logged user.
		CotacaoAprovacaoComponent aprovacaoComponent = CotacaoAprovacaoComponent.createFrom(repository.buscarAprovacoes(controleCotaTO.getIdCota()));

		Identity<UsuarioEntity> usuarioProfissional = Identity.createFrom(usuarioLogado);

		// vincula o usuário profissional à aprovação
		aprovacaoComponent.alterarUsuarioProfissional(usuarioProfissional);

		// Only the finalized flag comes from the cotacaoTO header; every other field is copied
		// from the item or derived above.
		CotacaoVO vo = new CotacaoVO.Builder()
			.idCota(idCota)
			.idControleCota(idControleCota)
			.idCotaOrigem(idCotaOrigem)
			.idControleCotaOrigem(idControleCotaOrigem)
			.idProduto(idProduto)
			.idImagemPadrao(idImagemPadrao)
			.codigoGrupoProduto(controleCotaTO.getCodigoGrupoProduto())
			.numeroCotacao(controleCotaTO.getNumeroCotacao())
			.produto(controleCotaTO.getProduto())
			.unidadeMedida(unidadeMedida)
			.dataCadastro(controleCotaTO.getDataCadastro())
			.horaCadastro(controleCotaTO.getHoraCadastro())
			.dataInicioVigencia(controleCotaTO.getDataInicioVigencia())
			.dataFimVigencia(controleCotaTO.getDataFimVigencia())
			.pesoMedio(controleCotaTO.getPesoMedio())
			.saldoInicial(controleCotaTO.getSaldoInicial())
			.precoTabela(controleCotaTO.getPrecoTabela())
			.precoVenda(controleCotaTO.getPrecoVenda())
			.isTemImagem(isTemImagem)
			.isFinalizada(cotacaoTO.isFinalizado())
			.observacao(controleCotaTO.getObservacao())
			.aprovacao(aprovacaoComponent)
			.movimentos(movimentos)
			.movimentosLimite(movimentosLimite)
			.build();

		return vo;
	}
}
