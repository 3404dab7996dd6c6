package com.tortazo.threatmetrix;

/**
 * How a profile ended: the fingerprint server took it (TMX_OK), answered with an error status, or could not be
 * reached in the connection or profile time.
 */
public enum TMXStatusCode {
    TMX_OK,
    TMX_SERVER_REFUSED,
    TMX_CONNECTION_ERROR,
    TMX_NETWORK_TIMEOUT
}
