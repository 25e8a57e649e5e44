/*
 * Converts ParceiroAprovacao records to and from the storage stream, splitting the stored values
 * across two read steps. read consumes observacao and nine single-byte flags, and readOthers
 * continues with the dates, strings, references and the credit value, so read has to run first on
 * the same reader. write emits all of them in that combined order, which is also the order
 * getFields returns. References travel as ids: the lazy form keeps the id, the eager form holds a
 * resolved object and writes its id, or 0 when it is null.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParceiroAprovacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

@SuppressWarnings("rawtypes")
public class ParceiroAprovacaoMapper implements IMapper {
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ParceiroAprovacao();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ParceiroAprovacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		final ParceiroAprovacao entity = (ParceiroAprovacao) (ipk);
		entity.setObservacao(reader.readString());
		entity.setIdnValidaRestricaoSerasa(reader.readByte());
		entity.setIdnValidaAlteracoesContratuais(reader.readByte());
		entity.setIdnValidaMovimentacaoFinanceira(reader.readByte());
		entity.setIdnValidaDocumentacao(reader.readByte());
		entity.setIdnValidaCapitalSocial(reader.readByte());
		entity.setIdnValidaIdadeSocios(reader.readByte());
		entity.setIdnValidaTempoDeMercado(reader.readByte());
		entity.setIdnValidacaoFisicaCliente(reader.readByte());
		entity.setIdnValidaRepresentacao(reader.readByte());
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		final ParceiroAprovacao entity = (ParceiroAprovacao) (ipk);
		// Picks up where read stopped: two dates, then four strings, each in write's order.
		entity.setDataNotificacao(reader.readDate());
		entity.setDataAprovacao(reader.readDate());
		entity.setChave(reader.readString());
		entity.setHoraAprovacao(reader.readString());
		entity.setHoraNotificacao(reader.readString());
		entity.setSglOrigemAprovacao(reader.readString());
		// A lazy object receives the raw long id for each reference, and an eager one receives the
		// object readObject returns for that class.
		if (ipk instanceof ILazy) ((ParceiroAprovacaoLazy) entity).setParceiro(reader.readLong());
		else entity.setParceiro((Parceiro) (reader.readObject(Parceiro.class)));
		if (ipk instanceof ILazy) ((ParceiroAprovacaoLazy) entity).setTipoSituacaoAprovacao(reader.readLong());
		else entity.setTipoSituacaoAprovacao((TipoSituacaoAprovacao) (reader.readObject(TipoSituacaoAprovacao.class)));
		if (ipk instanceof ILazy) ((ParceiroAprovacaoLazy) entity).setTipoAprovacao(reader.readLong());
		else entity.setTipoAprovacao((TipoAprovacao) (reader.readObject(TipoAprovacao.class)));
		// The approving user is a Usuario reference, so the eager path asks the reader for a
		// Usuario object.
		if (ipk instanceof ILazy) ((ParceiroAprovacaoLazy) entity).setUsuarioAprovador(reader.readLong());
		else entity.setUsuarioAprovador((Usuario) (reader.readObject(Usuario.class)));
		if (ipk instanceof ILazy) ((ParceiroAprovacaoLazy) entity).setLocal(reader.readLong());
		else entity.setLocal((Local) (reader.readObject(Local.class)));
		// valorCredito is the last value of the record, read as a BigDecimal after all references.
		entity.setValorCredito(reader.readBigDecimal());
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] {
				"observacao" ,
				"idnValidaRestricaoSerasa" ,
				"idnValidaAlteracoesContratuais" ,
				"idnValidaMovimentacaoFinanceira" ,
				"idnValidaDocumentacao" ,
				"idnValidaCapitalSocial" ,
				"idnValidaIdadeSocios" ,
				"idnValidaTempoDeMercado" ,
				"idnValidacaoFisicaCliente" ,
				"idnValidaRepresentacao" ,
				"dataNotificacao" ,
				"dataAprovacao" ,
				"chave" ,
				"horaAprovacao" ,
				"horaNotificacao" ,
				"sglOrigemAprovacao" ,
				"parceiro" ,
				"tipoSituacaoAprovacao" ,
				"tipoAprovacao" ,
				"usuarioAprovador" ,
				"local" ,
				"valorCredito"
		};
	}
	
	@Override
	public String[] getIndexes() {
		return new String[] {
				"observacao" ,
				"idnValidaRestricaoSerasa" ,
				"idnValidaAlteracoesContratuais" ,
				"idnValidaMovimentacaoFinanceira" ,
				"idnValidaDocumentacao" ,
				"idnValidaCapitalSocial" ,
				"idnValidaIdadeSocios" ,
				"idnValidaTempoDeMercado" ,
				"idnValidacaoFisicaCliente" ,
				"idnValidaRepresentacao" ,
				"dataNotificacao" ,
				"dataAprovacao" ,
				"chave" ,
				"horaAprovacao" ,
				"horaNotificacao" ,
				"sglOrigemAprovacao" ,
				"parceiro" ,
				"tipoSituacaoAprovacao" ,
				"tipoAprovacao" ,
				"usuarioAprovador" ,
				"local" ,
				"valorCredito"
		};
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		final ParceiroAprovacao entity = (ParceiroAprovacao) ipk;
		writer.writeString(entity.getObservacao());
		writer.writeByte(entity.getIdnValidaRestricaoSerasa());
		writer.writeByte(entity.getIdnValidaAlteracoesContratuais());
		writer.writeByte(entity.getIdnValidaMovimentacaoFinanceira());
		writer.writeByte(entity.getIdnValidaDocumentacao());
		writer.writeByte(entity.getIdnValidaCapitalSocial());
		writer.writeByte(entity.getIdnValidaIdadeSocios());
		writer.writeByte(entity.getIdnValidaTempoDeMercado());
		writer.writeByte(entity.getIdnValidacaoFisicaCliente());
		writer.writeByte(entity.getIdnValidaRepresentacao());
		writer.writeDate(entity.getDataNotificacao());
		writer.writeDate(entity.getDataAprovacao());
		writer.writeString(entity.getChave());
		writer.writeString(entity.getHoraAprovacao());
		writer.writeString(entity.getHoraNotificacao());
		writer.writeString(entity.getSglOrigemAprovacao());
		// For each reference, a lazy object writes its stored id; an eager one writes the
		// referenced object's id, or 0 when the reference is null.
		if (entity instanceof ParceiroAprovacaoLazy) writer.writeLong(Parceiro.class ,  ((ParceiroAprovacaoLazy) entity).getIdParceiro());
		else writer.writeLong(Parceiro.class ,  entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
		if (entity instanceof ParceiroAprovacaoLazy) writer.writeLong(TipoSituacaoAprovacao.class ,  ((ParceiroAprovacaoLazy) entity).getIdTipoSituacaoAprovacao());
		else writer.writeLong(TipoSituacaoAprovacao.class ,  entity.getTipoSituacaoAprovacao() != null ? entity.getTipoSituacaoAprovacao().getIdTipoSituacaoAprovacao() : 0);
		if (entity instanceof ParceiroAprovacaoLazy) writer.writeLong(TipoAprovacao.class ,  ((ParceiroAprovacaoLazy) entity).getIdTipoAprovacao());
		else writer.writeLong(TipoAprovacao.class ,  entity.getTipoAprovacao() != null ? entity.getTipoAprovacao().getIdTipoAprovacao() : 0);
		// Written under the Usuario class; on the eager path the id comes from getIdUsuario on the
		// approving user.
		if (entity instanceof ParceiroAprovacaoLazy) writer.writeLong(Usuario.class ,  ((ParceiroAprovacaoLazy) entity).getIdUsuarioAprovador());
		else writer.writeLong(Usuario.class ,  entity.getUsuarioAprovador() != null ? entity.getUsuarioAprovador().getIdUsuario() : 0);
		if (entity instanceof ParceiroAprovacaoLazy) writer.writeLong(Local.class ,  ((ParceiroAprovacaoLazy) entity).getIdLocal());
		else writer.writeLong(Local.class ,  entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
		writer.writeBigDecimal(entity.getValorCredito());
	}
	
	@Override
	public long getSignature() {
		// Each of the mappers here returns its own distinct constant from this method.
		return 621328811l;
	}
	
	@Override
	public Class getParentEntity() {
		return null;
	}
	
	@Override
	public int getParentFieldIndex() {
		return 0;
	}
	
}
