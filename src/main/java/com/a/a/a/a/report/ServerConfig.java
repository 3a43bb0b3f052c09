/*
 * Keeps process-wide settings for the app server and the log server in static fields that are read
 * through getters. The fields are protected, so only subclasses or classes in this package can
 * replace the defaults. isAllowedPackage checks a class name against a fixed list and throws when
 * the name is absent.
 */
package com.a.a.a.a.report;

@SuppressWarnings("all")
public class ServerConfig {
	/**
	 * serverId and serverAddress stay null, and serverPort stays -1, until other code in the
	 * package or a subclass assigns them.
	 */
	protected static String serverId = null;	
	protected static String serverAddress = null;
	protected static int    serverPort = -1;
	protected static String logServerAddress = "log.service.example";
	protected static int    logServerPort = 4529;
	
	
	public static String getServerId(){
		return serverId;
	}
	
	public static String getServerAddress(){
		return serverAddress;
	}
	
	public static int getServerPort(){
		return serverPort;
	}
	
	public static String getLogServerAddress(){
		return logServerAddress;
	}
	
	public static int getLogServerPort(){
		return logServerPort;
	}

	/**
	 * Fully qualified class names accepted by isAllowedPackage. Matching is exact and
	 * case-sensitive, so a package prefix alone never matches.
	 */
	private static String[] allowedPackages = new String[]
	{	
		"com.jnm.servermonitor.androidapp.lib.SMApp",
		"com.jnm.lib.server.ReportServer",
 
		"com.jnm.studymaster.androidapp.lib.StudyMaster_AndroidApp",
		"com.jnm.studymaster.server.StudyMaster_Server",
		"com.jnm.studymaster.web.index.client.Index",
		"com.jnm.studymaster.web.common.client.Client",
		
		"com.jnm.adlivo.l5server.cserver.AdLivo_L5Server",
		"com.jnm.adlivo.server.cserver.AdLivo_Server",
		"com.jnm.adlivo.web2.index.server.AdLivo_Web",
		"com.jnm.adlivo.web.lib.server.AdLivo_Web",
		"com.jnm.adlivo.web2.stats.client.Stats",
		"com.jnm.adlivo.webadmin.common.server.ALServiceImpl",
		"com.jnm.adlivo.webadmin.common.client.ALClient",
		"com.jnm.adlivo.androidsdk.AdLivo",
		"com.jm.co.shallwead.sdk.ShallWeAd",

		"com.smtown.snow.androidapp_test.lib.SNowTest_AndroidApp",
		"com.smtown.snow.androidapp.lib.SNow_AndroidApp",
		"com.smtown.snow.server.cserver.SNow_Server",
		
		
		"com.jnm.co_skni.starcall.server.cserver.StarCall_Server",		
		"com.jnm.co_skni.starcall.server.cserver.StarCall_iOSPushServer",
		"com.jnm.co_skni.starcall.androidapp.lib.StarCall_AndroidApp",
		
		
		"com.jnm.co_duo.matchbox_server.cserver.MatchBox_Server",
		"com.jnm.co_duo.matchboxapp.lib.AppDuo",
		
		"com.sktelecom.oic.volume.lib.VolumeManager_AndroidApp",
		
		
		"com.jnm.facemate.androidapp.lib.FaceMate_AndroidApp",

	};

	// Returns true for a listed class name, throws otherwise
	protected static boolean isAllowedPackage(String pack)
	{
		// Never returns false: a null pack throws NullPointerException from compareTo on the first
		// entry, and an unlisted name falls through to the IllegalArgumentException.
		for(String s : allowedPackages)
		{
			if(pack.compareTo(s)==0) return true;
		}
		throw new IllegalArgumentException("This package is not allowed by Contoso. " + pack + "' ");		
	}

}
