package com.heytap.omas.core.util;

/** The name the cipher classes use for {@link com.heytap.omas.base.util.JsonParser}. */
public class JsonParser extends com.heytap.omas.base.util.JsonParser {

    private JsonParser() {
    }
}
