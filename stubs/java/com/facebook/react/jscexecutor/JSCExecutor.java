// Stand-in for React Native's JavaScriptCore engine binding (com.facebook.react.jscexecutor.JSCExecutor of
// react-android 0.76.5), whose native library (libjscexecutor.so) is not in this build. loadLibrary() reports the
// engine missing on every call; the real class fails its static initializer instead, so every later React screen
// of the process crashed with NoClassDefFoundError rather than finding no engine.
package com.facebook.react.jscexecutor;

public final class JSCExecutor {
  private JSCExecutor() {}

  public static void loadLibrary() throws UnsatisfiedLinkError {
    throw new UnsatisfiedLinkError("couldn't find DSO to load: libjscexecutor.so (no JavaScriptCore engine in this build)");
  }
}
