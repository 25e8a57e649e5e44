/*
 * Domain entity for an occurrence identified on an agricultural area. It holds scalar data,
 * Identity references to related entities, maps of images, recommended products and applied
 * products keyed by id string, and a GPS point component. The add and remove methods for products,
 * GPS points and images first load the referenced harvest through SafraEntityRepository and throw
 * LogicException if it is closed; adicionarImagemSemValidarSafra is the one adder that skips this
 * check. getOcorrenciaTO and getResumoAreaItem build transfer objects, looking up descriptions
 * through repositories or a cache, and toOcorrenciaIdentificada copies state into the persistence
 * model. The three maps and pontosGPS are read without null checks, so they must be set before
 * those methods run.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelComprometimento;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.OcorrenciaIdentificadaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ResumoAreaTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.estagio.EstagioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.nivelcomprometimento.NivelComprometimentoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciadegenerativa.OcorrenciaDegenerativaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciadegenerativa.OcorrenciaDegenerativaEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentiimagem.OcorrenciaIdentImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentiimagem.OcorrenciaIdentImagemEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentiimagem.validacao.ValidarOcorrenciaIdentImagem;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.pontogpsarea.IPontoGPSArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.ProdutoAplicacaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaCache;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.SafraEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.SafraEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoocorrencia.TipoOcorrenciaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoocorrencia.TipoOcorrenciaEntityFactory;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.componente.PontoGpsComponente;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.validation.api.types.ImagemValidacao;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cloneable is what lets clonar call super.clone. The IPontoGPSArea methods (points, colour, GPS
 * transfer objects) all delegate to pontosGPS.
 */
public class OcorrenciaIdentificadaEntity implements IEntity<OcorrenciaIdentificadaEntity>, Cloneable,
		IPontoGPSArea {
	
	/**
	 * Raw key; getId wraps it in a new Identity on each call, so later alterarPk calls change what
	 * getId returns.
	 */
	protected long pk;
    protected Date data;
    protected String observacao;
    protected BigDecimal tamanhoArea;
    protected BigDecimal percentualPerda;
    protected Identity<SafraEntity> safra;
    protected Identity<TipoOcorrenciaEntity> tipo;
    protected Identity<NivelComprometimentoEntity> nivelComprometimento; 
    protected Identity<EstagioEntity> estagio;
    protected Identity<UsuarioEntity> usuario;
    protected Identity<OcorrenciaDegenerativaEntity> ocorrenciaDegenerativa;
    protected Identity<AtendimentoEntity> atendimento;
    protected Identity<ProjetoAgricolaAreaEntity> area;
    /**
     * Keyed by the image id's toString, so adding an image whose id is already present replaces
     * the earlier entry.
     */
    protected Map<String,OcorrenciaIdentImagemEntity> imagens;
    protected Map<String,ProdutoRecomendadoEntity> produtosRecomendados;
    protected Map<String, ProdutoAplicacaoEntity> produtoAplicacao;
    /**
     * Holds the GPS points and the mapped-area colour; getCor and alterarCor read and write the
     * colour here rather than in a field of this class.
     */
    protected PontoGpsComponente pontosGPS;
     
	@Override
	public Identity<OcorrenciaIdentificadaEntity> getId() {
		return Identity.createFrom(pk);
	}

	public Date getData() {
		return data;
	}

	public String getObservacao() {
		return observacao;
	}

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public BigDecimal getPercentualPerda() {
		return percentualPerda;
	}

	public Identity<SafraEntity> getSafra() {
		return safra;
	}

	public Identity<TipoOcorrenciaEntity> getTipo() {
		return tipo;
	}

	public Identity<NivelComprometimentoEntity> getNivelComprometimento() {
		return nivelComprometimento;
	}

	public Identity<EstagioEntity> getEstagio() {
		return estagio;
	}

	public Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}

	public Identity<OcorrenciaDegenerativaEntity> getOcorrenciaDegenerativa() {
		return ocorrenciaDegenerativa;
	}

	public Identity<AtendimentoEntity> getAtendimento() {
		return atendimento;
	}

	public Identity<ProjetoAgricolaAreaEntity> getArea() {
		return area;
	}

	public Collection<OcorrenciaIdentImagemEntity> getImagens() {
		// Returns the live values view of the map, so removals made through the map show up in a
		// collection obtained earlier.
		return imagens.values();
	}

	public OcorrenciaIdentImagemEntity getImagem(String idImagem) {
		return imagens.get(idImagem);
	}

	public Collection<ProdutoRecomendadoEntity> getProdutosRecomendados() {
		return produtosRecomendados.values();
	}

	public Collection<ProdutoAplicacaoEntity> getProdutosAplicados() {
		return produtoAplicacao.values();
	}

	public Collection<PontoGpsEntity> getPontos() {
		return pontosGPS.getPontos();
	}

	
	/**
	 * Images already linked through alterarOcorrenciaIdentificada keep the id they received before
	 * this change.
	 */
	public void alterarPk(long pk) {
		this.pk = pk;
	}
	public void alterarData(Date data) {
		this.data = data;
	}

	public void alterarObservacao(String observacao) {
		this.observacao = observacao;
	}

	public void alterarTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	public void alterarPercentualPerda(BigDecimal percentualPerda) {
		this.percentualPerda = percentualPerda;
	}

	public void alterarSafra(Identity<SafraEntity> safra) {
		this.safra = safra;
	}

	public void alterarTipo(Identity<TipoOcorrenciaEntity> tipo) {
		this.tipo = tipo;
	}

	public void alterarNivelComprometimento(
			Identity<NivelComprometimentoEntity> nivelComprometimento) {
		this.nivelComprometimento = nivelComprometimento;
	}

	public void alterarEstagio(Identity<EstagioEntity> estagio) {
		this.estagio = estagio;
	}

	public void alterarUsuario(Identity<UsuarioEntity> usuario) {
		this.usuario = usuario;
	}
	

	public void alterarAtendimento(Identity<AtendimentoEntity> atendimento) {
		this.atendimento = atendimento;
	}

	public void alterarArea(Identity<ProjetoAgricolaAreaEntity> area) {
		this.area = area;
	}
	

	public void alterarOcorrenciaDegenerativa(
			Identity<OcorrenciaDegenerativaEntity> ocorrenciaDegenerativa) {
		this.ocorrenciaDegenerativa = ocorrenciaDegenerativa;
	}

	
	/**
	 * Stores the caller's map reference itself, with no validation and no closed-harvest check, so
	 * later changes made through either reference are seen by both.
	 */
	public void alterarImagens(Map<String, OcorrenciaIdentImagemEntity> imagens) {
		this.imagens = imagens;
	}
	
	/**
	 * Steps run in order: closed-harvest check, size and rule validation, id assignment, back-link
	 * to this occurrence, map insert, then an immediate repository add. A WSException raised
	 * during validation is rethrown as a LogicException.
	 */
	public void adicionarImagem(OcorrenciaIdentImagemEntity entity) throws ValidationException, LogicException {
		try{
			validaSafraEncerrada();
			validarImagem(entity);
			// An id of null or 0 gets a freshly generated key for OcorrenciaIdentImagem; any other
			// id is kept, so an image with id 42 is stored under the key "42".
			if(entity.getId() == null || entity.getId().longValue() == 0l)
				entity.alterarPk(ModelUtil.generateId(OcorrenciaIdentImagem.class));
			entity.alterarOcorrenciaIdentificada(getId());
			imagens.put(entity.getId().toString(), entity);
			new OcorrenciaIdentImagemEntityRepository().add(entity);
		}catch (WSException e){
			throw new LogicException(e);
		}
	}
	
	/**
	 * Same validation, id assignment, linking and map insert as adicionarImagem, but with no
	 * closed-harvest check and no repository add.
	 */
	public void adicionarImagemSemValidarSafra(OcorrenciaIdentImagemEntity entity) throws ValidationException, LogicException{
		try{
			validarImagem(entity);
			if(entity.getId() == null || entity.getId().longValue() == 0l)
				entity.alterarPk(ModelUtil.generateId(OcorrenciaIdentImagem.class));
			entity.alterarOcorrenciaIdentificada(getId());
			imagens.put(entity.getId().toString(), entity);
		}catch (WSException e){
			throw new LogicException(e);
		}
	}
	
	/**
	 * The file-size limit is checked before ValidarOcorrenciaIdentImagem runs, so an oversized
	 * image fails on size alone.
	 */
	public void validarImagem(OcorrenciaIdentImagemEntity entity) throws ValidationException, LogicException, WSException{
		//Recupera buffer da imagem e verifica se tamanho do arquivo da imagem esta dentro do limite permitido
		ImagemValidacao.validaTamanhoPermitidoImagem(entity.getImagem());
		new ValidarOcorrenciaIdentImagem().isValid(entity);
	}

	/**
	 * Throws only if the harvest is closed, the id is not in the map, or the repository removal
	 * fails.
	 */
	public void removerImagem(String idImagem) throws LogicException {
		validaSafraEncerrada();
		// The entry leaves the map before the repository call, so if removal then throws
		// RepositoryException the map no longer holds the image.
		OcorrenciaIdentImagemEntity imagem = imagens.remove(idImagem);
		if(imagem == null)
			throw new LogicException("Imagem não encontrada para remoção");
		try {
			new OcorrenciaIdentImagemEntityRepository().remove(imagem);
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	/**
	 * compareTo ignores scale, so 0.00 counts as no loss while 0.5 counts as a loss.
	 * percentualPerda must be non-null.
	 */
	public boolean isPerda(){
		return getPercentualPerda().compareTo(DecimalUtils.zero())!=0;
	}
	
	public void adicionarProdutoRecomendado(ProdutoRecomendadoEntity produto) throws LogicException{
		validaSafraEncerrada();
		// Keyed by the product id string, so adding a product with an existing id replaces the
		// previous entry.
		produtosRecomendados.put(produto.getId().toString(), produto);
	}
	
	public void removerProdutoRecomendado(String idProduto) throws LogicException{
		validaSafraEncerrada();
		// Removing an id that is not present changes nothing and raises no error.
		produtosRecomendados.remove(idProduto);
	}
	
	public void adicionarProdutoAplicacao(ProdutoAplicacaoEntity produto) throws LogicException{
		validaSafraEncerrada();
		produtoAplicacao.put(produto.getId().toString(), produto);
	}
	
	public void removerProdutoAplicacao(String idProduto) throws LogicException{
		validaSafraEncerrada();
		produtoAplicacao.remove(idProduto);
	}

	@Override
	public void adicionarPontosGPS(PontoGpsEntity ponto) throws LogicException, ValidationException {
		validaSafraEncerrada();
		pontosGPS.adicionarPontoGPS(ponto);
	}

	@Override
	public void removerPontoGPS(Identity<PontoGpsEntity> pontoGPS) throws LogicException {
		validaSafraEncerrada();
		pontosGPS.removerPontoGPS(pontoGPS);
	}
	
	@Override
	public PontoGpsEntity getPontoGPS(String idPontoGPS) {
		Identity<PontoGpsEntity> pontoGPS = Identity.createFrom(idPontoGPS);
		return pontosGPS.getPontoGPS(pontoGPS);
	}
	
	/**
	 * Shared guard for the add and remove methods; it performs one repository lookup per call.
	 */
	private void validaSafraEncerrada() throws LogicException{
		if(isSafraEncerrada())
			throw new LogicException("standard.agricola.safraencerrada");
	}
	
	public boolean isSafraEncerrada() throws LogicException{
		try{
			// Loads the harvest referenced by safra on each call, so the result reflects its
			// current stored state. RepositoryException is rethrown as LogicException.
			SafraEntity safra = new SafraEntityRepository().get(getSafra());
			return safra.isSafraEncerrada();
		}catch(RepositoryException e){
			throw new LogicException(e);
		}
	}

	/**
	 * Reference ids are copied as strings only when they are non-null. Descriptions for the
	 * degenerative occurrence and the occurrence type come from repository lookups, and any
	 * RepositoryException is rethrown as LogicException.
	 */
	public OcorrenciaIdentificadaTO getOcorrenciaTO() throws LogicException {
		try {
			OcorrenciaIdentificadaTO to = new OcorrenciaIdentificadaTO();
			to.setChave(getId().toString());
			to.setData(getData());
			to.setObservacao(getObservacao());
			to.setPercentualPerda(getPercentualPerda());
			to.setTamanhoArea(getTamanhoArea());
			if(getAtendimento() != null)
				to.setIdAtendimento(getAtendimento().toString());
			if(getEstagio() != null)
				to.setIdEstagio(getEstagio().toString());
			if(getNivelComprometimento() != null)
				to.setIdNivelComprometimento(getNivelComprometimento().toString());
			if(getOcorrenciaDegenerativa() != null)
				to.setIdOcorrenciaDegenerativa(getOcorrenciaDegenerativa().toString());
			if(getUsuario() != null)
				to.setIdUsuario(getUsuario().toString());
			
			if(getArea()!=null)
				to.setIdArea(getArea().toString());
			
			// Overwrites the id set above with the id of the loaded entity and adds its
			// description.
			if(getOcorrenciaDegenerativa() != null){
				EntityRepository<OcorrenciaDegenerativaEntity> repo = new EntityRepository<OcorrenciaDegenerativaEntity>(OcorrenciaDegenerativa.class, new OcorrenciaDegenerativaEntityFactory());
				OcorrenciaDegenerativaEntity ocorrencia = repo.get(ocorrenciaDegenerativa);
				to.setOcorrencia(ocorrencia.getDescricao());
				to.setIdOcorrenciaDegenerativa(ocorrencia.getId().toString());
			}
			if(getTipo() != null){
				EntityRepository<TipoOcorrenciaEntity> repo = new EntityRepository<TipoOcorrenciaEntity>(TipoOcorrencia.class, new TipoOcorrenciaEntityFactory());
				TipoOcorrenciaEntity tipo = repo.get(this.tipo);
				to.setTipo(tipo.getDescricao());
				to.setIdTipo(tipo.getId().toString());
			}
			ArrayList<ImagemTO> imagens = new ArrayList<ImagemTO>();
			for(OcorrenciaIdentImagemEntity imagem:getImagens()){
				imagens.add(imagem.getImagemTO());
			}
			to.setImagens(imagens);
			// Points and colour are taken from pontosGPS, so an occurrence with no mapped area
			// still needs a component instance here.
			to.setPontos(this.pontosGPS.getPontosGPSTO());
			to.setCorAreaMapeada(this.getCor());
			return to;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	@Override
	public List<PontoGpsTO> getPontosGPSTO() {
		// Uses false for forceHighQuality.
		return getPontosGPSTO(false);
	}

	@Override
	public List<PontoGpsTO> getPontosGPSTO(boolean forceHighQuality) {
		return pontosGPS.getPontosGPSTO(forceHighQuality);
	}

	@Override
	public void concluir() throws ValidationException, WSException {
		// Persists this entity through its repository; the IPontoGPSArea contract routes
		// completion here.
		new OcorrenciaIdentificadaEntityRepository().add(this);
	}

	/**
	 * Requires ocorrenciaDegenerativa and area to be non-null, because longValue and toString are
	 * called on them directly. The description is read from the cache, not from a repository.
	 */
	public ResumoAreaTO getResumoAreaItem(ProjetoAgricolaCache cache)  throws Exception{
		OcorrenciaDegenerativa ocorrenciaDegenerativa = cache.getOcorrenciaDegenerativa(getOcorrenciaDegenerativa().longValue());
		ResumoAreaTO item = new ResumoAreaTO();
		item.setDescricao(ocorrenciaDegenerativa.getDescricao());
		item.setDestino(IProjetoAgricolaFacade.SglDestinoResumoArea.OCORRENCIA_IDENTIFICADA);
		item.setIcone("ocorrencia.png");
		item.setIdArea(getArea().toString());
		item.setIdItem(getId().toString());
		// The child list is created only when at least one product exists; otherwise resumos stays
		// unset and neither loop adds anything.
		if(getProdutosRecomendados().size()>0 || getProdutosAplicados().size()>0)
			item.setResumos(new ArrayList<ResumoAreaTO>(0));
		for(ProdutoRecomendadoEntity produto:getProdutosRecomendados())
			item.getResumos().add(produto.getResumoAreaItem(cache));
		// Applied products with a null or empty recommended-product list become children; the
		// others are skipped. For example, 2 recommended plus 2 applied, one of them linked, gives
		// 3 children.
		for(ProdutoAplicacaoEntity produto:getProdutosAplicados()){
			if(produto.getProdutoRecomendadoList()==null || produto.getProdutoRecomendadoList().size()==0)
				item.getResumos().add(produto.getResumoAreaItem(cache));
		}
		return item;
	}	

	/**
	 * Returns an empty list when there are no images, and a new list on each call.
	 */
	public List<ImagemTO> getImagensTO(){
		List<ImagemTO> lista = new ArrayList<ImagemTO>(0);
		for(OcorrenciaIdentImagemEntity entity:getImagens())
			lista.add(entity.getImagemTO());
		return lista;
	}
	
	/**
	 * super.clone is shallow, so scalar fields and Identity references, including safra, are
	 * shared with the original. The maps and the GPS component are then replaced so the copy does
	 * not alias them.
	 */
	public OcorrenciaIdentificadaEntity clonar() throws ValidationException, LogicException{
		try {
			OcorrenciaIdentificadaEntity entity = (OcorrenciaIdentificadaEntity)super.clone();
			// The new pk must be set before images are re-added, because adicionarImagem links
			// each image to getId(); setting it later would tie the cloned images to the original
			// occurrence.
			entity.alterarPk(ModelUtil.generateId(OcorrenciaIdentificada.class));
			// Recommended and applied products are not carried over; the copy starts with both
			// maps empty.
			entity.produtoAplicacao = new HashMap<String, ProdutoAplicacaoEntity>();
			entity.produtosRecomendados = new HashMap<String, ProdutoRecomendadoEntity>(); 
			entity.imagens = new HashMap<String, OcorrenciaIdentImagemEntity>();
			for(OcorrenciaIdentImagemEntity imagem:getImagens())
				entity.adicionarImagem(imagem.clonar());
			entity.pontosGPS = pontosGPS.clonar();
			return entity;
		} catch (CloneNotSupportedException e) {
			//Throw never
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Identity references become model instances through ModelUtil.fromIdentity. Images are passed
	 * as id-only references built from each image id, not as full image data.
	 */
	protected void toOcorrenciaIdentificada(OcorrenciaIdentificada ocorrencia){
		ocorrencia.setPK(pk);
		ocorrencia.setData(data);
		ocorrencia.setObservacao(observacao);
		ocorrencia.setPercentualPerda(percentualPerda);
		ocorrencia.setTamanhoArea(tamanhoArea);
		ocorrencia.setEstagio(ModelUtil.fromIdentity(estagio, Estagio.class));
		ocorrencia.setUsuario(ModelUtil.fromIdentity(usuario, Usuario.class));
		ocorrencia.setAtendimento(ModelUtil.fromIdentity(atendimento, Atendimento.class));
		ocorrencia.setProjetoAgricolaArea(ModelUtil.fromIdentity(area, ProjetoAgricolaArea.class));
		ocorrencia.setOcorrenciaDegenerativa(ModelUtil.fromIdentity(ocorrenciaDegenerativa, OcorrenciaDegenerativa.class));
		ocorrencia.setNivelComprometimento(ModelUtil.fromIdentity(nivelComprometimento, NivelComprometimento.class));
		List<OcorrenciaIdentImagem> imagens = new ArrayList<OcorrenciaIdentImagem>(0);
		for(OcorrenciaIdentImagemEntity imagem:getImagens()){
			imagens.add(ModelUtil.fromIdentity(imagem.getId(), OcorrenciaIdentImagem.class));
		}
		ocorrencia.setOcorrenciaIdentImagemList(imagens);
	}
	
	@Override
	public void alterarCor(String cor) {
		// The colour lives on the GPS component, which getOcorrenciaTO reads through getCor.
		this.pontosGPS.setCorAreaMapeada(cor);
	}

	@Override
	public void alterarPontos(List<PontoGpsTO> newPoints) throws WSException, ValidationException {
		// Goes straight to the component; unlike adicionarPontosGPS and removerPontoGPS, no
		// closed-harvest check is made here.
		pontosGPS.alterarPontosGPS(newPoints);
	}

	@Override
	public String getCor() {
		return this.pontosGPS.getCorAreaMapeada();
	}
}
