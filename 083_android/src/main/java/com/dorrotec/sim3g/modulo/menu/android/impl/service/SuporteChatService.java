/*
 * Drives the support chat menu entry. It launches a separate support app, or opens that app's
 * store listing if it is not installed. It can also fill an intent with extras about the base
 * owner user and this installation, and it reads a client name from a key file. Icon and package
 * id default to built-in values unless a registered ISuporteChatCustomService supplies its own.
 * Every collaborator is looked up through ServiceManager on each call. execute must run before
 * canHandleIntent, since it stores the activity that canHandleIntent uses.
 */
package com.dorrotec.sim3g.modulo.menu.android.impl.service;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.interfaces.chat.ISuporteChatCustomService;
import com.dorrotec.android.api.interfaces.chat.ISuporteChatService;
import com.dorrotec.bo.api.Context;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalSuporteService;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;
import com.dorrotec.sim3g.entity.api.model.UsuarioTelefone;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.controleacesso.api.IRetornaNomeClienteSenhaDoDiaService;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuarioDonoDaBase;
import com.dorrotec.sim3g.version.api.service.IVersionManagerService;
import com.dorrotec.util.api.Encrypt;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.dorrotec.util.api.service.IGetParam;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Properties;

@SuppressWarnings("serial")
public class SuporteChatService implements IMenuPrincipalSuporteService, ISuporteChatService {

    @Override
    public Module getModule() {
        return Module.CORE;
    }

    /**
     * A registered custom service overrides the default icon. getIconDp24 follows the same rule
     * for the 24dp variant.
     */
    @Override
    public int getIcon() {
        ISuporteChatCustomService service = ServiceManager.get(ISuporteChatCustomService.class);
        if (service != null) {
            return service.getIcon();
        }
        return R2.drawable.ic_support_ws;
    }

    public int getIconDp24() {
        ISuporteChatCustomService service = ServiceManager.get(ISuporteChatCustomService.class);
        if (service != null) {
            return service.getIconDp24();
        }
        return R2.drawable.ic_support_ws_24;
    }

    private static final String idApp = "com.dorrotec.sim3g.suportdats";
    /**
     * Set by execute and read by canHandleIntent, so canHandleIntent relies on execute having run
     * first on this instance.
     */
    private ActionBarActivity activity;

    @Override
    public void execute(ActionBarActivity actionBarActivity) {
        this.activity = actionBarActivity;
        // If the support app package is installed, launch it directly. Otherwise send the user to
        // its store listing through a market details URI.
        if (canHandleIntent()) {
            PackageManager manager = activity.getPackageManager();
            Intent i = manager.getLaunchIntentForPackage(getIdApp());
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Extra read by the launched app; true asks it to open the chat screen.
            i.putExtra("openchat", true);
            actionBarActivity.startActivity(i);
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getIdApp()));
            actionBarActivity.startActivity(i);
        }
    }

    /**
     * Fills the given intent with extras and returns that same intent. If no owner user is found,
     * no extras are added. If any lookup throws, the exception is logged and the intent keeps
     * whatever extras were added before the failure.
     */
    public Intent getIntentChat(Intent i) {
        try {
            Usuario usuario = buscarUsuarioDonoBase();

            if (usuario != null) {
                i.putExtra("sim3g.usuario.nome", usuario.getNome());
                i.putExtra("sim3g.usuario.login", usuario.getLogin());
                i.putExtra("sim3g.usuario.email", getEmailUsuario(usuario));
                i.putExtra("sim3g.usuario.telefone", getTelefoneUsuario(usuario));

                // Version, root dir, sync URL and client name are only added when an owner user
                // exists, and each may be null.
                i.putExtra("sim3g.version", getVersionSim3G());
                i.putExtra("sim3g.root.dir", getRootDir());
                i.putExtra("sim3g.sync.url", getSyncUrl());
                i.putExtra("sim3g.cliente", getClienteSim3G());
            }
        } catch (Exception e) {
            Log.getLogger(this.getClass()).error(e.getMessage(), e);
        }

        return i;
    }

    public String getRootDir() {
        IFileConfigurationService fileConfigService = ServiceManager.get(IFileConfigurationService.class);
        if (fileConfigService != null) {
            return fileConfigService.getRootDir();
        }
        // Null when no file configuration service is registered.
        return null;
    }

    @Override
    public boolean isAtivo() {

        boolean ativo = false;
        try {
            IGetParam getParamService = ServiceManager.get(IGetParam.class);
            // Chat stays disabled when the parameter is missing (default false) or when reading it
            // throws WSException.
            ativo = getParamService.getBoolean("sim3gm.suporteTecnico.idnHabilitarChat", false);
        } catch (WSException e) {
        }
        return ativo;
    }

    /**
     * Picks the email flagged as default (idnPadrao 1). Without one, the last email in the list
     * wins. For example, [a(0), b(1), c(0)] gives b, while [a(0), c(0)] gives c. A null or empty
     * list gives null.
     */
    private String getEmailUsuario(Usuario u) {

        String email = null;
        List<UsuarioEmail> emails = u.getUsuarioEmailList();
        if (emails != null) {
            for (UsuarioEmail e : emails) {
                if (e.getIdnPadrao() == 1) {
                    email = e.getEmail();
                    break;
                } else {
                    email = e.getEmail();
                }
            }
        }
        return email;
    }

    /**
     * Same rule as the email lookup: the first phone with idnPadrao 1, else the last phone, else
     * null.
     */
    private String getTelefoneUsuario(Usuario u) {

        String tel = null;
        List<UsuarioTelefone> telefones = u.getUsuarioTelefoneList();
        if (telefones != null) {
            for (UsuarioTelefone t : telefones) {
                if (t.getIdnPadrao() == 1) {
                    tel = t.getTelefone();
                    break;
                } else {
                    tel = t.getTelefone();
                }
            }
        }
        // Strips every non-digit, so "(11) 9999-0000" becomes "1199990000".
        return tel != null ? tel.replaceAll("\\D+", "") : null;
    }

    private String getVersionSim3G() {

        // Null when no version manager service is found.
        IVersionManagerService vm = ServiceManager.get(IVersionManagerService.class, false);
        if (vm != null) {
            return vm.getFullVersion();
        }

        return null;
    }

    /**
     * Any exception from the lookup or from the service is logged and yields null.
     */
    private String getClienteSim3G() {

        try {
            IRetornaNomeClienteSenhaDoDiaService m =
                    (IRetornaNomeClienteSenhaDoDiaService) ServiceManager.get(IRetornaNomeClienteSenhaDoDiaService.class, false);
            if (m != null) {
                return m.getNomeCliente();
            }
        } catch (Exception e) {
            Log.getLogger(this.getClass()).error(e.getMessage(), e);
        }
        return null;
    }

    private String getSyncUrl() {

        IFileConfigurationService fileConfigService = ServiceManager.get(IFileConfigurationService.class);
        Properties prop = fileConfigService.getMainConfigurationProperties();
        if (prop != null) {
            String urls = (String) prop.get("HOSTS");

            if (!StringUtil.isEmpty(urls)) {
                String[] vUrl = StringUtil.split(urls, ";");
                return StringUtil.split(vUrl[0], "=")[1];
            }
        }

        return null;
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent. That exception is
     * logged and turns the result to false.
     */
    private boolean canHandleIntent() {

        boolean getApp = true;
        PackageManager manager = activity.getPackageManager();
        try {
            manager.getPackageInfo(getIdApp(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            Log.getLogger(this.getClass()).error("Não é um problema", e);
            getApp = false;
        }
        return getApp;
    }

    private Usuario getUsuarioLogado() {
        Usuario usuarioSession = null;

        try {
            usuarioSession = Sim3gThreadLocal.getUsuario();
            IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
            usuarioSession = (Usuario) dao.findByPk(usuarioSession.getPK());
        } catch (DAOException e) {
            Log.getLogger(this.getClass()).error(e.getMessage(), e);
            usuarioSession = null;
        }

        return usuarioSession;
    }

    /**
     * The default package id is used unless the custom service supplies another.
     */
    private String getIdApp() {
        String ret = idApp;
        ISuporteChatCustomService customService = ServiceManager.get(ISuporteChatCustomService.class);
        if (customService != null) {
            ret = customService.getIdApp();
        }

        return ret;
    }
    
    /**
     * Decrypts the first line of the key file and returns the text before the first '#'. It
     * returns null when that line is empty or missing, and any failure is logged and also yields
     * null.
     */
    public String getNomeClienteTanius() {
	    try {
    	    String name = null;
            String line = getLineKey();
            if (!StringUtil.isEmpty(line)) {
                String key = Encrypt.dencrypt(line.trim());
                String[] split = key.split("#");
                name = split[0];
            }
            return name;
        } catch (Exception e) {
            Log.getLogger(this.getClass()).error(e.getMessage(), e);
        }
        return null;
    }
	
	/**
	 * Synchronized, so calls on this instance read the file one at a time. The file tanius.spt
	 * sits in the configured root dir, and only its first line is returned.
	 */
	private synchronized String getLineKey() throws IOException {
        IFileConfigurationService fileConfigurationService = ServiceManager.get(IFileConfigurationService.class);
        File file = new File(fileConfigurationService.getRootDir() + File.separator + "tanius.spt");
        FileInputStream fis = new FileInputStream(file);
        InputStreamReader isr = new InputStreamReader(fis);
        BufferedReader br = new BufferedReader(isr);
        String str = br.readLine();
        br.close();
        isr.close();
        fis.close();

        return str;
    }
	
    /**
     * Runs BuscaUsuarioDonoDaBase against a fresh Context and reads the result stored under the
     * USUARIO key. Returns null if nothing was stored there.
     */
    public Usuario buscarUsuarioDonoBase() throws DAOException, Exception {

        Context contexto = new Context();

        BuscaUsuarioDonoDaBase prBuscaUsuarioDonoDaBase = new BuscaUsuarioDonoDaBase(true);
        prBuscaUsuarioDonoDaBase.execute(contexto);

        Usuario usuario = (Usuario) contexto.get("USUARIO");

        return usuario;
    }

}
