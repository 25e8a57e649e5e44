/*
 * Builds, sorts and totals lists of financial titles for a client and local, split into overdue,
 * due, paid and credit kinds. Each list method adds to a FinanceiroTituloQueryBuilder only the
 * filters whose arguments are set, runs it and sorts the rows with a comparator chosen from a
 * configuration parameter. It then returns the list, or wraps it with its summed value and count.
 * getTitulosFinanceiros splits one query in memory and stores four totals in mapTitulos, which
 * getFinanceiroTitulos reads, so it must run first. The IRepository methods load by primary key
 * and reject add and remove.
 */
package com.dorrotec.sim3g.modulo.financeiro.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IFinanceiroTituloDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.VWFinanceiroResumoTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.relatorio.ContextoRelatorioTitulosVencidos;
import com.dorrotec.sim3g.modulo.financeiro.api.to.relatorio.RelatorioTitulosFinanceirosTO;
import com.dorrotec.sim3g.modulo.financeiro.logic.api.model.field.ReturnFinanceiroTituloTOVencimento;
import com.dorrotec.sim3g.modulo.financeiro.logic.api.query.FinanceiroTituloQueryBuilder;
import com.dorrotec.sim3g.modulo.financeiro.logic.api.query.VWFinanceiroResumoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.time.Cronometro;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FinanceiroTituloEntityRepository implements IRepository<FinanceiroTituloEntity> {

	/**
	 * Each constant overrides toString with a short key ("VENCIDOS", "VENCER", "PAGOS",
	 * "CREDITO"). getTitulosFinanceiros stores results under these keys and
	 * getValorTotalEQuantidadeTitulosPorTipo compares its tipo argument against them, while name()
	 * still returns the constant name.
	 */
	public enum ETipoTitulo {

		TITULOS_VENCIDOS() {
			@Override
			public String toString() {
				return "VENCIDOS";
			}
		},
		TITULOS_A_VENCER() {
			@Override
			public String toString() {
				return "VENCER";
			}
		},
		TITULOS_PAGOS() {
			@Override
			public String toString() {
				return "PAGOS";
			}
		},
		TITULOS_CREDITO() {
			@Override
			public String toString() {
				return "CREDITO";
			}
		};
	}

	/**
	 * Per-instance results of the last getTitulosFinanceiros call, keyed by
	 * ETipoTitulo.toString(); it holds no entries until that method runs.
	 */
	private Map<String, FinanceiroTituloListaTO> mapTitulos;

	/**
	 * Starts with an empty map so getFinanceiroTitulos can be called before any load and return
	 * null instead of failing.
	 */
	public FinanceiroTituloEntityRepository() {
		mapTitulos = new HashMap<String, FinanceiroTituloListaTO>();
	}

	/**
	 * Chooses the sort order from the parameter "sim3g.consulta.titulosfinanceiros.ordem" read
	 * through IGetParam. "CliPagVenDocPar" puts the client description first, and any other value
	 * gives the default chain of payment date, due date, document number and installment number.
	 */
	private Comparator<FinanceiroTituloTO> getFinanceiroTituloComparator() {
		IGetParam param = ServiceManager.get(IGetParam.class);
		// The default is set before the try, so if the lookup throws WSException the error is
		// logged and sorting falls back to the payment-date-first order instead of failing.
		String orderBy = "PagVenDocPar";
		try {
			orderBy = param.getString("sim3g.consulta.titulosfinanceiros.ordem", "PagVenDocPar");
		} catch (WSException e) {
			Log.getLogger(this.getClass()).error("Erro ao buscar parametro de ordenação de financeiro titulo", e);
		}
		Comparator<FinanceiroTituloTO> comparator;
		// An exact, case-sensitive equals match is required; for example, "clipagvendocpar"
		// selects the default comparator.
		if (orderBy.equals("CliPagVenDocPar")) {
			comparator = new Comparator<FinanceiroTituloTO>() {

				@Override
				public int compare(FinanceiroTituloTO o1, FinanceiroTituloTO o2) {
					// Each key is used only when both values are non-null and differ; a null on
					// either side skips to the next key. Titles equal on every usable key compare
					// as 0, and Collections.sort, being stable, keeps them in query order.
					if (o1.getCliente().getDescricao() != null
							&& o2.getCliente().getDescricao() != null
							&& o1.getCliente().getDescricao().compareTo(o2.getCliente().getDescricao()) != 0) {
						// String.compareTo orders by character code and is case-sensitive, so
						// "Zeta" sorts before "alfa".
						return o1.getCliente().getDescricao().compareTo(o2.getCliente().getDescricao());
					} else if (o2.getTitulo().getDataPagamento() != null
							&& o1.getTitulo().getDataPagamento() != null
							&& DateUtil.compareTo(o2.getTitulo().getDataPagamento(), o1.getTitulo().getDataPagamento()) != 0) {
						// The arguments are reversed, so the latest payment comes first: a title
						// paid on the 10th sorts ahead of one paid on the 3rd of the same month.
						return DateUtil.compareTo(o2.getTitulo().getDataPagamento(), o1.getTitulo().getDataPagamento());
					} else if (o1.getTitulo().getDataVencimento() != null
							&& o2.getTitulo().getDataVencimento() != null
							&& DateUtil.compareTo(o1.getTitulo().getDataVencimento(), o2.getTitulo().getDataVencimento()) != 0) {
						// Due dates keep their natural order, earliest first.
						return DateUtil.compareTo(o1.getTitulo().getDataVencimento(), o2.getTitulo().getDataVencimento());
					} else if (o1.getTitulo().getNumeroDocumento() != null
							&& o2.getTitulo().getNumeroDocumento() != null
							&& o1.getTitulo().getNumeroDocumento().compareTo(o2.getTitulo().getNumeroDocumento()) != 0) {
						// Document numbers use their own compareTo, in ascending order.
						return o1.getTitulo().getNumeroDocumento().compareTo(o2.getTitulo().getNumeroDocumento());
					} else if (o2.getNumeroParcela() != null
							&& o1.getNumeroParcela() != null
							&& o2.getNumeroParcela().compareTo(o1.getNumeroParcela()) != 0) {
						// Reversed again, so installment 3 sorts ahead of installment 1 of the
						// same document.
						return o2.getNumeroParcela().compareTo(o1.getNumeroParcela());
					} else {
						return 0;
					}
				}
			};
		} else {
			comparator = new Comparator<FinanceiroTituloTO>() {

				@Override
				public int compare(FinanceiroTituloTO o1, FinanceiroTituloTO o2) {
					// This is the same chain minus the client key: payment date descending, due
					// date ascending, document number ascending and installment descending, with
					// each key skipped when either side is null.
					if (o2.getTitulo().getDataPagamento() != null
							&& o1.getTitulo().getDataPagamento() != null
							&& DateUtil.compareTo(o2.getTitulo().getDataPagamento(), o1.getTitulo().getDataPagamento()) != 0) {
						return DateUtil.compareTo(o2.getTitulo().getDataPagamento(), o1.getTitulo().getDataPagamento());
					} else if (o1.getTitulo().getDataVencimento() != null
							&& o2.getTitulo().getDataVencimento() != null
							&& DateUtil.compareTo(o1.getTitulo().getDataVencimento(), o2.getTitulo().getDataVencimento()) != 0) {
						return DateUtil.compareTo(o1.getTitulo().getDataVencimento(), o2.getTitulo().getDataVencimento());
					} else if (o1.getTitulo().getNumeroDocumento() != null
							&& o2.getTitulo().getNumeroDocumento() != null
							&& o1.getTitulo().getNumeroDocumento().compareTo(o2.getTitulo().getNumeroDocumento()) != 0) {
						return o1.getTitulo().getNumeroDocumento().compareTo(o2.getTitulo().getNumeroDocumento());
					} else if (o2.getNumeroParcela() != null
							&& o1.getNumeroParcela() != null
							&& o2.getNumeroParcela().compareTo(o1.getNumeroParcela()) != 0) {
						return o2.getNumeroParcela().compareTo(o1.getNumeroParcela());
					} else {
						return 0;
					}
				}
			};
		}
		return comparator;
    }

	/**
	 * Delegates with agrupar false, giving one row per title.
	 */
	public FinanceiroTituloListaTO getTitulosVencidos(long idParceiro, long idLocal, boolean isVisao360) throws WSException {
		return getTitulosVencidos(idParceiro, idLocal, isVisao360, false);
	}
	
	/**
	 * Lists unpaid debit titles of type "TD" that match the vencidos restriction for the 360 view,
	 * sorts them, wraps them with value and count, and prints the time measured under "VENCIDOS".
	 * An idParceiro of 0 adds no client restriction.
	 */
	public FinanceiroTituloListaTO getTitulosVencidos(long idParceiro, long idLocal, boolean isVisao360, boolean agrupar) throws WSException {
		Cronometro c = new Cronometro("VENCIDOS");
		c.start();
		List<FinanceiroTituloTO> financeiroTituloAgrupadosTOList;
		FinanceiroTituloQueryBuilder query = new FinanceiroTituloQueryBuilder();
		if (idParceiro != 0) {
			query.cliente(idParceiro);
		}
		// The local filter applies only in the 360 view with a non-zero local. The nested builder
		// created with OR combines a match on idLocal with titles whose local is null.
		if (isVisao360 && idLocal != 0) {
			FinanceiroTituloQueryBuilder queryOr = new FinanceiroTituloQueryBuilder(IRestriction.OR);
			queryOr.local(idLocal);
			queryOr.fieldIsNull("local");
			query.addQuery(queryOr);
		}
		// These three restrictions are added on every call, whatever the optional filters are.
		query.vencidos(DateUtil.newDate());
		query.sglTipoTitulo("TD");
		query.dataPagamentoIsNull();
		// agrupar picks the builder's grouped list instead of the per-title list; both results go
		// through the same sort and totals.
		if (agrupar) {
			financeiroTituloAgrupadosTOList = query.getFinanceiroTituloAgrupadosTOList();
		} else {
			financeiroTituloAgrupadosTOList = query.getFinanceiroTituloTOList();
		}
		// Collections.sort works in place, so the list returned by the builder must be modifiable;
		// otherwise it throws UnsupportedOperationException.
		Collections.sort(financeiroTituloAgrupadosTOList, getFinanceiroTituloComparator());
		// Totals are computed before the timer stops, so the printed time covers the query, the
		// sort and the summing.
		FinanceiroTituloListaTO retorno = getFinanceiroTituloListaTO(financeiroTituloAgrupadosTOList);
		c.stop().printTime();
		return retorno;
	}

	/**
	 * Delegates with agrupar false.
	 */
	public List<FinanceiroTituloTO> getTitulosVencidos(long idParceiro, long idLocal, long idLocalFilial,
			String nrDocumento, Date vencimentoDe, Date vencimentoAte, String descricao, String portador,
			String observacao) throws WSException {
		return getTitulosVencidos(idParceiro, idLocal, idLocalFilial, nrDocumento, vencimentoDe, vencimentoAte, descricao, portador, observacao, false);
	}

	/**
	 * In this search form every filter is optional: a zero id, a null or blank string, or a date
	 * range missing either end adds no restriction. Unlike the 360 form, idLocal matches the local
	 * directly and does not also admit titles with a null local. The sorted list is returned
	 * without totals.
	 */
	public List<FinanceiroTituloTO> getTitulosVencidos(long idParceiro, long idLocal, long idLocalFilial,
			String nrDocumento, Date vencimentoDe, Date vencimentoAte, String descricao, String portador,
			String observacao, boolean agrupar) throws WSException {
		List<FinanceiroTituloTO> financeiroTituloAgrupadosTOList;
		FinanceiroTituloQueryBuilder query = new FinanceiroTituloQueryBuilder();
		if (idParceiro != 0) {
			query.cliente(idParceiro);
		}
		if (idLocal != 0) {
			query.local(idLocal);
		}
		if (idLocalFilial != 0) {
			query.filial(idLocalFilial);
		}
		// A range is applied only when both ends are given; a single date is ignored, not treated
		// as open-ended.
		if (vencimentoDe != null && vencimentoAte != null) {
			query.dataVencimento(vencimentoDe, vencimentoAte);
		}
		// trim() makes a whitespace-only value count as blank, but the builder still receives the
		// untrimmed string.
		if (nrDocumento != null && nrDocumento.trim().length() > 0) {
			query.numeroDocumento(nrDocumento);
		}
		if (descricao != null && descricao.trim().length() > 0) {
			query.descricao(descricao, false);
		}
		if (portador != null && portador.trim().length() > 0) {
			query.portador(portador);
		}
		if (observacao != null && observacao.trim().length() > 0) {
			query.observacao(observacao);
		}
		query.vencidos(DateUtil.newDate());
		query.sglTipoTitulo("TD");
		query.dataPagamentoIsNull();
		if (agrupar) {
			financeiroTituloAgrupadosTOList = query.getFinanceiroTituloAgrupadosTOList();
		} else {
			financeiroTituloAgrupadosTOList = query.getFinanceiroTituloTOList();
		}
		Collections.sort(financeiroTituloAgrupadosTOList, getFinanceiroTituloComparator());
		return financeiroTituloAgrupadosTOList;
	}

	/**
	 * Delegates with agrupar false.
	 */
	public FinanceiroTituloListaTO getTitulosAVencer(long idParceiro, long idLocal, boolean isVisao360) throws WSException {
		return getTitulosAVencer(idParceiro, idLocal, isVisao360, false);
	}

	/**
	 * Follows the same flow as the overdue 360 view, with aVencer in place of vencidos. Timing is
	 * printed under "VENCER".
	 */
	public FinanceiroTituloListaTO getTitulosAVencer(long idParceiro, long idLocal, boolean isVisao360, boolean agrupar) throws WSException {
		Cronometro c = new Cronometro("VENCER");
		c.start();
		List<FinanceiroTituloTO> financeiroTituloAgrupadosTOList;
		FinanceiroTituloQueryBuilder query = new FinanceiroTituloQueryBuilder();
		if (idParceiro != 0) {
			query.cliente(idParceiro);
		}
		if (isVisao360 && idLocal != 0) {
			FinanceiroTituloQueryBuilder queryOr = new FinanceiroTituloQueryBuilder(IRestriction.OR);
			queryOr.local(idLocal);
			queryOr.fieldIsNull("local");
			query.addQuery(queryOr);
		}
		query.aVencer(DateUtil.newDate());
		query.sglTipoTitulo("TD");
		query.dataPagamentoIsNull();
		
		if (agrupar) {
			financeiroTituloAgrupadosTOList = query.getFinanceiroTituloAgrupadosTOList();
		} else {
			financeiroTituloAgrupadosTOList = query.getFinanceiroTituloTOList();
		}

		Collections.sort(financeiroTituloAgrupadosTOList, getFinanceiroTituloComparator());
		FinanceiroTituloListaTO retorno = getFinanceiroTituloListaTO(financeiroTituloAgrupadosTOList);
		c.stop().printTime();
		return retorno;
	}
	
	/**
	 * Returns totals without rows: the result carries a null list, the summed value and the row
	 * count. tipo is dereferenced by equals, so it must be non-null. The local-or-null-local
	 * restriction applies whenever idLocal is non-zero, with no 360 flag.
	 */
	public FinanceiroTituloListaTO getValorTotalEQuantidadeTitulosPorTipo(long idParceiro, long idLocal, String tipo) throws WSException {
		FinanceiroTituloQueryBuilder query = new FinanceiroTituloQueryBuilder();
		if (idParceiro != 0) {
			query.cliente(idParceiro);
		}
		if (idLocal != 0) {
			FinanceiroTituloQueryBuilder queryOr = new FinanceiroTituloQueryBuilder(IRestriction.OR);
			queryOr.local(idLocal);
			queryOr.fieldIsNull("local");
			query.addQuery(queryOr);
		}
		
		if (tipo.equals(ETipoTitulo.TITULOS_VENCIDOS.toString())) {
			query.sglTipoTitulo("TD");
			query.dataPagamentoIsNull();
			query.vencidos(DateUtil.newDate());
		} else if (tipo.equals(ETipoTitulo.TITULOS_A_VENCER.toString())) {
			query.sglTipoTitulo("TD");
			query.dataPagamentoIsNull();
			query.aVencer(DateUtil.newDate());
		} else if (tipo.equals(ETipoTitulo.TITULOS_PAGOS.toString())) {
			query.sglTipoTitulo("TD");
			query.dataPagamentoIsNotNull();
			query.pagos((byte) 1);
		} else if (tipo.equals(ETipoTitulo.TITULOS_CREDITO.toString())) {
			// Credit adds only the "TC" type, with no payment or date restriction.
			query.sglTipoTitulo("TC");
		}
		// A tipo that matches none of the four keys passes every branch, so titles of every type
		// for the client and local are counted.
		List<FinanceiroTitulo> titulos = query.getLista();

		// Each title's value is original plus interest, minus partial payment and the three
		// discounts: for example 100 + 5 − 20 − 3 − 2 − 0 = 80. Every component must be non-null
		// for BigDecimal add and subtract. This sums entity fields, whereas the other totals sum
		// getValorFinal of the TOs.
		BigDecimal valorTotal = DecimalUtils.zero();
		Iterator<FinanceiroTitulo> it = titulos.iterator();
		while (it.hasNext()) {
			FinanceiroTitulo titulo = it.next();
			BigDecimal valorFinal = (titulo.getValorOriginal().add(titulo.getValorJuros())).subtract(titulo.getValorPagoParcial()).subtract(
					titulo.getValorDesconto()).subtract(titulo.getValorDescontoPontualidade()).subtract(titulo.getValorDescontoAntecipacao());
			valorTotal = valorTotal.add(valorFinal);
		}
		return new FinanceiroTituloListaTO(null, valorTotal, titulos.size());
	}

	/**
	 * Filtered search for unpaid "TD" titles under the aVencer restriction, with the same
	 * optional-filter rules as the overdue search. Here isEmpty after trim has the same effect as
	 * length() > 0.
	 */
	public List<FinanceiroTituloTO> getTitulosAVencer(long idParceiro, long idLocal, long idLocalFilial,
													String nrDocumento, Date vencimentoDe, Date vencimentoAte,
													String descricao, String portador, String observacao,
													boolean agrupar) throws WSException {
		List<FinanceiroTituloTO> financeiroTituloAgrupadosTOList;
		FinanceiroTituloQueryBuilder query = new FinanceiroTituloQueryBuilder();
		if (idParceiro != 0) {
			query.cliente(idParceiro);
		}
		if (idLocal != 0) {
			query.local(idLocal);
		}
		if (idLocalFilial != 0) {
			query.filial(idLocalFilial);
		}
		if (vencimentoDe != null && vencimentoAte != null) {
			query.dataVencimento(vencimentoDe, vencimentoAte);
		}
		if (nrDocumento != null && !nrDocumento.trim().isEmpty()) {
			query.numeroDocumento(nrDocumento);
		}
		if (descricao != null && !descricao.trim().isEmpty()) {
			query.descricao(descricao, false);
		}
		if (portador != null && !portador.trim().isEmpty()) {
			query.portador(portador);
		}
		if (observacao != null && !observacao.trim().isEmpty()) {
			query.observacao(observacao);
		}
		query.aVencer(DateUtil.newDate());
		query.sglTipoTitulo("TD");
		query.dataPagamentoIsNull();
		if (agrupar) {
			financeiroTituloAgrupadosTOList = query.getFinanceiroTituloAgrupadosTOList();
		} else {
			financeiroTituloAgrupadosTOList = query.getFinanceiroTituloTOList();
		}

		Collections.sort(financeiroTituloAgrupadosTOList, getFinanceiroTituloComparator());
		return financeiroTituloAgrupadosTOList;
	}

	/**
	 * Delegates with agrupar false.
	 */
	public FinanceiroTituloListaTO getTitulosPagos(long idParceiro, long idLocal, boolean isVisao360) throws WSException {
		return getTitulosPagos(idParceiro, idLocal, isVisao360, false);
	}

	/**
	 * Paid view: adds pagos((byte) 1), type "TD" and a non-null payment date, then sorts, totals
	 * and prints the time under "PAGOS".
	 */
	public FinanceiroTituloListaTO getTitulosPagos(long idParceiro, long idLocal, boolean isVisao360, boolean agrupar) throws WSException {
		Cronometro c = new Cronometro("PAGOS");
		c.start();
		List<FinanceiroTituloTO> financeiroTituloAgrupadosTOList;
		FinanceiroTituloQueryBuilder query = new FinanceiroTituloQueryBuilder();
		if (idParceiro != 0) {
			query.cliente(idParceiro);
		}
		if (isVisao360 && idLocal != 0) {
			FinanceiroTituloQueryBuilder queryOr = new FinanceiroTituloQueryBuilder(IRestriction.OR);
			queryOr.local(idLocal);
			queryOr.fieldIsNull("local");
			query.addQuery(queryOr);
		}
		query.pagos((byte) 1);
		query.sglTipoTitulo("TD");
		query.dataPagamentoIsNotNull();
		if (agrupar) {
			financeiroTituloAgrupadosTOList = query.getFinanceiroTituloAgrupadosTOList();
		} else {
			financeiroTituloAgrupadosTOList = query.getFinanceiroTituloTOList();
		}
		Collections.sort(financeiroTituloAgrupadosTOList, getFinanceiroTituloComparator());
		FinanceiroTituloListaTO retorno = getFinanceiroTituloListaTO(financeiroTituloAgrupadosTOList);
		c.stop().printTime();
		return retorno;
	}

	/**
	 * Delegates with agrupar false.
	 */
	public List<FinanceiroTituloTO> getTitulosPagos(long idParceiro, long idLocal, long idLocalFilial,
			String nrDocumento, Date vencimentoDe, Date vencimentoAte, String descricao, String portador,
			String observacao) throws WSException {
		return getTitulosPagos(idParceiro, idLocal, idLocalFilial, nrDocumento, vencimentoDe, vencimentoAte, descricao, portador, observacao, false);
	}

	/**
	 * Filtered search for paid debit titles, using the same optional-filter rules and the same
	 * three fixed restrictions as the paid 360 view.
	 */
	public List<FinanceiroTituloTO> getTitulosPagos(long idParceiro, long idLocal, long idLocalFilial,
			String nrDocumento, Date vencimentoDe, Date vencimentoAte, String descricao, String portador,
			String observacao, boolean agrupar) throws WSException {
		List<FinanceiroTituloTO> financeiroTituloAgrupadosTOList;
		FinanceiroTituloQueryBuilder query = new FinanceiroTituloQueryBuilder();
		if (idParceiro != 0) {
			query.cliente(idParceiro);
		}
		if (idLocal != 0) {
			query.local(idLocal);
		}
		if (idLocalFilial != 0) {
			query.filial(idLocalFilial);
		}
		if (vencimentoDe != null && vencimentoAte != null) {
			query.dataVencimento(vencimentoDe, vencimentoAte);
		}
		if (nrDocumento != null && nrDocumento.trim().length() > 0) {
			query.numeroDocumento(nrDocumento);
		}
		if (descricao != null && descricao.trim().length() > 0) {
			query.descricao(descricao, false);
		}
		if (portador != null && portador.trim().length() > 0) {
			query.portador(portador);
		}
		if (observacao != null && observacao.trim().length() > 0) {
			query.observacao(observacao);
		}
		query.pagos((byte) 1);
		query.sglTipoTitulo("TD");
		query.dataPagamentoIsNotNull();
		if (agrupar) {
			financeiroTituloAgrupadosTOList = query.getFinanceiroTituloAgrupadosTOList();
		} else {
			financeiroTituloAgrupadosTOList = query.getFinanceiroTituloTOList();
		}
		Collections.sort(financeiroTituloAgrupadosTOList, getFinanceiroTituloComparator());
		return financeiroTituloAgrupadosTOList;
	}

	/**
	 * Delegates with agrupar false.
	 */
	public FinanceiroTituloListaTO getTitulosCredito(long idParceiro, long idLocal, boolean isVisao360) throws WSException {
		return getTitulosCredito(idParceiro, idLocal, isVisao360, false);
	}

	/**
	 * Only the "TC" type is added, so credit titles appear whether paid or not and whatever their
	 * due date. Timing is printed under "CREDITO".
	 */
	public FinanceiroTituloListaTO getTitulosCredito(long idParceiro, long idLocal, boolean isVisao360, boolean agrupar) throws WSException {
		Cronometro c = new Cronometro("CREDITO");
		c.start();
		List<FinanceiroTituloTO> financeiroTituloAgrupadosTOList;
		FinanceiroTituloQueryBuilder query = new FinanceiroTituloQueryBuilder();
		if (idParceiro != 0) {
			query.cliente(idParceiro);
		}
		if (isVisao360 && idLocal != 0) {
			FinanceiroTituloQueryBuilder queryOr = new FinanceiroTituloQueryBuilder(IRestriction.OR);
			queryOr.local(idLocal);
			queryOr.fieldIsNull("local");
			query.addQuery(queryOr);
		}
		query.sglTipoTitulo("TC");
		if (agrupar) {
			financeiroTituloAgrupadosTOList = query.getFinanceiroTituloAgrupadosTOList();
		} else {
			financeiroTituloAgrupadosTOList = query.getFinanceiroTituloTOList();
		}
		Collections.sort(financeiroTituloAgrupadosTOList, getFinanceiroTituloComparator());
		FinanceiroTituloListaTO retorno = getFinanceiroTituloListaTO(financeiroTituloAgrupadosTOList);
		c.stop().printTime();
		return retorno;
	}

	public List<FinanceiroTituloTO> getTitulosCredito(long idParceiro, long idLocal, long idLocalFilial,
			String nrDocumento, Date vencimentoDe, Date vencimentoAte, String descricao, String portador,
			String observacao) throws WSException {
		// Delegates with agrupar false.
		return getTitulosCredito(idParceiro, idLocal, idLocalFilial, nrDocumento, vencimentoDe, vencimentoAte, descricao, portador, observacao, false);
	}

	/**
	 * Filtered credit search that returns the builder's per-title list for type "TC", sorted,
	 * after the optional filters.
	 */
	public List<FinanceiroTituloTO> getTitulosCredito(long idParceiro, long idLocal, long idLocalFilial,
			String nrDocumento, Date vencimentoDe, Date vencimentoAte, String descricao, String portador,
			String observacao, boolean agrupar) throws WSException {
		FinanceiroTituloQueryBuilder query = new FinanceiroTituloQueryBuilder();
		if (idParceiro != 0) {
			query.cliente(idParceiro);
		}
		if (idLocal != 0) {
			query.local(idLocal);
		}
		if (idLocalFilial != 0) {
			query.filial(idLocalFilial);
		}
		if (vencimentoDe != null && vencimentoAte != null) {
			query.dataVencimento(vencimentoDe, vencimentoAte);
		}
		if (nrDocumento != null && nrDocumento.trim().length() > 0) {
			query.numeroDocumento(nrDocumento);
		}
		if (descricao != null && descricao.trim().length() > 0) {
			query.descricao(descricao, false);
		}
		if (portador != null && portador.trim().length() > 0) {
			query.portador(portador);
		}
		if (observacao != null && observacao.trim().length() > 0) {
			query.observacao(observacao);
		}
		query.sglTipoTitulo("TC");
		List<FinanceiroTituloTO> titulos = query.getFinanceiroTituloTOList();
		Collections.sort(titulos, getFinanceiroTituloComparator());
		return titulos;
	}
	
	/**
	 * Loads every title for the client and local in one query through
	 * getFinanceiroTituloTOVisaoList and orders it by due date with ComparaDatas. It then splits
	 * the rows in memory instead of running the four kind queries. Results go into mapTitulos and
	 * nothing is returned.
	 */
	public void getTitulosFinanceiros(long idParceiro, long idLocal) throws WSException {
		Cronometro c = new Cronometro("TUDO");
		c.start();
		FinanceiroTituloQueryBuilder query = new FinanceiroTituloQueryBuilder();
		if (idParceiro != 0) {
			query.cliente(idParceiro);
		}
		if (idLocal != 0) {
			FinanceiroTituloQueryBuilder queryOr = new FinanceiroTituloQueryBuilder(IRestriction.OR);
			queryOr.local(idLocal);
			queryOr.fieldIsNull("local");
			query.addQuery(queryOr);
		}
		List<FinanceiroTituloTO> titulos = query.getFinanceiroTituloTOVisaoList();
		Collections.sort(titulos, new ComparaDatas(new ReturnFinanceiroTituloTOVencimento(), true));
		List<FinanceiroTituloTO> titulosVencidos = new ArrayList<FinanceiroTituloTO>();
		List<FinanceiroTituloTO> titulosPagos = new ArrayList<FinanceiroTituloTO>();
		List<FinanceiroTituloTO> titulosAVencer = new ArrayList<FinanceiroTituloTO>();
		List<FinanceiroTituloTO> titulosCredito = new ArrayList<FinanceiroTituloTO>();
		Iterator<FinanceiroTituloTO> it = titulos.iterator();
		while (it.hasNext()) {
			FinanceiroTituloTO to = it.next();
			// Only type "TD" is split into overdue, paid or due; any other type, including a null
			// type, goes to the credit bucket.
			if (to.getTitulo().getTipoTitulo() != null
					&& to.getTitulo().getTipoTitulo().equals("TD")) {
				// Overdue needs isVencido, not isPago and no payment date; paid needs isPago and a
				// payment date; due needs neither isVencido nor isPago. A debit title flagged paid
				// but without a payment date matches none of these, so it appears in no bucket and
				// no total.
				if (to.getTitulo().isVencido() && !to.getTitulo().isPago()
						&& to.getTitulo().getDataPagamento() == null) {
					titulosVencidos.add(to);
				} else if (to.getTitulo().isPago()
						&& to.getTitulo().getDataPagamento() != null) {
					titulosPagos.add(to);
				} else if (!to.getTitulo().isVencido()
						&& !to.getTitulo().isPago()) {
					titulosAVencer.add(to);
				}
			} else {
				titulosCredito.add(to);
			}
		}
		// All four keys are overwritten on each call, so an empty bucket still stores a result
		// with total zero and count zero.
		mapTitulos.put(ETipoTitulo.TITULOS_A_VENCER.toString(), getFinanceiroTituloListaTO(titulosAVencer));
		mapTitulos.put(ETipoTitulo.TITULOS_VENCIDOS.toString(), getFinanceiroTituloListaTO(titulosVencidos));
		mapTitulos.put(ETipoTitulo.TITULOS_PAGOS.toString(), getFinanceiroTituloListaTO(titulosPagos));
		mapTitulos.put(ETipoTitulo.TITULOS_CREDITO.toString(), getFinanceiroTituloListaTO(titulosCredito));
		c.stop().printTime();
	}
	
	/**
	 * Returns null before getTitulosFinanceiros has run, after clearCacheTitulos, and for any key
	 * other than the four ETipoTitulo strings.
	 */
	public FinanceiroTituloListaTO getFinanceiroTitulos(String key) {
		return mapTitulos.get(key);
	}

	/**
	 * After this, getFinanceiroTitulos returns null for every key until getTitulosFinanceiros runs
	 * again.
	 */
	public void clearCacheTitulos() {
		mapTitulos = new HashMap<String, FinanceiroTituloListaTO>();
	}
	
	/**
	 * Sums getValorFinal over the TOs and counts them: values 80 and 45.50 give a total of 125.50
	 * and a count of 2. A null list gives zero and 0 and is stored as null in the result.
	 */
	private FinanceiroTituloListaTO getFinanceiroTituloListaTO(List<FinanceiroTituloTO> titulos) {
		BigDecimal valorTotal = DecimalUtils.zero();
		long quantidadeTotal = 0L;
		if (titulos != null) {
			quantidadeTotal = titulos.size();
			Iterator<FinanceiroTituloTO> it = titulos.iterator();
			while (it.hasNext()) {
				FinanceiroTituloTO to = it.next();
				valorTotal = valorTotal.add(to.getValorFinal());
			}
		}
		return new FinanceiroTituloListaTO(titulos, valorTotal, quantidadeTotal);
	}

	/**
	 * Loads the row through the FinanceiroTitulo DAO and builds the entity with
	 * FinanceiroTituloEntityFactory; a DAOException is rethrown wrapped in RepositoryException.
	 */
	@Override
	public FinanceiroTituloEntity getByPk(long pk) throws RepositoryException {
		try {
			IFinanceiroTituloDAO dao = DAOFactory.getDao(FinanceiroTitulo.class);
			FinanceiroTitulo financeiro = (FinanceiroTitulo) dao.findByPk(pk);
			return new FinanceiroTituloEntityFactory().create(financeiro);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Always throws RepositoryException, so entities cannot be removed through this repository;
	 * add below behaves the same way.
	 */
	@Override
	public void remove(FinanceiroTituloEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado");
	}

	@Override
	public void add(FinanceiroTituloEntity entity) throws RepositoryException, LogicException {
		throw new RepositoryException("Não implementado");
	}

	/**
	 * Uses the identity's long value, so both lookups go through getByPk.
	 */
	@Override
	public FinanceiroTituloEntity get(Identity<FinanceiroTituloEntity> idEntity) throws RepositoryException {
		return getByPk(idEntity.longValue());
	}

	/**
	 * Runs the builder's query object through the DAO and converts each row with one shared
	 * factory, keeping the DAO's order; an empty result gives an empty list.
	 */
	@SuppressWarnings("unchecked")
	public List<FinanceiroTituloEntity> getEntityList(FinanceiroTituloQueryBuilder query) throws RepositoryException {
		try {
			List<FinanceiroTituloEntity> entitys = new ArrayList<FinanceiroTituloEntity>(0);
			FinanceiroTituloEntityFactory factory = new FinanceiroTituloEntityFactory();
			IFinanceiroTituloDAO dao = DAOFactory.getDao(FinanceiroTitulo.class);
			List<FinanceiroTitulo> titulos = dao.execute(query.getQueryObject());
			for (FinanceiroTitulo titulo : titulos) {
				entitys.add(factory.create(titulo));
			}
			return entitys;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Delegates with no due-date range.
	 */
	public List<VWFinanceiroResumoTO> getTotaisTitulos(Identity<ClienteEntity> idCliente, Identity<LocalAggregate> idLocal) throws WSException {
		return getTotaisTitulos(idCliente, idLocal, null, null);
	}
	
	/**
	 * Reads summary rows through VWFinanceiroResumoQueryBuilder. The client restriction is always
	 * set, the local only for a non-null identity, and the due-date range only when both ends are
	 * given.
	 */
	public List<VWFinanceiroResumoTO> getTotaisTitulos(Identity<ClienteEntity> idCliente, Identity<LocalAggregate> idLocal,
													Date dataInicio, Date dataFim) throws WSException {
		VWFinanceiroResumoQueryBuilder query = new VWFinanceiroResumoQueryBuilder();
		query.parceiro(idCliente);
		if (idLocal != null) {
			query.local(idLocal);
		}
		if (dataInicio != null && dataFim != null) {
			query.dataVencimento(dataInicio, dataFim);
		}
		return query.getVWFinanceiroResumoTOList();
	}
	
	/**
	 * Loads the Usuario by the context's profissional id and passes it to the DAO with the
	 * context's client, local, date range and two hierarchy flags. The report TO is then built
	 * from the returned titles and the context, and any failure propagates to the caller.
	 */
	public RelatorioTitulosFinanceirosTO getTitulosFinanceirosRepor(ContextoRelatorioTitulosVencidos context) throws Exception {
		IFinanceiroTituloDAO dao = DAOFactory.getDao(FinanceiroTitulo.class);
		Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(context.getProfissional());
		List<FinanceiroTitulo> tituloList = dao.buscarTitulosFinanceiro(usuario, context.getCliente(), context.getLocal(), context.getDataInicio(), context.getDataFim(),
																	context.isConsideraHierarquia(), context.isConsideraClientesHierarquia());
		RelatorioTitulosFinanceirosTO relatorioTitulosFinanceiros = RelatorioTitulosFinanceirosTO.create(tituloList, context);
		return relatorioTitulosFinanceiros;
	} 
}
