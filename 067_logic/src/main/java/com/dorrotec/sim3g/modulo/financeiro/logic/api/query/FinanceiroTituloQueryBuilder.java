/*
 * Fluent query builder for FinanceiroTitulo. Each filter method adds a restriction to the
 * inherited group, AND unless another type is given, and returns this so calls can be chained.
 * Status filters such as pagos, aVencer and vencidos build a separate inner builder and attach it
 * via financeiroQuery as an "idFinanceiroTitulo IN subquery" restriction, so their conditions are
 * ANDed among themselves regardless of the outer group type. The get methods run the query with
 * getLista and map the rows to FinanceiroTituloTO lists, and they compute valorFinal and the pago
 * and vencido flags along the way.
 */
package com.dorrotec.sim3g.modulo.financeiro.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TituloTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinanceiroTituloQueryBuilder extends QueryBuilder<FinanceiroTituloQueryBuilder> {

	public FinanceiroTituloQueryBuilder() {
		super(FinanceiroTitulo.class, IRestriction.AND);
	}

	public FinanceiroTituloQueryBuilder(int restricao) {
		super(FinanceiroTitulo.class, restricao);
	}

	/**
	 * Zero stands for "no local": it matches titles whose local is null instead of id 0. filial
	 * treats zero the same way.
	 */
	public FinanceiroTituloQueryBuilder local(long local) {
		if (local == 0) {
			group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "local.idLocal", local));
		}
		return this;
	}
	
	public FinanceiroTituloQueryBuilder filial(long filial) {
		if (filial == 0) {
			group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial));
		}
		return this;
	}

	public FinanceiroTituloQueryBuilder sglTipoTitulo(String sglTipoTitulo) {
		group.add(new Restriction(IRestriction.EQ, "sglTipoTitulo", sglTipoTitulo));
		return this;
	}

	public FinanceiroTituloQueryBuilder cliente(long idCliente) {
		group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idCliente));
		return this;
	}

	/**
	 * numeroDocumento, portador and observacao use CONTAINS, a partial match, not equality.
	 */
	public FinanceiroTituloQueryBuilder numeroDocumento(String numeroDocumento) {
		group.add(new Restriction(IRestriction.CONTAINS, "numeroDocumento", numeroDocumento));
		return this;
	}

	public FinanceiroTituloQueryBuilder portador(String portador) {
		group.add(new Restriction(IRestriction.CONTAINS, "portador", portador));
		return this;
	}

	public FinanceiroTituloQueryBuilder observacao(String observacao) {
		group.add(new Restriction(IRestriction.CONTAINS, "observacao", observacao));
		return this;
	}
	
	/**
	 * Single-date form: due on or before the given date. The two-date form below adds GE and LE
	 * only for the bounds that are non-null, so passing null for one bound leaves that side open.
	 */
	public FinanceiroTituloQueryBuilder dataVencimento(Date dataVencimento) {
		group.add(new Restriction(IRestriction.LE, "dataVencimento", dataVencimento));
		return this;
	}
	
	public FinanceiroTituloQueryBuilder dataVencimento(Date inicio, Date fim) {
		if (inicio != null) {
			group.add(new Restriction(IRestriction.GE, "dataVencimento", inicio));
		}
		if (fim != null) {
			group.add(new Restriction(IRestriction.LE, "dataVencimento", fim));
		}
		return this;
	}

	public FinanceiroTituloQueryBuilder dataPagamentoIsNull() {
		group.add(new Restriction(IRestriction.IS_NULL, "dataPagamento", null));
		return this;
	}

	public FinanceiroTituloQueryBuilder dataPagamentoIsNotNull() {
		group.add(new Restriction(IRestriction.IS_NOT_NULL, "dataPagamento", null));
		return this;
	}

	/**
	 * Wraps the idnPago test in a subquery instead of adding it directly, so it stays a single IN
	 * restriction even when this builder's group is OR.
	 */
	public FinanceiroTituloQueryBuilder pagos(byte pago) {
		FinanceiroTituloQueryBuilder qb = new FinanceiroTituloQueryBuilder();
		qb.add(new Restriction(IRestriction.EQ, "idnPago", pago));
		financeiroQuery(qb);
		return this;
	}

	/**
	 * Not yet paid and due on or after dataAtual. The inner builder calls pagos, so the paid test
	 * is nested one more subquery level down.
	 */
	public FinanceiroTituloQueryBuilder aVencer(Date dataAtual) {
		FinanceiroTituloQueryBuilder qb = new FinanceiroTituloQueryBuilder();
		qb.pagos((byte) 0);
		qb.add(new Restriction(IRestriction.GE, "dataVencimento", dataAtual));
		financeiroQuery(qb);
		return this;
	}

	/**
	 * Not paid and due on or before DateUtil.add(dataAtual, -1), so a title due exactly on
	 * dataAtual is not counted as overdue here.
	 */
	public FinanceiroTituloQueryBuilder vencidos(Date dataAtual) {
		FinanceiroTituloQueryBuilder qb = new FinanceiroTituloQueryBuilder();
		qb.pagos((byte) 0);
		qb.dataVencimento(DateUtil.add(dataAtual, -1));
		financeiroQuery(qb);
		return this;
	}

	/**
	 * The given builder's query object becomes the value of an IN test on idFinanceiroTitulo.
	 * Every condition in that builder is thus applied as one unit.
	 */
	public FinanceiroTituloQueryBuilder financeiroQuery(FinanceiroTituloQueryBuilder query) {
		group.add(new Restriction(IRestriction.IN, "idFinanceiroTitulo", query.getQueryObject()));
		return this;
	}

	public FinanceiroTituloQueryBuilder add(IRestriction r) {
		group.add(r);
		return this;
	}
	
	public FinanceiroTituloQueryBuilder usuarioHierarquia(long id) {
		// Both user conditions go into one nested OR group, added to the outer group as a
		// single restriction.
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", id));
		or.add(new Restriction(IRestriction.EQ, "usuario.usuarioSuperiorList.usuarioSuperior.idUsuario", id));
		group.add(or);
		return this;
	}
	
	/**
	 * With hierarquia false the OR group holds only the direct user match. With true it also
	 * matches titles whose user has idUsuario among its superiors.
	 */
	public FinanceiroTituloQueryBuilder buscaPorUsuario(long idUsuario, boolean hierarquia) {
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
		
		if (hierarquia) {
			or.add(new Restriction(IRestriction.EQ, "usuario.usuarioSuperiorList.usuarioSuperior.idUsuario", idUsuario));			
		}
		group.add(or);
		return this;
	}
	
	public FinanceiroTituloQueryBuilder buscaPorUsuarioELocal(long idUsuario, long idLocal, boolean hierarquia) {
		// Not implemented: adds no restriction and always returns null
		return null;
	}
	
	/**
	 * Overdue is measured against the current date. Titles are further limited to this local and
	 * to sglTipoTitulo "TD", all inside one subquery.
	 */
	public FinanceiroTituloQueryBuilder buscaVencidosPorLocal(Long local) {
		FinanceiroTituloQueryBuilder qb = new FinanceiroTituloQueryBuilder();
		qb.vencidos(DateUtil.newDate());
		qb.add(new Restriction(IRestriction.EQ, "local.idLocal", local));
		qb.add(new Restriction(IRestriction.EQ, "sglTipoTitulo", "TD"));
		financeiroQuery(qb);
		return this;
	}
	
	/**
	 * Same overdue subquery as buscaVencidosPorLocal, but it filters by parceiro and puts no
	 * restriction on title type.
	 */
	public FinanceiroTituloQueryBuilder buscaVencidosPorParceiro(Long cliente) {
		FinanceiroTituloQueryBuilder qb = new FinanceiroTituloQueryBuilder();
		qb.vencidos(DateUtil.newDate());
		qb.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente));
		financeiroQuery(qb);
		return this;
	}


	@SuppressWarnings("deprecation")
    public List<FinanceiroTituloTO> getFinanceiroTituloTOVisaoList() throws WSException {
        List<FinanceiroTitulo> titulos = getLista();
        List<FinanceiroTituloTO> retorno = new ArrayList<FinanceiroTituloTO>();

        if (titulos != null) {
        	for(FinanceiroTitulo titulo : titulos) {
        		FinanceiroTituloTO to = new FinanceiroTituloTO();
				to.setDescricao(titulo.getDescricao());
				to.setNumeroParcela(titulo.getNumeroParcela());
				to.setObservacao(titulo.getObservacao());
				to.setValorOriginal(titulo.getValorOriginal());
				to.setValorDesconto(titulo.getValorDesconto());
				to.setValorPagoParcial(titulo.getValorPagoParcial());
				to.setValorJuros(titulo.getValorJuros());
				to.setValorDescontoPontualidade(titulo.getValorDescontoPontualidade());
				to.setValorDescontoAntecipacao(titulo.getValorDescontoAntecipacao());
				to.setCodigoBarras(titulo.getCodigoBarras());
				to.setNumeroDocumento(titulo.getNumeroDocumento());
				to.setIdFinanceiroTitulo(titulo.getIdFinanceiroTitulo());
				// Final amount is original plus interest minus partial payment and the three
				// discounts. For example, 100 + 5 − 20 − 10 − 3 − 2 = 70. Every one of the six
				// amounts is used without a null check.
				BigDecimal valorFinal = titulo.getValorOriginal()
												.add(titulo.getValorJuros())
												.subtract(titulo.getValorPagoParcial())
												.subtract(titulo.getValorDesconto())
												.subtract(titulo.getValorDescontoPontualidade())
												.subtract(titulo.getValorDescontoAntecipacao());
				to.setValorFinal(valorFinal);
				
				//Titulo
				TituloTO tituloTO = new TituloTO();
				tituloTO.setChave(String.valueOf(titulo.getPK()));
				tituloTO.setDataPagamento(titulo.getDataPagamento());
				tituloTO.setDataVencimento(titulo.getDataVencimento());
				tituloTO.setNumeroDocumento(titulo.getNumeroDocumento());
				tituloTO.setPago(titulo.getIdnPago() == 1);
				// vencido uses the same rule as FinanceiroTituloEntityFactory: unpaid (idnPago 0)
				// and due before now.
				tituloTO.setVencido(titulo.getIdnPago() == 0 && DateUtil.compareTo(titulo.getDataVencimento(), DateUtil.newDate()) < 0);
				tituloTO.setTipoTitulo(titulo.getSglTipoTitulo());
				tituloTO.setValorOriginal(titulo.getValorOriginal());
				to.setTitulo(tituloTO);

				retorno.add(to);
			}
        }

        return retorno;
    }


	@SuppressWarnings("deprecation")
    public List<FinanceiroTituloTO> getFinanceiroTituloTOList() throws WSException {
		
        List<FinanceiroTitulo> titulos = getLista();
        List<FinanceiroTituloTO> retorno = new ArrayList<FinanceiroTituloTO>();

        if (titulos != null) {
        	for(FinanceiroTitulo titulo : titulos) {
        		FinanceiroTituloTO to = new FinanceiroTituloTO();

    			// The parceiro is read with no null check, so every title in the result is
    			// expected to have one.
    			to.setCliente(new ComboTO(titulo.getParceiro().getPK(), titulo.getParceiro().getNomeParceiro()));
    			to.setClienteNomeFantasia(titulo.getParceiro().getNomeParceiroFantasia());
    			if (titulo.getParceiro().getParceiroImagemList() != null && titulo.getParceiro().getParceiroImagemList().size() > 0) {
    				ParceiroImagem pi = titulo.getParceiro().getParceiroImagemList().get(0);
    				to.setImgCliente(pi.getImagem());
    			}
    			// Local and filial are optional and map to null ComboTOs when absent.
    			to.setLocal(titulo.getLocal() == null ? null : new ComboTO(titulo.getLocal().getPK(), titulo.getLocal().getDescricao()));
    			to.setLocalFilial(titulo.getLocalFilial() == null ? null : new ComboTO(titulo.getLocalFilial().getPK(), titulo.getLocalFilial().getDescricao()));
    			to.setDescricao(titulo.getDescricao());
				to.setNumeroParcela(titulo.getNumeroParcela());
    			to.setPortador(titulo.getPortador());
				to.setObservacao(titulo.getObservacao());
				to.setValorOriginal(titulo.getValorOriginal());
				to.setValorDesconto(titulo.getValorDesconto());
				to.setValorPagoParcial(titulo.getValorPagoParcial());
				to.setValorJuros(titulo.getValorJuros());
				to.setValorDescontoPontualidade(titulo.getValorDescontoPontualidade());
				to.setValorDescontoAntecipacao(titulo.getValorDescontoAntecipacao());
				BigDecimal valorFinal = titulo.getValorOriginal()
												.add(titulo.getValorJuros())
												.subtract(titulo.getValorPagoParcial())
												.subtract(titulo.getValorDesconto())
												.subtract(titulo.getValorDescontoPontualidade())
												.subtract(titulo.getValorDescontoAntecipacao());
				to.setValorFinal(valorFinal);
				to.setCodigoBarras(titulo.getCodigoBarras());
				to.setNumeroDocumento(titulo.getNumeroDocumento());
				to.setIdFinanceiroTitulo(titulo.getIdFinanceiroTitulo());
				to.setNumeroParcela(titulo.getNumeroParcela());

    			//Titulo
    			TituloTO tituloTO = new TituloTO();
    			tituloTO.setChave(String.valueOf(titulo.getPK()));
    			tituloTO.setDataEmissao(titulo.getDataEmissao());
				tituloTO.setDataPagamento(titulo.getDataPagamento());
				tituloTO.setDataVencimento(titulo.getDataVencimento());
				tituloTO.setNumeroDocumento(titulo.getNumeroDocumento());
				tituloTO.setPago(titulo.getIdnPago() == 1);
				tituloTO.setVencido(titulo.getIdnPago() == 0 && DateUtil.compareTo(titulo.getDataVencimento(), DateUtil.newDate()) < 0);
				tituloTO.setTipoTitulo(titulo.getSglTipoTitulo());
				tituloTO.setValorOriginal(titulo.getValorOriginal());
				to.setTitulo(tituloTO);

    			retorno.add(to);
        	}
        }
        return retorno;
    }


	/**
	 * Collapses the titles into one TO per client, keyed by parceiro PK, summing valorFinal and
	 * counting titles. Order of the returned list follows HashMap iteration and is not defined.
	 */
	public List<FinanceiroTituloTO> getFinanceiroTituloAgrupadosTOList() throws WSException {
		List<FinanceiroTitulo> titulos = getLista();
		Map<Long, FinanceiroTituloTO> retorno = new HashMap<Long, FinanceiroTituloTO>();

		if (titulos != null) {
			for (FinanceiroTitulo titulo : titulos) {
				FinanceiroTituloTO to;
				// A TO already in the map is reused, so amounts and the count build up across all
				// titles of the same client. Client name, description and image are overwritten by
				// each title.
				long pkCliente = titulo.getParceiro().getPK();
				if (retorno.containsKey(pkCliente)) {
					to = retorno.get(pkCliente);
				} else {
					to = new FinanceiroTituloTO();
				}

				to.setCliente(new ComboTO(pkCliente, titulo.getParceiro().getNomeParceiro()));
				to.setDescricao(titulo.getParceiro().getNumeroMatricula() + " - "+ titulo.getParceiro().getNomeParceiro());
				to.setClienteNomeFantasia(titulo.getParceiro().getNomeParceiroFantasia());
				if (titulo.getParceiro().getParceiroImagemList() != null && titulo.getParceiro().getParceiroImagemList().size() > 0) {
					ParceiroImagem pi = titulo.getParceiro().getParceiroImagemList().get(0);
					to.setImgCliente(pi.getImagem());
				}
				// Unlike the per-title lists, this sum adds valorMulta and does not subtract
				// valorPagoParcial. Only multa and the discounts are null-checked.
				BigDecimal valorFinal = titulo.getValorOriginal().add(titulo.getValorJuros());
				if (titulo.getValorMulta() != null) {
				    valorFinal = valorFinal.add(titulo.getValorMulta());
				}
				if (titulo.getValorDesconto() != null) {
				    valorFinal = valorFinal.subtract(titulo.getValorDesconto());
				}
				if (titulo.getValorDescontoAntecipacao() != null) {
				    valorFinal = valorFinal.subtract(titulo.getValorDescontoAntecipacao());
				}
				if (titulo.getValorDescontoPontualidade() != null) {
				    valorFinal = valorFinal.subtract(titulo.getValorDescontoPontualidade());
				}
				// Adds the running total for this client. For example, titles of 105 and 50 for
				// the same client give valorFinal 155 and quantidadeTitulos 2.
				if (to.getValorFinal() != null) {
					valorFinal = valorFinal.add(to.getValorFinal());
				}

				to.setValorFinal(valorFinal);
				to.setIdFinanceiroTitulo(titulo.getIdFinanceiroTitulo());
				to.setQuantidadeTitulos(to.getQuantidadeTitulos().add(BigDecimal.ONE));

				// Titulo
				TituloTO tituloTO = new TituloTO();
				tituloTO.setChave(String.valueOf(titulo.getPK()));
				tituloTO.setDataEmissao(titulo.getDataEmissao());
				tituloTO.setDataPagamento(titulo.getDataPagamento());
				// The payment date kept is the latest seen so far for the client. The previous one
				// is kept when it falls after the current title's date.
				if (to.getTitulo() != null && to.getTitulo().getDataPagamento() != null && titulo.getDataPagamento() != null 
						&& to.getTitulo().getDataPagamento().after(titulo.getDataPagamento())) {
					tituloTO.setDataPagamento(to.getTitulo().getDataPagamento());
				}
				tituloTO.setDataVencimento(titulo.getDataVencimento());
                // The due date kept is the earliest seen so far for the client. The previous one
                // is kept when it falls before the current title's date.
                if (to.getTitulo() != null && to.getTitulo().getDataVencimento() != null && titulo.getDataVencimento() != null 
						&& to.getTitulo().getDataVencimento().before(titulo.getDataVencimento())) {
                    tituloTO.setDataVencimento(to.getTitulo().getDataVencimento());
                }
				// pago, vencido, tipo, valorOriginal, chave and issue date reflect only the last
				// title processed for the client, not the whole group.
				tituloTO.setPago(titulo.getIdnPago() == 1);
				tituloTO.setVencido(titulo.getIdnPago() == 0 
				                && DateUtil.compareTo(titulo.getDataVencimento(), DateUtil.newDate()) < 0);
				tituloTO.setTipoTitulo(titulo.getSglTipoTitulo());
				tituloTO.setValorOriginal(titulo.getValorOriginal());
				to.setTitulo(tituloTO);

				retorno.put(pkCliente, to);
			}
		}
		return new ArrayList<FinanceiroTituloTO>(retorno.values());
	}
	
	/**
	 * Matches titles owned by this user or titles with no user at all. profissional must not be
	 * null because longValue is called on it directly.
	 */
	public FinanceiroTituloQueryBuilder usuario(Identity<?> profissional) {
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", profissional.longValue()));
		or.add(new Restriction(IRestriction.IS_NULL, "usuario.idUsuario", null));
		group.add(or);
		return this;
	}
	
	
    public static FinanceiroTituloQueryBuilder and() {
        // Builds a fresh builder with the AND group, the same as the no-arg constructor.
        return new FinanceiroTituloQueryBuilder(IRestriction.AND);
    }
}
