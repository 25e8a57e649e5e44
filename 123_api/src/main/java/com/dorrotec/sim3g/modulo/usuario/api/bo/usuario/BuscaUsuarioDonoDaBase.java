/*
 * Finds the database owner user through the WsDvIdSequence DAO and stores it under USUARIO. The
 * constructor obtains the DAO and retries in forced mode only when forcarLeituraDats is true. If
 * both attempts fail, the DAO is left null. execute lets no error escape: failures are logged at
 * debug level. With forced reading, an InvalidDataException leads to a second read, and that
 * read's PK and login are copied into a fresh Usuario.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.LimpaCacheBO;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.exception.InvalidDataException;
import com.dorrotec.sim3g.dao.api.IWsDvIdSequenceDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;
import com.dorrotec.util.api.logging.Log;

/**
 * BO para buscar o usuário dono da base.
 */
public class BuscaUsuarioDonoDaBase implements ICommand {

	/**
	 * Null and false both mean no forced reading; only true enables the fallback paths in the
	 * constructor and in execute.
	 */
	private Boolean forcarLeituraDats;
	
	private IWsDvIdSequenceDAO dao;
	
	/**
	 * Construtor.
     * @throws DAOException erro de acesso a base de dados.
	 */
	public BuscaUsuarioDonoDaBase() throws DAOException {
		// Passes null, which behaves the same as false.
		this(null);
	}

	/**
	 * Construtor.
	 * @param forcarLeituraDats Indica se a fonte de dados DATS deve ser forçada ou pocket (default é pocket).
     * @throws DAOException erro de acesso a base de dados.
	 */
	public BuscaUsuarioDonoDaBase(Boolean forcarLeituraDats) throws DAOException {
		this.forcarLeituraDats = forcarLeituraDats;

		try {
	        this.dao = (IWsDvIdSequenceDAO)DAOFactory.getDao(WsDvIdSequence.class, false);
		} catch (Throwable e) {
			Log.getLogger(this.getClass()).debug("Não buscou usuário dono do pocket, deve ser por não haver dats, isso não é um problema.", e);
			
			try {
				if (this.forcarLeituraDats != null && this.forcarLeituraDats) {
			        // Second attempt with the flag set to true; if this also throws, dao stays
			        // null and execute stores a null USUARIO.
			        this.dao = (IWsDvIdSequenceDAO)DAOFactory.getDao(WsDvIdSequence.class, true);
				}
			} catch (Throwable erroForcaLeituraDats) {
				Log.getLogger(this.getClass()).debug("Não buscou usuário dono do pocket em tentativa forçada de leitura da entidade WsDvIdSequence.", erroForcaLeituraDats);
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
        Usuario usuario = null;
        try {
        	
        	// When no DAO was obtained, USUARIO is still set, to null.
        	if (this.dao != null) {
        		usuario = this.dao.buscaUsuarioDonoDaBase(false);
        	}
			
            // Skipped when the lookup throws, so after an InvalidDataException without forced
            // reading, or after any other error, USUARIO is not written at all.
            contexto.set("USUARIO", usuario);
        } catch (InvalidDataException e) {
        	String forceMessage = "";
        	
        	if (forcarLeituraDats != null && forcarLeituraDats) {
        		forceMessage = "Vai tentar forçar a leitura do usuário mesmo com a assinatura inválida para que seja obtido o login.";
        	}
        	
			Log.getLogger(this.getClass()).debug("Não buscou usuário dono do pocket, deve ser por não haver dats ou ter sido mudado a assinatura (alterada estrutura) da tabela Usuario, isso não é um problema. " + forceMessage, e);

			try {
				if (forcarLeituraDats != null && forcarLeituraDats) {
		        	// Reached only after the dao call above threw, so dao is non-null here.
		        	usuario = this.dao.buscaUsuarioDonoDaBase(true);
		        	
		        	// Only PK and login are copied into the new instance; the other fields stay
		        	// unset.
		        	Usuario usuarioFake = new Usuario();
		        	usuarioFake.setPK(usuario.getPK());
		        	usuarioFake.setLogin(usuario.getLogin());
		        	contexto.set("USUARIO", usuarioFake );
		        	
		        	// Para limpar o cache do primeiro getUsuario que foi feito com base no pocket
					new LimpaCacheBO().execute(null);
				}
			} catch (Throwable erroForcaLeitura) {
				Log.getLogger(this.getClass()).debug("Não buscou usuário dono do pocket em tentativa forçada de leitura.", erroForcaLeitura);
			}
		} catch (Throwable e) {
			Log.getLogger(this.getClass()).debug("Não buscou usuário dono do pocket, deve ser por não haver dats, isso não é um problema.", e);
		}
	}

}
