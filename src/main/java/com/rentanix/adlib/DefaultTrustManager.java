/*
 * X509TrustManager that hands client and server chain checks to the platform's default trust
 * manager, which it looks up again on every check. The lookup initializes the default
 * TrustManagerFactory with a null KeyStore, which selects the system trust store, and returns its
 * first X509TrustManager. A failed lookup surfaces as CertificateException, so the handshake fails
 * instead of going ahead.
 */
package com.rentanix.adlib;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class DefaultTrustManager implements X509TrustManager {
    final HttpRequest.SslOptions owner;

    DefaultTrustManager(HttpRequest.SslOptions sslOptions) {
      owner = sslOptions;
    }
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkClientTrusted(chain, authType);
    }
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkServerTrusted(chain, authType);
    }
    public final X509Certificate[] getAcceptedIssuers() { return null; }

    // the system's default trust manager, used to validate certificate chains
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // getTrustManagers may return several managers; only the first X509 one is used, and
            // if there is none the method throws below.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }
}
