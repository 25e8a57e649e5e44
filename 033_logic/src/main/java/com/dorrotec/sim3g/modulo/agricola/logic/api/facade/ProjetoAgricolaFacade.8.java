package com.dorrotec.sim3g.modulo.agricola.logic.api.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacadeListener;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.TipoPontoGPSArea;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemServicoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.LocacaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.LocatarioTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgrArFinanciadaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.SementeTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.OcorrenciaIdentificadaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.pontogpsarea.IPontoGPSArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.ProdutoAplicacaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocacao.LocacaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocatario.LocatarioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocatario.LocatarioEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareasemente.SementeEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareasemente.SementeEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregate;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado.ServicoRealizadoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizadoimagem.ServicoRealizadoImagemEntityFactory;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.gps.impl.CroquiUtil;
import com.dorrotec.sim3g.modulo.gps.impl.Point;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntityFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Facade over one ProjetoAgricolaAggregate. Mutating calls change the aggregate's entities and
 * then push the refreshed transfer objects to the listener. Reads look areas up by key and skip or
 * return null for unknown keys instead of failing.
 */
public class ProjetoAgricolaFacade implements IProjetoAgricolaFacade {
	private ProjetoAgricolaAggregate projetoAgricolaAggregate;
	private IProjetoAgricolaFacadeListener listener;

	public void removerImagemServicoRealizado(ServicoRealizadoEntity servicoRealizadoEntity, ImagemServicoTO imagemTO) throws LogicException, ValidationException {
		// The resolved key is stored in the TO before the removal, which then uses that key.
		String idImagem = verificaChave(imagemTO.getChave());

		imagemTO.setChave(idImagem);
		ServicoRealizadoImagemEntityFactory factory = new ServicoRealizadoImagemEntityFactory();
		factory.createNew(imagemTO);
		servicoRealizadoEntity.removerImagem(imagemTO.getChave());

		listener.atualizarImagemServicoRealizado(servicoRealizadoEntity.getImagensTO());
	}

	/**
	 * An unknown area key leaves everything unchanged and sends no listener update. The key
	 * resolved by verificaChave is still written into the TO.
	 */
	public void criarLocacao(String idArea, LocacaoTO locacaoTO) throws ValidationException, WSException {
		String idLocacao = verificaChave(locacaoTO.getChave());

		locacaoTO.setChave(idLocacao);
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		if (areaEntity != null) {
			areaEntity.criarLocacao(locacaoTO);
			listener.atualizarLocatarios(areaEntity.getLocacao().getLocatariosTO(areaEntity.getDescricaoArea()));
		}
	}

	public void adicionarLocacao(String idArea) throws ValidationException, WSException {
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		if (areaEntity != null) {
			areaEntity.adicionarLocacao();
			listener.atualizarLocacoes(areaEntity.getLocacaoTO());
		}
	}

	public void removerLocacao(String idArea, String idLocacao, String idUsuario) throws Exception {
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		if (areaEntity != null) {
			areaEntity.removerLocacao(idLocacao, usuario);
		}
	}

	/**
	 * A null id list means every area in the aggregate. Ids that match no area are skipped, so the
	 * result may be empty.
	 */
	public List<LocacaoTO> getLocacoes(List<String> idAreas) throws LogicException {
		List<LocacaoTO> locacoes = new ArrayList<LocacaoTO>(0);
		if (idAreas == null) {
			for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
				locacoes.addAll(areaEntity.getLocacaoTO());
			}
		} else {
			for (String area : idAreas) {
				ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(area);
				if (areaEntity != null) {
					locacoes.addAll(areaEntity.getLocacaoTO());
				}
			}
		}
		return locacoes;
	}

	/**
	 * Returns the first area's match and throws LogicException when no area holds the key.
	 */
	public LocacaoTO getLocacao(String idLocacao) throws Exception {
		for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
			LocacaoEntity locacao = areaEntity.getLocacao(idLocacao);
			if (locacao != null) {
				return locacao.getLocacaoTO();
			}
		}
		throw new LogicException("Locacao de chave = " + idLocacao + " não encontrada");
	}

	/**
	 * The key is written back into the TO before the area lookup, so the caller's TO changes even
	 * when the area is unknown.
	 */
	public void adicionarLocatario(String idArea, LocatarioTO locatarioTO) throws ValidationException, WSException {
		String idLocatario = verificaChave(locatarioTO.getChave());

		locatarioTO.setChave(idLocatario);
		LocatarioEntityFactory locatarioFactory = new LocatarioEntityFactory();
		ProjetoAgricolaAreaEntity entity = this.projetoAgricolaAggregate.getArea(idArea);
		if (entity != null) {
			LocacaoEntity locacao = entity.getLocacao();
			LocatarioEntity locatarioEntity = locatarioFactory.createNew(locatarioTO);
			locacao.adicionarLocatario(locatarioEntity);

			listener.atualizarLocatarios(locacao.getLocatariosTO(entity.getDescricaoArea()));
		}
	}

	public void removerLocatario(String idArea, String idLocacao, String idLocatario) throws LogicException {
		ProjetoAgricolaAreaEntity entity = this.projetoAgricolaAggregate.getArea(idArea);
		if (entity != null) {
			LocacaoEntity locacao = entity.getLocacao(idLocacao);

			locacao.removerLocatario(idLocatario);
			listener.atualizarLocatarios(locacao.getLocatariosTO(entity.getDescricaoArea()));
		}
	}

	/**
	 * Stops at the first area that holds the rental. The result is empty when none does.
	 */
	public List<LocatarioTO> getLocacatiosTO(String idLocacao) throws LogicException {
		List<LocatarioTO> locatarios = new ArrayList<LocatarioTO>(0);

		for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
			if (areaEntity.getLocacao(idLocacao) != null) {
				LocacaoEntity locacao = areaEntity.getLocacao(idLocacao);
				locatarios.addAll(locacao.getLocatariosTO(areaEntity.getDescricaoArea()));
				break;
			}
		}
		return locatarios;
	}

	/**
	 * Returns null when the area key matches no area.
	 */
	public LocatarioTO getLocatario(String idArea, String idLocacao, String idLocatario) throws LogicException {
		LocatarioTO locatarioTO;
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		if (areaEntity != null) {
			LocacaoEntity locacao = areaEntity.getLocacao(idLocacao);
			LocatarioEntity locatario = locacao.getLocatario(idLocatario);
			locatarioTO = locatario.getLocatarioTO();
		} else {
			locatarioTO = null;
		}
		return locatarioTO;
	}

	public void adicionarSemente(String idArea, SementeTO sementeTO) throws LogicException {
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		if (areaEntity != null) {
			adicionarSemente(areaEntity, sementeTO);
		}
	}

	/**
	 * A null TO turns seed production off and sends the listener an empty SementeTO rather than
	 * null. Otherwise the key is resolved, the seed is attached, and the listener gets the area's
	 * current seed TO.
	 */
	protected void adicionarSemente(ProjetoAgricolaAreaEntity areaEntity, SementeTO sementeTO) throws LogicException {
		if (sementeTO == null) {
			areaEntity.alterarProducaoSemente(false);
			listener.atualizarProjetoAgrAreaSemente(new SementeTO());
		} else {
			String chave = sementeTO.getChave();
			chave = verificaChave(chave);
			sementeTO.setChave(chave);
			SementeEntityFactory factory = new SementeEntityFactory();
			SementeEntity semente = factory.createNew(sementeTO);

			areaEntity.adicionarSemente(semente);
			SementeTO to = areaEntity.getSemente().getProjetoAgrAreaSementeTO();
			listener.atualizarProjetoAgrAreaSemente(to);
		}
	}

	/**
	 * A null id list collects from every area. Areas without a seed contribute nothing.
	 */
	public List<SementeTO> getSementesTO(List<String> idAreas) throws LogicException {
		List<SementeTO> sementes = new ArrayList<SementeTO>(0);

		if (idAreas == null) {
			for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
				if (areaEntity.getSemente() != null) {
					sementes.add(areaEntity.getSemente().getProjetoAgrAreaSementeTO());
				}
			}
		} else {
			for (String area : idAreas) {
				ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(area);
				if ((areaEntity != null) && (areaEntity.getSemente() != null)) {
					sementes.add(areaEntity.getSemente().getProjetoAgrAreaSementeTO());
				}
			}
		}
		return sementes;
	}

	/**
	 * An unknown or null key falls back to the area under edit. The result is null when neither
	 * exists or the area has no seed.
	 */
	public SementeTO getSementeTO(String idArea) {
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		if (areaEntity == null) {
			areaEntity = this.projetoAgricolaAggregate.getAreaEdicao();
		}
		return ((areaEntity != null) && (areaEntity.getSemente() != null)) ? areaEntity.getSemente().getProjetoAgrAreaSementeTO() : null;
	}

	/**
	 * Same fallback as getSementeTO(String): an unknown key uses the area under edit, and the
	 * result is null when no financing is set.
	 */
	public ProjetoAgrArFinanciadaTO getFinanciadaTO(String idArea) {
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		if (areaEntity == null) {
			areaEntity = this.projetoAgricolaAggregate.getAreaEdicao();
		}
		return ((areaEntity != null) && (areaEntity.getFinanciada() != null)) ? areaEntity.getFinanciada().getProjetoAgrAreFinanciadaTO() : null;
	}

	/**
	 * Reads only the area under edit and returns null when it has no seed.
	 */
	public SementeTO getSementeTO() {
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getAreaEdicao();
		
		return areaEntity.getSemente() != null ? areaEntity.getSemente().getProjetoAgrAreaSementeTO() : null;
	}

	public ProjetoAgrArFinanciadaTO getFinanciadaTO() {
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getAreaEdicao();
		
		return areaEntity.getFinanciada() != null ? areaEntity.getFinanciada().getProjetoAgrAreFinanciadaTO() : null;
	}

	/**
	 * A null id list means every area. Unknown ids are skipped.
	 */
	public List<PontoGpsTO> getPontoGpsTOArea(List<String> idAreas) throws LogicException {
		List<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>(0);
		if (idAreas == null) {
			for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
				pontos.addAll(areaEntity.getPontosGPSTO());
			}
		} else {
			for (String idArea : idAreas) {
				ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
				if (areaEntity != null) {
					pontos.addAll(areaEntity.getPontosGPSTO());
				}
			}
		}
		return pontos;
	}

	public List<PontoGpsTO> getPontosGPSTO(String idArea, String subChave, TipoPontoGPSArea tipoPonto) throws Exception {
		return getPontosGPSTO(idArea, subChave, tipoPonto, false);
	}

	/**
	 * Returns null when no point set matches the area, sub key and type. The three-argument
	 * overload passes false for forceHighQuality.
	 */
	public List<PontoGpsTO> getPontosGPSTO(String idArea, String subChave, TipoPontoGPSArea tipoPonto, boolean forceHighQuality) throws Exception {
		IPontoGPSArea pontos = getPontoGPSArea(idArea, subChave, tipoPonto);
		return pontos == null ? null : pontos.getPontosGPSTO(forceHighQuality);
	}

	public String getCorArea(String idArea, String subChave, TipoPontoGPSArea tipoPonto) {
		IPontoGPSArea pontos = getPontoGPSArea(idArea, subChave, tipoPonto);
		return pontos.getCor();
	}

	/**
	 * The colour is applied before the points are added. The listener is notified even when the
	 * size comparison reports no change.
	 */
	public boolean adicionarPontoGPS(String idArea, String subChave, TipoPontoGPSArea tipoPonto, List<PontoGpsTO> pontosTO, String cor) throws ValidationException, WSException {
		IPontoGPSArea pontos = getPontoGPSArea(idArea, subChave, tipoPonto);
		pontos.alterarCor(cor);
		boolean retorno = adicionarPontoGPS(pontos, pontosTO, idArea);
		listener.atualizarPontosGPS(pontos.getPontosGPSTO());
		return retorno;
	}

	protected boolean adicionarPontoGPS(IPontoGPSArea pontos, List<PontoGpsTO> pontosTO, String idArea) throws ValidationException, WSException {
		// The old outline must be captured before any point is added. Taken afterwards, it would
		// already contain the new points and the comparison would miss the change.
		Point[] oldMap = CroquiUtil.convertePontoGpsTOToPointArray(pontos.getPontosGPSTO());

		PontoGpsEntityFactory factory = new PontoGpsEntityFactory();

		// Each incoming TO gets its key from verificaChave written back into the caller's object
		// before the entity is built.
		for (PontoGpsTO pontoTO : pontosTO) {
			String chave = verificaChave(pontoTO.getChave());
			pontoTO.setChave(chave);
			PontoGpsEntity pontoGPSEntity = factory.create(pontoTO);
			pontos.adicionarPontosGPS(pontoGPSEntity);
		}

		pontos.concluir();
		// The new outline for the comparison is the incoming list, not the points the area holds
		// after concluir.
		List<PontoGpsTO> pontosTOSalvos = pontosTO;
		Point[] newMap = CroquiUtil.convertePontoGpsTOToPointArray(pontosTOSalvos);
		return isTamanhoAreaAlterado(oldMap, newMap);
	}

	/**
	 * Both null means unchanged, and exactly one null means changed. Otherwise both outlines go
	 * through calculaArea, are divided by 10000 and compared exactly. For example, 25000 and
	 * 25000.5 give 2.5 and 2.50005, which counts as changed.
	 */
	public boolean isTamanhoAreaAlterado(Point[] oldMap, Point[] newMap) {
		boolean alterado = false;
		if ((oldMap != null) || (newMap != null)) {
			if ((oldMap == null) && (newMap != null))
				alterado = true;
			else if ((oldMap != null) && (newMap == null))
				alterado = true;
			else {
				double tamanhoAreaSalva = CroquiUtil.calculaArea(oldMap) / 10000.0D;
				double tamanhoAreaMapeada = CroquiUtil.calculaArea(newMap) / 10000.0D;
				if (tamanhoAreaMapeada != tamanhoAreaSalva) {
					alterado = true;
				}
			}
		}
		return alterado;
	}
	
	/**
	 * Returns null for a null list. Otherwise it returns the calculaArea result divided by 10000,
	 * for example 30000 becomes 3.0.
	 */
	public Double getAreaProdutoGps(List<PontoGpsTO> pontosgpsTO){
		Double area = null;
		if(pontosgpsTO != null ){
			Point[] newMap = CroquiUtil.convertePontoGpsTOToPointArray(pontosgpsTO);
			area = CroquiUtil.calculaArea(newMap) / 10000.0D;
		}
		return area;
	}

	/**
	 * The size is always computed from the given points, not from the points stored in the area.
	 * Only the five entity types below are checked and resized. Any other IPontoGPSArea still gets
	 * concluir and the computed value returned.
	 */
	public BigDecimal alterarTamanhoArea(String idArea, String subChave, TipoPontoGPSArea tipoPonto, List<PontoGpsTO> pontosTO) throws ValidationException, WSException {
		IPontoGPSArea pontos = getPontoGPSArea(idArea, subChave, tipoPonto);
		Point[] points = CroquiUtil.convertePontoGpsTOToPointArray(pontosTO);

		double tamanhoAreaMapeada = CroquiUtil.calculaArea(points) / 10000.0D;
		if ((pontos instanceof OcorrenciaIdentificadaEntity)) {
			OcorrenciaIdentificadaEntity entity = (OcorrenciaIdentificadaEntity) pontos;
			// A zero mapped area is rejected with the message key before the stored size is
			// touched. The same rule is repeated for every type below.
			if (tamanhoAreaMapeada == 0.0D) {

				throw new WSException("standard.agricola.mensagem.aviso.tamanhoareamapeadazero");
			}


			// The stored size is rewritten only when its double value differs from the new one, so
			// an equal size leaves the entity untouched.
			if (entity.getTamanhoArea().doubleValue() != tamanhoAreaMapeada)
				entity.alterarTamanhoArea(BigDecimal.valueOf(tamanhoAreaMapeada));
		} else if ((pontos instanceof ProdutoAplicacaoEntity)) {
			ProdutoAplicacaoEntity entity = (ProdutoAplicacaoEntity) pontos;
			if (tamanhoAreaMapeada == 0.0D) {

				throw new WSException("standard.agricola.mensagem.aviso.tamanhoareamapeadazero");
			}

			if (entity.getTamanhoArea().doubleValue() != tamanhoAreaMapeada)
				entity.alterarTamanhoArea(BigDecimal.valueOf(tamanhoAreaMapeada));
		} else if ((pontos instanceof ProdutoRecomendadoEntity)) {
			ProdutoRecomendadoEntity entity = (ProdutoRecomendadoEntity) pontos;
			if (tamanhoAreaMapeada == 0.0D) {

				throw new WSException("standard.agricola.mensagem.aviso.tamanhoareamapeadazero");
			}

			if (entity.getTamanhoArea().doubleValue() != tamanhoAreaMapeada)
				entity.alterarTamanhoArea(BigDecimal.valueOf(tamanhoAreaMapeada));
		} else if ((pontos instanceof ProjetoAgricolaAreaEntity)) {
			ProjetoAgricolaAreaEntity entity = (ProjetoAgricolaAreaEntity) pontos;
			if (tamanhoAreaMapeada == 0.0D) {

				throw new WSException("standard.agricola.mensagem.aviso.tamanhoareamapeadazero");
			}

			if (entity.getTamanhoArea().doubleValue() != tamanhoAreaMapeada)
				entity.alterarTamanhoArea(BigDecimal.valueOf(tamanhoAreaMapeada));
		} else if ((pontos instanceof ServicoRealizadoEntity)) {
			ServicoRealizadoEntity entity = (ServicoRealizadoEntity) pontos;
			if (tamanhoAreaMapeada == 0.0D) {

				throw new WSException("standard.agricola.mensagem.aviso.tamanhoareamapeadazero");
			}

			if (entity.getTamanhoArea().doubleValue() != tamanhoAreaMapeada) {
				entity.alterarTamanhoArea(BigDecimal.valueOf(tamanhoAreaMapeada));
			}
		}
		pontos.concluir();
		return BigDecimal.valueOf(tamanhoAreaMapeada);
	}

	/**
	 * Unlike the list overload, this one neither calls concluir nor reports whether the size
	 * changed.
	 */
	public void removerPontoGPS(String idArea, String subChave, TipoPontoGPSArea tipoPonto, String idPontoGPS) throws LogicException {
		IPontoGPSArea pontos = getPontoGPSArea(idArea, subChave, tipoPonto);
		Identity<PontoGpsEntity> pontoGPS = Identity.createFrom(idPontoGPS);
		pontos.removerPontoGPS(pontoGPS);
		listener.atualizarPontosGPS(pontos.getPontosGPSTO());
	}

	/**
	 * A null id list returns false without looking the area up or notifying the listener.
	 */
	public boolean removerPontoGPS(String idArea, String subChave, TipoPontoGPSArea tipoPonto, List<String> pontosGPS) throws ValidationException, WSException {
		if (pontosGPS == null) {
			return false;
		}
		IPontoGPSArea pontos = getPontoGPSArea(idArea, subChave, tipoPonto);
		// The snapshot is taken before removal so the size comparison sees the outline as it was.
		List<PontoGpsTO> oldPontosTO =  pontos.getPontosGPSTO();
		List<PontoGpsTO> newPontosTO;
		for (String idPontoGPS : pontosGPS) {
			Identity<PontoGpsEntity> pontoGPS = Identity.createFrom(idPontoGPS);
			pontos.removerPontoGPS(pontoGPS);
		}
		// concluir runs before the listener is notified and before the new outline is read, so
		// both see the finished state.
		pontos.concluir();
		listener.atualizarPontosGPS(pontos.getPontosGPSTO());
		newPontosTO = pontos.getPontosGPSTO();
		Point[] oldMap = CroquiUtil.convertePontoGpsTOToPointArray(oldPontosTO);
		Point[] newMap = CroquiUtil.convertePontoGpsTOToPointArray(newPontosTO);
				
		return isTamanhoAreaAlterado(oldMap, newMap);
	}


}
