/*
 * Models one recommended product on a farm project area. It holds the dosage, the area size and
 * the quantities, identities for the area, atendimento, crop, product or compendium product,
 * safra, user and unit, and also GPS points, applied products and images. Adding or removing
 * applied products or GPS points first loads the safra through its repository and refuses the
 * change when it is closed. getTotal and getProdutoTO read products, units and conversions from a
 * ProjetoAgricolaCache to build transfer objects, while toProdutoRecomendado copies the state onto
 * the persistence model. Images are validated and written to their repository as soon as they are
 * added or removed, and concluir writes the entity itself.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentificadaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoCompendioDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.IProduto;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemProdutoRecomendadoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProdutoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ResumoAreaTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.OcorrenciaIdentificadaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.pontogpsarea.IPontoGPSArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.ProdutoAplicacaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtocompendio.ProdutoCompendioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendadosImagem.ProdutoRecomendadoImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendadosImagem.ProdutoRecomendadoImagemEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendadosImagem.validacao.ValidarProdutoRecomendadoImagem;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaCache;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.SafraEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.SafraEntityRepository;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.componente.PontoGpsComponente;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.ConversaoUnidadeMedidaTO;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.query.ConversaoUnidadeMedidaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.validation.api.types.ImagemValidacao;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Also serves as an IPontoGPSArea: every GPS point, point-list and colour operation is forwarded
 * to the pontosGPS component, so the area's colour lives there rather than in a field of this
 * class.
 */
public class ProdutoRecomendadoEntity implements IEntity<ProdutoRecomendadoEntity>, Cloneable, IPontoGPSArea {

    protected Identity<ProjetoAgricolaAreaEntity> area;
    protected Identity<AtendimentoEntity> atendimento;
    protected Identity<CulturaEntity> cultura;
    protected Identity<ProdutoAggregate> produto;
    protected Identity<ProdutoCompendioEntity> produtoCompendio;
    protected Identity<SafraEntity> safra;
	/**
	 * Holds the GPS points and the mapped-area colour; clonar gives the copy its own clone of this
	 * component instead of sharing it.
	 */
	protected PontoGpsComponente pontosGPS;
    protected Identity<UsuarioEntity> usuario;
    protected Identity<UnidadeMedidaEntity> unidadeMedida;
    /**
     * Keyed by the string form of each applied product's id, so adding an entry with an id already
     * present replaces the earlier one rather than duplicating it.
     */
    protected Map<String, ProdutoAplicacaoEntity> produtosAplicado;
    /**
     * Keyed by the string form of each image id; adicionarImagem assigns the id before inserting,
     * so the key matches the id the image is persisted with.
     */
    protected Map<String, ProdutoRecomendadoImagemEntity> imagens;

    protected String descricao;
    protected String observacao;
    protected String modoAplicacao;

    protected BigDecimal doseBomba;
    protected BigDecimal tamanhoArea;
    protected BigDecimal quantidadeCompra;
    protected BigDecimal precoVendaOrcado;
    protected BigDecimal quantidadeEstoque;
    protected BigDecimal capacidadePulverizador;
    protected BigDecimal dosagem;
    protected BigDecimal vazao;
    protected Date dataAplicacao;
    protected Date data;
    /**
     * Primary key; getId wraps it on each call, adicionarImagem links new images to it, and clonar
     * replaces it with a freshly generated one.
     */
    protected long pk;

    /**
     * Lista de identityes <b>OcorrenciaIdentificadaEntity</b>.
     */
    protected List<Identity<OcorrenciaIdentificadaEntity>> ocorrencias;

                
	/**
	 * Builds a new Identity from pk each time, so two calls give equal but separate objects.
	 */
	@Override
	public Identity<ProdutoRecomendadoEntity> getId() {
		return Identity.createFrom(this.pk);
	}

	public Date getData() {
		return data;
	}

	public Date getDataAplicacao() {
		return dataAplicacao;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getObservacao() {
		return observacao;
	}

	public String getModoAplicacao() {
		return modoAplicacao;
	}

	public BigDecimal getVazao() {
		return vazao;
	}

	public BigDecimal getDosagem() {
		return dosagem;
	}

	public BigDecimal getDoseBomba() {
		return doseBomba;
	}

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public BigDecimal getQuantidadeCompra() {
		return quantidadeCompra;
	}

	public BigDecimal getPrecoVendaOrcado() {
		return precoVendaOrcado;
	}

	public BigDecimal getQuantidadeEstoque() {
		return quantidadeEstoque;
	}

	public BigDecimal getCapacidadePulverizador() {
		return capacidadePulverizador;
	}

	public Identity<SafraEntity> getSafra() {
		return safra;
	}

	public Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}

	public Identity<ProdutoAggregate> getProduto() {
		return produto;
	}

	public Identity<UnidadeMedidaEntity> getUnidadeMedida() {
		return unidadeMedida;
	}

	public Identity<ProdutoCompendioEntity> getProdutoCompendio() {
		return produtoCompendio;
	}

	public List<Identity<OcorrenciaIdentificadaEntity>> getOcorrencias() {
		return ocorrencias;
	}

	public Identity<AtendimentoEntity> getAtendimento() {
		return atendimento;
	}

	public Identity<ProjetoAgricolaAreaEntity> getArea() {
		return area;
	}

	public Identity<CulturaEntity> getCultura() {
		return cultura;
	}

	/**
	 * Returns the map's live values view: later additions or removals through adicionarImagem or
	 * removerImagem show up in a collection obtained earlier.
	 */
	public Collection<ProdutoRecomendadoImagemEntity> getImagens() {
		return this.imagens.values();
	}

	public ProdutoRecomendadoImagemEntity getImagem(String idImagem){
		return this.imagens.get(idImagem);
	}

	public ProdutoAplicacaoEntity getProdutoAplicacao(String idProduto){
		return this.produtosAplicado.get(idProduto);
	}

	public Collection<ProdutoAplicacaoEntity> getProdutosAplicados(){
		return this.produtosAplicado.values();
	}

	public Collection<PontoGpsEntity> getPontos(){
		return this.pontosGPS.getPontos();
	}

    /**
     * Total quantity equals area times dosage, with the dosage first brought back to the product's
     * default unit when a conversion exists. Example: tamanhoArea 10, dosagem 2000 and a
     * conversion factor of 1000 give 2000 / 1000 = 2, so the total is 10 × 2 = 20. Without a
     * conversion the raw dosage is used (10 × 2000 = 20000). A missing area or dosage yields zero,
     * and any failure is rethrown as LogicException.
     */
    public BigDecimal getTotal(ProjetoAgricolaCache cache) throws Exception {
        try {
            BigDecimal retorno;

            if ((this.getTamanhoArea() != null) && (this.getDosagem() != null)) {
                ConversaoUnidadeMedida fatorConversao = null;
                // A unit identity of 0 counts as no unit, so no conversion is looked up and the
                // raw dosage applies.
                if ((this.getUnidadeMedida() != null) && (this.getUnidadeMedida().longValue() != 0)) {
                    IProduto produto = null;
                    // isCompendio decides whether the default unit comes from the compendium
                    // product or from the regular product, matching the choice made in
                    // getProdutoResumo.
                    if(!isCompendio()){
                        produto = cache.getProduto(this.getProduto().longValue());
                    }else if(isCompendio()){
                        produto = cache.getCompendio(this.getProdutoCompendio().longValue());
                    }
                    // If the cache has no product, or the product has no default unit,
                    // fatorConversao stays null and the raw dosage is used.
                    if(produto != null && produto.getUnidadeMedidaPadrao() != null){
                        // The conversion is requested from the product's default unit to the unit
                        // the recommendation was entered in.
                        fatorConversao = cache.getConversao(produto.getUnidadeMedidaPadrao().getPK(), this.getUnidadeMedida().longValue());
                    }
                }
                
                if (fatorConversao != null) {
                    BigDecimal dosagemOriginal = DecimalUtils.dividir(this.getDosagem(), fatorConversao.getFatorConversao());
                    // When the division gives null, the calculation falls back to the unconverted
                    // dosage instead of failing.
                    if (dosagemOriginal != null) {                    
                        retorno = DecimalUtils.mul(this.getTamanhoArea(), dosagemOriginal);
                    } else {
                        retorno = DecimalUtils.mul(this.getTamanhoArea(), this.getDosagem());
                    }
                } else {
                    retorno = DecimalUtils.mul(this.getTamanhoArea(), this.getDosagem());
                }
            } else {
                retorno = DecimalUtils.zero();
            }

		    return retorno;
        } catch (Exception e) {
            throw new LogicException(e);
        }
	}

    /**
     * Reads the product straight from its DAO by primary key, without going through the
     * ProjetoAgricolaCache that the other methods use.
     */
    public Produto buscaProduto(Long idProduto) throws Exception {
        IProdutoDAO dao = (IProdutoDAO) DAOFactory.getFactory().getDaoByEntity(Produto.class);
        Produto produto = dao.findByPk(idProduto);
        return produto;
    }

    /**
     * Same direct DAO lookup as buscaProduto, but against compendium products.
     */
    public ProdutoCompendio buscaProdutoCompendio(Long idProduto) throws Exception {
        IProdutoCompendioDAO dao = (IProdutoCompendioDAO) DAOFactory.getFactory().getDaoByEntity(ProdutoCompendio.class);
        ProdutoCompendio produto = dao.findByPk(idProduto);
        return produto;
    }

	/**
	 * Queries conversions from the first unit (origin) to the second (destination) and copies only
	 * the first match into a transfer object; it returns null when no conversion row exists for
	 * that pair.
	 */
	public ConversaoUnidadeMedidaTO buscaConversaoUnidadeMedida(Long idUnidadeMedida, Long idUnidadeMedidaFatorConversao) throws Exception {

        ConversaoUnidadeMedidaQueryBuilder queryCUM = new ConversaoUnidadeMedidaQueryBuilder();
        queryCUM.unidadeMedidaOrigem(idUnidadeMedida);
        queryCUM.unidadeMedidaDestino(idUnidadeMedidaFatorConversao);

        List<ConversaoUnidadeMedida> conversaoUM = queryCUM.getLista();

        ConversaoUnidadeMedidaTO to;
        if (conversaoUM.size() > 0) {
            ConversaoUnidadeMedida item = conversaoUM.get(0);

            to = new ConversaoUnidadeMedidaTO();

            to.setDescricaoUnidadeMedidaDestino(item.getUnidadeMedidaDestino().getDescricao());
            to.setFatorConversao(item.getFatorConversao());
            to.setIdUnidadeMedidaDestino(item.getUnidadeMedidaDestino().getPK());
            to.setIdUnidadeMedidaOrigem(item.getUnidadeMedidaOrigem().getPK());
            to.setPk(item.getPK());
        } else {
            to = null;
        }
        return to;
    }

	/**
	 * Picks the compendium product or the regular product by isCompendio, then resolves its
	 * default unit through the cache and wraps its group as a ComboTO; the unit and the group stay
	 * null when the product has none.
	 */
	private ProdutoResumoTO getProdutoResumo(ProjetoAgricolaCache cache) throws Exception {
        
        IProduto produto;
        if(!isCompendio()){
            produto = cache.getProduto(this.produto.longValue());
        }else{
            produto = cache.getCompendio(this.produtoCompendio.longValue());
        }

		UnidadeMedidaTO unidadeMedida = null;

        if (produto.getUnidadeMedidaPadrao() != null) {
            UnidadeMedida unidadePadrao = cache.getUnidadeMedida(produto.getUnidadeMedidaPadrao().getPK());
            unidadeMedida = UnidadeMedidaTO.createFrom(unidadePadrao);
        }

		ComboTO grupo = null;
		GrupoProduto grupoProduto = produto.getGrupoProduto();
		if(grupoProduto!=null) {
			grupo = new ComboTO(grupoProduto.getPK(), grupoProduto.getDescricao());
		}
		
        ProdutoResumoTO produtoResumo = new ProdutoResumoTO(produto.getPK(), produto.getCodigo(),
                produto.getDescricao(), unidadeMedida, grupo);

        return produtoResumo;
        
	}

	public void alterarPk(long pk) {
		this.pk = pk;
	}

	public void alterarData(Date data) {
		this.data = data;
	}

	public void alterarDataAplicacao(Date dataAplicacao) {
		this.dataAplicacao = dataAplicacao;
	}

	public void alterarDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void alterarObservacao(String observacao) {
		this.observacao = observacao;
	}

	public void alterarModoAplicacao(String modoAplicacao) {
		this.modoAplicacao = modoAplicacao;
	}

	public void alterarVazao(BigDecimal vazao) {
		this.vazao = vazao;
	}

	public void alterarDosagem(BigDecimal dosagem) {
		this.dosagem = dosagem;
	}

	public void alterarDoseBomba(BigDecimal doseBomba) {
		this.doseBomba = doseBomba;
	}

	public void alterarTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	public void alterarQuantidadeCompra(BigDecimal quantidadeCompra) {
		this.quantidadeCompra = quantidadeCompra;
	}

	public void alterarPrecoVendaOrcado(BigDecimal precoVendaOrcado) {
		this.precoVendaOrcado = precoVendaOrcado;
	}

	public void alterarQuantidadeEstoque(BigDecimal quantidadeEstoque) {
		this.quantidadeEstoque = quantidadeEstoque;
	}

	public void alterarCapacidadePulverizador(BigDecimal capacidadePulverizador) {
		this.capacidadePulverizador = capacidadePulverizador;
	}

	public void alterarSafra(Identity<SafraEntity> safra) {
		this.safra = safra;
	}

	public void alterarUnidadeMedida(Identity<UnidadeMedidaEntity> um) {
		this.unidadeMedida = um;
	}

	public void alterarUsuario(Identity<UsuarioEntity> usuario) {
		this.usuario = usuario;
	}

	public void alterarProduto(Identity<ProdutoAggregate> produto) {
		this.produto = produto;
	}

	public void alterarProdutoCompendio(Identity<ProdutoCompendioEntity> produtoCompendio) {
		this.produtoCompendio = produtoCompendio;
	}

	public void alterarArea(Identity<ProjetoAgricolaAreaEntity> area) {
		this.area = area;
	}

	public void alterarCultura(Identity<CulturaEntity> cultura) {
		this.cultura = cultura;
	}

	public void alterarOcorrencia(List<Identity<OcorrenciaIdentificadaEntity>> ocorrencias) {
		this.ocorrencias = ocorrencias;
	}

	public void alterarImagens(Map<String, ProdutoRecomendadoImagemEntity> imagens){
		this.imagens = imagens;
	}    

	/**
	 * The safra check runs before the map is touched, so with a closed safra a LogicException is
	 * thrown and the applied products are left unchanged.
	 */
	public void adicionarProdutoAplicado(ProdutoAplicacaoEntity produtoAplicado) throws LogicException {
		validaSafraEncerrada();
		this.produtosAplicado.put(produtoAplicado.getId().toString(), produtoAplicado);
	}

	/**
	 * Removal is keyed by the entity's id string; an entry that is not present is simply ignored
	 * once the safra check passes.
	 */
	public void removerProdutoAplicado(ProdutoAplicacaoEntity produtoAplicado)  throws LogicException {
		validaSafraEncerrada();
		this.produtosAplicado.remove(produtoAplicado.getId().toString());
	}


	/**
	 * Guarded by the same closed-safra check as the applied-product methods before the point goes
	 * to the GPS component.
	 */
	@Override
	public void adicionarPontosGPS(PontoGpsEntity ponto) throws LogicException, ValidationException {
		validaSafraEncerrada();
		this.pontosGPS.adicionarPontoGPS(ponto);
	}

	@Override
	public void removerPontoGPS(Identity<PontoGpsEntity> pontoGPS) throws LogicException {
		validaSafraEncerrada();
		this.pontosGPS.removerPontoGPS(pontoGPS);
	}

	/**
	 * Converts the string id into an Identity because the GPS component looks points up by
	 * identity.
	 */
	@Override
	public PontoGpsEntity getPontoGPS(String idPontoGPS) {
		Identity<PontoGpsEntity> pontoGPS = Identity.createFrom(idPontoGPS);
		return this.pontosGPS.getPontoGPS(pontoGPS);
	}
	
	/**
	 * Checks the image size first, then runs the image validator; either step can throw and stop
	 * the add.
	 */
	public void validarImagem(ProdutoRecomendadoImagemEntity entity) throws ValidationException, LogicException, WSException {
		ImagemValidacao.validaTamanhoPermitidoImagem(entity.getImagem());
		new ValidarProdutoRecomendadoImagem().isValid(entity);
	}

	/**
	 * Order matters here: validate, assign a generated pk when the id is null or 0, link the image
	 * to this entity, store it in the map under its final id, then persist it. A WSException from
	 * validation is rethrown as LogicException.
	 */
	public void adicionarImagem(ProdutoRecomendadoImagemEntity entity) throws ValidationException, LogicException {
		try {
			validarImagem(entity);
			if(entity.getId()==null||entity.getId().longValue()==0){
				entity.alterarPk(ModelUtil.generateId(ProdutoRecomendaImagem.class));
			}
			entity.alterarProdutoRecomendado(this.getId());
			this.imagens.put(entity.getId().toString(), entity);
			new ProdutoRecomendadoImagemEntityRepository().add(entity);
		} catch (WSException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Takes the image out of the map first; an unknown id throws LogicException before the
	 * repository is called, and a repository failure is rethrown as LogicException.
	 */
	public void removerImagem(String idImagem) throws LogicException {

		ProdutoRecomendadoImagemEntity imagem = imagens.remove(idImagem);

		if (imagem == null)
			throw new LogicException("Imagem não encontrada para remoção");

		try {
			new ProdutoRecomendadoImagemEntityRepository().remove(imagem);
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Computes (pulverizador / vazao) × dosagem. Example: 200 / 100 = 2, times a dosage of 1.5
	 * gives 3. It only uses its arguments and neither reads nor changes the entity's fields.
	 */
	public BigDecimal calculaDoseBomba(BigDecimal pulverizador, BigDecimal vazao, BigDecimal dosagem) {
		BigDecimal doseBomba = DecimalUtils.dividir(pulverizador, vazao);
		return DecimalUtils.multiplicar(doseBomba, dosagem);
	}

    /**
     * Shared guard for the mutating methods; it throws LogicException carrying the message key
     * below when the safra is closed.
     */
    private void validaSafraEncerrada() throws LogicException{


        if (this.isSafraEncerrada()) {
            throw new LogicException("standard.agricola.safraencerrada");
        }

    }
    /**Retona se a Safra Relacionada a esta entidade já está encerrada
     */
    public boolean isSafraEncerrada() throws LogicException {
        // Loads the safra from its repository on every call, so each guarded mutation costs one
        // lookup; a repository failure surfaces as LogicException.
        try {
            SafraEntity safra = new SafraEntityRepository().get(this.getSafra());
            return safra.isSafraEncerrada();
        } catch (RepositoryException e) {
            throw new LogicException(e);
        }

    }

	/**
	 * Fetches the crop from its repository on each call; getProdutoTO calls this up to three times
	 * while building one unit label.
	 */
	protected CulturaEntity getCulturaEntity() throws LogicException {

		try {

            CulturaEntity cultura = new CulturaEntityRepository().get(this.getCultura());
			return cultura;
			
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

    /**
     * Copies every scalar field onto the persistence model and turns each identity into a model
     * reference through ModelUtil.fromIdentity. The occurrence and applied-product link lists are
     * merged into what the model already holds, while the image list is rebuilt from scratch.
     */
    protected void toProdutoRecomendado(ProdutoRecomendado produto) {
        produto.setPK(pk);
        produto.setData(this.data);
        produto.setVazao(this.vazao);
        produto.setDosagem(this.dosagem);
        produto.setDoseBomba(this.doseBomba);
        produto.setDescricao(this.descricao);
        produto.setObservacao(this.observacao);
        produto.setTamanhoArea(this.tamanhoArea);
        produto.setModoAplicacao(this.modoAplicacao);
        produto.setPrecoVendaOrcado(this.precoVendaOrcado);
        produto.setQuantidadeCompra(this.quantidadeCompra);
        produto.setQuantidadeEstoque(this.quantidadeEstoque);
        produto.setDataSugestaoAplicacao(this.dataAplicacao);
        produto.setCapacidadePulverizador(this.capacidadePulverizador);


        produto.setUsuario(ModelUtil.fromIdentity(this.usuario, Usuario.class));
        produto.setProduto(ModelUtil.fromIdentity(this.produto, Produto.class));
        produto.setAtendimento(ModelUtil.fromIdentity(this.atendimento, Atendimento.class));
        produto.setUnidadeMedida(ModelUtil.fromIdentity(this.unidadeMedida, UnidadeMedida.class));
        produto.setProjetoAgricolaArea(ModelUtil.fromIdentity(this.area, ProjetoAgricolaArea.class));
        produto.setProdutoCompendio(ModelUtil.fromIdentity(this.produtoCompendio, ProdutoCompendio.class));
        
        // Only occurrences whose pk is not already linked get a new link row. Example: with
        // existing links for 5 and 7 and ocorrencias holding 5 and 9, only 9 is added, and the
        // link for 7 is kept. A null ocorrencias list leaves the model's list untouched.
        if (this.ocorrencias != null) {
        	List<ProdutoReOIdentificada> lista = produto.getProdutoReOIdentificadaList();
        	if(lista==null){
        		lista = new ArrayList<ProdutoReOIdentificada>();
        	}
        	
        	Set<Long> ocorrenciaExists = new HashSet<Long>();
        	for(ProdutoReOIdentificada pro: lista){
        		ocorrenciaExists.add(pro.getOcorrenciaIdentificada().getPK());
        	}    
        	
        	for (Identity<OcorrenciaIdentificadaEntity> ocoIdentity : this.ocorrencias) {
                OcorrenciaIdentificada oi = ModelUtil.fromIdentity(ocoIdentity, OcorrenciaIdentificada.class);
                if(!ocorrenciaExists.contains(oi.getPK())){
                		ProdutoReOIdentificada pro = new ProdutoReOIdentificada();
                		pro.setProdutoRecomendado(produto);
                		pro.setOcorrenciaIdentificada(oi);
                		lista.add(pro);
                }
            }
            produto.setProdutoReOIdentificadaList(lista);
        }
        
        // Same merge by pk as for occurrences: existing link rows are kept, and a new
        // ProdutoRecProAplicacao is created only for applied products not yet linked.
        if (this.produtosAplicado != null) {
        	List<ProdutoRecProAplicacao> lista = produto.getProdutoRecProAplicacaoList();
        	if(lista==null){
        		lista = new ArrayList<ProdutoRecProAplicacao>();
        	}
        	
        	Set<Long> aplicacaoExists = new HashSet<Long>();
        	for(ProdutoRecProAplicacao prpa: lista){
        		aplicacaoExists.add(prpa.getProdutoAplicacao().getPK());
        	}    
            
                for (ProdutoAplicacaoEntity entity : this.produtosAplicado.values()) {
                	ProdutoAplicacao ap = ModelUtil.fromIdentity(entity.getId(), ProdutoAplicacao.class);
                	if(!aplicacaoExists.contains(ap.getPK())){
                    	ProdutoRecProAplicacao prpa = new ProdutoRecProAplicacao();
                    	prpa.setProdutoAplicacao(ap);
                    	prpa.setProdutoRecomendado(produto);
                    	lista.add(prpa);
                	}	
                }          
                produto.setProdutoRecProAplicacaoList(lista);
        }

        
		// Unlike the two lists above, the image list is replaced with one reference per current
		// image, so model entries for images no longer in the map are dropped.
		if (this.imagens != null) {
			List<ProdutoRecomendaImagem> imagemRecomendado = new ArrayList<ProdutoRecomendaImagem>(0);
			for (ProdutoRecomendadoImagemEntity imagem : getImagens()) {
				imagemRecomendado.add(ModelUtil.fromIdentity(imagem.getId(), ProdutoRecomendaImagem.class));
			}
			produto.setProdutoRecomendaImagemList(imagemRecomendado);
		}


    }


	/**
	 * Builds the screen transfer object from the cached product summary, the computed total, the
	 * unit labels, the joined occurrence descriptions, the string ids of the linked entities, the
	 * GPS points with their colour, and the images.
	 */
	public ProdutoAgricolaTO getProdutoTO(ProjetoAgricolaCache cache) throws Exception {

		try {

	        ProdutoResumoTO produto = getProdutoResumo(cache);
	
	        ProdutoAgricolaTO to = new ProdutoAgricolaTO();
	        
	        to.setData(this.getData());
	        to.setTotal(this.getTotal(cache));
	        to.setVazao(this.getVazao());
	        to.setDosagem(this.getDosagem());
	        to.setChave(this.getId().toString());
	        to.setDoseBomba(this.getDoseBomba());
	        to.setTamanhoArea(this.getTamanhoArea());
	        to.setProdutoResumo(produto);
	        to.setModoApliccao(this.getModoAplicacao());
	        to.setDataAplicacao(this.getDataAplicacao());
	        to.setCapacidadePulverizador(this.getCapacidadePulverizador());
	
	        to.setPercentualAcerto(DecimalUtils.zero());
	        to.setResultadoAplicacao(null);      
	        
	        // The transfer object's recommended-product list holds only this entity's own id.
	        ArrayList<String> list = new ArrayList<String>();
	        list.add(this.getId().toString());
	        to.setProdutoRecomendadoList(list);
	        
	        // The dosage label starts with the recommendation's own unit abbreviation when one is
	        // set, and otherwise uses the product's default unit abbreviation.
	        UnidadeMedidaEntity um = null;
	        if (this.getUnidadeMedida()!=null) {
	            um = new UnidadeMedidaEntityRepository().getByPk(this.getUnidadeMedida().longValue());	        	
	        }
	    
	        StringBuffer sb = new StringBuffer();
	    
	        if(um != null){
	            sb.append(um.getSglUnidadeMedida());
	        }else{
	            sb.append(produto.getUnidadeMedida() == null ? "" : produto.getUnidadeMedida().getSglUnidadeMedida());
	        }

	        // A "/" separates the product unit from the crop's area unit. Example: "L" and "ha"
	        // give "L/ha", while "L" with no area unit gives just "L".
	        if(this.getCulturaEntity().getUnidadeMedidaArea()!=null||produto.getUnidadeMedida() == null){
	        	sb.append("/");
	        }
	    
	        sb.append(this.getCulturaEntity().getUnidadeMedidaArea() == null ? "" : this.getCulturaEntity().getUnidadeMedidaArea().getSglUnidadeMedida());
	    
	        to.setUnidadeDosagem(sb.toString());
	        to.setUnidadeTotal(produto.getUnidadeMedida() == null ? "" : produto.getUnidadeMedida().getSglUnidadeMedida());
	    
	        // Each occurrence is loaded through the DAO and its degenerative-occurrence
	        // description is appended, so descriptions A and B give "A, B.". Occurrences without a
	        // degenerative occurrence add no text.
	        if (this.getOcorrencias() != null && this.getOcorrencias().size() > 0) {
	    
	            List<Identity<OcorrenciaIdentificadaEntity>> lista = this.getOcorrencias();
	    
	            StringBuffer descricoes = new StringBuffer();
	    
	            IOcorrenciaIdentificadaDAO oiDao = (IOcorrenciaIdentificadaDAO) DAOFactory.getDao(OcorrenciaIdentificada.class);
	            for (int i = 0; i < lista.size(); i++) {
	
	                long idOcorrenciaIdentificada = lista.get(i).longValue();
	                OcorrenciaIdentificada oi = (OcorrenciaIdentificada) oiDao.findByPk(idOcorrenciaIdentificada);
	
	                OcorrenciaDegenerativa od = oi.getOcorrenciaDegenerativa();
	                if (od != null) {
	                    String desc = od.getDescricao();
	                    descricoes.append(desc);
	
	                    if (i + 1 < lista.size()) {
	                        descricoes.append(", ");
	                    }
	                }
	            }
	    
	            descricoes.append(".");
	    
	            to.setOcorrenciaOrigem(descricoes.toString());
	    
	            ArrayList<String> listaIDs = new ArrayList<String>();
	            for (Identity<OcorrenciaIdentificadaEntity> identity : lista) {
	                listaIDs.add(identity.longValue() + "");
	            }
	            to.setOcorrenciaIdentificadaList(listaIDs);
	        }
	    
	        if (this.getAtendimento() != null) {
	            to.setIdAtendimento(this.getAtendimento().toString());
	        }
	    
	        if (this.getProduto() != null) {
	            to.setIdProduto(this.getProduto().toString());
	        }
	        
	        if (this.getProdutoCompendio() != null) {
	            to.setIdProdutoCompendio(this.getProdutoCompendio().toString());
	        }
	    
	        if (this.getUsuario() != null) {
	            to.setIdUsuario(this.getUsuario().toString());
	        }
	    
	        if (this.getArea() != null) {
	            to.setIdArea(this.getArea().toString());
	        }
	    
	        if (this.getUnidadeMedida() != null) {
	            to.setIdUnidadeMedida(this.getUnidadeMedida().toString());
	        }

	        // Points are taken at default quality, and the colour comes from the same GPS
	        // component.
	        to.setPontos(pontosGPS.getPontosGPSTO());
	        to.setCorAreaMapeada(this.getCor());

			if (this.imagens != null) {
				ArrayList<ImagemProdutoRecomendadoTO> imagens = new ArrayList<>();
				for (ProdutoRecomendadoImagemEntity entity : this.getImagens()) {
					imagens.add(entity.getImagemProdutoRecomendadoTO());
				}
				to.setImagensProdutoRecomendado(imagens);
			}
	
	        return to;
	    
		} catch (DAOException e) {
			throw new LogicException(e);
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}

    }

	@Override
	public List<PontoGpsTO> getPontosGPSTO() {
		return this.getPontosGPSTO(false);
	}
	
	@Override
	public List<PontoGpsTO> getPontosGPSTO(boolean forceHighQuality) {
		return this.pontosGPS.getPontosGPSTO(forceHighQuality);
	}

	@Override
	public void concluir() throws ValidationException, WSException {
		new ProdutoRecomendadoEntityRepository().add(this);
	}

	/**
	 * Builds the area-summary node for this recommendation and nests one child node per applied
	 * product. The description source is chosen by whether produto is non-null, not by
	 * isCompendio.
	 */
	public ResumoAreaTO getResumoAreaItem(ProjetoAgricolaCache cache) throws Exception{

		ResumoAreaTO item = new ResumoAreaTO();

        if(this.produto != null){
	        Produto produto = cache.getProduto(this.produto.longValue());
	        item.setDescricao(produto.getDescricao());
        }else{
            ProdutoCompendio compendio = cache.getCompendio(this.produtoCompendio.longValue());
	        item.setDescricao(compendio.getDescricao());
		}

		item.setDestino(IProjetoAgricolaFacade.SglDestinoResumoArea.PRODUTO_RECOMENDADO);
		item.setIcone("recomendacao.png");
		item.setIdArea(this.getArea().toString());
		item.setIdItem(this.getId().toString());

		// The child list is only created when applied products exist; with none, resumos stays
		// unset and the loop below does nothing.
		if(this.getProdutosAplicados().size() > 0){
			item.setResumos(new ArrayList<ResumoAreaTO>(1));
		}

		for(ProdutoAplicacaoEntity produtoAplicado : this.getProdutosAplicados()){
			item.getResumos().add(produtoAplicado.getResumoAreaItem(cache));
		}

		return item;
	}


	/**
	 * Converts each image to its transfer object; with no images it returns an empty list.
	 */
	public List<ImagemProdutoRecomendadoTO> getImagensTO() {
		List<ImagemProdutoRecomendadoTO> lista = new ArrayList<ImagemProdutoRecomendadoTO>(0);
		for (ProdutoRecomendadoImagemEntity entity : this.getImagens()) {
			lista.add(entity.getImagemProdutoRecomendadoTO());
		}
		return lista;
	}
	
	/**
	 * Makes a shallow copy with Object.clone, then gives it a new pk, an empty applied-products
	 * map and its own clone of the GPS component. Identity fields and the ocorrencias list
	 * reference stay shared with the original.
	 */
	public ProdutoRecomendadoEntity clonar() throws LogicException{
		try {
			ProdutoRecomendadoEntity entity = (ProdutoRecomendadoEntity) super.clone();
			// The new pk must be set before the images are re-added, because adicionarImagem links
			// each image to getId() of the copy.
			entity.alterarPk(ModelUtil.generateId(ProdutoRecomendado.class));
			entity.produtosAplicado = new HashMap<String, ProdutoAplicacaoEntity>();
			entity.pontosGPS = this.pontosGPS.clonar();

			entity.imagens = new HashMap<String, ProdutoRecomendadoImagemEntity>();
			// Each cloned image goes through adicionarImagem, so it is validated, linked to the
			// copy and persisted immediately; a ValidationException is rethrown as LogicException.
			for (ProdutoRecomendadoImagemEntity imagem : getImagens()) {
				entity.adicionarImagem(imagem.clonar());
			}
			return entity;
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		} catch (ValidationException e) {
			throw new LogicException(e);
		}
	}


	@Override
	public void alterarCor(String cor) {
		this.pontosGPS.setCorAreaMapeada(cor);
	}

	@Override
	public String getCor() {
		return this.pontosGPS.getCorAreaMapeada();
	}
	
	@Override
	public void alterarPontos(List<PontoGpsTO> newPoints) throws WSException, ValidationException {
		this.pontosGPS.alterarPontosGPS(newPoints);
	}

    /**
     * True only when the occurrence list is non-null and has at least one entry.
     */
    public boolean contemOcorrencia(){
        return this.ocorrencias != null && !this.ocorrencias.isEmpty();
    }
    /**
     * A compendium identity counts only when present and nonzero; otherwise getTotal and
     * getProdutoResumo fall back to the regular product.
     */
    public boolean isCompendio() {
        return this.produtoCompendio != null && this.produtoCompendio.longValue() != 0;
    }
}
