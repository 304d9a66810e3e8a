/*
 * Holds four static composite groups for URL interception, console output, error handling and
 * routing, and hands each out as its single interface so callers use one object for all its
 * members. When the class first loads, the static block runs the generated registration, adds the
 * open and go-back JS API interceptors, and seeds each group with its default component. Hosts
 * then call createInitializer, which also initializes ContextUtils with the given context, and
 * call apply to add their own non-null components after the defaults.
 */
package com.heytap.webpro;

import android.content.Context;

import com.heytap.basic.utils.ContextUtils;
import com.heytap.webpro.config.DefaultConsoleMessager;
import com.heytap.webpro.config.DefaultErrorHandler;
import com.heytap.webpro.config.DefaultRouterInterceptor;
import com.heytap.webpro.config.DefaultUrlInterceptor;
import com.heytap.webpro.config.IConsoleMessager;
import com.heytap.webpro.config.IErrorHandler;
import com.heytap.webpro.config.IRouterInterceptor;
import com.heytap.webpro.config.IUrlInterceptor;
import com.heytap.webpro.interceptor.GoBackJsApiInterceptor;
import com.heytap.webpro.interceptor.OpenJsApiInterceptor;
import com.heytap.webpro.jsbridge.JsInterceptorManager;

/**
 * Web 框架管理器<br>
 * <p>此管理器提供了针对内置的{@link IUrlInterceptor 链接拦截器}、{@link IConsoleMessager 日志输出}、
 * {@link IErrorHandler 错误响应}、{@link IRouterInterceptor 路由拦截器}的管理<br/>
 * 每个组内默认会加入对应的默认组件</p>
 */
public class WebProManager {

    private static final ConsoleMessagerGroup consoleMessagerGroup = new ConsoleMessagerGroup();
    private static final ErrorHandlerGroup errorHandlerGroup = new ErrorHandlerGroup();
    private static final UrlInterceptorGroup urlInterceptorGroup = new UrlInterceptorGroup();
    private static final RouterInterceptorGroup routerInterceptorGroup = new RouterInterceptorGroup();

    static {
        // This block runs once, when the class loads, so the defaults below are in place before
        // any getter or Initializer can be used, and anything added through apply is added after
        // them.
        GeneratedRegister.register();
        JsInterceptorManager.getInstance().addInterceptor(new OpenJsApiInterceptor());
        JsInterceptorManager.getInstance().addInterceptor(new GoBackJsApiInterceptor());

        urlInterceptorGroup.add(new DefaultUrlInterceptor());
        consoleMessagerGroup.add(new DefaultConsoleMessager());
        errorHandlerGroup.add(new DefaultErrorHandler());
        routerInterceptorGroup.add(new DefaultRouterInterceptor());
    }

    /**
     * 获取管理的带有{@link IConsoleMessager}标签的控制台输出日志
     *
     * @return 日志输出器的组合对象，方便统一调用{@code IConsoleMessager.output}
     */
    public static IConsoleMessager getConsoleMessager() {
        // Returns the static group itself, so components added later by apply reach callers that
        // already hold this reference.
        return consoleMessagerGroup;
    }

    /**
     * 获取管理的带有{@link IErrorHandler}标签的错误响应集合
     *
     * @return 错误响应集合的组合对象
     */
    public static IErrorHandler getErrorHandler() {
        return errorHandlerGroup;
    }

    /**
     * 获取管理的带有{@link IRouterInterceptor}标签的路由拦截器
     *
     * @return 路由拦截器集合的组合对象
     */
    public static IRouterInterceptor getRouterInterceptor() {
        return routerInterceptorGroup;
    }

    /**
     * 获取管理的带有{@link IUrlInterceptor}标签的链接拦截器
     *
     * @return 链接拦截器集合的组合对象
     */
    public static IUrlInterceptor getUrlInterceptor() {
        return urlInterceptorGroup;
    }

    /**
     * 创建一个{@link Initializer 初始化器}
     *
     * @param context 上下文
     * @return 初始化器，通过{@code Initializer.apply}完成插入动作
     */
    public static Initializer createInitializer(Context context) {
        return new Initializer(context);
    }

    /**
     * 初始化器。将一组的管理对象插入到指定的管理器中
     */
    public static class Initializer {
        private IUrlInterceptor urlInterceptor;
        private IConsoleMessager consoleMessager;
        private IErrorHandler errorHandler;
        private IRouterInterceptor routerInterceptor;

        /**
         * All four slots start as null, so apply adds nothing for a slot that is never assigned.
         */
        private Initializer(Context context) {
            urlInterceptor = null;
            consoleMessager = null;
            errorHandler = null;
            routerInterceptor = null;

            // The context is registered here, when the initializer is created, whether or not
            // apply is ever called.
            ContextUtils.init(context);
        }

        /**
         * 完成注册动作
         */
        public void apply() {
            // Each slot is checked separately, and a null slot is skipped rather than added to its
            // group.
            if (consoleMessager != null) {
                consoleMessagerGroup.add(consoleMessager);
            }

            if (urlInterceptor != null) {
                urlInterceptorGroup.add(urlInterceptor);
            }

            if (errorHandler != null) {
                errorHandlerGroup.add(errorHandler);
            }

            if (routerInterceptor != null) {
                routerInterceptorGroup.add(routerInterceptor);
            }
        }
    }
}
