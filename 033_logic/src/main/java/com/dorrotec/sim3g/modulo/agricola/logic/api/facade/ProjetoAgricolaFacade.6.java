package com.dorrotec.sim3g.modulo.agricola.logic.api.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacadeListener;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemProdutoRecomendadoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.OcorrenciaIdentificadaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProdutoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaAreaTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.OcorrenciaIdentificadaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.OcorrenciaIdentificadaEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentiimagem.OcorrenciaIdentImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentiimagem.OcorrenciaIdentImagemEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendadosImagem.ProdutoRecomendadoImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendadosImagem.ProdutoRecomendadoImagemEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregate;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaCache;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Facade over ProjetoAgricolaAggregate: reads and changes its areas and pushes the results to the
 * listener.
 */
public class ProjetoAgricolaFacade implements IProjetoAgricolaFacade {

	/**
	 * Never assigned in this class; it must be non-null before any method that reads areas runs.
	 */
	private ProjetoAgricolaAggregate projetoAgricolaAggregate;
	
	/**
	 * Never assigned in this class; it must be non-null before any method that notifies runs.
	 */
	private IProjetoAgricolaFacadeListener listener;
	
	@Override
	public void notificarOcorrenciasIdentificadas() throws Exception {
		
		Map<String, String> ocorrenciaPorArea = new HashMap<>();
		List<OcorrenciaIdentificadaTO> ocorrenciasSelecionadas = new ArrayList<>();
		for (ProjetoAgricolaAreaTO area : this.projetoAgricolaAggregate.getAreasSelecionadas()) {
		
			ProjetoAgricolaAreaEntity ar = this.projetoAgricolaAggregate.getArea(area.getChave());
			
			// Selected areas the aggregate does not hold are skipped; a key selected twice adds
			// its occurrences twice to the list.
			if (ar != null) {
				
				List<OcorrenciaIdentificadaTO> ocorrenciasIdentificadasTO = ar.getOcorrenciasIdentificadasTO();
				
				ocorrenciasSelecionadas.addAll(ocorrenciasIdentificadasTO);
				
				for (OcorrenciaIdentificadaTO ocr : ocorrenciasIdentificadasTO) {
					// Keyed by area, so each put overwrites the previous one and only the last
					// occurrence of each area is kept. An area with three occurrences maps to the
					// third one's id.
					ocorrenciaPorArea.put(area.getChave(), ocr.getIdOcorrenciaDegenerativa());
				}
			}
		}
		
		this.listener.atualizarOcorrenciasIdentificadas(ocorrenciasSelecionadas, ocorrenciaPorArea);
	}
	
	@Override
	public void removerOcorrenciaIdentificada(String idArea, String idOcorrenciaIdentificada, String idUsuario) throws Exception {
	
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
		
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		
		if (areaEntity != null) {
			
			areaEntity.removerOcorrenciaIdentificada(idOcorrenciaIdentificada, usuario);
			
			// Cache built with no area ids, so products are fetched from the database on demand;
			// it is cleared only after both listener updates.
			ProjetoAgricolaCache cache = new ProjetoAgricolaCache(new ArrayList<>());
			cache.loadProduto().habilitaBuscaNoBanco(true);
			
			ArrayList<ProdutoAgricolaTO> listAplicados = areaEntity.getProdutosAplicacaoTO(cache);
			ArrayList<ProdutoAgricolaTO> listRecomendados = areaEntity.getProdutosRecomendadosTO(cache);
			
			this.listener.atualizarProdutosAplicados(listAplicados);
			this.listener.atualizarProdutosRecomendados(listRecomendados);

			cache.cleanAll();
		}
	}
	
	@Override
	public void validarImagemOcorrenciaIdentificada(ImagemTO imagemTO) throws ValidationException, WSException {
		// The key returned by verificaChave is written back into the TO before the factory reads
		// it.
		String idImagem = verificaChave(imagemTO.getChave());
		imagemTO.setChave(idImagem);
		
		OcorrenciaIdentImagemEntityFactory factory = new OcorrenciaIdentImagemEntityFactory();
		OcorrenciaIdentImagemEntity entity = factory.createNew(imagemTO);
		
		// Validation runs against a new, detached occurrence, so no area or occurrence in the
		// aggregate changes.
		OcorrenciaIdentificadaEntity ocorrencia = new OcorrenciaIdentificadaEntity();
		
		ocorrencia.validarImagem(entity);
	}
	
	@Override
	public void adicionarImagemOcorrenciaIdentificada(String idOcorrencia, ImagemTO imagemTO) throws ValidationException, LogicException {
		
		// The first area holding the occurrence wins; when none holds it the call does nothing.
		for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
			
			OcorrenciaIdentificadaEntity ocorrenciaEntity = areaEntity.getOcorrenciaIdentificada(idOcorrencia);
			if (ocorrenciaEntity != null) {
				
				adicionarImagemOcorrenciaIdentificada(ocorrenciaEntity, imagemTO, true);
				
				break;
			}
		}
	}
	
	/**
	 * validarSafra false adds the image without the safra check; the public overload always passes
	 * true.
	 */
	protected void adicionarImagemOcorrenciaIdentificada(OcorrenciaIdentificadaEntity ocorrencia, ImagemTO imagemTO, boolean validarSafra) throws LogicException, ValidationException {
		
		String idImagem = verificaChave(imagemTO.getChave());
		imagemTO.setChave(idImagem);
		
		OcorrenciaIdentImagemEntityFactory factory = new OcorrenciaIdentImagemEntityFactory();
		OcorrenciaIdentImagemEntity entity = factory.createNew(imagemTO);
		
		if(validarSafra){
			ocorrencia.adicionarImagem(entity);
		}else{
			ocorrencia.adicionarImagemSemValidarSafra(entity);
		}
		// After adding, the TO key is overwritten with the entity id so the caller sees the id
		// that was stored.
		imagemTO.setChave(entity.getId().toString());
		
		this.listener.atualizarImagens(ocorrencia.getImagensTO());
	}
	
	@Override
	public List<ImagemTO> getImagenOcorrenciaTO(String idOcorrencia) throws LogicException {
	
		// Empty, never null, when no area holds the occurrence.
		List<ImagemTO> imagensTO = new ArrayList<>(0);
		
		for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
			
			if(areaEntity.getOcorrenciaIdentificada(idOcorrencia) != null){
				OcorrenciaIdentificadaEntity ocorrenciaEntity = areaEntity.getOcorrenciaIdentificada(idOcorrencia);
				
				imagensTO.addAll(ocorrenciaEntity.getImagensTO());
				
				break;
			}
		}
		
		return imagensTO;
	}
	
	@Override
	public void removerImagemOcorrencia(String idOcorrencia, ImagemTO imagemTO) throws ValidationException, LogicException {
		
		for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
			
			OcorrenciaIdentificadaEntity ocorrenciaEntity = areaEntity.getOcorrenciaIdentificada(idOcorrencia);
			if (ocorrenciaEntity != null) {
				removerImagemOcorrencia(ocorrenciaEntity, imagemTO);
				break;
			}
		}
	}

	public void removerImagemOcorrencia(OcorrenciaIdentificadaEntity ocorrencia, ImagemTO imagemTO) throws LogicException, ValidationException {
		String idImagem = verificaChave(imagemTO.getChave());
		imagemTO.setChave(idImagem);

		OcorrenciaIdentImagemEntityFactory factory = new OcorrenciaIdentImagemEntityFactory();
		factory.createNew(imagemTO);

		// Removal uses the key after the verificaChave rewrite.
		ocorrencia.removerImagem(imagemTO.getChave());

		this.listener.atualizarImagens(ocorrencia.getImagensTO());
	}

	@Override
	public List<OcorrenciaIdentificadaTO> getOcorrenciaIdentificadaTO(List<String> idAreas) throws LogicException {
	
		return getOcorrenciaIdentificadaTO(idAreas, false);
	}
	
	public ArrayList<OcorrenciaIdentificadaTO> getOcorrenciaIdentificadaTO(List<String> idAreas, boolean lowQuality) throws LogicException {
		
		ArrayList<OcorrenciaIdentificadaTO> ocorrencias = new ArrayList<>(0);
		
		// Null means every area of the aggregate; unknown ids in a given list are skipped. The
		// result is sorted by the TO's natural order.
		if (idAreas == null) {

			for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
				ocorrencias.addAll(areaEntity.getOcorrenciasIdentificadasTO());
			}
			
		} else {
			
			for (String idArea : idAreas) {
				
				ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
				if (areaEntity != null) {
					
					ocorrencias.addAll(areaEntity.getOcorrenciasIdentificadasTO());
				}
			}
		}
		
		Collections.sort(ocorrencias);
		
		return ocorrencias;
	}
	
	@Override
	public boolean contemOcorrencia(String idArea, String idOcorrencia) {
		
		ProjetoAgricolaAreaEntity area = this.projetoAgricolaAggregate.getArea(idArea);
		
		return (area != null && area.getOcorrenciaIdentificada(idOcorrencia) != null);
	}
	
	@Override
	public OcorrenciaIdentificadaTO getOcorrenciaIdentificadaTO(String idArea, String idOcorrencia) throws LogicException {
	
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		
		if (areaEntity != null) {
			
			OcorrenciaIdentificadaEntity ocorrencia = areaEntity.getOcorrenciaIdentificada(idOcorrencia);
			
			if (ocorrencia != null) {
				
				return ocorrencia.getOcorrenciaTO();
			}
		}
		
		return null;
	}
	
	@Override
	public BigDecimal calcularTotalRecomendado(BigDecimal tamanhoArea, BigDecimal dosagem) throws Exception {
		
		// Zero ids mean "not given", so no unit or product is set on the entity.
		return calcularTotalRecomendado(tamanhoArea, dosagem, 0, 0, 0);
	}

	/**
	 * Builds a detached entity only to compute the total; nothing is added to the aggregate.
	 */
	public BigDecimal calcularTotalRecomendado(BigDecimal tamanhoArea, BigDecimal dosagem, long idUnidadeMedida, long idProduto, long idProdutoCompendio) throws Exception {
		
		ProjetoAgricolaCache cache = new ProjetoAgricolaCache(new ArrayList<>());
		cache.habilitaBuscaNoBanco(true);
		
		ProdutoRecomendadoEntity produtoEntity = new ProdutoRecomendadoEntity();
		produtoEntity.alterarTamanhoArea(tamanhoArea);
		produtoEntity.alterarDosagem(dosagem);
		if (idUnidadeMedida != 0) {
			produtoEntity.alterarUnidadeMedida(new Identity<>(idUnidadeMedida));
		}
		// A product id takes precedence: when both ids are non-zero, only idProduto is set.
		if (idProduto != 0) {
			produtoEntity.alterarProduto(new Identity<>(idProduto));
		} else if (idProdutoCompendio != 0) {
			produtoEntity.alterarProdutoCompendio(new Identity<>(idProdutoCompendio));
		}
		return produtoEntity.getTotal(cache);
	}

	@Override
	public List<ProdutoAgricolaTO> adicionarProdutoRecomendado(List<ProdutoAgricolaTO> produtosTO) throws Exception {

			ProjetoAgricolaCache cache = new ProjetoAgricolaCache(new ArrayList<>());
			cache.habilitaBuscaNoBanco(true);
			
			ArrayList<ProdutoAgricolaTO> produtosTOList = new ArrayList<>(0);
			
			ProdutoRecomendadoEntityFactory produtoRecomendadoFactory = new ProdutoRecomendadoEntityFactory();
			for (ProdutoAgricolaTO produto : produtosTO) {
				String idProdutoRecomendado = verificaChave(produto.getChave());
				
				produto.setChave(idProdutoRecomendado);
				
				ProdutoRecomendadoEntity produtoRecomendadoEntity = produtoRecomendadoFactory.createNew(produto);
				produtoRecomendadoEntity.alterarCor(produto.getCorAreaMapeada());
				produtoRecomendadoEntity.alterarPontos(produto.getPontos());

				ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(produto.getIdArea());

				if(areaEntity != null){
					
					// With more than one product in the batch, the size is replaced by the area's
					// size; a single product keeps the size the factory set from the TO.
					if (produtosTO.size() > 1) {
						
						produtoRecomendadoEntity.alterarTamanhoArea(areaEntity.getTamanhoArea());
					}
					// quando recomenda produto de uma area especifica
					areaEntity.adicionarProdutoRecomendado(produtoRecomendadoEntity);
					
					produtosTOList.addAll(areaEntity.getProdutosRecomendadosTO(cache));
					
				}else{
					// quando recomenda produto de todas as areas selecionadas para as ocorrencias
					List<ProjetoAgricolaAreaTO> areaSelecionadas = this.projetoAgricolaAggregate.getAreasSelecionadas();
					for(ProjetoAgricolaAreaTO area : areaSelecionadas){
						areaEntity = this.projetoAgricolaAggregate.getArea(area.getChave());
						// A fresh entity is created per selected area from the same TO. Points are
						// set only in the single-area branch above.
						produtoRecomendadoEntity = produtoRecomendadoFactory.createNew(produto);
						produtoRecomendadoEntity.alterarCor(produto.getCorAreaMapeada());
						
						if (produtosTO.size() > 1) {
							
							produtoRecomendadoEntity.alterarTamanhoArea(areaEntity.getTamanhoArea());
						}
						
						// A new entity is added to this area only when the area already holds a
						// recommendation for the same product, compared as strings; it then takes
						// over that recommendation's pk and occurrence ids. Otherwise nothing is
						// added and only the area's current list is reported.
						produtoRecomendadoEntity.alterarArea(areaEntity.getId());
						//atualiza os id das ocorrencias para as novas areas
						for(ProdutoRecomendadoEntity recomendado: areaEntity.getProdutosRecomendados()){
							if(produto.getIdProduto().equals(recomendado.getProduto().toString())){
								
								produtoRecomendadoEntity.alterarPk(recomendado.getId().longValue());
								
								// Occurrences of the matched recommendation are reloaded from the
								// repository and added to this area before the new entity
								// references them.
								for(Identity<OcorrenciaIdentificadaEntity> ocorrencias: recomendado.getOcorrencias() ){
									OcorrenciaIdentificadaEntity ocorrenciaEntity = new OcorrenciaIdentificadaEntityRepository().getByPk(ocorrencias.longValue());
									areaEntity.adicionarOcorrenciaIdentificada(ocorrenciaEntity, false, false, cache);
								}
								
								produtoRecomendadoEntity.alterarOcorrencia(recomendado.getOcorrencias());
								
								areaEntity.adicionarProdutoRecomendado(produtoRecomendadoEntity);
							}
							
						}
						
						produtosTOList.addAll(areaEntity.getProdutosRecomendadosTO(cache));
						
						// Each selected area is written back to the aggregate after its
						// recommendations change.
						this.projetoAgricolaAggregate.updateArea(areaEntity);
					}
				}
				
				// In the all-selected-areas branch the entity variable is reassigned for each
				// area, so the returned key and the images below belong only to the entity built
				// for the last selected area; with no selected areas it is the one from the top of
				// the loop.
				produto.setChave(produtoRecomendadoEntity.getId().toString());
				
				for (ImagemProdutoRecomendadoTO imagemTO : produto.getImagensProdutoRecomendado()) {
					adicionarImagemProdutoRecomendado(produtoRecomendadoEntity, imagemTO);
				}
				
			}

			Collections.sort(produtosTOList);

			this.listener.atualizarProdutosRecomendados(produtosTOList);

			cache.cleanAll();

			// Returns the caller's list, whose keys were rewritten in place; the sorted per-area
			// list goes only to the listener.
			return produtosTO;
	}
	
	@Override
	public void removerProdutoRecomendado(String idArea, String idProdutoRecomendado, String idUsuario) throws Exception {
		
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
		
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		
		// An unknown area is ignored silently.
		if (areaEntity != null) {
			
			areaEntity.removerProdutoRecomendado(idProdutoRecomendado, usuario);
		}
	}
	
	@Override
	public ArrayList<ProdutoAgricolaTO> getProdutosRecomendadosTO(List<String> idAreas) throws Exception {
		
		ArrayList<ProdutoAgricolaTO> produtos = new ArrayList<>(0);
		
		// Null means every area. The cache is then preloaded with products, measures and
		// conversions for exactly these ids instead of fetching one by one.
		if (idAreas == null) {
			
			idAreas = new ArrayList<>(this.projetoAgricolaAggregate.getIdAreas());
		}
		
		ProjetoAgricolaCache cache = new ProjetoAgricolaCache(idAreas);
		cache
		.loadProduto()
		.loadMedidas()
		.loadConversoesMedidas();
		
		for (String idArea : idAreas) {
			
			ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
			
			if (areaEntity != null) {
				
				produtos.addAll(areaEntity.getProdutosRecomendadosTO(cache));
			}
		}
		
		Collections.sort(produtos);
		
		cache.cleanAll();

		return produtos;
	}

	@Override
	public boolean contemProdutoRecomendado(String idArea, String idProdutoRecomendado) {
		
		ProjetoAgricolaAreaEntity area = this.projetoAgricolaAggregate.getArea(idArea);
		
		return (area != null && area.getProdutoRecomento(idProdutoRecomendado) != null);
	}
	
	@Override
	public ProdutoAgricolaTO getProdutoRecomendado(String idArea, String idProdutoRecomendado) throws Exception {
	
		ProdutoAgricolaTO to = null;

		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		
		if (areaEntity != null) {
			
			// Cache scoped to this one area, with database lookup enabled.
			ProjetoAgricolaCache cache = new ProjetoAgricolaCache(Arrays.asList(idArea));
			cache.habilitaBuscaNoBanco(true);
			
			ProdutoRecomendadoEntity produto = areaEntity.getProdutoRecomento(idProdutoRecomendado);
			
			if (produto != null) {
				
				to = produto.getProdutoTO(cache);
			}
		}
		
		return to;
	}
	
	@Override
	public ArrayList<ProdutoAgricolaTO> getProdutoRecomentadoPorAreaSelecionada() throws Exception {
	
		List<ProjetoAgricolaAreaTO> areaList = this.projetoAgricolaAggregate.getAreasSelecionadas();
		
		ArrayList<ProdutoAgricolaTO> produtosRecomendadosTO = null;
		
		// Returns null, not an empty list, when there are no selected areas.
		if (areaList != null && areaList.size() > 0 ) {
			
	
			List<String> idAreas = new ArrayList<>();
			for (ProjetoAgricolaAreaTO projetoAgricolaArea : areaList) {
				idAreas.add(projetoAgricolaArea.getChave());
			}

			produtosRecomendadosTO = getProdutosRecomendadosTO(idAreas);
		}
		
		return produtosRecomendadosTO;
	}
	
	@Override
	public BigDecimal calculaDoseBombaProdutoRecomendado(BigDecimal pulverizador, BigDecimal vazao, BigDecimal dosagem){
		
		ProdutoRecomendadoEntity entity =new ProdutoRecomendadoEntity();
		
		return entity.calculaDoseBomba(pulverizador, vazao, dosagem);
	}
	
	@Override
	public void validarImagemProdutoRecomendado(ImagemProdutoRecomendadoTO imagemTO) throws ValidationException, WSException {
		
		String idImagem = verificaChave(imagemTO.getChave());
		imagemTO.setChave(idImagem);
		
		ProdutoRecomendadoImagemEntityFactory factory = new ProdutoRecomendadoImagemEntityFactory();
		ProdutoRecomendadoImagemEntity entity = factory.createNew(imagemTO);
		
		
		// Same as for occurrences: a detached product validates the image without touching the
		// aggregate.
		ProdutoRecomendadoEntity produtoRecomendado = new ProdutoRecomendadoEntity();
		
		produtoRecomendado.validarImagem(entity);
	}
	
	@Override
	public void adicionarImagemProdutoRecomendado(String idProdutoRecomendado, ImagemProdutoRecomendadoTO imagemTO) throws ValidationException, LogicException {
	
		for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
			
			ProdutoRecomendadoEntity produtoRecomendadoEntity = areaEntity.getProdutoRecomento(idProdutoRecomendado);
			if (produtoRecomendadoEntity != null) {
				
				adicionarImagemProdutoRecomendado(produtoRecomendadoEntity, imagemTO);
				
				break;
			}
		}
	}
	
	protected void adicionarImagemProdutoRecomendado(ProdutoRecomendadoEntity produtoRecomendado, ImagemProdutoRecomendadoTO imagemTO) throws LogicException, ValidationException {
	
		String idImagem = verificaChave(imagemTO.getChave());
		imagemTO.setChave(idImagem);

		ProdutoRecomendadoImagemEntityFactory factory = new ProdutoRecomendadoImagemEntityFactory();
		ProdutoRecomendadoImagemEntity entity = factory.createNew(imagemTO);
		
		produtoRecomendado.adicionarImagem(entity);
		
		this.listener.atualizarImagemProdutoRecomendado(produtoRecomendado.getImagensTO());
	}
	
	@Override
	public List<ImagemProdutoRecomendadoTO> getImagemProdutoRecomendadoTO(String idProdutoRecomendado) throws LogicException {
		
		// Empty, never null, when no area holds the product.
		List<ImagemProdutoRecomendadoTO> imagensTO = new ArrayList<>(0);
		
		for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
			
			if (areaEntity.getProdutoRecomento(idProdutoRecomendado) != null) {
				
				ProdutoRecomendadoEntity produtoRecomendadoEntity = areaEntity.getProdutoRecomento(idProdutoRecomendado);
				
				imagensTO.addAll(produtoRecomendadoEntity.getImagensTO());
				
				break;
			}
		}
		
		return imagensTO;
	}
	
}
