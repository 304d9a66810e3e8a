package com.heytap.omas.base.util;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * ECIES to the EC key of a server certificate: an ephemeral key pair on the certificate's curve,
 * ECDH, SHA-256 of the shared secret as AES key, AES-GCM. Output: length of the ephemeral public
 * key (2 bytes), that key (X.509), the 12-byte IV, the ciphertext with its tag.
 */
public final class EciesUtil {

    private EciesUtil() {
    }

    /** null when the certificate is no EC certificate or encryption fails. */
    public static byte[] encryptWithCert(byte[] certPem, byte[] data) {
        try {
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certPem));
            ECPublicKey serverKey = (ECPublicKey) cert.getPublicKey();
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(serverKey.getParams());
            KeyPair ephemeral = generator.generateKeyPair();
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(ephemeral.getPrivate());
            agreement.doPhase(serverKey, true);
            byte[] key = MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret());
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(data);
            byte[] pub = ephemeral.getPublic().getEncoded();
            return ByteBuffer.allocate(2 + pub.length + iv.length + sealed.length)
                    .putShort((short) pub.length).put(pub).put(iv).put(sealed).array();
        } catch (Exception e) {
            Logger2.error("EciesUtil", "encryptWithCert: " + e);
            return null;
        }
    }
}
