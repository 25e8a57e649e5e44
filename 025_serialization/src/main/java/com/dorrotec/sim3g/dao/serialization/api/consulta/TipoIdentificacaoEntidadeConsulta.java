/*
 * Query class for identification types that adds nothing to SerializationConsulta; its constructor
 * only hands the entity manager to the parent.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.ITipoIdentificacaoEntidadeConsulta;

public class TipoIdentificacaoEntidadeConsulta extends SerializationConsulta
        implements ITipoIdentificacaoEntidadeConsulta {
    public TipoIdentificacaoEntidadeConsulta(EntityManager em) {
        super(em);
    }
}
