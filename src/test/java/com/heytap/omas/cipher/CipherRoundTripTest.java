/*
 * Both tests build a session user with two fresh random keys and pass the KEK through a supplier
 * lambda. The first runs the same encrypt-then-decrypt round trip over three CipherApi
 * implementations with AES-256-GCM, then checks CipherProvider's cmsEncrypt against its decrypt
 * under one key. The second, with AES-256-CTR, decrypts once with a different KEK and once after
 * swapping the encrypted content while keeping the header and signature.
 */
package com.heytap.omas.cipher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.heytap.omas.omkms.data.ClientInfo;
import com.heytap.omas.omkms.data.InitParamData;
import com.heytap.omas.omkms.data.UserInitInfo;
import com.heytap.omas.omkms.exception.AuthenticationException;
import com.heytap.omas.proto.Omkms3;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The key-management cipher classes as written, with the JDK's AES: business data under the session key goes into a
 * signed pack (session and sign key wrapped under the local KEK in its header) and comes back out; a wrong KEK gives
 * nothing and a changed pack fails its signature. Keys are drawn here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CipherRoundTripTest {

  private static final byte[] PLAIN = "order 1001: 2 items".getBytes(StandardCharsets.UTF_8);

  private static byte[] randomKey() {
    // 32 bytes gives the 256-bit key size the AES-256 modes name; each call draws a new key, so
    // separate calls yield independent keys.
    byte[] key = new byte[32];
    new SecureRandom().nextBytes(key);
    return key;
  }

  private static UserInitInfo sessionUser() {
    ClientInfo client = new ClientInfo("mall".getBytes(), "device-1".getBytes(), "wb-1".getBytes(), "key-1".getBytes(),
        1, "", "http://127.0.0.1/");
    // Session and sign keys are Base64 with NO_WRAP, so the strings carry no line breaks.
    Omkms3.ServiceSessionInfo session = Omkms3.ServiceSessionInfo.newBuilder().setSessionId("s-1")
        .setSessionKey(Base64.encodeToString(randomKey(), Base64.NO_WRAP))
        .setSignKey(Base64.encodeToString(randomKey(), Base64.NO_WRAP)).build();
    return new UserInitInfo("SessionKey", new InitParamData(client, null, null), session);
  }

  @Test
  public void businessDataRoundTripsThroughEachCipher() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    UserInitInfo user = sessionUser();
    byte[] kek = randomKey();
    // Each implementation decrypts only its own pack, and its simple class name labels the
    // failure.
    for (CipherApi cipher : new CipherApi[] {CipherUtilWithProvider.getInstance("OMAS"), NonProviderCipher.getInstance(),
        LowerApiCipherUtilWithNonProvider.getInstance()}) {
      String pack = cipher.encryptBusinessData(context, PLAIN, "AES-256-GCM", "NoPadding", user, () -> kek);
      assertArrayEquals(cipher.getClass().getSimpleName(), PLAIN,
          cipher.decryptBusinessData(context, pack, user, () -> kek));
    }
    byte[] key = randomKey();
    // The cast picks the String overload of getInstance.
    CipherProvider provider = CipherProvider.getInstance((String) null);
    assertArrayEquals(PLAIN, provider.decrypt(provider.cmsEncrypt(PLAIN, key), key));
  }

  @Test
  public void wrongKekOrChangedPackFails() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    UserInitInfo user = sessionUser();
    byte[] kek = randomKey();
    CipherApi cipher = NonProviderCipher.getInstance();
    String packJson = cipher.encryptBusinessData(context, PLAIN, "AES-256-CTR", "NoPadding", user, () -> kek);

    // The method reference draws a new KEK on each call, unlike the one used to encrypt, and
    // decryption is expected to return null rather than throw.
    assertNull(cipher.decryptBusinessData(context, packJson, user, CipherRoundTripTest::randomKey));

    Omkms3.Pack pack = com.heytap.omas.base.util.JsonParser.fromJson(packJson, Omkms3.Pack.class);
    JsonObject payload = com.google.gson.JsonParser.parseString(pack.getPayload()).getAsJsonObject();
    // The replacement is as many zero bytes as the plaintext, Base64-encoded, while the header and
    // the original signature are copied unchanged into the rebuilt pack.
    payload.addProperty("encryptedContent", Base64.encodeToString(new byte[PLAIN.length], Base64.NO_WRAP));
    String changed = com.heytap.omas.base.util.JsonParser.toJson(Omkms3.Pack.newBuilder()
        .setHeader(pack.getHeaderString()).setEncryptedData(payload.toString())
        .setSignedData(pack.getSignatureString()).build(), Omkms3.Pack.class);
    try {
      cipher.decryptBusinessData(context, changed, user, () -> kek);
      fail("a changed pack was decrypted");
    } catch (AuthenticationException expected) {
      // the signature over header and encrypted data no longer matches
    }
  }
}
