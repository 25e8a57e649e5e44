/*
 * Builds a report of financial titles (paid, overdue and upcoming) grouped by partner, and writes
 * it to the context with counts and value totals. The partners are either the single PARCEIRO in
 * the context or the list from BuscaParceirosAtendidosPorUsuarioBO. For each partner, titles are
 * first fetched per location into one FinanceiroTituloVO. If the location queries return nothing,
 * the titles are fetched for the partner as a whole. Once every VO is built, resume walks them to
 * fill the count and value fields, and execute then stores those fields and the VO list in the
 * context. The totals live in instance fields that start at zero and are never reset, so running
 * execute twice on one instance adds onto the earlier totals.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo.relatorio;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo.BuscaFinanceiroTituloListAVencerPorLocalBO;
import com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo.BuscaFinanceiroTituloListAVencerPorParceiroBO;
import com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo.BuscaFinanceiroTituloListPagoPorLocalBO;
import com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo.BuscaFinanceiroTituloListPagoPorParceiroBO;
import com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo.BuscaFinanceiroTituloListVencidoPorLocalBO;
import com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo.BuscaFinanceiroTituloListVencidoPorParceiroBO;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro.BuscaParceirosAtendidosPorUsuarioBO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CriaRelatorioFinanceiroTituloBO implements ICommand {

	/**
	 * Category codes passed to resume to choose which counter and totals to update; they only need
	 * to be distinct from each other.
	 */
	public static final int PAGO = 0;
	public static final int VENCIDO = 1;
	public static final int AVENCER = 2;

	/**
	 * Running title counts per category, added up by resume across every partner in the result.
	 */
	private int qtdPagos = 0;
	private int qtdVenc = 0;
	private int qtdAVenc = 0;

	/**
	 * Sum of each title's original value, per category.
	 */
	private BigDecimal vlrPagoOrig = DecimalUtils.zero();
	private BigDecimal vlrVencOrig = DecimalUtils.zero();
	private BigDecimal vlrAVencOrig = DecimalUtils.zero();

	/**
	 * Sum of each title's corrected value, original plus interest minus discount, per category;
	 * for example 100 + 5 - 2 gives 103.
	 */
	private BigDecimal vlrPagoCorrig = DecimalUtils.zero();
	private BigDecimal vlrVencCorrig = DecimalUtils.zero();
	private BigDecimal vlrAVencCorrig = DecimalUtils.zero();

	public void execute(Context contexto) throws Exception {


		Usuario usuario = (Usuario) contexto.getUnsafe("USUARIO");

		// PARCEIRO and LOCAL may be null; when set, they narrow the report to one partner or to
		// one location.
		Parceiro parceiro = (Parceiro) contexto.getUnsafe("PARCEIRO");
		Local local = (Local) contexto.getUnsafe("LOCAL");

		List retorno = new ArrayList(0);
		List parceiros = new ArrayList();

		// An explicit partner wins. Otherwise the partner list comes from the helper BO through
		// this same context and may be null, which the check below guards.
		if (parceiro != null) {

			parceiros.add(parceiro);

		} else {

			new BuscaParceirosAtendidosPorUsuarioBO().execute(contexto);
			parceiros = (List) contexto.get("PARCEIROSATENDIDOSLIST");
		}

		if (parceiros != null) {

			Iterator it = parceiros.iterator();

			while (it.hasNext()) {

				Parceiro parceiroCorrente = (Parceiro) it.next();
				// The type filter works like this: null or empty fetches all three categories,
				// "TP" fetches only paid titles, "TA" only overdue ones and "TV" only upcoming
				// ones (see the getTitulos methods).
				String sgl = (String) contexto.getUnsafe("SGLTIPOFINANCEIRO");

				List locais = new ArrayList(0);
				// A given LOCAL is queried for every partner, even one it doesn't belong to;
				// otherwise every location of the current partner is queried.
				if (local != null) {
					locais.add(local);
				} else {
					locais.addAll(parceiroCorrente.getLocalList());
				}

				FinanceiroTituloVO vo = new FinanceiroTituloVO(parceiroCorrente);

				Iterator itLocais = locais.iterator();
				// Titles from every location are appended to the same VO, so a partner with three
				// locations yields one row holding the titles of all three.
				while (itLocais.hasNext()) {
					Local l = (Local) itLocais.next();
					vo.addTitulosPagos(getTitulosPagos(sgl, l, null));
					vo.addTitulosVencidos(getTitulosVencidos(sgl, l, null));
					vo.addTitulosAVencer(getTitulosAvencer(sgl, l, null));

					// A location typed "PRI" becomes the VO's location; if several match, the last
					// one iterated wins.
					if (isLocalPadrao(l)) {
						vo.setLocal(l);
					}
				}
				// If the partner has no locations and no LOCAL was given, the VO keeps no
				// location.
				if (vo.getLocal() == null && !locais.isEmpty()) {
					// With no "PRI" location, the first location queried is used instead.
					vo.setLocal((Local) locais.get(0));
				}

				// Only partners with at least one title reach the result; a partner with none, by
				// location or as a whole, is dropped.
				if (vo.possuiTitulos()) {
					retorno.add(vo);
				} else {
					// sem títulos por local: busca pelo parceiro
					vo.addTitulosPagos(getTitulosPagos(sgl, null, parceiroCorrente));
					// The VO is still empty here, so these partner-wide lists are its only
					// content.
					vo.addTitulosVencidos(getTitulosVencidos(sgl, null, parceiroCorrente));
					vo.addTitulosAVencer(getTitulosAvencer(sgl, null, parceiroCorrente));

					if (vo.possuiTitulos()) {
						retorno.add(vo);
					}
				}
			}

			// Totals cover only the VOs kept in the result, after all partners are processed.
			Iterator itVo = retorno.iterator();
			while (itVo.hasNext()) {
				FinanceiroTituloVO vo = (FinanceiroTituloVO)itVo.next();
				resume(vo.getTitulosPagos(), PAGO);
				resume(vo.getTitulosVencidos(), VENCIDO);
				resume(vo.getTitulosAVencer(), AVENCER);
			}
		}

		// Counts are stored as Long, and values are passed through DecimalUtils.formatar before
		// they are stored.
		contexto.set("QTDTITULOSPAGOS", new Long(qtdPagos));
		contexto.set("QTDTITULOSVENCIDOS", new Long(qtdVenc));
		contexto.set("QTDTITULOSAVENCER", new Long(qtdAVenc));

		contexto.set("VALORTITULOSPAGOSORIGINAL", DecimalUtils.formatar(vlrPagoOrig));
		contexto.set("VALORTITULOSVENCIDOSORIGINAL", DecimalUtils.formatar(vlrVencOrig));
		contexto.set("VALORTITULOSAVENCERORIGINAL", DecimalUtils.formatar(vlrAVencOrig));

		contexto.set("VALORTITULOSPAGOSCORRIGIDO", DecimalUtils.formatar(vlrPagoCorrig));
		contexto.set("VALORTITULOSVENCIDOSCORRIGIDO", DecimalUtils.formatar(vlrVencCorrig));
		contexto.set("VALORTITULOSAVENCERCORRIGIDO", DecimalUtils.formatar(vlrAVencCorrig));

		contexto.set("FINANCEIROTITULOVOLIST", retorno);

	}

	/**
	 * Returns true when any of the location's types has the code "PRI"; a null type list yields
	 * false.
	 */
	private boolean isLocalPadrao(Local l) {
		List tipos = l.getLocalTipoLocalList();
		if (tipos != null) {
			Iterator it = tipos.iterator();
			while (it.hasNext()) {
				LocalTipoLocal ltl = (LocalTipoLocal)it.next();
				if (ltl.getTipoLocal().getSglTipoLocal().equals("PRI")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * For each title, adds 1 to the category count, the original value to the original sum, and
	 * original + interest - discount to the corrected sum. Example: overdue titles (100, 5, 0) and
	 * (50, 0, 10) give qtdVenc 2, vlrVencOrig 150 and vlrVencCorrig 145. A null list adds nothing,
	 * and an unknown tipo ignores every item.
	 */
	private void resume(List itens, int tipo) {
		if (itens != null) {
			Iterator it = itens.iterator();
			while (it.hasNext()) {
				FinanceiroTitulo ft = (FinanceiroTitulo)it.next();
				if (tipo == PAGO) {

					qtdPagos++;
					vlrPagoOrig = DecimalUtils.somar(vlrPagoOrig, ft.getValorOriginal());

					vlrPagoCorrig = DecimalUtils.somar(vlrPagoCorrig, ft.getValorOriginal());
					vlrPagoCorrig = DecimalUtils.somar(vlrPagoCorrig, ft.getValorJuros());
					vlrPagoCorrig = DecimalUtils.diminuir(vlrPagoCorrig, ft.getValorDesconto());

				} else if (tipo == VENCIDO) {

					qtdVenc++;
					vlrVencOrig = DecimalUtils.somar(vlrVencOrig, ft.getValorOriginal());

					vlrVencCorrig = DecimalUtils.somar(vlrVencCorrig, ft.getValorOriginal());
					vlrVencCorrig = DecimalUtils.somar(vlrVencCorrig, ft.getValorJuros());
					vlrVencCorrig = DecimalUtils.diminuir(vlrVencCorrig, ft.getValorDesconto());

				} else if (tipo == AVENCER) {

					qtdAVenc++;
					vlrAVencOrig = DecimalUtils.somar(vlrAVencOrig, ft.getValorOriginal());

					vlrAVencCorrig = DecimalUtils.somar(vlrAVencCorrig, ft.getValorOriginal());
					vlrAVencCorrig = DecimalUtils.somar(vlrAVencCorrig, ft.getValorJuros());
					vlrAVencCorrig = DecimalUtils.diminuir(vlrAVencCorrig, ft.getValorDesconto());

				}
			}
		}
	}

	/**
	 * Queries by location when l is set, otherwise by partner. The helper BO runs on a new Context
	 * holding only that entity, so it neither sees nor changes the caller's context, and the list
	 * is read back from FINANCEIROTITULOLIST. When the type filter excludes this category, it
	 * returns an empty list so the caller's addAll still works.
	 */
	private List getTitulosPagos(String sglTipoFinanceiro, Local l, Parceiro p) throws Exception {

		List list;
		if (sglTipoFinanceiro == null || sglTipoFinanceiro.equals("") ||  sglTipoFinanceiro.equals("TP")) {
			Context contexto = new Context();
			if (l != null) {
				contexto.set(l);
				new BuscaFinanceiroTituloListPagoPorLocalBO().execute(contexto);
			} else {
				contexto.set(p);
				new BuscaFinanceiroTituloListPagoPorParceiroBO().execute(contexto);
			}
			list = (List) contexto.get("FINANCEIROTITULOLIST");
		} else {
			list = new ArrayList(0);
		}

		return list;
	}

	/**
	 * Same pattern as getTitulosPagos, for overdue titles; only the filter "TA" (or no filter)
	 * runs the query.
	 */
	private List getTitulosVencidos(String sglTipoFinanceiro, Local l, Parceiro p) throws Exception {

		List list;
		if (sglTipoFinanceiro == null || sglTipoFinanceiro.equals("") ||  sglTipoFinanceiro.equals("TA")) {

			Context contexto = new Context();
			if (l != null) {
				contexto.set(l);
				new BuscaFinanceiroTituloListVencidoPorLocalBO().execute(contexto);
			} else {
				contexto.set(p);
				new BuscaFinanceiroTituloListVencidoPorParceiroBO().execute(contexto);
			}
			list = (List) contexto.get("FINANCEIROTITULOLIST");
		} else {
			list = new ArrayList(0);
		}
		return list;
	}

	/**
	 * Same pattern as getTitulosPagos, for upcoming titles; only the filter "TV" (or no filter)
	 * runs the query.
	 */
	private List getTitulosAvencer(String sglTipoFinanceiro, Local l, Parceiro p) throws Exception {
		List list;
		if (sglTipoFinanceiro == null || sglTipoFinanceiro.equals("") ||  sglTipoFinanceiro.equals("TV")) {
			Context contexto = new Context();
			if (l != null) {
				contexto.set(l);
				new BuscaFinanceiroTituloListAVencerPorLocalBO().execute(contexto);
			} else {
				contexto.set(p);
				new BuscaFinanceiroTituloListAVencerPorParceiroBO().execute(contexto);
			}
			list = (List) contexto.get("FINANCEIROTITULOLIST");
		} else {
			list = new ArrayList(0);
		}
		return list;
	}
}
