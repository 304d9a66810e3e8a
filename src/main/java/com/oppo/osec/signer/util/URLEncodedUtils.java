/*
 * Form-encodes lists of name/value pairs into query strings. A static block fills byte-indexed
 * character sets. format encodes each name and value with FORM_SAFE_CHARS, turning spaces into '+'
 * and other bytes into %XX, then joins the pairs with the separator.
 */
package com.oppo.osec.signer.util;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.BitSet;
import java.util.List;

class URLEncodedUtils {

    /**
     * Indexed by byte value 0-255; a set bit means that byte is written as-is instead of being
     * percent-encoded.
     */
    private static final BitSet UNRESERVED_CHARS = new BitSet(256);


    private static final BitSet SUB_DELIM_CHARS = new BitSet(256);


    private static final BitSet USERINFO_CHARS = new BitSet(256);


    private static final BitSet PATH_CHARS = new BitSet(256);


    private static final BitSet QUERY_CHARS = new BitSet(256);


    private static final BitSet RESERVED_CHARS = new BitSet(256);

    private static final BitSet FORM_SAFE_CHARS = new BitSet(256);

    static {

        // These loops mark the ASCII ranges for a-z, A-Z and 0-9.
        for (int i = 97; i <= 122; i++) {
            UNRESERVED_CHARS.set(i);
        }
        for (int j = 65; j <= 90; j++) {
            UNRESERVED_CHARS.set(j);
        }
        for (int k = 48; k <= 57; k++) {
            UNRESERVED_CHARS.set(k);
        }
        UNRESERVED_CHARS.set('_');
        UNRESERVED_CHARS.set('-');
        UNRESERVED_CHARS.set('.');
        UNRESERVED_CHARS.set('*');
        // Copied here, before '!', '~', ''', '(' and ')' are added, so the form set holds only
        // letters, digits and "_-.*", and form encoding turns '~' into "%7E".
        FORM_SAFE_CHARS.or(UNRESERVED_CHARS);


        UNRESERVED_CHARS.set('!');
        UNRESERVED_CHARS.set('~');
        UNRESERVED_CHARS.set('\'');
        UNRESERVED_CHARS.set('(');
        UNRESERVED_CHARS.set(')');


        SUB_DELIM_CHARS.set(',');
        SUB_DELIM_CHARS.set(';');
        SUB_DELIM_CHARS.set(':');
        SUB_DELIM_CHARS.set('$');
        SUB_DELIM_CHARS.set('&');
        SUB_DELIM_CHARS.set('+');
        SUB_DELIM_CHARS.set('=');

        // Built only after the base sets are complete, since or copies just the bits set at this
        // point.
        USERINFO_CHARS.or(UNRESERVED_CHARS);
        USERINFO_CHARS.or(SUB_DELIM_CHARS);

        PATH_CHARS.or(UNRESERVED_CHARS);
        PATH_CHARS.set('/');
        PATH_CHARS.set(';');
        PATH_CHARS.set(':');
        PATH_CHARS.set('@');
        PATH_CHARS.set('&');
        PATH_CHARS.set('=');
        PATH_CHARS.set('+');
        PATH_CHARS.set('$');
        PATH_CHARS.set(',');


        RESERVED_CHARS.set(';');
        RESERVED_CHARS.set('/');
        RESERVED_CHARS.set('?');
        RESERVED_CHARS.set(':');
        RESERVED_CHARS.set('@');
        RESERVED_CHARS.set('&');
        RESERVED_CHARS.set('=');
        RESERVED_CHARS.set('+');
        RESERVED_CHARS.set('$');
        RESERVED_CHARS.set(',');
        RESERVED_CHARS.set('[');
        RESERVED_CHARS.set(']');

        QUERY_CHARS.or(RESERVED_CHARS);
        QUERY_CHARS.or(UNRESERVED_CHARS);
    }

    /**
     * A null content gives null, which format uses to leave out the '='; a null charset falls back
     * to UTF-8, and Charset.forName throws on an unknown name.
     */
    private static String encodeFormValue(String content, String charset) {
        if (content == null) {
            return null;
        }
        return encodeString(content, (charset != null) ? Charset.forName(charset) : StringUtils.UTF_8, FORM_SAFE_CHARS, true);
    }

    /**
     * For [("a b","x&y"), ("k", null)] with '&' this gives "a+b=x%26y&k". A separator goes in only
     * once something has been written, so a leading pair that encodes to nothing gets none after
     * it.
     */
    public static String format(List<? extends NameValuePair> parameters, char parameterSeparator, String charset) {
        StringBuilder result = new StringBuilder();
        for (NameValuePair parameter : parameters) {
            String encodedName = encodeFormValue(parameter.getName(), charset);
            String encodedValue = encodeFormValue(parameter.getValue(), charset);
            if (result.length() > 0) {
                result.append(parameterSeparator);
            }
            result.append(encodedName);
            if (encodedValue != null) {
                result.append("=");
                result.append(encodedValue);
            }
        }
        return result.toString();
    }

    public static String formatParams(List<? extends NameValuePair> params, String charset) {
        return format(params, '&', charset);
    }

    /**
     * Works on the encoded bytes, not the chars, so 'é' in UTF-8 becomes the two bytes C3 A9 and
     * comes out as "%C3%A9".
     */
    private static String encodeString(String content, Charset charset, BitSet safeChars, boolean encodeSpaceAsPlus) {
        StringBuilder buf;
        if (content == null) {
            return null;
        }
        buf = new StringBuilder();
        ByteBuffer bb = charset.encode(content);
        while (bb.hasRemaining()) {
            // Masking turns the signed byte into 0-255, so -61 becomes 195, a valid set index that
            // prints as "C3".
            int b = bb.get() & 0xFF;
            if (safeChars.get(b)) {
                buf.append((char) b);
                continue;
            }
            if (encodeSpaceAsPlus && b == ' ') {
                buf.append('+');
                continue;
            }
            buf.append("%");
            // Character.forDigit gives lowercase letters; they are upper-cased so that 0xAB prints
            // as "%AB".
            char hex1 = Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16));
            char hex2 = Character.toUpperCase(Character.forDigit(b & 0xF, 16));
            buf.append(hex1);
            buf.append(hex2);
        }
        return buf.toString();
    }
}
