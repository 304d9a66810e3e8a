/*
 * Resolves a region by passing the URI and service name to the shared host-name helper and
 * returning its guess.
 */
package com.oppo.osec.signer.util.endpoint;

import com.oppo.osec.signer.util.AwsHostNameUtils;

public class DefaultRegionFromEndpointResolver implements RegionFromEndpointResolver {
    @Override
    public String guessRegionFromEndpoint(String uri, String serviceName) {
        return AwsHostNameUtils.guessRegionName(uri, serviceName);
    }
}
