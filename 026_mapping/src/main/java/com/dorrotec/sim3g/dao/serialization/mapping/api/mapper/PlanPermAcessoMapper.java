/*
 * Maps PlanPermAcesso records to and from a sequential stream under the IMapper contract. Four
 * references, planejamento, perfilAcesso, grupoUsuario and usuario, are stored as long ids,
 * followed by the dataCadastro date. read consumes nothing, so readOthers reads all five values in
 * the order write emits them. getFields and getIndexes list the same five names in that order. The
 * mapper declares no parent entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanPermAcessoLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PlanPermAcesso;
import com.dorrotec.sim3g.entity.api.model.Planejamento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class PlanPermAcessoMapper implements IMapper{



	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PlanPermAcesso();
        ipk.setPK(pk);
        return ipk;
    }

	/**
	 * Creates the id-only variant. As an ILazy, it makes readOthers keep bare reference ids
	 * instead of calling readObject.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PlanPermAcessoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads nothing and returns its argument; readOthers reads the whole record.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        PlanPermAcesso entity = (PlanPermAcesso) ipk;


        return entity;
    }

    /**
     * Each reference keeps only the id on a lazy instance and calls readObject with the matching
     * class otherwise. dataCadastro is read last because write emits it after the four ids.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        PlanPermAcesso entity = (PlanPermAcesso) ipk;

            if(ipk instanceof ILazy)
        		((PlanPermAcessoLazy)entity).setPlanejamento(reader.readLong());
            else
                entity.setPlanejamento((Planejamento) reader.readObject(Planejamento.class));
            if(ipk instanceof ILazy)
        		((PlanPermAcessoLazy)entity).setPerfilAcesso(reader.readLong());
            else
                entity.setPerfilAcesso((PerfilAcesso) reader.readObject(PerfilAcesso.class));
            if(ipk instanceof ILazy)
        		((PlanPermAcessoLazy)entity).setGrupoUsuario(reader.readLong());
            else
                entity.setGrupoUsuario((GrupoUsuario) reader.readObject(GrupoUsuario.class));
            if(ipk instanceof ILazy)
        		((PlanPermAcessoLazy)entity).setUsuario(reader.readLong());
            else
                entity.setUsuario((Usuario) reader.readObject(Usuario.class));
            entity.setDataCadastro(reader.readDate());

        return entity;
    }



    /**
     * Lists five names in stream order; the trailing comma adds no element.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{
                "planejamento",
                "perfilAcesso",
                "grupoUsuario",
                "usuario",
                "dataCadastro",

        };
    }

    /**
     * Must stay identical to getFields in both names and order.
     */
    public String[] getIndexes() {
        return new String[]{
                "planejamento",
                "perfilAcesso",
                "grupoUsuario",
                "usuario",
                "dataCadastro",

        };
    }

    /**
     * Emits the four reference ids, then the date, matching the read order in readOthers.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

        long defaultId = 0;
        PlanPermAcesso entity = (PlanPermAcesso) ipk;

            if(entity instanceof PlanPermAcessoLazy)
                writer.writeLong(Planejamento.class, ((PlanPermAcessoLazy)entity).getIdPlanejamento());
            else
                writer.writeLong(Planejamento.class, entity.getPlanejamento() != null? entity.getPlanejamento().getIdPlanejamento() : 0);
            if(entity instanceof PlanPermAcessoLazy)
                writer.writeLong(PerfilAcesso.class, ((PlanPermAcessoLazy)entity).getIdPerfilAcesso());
            else
                writer.writeLong(PerfilAcesso.class, entity.getPerfilAcesso() != null? entity.getPerfilAcesso().getIdPerfilAcesso() : 0);
            // A loaded entity with a null reference writes 0. For example, a permission with no
            // GrupoUsuario writes 0 in the third slot. A lazy instance writes whatever id it
            // holds.
            if(entity instanceof PlanPermAcessoLazy)
                writer.writeLong(GrupoUsuario.class, ((PlanPermAcessoLazy)entity).getIdGrupoUsuario());
            else
                writer.writeLong(GrupoUsuario.class, entity.getGrupoUsuario() != null? entity.getGrupoUsuario().getIdGrupoUsuario() : 0);
            // defaultId, used only for usuario, is also 0, so a null usuario is stored like any
            // other missing reference.
            if(entity instanceof PlanPermAcessoLazy)
                writer.writeLong(Usuario.class, ((PlanPermAcessoLazy)entity).getIdUsuario());
            else
                writer.writeLong(Usuario.class, entity.getUsuario() != null? entity.getUsuario().getIdUsuario() : defaultId);
            writer.writeDate(entity.getDataCadastro());

    }

    /**
     * Returns a fixed constant that does not depend on the entity's contents.
     */
    public long getSignature() {
        return 2381021931L;
    }
    /**
     * Returns null to declare no parent entity, and getParentFieldIndex answers 0 alongside it.
     */
    public Class getParentEntity()
    {
        return null;
    }

    public int getParentFieldIndex()
    {
        return 0;
    }
}
