/*
 * Declares what a connection client exposes: connecting and disconnecting, reporting connection
 * state and available features, authorizing an account for a set of scopes, and reporting sign-in
 * and minimum-version needs.
 */
package app.client;

import N1.m_2;

import java.util.Set;

public interface ConnectionClient {

  public boolean isConnected();

  public com.google.android.gms.common.Feature[] getAvailableFeatures();

  public void connect(K2.c_2 signInOptions);

  public boolean isConnecting();

  public void disconnect();

  public void setRemoteCallbacks(m_2 callbacks);

  public String getEndpointName();

  public Set getScopes();

  public void authorize(O1.d_2 account, Set scopes);

  public void clearState();

  public void setAccountName(String accountName);

  public boolean requiresSignIn();

  public int getMinVersion();
}
