/*
 * Holds one product application record as a domain entity: the product (catalogue or compendium),
 * dosage, area, sprayer figures, links to the harvest, user, service call, area, culture,
 * recommendations and occurrences, plus images and GPS points. Products are resolved through a
 * ProjetoAgricolaCache, which is used to derive the total dosage and to build transport objects,
 * while toProdutoAplicacao copies the state into the persistent model. Images live in a map keyed
 * by id string and are written to their own repository as soon as they are added or removed,
 * whereas concluir saves the entity itself. GPS changes go to a shared point component, and
 * single-point adds and removes first check that the harvest is not closed.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao;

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
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemProdutoAplicacaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProdutoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ResumoAreaTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.OcorrenciaIdentificadaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.pontogpsarea.IPontoGPSArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacaoimagem.ProdutoAplicacaoImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacaoimagem.ProdutoAplicacaoImagemEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacaoimagem.validacao.ValidarProdutoAplicacaoImagem;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtocompendio.ProdutoCompendioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntity;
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

public class ProdutoAplicacaoEntity implements IEntity<ProdutoAplicacaoEntity>, Cloneable, IPontoGPSArea{
	
	protected long pk;
	protected Date data;
	protected Date dataAplicacao;
	protected String descricao;
	protected String modoAplicacao;
	protected String resultadoAplicacao;
	protected BigDecimal vazao; 
	protected BigDecimal dosagem;
	protected BigDecimal doseBomba;
	protected BigDecimal tamanhoArea;
	protected BigDecimal capacidadePulverizador;
	protected BigDecimal percentualAcertoAplicacao;
	/**
	 * Owns the GPS points and the mapped-area colour; the point, colour and transport methods
	 * below all delegate to it, so it must be set before any of them run.
	 */
	protected PontoGpsComponente pontosGPS;
	
	protected Identity<ProdutoAggregate> produto;
	/**
	 * When set to a non-zero id this takes precedence over the catalogue product in isCompendio,
	 * getTotalDosagem and getProdutoResumo.
	 */
	protected Identity<ProdutoCompendioEntity> produtoCompendio;
	/**
	 * A non-empty list marks the record as coming from recommendations; toProdutoAplicacao turns
	 * each entry into a link row.
	 */
	protected List<Identity<ProdutoRecomendadoEntity>> produtoRecomendado;
	protected Identity<SafraEntity> safra;
	protected Identity<UsuarioEntity> usuario;
	/**
	 * Unit the dosage is expressed in; getTotalDosagem converts from the product's default unit to
	 * this one, and an id of zero counts as no unit.
	 */
	protected Identity<UnidadeMedidaEntity> unidadeMedida;
	protected Identity<AtendimentoEntity> atendimento;
	protected List<Identity<OcorrenciaIdentificadaEntity>> ocorrenciaIdentificada;
	protected Identity<ProjetoAgricolaAreaEntity> area;
	/**
	 * Keyed by each image's id as a string, which is the key adicionarImagem uses and getImagem
	 * and removerImagem expect.
	 */
	protected Map<String, ProdutoAplicacaoImagemEntity> imagens;
	protected Identity<CulturaEntity> cultura;
	
	@Override
	public Identity<ProdutoAplicacaoEntity> getId() {
		// Built fresh from pk on every call, so it reflects any later alterarPk, which clonar
		// relies on before re-adding images.
		return Identity.createFrom(pk);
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
	
	public String getModoAplicacao() {
		return modoAplicacao;
	}
	
	public String getResultadoAplicacao() {
		return resultadoAplicacao;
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
	
	public BigDecimal getCapacidadePulverizador() {
		return capacidadePulverizador;
	}
	
	public BigDecimal getPercentualAcertoAplicacao() {
		return percentualAcertoAplicacao;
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
	
	public Identity<ProdutoCompendioEntity> getProdutoCompendio() {
		return produtoCompendio;
	}
	
	public List<Identity<ProdutoRecomendadoEntity>> getProdutoRecomendadoList() {
		return produtoRecomendado;
	}

	public List<Identity<OcorrenciaIdentificadaEntity>> getOcorrenciaIdentificadaList() {
		return ocorrenciaIdentificada;
	}
	
	public Identity<UnidadeMedidaEntity> getUnidadeMedida() {
		return unidadeMedida;
	}
	
	public Identity<AtendimentoEntity> getAtendimento() {
		return atendimento;
	}
	
	public Identity<ProjetoAgricolaAreaEntity> getArea() {
		return area;
	}
	
	/**
	 * Returns the map's values view, so it changes as images are added or removed; it needs
	 * imagens to be non-null.
	 */
	public Collection<ProdutoAplicacaoImagemEntity> getImagens() {
		return imagens.values();
	}
	
	/**
	 * Returns null when no image has that id string.
	 */
	public ProdutoAplicacaoImagemEntity getImagem(String idImagem) {
		return imagens.get(idImagem);
	}
	
	public Identity<CulturaEntity> getCultura() {
		return cultura;
	}
	
	public Collection<PontoGpsEntity> getPontos() {
		return pontosGPS.getPontos();
	}
	
	
	
	/**
	 * Same test as geradoDeRecomendacao: a null or empty list is false.
	 */
	public boolean isRecomendacao() {
		return getProdutoRecomendadoList() != null && getProdutoRecomendadoList().size() > 0;
	}
	
	/**
	 * Total = area × dosage, with the dosage first divided by the conversion factor from the
	 * product's default unit to the recorded unit. For example, a dosage of 2, a factor of 0.5 and
	 * an area of 10 give 2 / 0.5 = 4, then 4 × 10 = 40.
	 */
	public BigDecimal getTotalDosagem(ProjetoAgricolaCache cache) throws LogicException {
		try {
			// If either operand is missing, zero is returned instead of null, so callers such as
			// getProdutoTO always receive a number.
			if (getTamanhoArea() == null || getDosagem() == null) {
				return DecimalUtils.zero();
			} else {
				ConversaoUnidadeMedida fatorConversao = null;
				// A conversion is only looked up when a real unit id is recorded; null and zero
				// both skip it.
				if (getUnidadeMedida() != null && getUnidadeMedida().longValue() != 0) {
					Object o = null;
					// The source follows isCompendio: the compendium item when its id is non-zero,
					// otherwise the catalogue product. Both are read as IProduto to reach the
					// default unit.
					if (!isCompendio()) {
						o = cache.getProduto(getProduto().longValue());
					} else if (isCompendio()) {
						o = cache.getCompendio(getProdutoCompendio().longValue());
					}
					// The lookup is keyed by origin = the product's default unit and destination =
					// the recorded unit, and it runs only when the product has a default unit.
					if (((IProduto)o).getUnidadeMedidaPadrao() != null) {
						fatorConversao = cache.getConversao(((IProduto)o).getUnidadeMedidaPadrao().getPK(), getUnidadeMedida().longValue());
					}
				}
				// A null factor means either that no unit is recorded or that the cache has no
				// conversion row for that pair.
				if (fatorConversao != null) {
					BigDecimal dosagemOriginal = DecimalUtils.dividir(getDosagem(), fatorConversao.getFatorConversao());
					if (dosagemOriginal != null) {
						return DecimalUtils.mul(getTamanhoArea(), dosagemOriginal);
					}
				}
				// This is reached when no unit is recorded, when the product has no default unit,
				// when no conversion row exists, or when the division yields null. The dosage is
				// then used as entered, with no conversion.
				return DecimalUtils.mul(getTamanhoArea(), getDosagem());
			}
		} catch (Exception e) {
			// Any failure in the lookups or the arithmetic, including a runtime exception, reaches
			// the caller as a LogicException.
			throw new LogicException(e);
		}
	}
	
	/**
	 * Reads straight through the DAO, outside the cache used elsewhere in this class.
	 */
	public Produto buscaProduto(Long idProduto) throws Exception{
		IProdutoDAO dao = (IProdutoDAO) DAOFactory.getFactory().getDaoByEntity(Produto.class);
		Produto produto = dao.findByPk(idProduto);					
		return produto;
	}
	
	public ProdutoCompendio buscaProdutoCompendio(Long idProduto) throws Exception{
		IProdutoCompendioDAO dao = (IProdutoCompendioDAO) DAOFactory.getFactory().getDaoByEntity(ProdutoCompendio.class);
		ProdutoCompendio produto = dao.findByPk(idProduto);					
		return produto;
	}
	

	/**
	 * Queries conversions from origin to destination and maps only the first matching row into a
	 * TO. It returns null when no row matches.
	 */
	public ConversaoUnidadeMedidaTO buscaConversaoUnidadeMedida(Long idUnidadeMedida, Long idUnidadeMedidaFatorConversao) throws Exception {
		
		ConversaoUnidadeMedidaTO to = null;
		
		ConversaoUnidadeMedidaQueryBuilder queryCUM = new ConversaoUnidadeMedidaQueryBuilder();
		
		queryCUM.unidadeMedidaOrigem(idUnidadeMedida);
		queryCUM.unidadeMedidaDestino(idUnidadeMedidaFatorConversao);
		
		List<ConversaoUnidadeMedida> conversaoUM = queryCUM.getLista();
		
		if(conversaoUM.size() > 0){			
			ConversaoUnidadeMedida item = conversaoUM.get(0);
			to = new ConversaoUnidadeMedidaTO();
			to.setDescricaoUnidadeMedidaDestino(item.getUnidadeMedidaDestino().getDescricao());
			to.setFatorConversao(item.getFatorConversao());
			to.setIdUnidadeMedidaDestino(item.getUnidadeMedidaDestino().getPK());
			to.setIdUnidadeMedidaOrigem(item.getUnidadeMedidaOrigem().getPK());
			to.setPk(item.getPK());	
		}
		
		return to;
	}
	
	
	/**
	 * Resolves the product the same way as getTotalDosagem (compendium if isCompendio, otherwise
	 * the catalogue product) and reads it through IProduto, so both kinds yield the same summary.
	 */
	private ProdutoResumoTO getProdutoResumo(ProjetoAgricolaCache cache) throws Exception {
		Object produto;
		if (!isCompendio()) {
			produto = cache.getProduto(this.produto.longValue());
		}
		else { 
			produto = cache.getCompendio(produtoCompendio.longValue());
		}
		
		UnidadeMedidaTO unidadeMedida = null;
		// The unit and the group are left null when the product has none, and later code such as
		// getProdutoTO tests for that null.
		if (((IProduto)produto).getUnidadeMedidaPadrao() != null) {
			unidadeMedida = UnidadeMedidaTO.createFrom(((IProduto)produto).getUnidadeMedidaPadrao());
		}
		
		ComboTO grupo = null;
		GrupoProduto grupoProduto = ((IProduto)produto).getGrupoProduto() ;  
		if (grupoProduto != null) {
			grupo = new ComboTO(grupoProduto.getPK(), grupoProduto.getDescricao());
		}
		
		return new ProdutoResumoTO(((IProduto)produto).getPK(), ((IProduto)produto).getCodigo(), ((IProduto)produto).getDescricao(), unidadeMedida, grupo);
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

	public void alterarModoAplicacao(String modoAplicacao) {
		this.modoAplicacao = modoAplicacao;
	}

	public void alterarResultadoAplicacao(String resultadoAplicacao) {
		this.resultadoAplicacao = resultadoAplicacao;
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

	public void alterarCapacidadePulverizador(BigDecimal capacidadePulverizador) {
		this.capacidadePulverizador = capacidadePulverizador;
	}

	public void alterarPercentualAcertoAplicacao(BigDecimal percentualAcertoAplicacao) {
		this.percentualAcertoAplicacao = percentualAcertoAplicacao;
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

	public void alterarProdutoRecomendado(List<Identity<ProdutoRecomendadoEntity>> produtoRecomendado) {
		this.produtoRecomendado = produtoRecomendado;
	}

	public void alterarOcorrenciaIdentificada(List<Identity<OcorrenciaIdentificadaEntity>> ocorrenciaIdentificada) {
		this.ocorrenciaIdentificada = ocorrenciaIdentificada;
	}

	public void alterarAtendimento(Identity<AtendimentoEntity> atendimento) {
		this.atendimento = atendimento;
	}

	public void alterarArea(Identity<ProjetoAgricolaAreaEntity> area) {
		this.area = area;
	}

	public void alterarCultura(Identity<CulturaEntity> cultura) {
		this.cultura = cultura;
	}	
	
	/**
	 * Replaces the map wholesale, with no validation or persistence. The adding methods need the
	 * map to be non-null.
	 */
	public void alterarImagens(Map<String,ProdutoAplicacaoImagemEntity> imagens) {
		this.imagens = imagens;
	}
	
	/**
	 * Validates, assigns an id if needed, links the image to this record, stores it in the map and
	 * persists it. If validation fails, nothing is stored.
	 */
	public void adicionarImagem(ProdutoAplicacaoImagemEntity entity) throws ValidationException, LogicException {
		try {
			validarImagem(entity);
			// A null id or an id of zero counts as new and gets a generated key, so each image has
			// a non-zero id before it is used as the map key.
			if (entity.getId() == null || entity.getId().longValue() == 0) {
				entity.alterarPk(ModelUtil.generateId(ProdutoAplicacaoImagem.class));
			}
			// Uses the current pk, so when this is called from clonar the image is linked to the
			// clone's new id.
			entity.alterarProdutoAplicacao(getId());
			this.imagens.put(entity.getId().toString(),entity);
			// Persistence happens immediately and is independent of concluir; a WSException from
			// here or from validation is rethrown as LogicException.
			new ProdutoAplicacaoImagemEntityRepository().add(entity);
		} catch (WSException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * The size check runs before the entity validator, so an oversized image fails before any
	 * other rule is checked.
	 */
	public void validarImagem(ProdutoAplicacaoImagemEntity entity) throws ValidationException, LogicException, WSException {
		ImagemValidacao.validaTamanhoPermitidoImagem(entity.getImagem());
		new ValidarProdutoAplicacaoImagem().isValid(entity);
	}
	
	/**
	 * Removes the image from the map first and then from the repository. If the repository call
	 * fails, the map no longer holds the image even though the exception propagates.
	 */
	public void removerImagem(String idImagem) throws LogicException {
		ProdutoAplicacaoImagemEntity imagem = imagens.remove(idImagem);
		if (imagem == null) {
			throw new LogicException("Imagem não encontrada para remoção");
		}
		try {
			new ProdutoAplicacaoImagemEntityRepository().remove(imagem);
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Pure calculation that does not read or write the fields: (sprayer capacity / flow rate) ×
	 * dosage. For example, 200 / 100 = 2, then 2 × 1.5 = 3.
	 */
	public BigDecimal calculaDoseBomba(BigDecimal pulverizador, BigDecimal vazao, BigDecimal dosagem) {
		BigDecimal doseBomba = DecimalUtils.dividir(pulverizador, vazao);
		return DecimalUtils.multiplicar(doseBomba, dosagem); 
	}

	/**
	 * The closed-harvest check runs before the point is handed to the component, so no point is
	 * added to a closed harvest.
	 */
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
	 * Shared guard for the point add and remove operations; it throws a LogicException carrying a
	 * message key when the harvest is closed.
	 */
	private void validaSafraEncerrada() throws LogicException {
		if (isSafraEncerrada()) {
			throw new LogicException("standard.agricola.safraencerrada");
		}
	}
	
	/**
	 * Loads the harvest from its repository on every call and fails with LogicException if it
	 * cannot be read; it needs safra to be set.
	 */
	public boolean isSafraEncerrada() throws LogicException {
		try {
			SafraEntity safra = new SafraEntityRepository().get(getSafra());
			return safra.isSafraEncerrada();
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	/**
	 * Repository read with no caching; getProdutoTO calls this several times while building one
	 * TO.
	 */
	protected CulturaEntity getCulturaEntity() throws LogicException {
		try {
			CulturaEntity cultura = new CulturaEntityRepository().get(getCultura());
			return cultura;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	/**
	 * Copies the scalar fields and converts each Identity into a model reference. Link rows for
	 * recommendations and occurrences are merged rather than replaced: existing rows are kept and
	 * only ids not yet linked are appended. For example, with persisted links {5, 7} and entity
	 * ids {7, 9}, only 9 is added and 5 stays.
	 */
	protected void toProdutoAplicacao(ProdutoAplicacao produto) {
		produto.setPK(pk);
		produto.setData(data);
		produto.setVazao(vazao);
		produto.setDosagem(dosagem);
		produto.setDoseBomba(doseBomba);
		produto.setDescricao(descricao);
		produto.setTamanhoArea(tamanhoArea);
		produto.setModoAplicacao(modoAplicacao);
		produto.setDataAplicacao(dataAplicacao);
		produto.setResultadoAplicacao(resultadoAplicacao);
		produto.setCapacidadePulverizador(capacidadePulverizador);
		produto.setPercentualAcertoAplicacao(percentualAcertoAplicacao);
		produto.setUsuario(ModelUtil.fromIdentity(usuario, Usuario.class));
		produto.setProduto(ModelUtil.fromIdentity(this.produto, Produto.class));
		produto.setAtendimento(ModelUtil.fromIdentity(atendimento, Atendimento.class));
		produto.setUnidadeMedida(ModelUtil.fromIdentity(unidadeMedida, UnidadeMedida.class));
		produto.setProjetoAgricolaArea(ModelUtil.fromIdentity(area, ProjetoAgricolaArea.class));
		produto.setProdutoCompendio(ModelUtil.fromIdentity(produtoCompendio, ProdutoCompendio.class));	
		
		// A null list leaves the model's recommendation links untouched, while an empty list leads
		// to an empty or unchanged list being set back.
		if (produtoRecomendado != null){
			List<ProdutoRecProAplicacao> lista = produto.getProdutoRecProAplicacaoList();
			
			if (lista == null)	{
				lista = new ArrayList<ProdutoRecProAplicacao>();
			}
			
			//Verifica quais recomendações já foram associadas
			Set<Long> recomendacaoExists = new HashSet<Long>();
			// Collects the primary keys already linked, so an id is never linked twice across
			// repeated saves.
			for (ProdutoRecProAplicacao prpa : lista) {
				recomendacaoExists.add(prpa.getProdutoRecomendado().getPK());
			}
			
			//Para todas as recomendações que não foram atreladas
			ProdutoRecomendado pr;
			ProdutoRecProAplicacao prpa;
			
			for(Identity<ProdutoRecomendadoEntity> proIdentity : produtoRecomendado){
				pr = ModelUtil.fromIdentity(proIdentity, ProdutoRecomendado.class);
				// The duplicate check compares only against rows that existed before this loop, so
				// an id repeated within the entity's own list would be linked twice.
				if (!recomendacaoExists.contains(pr.getPK())) {
					prpa = new ProdutoRecProAplicacao();
					prpa.setProdutoRecomendado(pr);
					prpa.setProdutoAplicacao(produto);
					lista.add(prpa);
				}
			}
			
			// Set back even when the list was created here, so a model that started with no list
			// ends up with one.
			produto.setProdutoRecProAplicacaoList(lista);
		}	
		
		// Same merge rule as for recommendations: only occurrence ids not yet linked are appended,
		// and a null list leaves the links as they were.
		if(ocorrenciaIdentificada != null){
			List<OcorrenciaIPrAplicacao> lista = produto.getOcorrenciaIPrAplicacaoList();	
			
			if(lista == null){
				lista = new ArrayList<OcorrenciaIPrAplicacao>();
			}
			
			//Verifica quais ocorrências já foram associadas
			Set<Long> ocorrenciaExists = new HashSet<Long>();
			for (OcorrenciaIPrAplicacao oipa : lista) {
				ocorrenciaExists.add(oipa.getOcorrenciaIdentificada().getPK());
			}
			
			OcorrenciaIdentificada oi;
			OcorrenciaIPrAplicacao oipa;
			
			for(Identity<OcorrenciaIdentificadaEntity> ocoIdentity: ocorrenciaIdentificada) {
				oi = ModelUtil.fromIdentity(ocoIdentity, OcorrenciaIdentificada.class);
				if(!ocorrenciaExists.contains(oi.getPK())){
					oipa = new OcorrenciaIPrAplicacao();
					oipa.setProdutoAplicacao(produto);
					oipa.setOcorrenciaIdentificada(oi);
					lista.add(oipa);
				}
			}
			
			produto.setOcorrenciaIPrAplicacaoList(lista);
		}	
		
		// Unlike the two link lists, the image list is rebuilt from the map on each call and
		// replaces whatever the model held.
		List<ProdutoAplicacaoImagem> imagens = new ArrayList<ProdutoAplicacaoImagem>(0);
		for (ProdutoAplicacaoImagemEntity imagem : this.getImagens()) {
			imagens.add(ModelUtil.fromIdentity(imagem.getId(), ProdutoAplicacaoImagem.class));
		}
		produto.setProdutoAplicacaoImagemList(imagens);
		
		
	}
	
	/**
	 * Persists the entity through its repository; images were already stored when they were added.
	 */
	@Override
	public void concluir() throws ValidationException, WSException {
		new ProdutoAplicacaoEntityRepository().add(this);
	}
	
	/**
	 * Loads each linked occurrence by primary key and joins the descriptions of those with a
	 * degenerative occurrence, ending with a period. For example, descriptions A and B give "A,
	 * B.". A null or empty list gives an empty string.
	 */
	public String getOcorrencias() throws LogicException{
		try {
			List<Identity<OcorrenciaIdentificadaEntity>> lista = this.getOcorrenciaIdentificadaList();
			IOcorrenciaIdentificadaDAO oiDao = DAOFactory.getDao(OcorrenciaIdentificada.class);
			StringBuffer buffer = new StringBuffer();
			if(this.getOcorrenciaIdentificadaList() != null && this.getOcorrenciaIdentificadaList().size() > 0){
				OcorrenciaIdentificada oi;
				for(int i = 0; i < lista.size(); i++){
					long idOcorrenciaIdentificada = lista.get(i).longValue();
					oi = oiDao.findByPk(idOcorrenciaIdentificada);
					OcorrenciaDegenerativa ocorrenciaDegenerativa = oi.getOcorrenciaDegenerativa();
					if(ocorrenciaDegenerativa != null){
						buffer.append(ocorrenciaDegenerativa.getDescricao());
						// The comma depends on the position in the list, not on whether a later
						// entry has a description.
						if ((i+1) < lista.size()){
							buffer.append(", ");
						}
					}
				}				
				// The period is appended once after the loop whenever the list is non-empty.
				buffer.append(".");
			}
			return buffer.toString().isEmpty() ? "" : buffer.toString(); 				
		} catch (DAOException e) {
			throw new LogicException(e);
		}
	}
	
	/**
	 * Assembles the full transport object. It needs pontosGPS and imagens to be non-null and a
	 * culture that the repository can load.
	 */
	public ProdutoAgricolaTO getProdutoTO(ProjetoAgricolaCache cache) throws Exception {
		// Resolved once here and reused below for the unit symbols and the product summary.
		ProdutoResumoTO produto = getProdutoResumo(cache);
		
		ProdutoAgricolaTO to = new ProdutoAgricolaTO();
		to.setData(getData());
		to.setVazao(getVazao());
		to.setDosagem(getDosagem());
		// Follows the fallbacks of getTotalDosagem, so it can be zero or an unconverted product.
		to.setTotal(getTotalDosagem(cache));
		to.setChave(getId().toString());
		to.setDoseBomba(getDoseBomba());
		to.setTamanhoArea(getTamanhoArea());
		to.setProdutoResumo(produto);
		to.setModoApliccao(getModoAplicacao());
		to.setDataAplicacao(getDataAplicacao());
		to.setPercentualAcerto(getPercentualAcertoAplicacao());
		to.setResultadoAplicacao(getResultadoAplicacao());
		to.setCapacidadePulverizador(getCapacidadePulverizador());
		
		StringBuffer sb = new StringBuffer();
		// The dosage unit reads as product unit / culture unit, for example "L" and "ha" give
		// "L/ha". The slash appears only when both are present, and a missing side is left empty.
		sb.append(produto.getUnidadeMedida() == null ? "" : produto.getUnidadeMedida().getSglUnidadeMedida()); 
		if (produto.getUnidadeMedida() != null && getCulturaEntity().getUnidadeMedida() != null) {
			sb.append("/");
		}
		sb.append(getCulturaEntity().getUnidadeMedida() == null ? "" : getCulturaEntity().getUnidadeMedida().getSglUnidadeMedida());
		to.setUnidadeDosagem(sb.toString());

		// The total is expressed in the product's default unit alone, matching the conversion done
		// in getTotalDosagem.
		to.setUnidadeTotal(produto.getUnidadeMedida() == null ? "" : produto.getUnidadeMedida().getSglUnidadeMedida());
		
		if (getUsuario() != null) {
			to.setIdUsuario(getUsuario().toString());
		}
		if (getProduto() != null) {
			to.setIdProduto(getProduto().toString());
		}
		if (getAtendimento() != null) {
			to.setIdAtendimento(getAtendimento().toString());
		}
		if (getProdutoCompendio() != null) {
			to.setIdProdutoCompendio(getProdutoCompendio().toString());
		}
		if (getProdutoRecomendadoList() != null) {
			ArrayList<String> lista = new ArrayList<String>();
			for (Identity<ProdutoRecomendadoEntity> aux : getProdutoRecomendadoList()) {
				lista.add(aux.toString());
			}
			to.setProdutoRecomendadoList(lista);
		}
		if (getArea() != null) {
			to.setIdArea(getArea().toString());
		}
		
		// Uses the default (non-forced) quality of the component's transport conversion.
		to.setPontos(pontosGPS.getPontosGPSTO());
		to.setCorAreaMapeada(getCor());
		ArrayList<ImagemProdutoAplicacaoTO> imagens = new ArrayList<ImagemProdutoAplicacaoTO>();
		for (ProdutoAplicacaoImagemEntity imagem : getImagens()){
			imagens.add(imagem.getImagemProdutoAplicacaoTO());
		}
		to.setImagensProdutoAplicacao(imagens);
		if (getUnidadeMedida() != null) {
			to.setIdUnidadeMedida(getUnidadeMedida().toString());
		}
		if (getOcorrenciaIdentificadaList() != null) {
			ArrayList<String> lista = new ArrayList<String>();
			for (Identity<OcorrenciaIdentificadaEntity> aux : getOcorrenciaIdentificadaList()) {
				lista.add(aux.toString());
			}
			to.setOcorrenciaIdentificadaList(lista);
		}
		// Adds a DAO lookup per linked occurrence, so the cost grows with the occurrence count.
		to.setOcorrenciaOrigem(getOcorrencias());
		
		return to;
	}
	
	@Override
	public List<PontoGpsTO> getPontosGPSTO() {
		return getPontosGPSTO(false);
	}
	
	@Override
	public List<PontoGpsTO> getPontosGPSTO(boolean forceHighQuality) {
		return pontosGPS.getPontosGPSTO(forceHighQuality);
	}
	
	/**
	 * Builds the area summary line with the product's description and the fixed destination and
	 * icon.
	 */
	public ResumoAreaTO getResumoAreaItem(ProjetoAgricolaCache cache) throws Exception {
		ResumoAreaTO item = new ResumoAreaTO();
		
		// Picks the source by whether the catalogue identity is present, not by isCompendio, so a
		// non-null produto wins even if a compendium id is set. The area identity must be non-null
		// for the id below.
		if (this.produto != null) {
			Produto produto = cache.getProduto(this.produto.longValue());
			item.setDescricao(produto.getDescricao());
		}
		else { 
			ProdutoCompendio compendio = cache.getCompendio(produtoCompendio.longValue());
			item.setDescricao(compendio.getDescricao());
		}
		item.setDestino(IProjetoAgricolaFacade.SglDestinoResumoArea.PRODUTO_APLICACAO);
		item.setIcone("aplicacao.png");
		item.setIdArea(getArea().toString());
		item.setIdItem(getId().toString());
		return item;
	}
	
	public List<ImagemProdutoAplicacaoTO> getImagensTO() {
		List<ImagemProdutoAplicacaoTO> lista = new ArrayList<ImagemProdutoAplicacaoTO>(0);
		for (ProdutoAplicacaoImagemEntity entity : getImagens()) {
			lista.add(entity.getImagemProdutoAplicacaoTO());
		}
		return lista;
	}
	
	/**
	 * Creates a copy with a new id, its own GPS component and its own image map, and re-adds
	 * cloned copies of the images. Object.clone copies fields shallowly, so the Identity fields
	 * and both link lists are shared with the original.
	 */
	public ProdutoAplicacaoEntity clonar() throws LogicException {
		try {
			ProdutoAplicacaoEntity entity = (ProdutoAplicacaoEntity)super.clone();
			// The new pk is set before the images are re-added, so each cloned image is linked to
			// the clone and not to the original.
			entity.alterarPk(ModelUtil.generateId(ProdutoAplicacao.class));
			// The component is replaced so that point edits on the copy do not reach the original.
			entity.pontosGPS = pontosGPS.clonar();
			// The fresh map keeps adicionarImagem from writing the clones into the original's map,
			// which the shallow copy would otherwise share.
			entity.imagens = new HashMap<String, ProdutoAplicacaoImagemEntity>();
			for (ProdutoAplicacaoImagemEntity imagem : this.getImagens()) {
				// Each cloned image goes through full validation and is persisted right away; a
				// ValidationException becomes a LogicException.
				entity.adicionarImagem(imagem.clonar());
			}
			return entity;
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		} catch (ValidationException e) {
			throw new LogicException(e);
		}
	}
	
	/**
	 * A null or empty occurrence list is false; contemOcorrencia runs the same test.
	 */
	public boolean geradoDeOcorrencia() {
		return ocorrenciaIdentificada != null && !ocorrenciaIdentificada.isEmpty();
	}
	
	public boolean geradoDeRecomendacao() {
		return produtoRecomendado != null && !produtoRecomendado.isEmpty();
	}

	
	@Override
	public void alterarCor(String cor) {
		pontosGPS.setCorAreaMapeada(cor);
	}
	
	@Override
	public String getCor() {
		return pontosGPS.getCorAreaMapeada();
	}
	
	@Override
	public void alterarPontos(List<PontoGpsTO> newPoints)
			throws WSException, ValidationException {
		pontosGPS.alterarPontosGPS(newPoints);
	}
	
	public boolean contemOcorrencia(){
		return ocorrenciaIdentificada != null && !ocorrenciaIdentificada.isEmpty();
	}
	
	/**
	 * An id of zero counts as no compendium item, so the catalogue product is used instead.
	 */
	public boolean isCompendio(){
		return produtoCompendio != null && produtoCompendio.longValue() != 0;
	}
}
