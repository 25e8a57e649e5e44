/*
 * Holds one performed agricultural service in memory: its own values, identity links to related
 * records, a map of images keyed by id string, and a GPS point component.
 * ServicoRealizadoEntityFactory fills the protected fields directly, and the alterar methods
 * change them afterwards. Adding or removing images or GPS points first loads the linked safra and
 * throws if it is closed. Image changes go to the image repository at once, while the entity
 * itself is saved only through concluir. getServicoRealizadoTO and getImagensTO turn the state
 * into transfer objects.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemServicoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ServicoRealizadoTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.estagio.EstagioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.pontogpsarea.IPontoGPSArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.SafraEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.SafraEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servico.ServicoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servico.ServicoEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizadoimagem.ServicoRealizadoImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizadoimagem.ServicoRealizadoImagemEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizadoimagem.validacao.ValidarServicoRealizadoImagem;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tiposervico.TipoServicoEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.componente.PontoGpsComponente;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.validation.api.types.ImagemValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ServicoRealizadoEntity implements IEntity<ServicoRealizadoEntity>, Cloneable, IPontoGPSArea {

	/**
	 * Primary key; getId wraps it in an Identity, and clonar replaces it with a freshly generated
	 * one.
	 */
	protected long pk;
	protected Date data;
	protected String tempo;
	protected String observacao;
	/**
	 * Stored value; calculaValorServico computes a total but never writes it here, so callers set
	 * it with alterarValorTotalServico.
	 */
	protected BigDecimal valorTotalServico;
	/**
	 * Keyed by each image's id as a string, the same key that getImagem and removerImagem expect.
	 */
	protected Map<String, ServicoRealizadoImagemEntity> imagens;
	protected Identity<ServicoEntity> servico;
	protected Identity<EstagioEntity> estagio;
	protected Identity<UsuarioEntity> usuario;
	protected Identity<TipoServicoEntity> tipoServico;
	protected Identity<AtendimentoEntity> atendimento;
	protected Identity<ProjetoAgricolaAreaEntity> area;
	/**
	 * Read by isSafraEncerrada to decide whether images and GPS points may still change.
	 */
	protected Identity<SafraEntity> safra;
	/**
	 * Must be non-null for getPontos, the GPS methods, getCor and the TO builders; both factory
	 * paths set it.
	 */
	protected PontoGpsComponente pontosGPS;
	protected BigDecimal tamanhoArea;

	@Override
	public Identity<ServicoRealizadoEntity> getId() {
		return Identity.createFrom(pk);
	}

	public String getObservacao() {
		return observacao;
	}

	public String getTempo() {
		return tempo;
	}

	public Date getData() {
		return data;
	}

	public BigDecimal getValorTotalServico() throws LogicException {
		return valorTotalServico;
	}

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public Identity<SafraEntity> getSafra() {
		return safra;
	}

	public Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}

	public Identity<EstagioEntity> getEstagio() {
		return estagio;
	}

	public Identity<ServicoEntity> getServico() {
		return servico;
	}

	public Identity<TipoServicoEntity> getTipoServico() {
		return tipoServico;
	}

	public Identity<AtendimentoEntity> getAtendimento() {
		return atendimento;
	}

	public Identity<ProjetoAgricolaAreaEntity> getArea() {
		return area;
	}

	/**
	 * Map.values() is a live view, so later additions or removals show through the returned
	 * collection.
	 */
	public Collection<ServicoRealizadoImagemEntity> getImagens() {
		return imagens.values();
	}

	public ServicoRealizadoImagemEntity getImagem(String idImagem) {
		return imagens.get(idImagem);
	}

	public Collection<PontoGpsEntity> getPontos() {
		return pontosGPS.getPontos();
	}
	
	public PontoGpsComponente getComponenteGPS(){
		return pontosGPS;
	}

	public void alterarPk(long pk) {
		this.pk = pk;
	}

	public void alterarObservacao(String observacao) {
		this.observacao = observacao;
	}

	public void alterarTempo(String tempo) {
		this.tempo = tempo;
	}

	public void alterarData(Date data) {
		this.data = data;
	}

	public void alterarValorTotalServico(BigDecimal valorTotalServico) {
		this.valorTotalServico = valorTotalServico;
	}
	
	public void alterarTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	public void alterarSafra(Identity<SafraEntity> safra) {
		this.safra = safra;
	}

	public void alterarUsuario(Identity<UsuarioEntity> usuario) {
		this.usuario = usuario;
	}

	public void alterarEstagio(Identity<EstagioEntity> estagio) {
		this.estagio = estagio;
	}

	public void alterarServico(Identity<ServicoEntity> servico) {
		this.servico = servico;
	}

	public void alterarTipoServico(Identity<TipoServicoEntity> tipoServico) {
		this.tipoServico = tipoServico;
	}

	public void alterarAtendimento(Identity<AtendimentoEntity> atendimento) {
		this.atendimento = atendimento;
	}

	public void alterarArea(Identity<ProjetoAgricolaAreaEntity> area) {
		this.area = area;
	}

	public void alterarPontosGPS(PontoGpsComponente pontosGPS) {
		this.pontosGPS = pontosGPS;
	}

	public void alterarImagens(Map<String, ServicoRealizadoImagemEntity> imagens) {
		this.imagens = imagens;
	}

	@Override
	public void adicionarPontosGPS(PontoGpsEntity ponto) throws LogicException,
			ValidationException {
		// The closed-safra check runs before the component is touched, so a closed safra leaves
		// the points unchanged.
		this.validaSafraEncerrada();
		pontosGPS.adicionarPontoGPS(ponto);
	}

	@Override
	public void removerPontoGPS(Identity<PontoGpsEntity> pontoGPS)
			throws LogicException {
		this.validaSafraEncerrada();
		pontosGPS.removerPontoGPS(pontoGPS);
	}

	@Override
	public PontoGpsEntity getPontoGPS(String idPontoGPS) {
		// Converts the string id to an Identity because the component looks points up by Identity.
		Identity<PontoGpsEntity> pontoGPS = Identity.createFrom(idPontoGPS);
		return pontosGPS.getPontoGPS(pontoGPS);
	}

	private void validaSafraEncerrada() throws LogicException {
		if (this.isSafraEncerrada()){
			throw new LogicException("standard.agricola.safraencerrada");
		}
	}

	/**
	 * Loads the safra from the repository on every call instead of keeping it, and rethrows a
	 * repository failure as LogicException.
	 */
	public boolean isSafraEncerrada() throws LogicException {
		SafraEntity safra;
		try {
			safra = new SafraEntityRepository().get(this.getSafra());
			return safra.isSafraEncerrada();
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	public void adicionarImagem(ServicoRealizadoImagemEntity entity) throws ValidationException, LogicException {

		// valida se a safra nao esta encerrada
		try {
			this.validaSafraEncerrada();
			this.validarImagem(entity);
			// An id of null or 0 counts as new, so a key is generated for ServicoImagem; an image
			// that already has a key keeps it.
			if(entity.getId() == null || entity.getId().longValue() == 0) {
				entity.alterarPk(ModelUtil.generateId(ServicoImagem.class));
			}
			// Links the image back to this record before it is stored, so the saved image points
			// to this pk.
			entity.alterarServicoRealizado(this.getId());

			// The in-memory map is updated before the repository add, and both use the id just
			// settled above.
			imagens.put(entity.getId().toString(), entity);

			new ServicoRealizadoImagemEntityRepository().add(entity);

		} catch(WSException e) {
			// Image validation and the repository add can throw WSException, which reaches callers
			// as LogicException.
			throw new LogicException(e);
		}
	}

	public void validarImagem(ServicoRealizadoImagemEntity entity) throws ValidationException, LogicException, WSException {

		// The size limit is checked first, then the rules in ValidarServicoRealizadoImagem.
		ImagemValidacao.validaTamanhoPermitidoImagem(entity.getImagem());

		new ValidarServicoRealizadoImagem().isValid(entity);
	}

	public void removerImagem(String idImagem) throws LogicException {

		//valida se a safra esta encerrada, caso sim, dispara uma exceção
		this.validaSafraEncerrada();

		// Removing from the map returns the image, or null when no image has that id; null
		// triggers the exception below before the repository is touched.
		ServicoRealizadoImagemEntity imagem = imagens.remove(idImagem);

		if(imagem == null) {
			throw new LogicException("Imagem não encontrada para remoção");
		}

		try {
			new ServicoRealizadoImagemEntityRepository().remove(imagem);
		} catch(RepositoryException e) {
			throw new LogicException(e);
		}
	}

	// preenche o ServicoRealizado com os dados da entidade
	protected void toServicoRealizado(ServicoRealizado servico) {
		// Copies the pk, the plain fields and five links; tipoServico, safra, images and GPS
		// points are not written to the record here.
		servico.setPK(pk);
		servico.setData(data);
		servico.setTempo(tempo);
		servico.setObservacao(observacao);
		servico.setTamanhoArea(tamanhoArea);
		servico.setValorTotalServico(valorTotalServico);
		servico.setEstagio(ModelUtil.fromIdentity(estagio,Estagio.class));
		servico.setUsuario(ModelUtil.fromIdentity(usuario,Usuario.class));
		servico.setServico(ModelUtil.fromIdentity(this.servico,Servico.class));
		servico.setAtendimento(ModelUtil.fromIdentity(atendimento,Atendimento.class));
		servico.setProjetoAgricolaArea(ModelUtil.fromIdentity(area,ProjetoAgricolaArea.class));
	}

	// metodo para calcular o valor do servico hora
	public BigDecimal calculaValorServico() throws LogicException {

		try{
			// This local total shadows the field. It stays zero when no servico is linked, and the
			// result is only returned, never stored.
			BigDecimal valorTotalServico = DecimalUtils.zero();

			if (servico != null) {
				ServicoEntity entity = (ServicoEntity) new EntityRepository(Servico.class, new ServicoEntityFactory()).get(this.servico);

				// Per-hour services bill whole hours; other services take the fixed valorServico.
				if (entity.isCalculaValorPorHora()) {

					String tempoHoras = DateUtil.extractHour(getTempo());
					String tempoMinutos = DateUtil.extractMin(getTempo());

					if (getTempo() != null) {
						String tempoMinimoHoraInteira = entity.getTempoMinimoHoraInteira();

						BigDecimal horaInteira;

						// Minutes up to the service's minimum are dropped, and anything above it
						// rounds up to the next hour. Example: hours "2", minutes "40" and minimum
						// "30" give 40 > 30, so 3 hours times valorHoraServico; minutes "20" give
						// 2 hours.
						if (Byte.valueOf(tempoMinutos).byteValue() <= Byte.valueOf(tempoMinimoHoraInteira).byteValue()) 
							horaInteira = BigDecimal.valueOf(Long.valueOf(tempoHoras).longValue());
						else 
							horaInteira = BigDecimal.valueOf(Long.valueOf(tempoHoras).longValue() + 1L);

						valorTotalServico = DecimalUtils.mul(horaInteira, entity.getValorHoraServico());
					} else {
						valorTotalServico = DecimalUtils.zero();
					}
				} else {
					valorTotalServico = entity.getValorServico();
				}
			}

			return valorTotalServico;

		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	// monta o TO do ServicoRealizado
	public ServicoRealizadoTO getServicoRealizadoTO(String descricaoArea) throws LogicException {
		try {
			// Combo lookups serve only to get the descriptions of the service and its type.
			ComboTO servico = new EntityRepository(Servico.class).getComboTO(this.servico);

			ComboTO tipo = new EntityRepository(TipoServico.class).getComboTO(tipoServico);

			ServicoRealizadoTO to = new ServicoRealizadoTO();
			to.setChave(getId().toString());
			to.setData(getData());
			to.setServico(servico.getDescricao());

			// A null or empty tempo is shown as "00:00".
			if (getTempo() != null && !getTempo().equals("")) 
				to.setTempo(getTempo());
			else 
				to.setTempo("00:00");

			to.setTipo(tipo.getDescricao());
			// Uses the stored total rather than calculaValorServico, so the TO shows whatever
			// value was last set.
			to.setValor(getValorTotalServico());
			to.setTamanhoArea(getTamanhoArea());
			to.setObservacao(getObservacao());
			to.setDescricaoArea(descricaoArea);

			// Each id is copied only when its link is set, so unset links stay null in the TO.
			if (this.getArea() != null)
				to.setIdArea(this.getArea().toString());
			if (this.getAtendimento() != null)
				to.setIdAtendimento(this.getAtendimento().toString());
			if (this.getEstagio() != null)
				to.setIdEstagio(this.getEstagio().toString());
			if (this.getServico() != null)
				to.setIdServico(this.getServico().toString());
			if (this.getTipoServico() != null)
				to.setIdTipoServico(this.getTipoServico().toString());
			if (this.getUsuario() != null)
				to.setIdUsuario(this.getUsuario().toString());

			to.setPontos(pontosGPS.getPontosGPSTO());
			to.setCorAreaMapeada(getCor());

			List<ImagemServicoTO> imagens = new ArrayList<ImagemServicoTO>();
			for (ServicoRealizadoImagemEntity imagem : getImagens()) {
				imagens.add(imagem.getImagemServicoRealizadoTO());
			}

			to.setImagens(imagens);

			return to;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	@Override
	public List<PontoGpsTO> getPontosGPSTO() {
		// Defaults to normal quality; the overload lets callers force high quality.
		return this.getPontosGPSTO(false);
	}

	@Override
	public List<PontoGpsTO> getPontosGPSTO(boolean forceHighQuality) {
		return pontosGPS.getPontosGPSTO(forceHighQuality);
	}

	// efetua o INSERT do servico realizado
	@Override
	public void concluir() throws ValidationException, WSException {
		new ServicoRealizadoEntityRepository().add(this);
	}

	public List<ImagemServicoTO> getImagensTO() {
		// Returns a fresh list, so the caller may change it without affecting the image map.
		List<ImagemServicoTO> lista = new ArrayList<ImagemServicoTO>(0);

		for (ServicoRealizadoImagemEntity entity : getImagens()) {
			lista.add(entity.getImagemServicoRealizadoTO());
		}

		return lista;
	}

	public ServicoRealizadoEntity clonar() throws LogicException{
		try {
			// Object.clone copies fields shallowly, so the images map and the identity links are
			// shared with this entity; only the pk and the GPS component are replaced.
			ServicoRealizadoEntity entity = (ServicoRealizadoEntity) super.clone();
			// A new ServicoRealizado key lets the copy be added as a separate row.
			entity.alterarPk(ModelUtil.generateId(ServicoRealizado.class));
			entity.pontosGPS = this.pontosGPS.clonar();
			return entity;
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so this should not occur; it is wrapped as an
			// unchecked exception.
			throw new RuntimeException(e);
		} catch (ValidationException e) {
			throw new LogicException(e);
		}
	}

	@Override
	public void alterarCor(String cor) {
		// The color lives in the GPS component, so getCor and the TO read it from there.
		pontosGPS.setCorAreaMapeada(cor);
	}

	@Override
	public String getCor() {
		return pontosGPS.getCorAreaMapeada();
	}

	@Override
	public void alterarPontos(List<PontoGpsTO> newPoints) throws WSException, ValidationException {
		// Applies the same closed-safra rule as single point changes, before the whole list is
		// replaced.
		this.validaSafraEncerrada();
		this.pontosGPS.alterarPontosGPS(newPoints);
	}

}
