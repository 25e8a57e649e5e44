/*
 * Computes a user's viability figures. These are the number of service calls, trip expenses,
 * invoiced and cancelled sales, kilometres driven and fuel quantity, each taken from a DAO query
 * restricted to that user. execute() runs the queries one after another and stores each result in
 * a field, and the getters read those fields or derive totals, ratios and percentages from them.
 * Subclasses set the date window by implementing the adicionaFiltroData overloads, which each
 * query applies either directly or through the trip query it is limited to. Subclasses also supply
 * getLabel and getKmNaoRegistrada.
 */
package com.dorrotec.sim3g.modulo.viagem.api.vo.viabilidade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IAtendimentoConsulta;
import com.dorrotec.sim3g.dao.api.consulta.ICustoUsuarioConsulta;
import com.dorrotec.sim3g.dao.api.consulta.INotaFiscalConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IViagemConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IViagemDespesaConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IViagemPercursoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.CustoUsuario;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

import java.math.BigDecimal;

public abstract class AViabilidadeBean implements IViabilidadeBean {
    /**
     * The professional that every query is restricted to; it is set once by the constructor.
     */
    private Usuario usuario;

    /**
     * These fields hold the results of execute() and stay null until it runs. custoUsuario is
     * filled only by calculaCustoUsuario, which execute() does not call.
     */
    private Number qtdAtendimentos;
    private Number valorTotalDespesas;
    private Number vendasCanceladas;
    private Number vendasLiquida;
    private Number kmPercorrida;
    private Number qtdTotalCombustivel;
    private Number custoUsuario;

	public AViabilidadeBean(Usuario pUsuario) throws Exception {
        super();
        usuario = pUsuario;
    }

    // CRITERIA
    protected abstract void adicionaFiltroData(IAtendimentoConsulta atendimento);

    /**
     * Each overload adds the subclass's date restriction to one kind of query, so it has to run
     * before the aggregate is read from that query or from a query built on it.
     */
    protected abstract void adicionaFiltroData(ICustoUsuarioConsulta atendimento);

    protected abstract void adicionaFiltroData(INotaFiscalConsulta atendimento) throws DAOException;

    protected abstract void adicionaFiltroData(IViagemConsulta atendimento);
    

    /**
     * getTotalVendas and getPercentDespesas treat fields still null as zero, but getKMLitro reads
     * kmPercorrida and qtdTotalCombustivel directly, so this must have run first.
     */
    public void execute() throws Exception {
    	qtdAtendimentos = calculaQtdAtendimentos();
    	valorTotalDespesas = calculaTotalDespesas();
    	vendasLiquida = calculaTotalVendasFaturadas();
        vendasCanceladas = calculaTotalVendasCanceladas();
    	kmPercorrida = calculaKmPercorrida();
        qtdTotalCombustivel = calculaQtdTotalCombustivel();
    }

    /**
     * Builds a trip query (somenteAprovadas, finalizadas(true), this user, date filter), uses it
     * as a subquery for route legs and returns their summed kilometres.
     */
    protected Number calculaKmPercorrida() throws DAOException {

        IViagemConsulta viagemConsulta = (IViagemConsulta) DAOFactory.getDao(Viagem.class).criaConsulta();

        viagemConsulta.somenteAprovadas();
        viagemConsulta.finalizadas(new Boolean(true));
        viagemConsulta.profissional(usuario);

        adicionaFiltroData(viagemConsulta);

        IViagemPercursoConsulta percursoConsulta = (IViagemPercursoConsulta) DAOFactory.getDao(ViagemPercurso.class)
                .criaConsulta();
        percursoConsulta.inViagem(viagemConsulta);

        return percursoConsulta.getTotalKmPercurso();
    }

    /**
     * Shared base for both sales figures: this user's invoices inside the subclass date window.
     * Each call creates a fresh query so the cancelled and not-cancelled restrictions added by the
     * callers never mix.
     */
    private INotaFiscalConsulta criaCriteriaVendasBase() throws DAOException {
        INotaFiscalConsulta consulta = (INotaFiscalConsulta) consulta(NotaFiscal.class);
        consulta.usuario(usuario);

        adicionaFiltroData(consulta);

        return consulta;
    }

    /**
     * Gets a new query object from the DAO registered for the entity class; callers cast it to the
     * matching query interface.
     */
    private IConsulta consulta(Class entityClass) throws DAOException {
        return DAOFactory.getDao(entityClass).criaConsulta();
    }

    protected Number calculaTotalVendasFaturadas() throws DAOException {
        INotaFiscalConsulta consulta = criaCriteriaVendasBase();
        consulta.somenteNaoCanceladas();
        return consulta.getTotalValorFaturado();
    }

    protected Number calculaTotalVendasCanceladas() throws DAOException {
        INotaFiscalConsulta consulta = criaCriteriaVendasBase();
        consulta.somenteCanceladas();
        return consulta.getTotalValorFaturado();
    }


    /**
     * Unlike the other calcula methods, this stores its sum in custoUsuario instead of returning
     * it.
     */
    protected void calculaCustoUsuario() throws DAOException {
        ICustoUsuarioConsulta consulta = (ICustoUsuarioConsulta) consulta(CustoUsuario.class);
        consulta.usuario(usuario);
        adicionaFiltroData(consulta);
        custoUsuario = consulta.getSomatorioValor();
    }

    /**
     * Uses the same trip filter as calculaKmPercorrida, then sums the quantity, not the value, of
     * the fuel-only expenses of those trips.
     */
    protected Number calculaQtdTotalCombustivel() throws DAOException {
        // somatorio da quantidade de combustivel das viagens
        IViagemConsulta viagemConsulta = (IViagemConsulta) consulta(Viagem.class);

        viagemConsulta.somenteAprovadas();
        viagemConsulta.finalizadas(new Boolean(true));
        viagemConsulta.profissional(usuario);

        adicionaFiltroData(viagemConsulta);

        IViagemDespesaConsulta consulta = (IViagemDespesaConsulta) consulta(ViagemDespesa.class);
        consulta.inViagem(viagemConsulta);
        consulta.somenteCombustivel();

        return consulta.getSomatorioQuantidade();
    }

    /**
     * Uses the same trip filter, but sums the value of every expense kind, fuel included.
     */
    protected Number calculaTotalDespesas() throws DAOException {
        IViagemConsulta viagemConsulta = (IViagemConsulta) consulta(Viagem.class);
        viagemConsulta.somenteAprovadas();
        viagemConsulta.finalizadas(new Boolean(true));
        viagemConsulta.profissional(usuario);
        adicionaFiltroData(viagemConsulta);
        IViagemDespesaConsulta c = (IViagemDespesaConsulta) consulta(ViagemDespesa.class);
        c.inViagem(viagemConsulta);
        return c.getSomatorioValor();
    }

    protected Number calculaQtdAtendimentos() throws DAOException {
        IAtendimentoConsulta c = (IAtendimentoConsulta) consulta(Atendimento.class);
        c.usuario(usuario);
        adicionaFiltroData(c);
        return c.getQuantidadeAtendimentos();
    }

// get dos atributos

    private double dblVal(Number val) {
        // Turns null into zero so that sums and ratios still work on fields that execute() has not
        // filled.
        return (val == null) ? 0D : val.doubleValue();
    }

    public Number getQtdAtendimentos() {
        return qtdAtendimentos;
    }
	public Number getValorTotalDespesas() {
		return valorTotalDespesas;
	}

    /**
     * Adds invoiced and cancelled sales: 800 net plus 200 cancelled gives 1000. Because the sum is
     * done in double, binary rounding can carry into the BigDecimal.
     */
    public Number getTotalVendas() {
        return new BigDecimal(dblVal(vendasCanceladas) + dblVal(vendasLiquida));
    }
    public Number getTotalVendasLiquida() {
        return vendasLiquida;
    }

    /**
     * Gives expenses as a percentage of total sales; for example, 150 of expenses over 1000 of
     * sales gives 15.
     */
    public Number getPercentDespesas() {
        return new BigDecimal(dblVal(valorTotalDespesas) / dblVal(getTotalVendas()) * 100d);
    }

    public Number getTotalVendasCanceladas() {
        return vendasCanceladas;
    }
    public Number getKmPercorrida() {
        return kmPercorrida;
    }

    /**
     * Kilometres are cut to a whole number before dividing, so 450.9 km over 30 gives 450 / 30 =
     * 15.
     */
    public Number getKMLitro() {
        double totalCombustivel = qtdTotalCombustivel.doubleValue();
        return new BigDecimal(kmPercorrida.longValue() / totalCombustivel);
    }

    abstract public String getLabel();
    

    public Number getQtdTotalCombustivel() {
        return qtdTotalCombustivel;
    }

    public Number getCustoUsuario() {
        return custoUsuario;
    }

    /**
     * Marks an individual row; ViabilidadeSomatorioBean returns true here instead.
     */
    public Boolean getSubtotal() {
        return new Boolean(false);
    }

}
