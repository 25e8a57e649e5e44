/*
 * Validates a production estimate for a project area. On top of the superclass rules it requires
 * an area, non-zero productivity and production, and a production type that is not "PE" and is in
 * force for the project's culture and harvest. The date may not be in the future. For "PV"
 * estimates the date also may not precede the latest other estimate of the same area, and this is
 * checked only for new records or when the stored date differs. The private helpers call the DAO,
 * a business object and the in-force lookup; each logs any exception and returns a fallback so
 * validation continues.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaProducaoDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnProjetoAgrAreaProducaoData;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProdAgrVigencia;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.producao.BuscaProjetoAgrAreaProducaoListPorAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.producao.BuscaTipoProdAgrVigenciaListPorTipoECulturaESafraBO;
import com.dorrotec.sim3g.validation.api.entity.ProjetoAgrAreaProducaoValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe com as validações para Projeto Agrícola Área de Produção.
 */
public class ProjetoAgrAreaProducaoValidacaoLogica extends ProjetoAgrAreaProducaoValidacao {
	/**
	 * Calls super.configure first so the base rules are registered, then casts obj; the anonymous
	 * validators below capture pap and read it when they run.
	 */
	@Override
	protected void configure(Object obj) {
		super.configure(obj);

		final ProjetoAgrAreaProducao pap = (ProjetoAgrAreaProducao) obj;

		get("projetoAgricolaArea").add(new NotNullValidator()).value(pap.getProjetoAgricolaArea());

		get("produtividade").add(new NotNullValidator()).add(new NotZeroValidator())
		        .value(pap.getProdutividade());

		get("producao").add(new NotNullValidator()).add(new NotZeroValidator()).value(
		        pap.getProducao());

		/*
		 * Valida Tipo de Produção Agrícola
		 */
		final NotNullValidator tpafv1 = new NotNullValidator();

		// Rejects the type whose abbreviation is "PE" with key
		// projetoagricola.validation.estimativa.tipoproducao; a null type is left to tpafv1.
		final FieldValidator tpafv2 = new FieldValidator() {
			public void isValid(final Object value) throws FieldValidationException {
				if (value != null) {
					final TipoProducaoAgricola tpa = (TipoProducaoAgricola) value;
					if (tpa.getSglTipoProducaoAgricola().equals("PE")) {
						throw new FieldValidationException(
						        "projetoagricola.validation.estimativa.tipoproducao", tpa);
					}
				}
			}
		};

		// Checks that the production type is in force for the culture and harvest of the area's
		// project. Without an area it is skipped here. If the lookup finds no period or fails, the
		// type is accepted.
		final FieldValidator tpafv3 = new FieldValidator() {
			public void isValid(final Object value) throws FieldValidationException {
				if ((value != null) && (pap.getProjetoAgricolaArea() != null)) {
					final TipoProducaoAgricola tpa = (TipoProducaoAgricola) value;

					final ProjetoAgricola projetoAgricola = pap.getProjetoAgricolaArea()
					        .getProjetoAgricola();

					final Cultura cultura = projetoAgricola.getCultura();

					final Safra safra = projetoAgricola.getSafra();

					final TipoProdAgrVigencia vigencia = buscaVigenciaDeTipoProducaoAgricola(
					        tpa, cultura, safra);

					// Only a period found by the lookup is checked: DateUtil.isVigente over its
					// start and end dates decides, and a failure raises the same key with the
					// .vigencia suffix.
					if (vigencia != null) {
						if (!DateUtil.isVigente(vigencia.getDataInicioVigencia(), vigencia
						        .getDataFimVigencia())) {
							throw new FieldValidationException(
							        "projetoagricola.validation.estimativa.tipoproducao"
							                + ".vigencia", tpa);
						}

					}

				}
			}
		};

		get("tipoProducaoAgricola").add(tpafv1).add(tpafv2).value(pap.getTipoProducaoAgricola())
		        .add(tpafv3).value(pap.getTipoProducaoAgricola());
		/*
		 * Valida data
		 */
		get("data").add(new NotNullValidator()).add(new FieldValidator() {
			// Receives the whole entity rather than its date, because the check needs the type,
			// area, key and date together.
			public void isValid(final Object value) throws FieldValidationException {
				if (value != null) {
					final ProjetoAgrAreaProducao estimativa = (ProjetoAgrAreaProducao) value;

					/*
					 * Para validar data de estimativa devemos validar em relação a outras
					 * estimativas existentes para o mesmo projeto e área. A nova estimativa
					 * deve ter data superior a estimativa validada de maior data
					 */
					if (estimativa.getTipoProducaoAgricola() != null) {
						// Só será validada se for do tipo PV
						if (estimativa.getTipoProducaoAgricola().getSglTipoProducaoAgricola()
						        .equals("PV")) {

							final ProjetoAgricolaArea paa = estimativa.getProjetoAgricolaArea();

							// buscando estimativas existentes
							List itens = null;

							// The ordering check runs for an unsaved estimate (key 0) or one whose
							// date differs from the stored one; e.g. editing the productivity of
							// estimate 42 while keeping its date skips the lookup entirely.
							if ((estimativa.getPK() == 0L)
							        || verificaDataAlterada(estimativa)) {
								itens = buscaEstimativas(paa);

								// removendo estimativa em validação, caso já esteja
								// persistida
								final long pkAtual = estimativa.getPK();
								// Drops at most one entry, the estimate being validated, so it is
								// not compared with its own stored date; a null list means the
								// lookup failed, and the check is skipped.
								if (itens != null) {
									for (final Iterator it = itens.iterator(); it.hasNext();) {
										final ProjetoAgrAreaProducao tmp = (ProjetoAgrAreaProducao) it
										        .next();
										if (pkAtual == tmp.getPK()) {
											it.remove();
											break;
										}
									}
								}

								if ((itens != null) && (itens.size() > 0)) {
									// The comparator with the flag true orders the list so the
									// first element is taken as the latest estimate; with others
									// on day 10 and day 20, a new date on day 15 gets day 20 as
									// its minimum and fails.
									Collections.sort(itens, new ComparaDatas(
									        new ReturnProjetoAgrAreaProducaoData(), true));

									final ProjetoAgrAreaProducao recente = (ProjetoAgrAreaProducao) itens
									        .get(0);

									final RangeDateValidator rdv = new RangeDateValidator();
									rdv.min(recente.getData()).isValid(estimativa.getData());
								}
							}
						}
					}

					// Applies to every type, not only PV: the date may not be later than the
					// moment of validation.
					final RangeDateValidator rdv2 = new RangeDateValidator();
					rdv2.max(new Date()).isValid(estimativa.getData());

					final NotNullValidator nnv = new NotNullValidator();
					nnv.isValid(estimativa.getData());
				}
			}
		}).value(pap);
	}

	/**
	 * Verifica se a data da estimativa difere da data persistida.
	 * 
	 * @param estimativa
	 */
	private boolean verificaDataAlterada(final ProjetoAgrAreaProducao estimativa) {
		// Starts as true, so unsaved records and any exception while loading or comparing count as
		// changed and force the ordering check; only an exact date match returns false.
		boolean ret = true;

		try {
			if (estimativa.getPK() != 0) {
				final IProjetoAgrAreaProducaoDAO dao = (IProjetoAgrAreaProducaoDAO) DAOFactory
				        .getDao(ProjetoAgrAreaProducao.class);

				final ProjetoAgrAreaProducao original = (ProjetoAgrAreaProducao) dao
				        .findByPk(estimativa.getPK());

				if (original.getData().compareTo(estimativa.getData()) == 0) {
					ret = false;
				}
			}
		} catch (final Exception e) {
			final Logger log = LoggerFactory.getLogger(getClass());
			log.error(e.getMessage(), e);
		}

		return ret;
	}

	/**
	 * Busca as estimativas existentes da área.
	 * 
	 * @param area
	 */
	private List buscaEstimativas(final ProjetoAgricolaArea area) {
		// Passes the area to the business object under PROJETOAGRICOLAAREA and reads the result
		// from PROJETOAGRAREAPRODUCAOLIST; any exception is logged and yields null, which the
		// caller treats as having no earlier estimates.
		List list;
		try {
			final Context ctx = new Context();
			ctx.set("PROJETOAGRICOLAAREA", area);

			new BuscaProjetoAgrAreaProducaoListPorAreaBO().execute(ctx);
			list = (List) ctx.get("PROJETOAGRAREAPRODUCAOLIST");
		} catch (final Exception ex) {
			final Logger log = LoggerFactory.getLogger(getClass());
			log.error(ex.getMessage(), ex);

			list = null;
		}
		return list;
	}

	/**
	 * Busca a vigência do Tipo de Produção Agrícola
	 * 
	 * @param tpa
	 * @param cultura
	 * @param safra
	 */
	private TipoProdAgrVigencia buscaVigenciaDeTipoProducaoAgricola(final TipoProducaoAgricola tpa,
	        final Cultura cultura, final Safra safra) {

		// Returns null on any exception, and tpafv3 then accepts the type as if no period existed.
		TipoProdAgrVigencia vigencia;
		try {
			vigencia = BuscaTipoProdAgrVigenciaListPorTipoECulturaESafraBO.busca(tpa, cultura,
			        safra);
		} catch (final Exception ex) {
			final Logger log = LoggerFactory.getLogger(getClass());
			log.error(ex.getMessage(), ex);

			vigencia = null;
		}

		return vigencia;
	}
}
