/*
 * Builds and carries the data for a report of financial titles, grouped by partner and, when a
 * title has a location, by location under that partner. The static create walks the title list
 * once and sorts each title into one of four categories: overdue debit, upcoming debit, paid debit
 * or credit. It appends the matching entry TO to a client or location TO and keeps a running count
 * and two money totals per category. Two maps keyed by primary key, one for clients and one for
 * each client's locations, fill up during the loop and are joined afterwards. getClientes then
 * returns a sorted copy of the clients on every read.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.to.relatorio;

import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances are either filled by create or assembled by hand through the setters. create sets the
 * period strings, the emission date, the client list and all twelve totals. It never sets the
 * image, user or professional, which the caller must set afterwards if the report needs them.
 */
public class RelatorioTitulosFinanceirosTO {

    /**
     * Held exactly as passed to setClientes. Reads go through getClientes, which returns a freshly
     * sorted copy, so adding to or sorting the returned list does not change this field.
     */
    private List<ClienteTitulosFinanceirosReportTO> clientes;

    /**
     * create fills this with the dataMovimento of the last title in the input list, since each
     * iteration overwrites it. It stays null when the list is empty.
     */
    private Date dataEmissao;

    /**
     * Period bounds stored as text, already formatted by DateUtil.dateToString from the context
     * dates, not as Date objects.
     */
    private String dataFim;
    private String dataInicio;
    /**
     * The image stream, professional and user are never set by create; they stay null until the
     * caller sets them.
     */
    private InputStream imagem;
    private String profissional;
    /**
     * Per-category title counts, kept as BigDecimal rather than an integer. create builds each one
     * by passing one to DecimalUtils.somar for every matching title, and sets ZERO when neither
     * the category flag nor client grouping is on.
     */
    private BigDecimal titulosAVencer;
    private BigDecimal titulosCredito;
    private BigDecimal titulosPagos;
    private BigDecimal titulosVencidos;
    private String usuario;
    /**
     * Per-category sums of each matching entry's getaPagar value, accumulated in create alongside
     * the counts.
     */
    private BigDecimal valorTotalAPagarTitulosAVencer;
    private BigDecimal valorTotalAPagarTitulosCredito;

    private BigDecimal valorTotalAPagarTitulosPagos;
    private BigDecimal valorTotalAPagarTitulosVencidos;
    /**
     * Per-category sums of each matching entry's getValorTotal value, taken from the same titles
     * as the to-pay sums above.
     */
    private BigDecimal valorTotalTitulosAVencer;
    private BigDecimal valorTotalTitulosCredito;
    private BigDecimal valorTotalTitulosPagos;
    private BigDecimal valorTotalTitulosVencidos;

    public InputStream getImagem() {
        return imagem;
    }

    public void setImagem(InputStream imagem) {
        this.imagem = imagem;
    }

    public String getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(String dataInicio) {
        this.dataInicio = dataInicio;
    }

    public String getDataFim() {
        return dataFim;
    }

    public void setDataFim(String dataFim) {
        this.dataFim = dataFim;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getProfissional() {
        return profissional;
    }

    public void setProfissional(String profissional) {
        this.profissional = profissional;
    }

    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    public BigDecimal getTitulosVencidos() {
        return titulosVencidos;
    }

    public void setTitulosVencidos(BigDecimal titulosVencidos) {
        this.titulosVencidos = titulosVencidos;
    }

    public BigDecimal getTitulosAVencer() {
        return titulosAVencer;
    }

    public void setTitulosAVencer(BigDecimal titulosAVencer) {
        this.titulosAVencer = titulosAVencer;
    }

    public BigDecimal getTitulosPagos() {
        return titulosPagos;
    }

    public void setTitulosPagos(BigDecimal titulosPagos) {
        this.titulosPagos = titulosPagos;
    }

    public BigDecimal getTitulosCredito() {
        return titulosCredito;
    }

    public void setTitulosCredito(BigDecimal titulosCredito) {
        this.titulosCredito = titulosCredito;
    }

    public BigDecimal getValorTotalTitulosVencidos() {
        return valorTotalTitulosVencidos;
    }

    public void setValorTotalTitulosVencidos(BigDecimal valorTotalTitulosVencidos) {
        this.valorTotalTitulosVencidos = valorTotalTitulosVencidos;
    }

    public BigDecimal getValorTotalTitulosAVencer() {
        return valorTotalTitulosAVencer;
    }

    public void setValorTotalTitulosAVencer(BigDecimal valorTotalTitulosAVencer) {
        this.valorTotalTitulosAVencer = valorTotalTitulosAVencer;
    }

    public BigDecimal getValorTotalTitulosPagos() {
        return valorTotalTitulosPagos;
    }

    public void setValorTotalTitulosPagos(BigDecimal valorTotalTitulosPagos) {
        this.valorTotalTitulosPagos = valorTotalTitulosPagos;
    }

    public BigDecimal getValorTotalTitulosCredito() {
        return valorTotalTitulosCredito;
    }

    public void setValorTotalTitulosCredito(BigDecimal valorTotalTitulosCredito) {
        this.valorTotalTitulosCredito = valorTotalTitulosCredito;
    }

    public BigDecimal getValorTotalAPagarTitulosVencidos() {
        return valorTotalAPagarTitulosVencidos;
    }

    public void setValorTotalAPagarTitulosVencidos(BigDecimal valorTotalAPagarTitulosVencidos) {
        this.valorTotalAPagarTitulosVencidos = valorTotalAPagarTitulosVencidos;
    }

    public BigDecimal getValorTotalAPagarTitulosAVencer() {
        return valorTotalAPagarTitulosAVencer;
    }

    public void setValorTotalAPagarTitulosAVencer(BigDecimal valorTotalAPagarTitulosAVencer) {
        this.valorTotalAPagarTitulosAVencer = valorTotalAPagarTitulosAVencer;
    }

    public BigDecimal getValorTotalAPagarTitulosPagos() {
        return valorTotalAPagarTitulosPagos;
    }

    public void setValorTotalAPagarTitulosPagos(BigDecimal valorTotalAPagarTitulosPagos) {
        this.valorTotalAPagarTitulosPagos = valorTotalAPagarTitulosPagos;
    }

    public BigDecimal getValorTotalAPagarTitulosCredito() {
        return valorTotalAPagarTitulosCredito;
    }

    public void setValorTotalAPagarTitulosCredito(BigDecimal valorTotalAPagarTitulosCredito) {
        this.valorTotalAPagarTitulosCredito = valorTotalAPagarTitulosCredito;
    }

    /**
     * Copies the stored list and sorts the copy with Collections.sort, so the element type's
     * natural ordering decides the client order and the HashMap order from create never shows.
     * Calling this before setClientes throws NullPointerException, because the ArrayList copy
     * constructor rejects a null list.
     */
    public List<ClienteTitulosFinanceirosReportTO> getClientes() {
        List<ClienteTitulosFinanceirosReportTO> newValues = new ArrayList<ClienteTitulosFinanceirosReportTO>(clientes);
        Collections.sort(newValues);
        return newValues;
    }

    /**
     * Stores the reference without copying, so later changes to the caller's list show up in
     * getClientes.
     */
    public void setClientes(List<ClienteTitulosFinanceirosReportTO> clientes) {
        this.clientes = clientes;
    }

    /**
     * Overdue debit needs four things: the overdue flag is on, idnPago is 0, the due date is
     * strictly before the current instant per DateUtil.compareTo, and the type code is TD. A TD
     * title with idnPago 0 due yesterday matches; the same title due tomorrow goes to the upcoming
     * test instead. Putting the literal first makes a null type code yield false instead of
     * throwing.
     */
    private static boolean isTituloTipo_Debito_Vencido(ContextoRelatorioTitulosVencidos context, FinanceiroTitulo financeiroTitulo) {
    	return context.isTitulosVencidos() && financeiroTitulo.getIdnPago() == 0
                && DateUtil.compareTo(financeiroTitulo.getDataVencimento(), new Date()) < 0
                && "TD".equals(financeiroTitulo.getSglTipoTitulo());
    }

    /**
     * Upcoming debit uses the same unpaid TD test with the comparison flipped to >= 0, so a due
     * date equal to the current instant counts as upcoming, not overdue. create always checks the
     * overdue case first, and this second new Date() can only be later, so no title satisfies
     * both.
     */
    private static boolean isTituloTipo_Debito_AVencer(ContextoRelatorioTitulosVencidos context, FinanceiroTitulo financeiroTitulo) {
    	return context.isTitulosVencer() && financeiroTitulo.getIdnPago() == 0
                && DateUtil.compareTo(financeiroTitulo.getDataVencimento(), new Date()) >= 0
                && "TD".equals(financeiroTitulo.getSglTipoTitulo());
    }

    /**
     * Paid debit looks only at idnPago 1 and the TD code, with no date test, so a paid title
     * counts here whether its due date is past or future. An idnPago other than 0 or 1 fits none
     * of the three debit cases.
     */
    private static boolean isTituloTipo_Debito_Pago(ContextoRelatorioTitulosVencidos context, FinanceiroTitulo financeiroTitulo) {
    	return context.isTitulosPagos() && financeiroTitulo.getIdnPago() == 1
                && "TD".equals(financeiroTitulo.getSglTipoTitulo());
    }
    
    /**
     * Credit takes any TC title, paid or not, whatever its due date. TC and TD differ, so a title
     * is never both credit and debit, and across all four predicates at most one category takes
     * each title.
     */
    private static boolean isTituloTipo_Credito(ContextoRelatorioTitulosVencidos context, FinanceiroTitulo financeiroTitulo) {
    	return context.isTitulosCredito() && "TC".equals(financeiroTitulo.getSglTipoTitulo());
    }
    
    /**
     * Every title needs a non-null partner, whose getPK keys both maps; the location may be null.
     * For each title, the grouping flag picks one of two nearly parallel branches. Without
     * grouping, every partner seen gets a client entry and every location seen gets a location
     * entry, even when no category matched. With grouping, a client or location is registered only
     * once one of its titles matches, so a partner whose titles all fail the filters is absent. An
     * empty list gives no clients, zero totals and a null emission date.
     */
    public static RelatorioTitulosFinanceirosTO create(List<FinanceiroTitulo> tituloList, ContextoRelatorioTitulosVencidos context) {
        RelatorioTitulosFinanceirosTO to = new RelatorioTitulosFinanceirosTO();
        // The context dates become text here; the report fields hold the formatted strings.
        to.setDataFim(DateUtil.dateToString(context.getDataFim()));
        to.setDataInicio(DateUtil.dateToString(context.getDataInicio()));

        // Client entries keyed by partner primary key, one per distinct partner. Later titles of
        // the same partner look their entry up here instead of creating a new one.
        Map<Long, ClienteTitulosFinanceirosReportTO> clientesEncontrados = new HashMap<Long, ClienteTitulosFinanceirosReportTO>(0);
        
        // Twelve running totals, four categories times count, to-pay sum and total value. All
        // start at ZERO, so a category with no matching title reports zero.
        BigDecimal totalApagarTitulosVencidos = BigDecimal.ZERO;
        BigDecimal totalApagarTitulosAVencer = BigDecimal.ZERO;
        BigDecimal totalApagarTitulosPagos = BigDecimal.ZERO;
        BigDecimal totalApagarTitulosDeCredito = BigDecimal.ZERO;
        BigDecimal valorTotalTitulosVencidos = BigDecimal.ZERO;
        BigDecimal valorTotalTitulosAVencer = BigDecimal.ZERO;
        BigDecimal valorTotalTitulosPagos = BigDecimal.ZERO;
        BigDecimal valorTotalTitulosDeCredito = BigDecimal.ZERO;
        BigDecimal countTitulosVencidos = BigDecimal.ZERO;
        BigDecimal countTitulosAVencer = BigDecimal.ZERO;
        BigDecimal countTitulosPagos = BigDecimal.ZERO;
        BigDecimal countTitulosCredito = BigDecimal.ZERO;
        Boolean possuiTitulosVencidos = false;
        Boolean possuiTitulosAVencer = false;
        Boolean possuiTitulosPagos = false;
        Boolean possuiTitulosDeCredito = false;
        
        // Used only to call create for each title's overdue entry; the other three entry types
        // come from their static create.
        TitulosVencidosReportTO titulosVencidosTO = new TitulosVencidosReportTO();
        // Maps each partner PK to a map from location PK to its location entry. After the loop
        // these maps are copied into each client's locations, so a location entry must be stored
        // here to appear in the report.
        Map<Long, Map<Long, LocalTitulosFinanceirosReportTO>> titulosPorLocal = new HashMap<Long, Map<Long, LocalTitulosFinanceirosReportTO>>();
        
        // All four entry TOs are built for every title before any category test, so each create
        // runs even for titles that end up in one list or in none.
        for (FinanceiroTitulo financeiroTitulo : tituloList) {
        	
            Parceiro cliente = financeiroTitulo.getParceiro();
            // The location may be null; that case sends entries to the client's own lists instead
            // of to a location TO.
            Local local = financeiroTitulo.getLocal();
            // Entries are built from the title and context alone; the predicates decide later
            // which list receives them.
            TitulosVencidosReportTO titulosVencidosReportTO = titulosVencidosTO.create(financeiroTitulo, context);
            TitulosAVencerReportTO titulosAVencerReportTO = TitulosAVencerReportTO.create(financeiroTitulo, context);
            TitulosPagosReportTO titulosPagosReportTO = TitulosPagosReportTO.create(financeiroTitulo, context);
            TitulosDeCreditoReportTO titulosDeCreditoReportTO = TitulosDeCreditoReportTO.create(financeiroTitulo, context);

            
            // Without client grouping, a client entry is stored for every partner seen, at the end
            // of this branch, whatever the category result.
            if (!context.isAgrupadoPorCliente()) {
            	ClienteTitulosFinanceirosReportTO clienteTO;
            	LocalTitulosFinanceirosReportTO localTO;
            	// This is the partner's first title, so the client entry is created from this
            	// title's partner and location.
            	if (!clientesEncontrados.containsKey(cliente.getPK())) {
					clienteTO = ClienteTitulosFinanceirosReportTO.create(cliente, local, context);
					// When a location is present, the entry goes under a new location TO instead
					// of directly on the client.
					if (local != null) {
						localTO = LocalTitulosFinanceirosReportTO.create(local, context);
						// The registration number comes from the partner, so every location TO of
						// one partner carries the same value.
						localTO.setMatricula(cliente.getNumeroMatricula());
						// No map exists yet for a partner met for the first time, so this new map
						// starts the partner's location list.
						HashMap<Long, LocalTitulosFinanceirosReportTO> mapLocal = new HashMap<Long, LocalTitulosFinanceirosReportTO>(0);
						titulosPorLocal.put(cliente.getPK(), mapLocal);
						// The location is registered before any category test, so in this mode it
						// is listed even when the title matched no category.
						mapLocal.put(local.getPK(), localTO);
	                	// Each matching category appends the entry, raises the count by one, adds
	                	// the entry's getaPagar and getValorTotal to the totals and sets the
	                	// client's flag for that category. For a paid TD title with idnPago 1,
	                	// only the paid block runs.
	                	if (isTituloTipo_Debito_Vencido(context, financeiroTitulo)) {	                     
	    					localTO.addTitulosVencidosList(titulosVencidosReportTO);
	    					countTitulosVencidos = DecimalUtils.somar(countTitulosVencidos,BigDecimal.valueOf(1L));
	    					totalApagarTitulosVencidos = DecimalUtils.somar(totalApagarTitulosVencidos, titulosVencidosReportTO.getaPagar());
	    					valorTotalTitulosVencidos = DecimalUtils.somar(valorTotalTitulosVencidos, titulosVencidosReportTO.getValorTotal());
	                        // The flag is set on the client even though the entry went to the
	                        // location TO, so the client reflects matches found in any of its
	                        // locations.
	                        clienteTO.setPossuiTitulosVencidos(true);
	                    }
	                	if (isTituloTipo_Debito_AVencer(context, financeiroTitulo)) {
	    					localTO.addTitulosAVencerList(titulosAVencerReportTO);
	    					countTitulosAVencer = DecimalUtils.somar(countTitulosAVencer, BigDecimal.valueOf(1L));
	    					totalApagarTitulosAVencer = DecimalUtils.somar(totalApagarTitulosAVencer, titulosAVencerReportTO.getaPagar());
	                        valorTotalTitulosAVencer = DecimalUtils.somar(valorTotalTitulosAVencer, titulosAVencerReportTO.getValorTotal());
	                        clienteTO.setPossuiTitulosAVencer(true);
	                    }
	                	if (isTituloTipo_Debito_Pago(context, financeiroTitulo)) {
							localTO.addTitulosPagosList(titulosPagosReportTO);
							countTitulosPagos = DecimalUtils.somar(countTitulosPagos, BigDecimal.valueOf(1L));
	                		totalApagarTitulosPagos = DecimalUtils.somar(totalApagarTitulosPagos, titulosPagosReportTO.getaPagar());
	                        valorTotalTitulosPagos = DecimalUtils.somar(valorTotalTitulosPagos, titulosPagosReportTO.getValorTotal());
	                        clienteTO.setPossuiTitulosPagos(true);
	                    }
	                	if (isTituloTipo_Credito(context, financeiroTitulo)) {
	                		localTO.addTitulosCreditoList(titulosDeCreditoReportTO);
	                		countTitulosCredito = DecimalUtils.somar(countTitulosCredito, BigDecimal.valueOf(1L));
	                		totalApagarTitulosDeCredito = DecimalUtils.somar(totalApagarTitulosDeCredito, titulosDeCreditoReportTO.getaPagar());
	                		valorTotalTitulosDeCredito = DecimalUtils.somar(valorTotalTitulosDeCredito, titulosDeCreditoReportTO.getValorTotal());
	                        clienteTO.setPossuiTitulosCredito(true);
	                    }
	                				
					} else {
	                	// Without a location, the same four tests run, but entries are appended
	                	// straight to the client's own lists.
	                	if (isTituloTipo_Debito_Vencido(context, financeiroTitulo)) {
							clienteTO.addTitulosVencidosList(titulosVencidosReportTO);
							countTitulosVencidos = DecimalUtils.somar(countTitulosVencidos,	BigDecimal.valueOf(1L));
							totalApagarTitulosVencidos = DecimalUtils.somar(totalApagarTitulosVencidos, titulosVencidosReportTO.getaPagar());
							valorTotalTitulosVencidos = DecimalUtils.somar(	valorTotalTitulosVencidos, titulosVencidosReportTO	.getValorTotal());
							clienteTO.setPossuiTitulosVencidos(true);
						}
	                	if (isTituloTipo_Debito_AVencer(context, financeiroTitulo)) {
	                		clienteTO.addTitulosAVencerList(titulosAVencerReportTO);
	                		countTitulosAVencer = DecimalUtils.somar(countTitulosAVencer, BigDecimal.valueOf(1L));
	                		totalApagarTitulosAVencer = DecimalUtils.somar(totalApagarTitulosAVencer, titulosAVencerReportTO.getaPagar());
	                		valorTotalTitulosAVencer = DecimalUtils.somar(valorTotalTitulosAVencer, titulosAVencerReportTO.getValorTotal());
	                		clienteTO.setPossuiTitulosAVencer(true);
	                    }
	                	if (isTituloTipo_Debito_Pago(context, financeiroTitulo)) {
	                		clienteTO.addTitulosPagosList(titulosPagosReportTO);
	                        countTitulosPagos = DecimalUtils.somar(countTitulosPagos, BigDecimal.valueOf(1L));
	                        totalApagarTitulosPagos = DecimalUtils.somar(totalApagarTitulosPagos, titulosPagosReportTO.getaPagar());
	                        valorTotalTitulosPagos = DecimalUtils.somar(valorTotalTitulosPagos,	titulosPagosReportTO.getValorTotal());
	                        clienteTO.setPossuiTitulosPagos(true);
	                    }
	                	if (isTituloTipo_Credito(context, financeiroTitulo)) {
	                		clienteTO.addTitulosCreditoList(titulosDeCreditoReportTO);
	                        countTitulosCredito = DecimalUtils.somar(countTitulosCredito, BigDecimal.valueOf(1L));
	                        totalApagarTitulosDeCredito = DecimalUtils.somar(totalApagarTitulosDeCredito, titulosDeCreditoReportTO.getaPagar());
	                        valorTotalTitulosDeCredito = DecimalUtils.somar(valorTotalTitulosDeCredito, titulosDeCreditoReportTO.getValorTotal());
	                        clienteTO.setPossuiTitulosCredito(true);
	                    }	
					}
            	} else {
            		// The partner was seen before, so its client entry is reused and all of this
            		// partner's titles accumulate in one place.
            		clienteTO = clientesEncontrados.get(cliente.getPK());
            		if (local != null) {
            			Map<Long, LocalTitulosFinanceirosReportTO> map = titulosPorLocal.get(cliente.getPK());
            			// The map can be missing when every earlier title of this partner had no
            			// location, so one is created on demand.
            			if( map==null){
            				map = new HashMap<Long, LocalTitulosFinanceirosReportTO>(0);
            				titulosPorLocal.put(cliente.getPK(), map);
            			}
            			// A location already seen for this partner reuses its TO. A new one gets
            			// the partner's registration number and is stored right away, again before
            			// any category test.
            			if (map.containsKey(local.getPK())) {
							localTO = map.get(local.getPK());
            			} else {
            				localTO = LocalTitulosFinanceirosReportTO.create(local, context);
            				localTO.setMatricula(cliente.getNumeroMatricula());
            				map.put(local.getPK(), localTO);		
            			}
						// Same accumulation as for a first title, now aimed at the reused or new
						// location TO.
						if (isTituloTipo_Debito_Vencido(context, financeiroTitulo)) {
                    		localTO.addTitulosVencidosList(titulosVencidosReportTO);
                    		countTitulosVencidos = DecimalUtils.somar(countTitulosVencidos, BigDecimal.valueOf(1L));
                    		totalApagarTitulosVencidos = DecimalUtils.somar(totalApagarTitulosVencidos, titulosVencidosReportTO.getaPagar());
                    		valorTotalTitulosVencidos = DecimalUtils.somar(valorTotalTitulosVencidos, titulosVencidosReportTO.getValorTotal());
                    		clienteTO.setPossuiTitulosVencidos(true);
                    	}
						if (isTituloTipo_Debito_AVencer(context, financeiroTitulo)) {
                    		localTO.addTitulosAVencerList(titulosAVencerReportTO);
                    		countTitulosAVencer = DecimalUtils.somar(countTitulosAVencer, BigDecimal.valueOf(1L));
                    		totalApagarTitulosAVencer = DecimalUtils.somar(totalApagarTitulosAVencer, titulosAVencerReportTO.getaPagar());
                    		valorTotalTitulosAVencer = DecimalUtils.somar(valorTotalTitulosAVencer, titulosAVencerReportTO.getValorTotal());
                    		clienteTO.setPossuiTitulosAVencer(true);
                    	}
						if (isTituloTipo_Debito_Pago(context, financeiroTitulo)) {
                    		
                    		localTO.addTitulosPagosList(titulosPagosReportTO);
                    		countTitulosPagos = DecimalUtils.somar(countTitulosPagos, BigDecimal.valueOf(1L));
                    		totalApagarTitulosPagos = DecimalUtils.somar(totalApagarTitulosPagos, titulosPagosReportTO.getaPagar());
                    		valorTotalTitulosPagos = DecimalUtils.somar(valorTotalTitulosPagos, titulosPagosReportTO.getValorTotal());
                    		clienteTO.setPossuiTitulosPagos(true);
                    	}
						if(isTituloTipo_Credito(context, financeiroTitulo)) {
                         	localTO.addTitulosCreditoList(titulosDeCreditoReportTO);
                         	countTitulosCredito = DecimalUtils.somar(countTitulosCredito, BigDecimal.valueOf(1L));
                         	totalApagarTitulosDeCredito = DecimalUtils.somar(totalApagarTitulosDeCredito, titulosDeCreditoReportTO.getaPagar());
                         	valorTotalTitulosDeCredito = DecimalUtils.somar(valorTotalTitulosDeCredito, titulosDeCreditoReportTO.getValorTotal());
                         	clienteTO.setPossuiTitulosCredito(true);
                     	}
					} else {
            			// Reads the same entry already fetched above; the puts below store that
            			// same object back under the same key.
            			clienteTO = clientesEncontrados.get(cliente.getPK());
                        if (isTituloTipo_Debito_Vencido(context, financeiroTitulo)) {
                            clienteTO.addTitulosVencidosList(titulosVencidosReportTO);
                            countTitulosVencidos = DecimalUtils.somar(countTitulosVencidos, BigDecimal.valueOf(1L));
                            totalApagarTitulosVencidos = DecimalUtils.somar(totalApagarTitulosVencidos, titulosVencidosReportTO.getaPagar());
                            valorTotalTitulosVencidos = DecimalUtils.somar(valorTotalTitulosVencidos, titulosVencidosReportTO.getValorTotal());
                            clienteTO.setPossuiTitulosVencidos(true);
                            clientesEncontrados.put(cliente.getPK(), clienteTO);				
                        }
                        if (isTituloTipo_Debito_AVencer(context, financeiroTitulo)) {
                            clienteTO.addTitulosAVencerList(titulosAVencerReportTO);
                            countTitulosAVencer = DecimalUtils.somar(countTitulosAVencer, BigDecimal.valueOf(1L));
                            totalApagarTitulosAVencer = DecimalUtils.somar(totalApagarTitulosAVencer, titulosAVencerReportTO.getaPagar());
                            valorTotalTitulosAVencer = DecimalUtils.somar(valorTotalTitulosAVencer, titulosAVencerReportTO.getValorTotal());
                            clienteTO.setPossuiTitulosAVencer(true);
                            clientesEncontrados.put(cliente.getPK(), clienteTO);                	
                        }
                        if (isTituloTipo_Debito_Pago(context, financeiroTitulo)) {
                        	clienteTO.addTitulosPagosList(titulosPagosReportTO);
                        	countTitulosPagos = DecimalUtils.somar(countTitulosPagos, BigDecimal.valueOf(1L));
                        	totalApagarTitulosPagos = DecimalUtils.somar(totalApagarTitulosPagos, titulosPagosReportTO.getaPagar());
                            valorTotalTitulosPagos = DecimalUtils.somar(valorTotalTitulosPagos, titulosPagosReportTO.getValorTotal());
                            clienteTO.setPossuiTitulosPagos(true);
                            clientesEncontrados.put(cliente.getPK(), clienteTO);                	
                        }
                        if (isTituloTipo_Credito(context, financeiroTitulo)) {
                        	clienteTO.addTitulosCreditoList(titulosDeCreditoReportTO);
                            countTitulosCredito = DecimalUtils.somar(countTitulosCredito, BigDecimal.valueOf(1L));
                            totalApagarTitulosDeCredito = DecimalUtils.somar(totalApagarTitulosDeCredito, titulosDeCreditoReportTO.getaPagar());
                            valorTotalTitulosDeCredito = DecimalUtils.somar(valorTotalTitulosDeCredito, titulosDeCreditoReportTO.getValorTotal());
                            clienteTO.setPossuiTitulosCredito(true);
                            clientesEncontrados.put(cliente.getPK(), clienteTO);
                        }					
					}
            	}
            	// Every path of this mode stores the client, so partners whose titles matched no
            	// enabled category still appear, with empty lists.
            	clientesEncontrados.put(cliente.getPK(), clienteTO);
            	// Overwritten on every title, so the emission date ends up as the last title's
            	// dataMovimento. When titles were moved on different days, only the final one
            	// counts.
            	to.setDataEmissao(financeiroTitulo.getDataMovimento());
            } 
            
            else {
            	
            	// With client grouping, this branch runs for the partner's first title, or when
            	// every earlier title of the partner failed all tests, since the client is stored
            	// only on a match.
            	if (!clientesEncontrados.containsKey(cliente.getPK())) {
                	ClienteTitulosFinanceirosReportTO clienteTO = ClienteTitulosFinanceirosReportTO.create(cliente, local, context);
                	LocalTitulosFinanceirosReportTO localTO = LocalTitulosFinanceirosReportTO.create(local, context);
                	localTO.setMatricula(cliente.getNumeroMatricula());
                	// The partner's location map is stored at once, even while empty, so the
                	// existing-partner path below always finds a map for any partner already in
                	// clientesEncontrados.
                	HashMap<Long, LocalTitulosFinanceirosReportTO> mapLocal = new HashMap<Long, LocalTitulosFinanceirosReportTO>(0);
					titulosPorLocal.put(cliente.getPK(), mapLocal);
					if(local != null){
						
						if (isTituloTipo_Debito_Vencido(context, financeiroTitulo)) {
	                        localTO.addTitulosVencidosList(titulosVencidosReportTO);
	                        countTitulosVencidos = DecimalUtils.somar(countTitulosVencidos, BigDecimal.valueOf(1L));
	                        totalApagarTitulosVencidos = DecimalUtils.somar(totalApagarTitulosVencidos, titulosVencidosReportTO.getaPagar());
	                        valorTotalTitulosVencidos = DecimalUtils.somar(valorTotalTitulosVencidos, titulosVencidosReportTO.getValorTotal());
	                        // Client and location are stored only inside a matching block. With
	                        // the credit filter off, a partner whose single title is TC matches
	                        // nothing and is left out entirely; a later matching TD title of that
	                        // partner starts again from this branch.
	                        mapLocal.put(local.getPK(), localTO);
	                        clienteTO.setPossuiTitulosVencidos(true);
	                        clientesEncontrados.put(cliente.getPK(), clienteTO);
	                    }
	                    if (isTituloTipo_Debito_AVencer(context, financeiroTitulo)) {
	                        localTO.addTitulosAVencerList(titulosAVencerReportTO);
	                        countTitulosAVencer = DecimalUtils.somar(countTitulosAVencer, BigDecimal.valueOf(1L));
	                        totalApagarTitulosAVencer = DecimalUtils.somar(totalApagarTitulosAVencer, titulosAVencerReportTO.getaPagar());
	                        valorTotalTitulosAVencer = DecimalUtils.somar(valorTotalTitulosAVencer, titulosAVencerReportTO.getValorTotal());
	                        // A title matches at most one category, so these stores of location
	                        // and client run at most once per title.
	                        mapLocal.put(local.getPK(), localTO);
	                        clienteTO.setPossuiTitulosAVencer(true);                        
	                        clientesEncontrados.put(cliente.getPK(), clienteTO);
	                    }
	                    if (isTituloTipo_Debito_Pago(context, financeiroTitulo)) {
	                    	localTO.addTitulosPagosList(titulosPagosReportTO);
	                        countTitulosPagos = DecimalUtils.somar(countTitulosPagos, BigDecimal.valueOf(1L));
	                        totalApagarTitulosPagos = DecimalUtils.somar(totalApagarTitulosPagos, titulosPagosReportTO.getaPagar());
	                        valorTotalTitulosPagos = DecimalUtils.somar(valorTotalTitulosPagos, titulosPagosReportTO.getValorTotal());
	                        mapLocal.put(local.getPK(), localTO);
	                        clienteTO.setPossuiTitulosPagos(true);
	                        clientesEncontrados.put(cliente.getPK(), clienteTO);
	                    }
	                    if (isTituloTipo_Credito(context, financeiroTitulo)) {
	                    	localTO.addTitulosCreditoList(titulosDeCreditoReportTO);
	                        countTitulosCredito = DecimalUtils.somar(countTitulosCredito, BigDecimal.valueOf(1L));
	                        totalApagarTitulosDeCredito = DecimalUtils.somar(totalApagarTitulosDeCredito, titulosDeCreditoReportTO.getaPagar());
	                        valorTotalTitulosDeCredito = DecimalUtils.somar(valorTotalTitulosDeCredito, titulosDeCreditoReportTO.getValorTotal());
	                        clienteTO.setPossuiTitulosCredito(true);	                        
	                        clientesEncontrados.put(cliente.getPK(), clienteTO);
	                        mapLocal.put(local.getPK(), localTO);
	                    }	                    
					}else{
						// Without a location, entries go to the client's own lists, and the client
						// is stored only on a match.
						if (isTituloTipo_Debito_Vencido(context, financeiroTitulo)) {
	                        clienteTO.addTitulosVencidosList(titulosVencidosReportTO);
	                        countTitulosVencidos = DecimalUtils.somar(countTitulosVencidos, BigDecimal.valueOf(1L));
	                        totalApagarTitulosVencidos = DecimalUtils.somar(totalApagarTitulosVencidos, titulosVencidosReportTO.getaPagar());
	                        valorTotalTitulosVencidos = DecimalUtils.somar(valorTotalTitulosVencidos, titulosVencidosReportTO.getValorTotal());
	                        clienteTO.setPossuiTitulosVencidos(true);
	                        clientesEncontrados.put(cliente.getPK(), clienteTO);
	                    }
	                    if (isTituloTipo_Debito_AVencer(context, financeiroTitulo)) {
	                        clienteTO.addTitulosAVencerList(titulosAVencerReportTO);
	                        countTitulosAVencer = DecimalUtils.somar(countTitulosAVencer, BigDecimal.valueOf(1L));
	                        totalApagarTitulosAVencer = DecimalUtils.somar(totalApagarTitulosAVencer, titulosAVencerReportTO.getaPagar());
	                        valorTotalTitulosAVencer = DecimalUtils.somar(valorTotalTitulosAVencer, titulosAVencerReportTO.getValorTotal());
	                        clienteTO.setPossuiTitulosAVencer(true);
	                        clientesEncontrados.put(cliente.getPK(), clienteTO);
	                    }
	                    if (isTituloTipo_Debito_Pago(context, financeiroTitulo)) {
	                    	clienteTO.addTitulosPagosList(titulosPagosReportTO);
	                        countTitulosPagos = DecimalUtils.somar(countTitulosPagos, BigDecimal.valueOf(1L));
	                        totalApagarTitulosPagos = DecimalUtils.somar(totalApagarTitulosPagos, titulosPagosReportTO.getaPagar());
	                        valorTotalTitulosPagos = DecimalUtils.somar(valorTotalTitulosPagos, titulosPagosReportTO.getValorTotal());
	                        clienteTO.setPossuiTitulosPagos(true);
	                        clientesEncontrados.put(cliente.getPK(), clienteTO);
	                    }
	                    if (isTituloTipo_Credito(context, financeiroTitulo)) {
	                    	clienteTO.addTitulosCreditoList(titulosDeCreditoReportTO);
	                        countTitulosCredito = DecimalUtils.somar(countTitulosCredito, BigDecimal.valueOf(1L));
	                        totalApagarTitulosDeCredito = DecimalUtils.somar(totalApagarTitulosDeCredito, titulosDeCreditoReportTO.getaPagar());
	                        valorTotalTitulosDeCredito = DecimalUtils.somar(valorTotalTitulosDeCredito, titulosDeCreditoReportTO.getValorTotal());
	                        clienteTO.setPossuiTitulosCredito(true);	                        
	                        clientesEncontrados.put(cliente.getPK(), clienteTO);
	                    }
					}
                } else {
                	// The partner is already stored, which in this mode means at least one earlier
                	// title matched.
                	ClienteTitulosFinanceirosReportTO clienteTO = clientesEncontrados.get(cliente.getPK());
                	// This map is non-null, because every path that stores a client in this mode
                	// first stored the partner's map.
                	Map<Long, LocalTitulosFinanceirosReportTO> map = titulosPorLocal.get(cliente.getPK());
                	if(local!=null){
                		
                		// For a known location, entries are appended to its existing TO, and the
                		// map puts store the same object again.
                		if(map.containsKey(local.getPK())){
	                		LocalTitulosFinanceirosReportTO localTO = map.get(local.getPK());
	                		
	                		if (isTituloTipo_Debito_Vencido(context, financeiroTitulo)) {
	                            localTO.addTitulosVencidosList(titulosVencidosReportTO);
	                            countTitulosVencidos = DecimalUtils.somar(countTitulosVencidos, BigDecimal.valueOf(1L));
	                            totalApagarTitulosVencidos = DecimalUtils.somar(totalApagarTitulosVencidos, titulosVencidosReportTO.getaPagar());
	                            valorTotalTitulosVencidos = DecimalUtils.somar(valorTotalTitulosVencidos, titulosVencidosReportTO.getValorTotal());
	                            map.put(local.getPK(), localTO);
	                            clienteTO.setPossuiTitulosVencidos(true);
	                            clientesEncontrados.put(cliente.getPK(), clienteTO);
	                        }
	                        if (isTituloTipo_Debito_AVencer(context, financeiroTitulo)) {
	                            localTO.addTitulosAVencerList(titulosAVencerReportTO);
	                            countTitulosAVencer = DecimalUtils.somar(countTitulosAVencer, BigDecimal.valueOf(1L));
	                            totalApagarTitulosAVencer = DecimalUtils.somar(totalApagarTitulosAVencer, titulosAVencerReportTO.getaPagar());
	                            valorTotalTitulosAVencer = DecimalUtils.somar(valorTotalTitulosAVencer, titulosAVencerReportTO.getValorTotal());
	                            map.put(local.getPK(), localTO);
	                            clienteTO.setPossuiTitulosAVencer(true);
	                            clientesEncontrados.put(cliente.getPK(), clienteTO);
	                        }
	                        if (isTituloTipo_Debito_Pago(context, financeiroTitulo)) {
	                        	localTO.addTitulosPagosList(titulosPagosReportTO);
	                            countTitulosPagos = DecimalUtils.somar(countTitulosPagos, BigDecimal.valueOf(1L));
	                            totalApagarTitulosPagos = DecimalUtils.somar(totalApagarTitulosPagos, titulosPagosReportTO.getaPagar());
	                            valorTotalTitulosPagos = DecimalUtils.somar(valorTotalTitulosPagos, titulosPagosReportTO.getValorTotal());
	                            map.put(local.getPK(), localTO);
	                            clienteTO.setPossuiTitulosPagos(true);
	                            clientesEncontrados.put(cliente.getPK(), clienteTO);
	                        }
	                        if (isTituloTipo_Credito(context, financeiroTitulo)) {
	                        	localTO.addTitulosCreditoList(titulosDeCreditoReportTO);
	                            countTitulosCredito = DecimalUtils.somar(countTitulosCredito, BigDecimal.valueOf(1L));
	                            totalApagarTitulosDeCredito = DecimalUtils.somar(totalApagarTitulosDeCredito, titulosDeCreditoReportTO.getaPagar());
	                            valorTotalTitulosDeCredito = DecimalUtils.somar(valorTotalTitulosDeCredito, titulosDeCreditoReportTO.getValorTotal());
	                            map.put(local.getPK(), localTO);
	                            clienteTO.setPossuiTitulosCredito(true);
	                            clientesEncontrados.put(cliente.getPK(), clienteTO);
	                        }	                    
	                        
                		}else{
                			// For a location not yet seen for this partner, a TO is created but
                			// stored only when a category matches, so non-matching titles leave no
                			// empty location behind.
                			LocalTitulosFinanceirosReportTO localTO = LocalTitulosFinanceirosReportTO.create(local, context);
                			localTO.setMatricula(cliente.getNumeroMatricula());
                			if (isTituloTipo_Debito_Vencido(context, financeiroTitulo)) {
                                localTO.addTitulosVencidosList(titulosVencidosReportTO);
                                countTitulosVencidos = DecimalUtils.somar(countTitulosVencidos, BigDecimal.valueOf(1L));
                                totalApagarTitulosVencidos = DecimalUtils.somar(totalApagarTitulosVencidos, titulosVencidosReportTO.getaPagar());
                                valorTotalTitulosVencidos = DecimalUtils.somar(valorTotalTitulosVencidos, titulosVencidosReportTO.getValorTotal());
                                map.put(local.getPK(), localTO);
                                clienteTO.setPossuiTitulosVencidos(true);
	                            clientesEncontrados.put(cliente.getPK(), clienteTO);			
                            }
                			if (isTituloTipo_Debito_AVencer(context, financeiroTitulo)) {
                                localTO.addTitulosAVencerList(titulosAVencerReportTO);
                                countTitulosAVencer = DecimalUtils.somar(countTitulosAVencer, BigDecimal.valueOf(1L));
                                totalApagarTitulosAVencer = DecimalUtils.somar(totalApagarTitulosAVencer, titulosAVencerReportTO.getaPagar());
                                valorTotalTitulosAVencer = DecimalUtils.somar(valorTotalTitulosAVencer, titulosAVencerReportTO.getValorTotal());
                                map.put(local.getPK(), localTO);
                                clienteTO.setPossuiTitulosAVencer(true);
                                clientesEncontrados.put(cliente.getPK(), clienteTO); 
                            }
                			if (isTituloTipo_Debito_Pago(context, financeiroTitulo)) {
	                        	localTO.addTitulosPagosList(titulosPagosReportTO);
	                            countTitulosPagos = DecimalUtils.somar(countTitulosPagos, BigDecimal.valueOf(1L));
	                            totalApagarTitulosPagos = DecimalUtils.somar(totalApagarTitulosPagos, titulosPagosReportTO.getaPagar());
	                            valorTotalTitulosPagos = DecimalUtils.somar(valorTotalTitulosPagos, titulosPagosReportTO.getValorTotal());
	                            map.put(local.getPK(), localTO);
	                            clienteTO.setPossuiTitulosPagos(true);
	                            clientesEncontrados.put(cliente.getPK(), clienteTO);
	                        }
                			if (isTituloTipo_Credito(context, financeiroTitulo)) {
	                        	localTO.addTitulosCreditoList(titulosDeCreditoReportTO);
	                            countTitulosCredito = DecimalUtils.somar(countTitulosCredito, BigDecimal.valueOf(1L));
	                            totalApagarTitulosDeCredito = DecimalUtils.somar(totalApagarTitulosDeCredito, titulosDeCreditoReportTO.getaPagar());
	                            valorTotalTitulosDeCredito = DecimalUtils.somar(valorTotalTitulosDeCredito, titulosDeCreditoReportTO.getValorTotal());
	                            map.put(local.getPK(), localTO);
	                            clienteTO.setPossuiTitulosCredito(true);
	                            clientesEncontrados.put(cliente.getPK(), clienteTO);
	                        }
                		}
                	}else{
                        // Reassigns the entry already read above; entries go to the client's own
                        // lists.
                        clienteTO = clientesEncontrados.get(cliente.getPK());

                        if (isTituloTipo_Debito_Vencido(context, financeiroTitulo)) {
	                        clienteTO.addTitulosVencidosList(titulosVencidosReportTO);
	                        countTitulosVencidos = DecimalUtils.somar(countTitulosVencidos, BigDecimal.valueOf(1L));
	                        totalApagarTitulosVencidos = DecimalUtils.somar(totalApagarTitulosVencidos, titulosVencidosReportTO.getaPagar());
	                        valorTotalTitulosVencidos = DecimalUtils.somar(valorTotalTitulosVencidos, titulosVencidosReportTO.getValorTotal());
	                        clienteTO.setPossuiTitulosVencidos(true);
	                        clientesEncontrados.put(cliente.getPK(), clienteTO);
                        }
	                    if (isTituloTipo_Debito_AVencer(context, financeiroTitulo)) {
	                        clienteTO.addTitulosAVencerList(titulosAVencerReportTO);
	                        countTitulosAVencer = DecimalUtils.somar(countTitulosAVencer, BigDecimal.valueOf(1L));
	                        totalApagarTitulosAVencer = DecimalUtils.somar(totalApagarTitulosAVencer, titulosAVencerReportTO.getaPagar());
	                        valorTotalTitulosAVencer = DecimalUtils.somar(valorTotalTitulosAVencer, titulosAVencerReportTO.getValorTotal());
	                        clienteTO.setPossuiTitulosAVencer(true);
	                        clientesEncontrados.put(cliente.getPK(), clienteTO);
	                    }
	                    if (isTituloTipo_Debito_Pago(context, financeiroTitulo)) {
	                    	clienteTO.addTitulosPagosList(titulosPagosReportTO);
	                        countTitulosPagos = DecimalUtils.somar(countTitulosPagos, BigDecimal.valueOf(1L));
	                        totalApagarTitulosPagos = DecimalUtils.somar(totalApagarTitulosPagos, titulosPagosReportTO.getaPagar());
	                        valorTotalTitulosPagos = DecimalUtils.somar(valorTotalTitulosPagos, titulosPagosReportTO.getValorTotal());
	                        clienteTO.setPossuiTitulosPagos(true);
	                        clientesEncontrados.put(cliente.getPK(), clienteTO);
	                    }
	                    if (isTituloTipo_Credito(context, financeiroTitulo)) {
	                    	clienteTO.addTitulosCreditoList(titulosDeCreditoReportTO);
	                        countTitulosCredito = DecimalUtils.somar(countTitulosCredito, BigDecimal.valueOf(1L));
	                        totalApagarTitulosDeCredito = DecimalUtils.somar(totalApagarTitulosDeCredito, titulosDeCreditoReportTO.getaPagar());
	                        valorTotalTitulosDeCredito = DecimalUtils.somar(valorTotalTitulosDeCredito, titulosDeCreditoReportTO.getValorTotal());
	                        clienteTO.setPossuiTitulosCredito(true);
	                        clientesEncontrados.put(cliente.getPK(), clienteTO);
	                    }
                	}
                }
                // As in the other mode, the last title's dataMovimento becomes the emission date.
                to.setDataEmissao(financeiroTitulo.getDataMovimento());
            }
        }
        // After the loop, each client's locations are set from its location map as a new list. The
        // order follows HashMap iteration and is not sorted here.
        for(Map.Entry<Long, ClienteTitulosFinanceirosReportTO> entry:clientesEncontrados.entrySet()){
        	// Clients without a map entry, such as partners whose titles never had a location in
        	// the ungrouped mode, keep whatever locations their own create set.
        	if(titulosPorLocal.containsKey(entry.getKey())){
        		Map<Long,LocalTitulosFinanceirosReportTO> map = titulosPorLocal.get(entry.getKey());
        		entry.getValue().setLocais(new ArrayList<LocalTitulosFinanceirosReportTO>(map.values()));
        	}
        }
        // The client list is copied from the map values in hash order; getClientes applies the
        // sorted order on read.
        to.setClientes(new ArrayList<ClienteTitulosFinanceirosReportTO>(clientesEncontrados.values()));
        // A category's totals are published when its flag or grouping is on, otherwise ZERO. Each
        // category predicate already demands the same flag, so a counter is non-zero only when its
        // flag is on. With grouping on and the flag off, the published value is therefore still
        // zero.
        if (context.isTitulosVencidos() || context.isAgrupadoPorCliente()) {
            to.setTitulosVencidos(countTitulosVencidos);
            to.setValorTotalTitulosVencidos(valorTotalTitulosVencidos);
            to.setValorTotalAPagarTitulosVencidos(totalApagarTitulosVencidos);
        } else {
            to.setTitulosVencidos(BigDecimal.ZERO);
            to.setValorTotalTitulosVencidos(BigDecimal.ZERO);
            to.setValorTotalAPagarTitulosVencidos(BigDecimal.ZERO);
        }
        // Each remaining category repeats this rule with its own flag, so the count, total value
        // and to-pay sum of one category are always set together.
        if (context.isTitulosVencer() || context.isAgrupadoPorCliente()) {
            to.setTitulosAVencer(countTitulosAVencer);
            to.setValorTotalTitulosAVencer(valorTotalTitulosAVencer);
            to.setValorTotalAPagarTitulosAVencer(totalApagarTitulosAVencer);
        } else {
            to.setTitulosAVencer(BigDecimal.ZERO);
            to.setValorTotalTitulosAVencer(BigDecimal.ZERO);
            to.setValorTotalAPagarTitulosAVencer(BigDecimal.ZERO);
        }
        if (context.isTitulosPagos() || context.isAgrupadoPorCliente()) {
            to.setTitulosPagos(countTitulosPagos);
            to.setValorTotalTitulosPagos(valorTotalTitulosPagos);
            to.setValorTotalAPagarTitulosPagos(totalApagarTitulosPagos);
        } else {
            to.setTitulosPagos(BigDecimal.ZERO);
            to.setValorTotalTitulosPagos(BigDecimal.ZERO);
            to.setValorTotalAPagarTitulosPagos(BigDecimal.ZERO);
        }
        if (context.isTitulosCredito() || context.isAgrupadoPorCliente()) {
            to.setTitulosCredito(countTitulosCredito);
            to.setValorTotalTitulosCredito(valorTotalTitulosDeCredito);
            to.setValorTotalAPagarTitulosCredito(totalApagarTitulosDeCredito);
        } else {
            to.setTitulosCredito(BigDecimal.ZERO);
            to.setValorTotalTitulosCredito(BigDecimal.ZERO);
            to.setValorTotalAPagarTitulosCredito(BigDecimal.ZERO);
        }
        return to;
    }

    /**
     * Context-aware variants that combine a category flag with a title-only test. The conditions
     * match the isTituloTipo predicates, except that the date tests call Date.compareTo directly
     * instead of DateUtil.compareTo.
     */
    private static boolean isTitulosVencidos(ContextoRelatorioTitulosVencidos context, FinanceiroTitulo financeiroTitulo){
    	return context.isTitulosVencidos() && isTitulosVencidos(financeiroTitulo);
    }
    
    private static boolean isTituloAVencer(ContextoRelatorioTitulosVencidos context, FinanceiroTitulo financeiroTitulo){
    	return context.isTitulosVencer() && isTituloAVencer(financeiroTitulo);
    }
    
    private static boolean isTitulosPagos(ContextoRelatorioTitulosVencidos context, FinanceiroTitulo financeiroTitulo){
    	return context.isTitulosPagos() && isTitulosPagos(financeiroTitulo);
    }
    
    private static boolean isTitulosDeCredito(ContextoRelatorioTitulosVencidos context, FinanceiroTitulo financeiroTitulo){
    	return context.isTitulosCredito() && isTitulosDeCredito(financeiroTitulo);
    }

    /**
     * Matches an unpaid TD title whose due date is strictly before now. The comparison is called
     * on the due date itself, so that date must be non-null here.
     */
    private static boolean isTitulosVencidos(FinanceiroTitulo financeiroTitulo) {
        return financeiroTitulo.getIdnPago() == 0 &&
               financeiroTitulo.getDataVencimento().compareTo(new Date()) < 0 &&
               isMesmaSGL("TD", financeiroTitulo.getSglTipoTitulo());
    }
    
    /**
     * The credit test is the TC code alone, with no paid or date condition.
     */
    private static boolean isTitulosDeCredito(FinanceiroTitulo financeiroTitulo) {
        return isMesmaSGL("TC", financeiroTitulo.getSglTipoTitulo());
    }

    /**
     * The paid test is idnPago 1 plus the TD code, with no date check.
     */
    private static boolean isTitulosPagos(FinanceiroTitulo financeiroTitulo) {
        return financeiroTitulo.getIdnPago() == 1 &&
        	   isMesmaSGL("TD", financeiroTitulo.getSglTipoTitulo());
    }

    /**
     * Matches an unpaid TD title due now or later. Against one fixed instant, it and the overdue
     * test split every unpaid TD title with a non-null due date between them, so such a title fits
     * exactly one.
     */
    private static boolean isTituloAVencer(FinanceiroTitulo financeiroTitulo) {
        return financeiroTitulo.getIdnPago() == 0 &&
        	   financeiroTitulo.getDataVencimento().compareTo(new Date()) >= 0
               && isMesmaSGL("TD", financeiroTitulo.getSglTipoTitulo());
    }

    /**
     * The constant sits on the left, so a null code on the title gives false, while a null first
     * argument would throw.
     */
    private static boolean isMesmaSGL(String sgl, String sglTitulo) {
        return sgl.equals(sglTitulo);
    }
}
