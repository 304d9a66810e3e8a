package com.oppo.osec.signer.util;

import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Region names from endpoint hosts of the form service.region.domain (or service-region.domain). */
public class AwsHostNameUtils {

    private static final Pattern REGION_PATTERN = Pattern.compile("^(?:.+[.-])?([a-z]{2}(?:-[a-z]+)+-\\d+)\\..*$");

    private AwsHostNameUtils() {
    }

    /** The region in the host of {@code endpoint}, or null when none can be read from it. */
    public static String guessRegionName(String endpoint, String serviceName) {
        if (endpoint == null) {
            return null;
        }
        String host;
        try {
            host = endpoint.contains("://") ? URI.create(endpoint).getHost() : endpoint;
        } catch (IllegalArgumentException e) {
            host = endpoint;
        }
        if (host == null) {
            return null;
        }
        Matcher m = REGION_PATTERN.matcher(host);
        if (m.matches()) {
            return m.group(1);
        }
        if (serviceName != null && host.startsWith(serviceName + ".")) {
            String rest = host.substring(serviceName.length() + 1);
            int dot = rest.indexOf('.');
            return dot > 0 ? rest.substring(0, dot) : null;
        }
        return null;
    }
}
