/*
 * Handles ViagemDespesaAnexo records on the PocketDAO base, reporting that entity type and
 * supplying a ViagemDespesaAnexoValidacao validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IViagemDespesaAnexoDAO;
import com.dorrotec.sim3g.dao.api.IViagemDespesaDAO;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesaAnexo;
import com.dorrotec.sim3g.validation.api.entity.ViagemDespesaAnexoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ViagemDespesaAnexoDAO extends PocketDAO implements IViagemDespesaAnexoDAO {
    public ViagemDespesaAnexoDAO() throws DAOException {
    }

    @Override
    public EntityValidator getValidador() {
        // A new validator is created for each call.
        return new ViagemDespesaAnexoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return ViagemDespesaAnexo.class;
    }

    @Override
    public SearchReturn getList(Long idViagemDespesa, String termo, int first, int rowsPg, Class clazz) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public void removeViagemDespesaAnexo(long idViagemDespesa) throws DAOException {
        // Gets the ViagemDespesa DAO from DAOFactory, loads the despesa by primary key and removes
        // every attachment in its list through this DAO's own remove; a null list removes nothing.
        IViagemDespesaDAO dao = (IViagemDespesaDAO) DAOFactory.getDao(ViagemDespesa.class);
        ViagemDespesa despesa = (ViagemDespesa) dao.findByPk(idViagemDespesa);
        if (despesa.getViagemDespesaAnexoList() != null) {
            for (Object o : despesa.getViagemDespesaAnexoList()) {
                ViagemDespesaAnexo vda = (ViagemDespesaAnexo) o;
                // A DAOException from remove propagates at once and ends the loop, so later
                // attachments are not attempted.
                this.remove(vda);
            }
        }
    }
}
