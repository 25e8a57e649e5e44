/*
 * Bridges the discount domain entity and its stored Desconto record. add copies a DescontoEntity
 * field by field into a new Desconto, turns each related Identity into its model class through
 * ModelUtil.fromIdentity, and hands the result to the discount DAO. get resolves one entity by
 * primary key through the inherited EntityRepository. buscarDescontos reads the DAO's full list
 * and flattens each Desconto into a DescontoTO, putting zero in place of missing numbers and
 * missing references.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.desconto.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IDescontoDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.desconto.to.DescontoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Repository for DescontoEntity built on the generic EntityRepository. Writes and list reads go to
 * IDescontoDAO directly, while single reads are delegated to the base class's getByPk.
 */
public class DescontoEntityRepository 
	extends EntityRepository<DescontoEntity> 
	implements IRepository<DescontoEntity> {
	
	public DescontoEntityRepository() throws RepositoryException {
		// The base repository is tied to the Desconto model class, and each repository instance
		// gets its own DescontoEntityFactory.
		super(Desconto.class, new DescontoEntityFactory());
	}

	@Override
	public void add(DescontoEntity entity) throws ValidationException, WSException {
		// The DAO is looked up on every call instead of being kept in a field, so the repository
		// holds no DAO state between calls.
		IDescontoDAO dao = DAOFactory.getDao(Desconto.class);
		
		// A fresh model object is filled from the entity and persisted; the entity object itself
		// is never passed to the DAO.
		Desconto desconto = new Desconto();
        // Whatever key the entity holds, including 0, becomes the record's key.
        desconto.setPK(entity.pk != 0L ? entity.pk : 0L);
        desconto.setDescricao(entity.getDescricao());
        desconto.setSglTipoDesconto(entity.getSglTipoDesconto());
        desconto.setValor(entity.getValor());
        // Unlike the read path in buscarDescontos, no zero default is applied here, so a null
        // percentual is written as null.
        desconto.setPercentual(entity.percentual);
        desconto.setFaixaPercentualInicial(entity.getFaixaPercentualInicial());
        desconto.setFaixaPercentualFinal(entity.getFaixaPercentualFinal());
        desconto.setFaixaQuantidadeMinima(entity.getFaixaQuantidadeMinima());
        desconto.setFaixaQuantidadeMaxima(entity.getFaixaQuantidadeMaxima());
        // vigencia is dereferenced directly, so the entity must carry a non-null validity period;
        // otherwise a NullPointerException is thrown before anything reaches the DAO.
        desconto.setDataInicioVigencia(entity.vigencia.getInicio());
        desconto.setDataFimVigencia(entity.vigencia.getFim());
        // Each related reference is converted from an Identity into its model class. filial and
        // local both become Local objects, but they go to different setters, setLocalFilial and
        // setLocal.
        desconto.setSegmento(ModelUtil.fromIdentity(entity.segmento, Segmento.class));
        desconto.setLocalFilial(ModelUtil.fromIdentity(entity.filial, Local.class));
        desconto.setRegiao(ModelUtil.fromIdentity(entity.regiao, Regiao.class));
        desconto.setUsuario(ModelUtil.fromIdentity(entity.usuario, Usuario.class));
        desconto.setCondicaoPagamento(ModelUtil.fromIdentity(entity.condicaoPagamento, CondicaoPagamento.class));
        desconto.setParceiro(ModelUtil.fromIdentity(entity.cliente, Parceiro.class));
        desconto.setLocal(ModelUtil.fromIdentity(entity.local, Local.class));
        desconto.setUsuario(ModelUtil.fromIdentity(entity.usuario, Usuario.class));
        desconto.setTipologia(ModelUtil.fromIdentity(entity.tipologia, Tipologia.class));
        desconto.setProduto(ModelUtil.fromIdentity(entity.produto, Produto.class));
        desconto.setTabelaPrecoProduto(ModelUtil.fromIdentity(entity.tabelaPrecoProduto, TabelaPrecoProduto.class));
        desconto.setGrupoProduto(ModelUtil.fromIdentity(entity.grupoProduto, GrupoProduto.class));
        desconto.setGrupoParceiro(ModelUtil.fromIdentity(entity.grupoParceiro, GrupoParceiro.class));
        desconto.setUnidadeFederativa(ModelUtil.fromIdentity(entity.unidadeFederativa, UnidadeFederativa.class));
        desconto.setTabelaPreco(ModelUtil.fromIdentity(entity.tabelaPreco, TabelaPreco.class));
        desconto.setPerfilAcesso(ModelUtil.fromIdentity(entity.perfilAcesso, PerfilAcesso.class));
        desconto.setGrupoUsuario(ModelUtil.fromIdentity(entity.grupoUsuario, GrupoUsuario.class));
        desconto.setEmbalagem(ModelUtil.fromIdentity(entity.embalagem, Embalagem.class));
        desconto.setTipoProduto(ModelUtil.fromIdentity(entity.tipoProduto, TipoProduto.class));
        desconto.setCidade(ModelUtil.fromIdentity(entity.cidade, Cidade.class));
        desconto.setClassificacaoParceiro(ModelUtil.fromIdentity(entity.classificacaoParceiro, ClassificacaoParceiro.class));
        desconto.setTipoFrete(ModelUtil.fromIdentity(entity.tipoFrete, TipoFrete.class));
        desconto.setTipoPedido(ModelUtil.fromIdentity(entity.tipoPedido, TipoPedido.class));
        desconto.setTipoEstoque(ModelUtil.fromIdentity(entity.tipoEstoque, TipoEstoque.class));
        // The indicator and logic codes are copied unchanged, with no check of their values.
        desconto.setIdnAplicaAutomatico(entity.getIdnAplicaAutomatico());
        desconto.setSglLogicaExceder(entity.getSglLogicaExceder());
        desconto.setIdnAtivo(entity.getIdnAtivo());
        // Nothing is caught in this method, so any failure from persist reaches the caller as is.
        dao.persist(desconto);
	}

	@Override
	public DescontoEntity get(Identity<DescontoEntity> idEntity) throws RepositoryException {
		// A null identity returns null without touching storage. Otherwise the identity's long
		// value is used as the primary key for the inherited getByPk.
		return (idEntity == null) ? null : this.getByPk(idEntity.longValue());
	}
	
	/**
	 * Returns every discount the DAO lists, as flat transfer objects carrying plain ids instead of
	 * related model objects.
	 */
	public List<DescontoTO> buscarDescontos() throws RepositoryException {
		try {
			IDAOFactoryService factory = DAOFactory.getFactory(); 
	        // Here the DAO is obtained through the factory service and then cast, whereas add
	        // calls DAOFactory.getDao.
	        IDescontoDAO dao = (IDescontoDAO) factory.getDaoByEntity(Desconto.class);
			
			// If the DAO returns an empty list, the method returns an empty result.
			final List<Desconto> lista = dao.getList();
			
			// The list starts with capacity 0 and grows as records are added.
			List<DescontoTO> descontoToList = new ArrayList<DescontoTO>(0);
			
			// Take a record with PK 42, a null percentual and no Segmento. Its TO gets 42 and "42"
			// as the key in two forms, 0 as percentual and 0 as segment id. Valor and the two
			// vigencia dates are passed through unchanged, so they can stay null. References from
			// PerfilAcesso onward supply their id through getPK instead of a type-specific getter.
			for (Desconto desconto : lista) {
				// Criar novo Objeto DescontoTO adicionar no List<DescontoTO>
				DescontoTO descontoTo = 
					new DescontoTO(
						desconto.getPK(),
						String.valueOf(desconto.getPK()),
						desconto.getDescricao(),
						desconto.getSglTipoDesconto(),
						desconto.getValor(),
						desconto.getPercentual() != null ? desconto.getPercentual() : new BigDecimal(0),
						desconto.getFaixaPercentualInicial() != null ? desconto.getFaixaPercentualInicial() : new BigDecimal(0),
						desconto.getFaixaPercentualFinal() != null ? desconto.getFaixaPercentualFinal() : new BigDecimal(0),
						desconto.getFaixaQuantidadeMinima() != null ? desconto.getFaixaQuantidadeMinima() : new BigDecimal(0),
						desconto.getFaixaQuantidadeMaxima() != null ? desconto.getFaixaQuantidadeMaxima() : new BigDecimal(0),
						desconto.getDataInicioVigencia(),
						desconto.getDataFimVigencia(),
						(desconto.getSegmento() != null ? desconto.getSegmento().getIdSegmento() : 0L),
						(desconto.getLocalFilial() != null ? desconto.getLocalFilial().getIdLocal() : 0L),
						(desconto.getRegiao() != null ? desconto.getRegiao().getIdRegiao() : 0L),
						(desconto.getUnidadeFederativa() != null ? desconto.getUnidadeFederativa().getIdUnidadeFederativa() : 0L),
						(desconto.getUsuario() != null ? desconto.getUsuario().getIdUsuario() : 0L),
						(desconto.getGrupoParceiro() != null ? desconto.getGrupoParceiro().getIdGrupoParceiro() : 0L),
						(desconto.getParceiro() != null ? desconto.getParceiro().getIdParceiro() : 0L),
						(desconto.getLocal() != null ? desconto.getLocal().getIdLocal() : 0L),
						(desconto.getTipologia() != null ? desconto.getTipologia().getIdTipologia() : 0L),
						(desconto.getGrupoProduto() != null ? desconto.getGrupoProduto().getIdGrupoProduto() : 0L),
						(desconto.getProduto() != null ? desconto.getProduto().getIdProduto() : 0L),
						(desconto.getTabelaPrecoProduto() != null ? desconto.getTabelaPrecoProduto().getIdTabelaPrecoProduto(): 0L),
						(desconto.getCondicaoPagamento() != null ? desconto.getCondicaoPagamento().getIdCondicaoPagamento() : 0L),
						(desconto.getTabelaPreco() != null ? desconto.getTabelaPreco().getIdTabelaPreco() : 0L),
						(desconto.getMarca() != null ? desconto.getMarca().getIdMarca() : 0L),
						(desconto.getLinha() != null ? desconto.getLinha().getIdLinha() : 0L),
						(desconto.getTipoPedido() != null ? desconto.getTipoPedido().getIdTipoPedido() : 0L),
						desconto.getIdnAplicaAutomatico(),
                        (desconto.getPerfilAcesso() != null ? desconto.getPerfilAcesso().getPK() : 0L),
                        (desconto.getGrupoUsuario() != null ? desconto.getGrupoUsuario().getPK() : 0L),
                        (desconto.getEmbalagem() != null ? desconto.getEmbalagem().getPK() : 0L),
                        (desconto.getTipoProduto()!= null ? desconto.getTipoProduto().getPK() : 0L),
                        (desconto.getCidade() != null ? desconto.getCidade().getPK() : 0L),
                        (desconto.getClassificacaoParceiro() != null ? desconto.getClassificacaoParceiro().getPK() : 0L),
                        (desconto.getTipoFrete() != null ? desconto.getTipoFrete().getPK() : 0L),
                        (desconto.getTipoEstoque() != null ? desconto.getTipoEstoque().getPK() : 0L),
                        desconto.getSglLogicaExceder(),
						desconto.getIdnAtivo());
				
				// TOs are added in the same order the DAO returned the records.
				descontoToList.add(descontoTo);
			}
			
			// The caller receives a new list built on each call, so changing it has no effect on
			// the DAO's data.
			return descontoToList;
		} catch (DAOException e) {
			// Only DAOException is converted here; it is wrapped in RepositoryException with the
			// original kept as the cause.
			throw new RepositoryException(e);
		}
	}
}
