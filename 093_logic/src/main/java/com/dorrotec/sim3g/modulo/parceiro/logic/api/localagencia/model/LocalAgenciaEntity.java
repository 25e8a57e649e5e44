/*
 * Wraps a Local record as an agency location. Plain fields pass straight through to the wrapped
 * record. City, state and bank are exposed as ComboTO pairs. The bank, e-mail and phone relations
 * are each reduced to one chosen record: the bank is the first ParceiroLocal, and e-mail and phone
 * are the default entry or else the first one. The setters change those in-memory relations. The
 * save and setLocalTipoLocal methods then persist the chosen records through DAOs looked up from
 * DAOFactory.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localagencia.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.AEntity;
import com.dorrotec.sim3g.dao.api.ILocalEmailDAO;
import com.dorrotec.sim3g.dao.api.ILocalTelefoneDAO;
import com.dorrotec.sim3g.dao.api.ILocalTipoLocalDAO;
import com.dorrotec.sim3g.dao.api.IParceiroLocalDAO;
import com.dorrotec.sim3g.dao.api.ITipoLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocalAgenciaEntity extends AEntity<Local> {

	public LocalAgenciaEntity() {
		super(new Local());
	}

	public LocalAgenciaEntity(Local dbEntity) {
		super(dbEntity);
	}

	public String getDescricao(){
		return dbEntity.getDescricao();
	}

	public String getNumeroMatricula(){
		return dbEntity.getNumeroMatricula();
	}

	public String getLogradouro(){
		return dbEntity.getLogradouro();
	}

	public String getNumeroLocal(){
		return dbEntity.getNumeroLogradouro();
	}

	public String getBairro(){
		return dbEntity.getBairro();
	}

	/**
	 * Returns null when no city is linked; otherwise returns the city's key and description.
	 */
	public ComboTO getCidade(){
		Cidade c = dbEntity.getCidade();
		return c != null ? new ComboTO(c.getPK(), c.getDescricao()) : null;
	}

	/**
	 * Derives the state from the linked city, so it returns null if either the city or the city's
	 * state is missing.
	 */
	public ComboTO getUf(){
		Cidade c = dbEntity.getCidade();
		if( c != null ){
			UnidadeFederativa uf = c.getUnidadeFederativa();
			if( uf != null ){
				return new ComboTO(uf.getPK(), uf.getDescricao());
			}
		}
		return null;
	}

	public byte getIdnAtivo(){
		return dbEntity.getIdnAtivo();
	}

	public Date getDataCadastro(){
		return dbEntity.getDataCadastro();
	}

	public Date getDataUltimaAtualizacao(){
		return dbEntity.getDataUltimaAtualizacao();
	}

	public ComboTO getBanco(){
		Parceiro p = getParceiroBanco();
		return p != null ? new ComboTO(p.getPK(), p.getNomeParceiro()) : null;
	}

	/**
	 * Treats the first element of the partner-location list as the bank link and ignores any
	 * others; it returns null for a null or empty list.
	 */
	private ParceiroLocal getParceiroLocalBanco(){
		List<ParceiroLocal> list = dbEntity.getParceiroLocalList();
		ParceiroLocal pl = null;
		if( list != null && list.size() > 0 ){
			pl = list.get(0);
		}
		return pl;
	}

	private Parceiro getParceiroBanco(){
		ParceiroLocal pl = getParceiroLocalBanco();
		return pl != null ? pl.getParceiro() : null;
	}

	public String getEmail(){
		LocalEmail le = getLocalEmail();
		return le != null ? le.getEmail() : null;
	}

	/**
	 * Picks the last entry whose idnPadrao is 1 and falls back to the first entry when none is
	 * marked. For example, flags [0,1,1] select the third entry, and flags [0,0] select the first.
	 */
	private LocalEmail getLocalEmail(){
		List<LocalEmail> list = dbEntity.getLocalEmailList();
		LocalEmail padrao = null;
		if( list != null && list.size() > 0 ){
			for( LocalEmail localEmail : list ){
				if (localEmail.getIdnPadrao() == 1) {
					padrao = localEmail;
				}
			}
			if (padrao == null) {
				padrao = list.get(0);
			}
		}
		return padrao;
	}

	public String getTelefone(){
		LocalTelefone lt = getLocalTelefone();
		return lt != null ? lt.getTelefone() : null;
	}

	/**
	 * Uses the same selection rule as getLocalEmail: the last entry flagged 1 wins, otherwise the
	 * first entry, and null for a null or empty list.
	 */
	private LocalTelefone getLocalTelefone(){
		List<LocalTelefone> list = dbEntity.getLocalTelefoneList();
		LocalTelefone padrao = null;
		if( list != null && list.size() > 0 ){
			for( LocalTelefone localTelefone : list ){
				if (localTelefone.getIdnPadrao() == 1) {
					padrao = localTelefone;
				}
			}
			if (padrao == null) {
				padrao = list.get(0);
			}
		}
		return padrao;
	}

	public void setDescricao(String descricao){
		dbEntity.setDescricao(descricao);
	}

	public void setNumeroMatricula(String numero){
		dbEntity.setNumeroMatricula(numero);
	}

	public void setLogradouro(String logradouro){
		dbEntity.setLogradouro(logradouro);
	}

	public void setNumeroLocal(String numero){
		dbEntity.setNumeroLogradouro(numero);
	}

	public void setBairro(String bairro){
		dbEntity.setBairro(bairro);
	}

	/**
	 * The argument must be non-null because its id is read directly. A key with no matching city
	 * is stored as whatever findByPk returns.
	 */
	public void setCidade(ComboTO cidade) throws WSException{
		Cidade c = (Cidade) DAOFactory.getDao(Cidade.class).findByPk(cidade.getIdLong());
		dbEntity.setCidade(c);
	}

	public void setIdnAtivo(byte idnAtivo){
		dbEntity.setIdnAtivo(idnAtivo);
	}

	public void setDataCadastro(Date date){
		dbEntity.setDataCadastro(date);
	}

	public void setDataUltimaAtualizacao(Date date){
		dbEntity.setDataUltimaAtualizacao(date);
	}

	/**
	 * Seta o relacionamento do Local com a entidade Parceiro
	 * @param banco
	 */
	public void setBanco(ComboTO banco){
		// A null bank leaves the relation unchanged. Otherwise the list is replaced by a
		// single-element list that reuses the existing first link when one exists, so the local
		// keeps only one partner link.
		if( banco != null ){
			List<ParceiroLocal> list = new ArrayList<ParceiroLocal>(0);
			ParceiroLocal pl = getParceiroLocalBanco();
			if( pl == null ){
				pl = new ParceiroLocal();
				pl.setLocal(dbEntity);
			}
			// The partner is null if the lookup fails, because getParceiroByBanco swallows the
			// DAOException.
			Parceiro p = getParceiroByBanco(banco.getIdLong());
			pl.setParceiro(p);
			list.add(pl);
			dbEntity.setParceiroLocalList(list);
		}
	}

	/**
	 * Seta o relacionamento do Local com a entidade LocalEmail
	 * @param email
	 */
	public void setEmail(String email){
		List<LocalEmail> list = new ArrayList<LocalEmail>(0);
		LocalEmail le = getLocalEmail();
		// With no existing e-mail, a null or empty value creates nothing. With an existing e-mail,
		// the value is written even when it is empty.
		if( le == null ){
			if( email == null || email.equals("") ){
				return;
			}

			le = new LocalEmail();
			le.setLocal(dbEntity);
		}
		le.setEmail(email);
		le.setIdnPadrao((byte)1);
		// The e-mail list is replaced only when a bank partner is already linked, so setBanco has
		// to run before this method for a new e-mail to be kept.
		Parceiro p = getParceiroBanco();
		if( p != null ){
			le.setParceiro(p);
			list.add(le);
			dbEntity.setLocalEmailList(list);
		}
	}

	/**
	 * Returns null instead of propagating a DAO failure; the stack trace is printed.
	 */
	private Parceiro getParceiroByBanco(Long bancoPK) {
		Parceiro parceiro;
		try {
			parceiro = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(bancoPK);
		} catch (DAOException e) {
			e.printStackTrace();
			parceiro = null;
		}
		return parceiro;
	}

	/**
	 * Seta o relacionamento do Local com a entidade LocalTelefone
	 * @param telefone
	 */
	public void setTelefone(String telefone){
		List<LocalTelefone> localTelefoneList = new ArrayList<LocalTelefone>();
		LocalTelefone le = getLocalTelefone();
		// Follows the same rules as setEmail: an empty value with no existing phone is a no-op,
		// and the list is only replaced when a bank partner is linked.
		if (le == null) {
			if( telefone == null || telefone.equals("") ){
				return;
			}
			le = new LocalTelefone();
			le.setLocal(dbEntity);
		}
		le.setTelefone(telefone);
		le.setIdnPadrao((byte)1);
		Parceiro p = getParceiroBanco();
		if( p != null ){
			le.setParceiro(p);
			localTelefoneList.add(le);
			dbEntity.setLocalTelefoneList(localTelefoneList);
		}
	}

	@SuppressWarnings("unchecked")
	public void saveEmail() throws DAOException, ValidationException {
		LocalEmail locEmail = getLocalEmail();
		if (locEmail != null) {
			ILocalEmailDAO leDAO = (ILocalEmailDAO) DAOFactory.getDao(LocalEmail.class);
			leDAO.persist(locEmail);
		}
	}

	@SuppressWarnings("unchecked")
	public void saveTelefone() throws DAOException, ValidationException {
		LocalTelefone locTelefone = getLocalTelefone();
		if (locTelefone != null) {
			ILocalTelefoneDAO ltDAO = (ILocalTelefoneDAO) DAOFactory.getDao(LocalTelefone.class);
			ltDAO.persist(locTelefone);
		}
	}

	@SuppressWarnings("unchecked")
	public void setLocalTipoLocal() throws DAOException, ValidationException {
		TipoLocal tipoLocalAgencia = ((ITipoLocalDAO) DAOFactory.getDao(TipoLocal.class)).busca("AGB");
		if (tipoLocalAgencia == null) {
			throw new DAOException("Não existe um registro em "+TipoLocal.class.getSimpleName()+" com sglTipoLocal == AGB");
		}
		ILocalTipoLocalDAO ptpDAO = (ILocalTipoLocalDAO) DAOFactory.getDao(LocalTipoLocal.class);
		LocalTipoLocal localTipoLocal = ptpDAO.busca(dbEntity, tipoLocalAgencia);
		if (localTipoLocal == null) {
			localTipoLocal = new LocalTipoLocal();
			localTipoLocal.setLocal(dbEntity);
			localTipoLocal.setTipoLocal(tipoLocalAgencia);
			ptpDAO.persist(localTipoLocal);
		}
	}

	@SuppressWarnings("unchecked")
	public void saveParceiroLocal() throws DAOException, ValidationException {
		ParceiroLocal pl = getParceiroLocalBanco();
		if (pl != null) {
			IParceiroLocalDAO plDAO = (IParceiroLocalDAO) DAOFactory.getDao(ParceiroLocal.class);
			plDAO.persist(pl);
		}
	}

}
