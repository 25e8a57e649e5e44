/*
 * Maps DashboardViewPermissao records to and from the storage stream for the IMapper framework. It
 * creates plain or lazy instances keyed by a primary key, fills them from an IEntityReader and
 * serializes them through an IEntityWriter. All four fields are references to other entities and
 * are stored as long ids. read consumes nothing here, so readOthers must read the four ids in
 * exactly the order write emits them, which is also the order getFields and getIndexes list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DashboardViewPermissaoLazy;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Implementation for Java Beans serialization mapping
 */
public class DashboardViewPermissaoMapper implements IMapper {

    /**
     * Builds the full entity, whose references hold loaded objects. Only the primary key is set;
     * every field keeps its default until read and readOthers fill it.
     */
    @Override
    public IPrimaryKey createInstance(long idObject) {
        IPrimaryKey objInst = new DashboardViewPermissao();
        objInst.setPK(idObject);
        return objInst;
    }

    /**
     * Builds the lazy variant, whose setters take raw long ids instead of objects, so readOthers
     * can store references without loading the entities they point to.
     */
    @Override
    public ILazy createLazyInstance(long idObject) {
        ILazy objInst = new DashboardViewPermissaoLazy();
        objInst.setPK(idObject);
        return objInst;
    }

    /**
     * No stored value belongs to this phase. The cast only checks the type: it throws
     * ClassCastException for another entity class and lets null through. All four fields are left
     * to readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader rdr, IPrimaryKey objInst) throws PersistenceException {
        return DashboardViewPermissao.class.cast(objInst);
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader rdr, IPrimaryKey objInst) throws PersistenceException {
        DashboardViewPermissao obj = DashboardViewPermissao.class.cast(objInst);


        // Lazy instances keep the stored id from readLong, and full instances get a resolved
        // DashboardView from readObject. Either branch consumes the same slot, so the next field
        // stays aligned.
        if (objInst instanceof ILazy) {
            DashboardViewPermissaoLazy.class.cast(obj).setDashboardView(rdr.readLong());
        } else {
            obj.setDashboardView(DashboardView.class.cast(rdr.readObject(DashboardView.class)));
        }


        // The same lazy-or-full choice applies to grupoUsuario, usuario and perfilAcesso, in this
        // fixed order.
        if (objInst instanceof ILazy) {
            DashboardViewPermissaoLazy.class.cast(obj).setGrupoUsuario(rdr.readLong());
        } else {
            obj.setGrupoUsuario(GrupoUsuario.class.cast(rdr.readObject(GrupoUsuario.class)));
        }


        if (objInst instanceof ILazy) {
            DashboardViewPermissaoLazy.class.cast(obj).setUsuario(rdr.readLong());
        } else {
            obj.setUsuario(Usuario.class.cast(rdr.readObject(Usuario.class)));
        }


        if (objInst instanceof ILazy) {
            DashboardViewPermissaoLazy.class.cast(obj).setPerfilAcesso(rdr.readLong());
        } else {
            obj.setPerfilAcesso(PerfilAcesso.class.cast(rdr.readObject(PerfilAcesso.class)));
        }

        return obj;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // These names follow the same order as the values in write and readOthers. Reordering one
        // list without the others would shift every later field.
        return new String[] {
                "dashboardView",
                "grupoUsuario",
                "usuario",
                "perfilAcesso",
        };
    }

    @Override
    public String[] getIndexes() {
        return new String[] {
                "dashboardView",
                "grupoUsuario",
                "usuario",
                "perfilAcesso",
        };
    }

    @Override
    public void write(IEntityWriter wrt, IPrimaryKey objInst) throws PersistenceException {
        DashboardViewPermissao obj = DashboardViewPermissao.class.cast(objInst);

        // The lazy copy already holds the id. A full object writes the referenced entity's id, or
        // 0 when the reference is null. For example, dashboardView id 7 with no grupoUsuario
        // writes 7 and then 0 for the first two slots.
        if (obj instanceof DashboardViewPermissaoLazy) {
            wrt.writeLong(DashboardView.class, DashboardViewPermissaoLazy.class.cast(obj).getIdDashboardView());
        } else {
            wrt.writeLong(DashboardView.class, obj.getDashboardView() != null ? obj.getDashboardView().getIdDashboardView() : 0);
        }

        if (obj instanceof DashboardViewPermissaoLazy) {
            wrt.writeLong(GrupoUsuario.class, DashboardViewPermissaoLazy.class.cast(obj).getIdGrupoUsuario());
        } else {
            wrt.writeLong(GrupoUsuario.class, obj.getGrupoUsuario() != null ? obj.getGrupoUsuario().getIdGrupoUsuario() : 0);
        }

        if (obj instanceof DashboardViewPermissaoLazy) {
            wrt.writeLong(Usuario.class, DashboardViewPermissaoLazy.class.cast(obj).getIdUsuario());
        } else {
            wrt.writeLong(Usuario.class, obj.getUsuario() != null ? obj.getUsuario().getIdUsuario() : 0);
        }

        if (obj instanceof DashboardViewPermissaoLazy) {
            wrt.writeLong(PerfilAcesso.class, DashboardViewPermissaoLazy.class.cast(obj).getIdPerfilAcesso());
        } else {
            wrt.writeLong(PerfilAcesso.class, obj.getPerfilAcesso() != null ? obj.getPerfilAcesso().getIdPerfilAcesso() : 0);
        }
    }

    @Override
    public long getSignature() {
        return 2392601889L;
    }

    /**
     * Reports no parent entity, and getParentFieldIndex returns 0 alongside it.
     */
    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
