package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

/**
 * Interface que contem todos os metodos acessores de banco de dados da classe LocalEntrega
 */
public interface ILocalEntregaDAO extends IDAO {

    /**
     * Most filters are Byte arrays of the same type, so swapped arguments still compile. Arguments
     * must follow the declared order exactly.
     */
    public SearchReturn getList(final String cidade,
            final Long[] idsLocais, final Long[] idsTransportadoras,  
            final Long[] regioes, final Byte[] tipos,
            final Byte[] situacoes, final Byte[] modalidades,
            final Byte[] allDays, final Byte[] coletas,
            final Byte[] formasPagtoFrete, final Byte[] prioridades,
            final int primeiroElemento, final int quantidade,
            final Class retorno);

}
