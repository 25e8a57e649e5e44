/*
 * Binds the Atividade entity to PocketDAO: getAcessedClass returns Atividade.class, and
 * getValidador builds a new AtividadeValidacao on each call. The getList overloads differ only in
 * their parameter lists, so Java chooses among them by argument count and types at compile time.
 * Behaviour not overridden here comes from PocketDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAtividadeDAO;
import com.dorrotec.sim3g.entity.api.model.Atividade;
import com.dorrotec.sim3g.validation.api.entity.AtividadeValidacao;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;

public class AtividadeDAO extends PocketDAO implements IAtividadeDAO {

    public EntityValidator getValidador() {
        return new AtividadeValidacao();
    }

    public Class getAcessedClass() {
        return Atividade.class;
    }

    public List getList(String idCliente, int limit, Class classTO) {
        return null;
    }

    @Override
    public List getAtividade(long id, Class classTO) {
        return null;
    }

    @Override
    public List getList(long usuario, String termo, Long[] parceiro, Long[] local, String titulo, Long[] tipoAtividade, Long[] tipoSituacaoAtividade, Byte[] situacao, Date periodode, Date periodoate, int first, int rowsPg, Class class1) {
        return null;
    }

    @Override
    public List getList(long usuario, String termo, Long[] parceiro, Long[] local, String titulo, Long[] tipoAtividade, Long[] tipoSituacaoAtividade, Byte[] situacao, Date periodode, Date periodoate, int first, int rowsPg, String sglTipoAtividade, String sglTipoSituacaoAtividade, boolean isHierarquia, Class class1) {
        return null;
    }

    @Override
    public List getAtividadeVencendoHoje(long idUsuario, String sglTipoSituacaoAtividade, String sglTipoAtividade) {
        throw new WSRuntimeException("Nao implementado!");
    }

    @Override
    public long getCount(long usuario, String termo, Long[] parceiro, Long[] local, String titulo, Long[] tipoAtividade, Long[] tipoSituacaoAtividade, Byte[] situacao, Date periodode, Date periodoate, int first, int rowsPg, String sglTipoAtividade, String sglTipoSituacaoAtividade, boolean isHierarquia) {
        return 0;
    }


}
