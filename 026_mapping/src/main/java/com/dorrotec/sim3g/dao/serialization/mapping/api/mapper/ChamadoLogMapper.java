/*
 * Converts ChamadoLog entities to and from a sequential record, reading through IEntityReader and
 * writing through IEntityWriter. createInstance and createLazyInstance build an empty ChamadoLog
 * or ChamadoLogLazy with only its key set. read returns that entity as is, and readOthers then
 * fills the 25 non-key fields in one fixed order, which write produces in the same order. Each
 * reference to another entity is stored as a long id: a lazy instance keeps just that id, while a
 * full instance gets an object from reader.readObject. getFields and getIndexes list the same 25
 * names in that order, so any added, removed or reordered field must change readOthers, write and
 * both lists together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoLog;

/**
 * Holds no fields, so every call works only on its arguments and the reader or writer it is given.
 */
public class ChamadoLogMapper implements IMapper {
	@Override
	public IPrimaryKey createInstance(long pk) {
		// Only the key is set here; all other fields stay at their defaults until readOthers fills
		// them.
		IPrimaryKey ipk = new ChamadoLog();
		ipk.setPK(pk);
		return ipk;
	}
	@Override
	public ILazy createLazyInstance(long pk) {
        // The lazy variant is created the same way, but its references are later filled with ids
        // rather than loaded objects, which lets a record be read without fetching the entities it
        // points to.
        ILazy iLazy = new ChamadoLogLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Only casts the entity and returns it, consuming nothing from the reader; the key must
        // already be set, for example by createInstance. Passing anything other than a ChamadoLog
        // throws ClassCastException.
        ChamadoLog entity = (ChamadoLog) ipk;
		return entity;
	}
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ChamadoLog entity = (ChamadoLog) ipk;
		// Values are read in exactly the order write emits them, because the reader is sequential:
		// swapping two reads here, or a read and a write, would put every later value into the
		// wrong field.
		entity.setHoraRegistro(reader.readString());
		entity.setQuantidadeHoras(reader.readString());
		entity.setDataRegistro(reader.readDate());
		// The description is held as raw bytes, read with readByteArray to match writeByteArray in
		// write.
		entity.setDescricao(reader.readByteArray());
		// Every reference follows this pattern: an instance from createLazyInstance implements
		// ILazy and takes a bare long id, while any other instance gets a resolved object. Both
		// branches consume exactly one value for the reference, so the record layout does not
		// depend on which kind of instance is being filled.
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setChamado(reader.readLong());
		}
		else {
            // readObject is given the expected class so the stored id can be turned into an object
            // of that type; the result is cast back to the field's type.
            entity.setChamado((com.dorrotec.sim3g.entity.api.model.chamado.Chamado) reader.readObject(com.dorrotec.sim3g.entity.api.model.chamado.Chamado.class));
		}
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setUsuario(reader.readLong());
		}
		else {
            entity.setUsuario((com.dorrotec.sim3g.entity.api.model.Usuario) reader.readObject(com.dorrotec.sim3g.entity.api.model.Usuario.class));
		}
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setUsuarioDepartamento(reader.readLong());
		}
		else {
            // usuarioDepartamento and the two department fields further down share Departamento as
            // their type but are separate slots, so each is read by its own call.
            entity.setUsuarioDepartamento((com.dorrotec.sim3g.entity.api.model.Departamento) reader.readObject(com.dorrotec.sim3g.entity.api.model.Departamento.class));
		}
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setTipoSituacaoChamado(reader.readLong());
		}
		else {
            entity.setTipoSituacaoChamado((com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado) reader.readObject(com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado.class));
		}
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setTipoSitChamadoAnterior(reader.readLong());
		}
		else {
            // The current and previous values of each pair (situation, responsible user,
            // department, type, impact, urgency, origin, product) reference the same class and are
            // always read back to back, current first.
            entity.setTipoSitChamadoAnterior((com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado) reader.readObject(com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado.class));
		}
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setUsuarioResponsavel(reader.readLong());
		}
		else {
            entity.setUsuarioResponsavel((com.dorrotec.sim3g.entity.api.model.Usuario) reader.readObject(com.dorrotec.sim3g.entity.api.model.Usuario.class));
		}
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setUsuarioRespAnterior(reader.readLong());
		}
		else {
            entity.setUsuarioRespAnterior((com.dorrotec.sim3g.entity.api.model.Usuario) reader.readObject(com.dorrotec.sim3g.entity.api.model.Usuario.class));
		}
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setDeptUsuResponsavel(reader.readLong());
		}
		else {
            entity.setDeptUsuResponsavel((com.dorrotec.sim3g.entity.api.model.Departamento) reader.readObject(com.dorrotec.sim3g.entity.api.model.Departamento.class));
		}
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setDeptUsuRespAnterior(reader.readLong());
		}
		else {
            entity.setDeptUsuRespAnterior((com.dorrotec.sim3g.entity.api.model.Departamento) reader.readObject(com.dorrotec.sim3g.entity.api.model.Departamento.class));
		}
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setTipoChamado(reader.readLong());
		}
		else {
            entity.setTipoChamado((com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado) reader.readObject(com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado.class));
		}
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setTipoChamadoAnterior(reader.readLong());
		}
		else {
            entity.setTipoChamadoAnterior((com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado) reader.readObject(com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado.class));
		}
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setTipoImpacto(reader.readLong());
		}
		else {
            entity.setTipoImpacto((com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto) reader.readObject(com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto.class));
		}
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setTipoImpactoAnterior(reader.readLong());
		}
		else {
            entity.setTipoImpactoAnterior((com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto) reader.readObject(com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto.class));
		}
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setTipoUrgencia(reader.readLong());
		}
		else {
            entity.setTipoUrgencia((com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia) reader.readObject(com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia.class));
		}
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setTipoUrgenciaAnterior(reader.readLong());
		}
		else {
            entity.setTipoUrgenciaAnterior((com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia) reader.readObject(com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia.class));
		}
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setTipoOrigem(reader.readLong());
		}
		else {
            entity.setTipoOrigem((com.dorrotec.sim3g.entity.api.model.chamado.TipoOrigem) reader.readObject(com.dorrotec.sim3g.entity.api.model.chamado.TipoOrigem.class));
		}
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setTipoOrigemAnterior(reader.readLong());
		}
		else {
            entity.setTipoOrigemAnterior((com.dorrotec.sim3g.entity.api.model.chamado.TipoOrigem) reader.readObject(com.dorrotec.sim3g.entity.api.model.chamado.TipoOrigem.class));
		}
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setProduto(reader.readLong());
		}
		else {
            entity.setProduto((com.dorrotec.sim3g.entity.api.model.Produto) reader.readObject(com.dorrotec.sim3g.entity.api.model.Produto.class));
		}
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setProdutoAnterior(reader.readLong());
		}
		else {
            entity.setProdutoAnterior((com.dorrotec.sim3g.entity.api.model.Produto) reader.readObject(com.dorrotec.sim3g.entity.api.model.Produto.class));
		}
		// ordem is a plain long stored inline between the references, so it is read directly in
		// both the lazy and the full case.
		entity.setOrdem(reader.readLong());
		if (ipk instanceof ILazy) {
            ((ChamadoLogLazy) entity).setTipoUsuario(reader.readLong());
		}
		else {
            // tipoUsuario is the last value of the record; a change to its position must match the
            // last write step.
            entity.setTipoUsuario((com.dorrotec.sim3g.entity.api.model.TipoUsuario) reader.readObject(com.dorrotec.sim3g.entity.api.model.TipoUsuario.class));
		}
		// The same instance passed in is returned, now with all 25 fields filled.
		return entity;
	}
	@Override
	public String[] getFields() throws PersistenceException {
		// Names appear in the same order as the values are read and written; callers that pair
		// names with positions rely on that order.
		return new String[] {
			"horaRegistro"
			, "quantidadeHoras"
			, "dataRegistro"
			, "descricao"
			, "chamado"
			, "usuario"
			, "usuarioDepartamento"
			, "tipoSituacaoChamado"
			, "tipoSitChamadoAnterior"
			, "usuarioResponsavel"
			, "usuarioRespAnterior"
			, "deptUsuResponsavel"
			, "deptUsuRespAnterior"
			, "tipoChamado"
			, "tipoChamadoAnterior"
			, "tipoImpacto"
			, "tipoImpactoAnterior"
			, "tipoUrgencia"
			, "tipoUrgenciaAnterior"
			, "tipoOrigem"
			, "tipoOrigemAnterior"
			, "produto"
			, "produtoAnterior"
			, "ordem"
			, "tipoUsuario"
		};
	}
    /**
     * Lists every one of the same 25 fields in the same order as getFields.
     */
    public String[] getIndexes() {
        return new String[] {
            "horaRegistro"
            , "quantidadeHoras"
            , "dataRegistro"
            , "descricao"
            , "chamado"
            , "usuario"
            , "usuarioDepartamento"
            , "tipoSituacaoChamado"
            , "tipoSitChamadoAnterior"
            , "usuarioResponsavel"
            , "usuarioRespAnterior"
            , "deptUsuResponsavel"
            , "deptUsuRespAnterior"
            , "tipoChamado"
            , "tipoChamadoAnterior"
            , "tipoImpacto"
            , "tipoImpactoAnterior"
            , "tipoUrgencia"
            , "tipoUrgenciaAnterior"
            , "tipoOrigem"
            , "tipoOrigemAnterior"
            , "produto"
            , "produtoAnterior"
            , "ordem"
            , "tipoUsuario"
        };
    }
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        // The cast works for ChamadoLogLazy too, which the branches below check for separately.
        ChamadoLog entity = (ChamadoLog) ipk;
		// The first four values are written without a class argument, as plain values rather than
		// references.
		writer.writeString(entity.getHoraRegistro());
		writer.writeString(entity.getQuantidadeHoras());
		writer.writeDate(entity.getDataRegistro());
		writer.writeByteArray(entity.getDescricao());
		// Each reference is written as one long tagged with the referenced class; a lazy instance
		// supplies the id it holds directly, without loading the entity.
		if (entity instanceof ChamadoLogLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.Chamado.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdChamado());
		}
		else {
            // A full instance writes the id of the referenced object, or 0L when the reference is
            // null; for example, a log with no chamado writes 0 in this slot, and one whose
            // chamado has id 42 writes 42.
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.Chamado.class, entity.getChamado() != null ? entity.getChamado().getIdChamado() : 0L);
		}
		if (entity instanceof ChamadoLogLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Usuario.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdUsuario());
		}
		else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);
		}
		if (entity instanceof ChamadoLogLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Departamento.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdUsuarioDepartamento());
		}
		else {
            // Departments are identified through getIdDepartamento, the same accessor used for the
            // two other department references.
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Departamento.class, entity.getUsuarioDepartamento() != null ? entity.getUsuarioDepartamento().getIdDepartamento() : 0L);
		}
		if (entity instanceof ChamadoLogLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdTipoSituacaoChamado());
		}
		else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado.class, entity.getTipoSituacaoChamado() != null ? entity.getTipoSituacaoChamado().getIdTipoSituacaoChamado() : 0L);
		}
		if (entity instanceof ChamadoLogLazy) {
			// The previous situation is written under the same TipoSituacaoChamado class as the
			// current one, taking its id through getIdTipoSituacaoChamado as well.
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdTipoSitChamadoAnterior());
		}
		else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado.class, entity.getTipoSitChamadoAnterior() != null ? entity.getTipoSitChamadoAnterior().getIdTipoSituacaoChamado() : 0L);
		}
		if (entity instanceof ChamadoLogLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Usuario.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdUsuarioResponsavel());
		}
		else {
            // Both responsible-user references and the main user are written as Usuario ids, each
            // with its own null-to-0L check.
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Usuario.class, entity.getUsuarioResponsavel() != null ? entity.getUsuarioResponsavel().getIdUsuario() : 0L);
		}
		if (entity instanceof ChamadoLogLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Usuario.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdUsuarioRespAnterior());
		}
		else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Usuario.class, entity.getUsuarioRespAnterior() != null ? entity.getUsuarioRespAnterior().getIdUsuario() : 0L);
		}
		if (entity instanceof ChamadoLogLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Departamento.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdDeptUsuResponsavel());
		}
		else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Departamento.class, entity.getDeptUsuResponsavel() != null ? entity.getDeptUsuResponsavel().getIdDepartamento() : 0L);
		}
		if (entity instanceof ChamadoLogLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Departamento.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdDeptUsuRespAnterior());
		}
		else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Departamento.class, entity.getDeptUsuRespAnterior() != null ? entity.getDeptUsuRespAnterior().getIdDepartamento() : 0L);
		}
		if (entity instanceof ChamadoLogLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdTipoChamado());
		}
		else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado.class, entity.getTipoChamado() != null ? entity.getTipoChamado().getIdTipoChamado() : 0L);
		}
		if (entity instanceof ChamadoLogLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdTipoChamadoAnterior());
		}
		else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado.class, entity.getTipoChamadoAnterior() != null ? entity.getTipoChamadoAnterior().getIdTipoChamado() : 0L);
		}
		if (entity instanceof ChamadoLogLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdTipoImpacto());
		}
		else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto.class, entity.getTipoImpacto() != null ? entity.getTipoImpacto().getIdTipoImpacto() : 0L);
		}
		if (entity instanceof ChamadoLogLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdTipoImpactoAnterior());
		}
		else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto.class, entity.getTipoImpactoAnterior() != null ? entity.getTipoImpactoAnterior().getIdTipoImpacto() : 0L);
		}
		if (entity instanceof ChamadoLogLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdTipoUrgencia());
		}
		else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia.class, entity.getTipoUrgencia() != null ? entity.getTipoUrgencia().getIdTipoUrgencia() : 0L);
		}
		if (entity instanceof ChamadoLogLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdTipoUrgenciaAnterior());
		}
		else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia.class, entity.getTipoUrgenciaAnterior() != null ? entity.getTipoUrgenciaAnterior().getIdTipoUrgencia() : 0L);
		}
		if (entity instanceof ChamadoLogLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoOrigem.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdTipoOrigem());
		}
		else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoOrigem.class, entity.getTipoOrigem() != null ? entity.getTipoOrigem().getIdTipoOrigem() : 0L);
		}
		if (entity instanceof ChamadoLogLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoOrigem.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdTipoOrigemAnterior());
		}
		else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.chamado.TipoOrigem.class, entity.getTipoOrigemAnterior() != null ? entity.getTipoOrigemAnterior().getIdTipoOrigem() : 0L);
		}
		if (entity instanceof ChamadoLogLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Produto.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdProduto());
		}
		else {
            // Produto references follow the same rule: the object's id, or 0L when the product is
            // not set.
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L);
		}
		if (entity instanceof ChamadoLogLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Produto.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdProdutoAnterior());
		}
		else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Produto.class, entity.getProdutoAnterior() != null ? entity.getProdutoAnterior().getIdProduto() : 0L);
		}
		// ordem is written with no class argument, matching its plain readLong in readOthers.
		writer.writeLong(entity.getOrdem());
		if (entity instanceof ChamadoLogLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.TipoUsuario.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLogLazy) entity).getIdTipoUsuario());
		}
		else {
            // The final value; after it nothing else is written, so the record ends with the
            // tipoUsuario id, or 0L when it is null.
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.TipoUsuario.class, entity.getTipoUsuario() != null ? entity.getTipoUsuario().getIdTipoUsuario() : 0L);
		}
	}
	@Override
	public long getSignature() {
		// Returns the same constant on every call; nothing in this class derives it from the field
		// list.
		return 3262477559L;
	}
    @Override
	public Class getParentEntity() {
		// Returning null reports that ChamadoLog has no parent entity.
		return null;
	}
    @Override
	public int getParentFieldIndex() {
		// With no parent entity, the parent field index is reported as 0.
		return 0;
	}
}
