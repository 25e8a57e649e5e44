/*
 * Implements IServicoDAO for Servico records on the PocketDAO base. getAcessedClass reports
 * Servico.class, and getValidador returns a new ServicoValidacao on each call. The constructor
 * declares the checked DAOException, so code that creates this DAO must catch or propagate it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IServicoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;
import com.dorrotec.sim3g.validation.api.entity.ServicoValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.List;

public class ServicoDAO extends PocketDAO implements IServicoDAO {

    public ServicoDAO() throws DAOException {
        super();
    }

    public Class getAcessedClass() {
        return Servico.class;
    }

    public EntityValidator getValidador() {
        return new ServicoValidacao();
    }

    public ICodigo busca(String key) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    public List<ComboTO> getListComboTO(String term) {
        return null;
    }

    public List<ComboTO> getListComboTO() {
        return null;
    }

    public List<Servico> buscaPorTipoServicoEAtivo(TipoServico tipoServico) throws DAOException {
        throw new DAOException("Não implementado...");
    }    

    public SearchReturn getListComboTO(String key, Long idTipoServico, int first, int rowsPg) {
        return null;
    }

    public List getList(String descricao, String descricao1, BigDecimal valorHoraServico, Long[] idTipoServico, Byte[] idnAtivo, int first, int rowsPg, Class classTO) {
        return null;
    }

    public int getCount(String descricao, String descricao1, BigDecimal valorHoraServico, Long[] idTipoServico, Byte[] idnAtivo) {
        return 0;
    }

}
