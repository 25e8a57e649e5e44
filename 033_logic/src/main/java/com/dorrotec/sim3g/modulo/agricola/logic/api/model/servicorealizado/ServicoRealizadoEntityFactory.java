/*
 * Builds ServicoRealizadoEntity objects either from a stored ServicoRealizado record or from given
 * values or a ServicoRealizadoTO. When a ProjetoAgricolaFactoryCache is set, images and GPS points
 * come only from the cache; without one they come from the record itself. Entities from createNew
 * hold only the image map they are given and an empty GPS component.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ServicoRealizadoTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.estagio.EstagioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaFactoryCache;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servico.ServicoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizadoimagem.ServicoRealizadoImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizadoimagem.ServicoRealizadoImagemEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tiposervico.TipoServicoEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.componente.PontoGpsComponente;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServicoRealizadoEntityFactory implements IFactory<ServicoRealizado> {

	/**
	 * Optional; when null, images and points are read from the record's own lists.
	 */
	protected ProjetoAgricolaFactoryCache cacheProjeto;
	
	public ServicoRealizadoEntityFactory(){
		
	}
	
	public ServicoRealizadoEntityFactory(ProjetoAgricolaFactoryCache cacheProjeto){
		this.cacheProjeto = cacheProjeto;
	}
	
	public void setCacheProjeto(ProjetoAgricolaFactoryCache cacheProjeto){
		this.cacheProjeto = cacheProjeto;
	}
	
	
	/**
	 * The servico, its TipoServico, the area, its ProjetoAgricola and that project's safra must
	 * all be non-null, since they are dereferenced to fill tipoServico and safra.
	 */
	@Override
	public ServicoRealizadoEntity createFrom(ServicoRealizado servico) {
		ServicoRealizadoEntity entity = new ServicoRealizadoEntity();
		entity.pk = servico.getPK();
		entity.data = servico.getData();
		entity.tempo = servico.getTempo();
		entity.observacao = servico.getObservacao();
		entity.valorTotalServico = servico.getValorTotalServico();
		entity.tamanhoArea = servico.getTamanhoArea();
		entity.imagens = new HashMap<String, ServicoRealizadoImagemEntity>();
		entity.area = Identity.createFrom(servico.getProjetoAgricolaArea());
		entity.servico = Identity.createFrom(servico.getServico());
		entity.estagio = Identity.createFrom(servico.getEstagio());
		entity.usuario = Identity.createFrom(servico.getUsuario());
		// The service type is taken from the linked Servico rather than from the record itself.
		entity.tipoServico = Identity.createFrom(servico.getServico().getTipoServico());
		entity.atendimento = Identity.createFrom(servico.getAtendimento());
		// The safra is reached through the area and then its project.
		entity.safra = Identity.createFrom(servico.getProjetoAgricolaArea().getProjetoAgricola().getSafra());
        // The cache is asked twice for the same record, once to test and once to read.
        if(cacheProjeto != null && cacheProjeto.getImagemServicoRealizado(servico) != null){
            List<ServicoImagem> imagemList = cacheProjeto.getImagemServicoRealizado(servico);
			ServicoRealizadoImagemEntityFactory factory = new ServicoRealizadoImagemEntityFactory();
			for (ServicoImagem imagem : imagemList) {
                ServicoRealizadoImagemEntity imagemEntity = factory.createFrom(imagem);
                // Keyed by id string to match the lookups in ServicoRealizadoEntity.
                entity.imagens.put(imagemEntity.getId().toString(), imagemEntity);
            }

		} else {
			// If a cache is set but has no entry for this record, no images are loaded; the
			// record's own list is used only when there is no cache at all.
			if(cacheProjeto == null && !servico.getServicoImagemList().isEmpty()){
				List<ServicoImagem> imagemList = servico.getServicoImagemList();
				ServicoRealizadoImagemEntityFactory factory = new ServicoRealizadoImagemEntityFactory();
				for (ServicoImagem imagem : imagemList) {
					ServicoRealizadoImagemEntity imagemEntity = factory.createFrom(imagem);
					entity.imagens.put(imagemEntity.getId().toString(), imagemEntity);
				}
			}
		}
		PontoGpsComponente componente = new PontoGpsComponente();
        // The cache is given to the component only while points are created and is cleared
        // afterwards, so the finished entity holds no reference to it.
        componente.setCache(cacheProjeto);
		if(cacheProjeto != null && cacheProjeto.getCachePontoGpsServico(servico) != null){
            componente.criarPontoGPS(cacheProjeto.getCachePontoGpsServico(servico));
		} else{
			// Follows the same rule as the images: the record's own point area is used only when
			// there is no cache.
			if(cacheProjeto == null && servico.getPontoGpsArea() != null){
				componente.criarPontoGPS(servico.getPontoGpsArea());
			}
		}
		componente.setCache(null);
		entity.pontosGPS = componente;
		return entity;
	}

	/**
	 * Leaves area and safra null, so set them with alterarArea and alterarSafra before calling
	 * anything that checks the safra. The imagens map is stored by reference, so the caller's map
	 * becomes the entity's.
	 */
	public ServicoRealizadoEntity createNew(long pk, Date data, String tempo, String observacao, BigDecimal valorTotalServico, Identity<ServicoEntity> servico, Identity<EstagioEntity> estagio, Identity<UsuarioEntity> usuario, Identity<TipoServicoEntity> tipoServico, Identity<AtendimentoEntity> atendimento, Map<String, ServicoRealizadoImagemEntity> imagens, BigDecimal tamanhoArea) {
		ServicoRealizadoEntity entity = new ServicoRealizadoEntity();
		entity.pk = pk;
		entity.data = data;
		entity.tempo = tempo;
		entity.servico = servico;
		entity.estagio = estagio;
		entity.usuario = usuario;
		entity.observacao = observacao;
		entity.tipoServico = tipoServico;
		entity.atendimento = atendimento;
		entity.valorTotalServico = valorTotalServico;
		entity.imagens = imagens;
		entity.pontosGPS = new PontoGpsComponente();
		entity.tamanhoArea = tamanhoArea;

		return entity;
	}
	
	public ServicoRealizadoEntity createNew(ServicoRealizadoTO servicoTO) {
		// Long.valueOf throws NumberFormatException when the key is null or not numeric; the
		// result is unboxed to long for the other overload.
		Long pk = Long.valueOf(servicoTO.getChave());
		Identity<ServicoEntity> servico = Identity.createFrom(servicoTO.getIdServico());
		Identity<EstagioEntity> estagio = Identity.createFrom(servicoTO.getIdEstagio());
		Identity<UsuarioEntity> usuario = Identity.createFrom(servicoTO.getIdUsuario());
		Identity<TipoServicoEntity> tipoServico = Identity.createFrom(servicoTO.getIdTipoServico());
		Identity<AtendimentoEntity> atendimento = Identity.createFrom(servicoTO.getIdAtendimento());
		
		// The TO's images and points are not copied; the entity starts with an empty map and an
		// empty component.
		return createNew(pk, servicoTO.getData(), servicoTO.getTempo(), servicoTO.getObservacao(), servicoTO.getValor(), servico, estagio, usuario, tipoServico, atendimento, new HashMap<String, ServicoRealizadoImagemEntity>(), servicoTO.getTamanhoArea());
	}

}
