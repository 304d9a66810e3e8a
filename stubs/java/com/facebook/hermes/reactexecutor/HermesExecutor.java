// Stand-in for React Native's Hermes JS engine binding (com.facebook.hermes.reactexecutor.HermesExecutor of
// react-android 0.76.5), whose native libraries (libhermes.so, libhermes_executor.so) are not in this build.
// loadLibrary() reports the engine missing on every call, as SoLoader does on the first; the real class fails its
// static initializer instead, so every later React screen of the process crashed with NoClassDefFoundError.
// ReactInstanceManagerBuilder then tries JSC (also absent) and builds its manager without a JS engine.
package com.facebook.hermes.reactexecutor;

public class HermesExecutor {
  private HermesExecutor() {}

  public static void loadLibrary() throws UnsatisfiedLinkError {
    throw new UnsatisfiedLinkError("couldn't find DSO to load: libhermes.so (no Hermes engine in this build)");
  }
}
