/*
 * Stand-in for the DianJin points platform's result callback (billing and ads SDK, not to be had
 * here). Only the member that the app calls.
 */
package com.nd.dianjin.webservice;

public abstract class WebServiceListener<T> {
	public abstract void onResponse(int status, T result);
}
