/*
 * Lists four kinds of deployment target: an Android app, a server, and two GWT sides.
 */
package com.a.a.a.a.report;

public enum ProjectType {
	AndroidApp, Server, GWTClient, GWTServer; 
}
