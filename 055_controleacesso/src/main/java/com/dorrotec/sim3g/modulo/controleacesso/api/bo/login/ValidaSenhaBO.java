/*
 * Decides whether the password in SENHA (or NOVASENHA) is accepted for the USUARIO entity, using
 * flags left by the day-password steps that ValidaSenhaOuSenhaDoDiaBOChain runs just before it. A
 * match sets VALIDASENHA false and ISSENHANORMAL true. A mismatch throws InvalidPasswordException
 * unless IGNOREEXCEPTION is true or a client day password was already accepted.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.logging.Log;

public class ValidaSenhaBO implements ICommand
{
    public void execute(Context contexto) throws Exception
    {
        Boolean ignoreException = (Boolean) contexto.getUnsafe("IGNOREEXCEPTION");
        Boolean isSenhaDoDiaSuporteWS = (Boolean) contexto.getUnsafe("ISSENHADODIASUPORTEWS");
        Boolean isSenhaDoDiaCliente = (Boolean) contexto.getUnsafe("ISSENHADODIACLIENTE");

        Boolean validaSenha = (Boolean) contexto.getUnsafe("VALIDASENHA");
        Usuario usuario = (Usuario) contexto.get("USUARIO");
        // An accepted support WS day password leaves VALIDASENHA false and ISSENHADODIASUPORTEWS
        // true; both must hold to skip the comparison, and this branch neither compares nor sets
        // USUARIO again.
        if (validaSenha != null && !validaSenha && isSenhaDoDiaSuporteWS != null && isSenhaDoDiaSuporteWS)
        {
            Log.getLogger(this.getClass()).info("SENHA DO DIA: Utilizando senha do dia Suporte WS para o usuário " + usuario.getLogin() + "!");
        }
        else
        {
            String senha = (String) contexto.get("SENHA");
            String novaSenha = (String) contexto.getUnsafe("NOVASENHA");
            Boolean validaSenhaBackup = (Boolean) contexto.getUnsafe("VALIDASENHABACKUP");

            // Backup mode needs VALIDASENHABACKUP true and a stored backup; without a backup the
            // normal comparison below runs instead.
            if (validaSenhaBackup != null && validaSenhaBackup && usuario.getSenhaBackup() != null)
            {
                // aceita a senha atual ou a de backup; depois descarta o backup
                if (!usuario.getSenha().equals(senha) && !usuario.getSenhaBackup().equals(senha)
                        && (novaSenha == null || (!usuario.getSenha().equals(novaSenha) && !usuario.getSenhaBackup().equals(novaSenha))))
                {
                    throw new InvalidPasswordException();
                }

                // Reached only after a match, so each accepted login in backup mode clears the
                // backup and persists the user, whichever of the four comparisons matched.
                usuario.setSenhaBackup(null);
                IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
                dao.persist(usuario);
            }
            else
            {
                Boolean validaSenhaBackupSemGravar = (Boolean) contexto.getUnsafe("VALIDASENHABACKUPSEMGRAVAR");
                boolean equals = usuario.getSenha().equals(senha);
                // NOVASENHA is tried against the current password only, never against the backup.
                if(!equals && novaSenha != null)
                {
                    equals = usuario.getSenha().equals(novaSenha);
                }
                
                // Here the backup is accepted without being cleared or persisted, and only when it
                // matches SENHA.
                boolean equalsBackup = (validaSenhaBackupSemGravar != null && validaSenhaBackupSemGravar && usuario.getSenhaBackup() != null && usuario.getSenhaBackup().equals(senha));
                if (!equals && !equalsBackup)
                {
                    // With IGNOREEXCEPTION true, a mismatch returns without error and leaves the
                    // context flags untouched.
                    if (ignoreException == null || !ignoreException)
                    {
                        if(isSenhaDoDiaCliente == null || !isSenhaDoDiaCliente )
                        {
                            // The day-password steps can leave a message key here. For example, a
                            // correct support WS day password typed by login ADMIN sets the key
                            // and keeps VALIDASENHA true, so a wrong normal password throws with
                            // that key instead of the default.
                            String message = (String) contexto.getUnsafe("SENHADODIAMENSAGEM");
                            if (message != null)
                            {
                                throw new InvalidPasswordException(message);
                            }
    
                            throw new InvalidPasswordException();
                        }
                        else
                        {
                            // senha do dia cliente ja validada, deixar utiliza-la
                            contexto.set("VALIDASENHA", new Boolean(false));
                            Log.getLogger(this.getClass()).info("SENHA DO DIA: Utilizando senha do dia Cliente para o usuário " + usuario.getLogin() + "!");
                        }
                    }
                }
                else
                {
                    // senha atual, nova ou de backup confere
                    contexto.set("VALIDASENHA", new Boolean(false));
                    contexto.set("ISSENHANORMAL", new Boolean(true));
                }
            }

            // Puts the entity back, including the cleared backup when backup mode ran.
            contexto.set("USUARIO", usuario);
        }

    }
}
