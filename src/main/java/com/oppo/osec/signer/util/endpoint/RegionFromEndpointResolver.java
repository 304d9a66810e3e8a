package com.oppo.osec.signer.util.endpoint;

/** Guesses the region of a service from its endpoint host. */
public interface RegionFromEndpointResolver {
    String guessRegionFromEndpoint(String uri, String serviceName);
}
