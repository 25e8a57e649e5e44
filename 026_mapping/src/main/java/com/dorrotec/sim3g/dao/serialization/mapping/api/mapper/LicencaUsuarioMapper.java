/*
 * Serializes LicencaUsuario entities, with their Local, Usuario and Licenca references and their
 * LicencaUsuarUtilizacao children, to and from a sequential field stream. read fills the fourteen
 * leading fields, which are bytes and strings interleaved. readOthers continues with dataCadastro,
 * the three references, dispositivosExtras, dataRemocao and the child list. write emits the same
 * 21 values in that same combined order. Lazy instances keep each reference as a raw long id and
 * full instances get objects from readObject, while the child list is read for both.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LicencaUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaUsuarUtilizacao;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaUsuario;

public class LicencaUsuarioMapper	implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new LicencaUsuario();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new LicencaUsuarioLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * These 14 values are the first 14 that write emits, bytes and strings interleaved exactly as
	 * written; reordering any call here misaligns every later field.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		LicencaUsuario entity = (LicencaUsuario) ipk;
		entity.setIdnAtivo(reader.readByte());
		entity.setDescricao(reader.readString());
		entity.setLogin(reader.readString());
		entity.setTelefone(reader.readString());
		entity.setTelefoneMovel(reader.readString());
		entity.setEmail(reader.readString());
		entity.setDepartamento(reader.readString());
		entity.setIdnPermitirAcesso(reader.readByte());
		entity.setIdnLicencaTeste(reader.readByte());
		entity.setIdnBloquearTroca(reader.readByte());
		entity.setIdnAcessoWebLivre(reader.readByte());
		entity.setLicencaTemporaria(reader.readString());
		entity.setVerificador(reader.readString());
		entity.setIdnGeracaoAutomatica(reader.readByte());
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		LicencaUsuario entity = (LicencaUsuario) ipk;
		entity.setDataCadastro(reader.readDate());
		// The three reference branches run in the order local, usuario, licenca, matching write.
		// In each one, a lazy instance keeps the raw long id and a full instance gets the object
		// from readObject.
		if(ipk instanceof ILazy){
			((LicencaUsuarioLazy)entity).setLocal(reader.readLong());
		}else{
			entity.setLocal((Local) reader.readObject(Local.class));
		}
		if(ipk instanceof ILazy){
			((LicencaUsuarioLazy)entity).setUsuario(reader.readLong());
		}else{
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		if(ipk instanceof ILazy){
			((LicencaUsuarioLazy)entity).setLicenca(reader.readLong());
		}else{
			entity.setLicenca((Licenca) reader.readObject(Licenca.class));
		}
		entity.setDispositivosExtras(reader.readLong());
		entity.setDataRemocao(reader.readDate());
		// Runs for lazy and full instances alike, passing the entity itself and the child field
		// name licencaUsuario, the same pair write passes to writeOneToManyList.
		entity.setLicencaUsuarUtilizacaoList(reader.readOneToManyList(ipk, LicencaUsuarUtilizacao.class, "licencaUsuario"));
		return entity;
	}

	/**
	 * Lists 21 names in stream order; the last is the child list that readOthers loads after
	 * dataRemocao.
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] {"idnAtivo","descricao","login","telefone",
			"telefoneMovel","email","departamento","idnPermitirAcesso","idnLicencaTeste","idnBloquearTroca",
			"idnAcessoWebLivre","licencaTemporaria","verificador","idnGeracaoAutomatica","dataCadastro","local",
			"usuario","licenca","dispositivosExtras","dataRemocao","licencaUsuarUtilizacaoList"
			};
	}

	/**
	 * Same names as getFields except licencaUsuarUtilizacaoList, which is the only field missing
	 * here.
	 */
	@Override
	public String[] getIndexes() {
		return new String[] {"idnAtivo","descricao","login","telefone",
			"telefoneMovel","email","departamento","idnPermitirAcesso","idnLicencaTeste","idnBloquearTroca",
			"idnAcessoWebLivre","licencaTemporaria","verificador","idnGeracaoAutomatica","dataCadastro","local",
			"usuario","licenca","dispositivosExtras","dataRemocao"
			};
	}

	/**
	 * Writes the 14 fields that read takes, then dataCadastro, the three reference ids,
	 * dispositivosExtras, dataRemocao and the child list, which is the sequence readOthers
	 * expects.
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		LicencaUsuario entity = (LicencaUsuario) ipk;
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getLogin());
		writer.writeString(entity.getTelefone());
		writer.writeString(entity.getTelefoneMovel());
		writer.writeString(entity.getEmail());
		writer.writeString(entity.getDepartamento());
		writer.writeByte(entity.getIdnPermitirAcesso());
		writer.writeByte(entity.getIdnLicencaTeste());
		writer.writeByte(entity.getIdnBloquearTroca());
		writer.writeByte(entity.getIdnAcessoWebLivre());
		writer.writeString(entity.getLicencaTemporaria());
		writer.writeString(entity.getVerificador());
		writer.writeByte(entity.getIdnGeracaoAutomatica());
		writer.writeDate(entity.getDataCadastro());
		// Lazy entities write the id they hold directly. Full entities write the referenced
		// entity's id, or 0 when the reference is null; for example, a null getLocal() stores
		// writeLong(Local.class, 0).
		if(entity instanceof LicencaUsuarioLazy){
			writer.writeLong(Local.class, ((LicencaUsuarioLazy)entity).getIdLocal());
		}else{
			writer.writeLong(Local.class, entity.getLocal()!=null?entity.getLocal().getIdLocal():0);
		}
		if(entity instanceof LicencaUsuarioLazy){
			writer.writeLong(Usuario.class, ((LicencaUsuarioLazy)entity).getIdUsuario());
		}else{
			writer.writeLong(Usuario.class, entity.getUsuario()!=null?entity.getUsuario().getIdUsuario():0);
		}
		if(entity instanceof LicencaUsuarioLazy){
			writer.writeLong(Licenca.class, ((LicencaUsuarioLazy)entity).getIdLicenca());
		}else{
			writer.writeLong(Licenca.class, entity.getLicenca()!=null?entity.getLicenca().getIdLicenca():0);
		}
		writer.writeLong(entity.getDispositivosExtras());
		writer.writeDate(entity.getDataRemocao());
		// The child list goes last, handed over with the parent ipk and the field name
		// licencaUsuario used by readOthers.
		writer.writeOneToManyList(ipk, entity.getLicencaUsuarUtilizacaoList(), LicencaUsuarUtilizacao.class, "licencaUsuario");
	}

	/**
	 * Constant value, returned unchanged.
	 */
	@Override
	public long getSignature() {
		return 232652519;
	}

	/**
	 * Declares no parent entity, and the parent field index of 0 accompanies it.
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
