/*
 * Keeps a trip leg's stored fields and its derived figures in step. Changing the kilometres,
 * vehicle, trip type or paving type recomputes the leg's distance and money value, and each change
 * in distance or value is passed to the parent trip's totals for the leg's reimbursement flag as a
 * difference. The value is priced in tiers from km tables valid at the trip's departure date,
 * starting after the kilometres already used by the same user's earlier legs of the same kinds in
 * the monthly period. The setters call each other in a chain: setKmInicial or setKmFinal, then
 * recalcularKmPercurso, setKmPercurso, recalcularValor and setValor. Writing directly to the
 * wrapped record skips the trip totals.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagempercurso.model;

import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.field.ReturnViagemPercursoKmFinal;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemPercursoTO;
import com.dorrotec.sim3g.modulo.viagem.api.validacao.ViagemPercursoValidacaoLogica;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tabelakm.model.TabelaKmEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tabelakm.model.TabelaKmEntityRepository;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tabelakm.query.BuscasTabelaKm;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipopavimentacao.model.TipoPavimentacaoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipoviagem.model.TipoViagemEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.veiculo.model.VeiculoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.query.BuscasViagem;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagempercurso.query.BuscasViagemPercurso;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class ViagemPercursoEntity extends AEntity<ViagemPercurso> implements IViagemPercursoEntity {

	public ViagemPercursoEntity() {
		super(new ViagemPercurso());
	}

	/**
	 * Wraps an existing record as it is; nothing is recalculated and no trip totals change at this
	 * point.
	 */
	public ViagemPercursoEntity(ViagemPercurso entity) {
		super(entity);
	}

	@Override
	public Identity<VeiculoEntity> getVeiculo() {
		return Identity.createFrom(dbEntity.getVeiculo());
	}

	@Override
	public Identity<TipoViagemEntity> getTipoViagem() {
		return Identity.createFrom(dbEntity.getTipoViagem());
	}

	@Override
	public Identity<TipoPavimentacaoEntity> getTipoPavimentacao() {
		return Identity.createFrom(dbEntity.getTipoPavimentacao());
	}

	@Override
	public long getKmInicial() {
		return dbEntity.getKmInicial();
	}

	@Override
	public long getKmFinal() {
		return dbEntity.getKmFinal();
	}

	@Override
	public long getKmPercurso() {
		return dbEntity.getKmPercurso();
	}

	@Override
	public BigDecimal getValor() {
		return dbEntity.getValor();
	}

	@Override
	public byte getIdnReembolso() {
		return dbEntity.getIdnReembolso();
	}

	@Override
	public long getSequencia() {
		return dbEntity.getSequencia();
	}

	@Override
	public ViagemEntity getViagem() {
		return EntityHelper.getEntity(dbEntity.getViagem(), ViagemEntity.class);
	}

	@Override
	public void setVeiculo(Identity<VeiculoEntity> veiculo) throws Exception {
		// Changing the vehicle sets the starting km from that vehicle's km history, which in turn
		// recalculates distance and value.
		dbEntity.setVeiculo(EntityHelper.getDbEntity(veiculo, VeiculoEntity.class));
		setKmInicialPadrao();
	}

	@Override
	public void setTipoViagem(Identity<TipoViagemEntity> tipoViagem) throws Exception {
		dbEntity.setTipoViagem(EntityHelper.getDbEntity(tipoViagem, TipoViagemEntity.class));
		recalcularValor();
	}

	@Override
	public void setTipoPavimentacao(Identity<TipoPavimentacaoEntity> tipoPavimentacao) throws Exception {
		dbEntity.setTipoPavimentacao(EntityHelper.getDbEntity(tipoPavimentacao, TipoPavimentacaoEntity.class));
		recalcularValor();
	}

	@Override
	public void setKmInicial(long kmInicial) throws Exception {
		dbEntity.setKmInicial(kmInicial);
		recalcularKmPercurso();
	}

	@Override
	public void setKmFinal(long kmFinal) throws Exception {
		dbEntity.setKmFinal(kmFinal);
		recalcularKmPercurso();
	}

	@Override
	public void setKmPercurso(long kmPercurso, boolean recalcularKmFinal) throws Exception {
		// The difference is taken before the old distance is overwritten, so the trip total moves
		// only by the change: going from 40 to 55 km adds 15 to the total under the current
		// reimbursement flag.
		long diferenca = kmPercurso - dbEntity.getKmPercurso();

		dbEntity.setKmPercurso(kmPercurso);

		ViagemEntity viagem = getViagem();

		if (viagem != null) {
			viagem.editSomaKmPercursos(getIdnReembolso(), diferenca);
		}

		// When true, the ending km is set to the starting km plus the new distance.
		// recalcularKmPercurso passes true only when the ending km is above zero, and in that case
		// this reproduces the same ending km.
		if (recalcularKmFinal) {
			dbEntity.setKmFinal(dbEntity.getKmInicial() + getKmPercurso());
		}

		// Pricing reads the ending and starting km, so it must run after both have been settled
		// above.
		recalcularValor();
	}

	@Override
	public void setValor(BigDecimal valor) {
		// The same difference scheme as for distance: changing the value from 30 to 45 adds 15 to
		// the trip's value total under the current flag.
		BigDecimal diferenca = valor.subtract(dbEntity.getValor());

		dbEntity.setValor(valor);

		ViagemEntity viagem = getViagem();

		if (viagem != null) {
			viagem.editSomaValorPercursos(getIdnReembolso(), diferenca);
		}
	}

	@Override
	public void setIdnReembolso(byte idnReembolso) {
		byte anterior = dbEntity.getIdnReembolso();
		dbEntity.setIdnReembolso(idnReembolso);

		ViagemEntity viagem = getViagem();

		// Only crossing into or out of flag 1 matters, so changing the flag from 0 to 2 leaves the
		// trip totals unchanged.
		if (viagem != null && (anterior == 1) != (idnReembolso == 1)) {
			// The totals kept under reembolso 1 take this trip's whole current value and km when
			// the flag becomes 1, and lose them when it leaves 1.
			if (idnReembolso == 1) {
				viagem.editSomaValorPercursos(idnReembolso, getValor());
				viagem.editSomaKmPercursos(idnReembolso, getKmPercurso());
			} else {
				// Multiplying by -1 turns the current value into a negative adjustment, so that
				// amount comes off the flag-1 total.
				viagem.editSomaValorPercursos((byte) 1, DecimalUtils.multiplicar(getValor(), BigDecimal.valueOf(-1L)));
				viagem.editSomaKmPercursos((byte) 1, -1L * getKmPercurso());
			}
		}
	}

	@Override
	public void setSequencia(long sequencia) {
		dbEntity.setSequencia(sequencia);
	}

	@Override
	public void setViagem(ViagemEntity viagem) throws Exception {
		dbEntity.setViagem(EntityHelper.getDbEntity(viagem));
	}

	private void recalcularKmPercurso() throws Exception {
		// An ending km of 0 is treated as not yet entered. The distance is then forced to 0 and
		// the ending km stays 0, which makes recalcularValor price the leg at zero.
		if (getKmFinal() > 0) {
			setKmPercurso(getKmFinal() - getKmInicial(), true);
		} else {
			setKmPercurso(0L, false);
		}
	}

	private void recalcularValor() throws Exception {
		// Without both types, or without an ending km, there is nothing to price, so the value is
		// reset to zero. The resulting difference still reaches the trip totals.
		if (getTipoPavimentacao() == null || getTipoViagem() == null || getKmFinal() == 0) {
			setValor(DecimalUtils.zero());
		} else {
			ViagemEntity viagem = getViagem();
			List<TabelaKmEntity> tabelas = TabelaKmEntityRepository.getEntityList(
				BuscasTabelaKm.buscarPorVigenciaETipoViagemETipoPavimentacaoEAtivos(viagem.getDataSaida(), getTipoViagem(), getTipoPavimentacao()));

			if (tabelas.size() == 0) {
				setValor(DecimalUtils.zero());
			} else {
				// The tiers are ordered by their starting km so the loop below uses them from the
				// lowest kilometres upward.
				Collections.sort(tabelas, new Comparator<TabelaKmEntity>() {
					@Override
					public int compare(TabelaKmEntity t1, TabelaKmEntity t2) {
						return (int) (t1.getFaixaKmInicial() - t2.getFaixaKmInicial());
					}
				});

				Date periodoDe = getPeriodoDe();
				Date periodoAte = getPeriodoAte(periodoDe);

				// Kilometres already used this period by the same user's other legs with the same
				// trip and paving type and a lower sequence move this leg's starting point higher
				// in the tiers.
				List<ViagemPercursoEntity> percursos = getPercursosPorPeriodo(periodoDe, periodoAte);
				long somaKmPercurso = 0;
				for (ViagemPercursoEntity viagemPercurso : percursos) {
					if ((viagemPercurso.getPK() != this.getPK()) && (viagemPercurso.getTipoViagem().equals(this.getTipoViagem()))
							&& (viagemPercurso.getTipoPavimentacao().equals(this.getTipoPavimentacao())) && (viagemPercurso.getSequencia() < this.getSequencia())) {
						somaKmPercurso += viagemPercurso.getKmPercurso();
					}
				}
				
				
				BigDecimal somaValorPercurso = DecimalUtils.zero();
				// The distance charged is taken from the ending and starting km, not from the
				// stored distance field.
				long kmPercorridos = getKmFinal() - getKmInicial();

				// Example: tiers 1–100 at 1.00 and 101–300 at 0.80, with 80 km used before and 50
				// km now. The first tier takes 20 km (80+50 exceeds 100), costing 20. The second
				// tier takes the remaining 30 km, costing 24, for a total of 44.
				for (TabelaKmEntity tabelaKm : tabelas) {
					long faixaKmFinal = tabelaKm.getFaixaKmFinal();
					long descontado;
					// Ignora faixas que nao contem o proximo km a ser cobrado
					if ((tabelaKm.getFaixaKmInicial() > (somaKmPercurso + 1)) || (faixaKmFinal < somaKmPercurso)) {
						continue;
					}

					// If the remaining distance goes past the end of this tier, only the part up
					// to the tier's end is charged here. The rest is left for the following tiers.
					if (somaKmPercurso + kmPercorridos > faixaKmFinal) {
						descontado = faixaKmFinal - somaKmPercurso;
					} else {
						descontado = kmPercorridos;
					}

					kmPercorridos -= descontado;
					somaKmPercurso += descontado;

					somaValorPercurso = somaValorPercurso.add(tabelaKm.getValorKm().multiply(BigDecimal.valueOf(descontado)));
				}

				setValor(somaValorPercurso);
			}
		}
	}

	/**
	 * The period starts on a day of the month read from the system parameter, or on day 1 when the
	 * parameter is absent. The date is built around the trip's departure date.
	 */
	private Date getPeriodoDe() throws Exception {
		// Pegar o parametro do sistema que indica o dia do incio da pesquisa
		String parametro = ServiceManager.get(IGetParam.class).getString("DIA_INICIO_RELATORIO_VIAGEM");
		int diaInicioPesquisa = 1;
		if (parametro != null) {
			diaInicioPesquisa = Integer.parseInt(parametro);
		}

		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(getViagem().getDataSaida());
		cal.set(Calendar.DAY_OF_MONTH, diaInicioPesquisa);

		GregorianCalendar hoje = new GregorianCalendar();
		hoje.setTime(getViagem().getDataSaida());
		// Before the start day, the period opened last month. With day 10 and departure on 5 March,
		// it starts on 10 February.
		if (hoje.get(Calendar.DAY_OF_MONTH) < diaInicioPesquisa) {
			cal.add(Calendar.MONTH, -1);
		}

		return DateUtil.corrigeHorario(cal.getTime());
	}

	private Date getPeriodoAte(Date periodoDe) {
		// The end of the period is one month after its start, less one day. A period starting on
		// 10 February ends on 9 March.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime((Date) periodoDe.clone());

		// Adiciona um mes
		calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
		// Pegar um dia antes do proximo
		calendar.add(Calendar.DAY_OF_MONTH, -1);

		return calendar.getTime();
	}

	/**
	 * Gathers every leg of every trip by the same professional user whose departure date falls in
	 * the period. recalcularValor then excludes this leg by comparing primary keys.
	 */
	private List<ViagemPercursoEntity> getPercursosPorPeriodo(Date periodoDe, Date periodoAte) throws WSException {
		List<ViagemPercursoEntity> retorno = new ArrayList<ViagemPercursoEntity>();

		ViagemEntity viagem = getViagem();
		List<ViagemEntity> viagens = BuscasViagem.buscarPorUsuarioEDataSaida(viagem.getUsuarioProfissional(), periodoDe, periodoAte).getEntityList();
		for (ViagemEntity v : viagens) {
			retorno.addAll(v.getViagemPercursoList());
		}
		return retorno;
	}

	@Override
	public void validarGravarViagemPercurso() throws ValidationException {
		// Validation runs against the wrapped record, not against this wrapper.
		new ViagemPercursoValidacaoLogica().isValid(this.dbEntity);
	}

	/**
	 * Define o valor do KM inicial
	 * 
	 * @throws Exception
	 */
	public void setKmInicialPadrao() throws Exception {

		// With no vehicle set, the starting km is left as it is. The same happens when the vehicle
		// has no legs recorded yet.
		Identity<VeiculoEntity> veiculo = getVeiculo();
		if (veiculo != null) {

			// Buscamos a lista de percursos deste veiculo
			new BuscasViagemPercurso();
			// The vehicle's legs are sorted by ascending ending km, so the last one holds the
			// highest km reached. That value becomes this leg's starting km, which then
			// recalculates distance and value.
			List<ViagemPercurso> percursosVeiculo = BuscasViagemPercurso.buscarPorVeiculo(veiculo).getLista();

			// Se existirem viagens
			if (percursosVeiculo != null && percursosVeiculo.size() > 0) {
				// ordenar pelo numero do KM final
				Collections.sort(percursosVeiculo, new ComparaLongs(new ReturnViagemPercursoKmFinal()));

				// Recupera o ultimo percurso
				ViagemPercurso ultimoPercursoVeiculo = percursosVeiculo.get(percursosVeiculo.size() - 1);

				// Seta o KM final da ultima viagem como KM inicial deste
				// veiculo
				setKmInicial(ultimoPercursoVeiculo.getKmFinal());
			}
		}
	}

	/**
	 * Builds the transfer object and loads the description of each referenced vehicle, trip type
	 * and paving type by primary key. A reference that is not set leaves its description null.
	 */
	@Override
	public ViagemPercursoTO toTO() throws WSException {

		// Obtem o campo id do veiculo
		Identity<VeiculoEntity> idVeiculo = getVeiculo();

		String descricaoVeiculo = null;

		if (idVeiculo != null) {
			VeiculoEntity veiculo = Repository.get(VeiculoEntity.class).getByPk(idVeiculo.longValue());

			// Obtém o campo descrição do veiculo
			descricaoVeiculo = veiculo.getDescricao();
		}

		// Obtem o identificador do tipo de viagem
		Identity<TipoViagemEntity> idTipoViagem = getTipoViagem();

		String descricaoTipoViagem = null;

		if (idTipoViagem != null) {
			TipoViagemEntity tipoViagem = Repository.get(TipoViagemEntity.class).getByPk(idTipoViagem.longValue());

			// Obtem o campo descricao do tipo de viagem
			descricaoTipoViagem = tipoViagem.getDescricao();
		}

		// Obtem o Identificador do tipo de pavimentação
		Identity<TipoPavimentacaoEntity> idTipoPavimentacao = getTipoPavimentacao();

		String descricaoTipoPavimentacao = null;

		if (idTipoPavimentacao != null) {
			TipoPavimentacaoEntity tipoPavimentacao = Repository.get(TipoPavimentacaoEntity.class).getByPk(idTipoPavimentacao.longValue());

			// Obtem o campo descricao do tipo de pavimentacao
			descricaoTipoPavimentacao = tipoPavimentacao.getDescricao();
		}

		// The order of the arguments must match the ViagemPercursoTO constructor: each identifier
		// is followed by its description.
		return new ViagemPercursoTO(getPkString(), getValor(), getKmInicial(), getKmFinal(), getKmPercurso(), getIdnReembolso(), ModelUtil.identityToString(idVeiculo),
			descricaoVeiculo, ModelUtil.identityToString(idTipoViagem), descricaoTipoViagem, ModelUtil.identityToString(idTipoPavimentacao), descricaoTipoPavimentacao,
			getData());
	}

	@Override
	public void setData(Date data) {
		dbEntity.setData(data);
	}

	@Override
	public Date getData() {
		return dbEntity.getData();
	}

}
