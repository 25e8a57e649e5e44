/*
 * Holds one production estimate for an agricultural area: its date, production, productivity, area
 * size and note, plus identities of related records. Values come in from
 * EstimativaProducaoEntityFactory and change through the alterar methods. alterarTamanhoArea and
 * atualizarProducao recalculate them. They go out either as an EstimativaProducaoTO or, through
 * toProjetoAgrAreaProducao, as the persisted row that EstimativaProducaoEntityRepository saves.
 * Several methods open a new repository on each call to resolve the crop or the production type,
 * so reading the TO or the type code costs lookups and can fail with LogicException.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.EstimativaProducaoTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.UnidadeMedidaVO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.estagio.EstagioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciadegenerativa.OcorrenciaDegenerativaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciadegenerativa.OcorrenciaDegenerativaEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoproducaoagricola.TipoProducaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoproducaoagricola.TipoProducaoEntityFactory;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Cloneable is what lets clonar use super.clone; the fields are protected so the factory and
 * repository in this package can fill and read them directly.
 */
public class EstimativaProducaoEntity implements IEntity<EstimativaProducaoEntity>, Cloneable {
	
	/**
	 * Row key; it is set by the factory, alterarPk or clonar, and copied back by the repository
	 * after persist.
	 */
	protected long pk;
	protected Date data;
	protected long ordem;
	protected BigDecimal producao;
	protected String observacao;
	protected BigDecimal tamanhoArea;
	protected BigDecimal produtividade;
	protected Identity<UsuarioEntity> usuario;
	protected Identity<EstagioEntity> estagio;
	protected Identity<TipoProducaoEntity> tipoProducao;
	protected Identity<AtendimentoEntity> atendimento;
	protected Identity<ProjetoAgricolaAreaEntity> area;
	/**
	 * Filled by the factory's createFrom, which takes it from the area's project, or by
	 * alterarCultura; getCulturaEntity and getEstimativaTO look it up.
	 */
	protected Identity<CulturaEntity> cultura;

	@Override
	public Identity<EstimativaProducaoEntity> getId() {
		return Identity.createFrom(pk);
	}

	public Date getData() {
		return data;
	}

	public BigDecimal getProdutividade() {
		return produtividade;
	}

	public BigDecimal getProducao() {
		return producao;
	}

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public String getObservacao() {
		return observacao;
	}

	public Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}

	public Identity<EstagioEntity> getEstagio() {
		return estagio;
	}

	public Identity<TipoProducaoEntity> getTipoProducao() {
		return tipoProducao;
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
	
	public long getOrdem() {
		return ordem;
	}

	/**
	 * Each of these three checks runs a repository lookup through getSglTipoProducao and compares
	 * the type's code with a fixed literal.
	 */
	public boolean isProducaoObtida() throws LogicException {
		return "PO".equals(getSglTipoProducao());
	}

	public boolean isProducaoPrevista() throws LogicException {
		return "PV".equals(getSglTipoProducao());
	}

	public boolean isProducaoEntregue() throws LogicException {
		return "PE".equals(getSglTipoProducao());
	}

	public String getSglTipoProducao() throws LogicException {
		try {
			// A new repository is created and queried on every call, so callers that test several
			// types pay one lookup per test.
			EntityRepository<TipoProducaoEntity> repository = new EntityRepository<TipoProducaoEntity>(TipoProducaoAgricola.class, new TipoProducaoEntityFactory());
			TipoProducaoEntity tipoProducao = repository.get(getTipoProducao());
			return tipoProducao.getSglTipoProducaoAgricola();
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	public void alterarPk(long aPk) {
		this.pk = aPk;
	}

	public void alterarData(Date aData) {
		this.data = aData;
	}
	
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public void alterarProdutividade(BigDecimal aProdutividade) {
		this.produtividade = aProdutividade;
	}

	/**
	 * Stores the value as given; productivity is not recalculated from it.
	 */
	public void alterarProducao(BigDecimal aProducao) throws LogicException {
		this.producao = aProducao;
	}

	/**
	 * When productivity is known, production is kept equal to productivity times the new area:
	 * productivity 2.5 and area 4 give production 10. If productivity is null, production is left
	 * untouched.
	 */
	public void alterarTamanhoArea(BigDecimal aTamanhoArea) throws LogicException {
		this.tamanhoArea = aTamanhoArea;
		if (this.produtividade != null) {
			BigDecimal producao = calcularProducao(this.produtividade, aTamanhoArea);
			alterarProducao(producao);
		}
	}

	public void alterarObservacao(String aObservacao) {
		this.observacao = aObservacao;
	}

	public void alterarUsuario(Identity<UsuarioEntity> aUsuario) {
		this.usuario = aUsuario;
	}

	public void alterarEstagio(Identity<EstagioEntity> aEstagio) {
		this.estagio = aEstagio;
	}

	public void alterarTipoProducao(Identity<TipoProducaoEntity> aTipoProducao) {
		this.tipoProducao = aTipoProducao;
	}

	public void alterarAtendimento(Identity<AtendimentoEntity> aAtendimento) {
		this.atendimento = aAtendimento;
	}

	public void alterarArea(Identity<ProjetoAgricolaAreaEntity> aArea) {
		this.area = aArea;
	}

	public void alterarCultura(Identity<CulturaEntity> aCultura) {
		this.cultura = aCultura;
	}

	public EstimativaProducaoEntity clonar() throws LogicException {
		try {
			// Object.clone copies fields shallowly, so the copy shares the Date and Identity
			// references with this instance.
			final EstimativaProducaoEntity entity = (EstimativaProducaoEntity) super.clone();
			// A freshly generated key makes the repository's add treat the copy as a row separate
			// from the original instead of overwriting it.
			entity.alterarPk(ModelUtil.generateId(ProjetoAgrAreaProducao.class));
			return entity;
		} catch (CloneNotSupportedException e) {
			// Cannot happen while this class implements Cloneable, so it is rethrown unchecked.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Nova produção - Produção atual
	 * 
	 * @see DecimalUtils#diminuir(BigDecimal, BigDecimal)
	 * @param ultimaProducao
	 * @return
	 */
	public BigDecimal calculaDiferencaProducao(BigDecimal ultimaProducao) {
		// Subtracts the given earlier value from this estimate's production: 120 now and 100
		// before give 20.
		return DecimalUtils.diminuir(getProducao(), ultimaProducao);
	}

	/**
	 * Returns zero instead of failing when either input is missing, so alterarTamanhoArea with a
	 * null area sets production to zero.
	 */
	public BigDecimal calcularProducao(BigDecimal produtividade, BigDecimal tamanhoArea) {
		if (produtividade == null || tamanhoArea == null)
			return DecimalUtils.zero();
		else {
			DecimalUtils.zero();
			return DecimalUtils.multiplicar(produtividade, tamanhoArea);
		}
	}

	/**
	 * Inverse of calcularProducao, dividing production by area: 120 over 3 gives 40. Returns zero
	 * when either input is null.
	 */
	public BigDecimal calcularProdutividade(BigDecimal producao, BigDecimal tamanhoArea) {
		if (producao == null || tamanhoArea == null)
			return DecimalUtils.zero();
		DecimalUtils.zero();
		return DecimalUtils.dividir(producao, tamanhoArea);
	}

	/**
	 * Realiza o encapsulamento de cálculos de produção e atualização da mesma
	 * de acordo com a quebra ocorrida.
	 * 
	 * @param percentualPerda
	 * @param tamanhoArea
	 * @throws LogicException
	 */
	public void atualizarProducao(BigDecimal percentualPerda, BigDecimal tamanhoArea, 
			Identity<CulturaEntity> cultura, Identity<UsuarioEntity> idUsuario, 
			Identity<OcorrenciaDegenerativaEntity> idOcorrencia) throws LogicException{
		// Applies a loss percentage: new productivity = productivity × (1 − loss/100), and new
		// production = that × the given area. With productivity 50, loss 20 and area 3: 50 × 0.8 =
		// 40, then 40 × 3 = 120. The given area is used for production but is not stored in
		// tamanhoArea.
		try {
			BigDecimal um = BigDecimal.ONE;
			BigDecimal novaProdutividade = DecimalUtils.mul(getProdutividade(), um.subtract(DecimalUtils.div(percentualPerda, DecimalUtils.cem())));
			BigDecimal novaProducao = DecimalUtils.mul(novaProdutividade, tamanhoArea);
			// Crop, user and occurrence are loaded only to write the note; a failed lookup becomes
			// a LogicException before any field has changed.
			final CulturaEntity culturaEntity = new CulturaEntityRepository().get(cultura);
			final UsuarioEntity usuarioEntity = new UsuarioEntityRepository().get(idUsuario);
			final EntityRepository<OcorrenciaDegenerativaEntity> repositoryOcorrencia = 
				new EntityRepository<OcorrenciaDegenerativaEntity>(
					OcorrenciaDegenerativa.class, 
					new OcorrenciaDegenerativaEntityFactory()
				);
			final OcorrenciaDegenerativaEntity ocorrenciaEntity = repositoryOcorrencia.get(idOcorrencia);
			
			final StringBuffer observacao = new StringBuffer();
			// The existing note is kept and the new block is appended, so repeated losses build up
			// a history in the note.
			observacao.append(getObservacao() != null ? getObservacao() : "");
			//Realiza a composicao da observacao sobre a producao e produtividade
			observacao.append(criaNovaObservacao(culturaEntity, usuarioEntity, ocorrenciaEntity, percentualPerda, novaProdutividade, novaProducao));
			// Fields change only after the note is built, because criaNovaObservacao reads
			// getProdutividade and getProducao as the previous values; reversing the order would
			// print the new values twice.
			alterarProdutividade(novaProdutividade);
			alterarProducao(novaProducao);
			alterarObservacao(observacao.toString());
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}	
	
	/**
	 * Cria uma nova observação sobre alteração de produção de acordo com a quebra.
	 * @param cultura
	 * @param usuario
	 * @param percentual
	 * @param ocorrencia
	 * @param novaProdutividade
	 * @param novaProducao
	 * @return a nova observação sobre a auteração de produção
	 */
	private StringBuffer criaNovaObservacao(CulturaEntity cultura , UsuarioEntity usuario, 
			OcorrenciaDegenerativaEntity ocorrencia ,BigDecimal percentual, BigDecimal novaProdutividade, BigDecimal novaProducao) {
		
		try {
			final UnidadeMedidaVO unidadeMedida = cultura.getUnidadeMedida();
			final UnidadeMedidaVO unidadeMedidaArea = cultura.getUnidadeMedidaArea();
			
			// A missing unit becomes an empty string and is only logged as a warning. The
			// productivity unit is written as production unit/area unit.
			final String undMedida = (unidadeMedida != null ? unidadeMedida.getSglUnidadeMedida() : "");
			final String sglUnidadeMedidaArea = unidadeMedidaArea != null ? unidadeMedidaArea.getSglUnidadeMedida() : "";
			final StringBuffer undMedProd = new StringBuffer().append(undMedida).append("/").append(sglUnidadeMedidaArea);
			
			final StringBuffer observacao  = new StringBuffer();
			if (unidadeMedida == null) {
				Log.getLogger(getClass()).warn("A Cultura de idCultura=" + cultura.getId().longValue() + " está sem idUnidadeMedida!!!");
			}
			if (unidadeMedidaArea == null) {
				Log.getLogger(getClass()).warn("A Cultura de idCultura=" + cultura.getId().longValue() + " está sem idUnidadeMedidaArea!!!");
			}
			
			// The block holds today's date, the user's name, the occurrence description, the
			// previous and updated productivity with production, and the loss percentage, each
			// with a label from AppMessages. It ends with a blank line so that appended blocks
			// stay apart.
			observacao
				.append(AppMessages.get("data")).append(": ")
				.append(DateUtil.dateToString(DateUtil.newDate())).append("\n")
				.append(AppMessages.get("profissional")).append(": ")
				.append(usuario.getIdentificacao().getNome()).append("\n")
				.append(AppMessages.get("projetoagricola.ocorrenciaidentificada.form.ocorrencia")).append(" ")
				.append(ocorrencia.getDescricao()).append("\n")
				.append(AppMessages.get("projetoagricola.produtividade.form.produtividade.anterior")).append(": ")
				.append(DecimalUtils.formatar(getProdutividade())).append(" ")
				.append(undMedProd).append(" - ")
				.append(DecimalUtils.formatar(getProducao())).append(" ")
					.append(undMedida).append("\n")
				.append(AppMessages.get("projetoagricola.produtividade.form.produtividade.atualizada")).append(": ")
				.append(DecimalUtils.formatar(novaProdutividade)).append(" ")
				.append(undMedProd).append(" - ")
				.append(DecimalUtils.formatar(novaProducao)).append(" ")
					.append(undMedida).append("\n")
				.append(AppMessages.get("projetoagricola.ocorrenciaidentificada.form.percentquebraproducao")).append(" ")
				.append(percentual).append("%\n\n");
			return observacao;
		} catch (NullPointerException e) {
			Log.getLogger(getClass()).error("", e);
		}
		
		return new StringBuffer();
	}
	
	/**
	 * Looks up the crop by the cultura identity on every call; the result is not kept.
	 */
	protected CulturaEntity getCulturaEntity() throws LogicException{
		try {
			final CulturaEntityRepository repository = new CulturaEntityRepository();
			final CulturaEntity cultura = repository.get(getCultura());
			return cultura;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	/**
	 * @return The EstimativaProducaoTO  entity
	 */
	public EstimativaProducaoTO getEstimativaTO() throws LogicException{
		try {
			// Scalar fields are copied directly, unit strings come from the crop with empty
			// strings as fallback, and each optional identity is written as its string form only
			// when present. getCulturaEntity is called up to four times here, and each call is a
			// separate lookup.
			final EstimativaProducaoTO to = new EstimativaProducaoTO();
			to.setData(getData());
			to.setProducao(getProducao());
			// The key's string form; the factory's createNew(TO) parses it back with Long.valueOf.
			to.setChave(getId().toString());
			to.setObservacao(getObservacao());
			to.setTamanhoArea(getTamanhoArea());
			to.setProdutividade(getProdutividade());
			to.setOrdem(getOrdem());
			
			String unidadeMedida = "";
			if (getCulturaEntity().getUnidadeMedida() != null) {
				unidadeMedida = getCulturaEntity().getUnidadeMedida().getSglUnidadeMedida();
			}
			to.setUnidadeMedidaProducao(unidadeMedida);
			to.setUnidadeMedidaProdutividade(getCulturaEntity().getUnidadeMedidaArea() != null ? 
				getCulturaEntity().getUnidadeMedidaArea().getSglUnidadeMedida() : "");
			
			if(getAtendimento() != null) {
				to.setIdAtendimento(getAtendimento().toString());
			}
			if(getEstagio() != null) {
				to.setIdEstagio(getEstagio().toString());
			}
			if(getTipoProducao() != null) {
				// The type's description needs a lookup; its id is sent alongside so createNew(TO)
				// can rebuild the identity.
				EntityRepository<TipoProducaoEntity> repository = new EntityRepository<TipoProducaoEntity>(TipoProducaoAgricola.class, new TipoProducaoEntityFactory());
				TipoProducaoEntity tipoProducao = repository.get(getTipoProducao());
				to.setTipoProducao(tipoProducao.getDescricao());
				to.setIdTipoProducao(getTipoProducao().toString());
			}
			if(getUsuario() != null) {
				to.setIdUsuario(getUsuario().toString());
			}
			if(getArea() != null) {
				to.setIdArea(getArea().toString());
			}
			return to;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	protected void toProjetoAgrAreaProducao(ProjetoAgrAreaProducao aQuebra) {
		// Writes every field except cultura onto the persisted row; createFrom derives cultura
		// again from the area's project. Identities become entity references through
		// ModelUtil.fromIdentity.
		aQuebra.setPK(pk);
		aQuebra.setOrdem(ordem);
		aQuebra.setData(data);
		aQuebra.setProducao(producao);
		aQuebra.setObservacao(observacao);
		aQuebra.setTamanhoArea(tamanhoArea);
		aQuebra.setProdutividade(produtividade);
		aQuebra.setUsuario(ModelUtil.fromIdentity(usuario, Usuario.class));
		aQuebra.setEstagio(ModelUtil.fromIdentity(estagio, Estagio.class));
		aQuebra.setAtendimento(ModelUtil.fromIdentity(atendimento, Atendimento.class));
		aQuebra.setProjetoAgricolaArea(ModelUtil.fromIdentity(area, ProjetoAgricolaArea.class));
		aQuebra.setTipoProducaoAgricola(ModelUtil.fromIdentity(tipoProducao, TipoProducaoAgricola.class));
	}
}
