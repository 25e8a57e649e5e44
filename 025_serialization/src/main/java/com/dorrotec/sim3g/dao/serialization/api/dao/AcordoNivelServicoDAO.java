/*
 * Serialization-layer DAO for AcordoNivelServico records. It gives PocketDAO the validator and the
 * entity class. It also declares the filtered list and count methods required by
 * IAcordoNivelServicoDAO. These come as overloads: one takes a set of ids, and the others take the
 * full filter fields, with an optional client id and first and rowsPg for paging.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAcordoNivelServicoDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico;
import com.dorrotec.sim3g.validation.api.entity.AcordoNivelServicoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public class AcordoNivelServicoDAO extends PocketDAO implements
        IAcordoNivelServicoDAO {
    public EntityValidator getValidador() {
        // A new AcordoNivelServicoValidacao is built on each call.
        return new AcordoNivelServicoValidacao();
    }

    public Class getAcessedClass() {
        // This class is the entity type that PocketDAO's inherited manager operations work on.
        return AcordoNivelServico.class;
    }

    public List getList(String termo, String descricao, Set<Long> idsNotIn,
            Class clazz) {
        throw new RuntimeException("Não implementado ainda!");
    }

    public List getList(String termo, String descricao, Long[] prioridade,
            Long[] tipochamado, String tempo, String fatorSomaTempo,
            BigDecimal fatorQuantidadeChamado, String observacao, int first,
            int rowsPg, Class clazz) throws DAOException {
        throw new RuntimeException("Não implementado ainda!");
    }

    public int getCountNivelServTO(String termo, String descricao,
            Long[] prioridade, Long[] tipochamado, String tempo,
            String fatorSomaTempo, BigDecimal fatorQuantidadeChamado,
            String observacao) throws DAOException {
        throw new RuntimeException("Não implementado ainda!");
    }

    public List getList(String termo, String descricao, Long[] prioridade,
            Long[] tipochamado, String tempo, String fatorSomaTempo,
            BigDecimal fatorQuantidadeChamado, String observacao,
            Long idCliente, int first, int rowsPg, Class clazz)
            throws DAOException {
        throw new RuntimeException("Não implementado ainda!");
    }

    public int getCountNivelServTO(String termo, String descricao,
            Long[] prioridade, Long[] tipochamado, String tempo,
            String fatorSomaTempo, BigDecimal fatorQuantidadeChamado,
            String observacao, Long idCliente) throws DAOException {
        throw new RuntimeException("Não implementado ainda!");
    }

}
