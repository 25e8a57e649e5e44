package com.dorrotec.util.api.logging;

import com.dorrotec.osgi.api.services.ILogConfigurationService;
import com.dorrotec.osgi.api.util.ServiceManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A classe
 * {@link Log}
 * tem como objetivo facilitar a definicao de um Logger na plataforma
 * utilizando o servico de configuracao de log.
 * 
 * @see com.dorrotec.osgi.api.services.ILogConfigurationService
 */
public class Log
{

	/**
	 * Variavel responsavel por controlar se o log ja foi configurado.
	 */
	private static boolean configured = false;
	
	/**
	 * Metodo configure.
	 * 
	 * @param logger
	 */
	@SuppressWarnings("unused")
	private static void configure( final Logger logger )
	{
		// Sets root log levels through the service, then sets the flag so later getLogger calls
		// skip this step. The logger argument is not used.
		ILogConfigurationService logConfigService = ServiceManager
				.get( ILogConfigurationService.class );

		// Configuramos os niveis de log
		logConfigService.configureRootLogger();

		// Marcamos o Log como configurado
		configured = true;
	}

	/**
	 * Metodo isSet.
	 * 
	 * @return
	 */
	public static boolean isSet()
	{
		// True once configure has run, or when the configuration service can be obtained.
		return configured
				|| ServiceManager.get( ILogConfigurationService.class, false ) != null;
	}

	/**
	 * Metodo getLogger.
	 * 
	 * @param classe
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public static Logger getLogger( final Class classe )
	{
		// The first getLogger call triggers configuration before any logger is returned.
		if ( !configured )
		{
			configure( LoggerFactory.getLogger( "ROOT" ) );
		}

		return LoggerFactory.getLogger( classe );
	}
	
	/**
	 * Metodo getLogger com className <String>.
	 * 
	 * @param classe
	 * @return
	 */
	public static Logger getLogger( final String classe )
	{
		if ( !configured )
		{
			configure( LoggerFactory.getLogger( "ROOT" ) );
		}

		return LoggerFactory.getLogger( classe );
	}

	/**
	 * Metodo getLogger sem parametro.
	 * 
	 * @return
	 */
	public static Logger getLogger()
	{
		// This stays the result when no caller outside Log is found on the stack.
		Class<?> main = Log.class;
		
		// Busca no stack a classe que chamou o get logger para retornar o
		// log específico dessa classe.
		StackTraceElement []sTElement = Thread.currentThread().getStackTrace();
		if ( sTElement.length > 0 )
		{
			String classParent = null;
			
			// Scans from the outermost frame inward, with classParent holding the frame just
			// outside. The first Log frame met makes classParent the class that called into Log.
			for ( int i = sTElement.length - 1; i >= 0; --i )
			{
				String className = sTElement[i].getClassName();
				
				if ( className.equals( Log.class.getName() ) && classParent != null )
				{
					try
					{
						main = Class.forName( classParent );
					}
					catch ( ClassNotFoundException e )
					{
						// If the caller's class cannot be loaded here, falls back to Log's own
						// logger.
						main = Log.class;
					}
					
					break;
				}
				
				classParent = className;
			}
		}
		
		Logger logger = LoggerFactory.getLogger( main );
		
		return logger;
	}
}
