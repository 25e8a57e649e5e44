/*
 * Binds PocketDAO to the Lead entity with a LeadValidacao validator and overrides the ILeadDAO
 * search methods with constant results. The list queries return null and the count returns zero,
 * whatever user, search term or filter is passed, so no lead data is read.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILeadDAO;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.LeadValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class LeadDAO extends PocketDAO implements ILeadDAO {

    public LeadDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return Lead.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new LeadValidacao();
    }

    @Override
    public List getListLead(String term) {
        return null;
    }

    @Override
    public List getLeadFunil(Usuario usuario, Class clazz) {
        return null;
    }

    @Override
    public <T> List<T> getLeadPipeline(Usuario usuario, Class<T> clazz) {
        return null;
    }

    @Override
    public List getList(Usuario usuario, String termo, String nome, String razaoSocial, String nomeFantasia, String cnpj, String telefone, String site, String email, String responsavelComercial, Byte[] idnAtivo, Long[] leadEtapa, Long convertido, int first, int rowsPg, Class clazz) {
        return null;
    }

    @Override
    public int getCount(Usuario usuario, String termo, String nome, String razaoSocial, String nomeFantasia, String cnpj, String telefone, String site, String email, String responsavelComercial, Byte[] idnAtivo, Long[] leadEtapa, Long convertido) {
        return 0;
    }
}
