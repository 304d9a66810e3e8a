package com.platform.usercenter.tools.env;

/** Holds the app's environment constants; release and no debug until the app sets its own. */
public final class EnvConstantManager implements IEnvConstant {
    private static final EnvConstantManager INSTANCE = new EnvConstantManager();
    private volatile IEnvConstant envConstant;

    private EnvConstantManager() {
    }

    public static EnvConstantManager getInstance() {
        return INSTANCE;
    }

    public void setEnvConstant(IEnvConstant constant) {
        this.envConstant = constant;
    }

    @Override
    public int ENV() {
        IEnvConstant c = envConstant;
        return c == null ? 0 : c.ENV();
    }

    @Override
    public boolean DEBUG() {
        IEnvConstant c = envConstant;
        return c != null && c.DEBUG();
    }
}
