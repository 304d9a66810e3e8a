/*
 * Makes a JCA provider named OMAS available whose only service is Cipher.AES. ensureRegistered
 * must run before any lookup that names OMAS; it adds the provider at most once per process, under
 * the class lock. Each AesCipher the provider hands out builds a fresh AES cipher for the
 * requested mode and padding at every init, then forwards all later calls to it. The provider
 * therefore adds a name but no cryptography of its own.
 */
package com.heytap.omas.cipher;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.Provider;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

/**
 * Registers the SDK's JCA provider "OMAS" once per process. Its AES cipher runs on the AES of the
 * platform's other providers, in the mode and padding the transformation names.
 */
final class OmasProviderRegistrar {

    /**
     * This is the name checked and registered by ensureRegistered and given to the provider.
     */
    static final String NAME = "OMAS";

    private OmasProviderRegistrar() {
    }

    static synchronized void ensureRegistered() {
        // Checking and adding under the class lock keeps repeated calls from adding a second
        // provider. addProvider appends at the lowest priority, so lookups that name no provider
        // still find the platform's providers first.
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new OmasProvider());
        }
    }

    private static final class OmasProvider extends Provider {
        OmasProvider() {
            super(NAME, 1.0, "key-management SDK ciphers");
            // The JCA creates this class by name for each AES cipher requested from OMAS, so it
            // must stay public with a no-argument constructor.
            put("Cipher.AES", AesCipher.class.getName());
        }
    }

    /** AES in a mode and padding the JCA sets before init. */
    public static final class AesCipher extends CipherSpi {
        /**
         * These defaults apply to the bare transformation "AES". For "AES/GCM/NoPadding" the JCA
         * calls engineSetMode and engineSetPadding with GCM and NoPadding before init.
         */
        private String mode = "ECB";
        private String padding = "PKCS5Padding";
        /**
         * The delegate is null until the first init. The size, AAD, update and final methods read
         * it without a check, so init must come first.
         */
        private Cipher delegate;

        @Override
        protected void engineSetMode(String mode) {
            this.mode = mode;
        }

        @Override
        protected void engineSetPadding(String padding) throws NoSuchPaddingException {
            this.padding = padding;
        }

        private Cipher newDelegate() {
            try {
                // The lookup names no provider, so the platform picks the implementation. An
                // unknown mode or padding only shows up here at init, wrapped as a
                // ProviderException.
                return Cipher.getInstance("AES/" + mode + "/" + padding);
            } catch (GeneralSecurityException e) {
                throw new ProviderException(e);
            }
        }

        @Override
        protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
            // Every init replaces the delegate, so re-initialising drops any unfinished operation
            // and starts from a fresh cipher.
            delegate = newDelegate();
            delegate.init(opmode, key, random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            delegate = newDelegate();
            delegate.init(opmode, key, params, random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            delegate = newDelegate();
            delegate.init(opmode, key, params, random);
        }

        @Override
        protected int engineGetBlockSize() {
            // This is the fixed AES block size, the same for every mode and available even before
            // init.
            return 16;
        }

        @Override
        protected int engineGetOutputSize(int inputLen) {
            return delegate.getOutputSize(inputLen);
        }

        @Override
        protected byte[] engineGetIV() {
            // Before init there is no IV or parameter set to report, so both give null. After init
            // they are the delegate's, e.g. the GCM IV that was passed in or generated.
            return delegate == null ? null : delegate.getIV();
        }

        @Override
        protected AlgorithmParameters engineGetParameters() {
            return delegate == null ? null : delegate.getParameters();
        }

        @Override
        protected void engineUpdateAAD(byte[] src, int offset, int len) {
            // The delegate decides whether AAD is allowed for the current mode and state.
            delegate.updateAAD(src, offset, len);
        }

        @Override
        protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
            return delegate.update(input, inputOffset, inputLen);
        }

        @Override
        protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
                throws ShortBufferException {
            return delegate.update(input, inputOffset, inputLen, output, outputOffset);
        }

        /**
         * The final calls finish the delegate's operation, including creating or checking the GCM
         * tag. The delegate's exceptions pass through unchanged.
         */
        @Override
        protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
                throws IllegalBlockSizeException, BadPaddingException {
            return delegate.doFinal(input, inputOffset, inputLen);
        }

        @Override
        protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
                throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
            return delegate.doFinal(input, inputOffset, inputLen, output, outputOffset);
        }
    }
}
