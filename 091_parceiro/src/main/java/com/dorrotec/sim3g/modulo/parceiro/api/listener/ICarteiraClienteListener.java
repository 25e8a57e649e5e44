/*
 * Callback contract through which customer-portfolio data is pushed to a view. It covers filter
 * lists and counts for sellers and customers, seller and customer lists, map markers, counts,
 * partner ids, seller-customer links, map info for a lead and partner, and local info. Payloads
 * are untyped rows such as List<Object[]> and raw List<List>, so callers and implementers must
 * agree on column order outside the type system.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.listener;

import com.dorrotec.util.api.Filtro;

import java.util.List;

public interface ICarteiraClienteListener
{
    public void atualizaFiltrosVendedores(int totalCount, List<Object[]> contatoTO, List<Object[]> contatoTO2, Filtro[] filtros);

    public void atualizaFiltrosClientes(int filteredCount, int totalCount, List<Object[]> data, List<Object[]> data2, List<Object[]> data3, Filtro[] filtros);

    public void atualizaVendedores(List<Object[]> data2);

    public void atualizaClientes(List<List> carteiraCliente, Integer limit);

    public void atualizaMarkersJSON(List<Object[]> markers);

    public void atualizaCountJSON(Object[] objects);

    public void atualizaIdParceirosJSON(Integer[] integers);

    public void atualizaVendedorCliente(List<List> parceirosUsuario);

    public void atualizaClientesJSON(List<List> carteiraCliente, List<Object[]> contatoTO);

    void atualizaMapaInfoJSON(long idLead, long idParceiro);

    void atualizaFiltrosClientesJSON(int lengthOfResultado, int countParceiros, List<Object[]> resultados,
        List<Object[]> parceiros, List<Object[]> carteiras, Filtro[] queryUtils);

    void atualizaClienteJSON(List<Object[]> dataList);

    void atualizaLocalInfo(Object[] objects, Object[] objects2, Object[] objects3, String tipoEtapa, List list);
}
